package app.oauth;

import app.core.DialogController;


import app.auth.flow.AppShortcuts;
import app.auth.flow.AccountSessionHelper;

import app.databinding.PreferencesBinding;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.widget.Toast;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.common.QRCodeScanningActivity;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.login.MigrationV2Activity;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import app.notification.ViewUtilsKt;

import app.dialogs.AutoDismissDialogFragment;

import app.version.VersionHolder;

import app.callbacks2.ResponseCallback;
import com.zoho.accounts.lannovo.v2.listener.CommonListener;

import app.verification.Action;

import kotlin.coroutines.SafeContinuation;

import java.net.URLEncoder;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallback implements ResponseCallback, CommonListener {
    // The type of target depends on kind; each case of the switches below casts it accordingly.
    public final Object target;
    public final int kind;

    public ActivityCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void reset() {
    }

    @Override
    public void onFailure(String str) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "message");
                AppShortcuts.log("APP MIGRATION => V1 to V3 => MigrationV2Activity => migrateFromV1ToV2  => onFailure => " + str);
                DialogController dialogController = new DialogController('\u0000', 26);
                MigrationV2Activity migrationV2Activity = (MigrationV2Activity) this.target;
                String string = migrationV2Activity.getString(R.string.notify);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = migrationV2Activity.getString(R.string.deauthorise_v1);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = migrationV2Activity.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                dialogController.showConfirmDialog(migrationV2Activity, new VersionHolder(migrationV2Activity, 2), string, str, string2, string3, false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(str, "message");
                Toast.makeText((WalkthroughActivity) this.target, str, 0).show();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(str, "message");
                RecoveryActivity recoveryActivity = (RecoveryActivity) this.target;
                AutoDismissDialogFragment autoDismissDialogFragment = recoveryActivity.loadingDialog;
                if (autoDismissDialogFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
                autoDismissDialogFragment.dismiss();
                Toast.makeText(recoveryActivity.getApplicationContext(), str, 0).show();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(str, "message");
                ZohoAccountSettingPage settingPage = (ZohoAccountSettingPage) this.target;
                settingPage.getLoaderDialog().dismiss();
                ZohoUser user = AccountSessionHelper.getCurrentUser();
                Intrinsics.checkNotNull(user);
                settingPage.userSettings = user;
                ViewUtilsKt.showToastIfNotBlank(settingPage, str);
                PreferencesBinding binding = settingPage.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean restrictSignIn = settingPage.userSettings.isRestrictSignIn;
                binding.notifySwitch.setChecked(restrictSignIn);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(str, "message");
                ResponseCallback responseCallback = (ResponseCallback) this.target;
                if (responseCallback != null) {
                    responseCallback.onFailure(str);
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(str, "message");
                ((SafeContinuation) this.target).resumeWith(str);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(str, "message");
                ((Action) this.target).perform();
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "message");
                QRCodeScanningActivity qRCodeScanningActivity = (QRCodeScanningActivity) this.target;
                Toast.makeText(qRCodeScanningActivity, qRCodeScanningActivity.getString(R.string.app_permission_required), 1).show();
                return;
        }
    }

    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 0:
                AppShortcuts.log("APP MIGRATION => V1 to V3 => MigrationV2Activity => migrateFromV1ToV2 => onSuccess");
                MigrationV2Activity migrationV2Activity = (MigrationV2Activity) this.target;
                AccountManager accountManager = AccountManager.get(migrationV2Activity.getApplicationContext());
                ZohoUser user = AccountSessionHelper.getCurrentUser();
                if (user != null) {
                    Account account = new Account(user.getEmailId(), "com.zoho.accounts.lannovo");
                    accountManager.setAuthToken(account, migrationV2Activity.getPackageName(), null);
                    String string = migrationV2Activity.getString(R.string.client_id_v3);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = "";
                    try {
                        String encode = URLEncoder.encode(string, "UTF-8");
                        Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
                        string = encode;
                    } catch (Exception e) {
                        e.printStackTrace();
                        string = "";
                    }
                    accountManager.setAuthToken(account, "client_id", string);
                    Account account2 = new Account(user.decryptLocation(), "com.zoho.accounts.lannovo.zuid");
                    accountManager.setAuthToken(account2, migrationV2Activity.getPackageName(), null);
                    String string3 = migrationV2Activity.getString(R.string.client_id_v3);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    try {
                        String encode2 = URLEncoder.encode(string3, "UTF-8");
                        Intrinsics.checkNotNullExpressionValue(encode2, "encode(...)");
                        string2 = encode2;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    accountManager.setAuthToken(account2, "client_id", string2);
                    Intent intent = new Intent(migrationV2Activity, LandingPageActivity.class);
                    intent.addFlags(335544320);
                    intent.putExtra("notification", migrationV2Activity.getIntent().getStringExtra("notification"));
                    migrationV2Activity.startActivity(intent);
                    AppShortcuts.log("APP MIGRATION => V1 to V3 => MigrationV2Activity => goToLandingPageActivity");
                    migrationV2Activity.finish();
                    return;
                }
                return;
            case 1:
                return;
            case 2:
                RecoveryActivity recoveryActivity = (RecoveryActivity) this.target;
                AutoDismissDialogFragment autoDismissDialogFragment = recoveryActivity.loadingDialog;
                if (autoDismissDialogFragment != null) {
                    autoDismissDialogFragment.dismiss();
                    recoveryActivity.showPassphraseDialog(true, false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            case 3:
                ZohoAccountSettingPage settingPage = (ZohoAccountSettingPage) this.target;
                settingPage.getLoaderDialog().dismiss();
                ZohoUser user2 = AccountSessionHelper.getCurrentUser();
                Intrinsics.checkNotNull(user2);
                settingPage.userSettings = user2;
                if (user2.isRestrictSignIn()) {
                    String string4 = settingPage.getString(R.string.app_signup_successful);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    ViewUtilsKt.showToastIfNotBlank(settingPage, string4);
                    return;
                }
                String string5 = settingPage.getString(R.string.app_deregister_successful);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                ViewUtilsKt.showToastIfNotBlank(settingPage, string5);
                return;
            case 4:
                ResponseCallback responseCallback = (ResponseCallback) this.target;
                if (responseCallback != null) {
                    responseCallback.onSuccess();
                    return;
                }
                return;
            case 5:
                ((SafeContinuation) this.target).resumeWith(null);
                return;
            case 6:
                ((Action) this.target).perform();
                return;
            default:
                ((QRCodeScanningActivity) this.target).finish();
                return;
        }
    }
}
