/*
 * Drives the bill screen and the payment screen through Robolectric, comparing what the form shows
 * with the bill fetched straight from the server using the same session token. signedIn must run
 * before unpaidBill, since it stores the token that call sends. payNow repeats the form steps and
 * returns the Intent that would start the payment screen. Tests then launch that screen
 * themselves, after setting the checkout's answer with Checkout.setPaymentForTest. Whether a bill
 * ended up paid is read back from the server's status field.
 */
package com.alvator.milcoscutomer;

import static com.alvator.milcoscutomer.TestSupport.click;
import static com.alvator.milcoscutomer.TestSupport.drawer;
import static com.alvator.milcoscutomer.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.alvator.milcoscutomer.model.billamount.BillAmountData;
import com.alvator.milcoscutomer.view.activity.MainActivity;
import com.alvator.milcoscutomer.view.fragment.BillAmountFragment;
import com.alvator.milcoscutomer.view.fragment.MainFragment;
import com.alvator.milcoscutomer.view.fragment.PayNowFragment1;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Bill and payment, as customer 1 (asha01, unpaid bill 5002) and customer 2 (rahul02,
 * no unpaid bill). Paying changes the server for good, so the paying test runs last (name order).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BillPaymentTest {

    /**
     * Null until signedIn runs; unpaidBill sends it, so each test signs in before querying the
     * server.
     */
    private String token;

    /**
     * Signs in through TestSupport, keeps the returned token and returns the home screen activity.
     */
    private MainActivity signedIn(String loginId, String password) {
        token = TestSupport.signIn(loginId, password).get("token").getAsString();
        return TestSupport.home();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the bill of customer 1, accepts all three policies and presses Pay Now. */
    private Intent payNow() {
        MainActivity activity = signedIn("asha01", "milk@123");
        drawer(activity, R.id.nav_bill);
        // The amount field fills only once the bill answer arrives; pressing earlier orders
        // nothing, as b_payNowWithTheBillNotLoadedOrdersNothing shows.
        TestSupport.waitFor(() -> text(activity, R.id.billAmountET).length() > 0);
        click(activity, R.id.checkBoxTermsconditions);
        click(activity, R.id.checkBoxPrivacyPolicy);
        click(activity, R.id.checkBoxRefund);
        click(activity, R.id.payNowBtn);
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so the caller gets it and
        // later peeks start empty.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String snackbarText(MainActivity activity) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for views whose text contains the no-internet message, and
        // returns the first one's full text, or null when none is shown.
        activity.getWindow().getDecorView().findViewsWithText(found,
                activity.getString(R.string.dialog_message_no_internet), View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : ((TextView) found.get(0)).getText().toString();
    }

    private JsonObject unpaidBill() {
        // Asks the server directly; status is "true" while customer 1 has an unpaid bill and
        // "false" once it is paid, as the last test shows.
        return TestSupport.call("getBillAmount?user_id=1&UserCode=1&token=" + token);
    }

    private static String sign(String orderId, String paymentId) throws Exception {
        // HMAC-SHA256 over orderId, a pipe and paymentId, keyed with the key secret and
        // hex-encoded; the last test shows that this form passes the app's verification.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(TestSupport.KEY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return HexFormat.of().formatHex(mac.doFinal((orderId + "|" + paymentId).getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void a_billFormShowsUnpaidBillAndPayNowNeedsAllPoliciesThenOpensPayment() {
        MainActivity activity = signedIn("asha01", "milk@123");
        JsonObject unpaid = unpaidBill();
        assertEquals("true", unpaid.get("status").getAsString());
        JsonObject data = unpaid.getAsJsonObject("data");
        drawer(activity, R.id.nav_bill);
        assertTrue(shown(activity) instanceof BillAmountFragment);
        assertEquals("Bill", activity.getSupportActionBar().getTitle());
        TestSupport.waitFor(() -> text(activity, R.id.billAmountET).length() > 0);
        assertEquals(data.get("Name").getAsString(), text(activity, R.id.fullNameET));
        assertEquals(data.get("EmailID").getAsString(), text(activity, R.id.emailIdET));
        assertEquals(data.get("UserMobileNo").getAsString(), text(activity, R.id.mobileET));
        // The bill shown is the unpaid one, 3360 for bill 5002, the same values later carried in
        // the payment intent.
        assertEquals("3360", text(activity, R.id.billAmountET));

        // Pay Now checks the boxes in a fixed order, Terms, Privacy, Refund, and toasts about the
        // first one left unticked.
        click(activity, R.id.payNowBtn);
        assertEquals("Please check Terms and Conditions.", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.checkBoxTermsconditions);
        click(activity, R.id.payNowBtn);
        assertEquals("Please check Privacy Policy.", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.checkBoxPrivacyPolicy);
        click(activity, R.id.payNowBtn);
        assertEquals("Please check Refund Policy.", ShadowToast.getTextOfLatestToast());
        // unchecking terms again brings its message back
        click(activity, R.id.checkBoxRefund);
        click(activity, R.id.checkBoxTermsconditions);
        click(activity, R.id.payNowBtn);
        assertEquals("Please check Terms and Conditions.", ShadowToast.getTextOfLatestToast());
        // None of the refused presses started the payment screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        click(activity, R.id.checkBoxTermsconditions);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline, so the press must start
        // nothing and show the no-internet snackbar.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(activity, R.id.payNowBtn);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(activity.getString(R.string.dialog_message_no_internet), snackbarText(activity));
        // Restores the saved network so the next press reaches the server and creates an order.
        shadowOf(cm).setActiveNetworkInfo(online);
        click(activity, R.id.payNowBtn);
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayNowFragment1.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("orderid").startsWith("order_"));
        // The whole bill travels as a Serializable extra next to the order id.
        BillAmountData bill = (BillAmountData) pay.getSerializableExtra("BillData");
        assertEquals("5002", bill.getBillDetailCode());
        assertEquals("3360", bill.getBillamount());

        // Back from the bill screen returns to the home fragment.
        activity.onBackPressed();
        TestSupport.waitFor(() -> shown(activity) instanceof MainFragment);
    }

    @Test
    public void b_payNowWithTheBillNotLoadedOrdersNothing() {
        MainActivity activity = signedIn("asha01", "milk@123");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null); // so the screen opens without fetching the bill
        drawer(activity, R.id.nav_bill);
        // An empty amount proves no bill was fetched while offline.
        assertEquals("", text(activity, R.id.billAmountET));
        click(activity, R.id.checkBoxTermsconditions);
        click(activity, R.id.checkBoxPrivacyPolicy);
        click(activity, R.id.checkBoxRefund);
        // Online again, so only the missing bill data can keep the press from ordering.
        shadowOf(cm).setActiveNetworkInfo(online);
        click(activity, R.id.payNowBtn);
        TestSupport.waitFor(() -> true);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertTrue(shown(activity) instanceof BillAmountFragment);
    }

    @Test
    public void b_billWithoutUnpaidBillReturnsHome() {
        MainActivity activity = signedIn("rahul02", "dairy@456");
        drawer(activity, R.id.nav_bill);
        // Customer 2 has no unpaid bill, so the bill screen hands control back to home, with its
        // title.
        TestSupport.waitFor(() -> shown(activity) instanceof MainFragment);
        assertEquals("Home", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void c_cancelledAndWronglySignedPaymentsLeaveBillUnpaid() {
        // One intent serves both launches below, so both pay for the same order.
        Intent pay = payNow();
        // the checkout stand-in answers unpaid by default
        PayNowFragment1 cancelled = Robolectric.buildActivity(PayNowFragment1.class, pay).setup().get();
        TestSupport.waitFor(cancelled::isFinishing);
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast());
        // A cancelled payment is reported both as a toast and in the status text, and nothing else
        // is started.
        assertEquals("Payment cancelled", ((TextView) cancelled.findViewById(R.id.payStatusTV)).getText().toString());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        assertEquals("true", unpaidBill().get("status").getAsString());

        // A signature that does not match the order and payment ids is refused, and the bill stays
        // unpaid.
        Checkout.setPaymentForTest("pay_wrong", "0123abcd");
        PayNowFragment1 refused = Robolectric.buildActivity(PayNowFragment1.class, pay).setup().get();
        TestSupport.waitFor(refused::isFinishing);
        assertEquals("Payment verification failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals("true", unpaidBill().get("status").getAsString());
    }

    @Test
    public void d_rightlySignedPaymentIsVerifiedAndBillIsPaid() throws Exception {
        Intent pay = payNow();
        String orderId = pay.getStringExtra("orderid");
        // Signed with the real order id, so the app's check passes.
        Checkout.setPaymentForTest("pay_T1", sign(orderId, "pay_T1"));
        PayNowFragment1 paid = Robolectric.buildActivity(PayNowFragment1.class, pay).setup().get();
        TestSupport.waitFor(paid::isFinishing);
        // The toast carries the amount and the bill code from the BillData extra.
        assertEquals("Payment of Rs 3360 received for bill 5002", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(paid).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("false", unpaidBill().get("status").getAsString());

        // Launches home from the intent the payment screen started; with the bill now paid,
        // choosing Bill returns home, as it does for customer 2.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.waitFor(() -> shown(activity) instanceof MainFragment);
        drawer(activity, R.id.nav_bill);
        TestSupport.waitFor(() -> shown(activity) instanceof MainFragment);
    }
}
