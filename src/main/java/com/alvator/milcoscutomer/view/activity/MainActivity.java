/*
 * Home screen controller. onCreate checks the stored session, sets up the drawer toggle on the
 * toolbar, opens either the notification passed in the launch intent or the main screen, and asks
 * for the unread count, which comes back through setNotificationBadgeCount and
 * setLauncherBadgeCount. Drawer items swap the single fragment in fragment_container. The back key
 * goes first to an open drawer, then to a fragment that handles it. Fragments change the title and
 * the back arrow through the listener methods. Logout blanks the stored session values and sets
 * the flag isSignedIn checks.
 */
package com.alvator.milcoscutomer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.Constants;
import com.alvator.milcoscutomer.interfaces.OnBackPressedListener;
import com.alvator.milcoscutomer.interfaces.ToggleButtonIconChangeListener;
import com.alvator.milcoscutomer.interfaces.ToolbarTitleChangeListener;
import com.alvator.milcoscutomer.model.notificationmodel.NotificationListData;
import com.alvator.milcoscutomer.presenter.NotifiBadgeCountPresenterImpl;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.base.BaseActivity;
import com.alvator.milcoscutomer.view.fragment.AboutUsFragment;
import com.alvator.milcoscutomer.view.fragment.BillAmountFragment;
import com.alvator.milcoscutomer.view.fragment.CustomerLedgerFragment;
import com.alvator.milcoscutomer.view.fragment.FutureOrderListFragment;
import com.alvator.milcoscutomer.view.fragment.MainFragment;
import com.alvator.milcoscutomer.view.fragment.MyProfileFragment;
import com.alvator.milcoscutomer.view.fragment.NotificationDescriptionFragment;
import com.alvator.milcoscutomer.view.fragment.NotificationListFragment;
import com.alvator.milcoscutomer.view.fragment.UpdatePasswordFragment;
import com.alvator.milcoscutomer.view.viewinterfaces.NotifiBadgeCountView;
import com.google.android.material.navigation.NavigationView;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The signed-in user's home: a drawer of screens shown one at a time in fragment_container, a
 * toolbar whose title and navigation icon the screens set, and the unread notification badge.
 * Signed out, it hands over to PhoneAuthenticationActivity.
 */
