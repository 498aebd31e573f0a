/*
 * No-argument callback for a ComposeHostFragment whose action code picks the work. Action 0 logs
 * that the sign-up page opened and starts VaultSignUpActivity through the fragment's result
 * launcher. Any other value removes the fragment. Each call returns Unit.
 */
package app.vault.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import androidx.activity.result.ActivityResultLauncher;

public final class VaultSignUpLauncher implements Function0 {
    public final int action;
    public final ComposeHostFragment fragment;

    public VaultSignUpLauncher(ComposeHostFragment composeHostFragment, int i) {
        this.action = i;
        this.fragment = composeHostFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                ComposeHostFragment composeHostFragment = this.fragment;
                boolean z = false;
                // Nothing happens while the fragment is not added, since requireContext would
                // throw on a detached fragment.
                if (composeHostFragment.isAdded()) {
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("OPENED_SIGNUP_PAGE-VAULT_LANNOVO", null);
                        AnalyticsLogger.INSTANCE.logEventProtocol("OPENED_SIGNUP_PAGE-VAULT_LANNOVO");
                    } catch (Exception e1) {
                        // An analytics failure is reported as a non-fatal and printed, and the
                        // launch still goes ahead.
                        ZennonixNonFatals.a(e1, null);
                        AnalyticsLogger shared = AnalyticsLogger.INSTANCE;
                        e1.printStackTrace();
                        AnalyticsLogger.sendEvent$default(shared, null, null, "kotlin.Unit", e1.getMessage(), 3);
                    }
                    new VaultSignUpActivity();
                    Context context = composeHostFragment.requireContext();
                    BaseBundle arguments = composeHostFragment.getArguments();
                    // Without arguments isVaultPassOnly is false; otherwise the fragment's flag is
                    // copied into the intent, while VaultPersonalAcc is always true.
                    if (arguments != null) {
                        z = arguments.getBoolean("isVaultPassOnly");
                    }
                    Intent intent = new Intent(context, VaultSignUpActivity.class);
                    intent.putExtra("isVaultPassOnly", z);
                    intent.putExtra("VaultPersonalAcc", true);
                    // Launching through the ActivityResultLauncher delivers the activity's result
                    // to the callback registered with that launcher.
                    ActivityResultLauncher launcher = composeHostFragment.startVaultSignUpActivity;
                    launcher.launch(intent);
                }
                return unit;
            default:
                // Every action other than 0 lands here.
                this.fragment.removeThisFragment();
                return unit;
        }
    }
}
