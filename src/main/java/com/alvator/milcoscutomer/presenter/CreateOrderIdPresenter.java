/*
 * Contract for placing an order for a date, product and quantity, with a delivery address and
 * remarks.
 */
package com.alvator.milcoscutomer.presenter;

public interface CreateOrderIdPresenter {
    void createOrderId(String UserRegNo, String Date, String ProductCode, String OrderQty, String DeliveryAddress, String Remarks, String customer_id);
}
