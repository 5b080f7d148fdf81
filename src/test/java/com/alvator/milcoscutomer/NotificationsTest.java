package com.alvator.milcoscutomer;

import static com.alvator.milcoscutomer.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alvator.milcoscutomer.fcm.MyFirebaseMessagingService;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.activity.MainActivity;
import com.alvator.milcoscutomer.view.fragment.NotificationDescriptionFragment;
import com.alvator.milcoscutomer.view.fragment.NotificationListFragment;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Notification list, detail, delete, badge and push, each checked against what the server reports
 * for customer 1 or customer 2.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The action ShortcutBadger's default badger broadcasts; the last such broadcast carries the
     * launcher count.
     */
    private static final String BADGE = "me.leolin.shortcutbadger.BADGE_COUNT_UPDATE";
    private String userId, token;

    private void signIn(String loginId, String password) {
        JsonObject user = TestSupport.signIn(loginId, password);
        userId = str(user, "id");
        token = str(user, "token");
    }

    private MainActivity start(String loginId, String password, Intent intent) {
        signIn(loginId, password);
        // A given intent, such as a tapped notification's, replaces the plain launch.
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Returns only once MainActivity shows a fragment, so callers can inspect it at once.
        TestSupport.waitFor(() -> shown(a) != null);
        return a;
    }

    private JsonObject call(String endpoint) {
        return TestSupport.call(endpoint + "?user_id=" + userId + "&token=" + token);
    }

    private JsonArray serverList() {
        return call("getAllNotifications").getAsJsonArray("data");
    }

    /**
     * The server's unread count for the signed-in user.
     */
    private int unread() {
        return call("getUnreadCount").get("data").getAsInt();
    }

    private static String str(JsonElement e, String key) {
        return e.getAsJsonObject().get(key).getAsString();
    }

    /**
     * Returns the server status for a code, or null once that notification is deleted. Below, "1"
     * is unread and "2" is read.
     */
    private String status(String code) {
        for (JsonElement e : serverList()) {
            if (str(e, "NotificationCode").equals(code)) return str(e, "Status");
        }
        return null;
    }

    /** Opens Notifications from the drawer and waits for the list the server answers. */
    private static RecyclerView openList(MainActivity a) {
        TestSupport.drawer(a, R.id.nav_notifications);
        return listShown(a);
    }

    /**
     * Waits for the fragment, its view and an adapter, then idles 100 ms so rows are laid out
     * before they are looked up.
     */
    private static RecyclerView listShown(MainActivity a) {
        TestSupport.waitFor(() -> shown(a) instanceof NotificationListFragment && shown(a).getView() != null
                && ((RecyclerView) shown(a).getView().findViewById(R.id.notificationRV)).getAdapter() != null);
        RecyclerView rv = shown(a).getView().findViewById(R.id.notificationRV);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv;
    }

    /**
     * Works only for positions that are bound; any other position has no view holder and this
     * throws.
     */
    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * True if this view or any descendant is a TextView with exactly this text.
     */
    private static boolean showsText(View v, String text) {
        boolean found = v instanceof TextView && text.equals(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found |= showsText(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    /** Lets a snackbar an earlier test left up time out: the app's would queue behind it, where GC may drop it. */
    private static void clearSnackbars(MainActivity a) {
        Snackbar held = Snackbar.make(a.findViewById(android.R.id.content), "", Snackbar.LENGTH_SHORT);
        held.show();
        // Four seconds outlasts LENGTH_SHORT, so this snackbar, and any left before it, has timed
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(held.isShown());
    }

    private static boolean snackShown(MainActivity a) {
        // Gives the snackbar time to appear before the window is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return showsText(a.getWindow().getDecorView(), a.getString(R.string.dialog_message_no_internet));
    }

    @Test
    public void listShowsSubjectMessageDateAndReadColour() {
        MainActivity a = start("asha01", "milk@123", null);
        RecyclerView rv = openList(a);
        assertEquals("Notifications", a.getSupportActionBar().getTitle().toString());
        JsonArray server = serverList();
        assertEquals(server.size(), rv.getAdapter().getItemCount());
        // Read rows (status "2") get a white card; unread rows get notinotreadcolor.
        int white = a.getColor(R.color.colorWhite), unread = a.getColor(R.color.notinotreadcolor);
        boolean sawRead = false, sawUnread = false; // seeded both; only this class reads customer 1's
        for (int i = 0; i < server.size(); i++) {
            JsonObject n = server.get(i).getAsJsonObject();
            View v = row(rv, i);
            assertEquals(str(n, "Subject"), text(v, R.id.text_title));
            // A zero width would mean the image squeezed the title out.
            assertTrue("title laid out beside the image", v.findViewById(R.id.text_title).getWidth() > 0);
            assertEquals(str(n, "Message"), text(v, R.id.text_desc));
            assertEquals(Singleton.getInstance().formatDateddMMyyyy(str(n, "SentOn")), text(v, R.id.notification_time));
            boolean read = str(n, "Status").equals("2");
            sawRead |= read;
            sawUnread |= !read;
            int colour = ((ColorDrawable) v.findViewById(R.id.cardView).getBackground()).getColor();
            assertEquals(read ? white : unread, colour);
        }
        assertTrue(sawRead && sawUnread);

        // A row that showed an attachment, rebound for a notification without one, shows the app icon again.
        int withImage = -1, without = -1;
        for (int i = 0; i < server.size(); i++) {
            if (server.get(i).getAsJsonObject().getAsJsonArray("attachments").size() > 0) withImage = i;
            else without = i;
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(withImage);
        ImageView image = holder.itemView.findViewById(R.id.image);
        TestSupport.waitFor(() -> { // Picasso hands results over in batches, on the clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.app_icon;
        });
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter()).onBindViewHolder(holder, without);
        assertEquals(R.drawable.app_icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void swipeDeletesOnServerAndReloadsButNotOffline() throws Exception {
        MainActivity a = start("rahul02", "dairy@456", null);
        RecyclerView rv = openList(a);
        JsonArray before = serverList();
        // The swipe reaches the app through the callback of the ItemTouchHelper the fragment attached.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(0));

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        clearSnackbars(a);
        shadowOf(cm).setActiveNetworkInfo(null);
        // An offline swipe shows the alert and deletes nothing, on the server or in the list.
        callback.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertTrue("offline swipe alert", snackShown(a));
        assertEquals("offline swipe deletes nothing", before, serverList());
        assertEquals(before.size(), rv.getAdapter().getItemCount());

        shadowOf(cm).setActiveNetworkInfo(online);
        int pos = 0; // customer 2's one unread notification: deleting it must hide the badge
        while (!str(before.get(pos), "Status").equals("1")) pos++;
        String gone = str(before.get(pos), "NotificationCode");
        TextView badge = a.findViewById(R.id.notificationBadgeTV);
        // The badge shows the server count after sign-in; wait until it reaches the single unread
        // one.
        TestSupport.waitFor(() -> Singleton.getInstance().badgeCont == 1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        RecyclerView.Adapter<?> old = rv.getAdapter();
        callback.onSwiped(rv.findViewHolderForAdapterPosition(pos), ItemTouchHelper.RIGHT);
        // A successful delete reloads the list with a new adapter and sets the badge count to
        // zero.
        TestSupport.waitFor(() -> rv.getAdapter() != old && Singleton.getInstance().badgeCont == 0);
        assertEquals(0, unread());
        assertEquals(View.GONE, badge.getVisibility());
        JsonArray after = serverList();
        assertEquals(before.size() - 1, after.size());
        // The deleted code no longer appears on the server.
        assertNull(status(gone));
        assertEquals(after.size(), rv.getAdapter().getItemCount());
        // Lets the reloaded rows lay out before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < after.size(); i++) {
            assertEquals(str(after.get(i), "Subject"), text(row(rv, i), R.id.text_title));
        }
    }

    @Test
    public void openingOneShowsItMarksItReadClearsTrayAndRefreshesBadge() {
        MainActivity a = start("asha01", "milk@123", null);
        RecyclerView rv = openList(a);
        JsonArray server = serverList();
        int pos = -1;
        // Picks the first unread notification without attachments, so the detail's slider should
        // be hidden.
        for (int i = 0; i < server.size() && pos < 0; i++) {
            JsonObject n = server.get(i).getAsJsonObject();
            if (str(n, "Status").equals("1") && n.getAsJsonArray("attachments").size() == 0) pos = i;
        }
        JsonObject n = server.get(pos).getAsJsonObject();
        String code = str(n, "NotificationCode");
        // The notification code doubles as the tray id, which is how opening the item can cancel
        // its tray entry.
        int id = Integer.parseInt(code);
        int unreadBefore = unread();
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, new Notification.Builder(a, "notify_001").setContentTitle("x").build());

        row(rv, pos).findViewById(R.id.main_Layout).performClick();
        // Opening marks the notification read ("2") on the server; wait for both the detail and
        // the new status.
        TestSupport.waitFor(() -> shown(a) instanceof NotificationDescriptionFragment && "2".equals(status(code)));
        View detail = shown(a).getView();
        assertEquals(str(n, "Subject"), text(detail, R.id.text_title));
        assertEquals(str(n, "Message"), text(detail, R.id.text_desc));
        assertEquals(View.GONE, detail.findViewById(R.id.sliderNotification).getVisibility());
        // The tray entry posted above under the same id has been cancelled.
        assertNull(shadowOf(nm).getNotification(id));
        TextView badge = a.findViewById(R.id.notificationBadgeTV);
        // The badge drops by one once the count is refreshed.
        TestSupport.waitFor(() -> Singleton.getInstance().badgeCont == unreadBefore - 1);
        assertEquals(unreadBefore - 1, unread());
        assertEquals(String.valueOf(unreadBefore - 1), badge.getText().toString());

        a.onBackPressed();
        // Back returns to the list, which is waited for and laid out again.
        rv = listShown(a);
        int withImage = -1;
        for (int i = 0; i < server.size(); i++) {
            if (server.get(i).getAsJsonObject().getAsJsonArray("attachments").size() > 0) withImage = i;
        }
        row(rv, withImage).findViewById(R.id.main_Layout).performClick();
        TestSupport.waitFor(() -> shown(a) instanceof NotificationDescriptionFragment);
        SliderLayout slider = shown(a).getView().findViewById(R.id.sliderNotification);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // The slider shows the first attachment's URL.
        assertEquals(server.get(withImage).getAsJsonObject().getAsJsonArray("attachments").get(0).getAsString(),
                slider.getCurrentSlider().getUrl());
    }

    @Test
    public void badgeShowsUnreadCountInToolbarAndOnLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName("fr.neamar.kiss", "fr.neamar.kiss.BadgeReceiver");
        // With no home app ShortcutBadger's DefaultBadger broadcasts to a receiver of its action; with none, nothing shows.
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE));

        MainActivity a = start("asha01", "milk@123", null);
        int count = unread();
        assertTrue(count > 0);
        TextView badge = a.findViewById(R.id.notificationBadgeTV);
        TestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(count), badge.getText().toString());
        assertEquals(count, Singleton.getInstance().badgeCont);
        // The launcher badge carries the same count under "badge_count".
        assertEquals(count, lastBadgeBroadcast(app).getIntExtra("badge_count", -1));
    }

    /**
     * Returns the last badge broadcast sent, failing if there was none.
     */
    private static Intent lastBadgeBroadcast(Application app) {
        Intent last = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (BADGE.equals(i.getAction())) last = i;
        }
        assertNotNull(last);
        return last;
    }

    @Test
    public void textPushPostsNotificationWhoseTapOpensItsDetail() {
        Application app = RuntimeEnvironment.getApplication();
        signIn("asha01", "milk@123");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Only type "text" posts a tray notification; an "offer" push posts nothing.
        deliverPush(app, "offer", "Offer", "Half price ghee", "102");
        assertEquals(0, shadowOf(nm).size());

        deliverPush(app, "text", "Milk delayed", "Comes at 8 am.", "102");
        // notify_id "102" becomes tray id 102.
        Notification n = shadowOf(nm).getNotification(102);
        assertEquals("Milk delayed", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Comes at 8 am.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The tap opens MainActivity with the push, which shows its detail and clears the tray
        // entry.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity a = start("asha01", "milk@123", tap);
        assertTrue(shown(a) instanceof NotificationDescriptionFragment);
        assertEquals("Milk delayed", text(shown(a).getView(), R.id.text_title));
        assertEquals("Comes at 8 am.", text(shown(a).getView(), R.id.text_desc));
        assertNull(shadowOf(nm).getNotification(102));
    }

    /** Broadcasts the push to the manifest's receiver, then runs the service it started. */
    private static void deliverPush(Application app, String type, String title, String message, String notifyId) {
        // The RECEIVE action, restricted to the app's package, reaches the receiver declared in
        // the manifest.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("type", type).putExtra("title", title).putExtra("message", message).putExtra("notify_id", notifyId);
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver only starts MyFirebaseMessagingService. Robolectric records that start
        // without running it, so the service is built and started here.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MyFirebaseMessagingService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void connectionLossShowsNoInternetAlert() {
        MainActivity a = start("asha01", "milk@123", null);
        clearSnackbars(a);
        Application app = RuntimeEnvironment.getApplication();
        // A connectivity broadcast while online shows no alert; the snackbar appears only when no
        // network is active.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(snackShown(a));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(snackShown(a));
    }
}
