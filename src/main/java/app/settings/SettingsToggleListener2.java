package app.settings;

import android.widget.CompoundButton;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.analytics.AnalyticsEventLogger;
import app.core.DialogController;
import app.databinding.ToggleSectionBinding;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.settings.WearOsSettingsActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class SettingsToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ZohoUser holder;
    public final WearSyncViewModel syncViewModel;
    public final WearOsSettingsActivity viewModel;

    public SettingsToggleListener2(WearSyncViewModel wearSyncViewModel, ZohoUser zohoUser, WearOsSettingsActivity wearOsSettingsActivity) {
        this.kind = 1;
        this.syncViewModel = wearSyncViewModel;
        this.holder = zohoUser;
        this.viewModel = wearOsSettingsActivity;
    }

    public SettingsToggleListener2(ZohoUser zohoUser, WearSyncViewModel wearSyncViewModel, WearOsSettingsActivity wearOsSettingsActivity) {
        this.kind = 0;
        this.holder = zohoUser;
        this.syncViewModel = wearSyncViewModel;
        this.viewModel = wearOsSettingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ZohoUser zohoUser = this.holder;
        WearSyncViewModel wearSyncViewModel = this.syncViewModel;
        switch (this.kind) {
            case 0:
                int i = WearOsSettingsActivity.defaultValue;
                if (isChecked) {
                    if (zohoUser != null) {
                        try {
                            AnalyticsEventLogger.trackEventAndGroup("SYNC_AUTHENTICATORS_ENABLED-WEAR_OS", null);
                            AnalyticsLogger.shared.logEventProtocol("SYNC_AUTHENTICATORS_ENABLED-WEAR_OS");
                        } catch (Exception e) {
                            ZennonixNonFatals.INSTANCE.getClass();
                            ZennonixNonFatals.a(e, null);
                            AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                            e.printStackTrace();
                            AnalyticsLogger.logError(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                        }
                    } else {
                        try {
                            AnalyticsEventLogger.trackEventAndGroup("WEAR_OS_SYNC_AUTHENTICATORS_ENABLED-GUEST_USER", null);
                            AnalyticsLogger.shared.logEventProtocol("WEAR_OS_SYNC_AUTHENTICATORS_ENABLED-GUEST_USER");
                        } catch (Exception e2) {
                            ZennonixNonFatals.INSTANCE.getClass();
                            ZennonixNonFatals.a(e2, null);
                            AnalyticsLogger analyticsLogger2 = AnalyticsLogger.shared;
                            e2.printStackTrace();
                            AnalyticsLogger.logError(analyticsLogger2, null, null, "kotlin.Unit", e2.getMessage(), 3);
                        }
                    }
                    String zuid = zohoUser != null ? zohoUser.getZuid() : null;
                    if (zuid == null) {
                        zuid = "";
                    }
                    Ee.E_2.z(ViewModelKt.getViewModelScope(wearSyncViewModel), kotlinx.coroutines.Dispatchers.getIO(), null, new SaveCredentialCoroutine(wearSyncViewModel, zuid, null), 2);
                    return;
                }
                if (zohoUser != null) {
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("SYNC_AUTHENTICATORS_DISABLED-WEAR_OS", null);
                        AnalyticsLogger.shared.logEventProtocol("SYNC_AUTHENTICATORS_DISABLED-WEAR_OS");
                    } catch (Exception e3) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e3, null);
                        AnalyticsLogger analyticsLogger3 = AnalyticsLogger.shared;
                        e3.printStackTrace();
                        AnalyticsLogger.logError(analyticsLogger3, null, null, "kotlin.Unit", e3.getMessage(), 3);
                    }
                } else {
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("WEAR_OS_SYNC_AUTHENTICATORS_DISABLED-GUEST_USER", null);
                        AnalyticsLogger.shared.logEventProtocol("WEAR_OS_SYNC_AUTHENTICATORS_DISABLED-GUEST_USER");
                    } catch (Exception e4) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e4, null);
                        AnalyticsLogger analyticsLogger4 = AnalyticsLogger.shared;
                        e4.printStackTrace();
                        AnalyticsLogger.logError(analyticsLogger4, null, null, "kotlin.Unit", e4.getMessage(), 3);
                    }
                }
                Ee.E_2.z(ViewModelKt.getViewModelScope(wearSyncViewModel), kotlinx.coroutines.Dispatchers.getIO(), null, new UpdateCredentialCoroutine(wearSyncViewModel, zohoUser != null ? zohoUser.getZuid() : null, null), 2);
                if (zohoUser != null) {
                    zohoUser.setWearOsTotpEnabled(false);
                }
                WearOsSettingsActivity wearOsSettingsActivity = this.viewModel;
                wearOsSettingsActivity.getBinding().actionButton.setVisibility(8);
                ToggleSectionBinding binding = wearOsSettingsActivity.getBinding();
                String string = wearOsSettingsActivity.getString(R.string.wear_os_watch_sync_subtext_turned_off);
                binding.titleView.setText(string);
                return;
            default:
                int i2 = WearOsSettingsActivity.defaultValue;
                ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
                if (currentUser == null || !currentUser.isRegisteredToken()) {
                    WearOsSettingsActivity activity = this.viewModel;
                    activity.getBinding().primarySwitch.setChecked(false);
                    DialogController dialogController = new DialogController('\u0000', 26);
                    String string2 = activity.getString(R.string.common_user_error_description);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    dialogController.showCustomDialog(activity, null, false, string2, activity.getString(R.string.common_error_message_server_problem), true, null, null, null);
                    return;
                }
                String userZuid = zohoUser.getZuid();
                Intrinsics.checkNotNullParameter(userZuid, "zuid");
                if (isChecked) {
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("MFA_ENABLE_CLICKED-WEAR_OS", null);
                        AnalyticsLogger.shared.logEventProtocol("MFA_ENABLE_CLICKED-WEAR_OS");
                    } catch (Exception e5) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e5, null);
                        AnalyticsLogger analyticsLogger5 = AnalyticsLogger.shared;
                        e5.printStackTrace();
                        AnalyticsLogger.logError(analyticsLogger5, null, null, "kotlin.Unit", e5.getMessage(), 3);
                    }
                    Ee.E_2.z(ViewModelKt.getViewModelScope(wearSyncViewModel), kotlinx.coroutines.Dispatchers.getIO(), null, SuspendContinuation3Kt.runFindWearNode(wearSyncViewModel), 2);
                    return;
                }
                try {
                    AnalyticsEventLogger.trackEventAndGroup("MFA_DISABLE_CLICKED-WEAR_OS", null);
                    AnalyticsLogger.shared.logEventProtocol("MFA_DISABLE_CLICKED-WEAR_OS");
                } catch (Exception e6) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e6, null);
                    AnalyticsLogger analyticsLogger6 = AnalyticsLogger.shared;
                    e6.printStackTrace();
                    AnalyticsLogger.logError(analyticsLogger6, null, null, "kotlin.Unit", e6.getMessage(), 3);
                }
                LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
                LannoVoDbHelper.setUserVaultEnabled(userZuid, false);
                return;
        }
    }
}
