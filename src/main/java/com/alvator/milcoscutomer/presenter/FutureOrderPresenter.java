/*
 * Contract for reading a customer's future orders and for sending updated order quantities packed
 * into one string.
 */
package com.alvator.milcoscutomer.presenter;

public interface FutureOrderPresenter {

    void getCustomerFutureOrder(String customerCode, String fromDate, boolean isFuture);

    void updateOrderQuantity(String customerCode, String fromDate, String toDate, String orderQtyArray, String isFuture);

}
