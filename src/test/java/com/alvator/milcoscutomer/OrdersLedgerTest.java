/*
 * Drives the future-order list, the range update screen and the ledger screen of a freshly built
 * MainActivity, checking each against answers fetched straight from the server with the same
 * session token. Each test calls open, which fills token and activity for every helper below.
 * Dialogs, date pickers, menu items and touches are driven by hand through Robolectric shadows.
 * idle or TestSupport.waitFor lets main-thread work and server answers land before each check.
 * Updates change the server's future orders, so expected values are read from the server at the
 * time of each check.
 */
package com.alvator.milcoscutomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.activity.MainActivity;
import com.alvator.milcoscutomer.view.fragment.CustomerLedgerFragment;
import com.alvator.milcoscutomer.view.fragment.FutureMilkPlanFragment;
import com.alvator.milcoscutomer.view.fragment.FutureOrderListFragment;
import com.alvator.milcoscutomer.view.fragment.MainFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Future orders, the date-range quantity update and the customer ledger, as customer 2 (rahul02). */
@RunWith(RobolectricTestRunner.class)
public class OrdersLedgerTest {
    /**
     * Date form the server uses in requests, answers and toasts.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /**
     * Date form the screens show in date fields and ledger rows.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /**
     * Set by open; server adds it to each direct request so the answers belong to the same session
     * as the screen.
     */
    private String token;
    private MainActivity activity;

