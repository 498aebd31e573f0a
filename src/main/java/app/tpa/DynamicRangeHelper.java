/*
 * Bundles several unrelated callbacks behind one class. The type of target depends on which
 * callback is used, and each method casts it to the one type it expects, so calling a method with
 * the wrong target throws ClassCastException. cancel uses kind to choose between ending an import
 * screen and finishing a push verification screen. onError and onResultMap serve the backup code
 * screen, and onResultMap requests backup codes with the current user's device token.
 * clearScanData and onReady act on the landing page.
 */
package app.tpa;

import android.app.Activity;
import android.os.Bundle;

import com.zoho.accounts.lannovo.v2.ui.backupcode.BackupCodeActivity;
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import app.account.TaggedAdapter;
import app.auth.flow.AccountSessionHelper;
import app.callbacks2.MapResultListener;
import app.callbacks2.VoidListener;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DynamicRangeHelper implements VoidListener, MapResultListener {
    public final int kind;
    public final Object target;

    public DynamicRangeHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void cancel() {
        switch (this.kind) {
            case 0:
                // Posts the import-complete action under the import fragment's simple class name,
                // the same key the import option buttons use, before the fragment closes itself.
                Bundle bundle = new Bundle();
                bundle.putString("transfer_activity_action", "lannovo_import_complete");
                TpaImportFragment tpaImportFragment = (TpaImportFragment) this.target;
                ViewUtilsKt.getContentFragmentManager(tpaImportFragment).setFragmentResult(TpaImportFragment.class.getSimpleName(), bundle);
                tpaImportFragment.closeSelf();
                break;
            default:
                ((PushVerifyActivity) this.target).finish();
                break;
        }
    }

    @Override
    public void onError(String error) {
        Intrinsics.checkNotNull(error);
        BackupCodeActivity activity = (BackupCodeActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "context");
        // A blank message shows no toast, but the loader is dismissed either way.
        ViewUtilsKt.showToastIfNotBlank(activity, error);
        BackupCodeActivity.dismissLoaderAndShowContent(activity);
    }

    @Override
    public void onResultMap(HashMap hashMap) {
        // The current time in milliseconds is sent as the nonce, so repeated requests carry
        // different values unless they fall in the same millisecond.
        String nonce = String.valueOf(System.currentTimeMillis());
        AccountsApi accountsService = ApiClientFactory.createDefault(hashMap).create(AccountsApi.class);
        ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
        // With no signed-in user, the device token is sent as null; the request is still made.
        String encryptedDeviceToken = currentUser != null ? currentUser.getEncryptedDeviceToken() : null;
        accountsService.getBackupCodes("self", "self", MapsKt.hashMapOf(new Pair("device_token", encryptedDeviceToken), new Pair("nonce", nonce)))
                .enqueue(new TaggedAdapter((BackupCodeActivity) this.target, 9));
    }

    public void clearScanData() {
        Activity activity = (LandingPageActivity) this.target;
        // Removing both extras keeps a later read of the same intent from handling the scan again.
        activity.getIntent().removeExtra("scan_type");
        activity.getIntent().removeExtra("qr_scanned_data");
    }

    public void onReady() {
        boolean sessionInitDone = LandingPageActivity.sessionInitDone;
        ((LandingPageActivity) this.target).proceed();
    }
}
