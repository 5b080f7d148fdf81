/*
 * Robolectric tests for the sign-in flows. They cover phone number with OTP, the move to login id
 * and password for a phone number the server does not accept, the resend timer and the send limit,
 * being signed out when signed in elsewhere, and logout. The test server records each OTP it
 * sends, so tests read the real code with SERVER.lastOtp and can also submit wrong ones. Session
 * results are checked through the preferences that Singleton stores. A hand-off between screens is
 * checked through the intent the finishing activity started, and the next activity is built from
 * that intent when the test continues.
 */
package com.alvator.milcoscutomer;

import static com.alvator.milcoscutomer.TestSupport.click;
import static com.alvator.milcoscutomer.TestSupport.drawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alvator.milcoscutomer.fcm.MyFirebaseMessagingService;
import com.alvator.milcoscutomer.interfaces.Constants;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.activity.LoginActivity;
import com.alvator.milcoscutomer.view.activity.MainActivity;
import com.alvator.milcoscutomer.view.activity.PhoneAuthenticationActivity;
import com.alvator.milcoscutomer.view.fragment.MainFragment;

import java.time.Duration;

import dairyserver.DairyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The shared server, started once by TestSupport, so OTPs, device tokens and the last requests
     * can be read.
     */
    private static final DairyServer SERVER = TestSupport.SERVER;


    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Reads a saved session value; cleared values read back as an empty string, which is what the
     * sign-out checks expect.
     */
    private static String pref(String key) {
        return Singleton.getInstance().getValue(RuntimeEnvironment.getApplication(), key);
    }

    /** The next started activity of ours (the hint picker's intent is skipped). */
    private static Intent started(Activity a) {
        // Drains the shadow's queue of started activities and skips any intent without a component
        // or from another package, such as the phone-number hint picker. Returns null if none of
        // ours is queued.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(a.getPackageName())) return i;
        }
        return null;
    }

    private static Intent assertStarts(Activity a, Class<?> c) {
        // Waits until the screen is finishing, which is how it hands over. Comparing class names
        // makes a missing intent fail as a plain mismatch against null.
        TestSupport.waitFor(a::isFinishing);
        Intent next = started(a);
        assertEquals(c.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Opens phone sign-in, sends the number and waits for the OTP layout. */
    private static PhoneAuthenticationActivity sendOtp(String number) {
        // A new activity is built for each call, so earlier screen state never carries over.
        PhoneAuthenticationActivity a = Robolectric.buildActivity(PhoneAuthenticationActivity.class).setup().get();
        type(a, R.id.phonenumberEdit, number);
        click(a, R.id.sendConfCodeBtn);
        TestSupport.waitFor(() -> shown(a, R.id.otplayout));
        assertFalse(shown(a, R.id.phonelayout));
        return a;
    }

    private static void submitOtp(Activity a, String code) {
        type(a, R.id.otpEdit, code);
        click(a, R.id.submit_button);
    }

    private static void toast(String text) {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static MainActivity openHome(Intent intent) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
        return a;
    }


    @Test
    public void phoneAndOtpSignInSavesSessionAndOpensHome() {
        // The push token delivered here is stored and later sent to the server on sign-in, which
        // the device-token checks at the end confirm.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-phone");
        PhoneAuthenticationActivity first = Robolectric.buildActivity(PhoneAuthenticationActivity.class).setup().get();
        // With no number typed, the screen shows a toast and stays on the phone layout.
        click(first, R.id.sendConfCodeBtn);
        assertEquals("Please Enter Phone Number", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(first, R.id.otplayout));

        PhoneAuthenticationActivity a = sendOtp("9876500001");
        String otp = SERVER.lastOtp("9876500001");
        // Dropping the first digit leaves five digits, which is refused on the device before any
        // request is sent.
        submitOtp(a, otp.substring(1));
        assertEquals("Please edit 6 digits otp", String.valueOf(((EditText) a.findViewById(R.id.otpEdit)).getError()));

        // Chooses a six-digit code that differs from the real one, so the server is sure to reject
        // it.
        submitOtp(a, otp.equals("000000") ? "111111" : "000000");
        toast("Invalid OTP");
        // A wrong OTP keeps the screen open for another try.
        assertFalse(a.isFinishing());

        // On success, the session values, the verified phone number and the push token are saved,
        // and MainActivity is started.
        submitOtp(a, otp);
        Intent home = assertStarts(a, MainActivity.class);
        assertEquals("1", pref(Constants.USERID));
        assertEquals("Asha Verma", pref(Constants.USERNAME));
        assertEquals("9876500001", pref(Constants.USERMOBILE));
        assertEquals("asha.verma@example.com", pref(Constants.USEREMAIL));
        assertEquals("no", pref(Constants.LOGOUT));
        assertEquals("9876500001", pref(Constants.VERIFIEDPHONENUMBER));
        // Proves the saved token is accepted by the server, not only stored.
        assertEquals("true", TestSupport.call("getUnreadCount?user_id=1&token=" + pref(Constants.USERTOKEN)).get("status").getAsString());
        assertEquals("push-token-phone", SERVER.lastDeviceToken("1"));
        openHome(home);
    }

    @Test
    public void phoneNotAllowedGoesToLoginIdAndPassword() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-login");
        PhoneAuthenticationActivity p = sendOtp("9876500002");
        // The code is correct, but the server does not allow this number to sign in by phone, so
        // the screen moves to LoginActivity and saves no session.
        submitOtp(p, SERVER.lastOtp("9876500002"));
        Intent login = assertStarts(p, LoginActivity.class);
        assertEquals("", pref(Constants.USERID));

        // Built with the intent that was handed over, as the real move would do.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        click(a, R.id.loginBtn);
        assertEquals("Please enter Login Id", String.valueOf(((EditText) a.findViewById(R.id.loginIdET)).getError()));
        type(a, R.id.loginIdET, "rahul02");
        click(a, R.id.loginBtn);
        assertEquals("Please enter Password", String.valueOf(((EditText) a.findViewById(R.id.passwordET)).getError()));

        type(a, R.id.passwordET, "wrong-password");
        click(a, R.id.loginBtn);
        toast("Invalid login id or password");
        assertFalse(a.isFinishing());
        // A refused password saves no session and leaves the login screen open.
        assertEquals("", pref(Constants.USERID));

        type(a, R.id.passwordET, "dairy@456");
        click(a, R.id.loginBtn);
        Intent home = assertStarts(a, MainActivity.class);
        assertEquals("2", pref(Constants.USERID));
        assertEquals("Rahul Mehta", pref(Constants.USERNAME));
        assertEquals("no", pref(Constants.LOGOUT));
        assertEquals("true", TestSupport.call("getUnreadCount?user_id=2&token=" + pref(Constants.USERTOKEN)).get("status").getAsString());
        assertEquals("push-token-login", SERVER.lastDeviceToken("2"));
        openHome(home);
    }

    @Test
    public void resendAfterFifteenSecondsAndSixSendsAMinute() {
        String number = "9876599999";
        PhoneAuthenticationActivity a = sendOtp(number);
        // At 14 seconds the resend button is still hidden, so it appears only after the full 15
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertFalse(shown(a, R.id.resendButton));
        // Sends 2 to 6: each time the button appears after 15 more seconds, disappears once
        // tapped, and the server records a new code once the progress dialog closes.
        for (int send = 2; send <= 6; send++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            assertTrue(shown(a, R.id.resendButton));
            String before = SERVER.lastOtp(number);
            click(a, R.id.resendButton);
            assertFalse(shown(a, R.id.resendButton));
            TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertNotEquals(before, SERVER.lastOtp(number));
        }
        String sixth = SERVER.lastOtp(number);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // A seventh send is refused on the device with a toast.
        click(a, R.id.resendButton);
        assertEquals("Please try after 24 hours.", ShadowToast.getTextOfLatestToast());
        // Going back to the phone layout and sending from there is refused too, so the limit is
        // not tied to the OTP layout.
        a.onBackPressed();
        assertTrue(shown(a, R.id.phonelayout));
        ShadowToast.reset();
        click(a, R.id.sendConfCodeBtn);
        assertEquals("Please try after 24 hours.", ShadowToast.getTextOfLatestToast());

        // Opened again within the minute, the screen still refuses.
        PhoneAuthenticationActivity again = Robolectric.buildActivity(PhoneAuthenticationActivity.class).setup().get();
        type(again, R.id.phonenumberEdit, number);
        ShadowToast.reset();
        click(again, R.id.sendConfCodeBtn);
        assertEquals("Please try after 24 hours.", ShadowToast.getTextOfLatestToast());

        // A minute after the first send, a newly opened screen counts from zero.
        RuntimeEnvironment.getApplication().getSharedPreferences("otp_prefs", Context.MODE_PRIVATE).edit()
                .putLong("first_attempt_time", System.currentTimeMillis() - 61_000).commit();
        sendOtp(number);
        assertNotEquals(sixth, SERVER.lastOtp(number));
    }

    @Test
    public void signedInElsewhereClearsSessionAndLeadsToPhoneSignIn() {
        // The ledger screen calls the server as soon as it opens; the password screen calls it
        // only on submit, so that entry fills and submits the form.
        for (int screen : new int[] {R.id.nav_customer_ledger, R.id.nav_update_password}) {
            TestSupport.signIn("asha01", "milk@123");
            // A second direct sign-in for the same account acts as another device. The screens
            // then get a signed-in-elsewhere answer for the token saved just before.
            TestSupport.call("customerLogin?login_id=asha01&password=milk@123");
            MainActivity a = openHome(null);
            drawer(a, screen);
            if (screen == R.id.nav_update_password) {
                type(a, R.id.currentPasswordTV, "milk@123");
                type(a, R.id.newPasswordTV, "milk@123");
                type(a, R.id.confirmPasswordTV, "milk@123");
                click(a, R.id.submitBtn);
            }
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The session is already cleared while the dialog is showing, and nothing has been
            // started until the user confirms.
            assertEquals("", pref(Constants.USERID));
            assertEquals("", pref(Constants.USERTOKEN));
            assertNull(started(a));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = started(a);
            assertEquals(PhoneAuthenticationActivity.class.getName(), next.getComponent().getClassName());
            // CLEAR_TASK removes the signed-out screens, so back cannot return to them.
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            // The reset matters because otherwise the next round's wait would find this round's
            // dialog and pass at once.
            ShadowDialog.reset();
        }
    }

    @Test
    public void logoutClearsSessionAndNextLaunchOpensPhoneSignIn() {
        TestSupport.signIn("asha01", "milk@123");
        MainActivity a = openHome(null);
        drawer(a, R.id.nav_logout);
        assertStarts(a, PhoneAuthenticationActivity.class);
        assertEquals("", pref(Constants.USERID));
        assertEquals("", pref(Constants.USERTOKEN));
        // The logout flag, and not only the cleared id, is what later launches check.
        assertEquals("yes", pref(Constants.LOGOUT));

        // A launch after logout sends the user to phone sign-in without ever placing a fragment in
        // fragment_container.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertStarts(next, PhoneAuthenticationActivity.class);
        assertNull(next.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }
}
