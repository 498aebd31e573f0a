/*
 * Fetches the signed-in user's MFA backup codes and stores the outcome on the recovery setup
 * activity. onResultMap receives a header map, adds auth headers, and queues a backup-code request
 * whose reply goes to a new instance of this class. The outcomes write to two activity fields: a
 * success stores the first recovery code in backupCodes, and a failure stores text in redirectUrl.
 * With notifyOnComplete set, each outcome then calls setupBackupCodes so the screen can read those
 * fields.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

import app.auth.flow.AccountSessionHelper;
import app.callbacks2.MapResultListener;
import app.login.AccountsApi;
import app.login.ApiClientFactory;

import com.zoho.accounts.lannovo.v2.model.response.MobileBackupCode;
import account.BackupCodeResponse;

import android.content.Context;

import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MfaRecoveryCallback implements Callback, MapResultListener {
    public final MfaRecoverySetupActivity activity;
    /**
     * When false, every outcome only updates the activity's fields, and no setupBackupCodes call
     * is made.
     */
    public final boolean notifyOnComplete;

    public MfaRecoveryCallback(MfaRecoverySetupActivity mfaRecoverySetupActivity, boolean z) {
        this.activity = mfaRecoverySetupActivity;
        this.notifyOnComplete = z;
    }

    @Override
    public void onResponse(Call call, Response response) {
        BackupCodeResponse backupCodeResponse = (BackupCodeResponse) response.body();
        AccountSessionHelper accountSessionHelper = new AccountSessionHelper();
        MfaRecoverySetupActivity mfaRecoverySetupActivity = this.activity;
        // The helper's boolean decides the branch: true means the body is treated as usable, and
        // false means an error text is stored instead.
        boolean handled = accountSessionHelper.handleResponseWithRelogin(mfaRecoverySetupActivity, "GET", backupCodeResponse, mfaRecoverySetupActivity.getZohoUser().zuid);
        String text = null;
        if (handled) {
            if (backupCodeResponse != null) {
                List backupCodes = backupCodeResponse.getBackupCodes();
                if (backupCodes != null) {
                    // Only the first code in the list is kept; an empty list gives null through
                    // getOrNull instead of throwing.
                    MobileBackupCode backupCode = (MobileBackupCode) CollectionsKt.getOrNull(backupCodes, 0);
                    if (backupCode != null) {
                        text = backupCode.getRecoveryCode();
                    }
                }
            }
            // This can store null when the body, the list or its first entry is missing, replacing
            // any earlier value.
            mfaRecoverySetupActivity.backupCodes = text;
        } else {
            Context applicationContext = mfaRecoverySetupActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            if (backupCodeResponse != null) {
                text = backupCodeResponse.getMessage();
            }
            // A missing or empty server message falls back to a string resource, so redirectUrl
            // never gets an empty string from this path.
            if (text == null || text.length() == 0) {
                text = applicationContext.getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            }
            // The error text goes into the same field that onError fills with a redirect URL.
            mfaRecoverySetupActivity.redirectUrl = text;
        }
        if (this.notifyOnComplete) {
            mfaRecoverySetupActivity.setupBackupCodes();
        }
    }

    @Override
    public void onResultMap(HashMap headers) {
        // One millisecond timestamp is used both for the auth headers and as the nonce parameter,
        // so the two always match within a request.
        String valueOf = String.valueOf(System.currentTimeMillis());
        MfaRecoverySetupActivity mfaRecoverySetupActivity = this.activity;
        AccountSessionHelper.putAuthHeaders(valueOf, headers, mfaRecoverySetupActivity.getZohoUser());
        AccountsApi accountsApi = ApiClientFactory.createDefault(headers).create(AccountsApi.class);
        String deviceToken = mfaRecoverySetupActivity.getZohoUser().encryptedDeviceToken;
        // The new callback carries the same notifyOnComplete flag, so the reply to this request
        // reaches onResponse or onFailure with that same setting.
        accountsApi.getBackupCodes("self", "self", MapsKt.hashMapOf(new Pair("device_token", deviceToken), new Pair("nonce", valueOf))).enqueue(new MfaRecoveryCallback(mfaRecoverySetupActivity, this.notifyOnComplete));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        MfaRecoverySetupActivity mfaRecoverySetupActivity = this.activity;
        Context applicationContext = mfaRecoverySetupActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // A transport failure stores the same fallback text that onResponse uses when the server
        // gives no message.
        String string = applicationContext.getString(2131951797);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        mfaRecoverySetupActivity.redirectUrl = string;
        if (this.notifyOnComplete) {
            mfaRecoverySetupActivity.setupBackupCodes();
        }
    }

    @Override
    public void onError(String redirectURL) {
        MfaRecoverySetupActivity mfaRecoverySetupActivity = this.activity;
        mfaRecoverySetupActivity.redirectUrl = redirectURL;
        if (this.notifyOnComplete) {
            mfaRecoverySetupActivity.setupBackupCodes();
        }
    }
}