    @Test
    public void futureOrdersShowComingDaysAndEditOneDay() {
        open(R.id.nav_future_orders);
        RecyclerView rv = view(R.id.futureOrderRV);
        // Fetched straight from the server, so each row on screen can be matched by its adapter
        // position.
        JsonArray rows = server("getCustomerFutureOrderQuantity?").getAsJsonArray("data");
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        assertEquals(rows.size(), rv.getAdapter().getItemCount());
        // Only attached children are checked, since RecyclerView lays out just the rows that fit.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            JsonObject r = rows.get(rv.getChildAdapterPosition(row)).getAsJsonObject();
            assertEquals(Singleton.getInstance().formatDateddMMMyyyy(r.get("date").getAsString()), text(row, R.id.dateTV));
            assertEquals(r.get("orderQty").getAsString(), text(row, R.id.quantityTV));
        }
        String day = rows.get(1).getAsJsonObject().get("date").getAsString();
        // Row 1's quantity plus 3, for example 5 becomes "8", so the new value always differs from
        // the old one.
        String qty = String.valueOf(rows.get(1).getAsJsonObject().get("orderQty").getAsInt() + 3);
        TextView quantity = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.quantityTV);
        // Kept to prove that the tap below opens no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(quantity, 1); // on the number itself: no edit
        assertSame(before, ShadowDialog.getLatestDialog());
        // Lands 2 pixels inside the right padding edge, where the edit drawable sits; for example,
        // width 200 and right padding 8 give x 190.
        tap(quantity, quantity.getWidth() - quantity.getPaddingRight() - 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Singleton.getInstance().formatDateddMMMyyyy(day), message(dialog));
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(qty);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> ("Quantity for " + day + " updated successfully").equals(ShadowToast.getTextOfLatestToast()));
        // The server itself now reports the new quantity for that day.
        assertEquals(qty, futureQty(day));
        // The list reloads, so the row is looked up again until it shows the new value.
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null
                && qty.equals(text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.quantityTV)));

        // Signed in on another device: the next edit is refused, the session cleared and the user told.
        TestSupport.call("customerLogin?login_id=rahul02&password=dairy@456");
        TextView first = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quantityTV);
        tap(first, first.getWidth() - first.getPaddingRight() - 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty stored userid shows that the app cleared its session.
        TestSupport.waitFor(() -> Singleton.getInstance().getValue(activity, "userid").isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Your account has been signed in on another device. Please sign in again.",
                message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void updateQuantityChangesEveryDayOfTheRange() {
        open(R.id.nav_future_orders);
        view(R.id.updateQuantityBtn).performClick();
        // The update button opens the range plan screen in place of the list.
        TestSupport.waitFor(() -> shown() instanceof FutureMilkPlanFragment);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        EditText start = view(R.id.start_date), end = view(R.id.end_date);
        EditText qty = view(R.id.qtyET);
        // Both fields start at tomorrow, in the shown form.
        assertEquals(tomorrow.format(SHOWN), start.getText().toString());
        assertEquals(tomorrow.format(SHOWN), end.getText().toString());

        // Submitting with no quantity sets an error on the field and stays on this screen.
        view(R.id.submitBtn).performClick();
        idle();
        assertEquals("Please enter quantity", qty.getError().toString());
        assertTrue(shown() instanceof FutureMilkPlanFragment);

        // Three days, tomorrow+2 to tomorrow+4; the day before and the day after are read first to
        // prove the update leaves them alone.
        LocalDate from = tomorrow.plusDays(2), to = tomorrow.plusDays(4);
        String before = futureQty(from.minusDays(1).format(DAY)), after = futureQty(to.plusDays(1).format(DAY));
        pick(start, from);
        // Picking a start date moves the end date to the same day.
        assertEquals(from.format(SHOWN), end.getText().toString());
        pick(end, to);
        qty.setText("7");
        view(R.id.submitBtn).performClick();
        // The toast names both ends in the server's form.
        String message = "Quantity updated from " + from.format(DAY) + " to " + to.format(DAY);
        TestSupport.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // After success the app goes back to the future-order list.
        TestSupport.waitFor(() -> shown() instanceof FutureOrderListFragment);
        // Inclusive of both ends: from, from+1 and to.
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            assertEquals("7", futureQty(d.format(DAY)));
        }
        assertEquals(before, futureQty(from.minusDays(1).format(DAY)));
        assertEquals(after, futureQty(to.plusDays(1).format(DAY)));
    }

    @Test
    public void ledgerShowsMonthToDateThenSearchedRanges() {
        open(R.id.nav_customer_ledger);
        LocalDate today = LocalDate.now();
        // The ledger opens on the month so far, from day 1 to today; on the first of a month both
        // ends are today.
        assertLedger(today.withDayOfMonth(1), today);

        menu(R.id.action_ledger_search);
        EditText start = view(R.id.start_date), end = view(R.id.end_date);
        // The search menu item shows the search panel prefilled with that same range.
        assertEquals(View.VISIBLE, view(R.id.search_lay).getVisibility());
        assertEquals(today.withDayOfMonth(1).format(SHOWN), start.getText().toString());
        assertEquals(today.format(SHOWN), end.getText().toString());

        // An end date not after the start date is refused with the error dialog.
        pick(start, today.minusDays(3));
        pick(end, today.minusDays(3));
        view(R.id.date_submit).performClick();
        idle();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // An equal start and end counts as not after, so it is refused and the panel stays open.
        assertEquals("End Date is always greater than Start date", message(error));
        assertEquals(View.VISIBLE, view(R.id.search_lay).getVisibility());
        error.dismiss();

        pick(start, today.minusDays(6));
        pick(end, today);
        view(R.id.date_submit).performClick();
        // A valid seven-day range replaces the list with the server's rows for it.
        assertLedger(today.minusDays(6), today);

        menu(R.id.action_ledger_search);
        pick(start, today.minusDays(60));
        // A range the test expects to have no ledger rows.
        pick(end, today.minusDays(50));
        view(R.id.date_submit).performClick();
        // An empty answer reuses the no-internet layout with its text changed and its image
        // hidden.
        TestSupport.waitFor(() -> view(R.id.noIntenetConnectedLayout).getVisibility() == View.VISIBLE);
        assertEquals("No Ledger Found!", text(shown().getView(), R.id.noDataText));
        assertEquals(View.GONE, view(R.id.recyclerViewLedgerList).getVisibility());
        assertEquals(View.GONE, view(R.id.noInternetImage).getVisibility());
    }

    @Test
    public void ledgerFilterShowsOnlyRowsOfTheChosenStatus() {
        open(R.id.nav_customer_ledger);
        LocalDate today = LocalDate.now();
        // Waits out the month-to-date load before searching, so that load is not still pending
        // when the search starts.
        TestSupport.waitFor(() -> !loading());
        menu(R.id.action_ledger_search);
        pick(view(R.id.start_date), today.minusDays(40));
        pick(view(R.id.end_date), today);
        view(R.id.date_submit).performClick();
        JsonArray rows = assertLedger(today.minusDays(40), today);
        // Status texts of the first three filter options, in the order of ids below.
        String[] named = {"Pending", "Delivered", "Not Delivered"};
        // The fourth option, updatedTV, has no name of its own and matches any status outside the
        // three.
        int[] ids = {R.id.pendingTV, R.id.deliveredTV, R.id.notdeliveredTV, R.id.updatedTV};
        for (int o = 0; o < ids.length; o++) {
            int option = o;
            // Case is ignored on both sides, so Delivered and DELIVERED count the same.
            Predicate<String> match = s -> option < 3 ? s.equalsIgnoreCase(named[option])
                    : Arrays.stream(named).noneMatch(s::equalsIgnoreCase);
            // Counts the server rows of this status, to compare with the filtered list's size.
            long expected = StreamSupport.stream(rows.spliterator(), false)
                    .filter(r -> match.test(r.getAsJsonObject().get("DeliveryStatusText").getAsString())).count();
            assertTrue(expected > 0); // the seed has each kind in this range
            menu(R.id.action_filter);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Choosing an option closes the sheet and shows only rows of that status.
            sheet.findViewById(ids[o]).performClick();
            idle();
            assertFalse(sheet.isShowing());
            RecyclerView rv = ledgerList();
            assertEquals(View.VISIBLE, rv.getVisibility());
            assertEquals(expected, rv.getAdapter().getItemCount());
            assertTrue(rv.getChildCount() > 0);
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Visible rows only; each must show a status the option matches.
                assertTrue(match.test(text(rv.getChildAt(i), R.id.deliveryStatusTV)));
            }
        }
    }

    @Test
    public void ledgerOfflineShowsNoInternetAndMakesNoRequest() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Offline from the start, so the screen must make no request at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        open(R.id.nav_customer_ledger);
        idle();
        assertEquals(View.VISIBLE, view(R.id.noIntenetConnectedLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.recyclerViewLedgerList).getVisibility());
        assertEquals(View.GONE, view(R.id.topLayout).getVisibility());
        // No progress dialog was ever shown, the sign that no request was started.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog));
        // Back online, Retry loads the month to date.
        shadowOf(cm).setActiveNetworkInfo(online);
        view(R.id.retryBtn).performClick();
        LocalDate today = LocalDate.now();
        // Retry with the network back loads the month to date, as the first open would.
        assertLedger(today.withDayOfMonth(1), today);
    }

    @Test
    public void ledgerFilterBeforeAnyLedgerArrivedShowsNoRows() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Offline, so no ledger ever arrives before the filter is used.
        shadowOf(cm).setActiveNetworkInfo(null);
        open(R.id.nav_customer_ledger);
        idle();
        menu(R.id.action_filter);
        ShadowDialog.getLatestDialog().findViewById(R.id.pendingTV).performClick();
        idle();
        // Filtering an empty list ends in the no-data text rather than a failure.
        assertEquals("No Ledger Found!", text(activity.getWindow().getDecorView(), R.id.noDataText));
        assertEquals(View.GONE, view(R.id.recyclerViewLedgerList).getVisibility());
    }

    /**
     * Signs customer 2 in, keeps the token, builds a fresh MainActivity and opens the screen of
     * navId through the drawer menu; any id other than future orders is expected to open the
     * ledger.
     */
    private void open(int navId) {
        token = TestSupport.signIn("rahul02", "dairy@456").get("token").getAsString();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> shown() instanceof MainFragment);
        ((NavigationView) view(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
        Class<?> screen = navId == R.id.nav_future_orders ? FutureOrderListFragment.class : CustomerLedgerFragment.class;
        TestSupport.waitFor(() -> screen.isInstance(shown()));
    }

    /**
     * The return type is inferred from the assignment, so a wrong type fails with
     * ClassCastException there.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * True while any ProgressDialog shown so far is still showing.
     */
    private static boolean loading() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    private RecyclerView ledgerList() {
        // Looked up in the shown fragment's view, so it follows whichever fragment is current.
        return shown().getView().findViewById(R.id.recyclerViewLedgerList);
    }

    private JsonObject server(String pathAndQuery) {
        // Appends customer 2's id and the token, so pathAndQuery must already hold a '?':
        // 'getCustomerFutureOrderQuantity?' becomes
        // 'getCustomerFutureOrderQuantity?&user_id=2&token=...'.
        return TestSupport.call(pathAndQuery + "&user_id=2&token=" + token);
    }

    private String futureQty(String day) {
        // Fetches the list afresh on every call, so it reflects edits made just before.
        for (JsonElement r : server("getCustomerFutureOrderQuantity?").getAsJsonArray("data")) {
            if (r.getAsJsonObject().get("date").getAsString().equals(day)) {
                return r.getAsJsonObject().get("orderQty").getAsString();
            }
        }
        // A day missing from the list fails the test rather than returning null.
        throw new AssertionError("no future order on " + day);
    }

    /** Waits for the ledger screen to show the server's rows and totals of the range; returns the rows. */
    private JsonArray assertLedger(LocalDate from, LocalDate to) {
        JsonObject answer = server("getCustomerLedgerDateWise?start_date=" + from.format(DAY) + "&end_date=" + to.format(DAY));
        JsonArray rows = answer.getAsJsonArray("data");
        JsonObject totals = answer.getAsJsonObject("TotalData");
        String challan = "Challan Qty - " + totals.get("TotalChallanQty").getAsInt();
        // Waits until loading ends, the challan total matches, and the list is visible with as
        // many items as the server sent; the other totals are then checked without waiting.
        TestSupport.waitFor(() -> !loading() && challan.equals(text(shown().getView(), R.id.totalChallanQty))
                && ledgerList().getAdapter() != null && ledgerList().getAdapter().getItemCount() == rows.size()
                && ledgerList().getVisibility() == View.VISIBLE);
        RecyclerView rv = ledgerList();
        View root = shown().getView();
        // Requires a non-empty range, since the first row is read below.
        assertTrue(rows.size() > 0);
        assertEquals("Delivered Qty - " + totals.get("TotalDeliveredQty").getAsInt(), text(root, R.id.totalDeliveredQtyTV));
        assertEquals("Pending Qty - " + totals.get("TotalPendingQty").getAsInt(), text(root, R.id.totalPendingQtyTv));
        // The running balance line shows TotalNotDeliveredQty with a rupee sign.
        assertEquals("Running Bal - \u20B9" + totals.get("TotalNotDeliveredQty").getAsInt(), text(root, R.id.totalNotDeliveredQtyTV));
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        JsonObject r0 = rows.get(0).getAsJsonObject();
        // The row's date arrives in ISO form and is shown in the SHOWN form.
        assertEquals(LocalDate.parse(r0.get("DeliveryChallanDate").getAsString()).format(SHOWN), text(first, R.id.deliveryChallenDate));
        assertEquals(r0.get("DeliveryStatusText").getAsString(), text(first, R.id.deliveryStatusTV));
        assertEquals(r0.get("ProductRate ").getAsString(), text(first, R.id.productRateTV));
        assertEquals(r0.get("ChallanQty").getAsString(), text(first, R.id.challenQuantityTV));
        return rows;
    }

    /** Opens the field's date picker, sets the date and presses OK, as the user would. */
    private void pick(EditText field, LocalDate date) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run 0 to 11, so March, monthValue 3, is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Checks that the picker's listener wrote the date back into the field.
        assertEquals(date.format(SHOWN), field.getText().toString());
    }

    private void menu(int itemId) {
        // Rebuilds the toolbar menu for the current fragment before looking up the item; idle lets
        // the rebuild run.
        activity.invalidateOptionsMenu();
        idle();
        Menu menu = ((Toolbar) view(R.id.toolbar)).getMenu();
        // Fails early if the item is hidden on the current screen.
        assertTrue(menu.findItem(itemId).isVisible());
        menu.performIdentifierAction(itemId, 0);
        idle();
    }

    /** A DOWN/UP touch at x on the quantity text (its right-hand drawable is the edit icon). */
    private void tap(TextView quantity, float x) {
        // DOWN then UP at the same point, 50 ms apart, which the view reads as a tap rather than a
        // long press.
        float y = quantity.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        quantity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        quantity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so clicks and posted UI updates take effect
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog d) {
        // Reads the standard message view of an AlertDialog.
        return text(d.getWindow().getDecorView(), android.R.id.message);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
