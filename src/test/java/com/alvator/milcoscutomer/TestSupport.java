package com.alvator.milcoscutomer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alvator.milcoscutomer.view.activity.MainActivity;
import com.alvator.milcoscutomer.view.fragment.MainFragment;
import com.google.android.material.navigation.NavigationView;

import com.alvator.milcoscutomer.utils.Singleton;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import dairyserver.DairyServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stand-in dairy server once for the test run and points the app at it through the
 * milcos.server property, before any app class reads Constants.
 */
public final class TestSupport {
    public static final String KEY_SECRET = "test-key-secret";
    public static final DairyServer SERVER = DairyServer.start(0, KEY_SECRET);

    static {
        // Static parts run in text order, so SERVER is already started here; touching
        // TestSupport.SERVER, as SignInTest does, sets the property.
        System.setProperty("milcos.server", SERVER.url());
    }

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, as network answers arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Sleeping lets answers from other threads arrive before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle runs what the step that met the condition posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls a web service endpoint directly, as another device or the test's own check would. */
    public static JsonObject call(String pathAndQuery) {
        // pathAndQuery is sent exactly as given, with no encoding.
        try (InputStream in = new URL(SERVER.url() + "index.php/webservice/" + pathAndQuery).openStream()) {
            // A reply that is not a JSON object, or any I/O error, ends up as a RuntimeException.
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs a customer in on the server and saves the session the way the sign-in screens do. */
    public static JsonObject signIn(String loginId, String password) {
        // A refused login has no data object, so reading its id below throws.
        JsonObject data = call("customerLogin?login_id=" + loginId + "&password=" + password).getAsJsonObject("data");
        Singleton s = Singleton.getInstance();
        // Only logout, id, name and token are saved; other session values stay as they were.
        s.saveValue(RuntimeEnvironment.getApplication(), "logout", "no");
        s.saveValue(RuntimeEnvironment.getApplication(), "userid", data.get("id").getAsString());
        s.saveValue(RuntimeEnvironment.getApplication(), "user_name", data.get("name").getAsString());
        s.saveValue(RuntimeEnvironment.getApplication(), "user_token", data.get("token").getAsString());
        return data;
    }

    /** Starts MainActivity for the signed-in customer, returned once it shows MainFragment. */
    public static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(activity) instanceof MainFragment);
        return activity;
    }

    /** The screen MainActivity shows in its fragment_container. */
    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Picks a drawer entry. */
    public static void drawer(MainActivity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // Idles so the chosen screen's fragment transaction has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view, then lets the main looper run as it would between two taps. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
