/*
 * Contract for fetching a customer's ledger between two dates for a given user id.
 */
package com.alvator.milcoscutomer.presenter;

public interface CustomerLedgerPresenter {

    void getCustomerLedger(String customerCode, String fromDate, String toDate, String userId);

}