public class MainActivity extends BaseActivity implements ToolbarTitleChangeListener, ToggleButtonIconChangeListener,
        NotifiBadgeCountView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set on every onCreate before the sign-in check, so it holds the most recently created
     * MainActivity, even one that finished at that check.
     */
    private static MainActivity instance;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.notificationBadgeTV)
    TextView notificationBadgeTV;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    /**
     * Links the drawer to the toolbar's navigation icon; showBackButton switches it between the
     * drawer icon and a back arrow.
     */
    ActionBarDrawerToggle toggle;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Returning before setContentView leaves every bound view null, so nothing below may run
        // for a signed-out user.
        if (!isSignedIn()) {
            startActivity(new Intent(this, PhoneAuthenticationActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        // Makes the icon match the drawer's current open or closed state.
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);

        // getSerializableExtra gives null when the launch intent has no notification, and then the
        // main screen is shown.
        NotificationListData notificationData = (NotificationListData) getIntent().getSerializableExtra(Constants.INTENT_NOTIFICATION_DATA);
        if (notificationData != null) {
            showNotification(notificationData);
        } else {
            replaceFragment(new MainFragment());
        }
        // The count is fetched on every create, whichever screen opens first.
        getNotificationBadgeCount();
    }

    private boolean isSignedIn() {
        String userId = Singleton.getInstance().getValue(this, "userid");
        String logout = Singleton.getInstance().getValue(this, "logout");
        // Both keys must agree; an empty id or any logout value other than "no" counts as signed
        // out. Example: a fresh install has userid "" and logout "" (getValue's default), so the
        // result is false.
        return !userId.isEmpty() && logout.equals("no");
    }

    private void showNotification(NotificationListData notificationData) {
        Fragment fragment = new NotificationDescriptionFragment();
        Bundle bundle = new Bundle();
        // The item goes into the fragment's arguments under the same key the intent used.
        bundle.putSerializable(Constants.INTENT_NOTIFICATION_DATA, notificationData);
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    private void replaceFragment(Fragment fragment) {
        // replace without addToBackStack, so the back key does not return to the replaced screen;
        // onBackPressed decides instead.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    public void getNotificationBadgeCount() {
        String userId = Singleton.getInstance().getValue(this, "userid");
        String token = Singleton.getInstance().getValue(this, "user_token");
        // A new presenter for each call, reporting back through this activity's
        // NotifiBadgeCountView methods.
        new NotifiBadgeCountPresenterImpl(this, this).getNotificationBadgeCount(userId, token);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both items start hidden; the shown fragment decides in its onPrepareOptionsMenu.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each screen item builds a fresh fragment, so the replaced screen's state is not kept.
        switch (item.getItemId()) {
            case R.id.nav_home:
                replaceFragment(new MainFragment());
                break;
            case R.id.nav_future_orders:
                replaceFragment(new FutureOrderListFragment());
                break;
            case R.id.nav_customer_ledger:
                replaceFragment(new CustomerLedgerFragment());
                break;
            case R.id.nav_bill:
                replaceFragment(new BillAmountFragment());
                break;
            case R.id.nav_notifications:
                replaceFragment(new NotificationListFragment());
                break;
            case R.id.nav_my_profile:
                replaceFragment(new MyProfileFragment());
                break;
            case R.id.nav_update_password:
                replaceFragment(new UpdatePasswordFragment());
                break;
            case R.id.nav_about_us:
                replaceFragment(new AboutUsFragment());
                break;
            case R.id.nav_logout:
                logout();
                break;
        }
        // The drawer closes after every item, logout included, and returning true marks the item
        // handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    private void logout() {
        // Values are overwritten with "" rather than removed; getValue returns "" either way, so
        // isSignedIn sees no user.
        Singleton.getInstance().saveValue(this, "userid", "");
        Singleton.getInstance().saveValue(this, "user_name", "");
        Singleton.getInstance().saveValue(this, "user_mail", "");
        Singleton.getInstance().saveValue(this, "user_mobile", "");
        Singleton.getInstance().saveValue(this, "user_token", "");
        // logout "yes" alone is enough to make isSignedIn false on the next create.
        Singleton.getInstance().saveValue(this, "logout", "yes");
        startActivity(new Intent(this, PhoneAuthenticationActivity.class));
        // Finishing ends this screen, so back from sign-in does not return to it.
        finish();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back key first, and nothing else happens for that press.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A fragment implementing OnBackPressedListener handles back entirely; the activity does
        // not go back as well.
        if (fragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) fragment).onBackPressed();
        } else {
            // Default handling: it pops a fragment back stack entry if one exists, and otherwise
            // finishes the activity.
            super.onBackPressed();
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        // getSupportActionBar is non-null here because setSupportActionBar ran in onCreate.
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void showBackButton(boolean isShow) {
        if (isShow) {
            // A back arrow in place of the drawer icon; tapping it acts as the back key.
            toggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else {
            // Undoes the show case in reverse: the up arrow goes before the drawer indicator
            // returns, and the listener is cleared so the icon opens the drawer again.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toggle.setDrawerIndicatorEnabled(true);
            toggle.setToolbarNavigationClickListener(null);
        }
        // Redraws the icon for the new indicator setting.
        toggle.syncState();
    }

    @Override
    public void setNotificationBadgeCount(int count) {
        // A count of zero or less hides the badge instead of showing a number.
        if (count > 0) {
            notificationBadgeTV.setText(String.valueOf(count));
            notificationBadgeTV.setVisibility(View.VISIBLE);
        } else {
            notificationBadgeTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLauncherBadgeCount(int count) {
        // ShortcutBadger puts the count on the launcher icon where the launcher supports it.
        ShortcutBadger.applyCount(this, count);
    }
}
