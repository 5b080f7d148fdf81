/*
 * Robolectric tests for the screens MainActivity opens from its drawer: the profile form, the
 * password form, the About Us web page, and every drawer entry with back navigation. Each test
 * signs in through TestSupport.signIn and then starts MainActivity. The server token is kept so
 * the test can read or reset server data directly with TestSupport.call. Screens fill in from
 * network answers that arrive on other threads, so every step that depends on a reply goes through
 * TestSupport.waitFor before asserting.
 */
package com.alvator.milcoscutomer;

import static com.alvator.milcoscutomer.TestSupport.click;
import static com.alvator.milcoscutomer.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.activity.LoginActivity;
import com.alvator.milcoscutomer.view.activity.MainActivity;
import com.alvator.milcoscutomer.view.fragment.AboutUsFragment;
import com.alvator.milcoscutomer.view.fragment.BillAmountFragment;
import com.alvator.milcoscutomer.view.fragment.CustomerLedgerFragment;
import com.alvator.milcoscutomer.view.fragment.FutureOrderListFragment;
import com.alvator.milcoscutomer.view.fragment.MainFragment;
import com.alvator.milcoscutomer.view.fragment.MyProfileFragment;
import com.alvator.milcoscutomer.view.fragment.NotificationListFragment;
import com.alvator.milcoscutomer.view.fragment.UpdatePasswordFragment;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Profile, password, About Us and the drawer. Profile and password are changed for
 * customer 2 (rahul02) only, and put back at the end so other classes still find the seed values.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Set by signedIn and used by profile() and the restore calls in the finally blocks. JUnit
     * makes a new instance for each test, so one test's token never reaches another.
     */
    private String token;

    private MainActivity signedIn(String loginId, String password) {
        // Signing in saves the session preferences, and this must come before home(), because the
        // new MainActivity reads them when it starts.
        token = TestSupport.signIn(loginId, password).get("token").getAsString();
        return TestSupport.home();
    }

    /** Picks a drawer entry and waits until the screen's server answers (if any) have arrived. */
    private static void drawer(MainActivity activity, int itemId) {
        TestSupport.drawer(activity, itemId);
        // Screens show a dialog while their server request runs, so waiting until the latest
        // dialog is gone or hidden means their data has arrived. A screen that shows no dialog
        // returns at once.
        TestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        });
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return field(activity, id).getText().toString();
    }

    /**
     * Returns null when the field has no error set, so a check can tell "no error" apart from an
     * empty message.
     */
    private static String error(Activity activity, int id) {
        CharSequence e = field(activity, id).getError();
        return e == null ? null : e.toString();
    }

    /**
     * Query values must be form-encoded so spaces and '@' in names, emails and passwords reach the
     * server intact. For example, "a b@c" becomes "a+b%40c".
     */
    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private JsonObject profile() {
        // Reads customer 2's stored details straight from the server, so the form can be compared
        // with the server's copy and not with what the app cached.
        return TestSupport.call("getuserdetailsbyCode?user_id=2&token=" + token + "&UserCode=2").getAsJsonObject("data");
    }

    @Test
    public void myProfileFillsValidatesAndSavesChanges() {
        MainActivity activity = signedIn("rahul02", "dairy@456");
        // The server values are captured first; they serve as the expected form contents and as
        // the values the finally block writes back.
        JsonObject before = profile();
        String name = before.get("UserMasterName").getAsString(), email = before.get("EmailID").getAsString();
        try {
            drawer(activity, R.id.nav_my_profile);
            assertEquals("My Profile", activity.getSupportActionBar().getTitle());
            assertEquals(name, text(activity, R.id.fullNameET));
            assertEquals(email, text(activity, R.id.emailIdET));
            assertEquals(before.get("UserMobileNo").getAsString(), text(activity, R.id.mobileET));
            assertEquals(before.get("CustomerLocationName").getAsString(), text(activity, R.id.locationET));
            assertEquals(before.get("CustomerAddress").getAsString(), text(activity, R.id.addressET));
            assertEquals(before.get("CustomerStateName").getAsString(), text(activity, R.id.stateET));
            assertEquals(before.get("CustomerCityName").getAsString(), text(activity, R.id.cityET));

            // The form still matches the stored values, so the screen answers with a toast and
            // sends no save request.
            click(activity, R.id.updateBtn);
            assertEquals("Nothing to update", ShadowToast.getTextOfLatestToast());

            // A name made only of spaces counts as empty, so the name is trimmed before it is
            // checked.
            field(activity, R.id.fullNameET).setText("  ");
            click(activity, R.id.updateBtn);
            assertEquals("Please enter Username", error(activity, R.id.fullNameET));
            field(activity, R.id.fullNameET).setText(name);
            field(activity, R.id.emailIdET).setText("");
            click(activity, R.id.updateBtn);
            assertEquals("Please enter Email Id", error(activity, R.id.emailIdET));
            field(activity, R.id.emailIdET).setText("rahul.example.com");
            click(activity, R.id.updateBtn);
            assertEquals("Please enter valid Email Id", error(activity, R.id.emailIdET));
            // waitFor with a condition that is already true just runs the main looper once more.
            // Any request the invalid input had started would get the chance to finish, and the
            // check below shows the server email was not changed.
            TestSupport.waitFor(() -> true);
            assertEquals(email, profile().get("EmailID").getAsString());

            field(activity, R.id.fullNameET).setText("Rahul K Mehta");
            field(activity, R.id.emailIdET).setText("rahul.k@example.com");
            click(activity, R.id.updateBtn);
            // the screen reloads the profile after saving, and the reload stores the name
            TestSupport.waitFor(() -> "Rahul K Mehta".equals(Singleton.getInstance().getValue(activity, "user_name")));
            assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
            assertEquals("Rahul K Mehta", profile().get("UserMasterName").getAsString());
            assertEquals("rahul.k@example.com", profile().get("EmailID").getAsString());

            // The home greeting is built from the stored user name, so it shows the saved name
            // without another sign-in.
            drawer(activity, R.id.nav_home);
            assertEquals("Welcome Rahul K Mehta", ((TextView) activity.findViewById(R.id.welcomeTV)).getText().toString());
            drawer(activity, R.id.nav_my_profile);
            assertEquals("Rahul K Mehta", text(activity, R.id.fullNameET));
            assertEquals("rahul.k@example.com", text(activity, R.id.emailIdET));
            // Once the form has been reloaded, the saved values are the new baseline, so pressing
            // update again finds nothing changed.
            click(activity, R.id.updateBtn);
            assertEquals("Nothing to update", ShadowToast.getTextOfLatestToast());
        } finally {
            // The profile is restored even when an assertion fails, and it is written directly so
            // it does not depend on the screen.
            TestSupport.call("update_profile?user_id=2&token=" + token + "&name=" + enc(name) + "&emailid=" + enc(email));
        }
    }

    @Test
    public void myProfileWithoutStoredEmailStillChecksForChanges() {
        MainActivity activity = signedIn("meena03", "curd@789"); // seeded with no email
        drawer(activity, R.id.nav_my_profile);
        // The stored email is empty, so the field opens empty.
        assertEquals("", text(activity, R.id.emailIdET));
        // An empty email that matches the empty stored value gives "Nothing to update", not the
        // "Please enter Email Id" error that appears when an existing email is cleared.
        click(activity, R.id.updateBtn);
        assertEquals("Nothing to update", ShadowToast.getTextOfLatestToast());
    }

    /** Signs in through LoginActivity; returns the activity it starts, or null when refused. */
    private static Intent login(String loginId, String password) {
        // A fresh LoginActivity is built for each attempt, so earlier text, errors or started
        // intents from another attempt cannot leak in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        field(login, R.id.loginIdET).setText(loginId);
        field(login, R.id.passwordET).setText(password);
        // Without the reset, a toast left over from an earlier step would satisfy the wait below
        // at once, before this attempt's answer arrives.
        ShadowToast.reset();
        click(login, R.id.loginBtn);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only a successful sign-in starts another activity; a refused one leaves the queue empty,
        // and this returns null.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void updatePasswordValidatesAndChangesItOnTheServer() {
        String old = "dairy@456", fresh = "fresh@789";
        MainActivity activity = signedIn("rahul02", old);
        try {
            drawer(activity, R.id.nav_update_password);
            assertEquals("Update Password", activity.getSupportActionBar().getTitle());
            // Each submit with one more field filled shows the next error, in this order: current
            // password, new password, confirmation.
            click(activity, R.id.submitBtn);
            assertEquals("Please enter Current Password", error(activity, R.id.currentPasswordTV));
            // A wrong current password passes every check on the device; only the server's answer
            // rejects it.
            field(activity, R.id.currentPasswordTV).setText("wrong@000");
            click(activity, R.id.submitBtn);
            assertEquals("Please enter New Password", error(activity, R.id.newPasswordTV));
            field(activity, R.id.newPasswordTV).setText(fresh);
            click(activity, R.id.submitBtn);
            assertEquals("Please Confirm New Password", error(activity, R.id.confirmPasswordTV));
            field(activity, R.id.confirmPasswordTV).setText(fresh + "x");
            click(activity, R.id.submitBtn);
            assertEquals("Password did not match.", error(activity, R.id.confirmPasswordTV));

            field(activity, R.id.confirmPasswordTV).setText(fresh);
            // The reset makes the wait below stop on the server's reply and not on an older toast.
            ShadowToast.reset();
            click(activity, R.id.submitBtn);
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());
            // After a refused change the password form stays open; only a successful change
            // returns to MainFragment.
            assertTrue(shown(activity) instanceof UpdatePasswordFragment);

            field(activity, R.id.currentPasswordTV).setText(old);
            click(activity, R.id.submitBtn);
            TestSupport.waitFor(() -> shown(activity) instanceof MainFragment);
            assertEquals("Password updated successfully", ShadowToast.getTextOfLatestToast());
            // passwords go in a form body, kept out of the addresses servers and proxies log
            assertEquals("POST /index.php/webservice/update_password", TestSupport.SERVER.lastRequest("update_password"));

            // After the change, the old password is refused through the real login screen and the
            // new one is accepted.
            assertNull(login("rahul02", old));
            assertEquals("Invalid login id or password", ShadowToast.getTextOfLatestToast());
            Intent main = login("rahul02", fresh);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals("POST /index.php/webservice/customerLogin", TestSupport.SERVER.lastRequest("customerLogin"));
        } finally {
            // Restoring needs a token for the new password. If the test stopped before the change,
            // this sign-in reports status other than "true" and nothing is reset.
            JsonObject signed = TestSupport.call("customerLogin?login_id=rahul02&password=" + enc(fresh));
            if ("true".equals(signed.get("status").getAsString())) {
                String t = signed.getAsJsonObject("data").get("token").getAsString();
                TestSupport.call("update_password?user_id=2&token=" + t + "&oldPassword=" + enc(fresh)
                        + "&Newpassword=" + enc(old));
            }
        }
    }

    @Test
    public void aboutUsLoadsThePageOnlineAndShowsNoInternetOffline() {
        MainActivity activity = signedIn("asha01", "milk@123");
        drawer(activity, R.id.nav_about_us);
        assertEquals("About Us", activity.getSupportActionBar().getTitle());
        WebView web = activity.findViewById(R.id.webView);
        String url = "https://vendor.example/index.html";
        // While online, the page is loaded into the WebView and the offline layout stays hidden.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        // The client is kept so its callbacks can be fired after the screen has been left.
        WebViewClient page = shadowOf(web).getWebViewClient();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline; this lasts for the rest
        // of this test.
        shadowOf(cm).setActiveNetworkInfo(null);
        drawer(activity, R.id.nav_home);
        // the page still loading when the screen was left reports to a screen without views
        page.onPageStarted(web, url, null);
        page.onPageFinished(web, url);
        // The test passes only if these late callbacks return without throwing after the
        // fragment's views are gone.
        page.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        drawer(activity, R.id.nav_about_us);
        WebView offline = activity.findViewById(R.id.webView);
        // When opened offline, the screen loads no URL, hides the WebView and shows the
        // no-internet layout.
        assertNull(shadowOf(offline).getLastLoadedUrl());
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
    }

    @Test
    public void everyDrawerEntryOpensItsScreenAndBackReturnsHome() {
        MainActivity activity = signedIn("asha01", "milk@123");
        // A status of "true" from the bill endpoint means customer 1 still has an unpaid bill;
        // this decides what the bill entry is expected to show.
        boolean unpaid = "true".equals(TestSupport.call("getBillAmount?user_id=1&UserCode=1&token=" + token)
                .get("status").getAsString());
        // Each row holds the drawer item id, the fragment class expected in fragment_container,
        // and the action bar title.
        Object[][] entries = {
                {R.id.nav_future_orders, FutureOrderListFragment.class, "Future Orders"},
                {R.id.nav_customer_ledger, CustomerLedgerFragment.class, "Customer Ledger"},
                // without an unpaid bill (once BillPaymentTest has paid it) the bill screen goes home itself
                {R.id.nav_bill, unpaid ? BillAmountFragment.class : MainFragment.class, unpaid ? "Bill" : "Home"},
                {R.id.nav_notifications, NotificationListFragment.class, "Notifications"},
                {R.id.nav_my_profile, MyProfileFragment.class, "My Profile"},
                {R.id.nav_update_password, UpdatePasswordFragment.class, "Update Password"},
                {R.id.nav_about_us, AboutUsFragment.class, "About Us"},
        };
        for (Object[] e : entries) {
            drawer(activity, (Integer) e[0]);
            // The wait is needed because some screens replace themselves only after a server
            // answer; the bill screen does this when there is no bill.
            TestSupport.waitFor(() -> ((Class<?>) e[1]).isInstance(shown(activity)));
            assertEquals(e[2], activity.getSupportActionBar().getTitle());
            // When the entry has already returned home, there is nothing to go back from.
            if (e[1] == MainFragment.class) {
                continue;
            }
            activity.onBackPressed();
            TestSupport.waitFor(() -> true);
            // The title is included in the message, so a failure shows which entry did not return
            // home.
            assertTrue(e[2] + " back", shown(activity) instanceof MainFragment);
            assertEquals("Home", activity.getSupportActionBar().getTitle());
        }
        drawer(activity, R.id.nav_home);
        assertTrue(shown(activity) instanceof MainFragment);
    }
}
