/*
 * Reports a TPA settings request result back to TPASettingsActivity, with the mode choosing which
 * request it serves. A failure puts the switch in the binding's second view back, unchecked for
 * mode 0 and checked for any other mode. Success shows a confirmation toast only for mode 0.
 */
package app.settings;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import app.callbacks2.ResponseCallback;
import app.databinding.MultiLayoutBinding;
import app.notification.ViewUtilsKt;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.settings.TPASettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TpaSettingsCallback implements ResponseCallback {
    public final int mode;
    public final TPASettingsActivity activity;

    public TpaSettingsCallback(TPASettingsActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }


    @Override
    public final void onFailure(String message) {
        switch (mode) {
            case 0:
                TPASettingsActivity activity = this.activity;
                Context applicationContext = activity.getApplicationContext();
                // The toast uses the application context and shows the failure message before the
                // switch is reset.
                ViewUtilsKt.showToastIfNotBlank(applicationContext, message);
                MultiLayoutBinding binding = activity.binding;
                // binding is a lateinit property; if it is unset this throws
                // UninitializedPropertyAccessException, after the toast has already been shown.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwitchCompat) binding.secondView).setChecked(false);
                break;
            default:
                MultiLayoutBinding binding1 = this.activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwitchCompat) binding1.secondView).setChecked(true);
                break;
        }
    }

    @Override
    public final void onSuccess() {
        // The activity itself serves as the Context for the localized string lookup.
        Context activity = this.activity;
        switch (mode) {
            case 0:
                Context applicationContext = activity.getApplicationContext();
                String string = activity.getString(R.string.tpa_settings_label_tpa_success);
                ViewUtilsKt.showToastIfNotBlank(applicationContext, string);
                break;
            // Other modes ignore success; the switch already shows the state the user chose.
            default:
                break;
        }
    }
}
