/*
 * Screen callback that receives a CreateOrderIDResponse, along with the shared BaseView callbacks.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

import com.alvator.milcoscutomer.model.CreateOrderIDResponse;

public interface CreateOrderIdView extends BaseView {
    void getOrderId(CreateOrderIDResponse createOrderIDResponse);
}
