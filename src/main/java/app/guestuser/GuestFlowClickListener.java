/*
 * One click listener shared by several controls of the guest-user flow activity, with actionId
 * choosing what a click does. Ids 0 to 2 delegate to the activity's authenticator fragment (add
 * new, more menu, back). Id 3 switches to the home tab. Id 4 starts an account session request
 * that reports to a GuestFlowCallback. Any other id switches to settings. The listener reads and
 * writes the activity's fields (selectedTab, settingsTabView, selectedTextView) directly, so tab
 * state is kept on the activity, not here.
 */
package app.guestuser;


import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.databinding.HeaderBinding;
import app.tpa.TpaFragment;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import kotlin.jvm.internal.Intrinsics;

public final class GuestFlowClickListener implements View.OnClickListener {
    public final int actionId;
    public final GuestUserFlowActivity activity;

    public GuestFlowClickListener(GuestUserFlowActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        GuestUserFlowActivity activity = this.activity;
        switch (this.actionId) {
            case 0: {
                try {
                    // Analytics errors are caught, reported as non-fatal and logged, so the
                    // add-new action below still runs.
                    AnalyticsEventLogger.trackEvent("ADD_NEW_ICON_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.INSTANCE.logEvent("ADD_NEW_ICON_CLICKED-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.logErrorDefault(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                TpaFragment fragment = activity.authenticatorFragment;
                if (fragment == null) {
                    // Fires when the activity's authenticatorFragment has not been assigned yet;
                    // the call itself throws, so the throw null after it is not reached.
                    Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragment");
                    throw null;
                }
                TpaFragment.handleAddNewDefault(fragment, 6);
                return;
            }
            case 1: {
                TpaFragment fragment = activity.authenticatorFragment;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragment");
                    throw null;
                }
                // The clicked view is handed to showMoreMenu and must be non-null here.
                Intrinsics.checkNotNull(it);
                fragment.showMoreMenu(it);
                return;
            }
            case 2: {
                TpaFragment fragment = activity.authenticatorFragment;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragment");
                    throw null;
                }
                fragment.handleBackPress();
                return;
            }
            case 3: {
                // selectedTab is set before refreshToolbar and the tab callback run.
                activity.selectedTab = 0;
                activity.refreshToolbar();
                activity.onHomeTabSelected();
                return;
            }
            case 4: {
                AccountSessionHelper helper = new AccountSessionHelper();
                // Callback id 1 makes a successful request refresh the toolbar before the
                // activity's success handler runs.
                AccountSessionHelper.requestWithCallback(helper, activity, new GuestFlowCallback(activity, 1), null, null, 60);
                return;
            }
            default: {
                activity.selectedTab = 2;
                Window window = activity.getWindow();
                // Clearing FLAG_SECURE lets the settings screen be captured in screenshots and
                // recordings; getWindow is null-checked first.
                if (window != null) {
                    // FLAG_SECURE
                    window.clearFlags(8192);
                }
                // The new SettingsFragment is tagged with its simple class name.
                activity.replaceFragment(new SettingsFragment(), SettingsFragment.class.getSimpleName());
                activity.refreshToolbar();
                activity.onSettingsTabSelected();
                HeaderBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The settings tab view becomes both settingsTabView and selectedTextView, and the
                // animation below acts on it.
                TextView textView = activity.settingsTabView = (TextView) binding.settingsTab;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activity.selectedTextView = textView;
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                TextView selectedTextView = activity.selectedTextView;
                if (selectedTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedTextView");
                    throw null;
                }
                // Runs the activity's tab-switch animation on the settings tab with the
                // application context.
                activity.animateTabSwitch(applicationContext, 2131231525, selectedTextView, 2131101019);
                return;
            }
        }
    }
}
