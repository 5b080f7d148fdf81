/*
 * Callback passing an order id, product id and new quantity, all as strings.
 */
package com.alvator.milcoscutomer.interfaces;

public interface UpdateFutureOrderListener {
    void updateOrderQuantity(String orderId, String productId, String orderQuantity);
}
