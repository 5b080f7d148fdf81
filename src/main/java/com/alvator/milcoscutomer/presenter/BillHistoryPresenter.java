/*
 * Contract for loading one user's bill history between two dates.
 */
package com.alvator.milcoscutomer.presenter;

public interface BillHistoryPresenter {

    void getBillHistory(String userCode, String fromDate, String toData);
}
