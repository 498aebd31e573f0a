package app.secret;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.notification.ViewUtilsKt;
import totp.TotpConfig;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils;

import app.tpa.GroupMemberPickerFragment;
import app.biometric.BaseBiometricActivity;
import app.callbacks2.ResponseCallback;
import app.dialogs.AutoDismissDialogFragment;
import app.auth.flow.AccountSessionHelper;
import app.security.ActionHandler;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.lannovo.v2.listener.CommonListener;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil;
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the running application for code that has no context of its own. Every member
 * hands on to LannoVoApplication, so all of them throw until its onCreate has run.
 */
public final class TpaSecretHelper {

    /**
     * Instances carry the steps that turn authenticator sync on for a signed-in user (settings
     * switch, guest passphrase screen, the biometric check of ActionHandler/VaultTask kind 3).
     */
    public TpaSecretHelper() {
    }

    /**
     * Whether the user's authenticator secrets can sync as they stand. In place (the calling
     * screen asks for the passphrase itself): a stored passphrase that needs no new validation is
     * success, anything else failure (the caller then shows its passphrase entry). Otherwise the
     * user confirms the action (biometric, PASSPHRASE_ADD) and the sync dialog follows
     * (showTpaSyncDialog).
     */
    public void checkMigrationState(BaseBiometricActivity activity, ZohoUser user, ResponseCallback callback, Boolean inPlace) {
        if (Boolean.TRUE.equals(inPlace)) {
            if (user.hasPassphrase() && !user.getPassphrase().isEmpty() && !user.shouldValidatePassphrase(activity)) {
                callback.onSuccess();
            } else {
                callback.onFailure("");
            }
            return;
        }
        new ActionHandler(activity, user, this, callback).onHide();
    }

    /**
     * Sets up or confirms the passphrase (migrating old secrets where needed) and turns sync on,
     * the way the authenticator screen enables it; the outcome goes to callback.
     */
    public void showTpaSyncDialog(ResponseCallback callback, ZohoUser user, BaseBiometricActivity activity) {
        new TpaUtils().checkPassphraseAndEnableAccount(activity, user, AccountSessionHelper.toCommonListener(callback));
    }

    /**
     * Verifies a typed passphrase against the server's challenge; when it holds, the user's
     * groups are fetched and sync is enabled. loadingDialog (may be null) is the caller's loader.
     */
    public void checkPassphrase(AppCompatActivity activity, String passphrase, ZohoUser user, ResponseCallback callback, LoadingDialogFragment loadingDialog) {
        CommonListener result = AccountSessionHelper.toCommonListener(callback);
        new NetworkUtil().getAndVerifyChallenge(passphrase, user, activity, new CommonListener() {
            @Override
            public void onSuccess() {
                // The group fetch's failure does not stop enabling sync (as EnableAndSyncListener).
                CommonListener enable = new CommonListener() {
                    @Override
                    public void onSuccess() {
                        new TpaUtils().enableAndSyncAuthenticator(activity, user, result, loadingDialog);
                    }

                    @Override
                    public void onFailure(String message) {
                        new TpaUtils().enableAndSyncAuthenticator(activity, user, result, loadingDialog);
                    }

                    @Override
                    public void onDismissed() {
                    }
                };
                new NetworkUtil().getTpaGroup(null, activity, enable, true, true);
            }

            @Override
            public void onFailure(String message) {
                result.onFailure(message);
            }

            @Override
            public void onDismissed() {
            }
        });
    }

    /**
     * Turns authenticator sync on for the user (showTpaSyncDialog) while the caller's dialog, already
     * shown, covers the screen; the dialog goes away with the outcome, which goes on to callback.
     */
    public static void loadIntoDialog(BaseBiometricActivity activity, ZohoUser user, ResponseCallback callback, AutoDismissDialogFragment dialog) {
        new TpaSecretHelper().showTpaSyncDialog(new ResponseCallback() {
            @Override
            public void onSuccess() {
                dialog.dismiss();
                callback.onSuccess();
            }

            @Override
            public void onFailure(String message) {
                dialog.dismiss();
                callback.onFailure(message);
            }
        }, user, activity);
    }

    public static Context getAppContext() {
        return LannoVoApplication.getAppContext();
    }

    public static Context appContext() {
        return LannoVoApplication.getAppContext();
    }

    public static LannoVoApplication getLannoVoApplication() {
        return LannoVoApplication.getLannoVoApplication();
    }

