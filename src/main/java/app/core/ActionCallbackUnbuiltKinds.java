package app.core;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.callbacks2.ForwardingLambda;
import app.callbacks3.MultiCaseLambda;
import app.databinding.PreferencesBinding;
import app.dialogs.AutoDismissDialogFragment;
import app.dispatch.SwitchLambda;
import app.dispatch.TaggedLambda;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;
import app.settings.SecuritySettingsFragment;
import app.setup.RecoveryUriTask;
import app.secretview.SecretViewKt;
import app.vault.BooleanResultHandler;
import app.vault.ErrorHandler;
import errors.VaultError;
import app.vault.fields.PasswordFieldViewHolder;
import app.vault.ui2.ComposeHostFragment;
import app.vault.ui2.FragmentShowListener;
import vault.ui.VaultPasswordListFragment;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.VaultSettingsActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;
import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The activity-result default of ActionCallback.a, which no code in the app builds: the vault sign-up result of a
 * ComposeHostFragment whose view model holds a pending request. The ComposeHostFragment in the commit registers its own
 * result callback and has no such view model, so nothing hands this type a ComposeHostFragment. It stays out of the
 * build (README).
 */
final class ActionCallbackUnbuiltKinds {
    Object target;

    Object invoke(int kind) {
        Object obj = null;
        Object obj3 = this.target;
        switch (kind) {
            default: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Any non-zero code shows the loader, including custom codes beyond RESULT_OK.
                if (activityResult.getResultCode() != 0) {
                    AutoDismissDialogFragment loaderDialog = new AutoDismissDialogFragment();
                    ComposeHostFragment composeHostFragment = (ComposeHostFragment) obj3;
                    FragmentManager parentFragmentManager = composeHostFragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                    loaderDialog.show(parentFragmentManager, "loader");
                    // Type 24 falls into onError's default branch, which dismisses this loader
                    // dialog.
                    composeHostFragment.getViewModel().pendingRequest.addListener(new FragmentShowListener(loaderDialog, composeHostFragment), new ActionCallback(loaderDialog, 24));
                }
                return;
            }
        }
        return null;
    }
}
