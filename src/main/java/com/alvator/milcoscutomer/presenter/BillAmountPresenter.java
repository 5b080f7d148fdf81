/*
 * Contract for requesting bill amounts for one user over a date range.
 */
package com.alvator.milcoscutomer.presenter;

public interface BillAmountPresenter {

    void getBillAmountData(String userCode, String fromDate, String toData);
}
