/*
 * Handles three onboarding buttons, picked by mode: skip, add a secret, and import secrets. Every
 * branch first records its analytics event; failures are reported as non-fatals and never stop the
 * click. Skip marks the onboarding as shown in preferences and removes the OptionsFragment from
 * its parent's fragment manager. The other two reach the TpaFragment through the fragment's
 * binding and either start the import flow or open the transfer page.
 */
package app.tpa;

import android.content.Context;
import android.view.View;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.account.AccountActionHandler;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingClickListener implements View.OnClickListener {

    /**
     * 0 is skip, 1 is add secret, and any other value is import; the constructor takes it after
     * the fragment.
     */
    public final int mode;
    public final OptionsFragment fragment;

    public OnboardingClickListener(OptionsFragment optionsFragment, int i2) {
        this.mode = i2;
        this.fragment = optionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OptionsFragment optionsFragment = this.fragment;
        switch (this.mode) {
            case 0:
                try {
                    AnalyticsEventLogger.trackEventAndGroup("TPA_ONBOARDING_SKIP_CLICKED-GUEST_USER", null);
                    AnalyticsLogger.shared.logEventProtocol("TPA_ONBOARDING_SKIP_CLICKED-GUEST_USER");
                } catch (Exception e6) {
                    ZennonixNonFatals.a(e6, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e6.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e6.getMessage(), 3);
                }
                Context requireContext = optionsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The flag is set before removal so the onboarding counts as seen;
                // TpaResultHandler sets the same flag after a transfer result in guest and
                // no-login flows.
                PrefsHelper.putBoolean(PrefsHelper.getPrefs(requireContext), "tablet_2fa_boarding_shown", Boolean.TRUE);
                // Remove this fragment from its parent's back stack
                androidx.fragment.app.FragmentManager parentFragmentManager = optionsFragment.getParentFragmentManager();
                // Removal is committed on a new transaction in the parent fragment
                // manager.
                androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                transaction.remove(optionsFragment);
                // commit() schedules the removal asynchronously, so the fragment may still be
                // attached when onClick returns.
                transaction.commit();
                return;
            case 1:
                try {
                    AnalyticsEventLogger.trackEventAndGroup("TPA_ONBOARDING_ADD_SECRET_CLICKED-GUEST_USER", null);
                    AnalyticsLogger.shared.logEventProtocol("TPA_ONBOARDING_ADD_SECRET_CLICKED-GUEST_USER");
                } catch (Exception e7) {
                    ZennonixNonFatals.a(e7, null);
                    AnalyticsLogger analyticsLogger2 = AnalyticsLogger.shared;
                    e7.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger2, null, null, "kotlin.Unit", e7.getMessage(), 3);
                }
                // When binding is null, nothing happens after logging. Otherwise its target must
                // be a TpaFragment or the cast throws ClassCastException; 6 is passed to
                // startImportFlow as given.
                AccountActionHandler accountActionHandler = optionsFragment.binding;
                if (accountActionHandler != null) {
                    TpaFragment.startImportFlow((TpaFragment) accountActionHandler.target, 6);
                    return;
                }
                return;
            default:
                try {
                    AnalyticsEventLogger.trackEventAndGroup("TPA_ONBOARDING_IMPORT_SECRET_CLICKED-GUEST_USER", null);
                    AnalyticsLogger.shared.logEventProtocol("TPA_ONBOARDING_IMPORT_SECRET_CLICKED-GUEST_USER");
                } catch (Exception e10) {
                    ZennonixNonFatals.a(e10, null);
                    AnalyticsLogger analyticsLogger3 = AnalyticsLogger.shared;
                    e10.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger3, null, null, "kotlin.Unit", e10.getMessage(), 3);
                }
                // Null handling matches the add-secret branch: a null binding leaves only the
                // analytics effect, and the target is cast to TpaFragment before the transfer page
                // opens.
                AccountActionHandler accountActionHandler2 = optionsFragment.binding;
                if (accountActionHandler2 != null) {
                    ((TpaFragment) accountActionHandler2.target).openTransferPage();
                    return;
                }
                return;
        }
    }
}
