package com.zoho.accounts.lannovo.v2.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.v2.ui.diy.DiyTourActivity;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The recovery screen as the app reaches it from the hub, and the steps the recovery tests share. */
public final class RecoveryFromHub {
    private RecoveryFromHub() {
    }

    /** The hub's tour banner, the tour's recovery page, its Continue: the recovery screen. */
    public static RecoveryActivity open() throws Exception {
        return open(hub());
    }

    /** The hub, started as the app's start does. */
    public static LandingPageActivity hub() throws Exception {
        LandingPageActivity hub = (LandingPageActivity) AppStart.launch(LandingPageActivity.class.getName()).get();
        Shadows.shadowOf(hub).clearNextStartedActivities();
        return hub;
    }

    /** The recovery screen from the hub's tour banner. */
    public static RecoveryActivity open(LandingPageActivity hub) throws Exception {
        hub.findViewById(R.id.diy_small_layout).performClick();
        DiyTourActivity tour = next(hub, DiyTourActivity.class);
        ((ViewPager) tour.binding.actionB).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        ((View) tour.binding.actionA).performClick();
        RecoveryActivity recovery = next(tour, RecoveryActivity.class);
        waitFor(() -> !recovery.loadingDialog.isAdded());
        return recovery;
    }

    /** The activity that from started, started as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Runs the main looper until done holds (the stand-in's answers arrive on it), for up to ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
