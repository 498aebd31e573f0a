package com.zoho.accounts.lannovo.v2.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity;
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * On a phone of 360 by 740 dp, from the start by touch: the app-lock offer's skip, the auth home's devices, the hub's
 * tabs, and a settings row below the first screenful; each control touched has a size, lies on the screen (scrolled
 * to, as a user would) and takes the touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {
    @Rule
    public final SignedInUser user = new SignedInUser().returning();

    @Test
    public void theStartsSkipTheDevicesRowTheTabsAndASettingsRowBelowTheFoldAreReachedByTouch() throws Exception {
        Activity lock = AppStart.launch("").get();
        assertEquals(AppLockActivity.class, lock.getClass());
        touch(lock, R.id.skip);
        Next.screen(); // the walkthrough routes a user whose setup is done to the hub
        Activity hub = Next.screen();
        assertEquals(LandingPageActivity.class, hub.getClass());
        touch(hub, R.id.linearLayout4); // the auth home's devices
        assertEquals(DeviceListActivity.class, Next.screen().getClass());
        touch(hub, R.id.navigation_otp_auth_layout);
        touch(hub, R.id.navigation_notification_layout);
        touch(hub, R.id.navigation_authentication_layout);
        touch(hub, R.id.navigation_settings_layout);
        touch(hub, R.id.listRowTen); // the settings' About, below the first screenful
        assertEquals(AboutActivity.class, Next.screen().getClass());
    }

    /** A finger on the middle of the shown view with that id, scrolled into view first: it must reach that view. */
    private static void touch(Activity activity, int id) {
        View view = AppStart.first(activity.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
        String name = activity.getResources().getResourceEntryName(id);
        assertTrue(name + " shows", view != null);
        assertTrue(name + " has a size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        assertTrue(name + " lies on the screen at " + x + "," + y, x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View touched = AppStart.touched(root, x, y);
        assertTrue(name + " takes the touch, not " + touched,
                touched != null && (touched == view || AppStart.isAncestor(view, touched)));
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper();
    }
}
