// Stand-in for the Razorpay checkout library (com.razorpay:checkout), not the real library: only
// the members this app calls. Billing is not rebuilt: a checkout is cancelled unless a test has
// set a payment with setPaymentForTest, which app code never calls.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in checkout: open() answers the activity on the main thread, by default with
 * PAYMENT_CANCELED.
 */
public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    private static String testPaymentId;
    private static String testSignature;

    /**
     * For tests only: makes the next open() succeed with this payment id and signature.
     */
    public static synchronized void setPaymentForTest(String paymentId, String signature) {
        testPaymentId = paymentId;
        testSignature = signature;
    }

    public void open(final Activity activity, JSONObject options) {
        final String orderId = options.optString("order_id", null);
        final String paymentId;
        final String signature;
        synchronized (Checkout.class) {
            paymentId = testPaymentId;
            signature = testSignature;
            testPaymentId = null;
            testSignature = null;
        }
        // No payment screen opens: unlike Razorpay, the result is posted straight back, a
        // cancellation unless setPaymentForTest was called.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!(activity instanceof PaymentResultWithDataListener)) {
                    return;
                }
                PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
                if (paymentId != null) {
                    listener.onPaymentSuccess(paymentId, new PaymentData(paymentId, orderId, signature));
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled",
                            new PaymentData(null, orderId, null));
                }
            }
        });
    }
}
