// Stand-in for the Razorpay checkout library (com.razorpay:checkout), not the real library: only
// the members this app calls.
package com.razorpay;

/**
 * Implemented by the activity that opens a Checkout, to hear how the payment ended.
 */
public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
