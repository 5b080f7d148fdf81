/*
 * Callback that receives the VerifyPaymentResponse from payment verification, along with
 * BaseView's callbacks.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

import com.alvator.milcoscutomer.model.VerifyPaymentResponse;

public interface VerifyPaymentView extends BaseView {
    void getVerifyPaymentData(VerifyPaymentResponse verifyPaymentResponse);
}
