/*
 * Contract for verifying a payment by order, user and payment id.
 */
package com.alvator.milcoscutomer.presenter;

public interface VerifyPaymentPresenter {

    public void verifyPaymentapi(String orderId, String userId, String paymentId);
}
