/*
 * Builds the walkthrough on a fresh start. It checks that the pager has one page per entry of the
 * walkthrough_pages string array and that the next button is visible and reads "Sign in".
 */
package com.zoho.accounts.lannovo.v2.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zoho.accounts.lannovo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The first-run walkthrough the launcher routes to when no account has signed in. */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughActivityTest {

    @Test
    public void aFreshStartShowsTheSlideshowWithTheSignInButton() {
        WalkthroughActivity activity = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
        // Work the activity posts during setup runs here, before the pager and button are read.
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        assertNotNull(pager.getAdapter());
        // The expected count comes from the resource array, so adding or removing a page keeps
        // this check in step.
        assertEquals(activity.getResources().getStringArray(R.array.walkthrough_pages).length,
                pager.getAdapter().getItemCount());
        TextView signIn = activity.findViewById(R.id.nextButton);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals("Sign in", signIn.getText().toString());
    }
}
