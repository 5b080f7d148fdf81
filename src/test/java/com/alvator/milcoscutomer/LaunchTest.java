/*
 * Checks what MainActivity does at launch: when signed out it opens phone sign-in and finishes
 * itself, and after sign-in it shows home with the navigation drawer.
 */
package com.alvator.milcoscutomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alvator.milcoscutomer.view.activity.MainActivity;
import com.alvator.milcoscutomer.view.activity.PhoneAuthenticationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void signedOutLaunchOpensPhoneSignIn() {
        // setup runs create, start and resume, after which the started intent is queued on the
        // shadow.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PhoneAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void signedInLaunchShowsHomeWithDrawer() {
        // Signing in through TestSupport first stores a session, so home opens instead of sign-in.
        TestSupport.signIn("asha01", "milk@123");
        MainActivity activity = TestSupport.home();
        assertNotNull((DrawerLayout) activity.findViewById(R.id.drawer_layout));
    }
}