    public static LannoVoApplication application() {
        return LannoVoApplication.getLannoVoApplication();
    }

    public static LannoVoApplication getInstance() {
        return LannoVoApplication.getInstance();
    }

    /** Whether the text is a base32 secret the authenticator accepts. */
    public static boolean isValidSecret(String secret) {
        return new MyZohoUtil().isBase32Secret(secret);
    }

    /** Whether a scanned or pasted link carries a TOTP secret. */
    public static boolean isValidTotpUri(Uri uri) {
        return new MyZohoUtil().isValidTotpData(uri);
    }

    /**
     * The account an otpauth link describes, stored under the given ids, or null when its secret
     * is no valid base32 secret. Digits and period come from the link when it names them.
     */
    public static TPASecrets parseSecretUri(String uriText, String appId, String nextId, String groupId, String zuid) {
        Uri uri = Uri.parse(uriText);
        TPASecrets parsed = new TpaUtils().parseQrScanData(uri);
        if (parsed == null) {
            return null;
        }
        int digits = parsed.getDigits();
        // The period in seconds, as the entry page shows and checks it (the parser's default is in ms).
        int durations = parsed.getDurations() >= 1000 ? parsed.getDurations() / 1000 : parsed.getDurations();
        try {
            String digitsText = uri.getQueryParameter("digits");
            if (digitsText != null) {
                digits = Integer.parseInt(digitsText);
            }
            String periodText = uri.getQueryParameter("period");
            if (periodText != null) {
                durations = Integer.parseInt(periodText);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A new account (cloudSync 1), as an import's accounts are made (asImportModel): the next sync posts it.
        return new TPASecrets(appId, nextId, groupId, parsed.getAppName(), parsed.getAppLogo(), durations,
                parsed.getLabel(), parsed.getAppSecret(), 1, zuid, parsed.getIndex(),
                parsed.getIconPath(), digits, parsed.getAlgorithm());
    }

    /** Deletes one account and records the deletion for the next sync. */
    public static void deleteSecret(TPASecrets secret) {
        new TpaUtils().deleteTPASecret(secret);
    }

    /** Removes the user's local accounts and folders, their pending changes and their watch copies. */
    public static void clearUserSecrets(String zuid) {
        LannoVoDBHandler.INSTANCE.deleteAllTpasAndGroups(zuid);
        LannoVoDBHandler.INSTANCE.deleteModifiedTables(zuid);
        LannoVoDBHandler.INSTANCE.markAllWatchTotpsAsDeleted(zuid);
    }

    /** Marks every account and folder of the user as newly added, so the next sync sends them all. */
    public static void markAllAsNew(String zuid) {
        new TpaUtils().addAllTpaAsNewlyAdded(zuid);
    }

    /** The accounts encrypted under the key, as otpauth export links sized to fit a QR code each. */
    public static ArrayList<String> buildExportUris(String key, List<TPASecrets> secrets) {
        return new ArrayList<>(new TpaUtils().encryptForQr(key, secrets));
    }

    /** The accounts encrypted under the key, as otpauth migration links sized to fit a QR code each. */
    @SuppressWarnings("unchecked")
    public static List<String> buildMigrationUris(String key, List accounts) {
        return new TpaUtils().encryptForQrV2(key, (List<AuthenticatorExternal>) accounts);
    }

    /** The account picker of the import page, opened for the given selection purpose. */
    public static GroupMemberPickerFragment newFilePickerFragment(int selectPurpose) {
        GroupMemberPickerFragment fragment = new GroupMemberPickerFragment();
        Bundle args = new Bundle();
        args.putInt("SELECT_PURPOSE", selectPurpose);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts one code's countdown for the time left in its period: the ring empties over that
     * time, and the code shows afresh in its normal colour, as the authenticator list's rows do
     * (AccountViewHolder.showCountdown).
     */
    public static void animateProgress(long remainingMs, TPASecrets secret, ProgressBar progressBar, TextView codeView) {
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", (int) remainingMs, 0);
        animator.setDuration(remainingMs);
        animator.setInterpolator(new DecelerateInterpolator(0.6f));
        animator.start();
        codeView.setTextColor(ContextCompat.getColor(codeView.getContext(), 2131100067));
        codeView.setText(ViewUtilsKt.generateTotp(new TotpConfig(), secret));
    }
}
