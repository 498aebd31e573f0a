/*
 * Routes clicks from controls on a TpaFragment to fragment actions, choosing the behaviour by the
 * integer action code fixed at construction. Several branches first record an analytics event
 * inside a try/catch, so a logging failure is reported and printed but never stops the navigation
 * that follows. Codes 3 and 4 check the current user first and show a toast instead of acting when
 * secondary setup is done, while codes 5, 9 and the default branch perform the same add or
 * transfer actions with no such check. Code 0 builds and shows an import dialog whose buttons hand
 * off to ImportOptionClickListener.
 */
package app.tpa;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.style.BulletSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AccountSessionHelper;
import app.account.TaggedAdapter;
import app.auth2.DialogDismissListener;
import app.core.DialogController;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; any value outside 0 to 9 falls to the default branch,
     * which opens the transfer page.
     */
    public final int $action;
    /**
     * Fragment whose methods the branches call; case 0 also needs it attached, because
     * requireContext and getString are used to build the dialog.
     */
    public final TpaFragment this$0;

    public ActionClickListener2(TpaFragment tpaFragment, int action) {
        this.$action = action;
        this.this$0 = tpaFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            // Logs the import click, then builds a dialog from a layout resource and fills it in
            // place; the dialog is a local, so the listeners below are handed the dialog instance
            // directly.
            case 0: {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("GOOGLE_IMPORT_CLICKED-AUTHENTICATION", null);
                    AnalyticsLogger.INSTANCE.logEvent("GOOGLE_IMPORT_CLICKED-AUTHENTICATION");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                Dialog dialog = new Dialog(this.this$0.requireContext(), 2132017496);
                dialog.setContentView(2131559226);
                String string = this.this$0.getString(2131952447);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Each string gets one BulletSpan with a 20 pixel gap covering its full length, so
                // the whole text renders as a single bulleted paragraph.
                SpannableString spannableString = new SpannableString(string);
                spannableString.setSpan(new BulletSpan(20), 0, string.length(), 33);
                ((TextView) dialog.findViewById(2131363617)).setText(spannableString);
                String string2 = this.this$0.getString(2131952448);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                SpannableString spannableString2 = new SpannableString(string2);
                spannableString2.setSpan(new BulletSpan(20), 0, string2.length(), 33);
                ((TextView) dialog.findViewById(2131363618)).setText(spannableString2);
                // The two option buttons are null-checked and skipped if absent from the layout,
                // while the two TextViews above and the close ImageButton are dereferenced
                // directly and would throw if missing.
                View view1 = (MaterialButton) dialog.findViewById(2131363326);
                if (view1 != null) {
                    // The option index, 0 here and 1 below, is the only difference between the two
                    // button listeners.
                    view1.setOnClickListener(new ImportOptionClickListener(this.this$0, dialog, 0));
                }
                View view2 = (MaterialButton) dialog.findViewById(2131363333);
                if (view2 != null) {
                    view2.setOnClickListener(new ImportOptionClickListener(this.this$0, dialog, 1));
                }
                ((ImageButton) dialog.findViewById(2131362245)).setOnClickListener(new DialogDismissListener(dialog, 5));
                dialog.show();
                break;
            }
            case 1:
                this.this$0.showConfirmDialog();
                break;
            case 2:
                // The TaggedAdapter wraps this fragment and is passed together with the host
                // activity to showSimpleDialog.
                new DialogController((char) 0, 26).showSimpleDialog(this.this$0.getActivity(), new TaggedAdapter(this.this$0, 6));
                break;
            case 3: {
                // A null current user is treated like one without secondary setup, so the
                // add-account path runs; only a user whose isSecondarySetupDone is true gets the
                // toast instead.
                ZohoUser appUser = AccountSessionHelper.getCurrentUser();
                if (appUser != null && appUser.isSecondarySetupDone()) {
                    ViewUtilsKt.showToastFromResource(this.this$0, 2131952278);
                } else {
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("ADD_NEW_CLICKED-V3_TPA_PAGE", null);
                        AnalyticsLogger.INSTANCE.logEvent("ADD_NEW_CLICKED-V3_TPA_PAGE");
                    } catch (Exception e) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e, null);
                        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                        e.printStackTrace();
                        AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                    }
                    // Runs after the analytics try/catch whether or not the logging failed.
                    TpaFragment.openAddAccount(this.this$0, 6);
                }
                break;
            }
            case 4: {
                // Mirrors case 3 but leads to openTransferPage; both branches end with break, so
                // control never falls into case 5.
                ZohoUser appUser = AccountSessionHelper.getCurrentUser();
                if (appUser != null && appUser.isSecondarySetupDone()) {
                    ViewUtilsKt.showToastFromResource(this.this$0, 2131952278);
                    break;
                } else {
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("IMPORT_TAB_CLICKED-V3_TPA_PAGE", null);
                        AnalyticsLogger.INSTANCE.logEvent("IMPORT_TAB_CLICKED-V3_TPA_PAGE");
                    } catch (Exception e2) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e2, null);
                        AnalyticsLogger analyticsLogger2 = AnalyticsLogger.INSTANCE;
                        e2.printStackTrace();
                        AnalyticsLogger.sendEvent$default(analyticsLogger2, null, null, "kotlin.Unit", e2.getMessage(), 3);
                    }
                    this.this$0.openTransferPage();
                    break;
                }
            }
            // Identical to case 9 apart from nothing but placement; neither checks the current
            // user before opening the add-account flow.
            case 5:
                try {
                    AnalyticsEventLogger.trackEventAndGroup("ADD_TOTP_SCANQR_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.INSTANCE.logEvent("ADD_TOTP_SCANQR_CLICKED-V3_TPA_PAGE");
                } catch (Exception e3) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e3, null);
                    AnalyticsLogger analyticsLogger3 = AnalyticsLogger.INSTANCE;
                    e3.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger3, null, null, "kotlin.Unit", e3.getMessage(), 3);
                }
                TpaFragment.openAddAccount(this.this$0, 6);
                break;
            case 6:
                this.this$0.syncAuthenticators();
                break;
            case 7:
                // The clicked view is the anchor for the menu, so a null view fails here with an
                // exception rather than inside showMoreMenu.
                Intrinsics.checkNotNull(view);
                this.this$0.showMoreMenu(view);
                break;
            case 8:
                this.this$0.openSearchPage();
                break;
            case 9:
                try {
                    AnalyticsEventLogger.trackEventAndGroup("ADD_NEW_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.INSTANCE.logEvent("ADD_NEW_CLICKED-V3_TPA_PAGE");
                } catch (Exception e4) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e4, null);
                    AnalyticsLogger analyticsLogger4 = AnalyticsLogger.INSTANCE;
                    e4.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger4, null, null, "kotlin.Unit", e4.getMessage(), 3);
                }
                TpaFragment.openAddAccount(this.this$0, 6);
                break;
            // Catch-all for any other code, including negatives and values above 9: same event and
            // transfer page as case 4 but without the secondary-setup check.
            default:
                try {
                    AnalyticsEventLogger.trackEventAndGroup("IMPORT_TAB_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.INSTANCE.logEvent("IMPORT_TAB_CLICKED-V3_TPA_PAGE");
                } catch (Exception e5) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e5, null);
                    AnalyticsLogger analyticsLogger5 = AnalyticsLogger.INSTANCE;
                    e5.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger5, null, null, "kotlin.Unit", e5.getMessage(), 3);
                }
                this.this$0.openTransferPage();
                break;
        }
    }
}
