/*
 * Handles two kinds of result bundle for TpaFragment, picked by mode; each takes a string key,
 * which only gets a null check, and the bundle itself. Mode 0 acts on a search result: it reads
 * the chosen secret and either opens it for editing at its place in the authenticator list or
 * shows a two-choice dialog handled by MultiTaskHandler. The other mode acts on a transfer result:
 * known import actions start the matching import flow, and anything else updates onboarding
 * preferences, refreshes the list and syncs.
 */
package app.tpa;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.core.DialogController;
import app.migration.BundleCompat;
import app.secret.TpaSecretHelper;
import app.settings.SettingsListAdapter;
import auth.signin.DeviceUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class TpaResultHandler implements Function2 {

    /**
     * 0 for search results; any other value for transfer results.
     */
    public final int mode;
    public final TpaFragment host;

    public TpaResultHandler(TpaFragment tpaFragment, int i2) {
        this.mode = i2;
        this.host = tpaFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                Bundle bundle = (Bundle) obj2;
                Intrinsics.checkNotNullParameter(bundle, "result");
                // getInt returns 0 when the key is missing, so a bundle without search_action does
                // nothing; only 1 and 2 are acted on.
                int i2 = bundle.getInt("search_action");
                TpaFragment tpaFragment = this.host;
                if (i2 == 1) {
                    // Above API 33 the secret is read through BundleCompat, otherwise with the
                    // older single-argument getParcelable under tpaSecret; a missing secret ends
                    // the call.
                    TPASecrets tPASecrets = Build.VERSION.SDK_INT > 33 ? (TPASecrets) BundleCompat.getTpaSecretValue(bundle) : (TPASecrets) bundle.getParcelable("tpaSecret");
                    if (tPASecrets == null) {
                        return Unit.INSTANCE;
                    }
                    try {
                        // Analytics failures are reported and swallowed, so the edit still opens.
                        AnalyticsEventLogger.trackEventAndGroup("EDIT_TOTP_CLICKED-V3_TPA_PAGE", null);
                        AnalyticsLogger.shared.logEventProtocol("EDIT_TOTP_CLICKED-V3_TPA_PAGE");
                    } catch (Exception e6) {
                        ZennonixNonFatals.a(e6, null);
                        AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                        e6.printStackTrace();
                        AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e6.getMessage(), 3);
                    }
                    SettingsListAdapter settingsListAdapter = tpaFragment.authenticatorListAdapter;
                    if (settingsListAdapter != null) {
                        // Position of the secret's group in the adapter
                        Iterator it = ((ArrayList) settingsListAdapter.getTarget()).iterator();
                        // Linear scan for the group whose id equals the secret's group id; i3 ends
                        // as that group's index, or -1.
                        int i3 = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                i3 = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((TPAGroupWithSecrets) it.next()).group.getGroupId(), tPASecrets.getGroupId())) {
                                break;
                            }
                            i3++;
                        }
                        // The adapter is read again; as a lateinit property, an unset adapter
                        // throws rather than returning null.
                        SettingsListAdapter settingsListAdapter2 = tpaFragment.authenticatorListAdapter;
                        if (settingsListAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("authenticatorListAdapter");
                            throw null;
                        }
                        // If the secret's group is no longer in the list, the edit is dropped
                        // silently.
                        if (i3 == -1) {
                            return Unit.INSTANCE;
                        }
                        // Position of the secret inside that group
                        List<TPASecrets> list = ((TPAGroupWithSecrets) ((ArrayList) settingsListAdapter2.getTarget()).get(i3)).secrets;
                        Iterator<TPASecrets> it2 = list.iterator();
                        // A second scan, by app id, within that group. Example: with groups [A, B,
                        // C] and the secret in B, i3 = 1; with B's secrets [x, y] and a match on
                        // y, i10 = 1, so openEditSecret gets (secret, 1, 1, true). Unlike the
                        // group lookup, an i10 of -1 is passed on unchanged.
                        int i10 = 0;
                        while (true) {
                            if (!it2.hasNext()) {
                                i10 = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(it2.next().getAppId(), tPASecrets.getAppId())) {
                                break;
                            }
                            i10++;
                        }
                        tpaFragment.openEditSecret(tPASecrets, i10, i3, true);
                        return Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("authenticatorListAdapter");
                        throw null;
                    }
                } else {
                    // Any action other than 1 and 2 ends here.
                    if (bundle.getInt("search_action") != 2) {
                        return Unit.INSTANCE;
                    }
                    TPASecrets tPASecrets2 = Build.VERSION.SDK_INT > 33 ? (TPASecrets) BundleCompat.getTpaSecretValue(bundle) : (TPASecrets) bundle.getParcelable("tpaSecret");
                    if (tPASecrets2 == null) {
                        return Unit.INSTANCE;
                    }
                    DialogController dialogController = new DialogController('\0', 26);
                    androidx.fragment.app.FragmentActivity activity = tpaFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    String string = tpaFragment.getString(2131951749);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Builds the same dialog as SecretActionClickListener's second branch, but the
                    // choice goes to MultiTaskHandler with mode 0 and this secret.
                    String format = String.format(string, Arrays.copyOf(new Object[]{tPASecrets2.getAppName()}, 1));
                    String string2 = tpaFragment.getString(2131952661);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = tpaFragment.getString(2131952668);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = tpaFragment.getString(2131952098);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    String string5 = tpaFragment.getString(2131951873);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    dialogController.showTwoChoiceDialog(activity, format, string2, string3, string4, string5, new MultiTaskHandler(0, tpaFragment, tPASecrets2));
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                Bundle bundle2 = (Bundle) obj2;
                Intrinsics.checkNotNullParameter(bundle2, "result");
                // A null or unknown action skips the import switch and goes straight to the
                // preference, refresh and sync steps below.
                String string6 = bundle2.getString("transfer_activity_action");
                TpaFragment tpaFragment2 = this.host;
                if (string6 != null) {
                    // Matching on hashCode narrows to a case first, then equals confirms the exact
                    // string, since different strings can share a hash.
                    switch (string6.hashCode()) {
                        case -687197114:
                            if (string6.equals("google_auth_import_from_gallery")) {
                                // Each import action returns right after starting its flow, so
                                // none of them refresh or sync the list; two of the actions share
                                // argument 7.
                                TpaFragment.startImportFlow(tpaFragment2, 1);
                                return Unit.INSTANCE;
                            }
                            break;
                        case 295015702:
                            if (string6.equals("google_auth_import")) {
                                TpaFragment.startImportFlow(tpaFragment2, 7);
                                return Unit.INSTANCE;
                            }
                            break;
                        case 1108597750:
                            if (string6.equals("lannovo_import")) {
                                TpaFragment.startImportFlow(tpaFragment2, 7);
                                return Unit.INSTANCE;
                            }
                            break;
                    }
                }
                // Tablets in the no-login flow only get the boarding flag set.
                if (DeviceUtils.isTablet(tpaFragment2.getActivity()) && PrefsHelper.getPrefs(TpaSecretHelper.getAppContext()).getBoolean("is_without_login_flow", false)) {
                    Context requireContext = tpaFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    PrefsHelper.putBoolean(PrefsHelper.getPrefs(requireContext), "tablet_2fa_boarding_shown", Boolean.TRUE);
                }
                // Non-tablets in the guest flow get both the boarding flag and the sync banner
                // flag set. The flags are read from the app context's preferences but written
                // through the fragment's context.
                if (!DeviceUtils.isTablet(tpaFragment2.getActivity()) && PrefsHelper.getPrefs(TpaSecretHelper.getAppContext()).getBoolean("is_guest_login_flow", false)) {
                    Context requireContext2 = tpaFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    PrefsHelper.putBoolean(PrefsHelper.getPrefs(requireContext2), "tablet_2fa_boarding_shown", Boolean.TRUE);
                    Context requireContext3 = tpaFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                    PrefsHelper.putBoolean(PrefsHelper.getPrefs(requireContext3), "tablet_2fa_sync_banner_shown", Boolean.TRUE);
                }
                // Every non-import result ends with a list refresh and then a sync, in that order.
                tpaFragment2.refreshAuthenticatorList(false, true);
                tpaFragment2.syncAuthenticators();
                return Unit.INSTANCE;
        }
    }
}
