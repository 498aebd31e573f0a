/*
 * Responds to choices in the feedback screen's account spinner. The listener only warns about
 * picking the anonymous entry once a first selection has gone by. Choosing the last entry opens
 * the system account chooser when Google accounts are enabled. Any other choice is stored in the
 * view model as the selected index.
 */
package app.feedback;

import android.accounts.AccountManager;
import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

import zennonix.feedback.AppShareHelper;

import com.zoho.zennonix.feedback.ui.ZennonixFeedbackViewModel;
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final IZAFeedbackActivity activity;
    /**
     * Starts false, so the first onItemSelected call, such as the one a spinner sends when it
     * first sets its selection, never shows the anonymous alert.
     */
    public boolean userSelected = false;

    public SpinnerItemSelectedListener(IZAFeedbackActivity iZAFeedbackActivity) {
        this.activity = iZAFeedbackActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        IZAFeedbackActivity iZAFeedbackActivity = this.activity;
        // All four must hold: index 0, a selection already seen, and the "anonymousAlertPopup"
        // preference, which counts as true when unset.
        if (i == 0 && this.userSelected && AppShareHelper.preferenceStore.getPreferences().getBoolean("anonymousAlertPopup", true)) {
            ZennonixFeedbackViewModel zennonixFeedbackViewModel = iZAFeedbackActivity.viewModel;
            if (zennonixFeedbackViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The alert also needs the localized anonymous label to be one of the view model's
            // account entries.
            if (zennonixFeedbackViewModel.accounts.contains(iZAFeedbackActivity.getString(R.string.zennonix_anonymous))) {
                iZAFeedbackActivity.showAnonymousAlert();
            }
        }
        // Set after the check, so only later selections can trigger the alert.
        this.userSelected = true;
        ZennonixFeedbackViewModel zennonixFeedbackViewModel2 = iZAFeedbackActivity.viewModel;
        if (zennonixFeedbackViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (i == zennonixFeedbackViewModel2.accounts.size() - 1 && AppShareHelper.googleAccountsEnabled) {
            // Limits the chooser to "com.google" accounts; the pick returns to the activity under
            // request code 502.
            iZAFeedbackActivity.startActivityForResult(AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null), 502);
        } else {
            ZennonixFeedbackViewModel zennonixFeedbackViewModel3 = iZAFeedbackActivity.viewModel;
            if (zennonixFeedbackViewModel3 != null) {
                zennonixFeedbackViewModel3.setSelectedIndex(i);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
