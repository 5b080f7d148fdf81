/*
 * Runs one payment per launch: onCreate reads the bill and order id from the intent and opens
 * Razorpay checkout at once. Razorpay then calls onPaymentSuccess or onPaymentError. On success,
 * the order id, payment id and signature go to VerifyPaymentPresenter, whose result arrives in
 * getVerifyPaymentData. That method shows the server message and either returns to MainActivity or
 * closes this screen.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.model.VerifyPaymentResponse;
import com.alvator.milcoscutomer.model.billamount.BillAmountData;
import com.alvator.milcoscutomer.presenter.VerifyPaymentPresenter;
import com.alvator.milcoscutomer.presenter.VerifyPaymentPresenterImpl;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.activity.MainActivity;
import com.alvator.milcoscutomer.view.base.BaseActivity;
import com.alvator.milcoscutomer.view.viewinterfaces.VerifyPaymentView;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

/**
 * Payment screen (an Activity despite its name): opens the checkout for the bill under "BillData"
 * and the order under "orderid", then has the server verify a finished payment.
 */
public class PayNowFragment1 extends BaseActivity implements VerifyPaymentView, PaymentResultWithDataListener {
    @BindView(R.id.payStatusTV)
    TextView payStatusTV;
    /**
     * Read from the launching intent with no null check. A missing bill makes startPayment throw
     * inside its try, so it ends in the error toast.
     */
    BillAmountData billAmountData;
    String orderId;
    VerifyPaymentPresenter presenter;
    /**
     * Anchor for the no-internet snack alert.
     */
    private ViewGroup viewGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_now);
        ButterKnife.bind(this);
        viewGroup = findViewById(android.R.id.content);
        // The caller must put a BillAmountData under "BillData" and the order id under "orderid".
        billAmountData = (BillAmountData) getIntent().getSerializableExtra("BillData");
        orderId = getIntent().getStringExtra("orderid");
        presenter = new VerifyPaymentPresenterImpl(this, this);
        startPayment();
    }

    private void startPayment() {
        // A fresh Checkout is made per call, and this activity receives its result callbacks.
        Checkout checkout = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", billAmountData.getName());
            options.put("order_id", orderId);
            // Passed through as getBillamount returns it, with no conversion here.
            options.put("amount", billAmountData.getBillamount());
            options.put("currency", "INR");
            JSONObject prefill = new JSONObject();
            prefill.put("email", billAmountData.getEmailID());
            prefill.put("contact", billAmountData.getUserMobileNo());
            options.put("prefill", prefill);
            // Any exception while building the options or opening checkout ends in the toast
            // below, and the screen stays open.
            checkout.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData data) {
        // Verification needs the order id from the intent together with the payment id and
        // signature from this callback.
        if (InternetConnectionReceiver.isConnected()) {
            // Endpoint order: razorpay_order_id, razorpay_payment_id, razorpay_signature.
            presenter.verifyPaymentapi(orderId, paymentId, data.getSignature());
        } else {
            // Without a connection the payment stays unverified and the screen stays open.
            Singleton.getInstance().showSnackAlert(this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onPaymentError(int code, String description, PaymentData data) {
        // The status text is set, but finish() follows at once, so the toast is what the user
        // sees.
        Toast.makeText(this, description, Toast.LENGTH_LONG).show();
        payStatusTV.setText(description);
        // Back to the bill screen.
        finish();
    }

    @Override
    public void getVerifyPaymentData(VerifyPaymentResponse verifyPaymentResponse) {
        // The message is shown in the status text whichever branch follows.
        String message = verifyPaymentResponse.getMessage();
        payStatusTV.setText(message);
        // Status is compared as the text "true", ignoring case; any other value takes the failure
        // branch.
        if (verifyPaymentResponse.getStatus().equalsIgnoreCase("true")) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and closes the
            // activities above it in the task, rather than stacking a new home screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            // Either way this screen closes; on failure the user returns to whatever launched it.
            finish();
        }
    }
}
