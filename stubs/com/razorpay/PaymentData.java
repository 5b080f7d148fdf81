// Stand-in for the Razorpay checkout library (com.razorpay:checkout), not the real library: only
// the members this app calls. It is a billing service and is not rebuilt here.
package com.razorpay;

/**
 * Stand-in for what a checkout reports about a payment.
 */
public class PaymentData {
    private final String paymentId;
    private final String orderId;
    private final String signature;

    public PaymentData(String paymentId, String orderId, String signature) {
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSignature() {
        return signature;
    }
}
