/*
 * Reacts when the tour pager lands on a page. It moves the dot indicator, then matches that page's
 * title in the activity's titles list against four resource strings to pick a branch. Three
 * branches first log an analytics event. Each matching branch sets the action button's label and
 * shows either the setup or the done action, based on the user's state or the local database. It
 * then stores the title in the activity's currentTitle and casts the adapter's item at that index
 * to the fragment type expected for the title.
 */
package app.diy;


import app.auth.flow.AnalyticsLogger;
import app.analytics.AnalyticsEventLogger;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.databinding.HeaderBinding;
import androidx.viewpager.widget.ViewPager;

import android.content.Context;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.diy.DiyTourActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DiyTourPageListener implements ViewPager.OnPageChangeListener {
    public final DiyTourActivity activity;
    public final DiyTourPagerAdapter adapter;
    /**
     * The user object is captured once at construction and read on every page selection to decide
     * which action appears.
     */
    public final ZohoUser tabs;

    public DiyTourPageListener(DiyTourActivity diyTourActivity, ZohoUser zohoUser, DiyTourPagerAdapter diyTourPagerAdapter) {
        this.activity = diyTourActivity;
        this.tabs = zohoUser;
        this.adapter = diyTourPagerAdapter;
    }

    /**
     * Both scroll callbacks are empty; only the page that ends up selected drives any change.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = DiyTourActivity.INITIAL_POSITION;
        DiyTourActivity diyTourActivity = this.activity;
        // The dots update before any title match, so they move even for a title that no branch
        // recognises.
        diyTourActivity.updateDots(i);
        ZohoUser zohoUser = this.tabs;
        DiyTourPagerAdapter diyTourPagerAdapter = this.adapter;
        // Titles are compared by string value with the localized resource text, so they must come
        // from the same getString calls to match.
        if (Intrinsics.areEqual((String) diyTourActivity.titles.get(i), diyTourActivity.getString(2131952380))) {
            // The logging is wrapped so that an analytics failure is recorded as a non-fatal and
            // reported, without stopping the button update below.
            try {
                CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                AnalyticsEventLogger.logEvent("TAPPED_DIY_PASSWORDLESS-DIY", null);
                AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                analyticsLogger.logEventProtocol("TAPPED_DIY_PASSWORDLESS-DIY");
            } catch (Exception e) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.record(e, null);
                AnalyticsLogger analyticsLogger2 = AnalyticsLogger.shared;
                e.printStackTrace();
                AnalyticsLogger.sendEvent$default(analyticsLogger2, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
            // Done is shown when setup is not completed or the user is in passphrase mode. For
            // example, setupCompleted false gives done, and true with passphrase mode off gives
            // setup.
            if (!zohoUser.setupCompleted || zohoUser.isPassPhraseMode()) {
                HeaderBinding headerBinding = diyTourActivity.binding;
                if (headerBinding == null) {
                    // Reading binding before the activity assigned it throws
                    // UninitializedPropertyAccessException; the throw null after this call is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) headerBinding.actionA).setText(2131951787);
                DiyTourActivity.showDoneAction(diyTourActivity);
            } else {
                HeaderBinding headerBinding2 = diyTourActivity.binding;
                if (headerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) headerBinding2.actionA).setText(2131952398);
                diyTourActivity.showSetupAction(zohoUser);
            }
            String string = diyTourActivity.getString(2131952380);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // currentTitle is overwritten on each matching selection, so it follows the page now
            // shown.
            diyTourActivity.currentTitle = string;
            // getItem indexes the adapter's fragment list by page position, so this cast throws
            // ClassCastException unless the fragment at i is the one built for this title.
            AnimationFragment animationFragment = (AnimationFragment) diyTourPagerAdapter.getItem(i);
            return;
        }
        if (Intrinsics.areEqual((String) diyTourActivity.titles.get(i), diyTourActivity.getString(2131952738))) {
            try {
                CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                AnalyticsEventLogger.logEvent("TAPPED_DIY_ADD_OTP-DIY", null);
                AnalyticsLogger analyticsLogger3 = AnalyticsLogger.shared;
                analyticsLogger3.logEventProtocol("TAPPED_DIY_ADD_OTP-DIY");
            } catch (Exception e2) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.record(e2, null);
                AnalyticsLogger analyticsLogger4 = AnalyticsLogger.shared;
                e2.printStackTrace();
                AnalyticsLogger.sendEvent$default(analyticsLogger4, null, null, "kotlin.Unit", e2.getMessage(), 3);
            }
            LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
            Context context = LannoVoApplication.appContext;
            // The current user's id is read from a named shared-preferences file; a missing or
            // null value becomes an empty string before the lookup.
            String zuid = context.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
            if (zuid == null) {
                zuid = "";
            }
            // No stored secrets for that id shows the setup action; one or more secrets shows
            // done.
            if (LannoVoDbHelper.getSecretsByZuid(zuid).isEmpty()) {
                HeaderBinding headerBinding3 = diyTourActivity.binding;
                if (headerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) headerBinding3.actionA).setText(2131952987);
                diyTourActivity.showSetupAction(zohoUser);
            } else {
                HeaderBinding headerBinding4 = diyTourActivity.binding;
                if (headerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) headerBinding4.actionA).setText(2131951740);
                DiyTourActivity.showDoneAction(diyTourActivity);
            }
            String string2 = diyTourActivity.getString(2131952738);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            diyTourActivity.currentTitle = string2;
            StartFragment startFragment = (StartFragment) diyTourPagerAdapter.getItem(i);
            return;
        }
        if (Intrinsics.areEqual((String) diyTourActivity.titles.get(i), diyTourActivity.getString(2131953024))) {
            // This branch logs no analytics event. Sync off shows setup, and sync on shows done.
            if (!zohoUser.isSyncEnabled()) {
                HeaderBinding headerBinding5 = diyTourActivity.binding;
                if (headerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) headerBinding5.actionA).setText(2131952398);
                diyTourActivity.showSetupAction(zohoUser);
            } else {
                HeaderBinding headerBinding6 = diyTourActivity.binding;
                if (headerBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) headerBinding6.actionA).setText(2131951787);
                DiyTourActivity.showDoneAction(diyTourActivity);
            }
            String string3 = diyTourActivity.getString(2131953024);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            diyTourActivity.currentTitle = string3;
            SummaryFragment summaryFragment = (SummaryFragment) diyTourPagerAdapter.getItem(i);
            return;
        }
        // This is the last match attempt. A title equal to none of the four strings leaves the
        // button label, action and currentTitle as they were.
        if (Intrinsics.areEqual((String) diyTourActivity.titles.get(i), diyTourActivity.getString(2131952622))) {
            try {
                CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                AnalyticsEventLogger.logEvent("TAPPED_DIY_ADD_ACCOUNT-DIY", null);
                AnalyticsLogger analyticsLogger5 = AnalyticsLogger.shared;
                analyticsLogger5.logEventProtocol("TAPPED_DIY_ADD_ACCOUNT-DIY");
            } catch (Exception e3) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.record(e3, null);
                AnalyticsLogger analyticsLogger6 = AnalyticsLogger.shared;
                e3.printStackTrace();
                AnalyticsLogger.sendEvent$default(analyticsLogger6, null, null, "kotlin.Unit", e3.getMessage(), 3);
            }
            LannoVoDbHelper lannoVoDbHelper2 = LannoVoDbHelper.INSTANCE;
            // Exactly one stored user shows setup. Zero users, or two or more, take the else
            // branch; for example, a size of 2 shows done.
            if (LannoVoDbHelper.getAllZohoUsersSorted().size() == 1) {
                HeaderBinding headerBinding7 = diyTourActivity.binding;
                if (headerBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) headerBinding7.actionA).setText(2131952195);
                diyTourActivity.showSetupAction(zohoUser);
            } else {
                HeaderBinding headerBinding8 = diyTourActivity.binding;
                if (headerBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) headerBinding8.actionA).setText(2131951670);
                DiyTourActivity.showDoneAction(diyTourActivity);
            }
            String string4 = diyTourActivity.getString(2131952622);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            diyTourActivity.currentTitle = string4;
            ProfileFragment profileFragment = (ProfileFragment) diyTourPagerAdapter.getItem(i);
        }
    }
}
