/*
 * Routes many unrelated callback interfaces through one object. The integer kind picks the branch
 * in the methods that switch on it, and first and second carry the two collaborators that each
 * branch casts and uses. Retrofit responses and failures, biometric prompt outcomes, a cancel
 * action, show and hide hooks, and OAuth result hooks all read those fields. The storage methods
 * treat first as a VaultComponents and each empty one preference store, key store, cache folder or
 * database. The only state is the three fields, so a caller must build the handler with the kind
 * and object types that the invoked callback expects, or a cast throws ClassCastException.
 */
package app.dispatch5;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;

import app.analytics.AnalyticsEventLogger;

import app.auth2.ZohoAuthFragment;

import app.biometric.BaseBiometricActivity;


import app.callbacks2.ActivityResultListener;
import app.callbacks2.PairListener;
import app.callbacks2.ResponseCallback;
import app.callbacks2.TaskListener;
import app.callbacks2.VoidListener;

import app.auth.flow.PassphraseComponent;
import app.security.TaskAdapter;

import databinding.PhoneVerifyDialogBinding;

import app.dialogs.AutoDismissDialogFragment;


import kotlinx.coroutines.flow.MutableStateFlow;

import app.account.AccountActionHandler;
import app.account.CallbackHandler;

import vault.security.MasterKeyStore;

import listener.CallbackListener;

import com.zoho.accounts.lannovo.v2.model.DeleteDeviceResponse;
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile;
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;
import com.zoho.accounts.lannovo.v2.model.Session;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import app.auth.NotificationHistoryViewModel;
import app.auth.UnreadNotifications;

import app.oauth.OAuthAction;

import app.migration.ConfirmPassphraseCallback;
import app.callbacks2.ResponseCallback;

import app.phone.PhoneVerifyDialog;

import com.zoho.accounts.lannovo.v2.model.response.CommonResponse;
import account.GetRecoveryNumberResponse;
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallenge;
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallengeResponse;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

import app.sessions.SessionListFragment;

import app.vault.session.VaultSession;

import app.secret.TpaSecretHelper;

import app.cache.sync.UserInfoDao;

import vault.access.EmptyVaultState;
import account.ProvisionResolverVariant;

import app.autolock.AppContextHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.AccountStorage;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.io.FilesKt;

/**
 * Implements seven listener and storage interfaces at once. Methods that do not switch on kind
 * read first and second directly and behave the same for every kind.
 */
public class MultiHandler implements Callback, TaskListener,
        ActivityResultListener, PairListener, AccountStorage, VoidListener, BiometricCallback {
    // Selects which behaviour the shared callback methods run
    public final int kind;
    /**
     * first and second are public and not final, so they can be reassigned after construction.
     * Every method reads them at call time rather than capturing them when the handler is built.
     */
    public Object first;
    public Object second;

    /**
     * Stores the arguments in the order given. The four-argument constructor at the end of the
     * class assigns them the other way round.
     */
    public MultiHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Counts completed rows while walking itemCount items. For span 2 and 5 items the column steps
     * 1, reset with rows 1, 1, reset with rows 2, 1, so the result is 2 and the trailing partial
     * row is not added. For span 1 every item bumps rows, so the result equals itemCount. With
     * itemCount 0 and span at least 1 the result is 0.
     */
    public static int countWrappedRows(int itemCount, int span) {
        int column = 0;
        int rows = 0;
        for (int index = 0; index < itemCount; index++) {
            if (column == span - 1) {
                rows++;
                column = 0;
            } else if (column > span - 1) {
                rows++;
                column = 1;
            } else {
                column = column + 1;
            }
        }
        return column + 1 > span ? rows + 1 : rows;
    }

    private final void clearState() {
    }

    /**
     * Only type is null-checked. message and intent are ignored, and the CallbackListener in first
     * is told the work is complete.
     */
    @Override
    public void onActivityResult2(OAuthAction type, String message, Intent intent) {
        Intrinsics.checkNotNullParameter(type, "type");
        ((CallbackListener) this.first).onComplete();
    }

    /**
     * Empties only the user-config preference store of the VaultComponents in first. Each sibling
     * delete...Pref method clears exactly its own store and leaves the others alone.
     */
    @Override
    public void deleteUserConfigPref() {
        ((VaultComponents) this.first).userConfigPref.clearAll$library_release();
    }

    /**
     * A non-null intent is rebroadcast locally through the activity in second before completion. A
     * null intent skips only the broadcast, so onComplete still fires.
     */
    @Override
    public void onNewIntent2(OAuthAction type, Intent intent) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (intent != null) {
            LocalBroadcastManager.getInstance((FragmentActivity) this.second).sendBroadcast(intent);
        }
        ((CallbackListener) this.first).onComplete();
    }

    @Override
    public void deleteLockConfigPref() {
        ((VaultComponents) this.first).lockConfigPref.clearAll$library_release();
    }

    @Override
    public void deleteVaultPreferences() {
        ((VaultComponents) this.first).dbStatePref.clearAll$library_release();
    }

    @Override
    public void cancel() {
        // Kinds 10 and 11 have their own branches. Any other kind runs the AccountSessionHelper
        // action, with first as the helper and second as the activity.
        switch (this.kind) {
            case 10:
                // The BooleanRef in first decides whether coach marks appear after the cancel.
                // When it is false, the cancel has no other effect.
                if (((BooleanRef) this.first).element) {
                    ((ZohoAuthFragment) this.second).showCoachMarks();
                }
                return;
            case 11:
                {
                    // Picks the enrollment screen by API level. Level 30 and above uses the
                    // biometric enroll action with the extra value 15 passed as is. Levels 28 and
                    // 29 use the fingerprint enroll action, and lower levels fall back to security
                    // settings.
                    int sdkInt = Build.VERSION.SDK_INT;
                    BooleanRef openedSecuritySettings = (BooleanRef) this.first;
                    Intent intent;
                    if (sdkInt >= 30) {
                        intent = new Intent("android.settings.BIOMETRIC_ENROLL")
                                .putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15);
                        Intrinsics.checkNotNull(intent);
                    } else if (sdkInt >= 28) {
                        intent = new Intent("android.settings.FINGERPRINT_ENROLL");
                    } else {
                        // Sets the shared flag that the SecurityException handler below reads to
                        // choose its fallback. Because the flag is a BooleanRef, the object that
                        // supplied it also sees the change.
                        openedSecuritySettings.element = true;
                        intent = new Intent("android.settings.SECURITY_SETTINGS");
                    }
                    BaseBiometricActivity activity = (BaseBiometricActivity) this.second;
                    // resolveActivity returns null when no installed activity handles the action.
                    // In that case the general settings screen opens, and startActivity is never
                    // called with the unresolved intent.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        try {
                            activity.startActivity(intent);
                        } catch (SecurityException unused) {
                            if (openedSecuritySettings.element) {
                                activity.startActivity(new Intent("android.settings.SETTINGS"));
                            } else {
                                activity.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                            }
                        }
                    } else {
                        activity.startActivity(new Intent("android.settings.SETTINGS"));
                    }
                    return;
                }
            default:
                AccountSessionHelper.handleAction((AccountSessionHelper) this.first, (FragmentActivity) this.second);
                return;
        }
    }

    @Override
    public VaultComponents selectVault() {
        VaultComponents vaultComponents = (VaultComponents) this.first;
        // The null check runs on the field before the registry removal, so a null first throws
        // before the registry is touched.
        Intrinsics.checkNotNullParameter(vaultComponents, "vault");
        // Takes this vault out of the shared registry before returning it, as AccountStorageImpl does.
        VaultComponents.listenerRegistry.remove(vaultComponents);
        return vaultComponents;
    }

    @Override
    public void deleteFiles() {
        ProvisionResolverVariant cacheLocation = ((VaultComponents) this.first).syncRepository.storage;
        File cacheDir = cacheLocation.context.getCacheDir();
        File sdkDir = new File(cacheDir, "zv_sdk_files");
        // kotlin.jvm.internal.Intrinsics both directories before the user's folder is recursively deleted; the user
        // directory from the cache location is deleted afterward as well.
        Intrinsics.checkNotNull(sdkDir);
        // The owner id becomes the folder name. For owner 42 the removed folder is
        // cacheDir/zv_sdk_files/42, and folders of other owners under zv_sdk_files are left in
        // place.
        String zuid = String.valueOf(cacheLocation.ownerId);
        File userDir = new File(sdkDir, zuid);
        Intrinsics.checkNotNull(userDir);
        FilesKt.deleteRecursively(userDir);
        // The storage's own location is then deleted as well. The boolean results of both
        // deleteRecursively calls are discarded, so a partial deletion is not reported.
        FilesKt.deleteRecursively(cacheLocation.location());
    }

    /**
     * Branches on isAccountManagerUser. When true the user goes to handleEnabled, when false to
     * handleDisabled, and both receive the helper from first and the activity from second.
     */
    @Override
    public void onResponse2(ZohoUser user) {
        boolean enabled = user.isAccountManagerUser;
        FragmentActivity activity = (FragmentActivity) this.second;
        AccountSessionHelper helper = (AccountSessionHelper) this.first;
        if (enabled) {
            AccountSessionHelper.handleEnabled(helper, user, activity);
            return;
        }
        AccountSessionHelper.handleDisabled(helper, user, activity);
    }

    @Override
    public void onAuthenticationSuccess() {
        // Kind 4 shows the session picker for the Session in second. Any other kind fetches user
        // details for the RecoveryActivity in first and the RecoveryMobile in second.
        switch (this.kind) {
            case 4:
                {
                    Session session = (Session) this.second;
                    SessionListFragment.showSessionPicker((SessionListFragment) this.first, session);
                    return;
                }
            default:
                RecoveryActivity.fetchUserDetails((RecoveryActivity) this.first, (RecoveryMobile) this.second);
                return;
        }
    }

    /**
     * Behaves exactly like onAuthenticationSuccess for every kind, so skipping the prompt leads to
     * the same next step as passing it.
     */
    @Override
    public void onAuthenticationSkipped() {
        switch (this.kind) {
            case 4:
                {
                    Session session = (Session) this.second;
                    SessionListFragment.showSessionPicker((SessionListFragment) this.first, session);
                    return;
                }
            default:
                RecoveryActivity.fetchUserDetails((RecoveryActivity) this.first, (RecoveryMobile) this.second);
                return;
        }
    }

    @Override
    public void deleteAppStatePref() {
        ((VaultComponents) this.first).appStatePref.clearAll$library_release();
    }

    @Override
    public void deleteVaultKeys() {
        VaultKeyStore sessionProvider = ((VaultComponents) this.first).sessionProvider;
        // Drops the provider's cached API reference before its preferences are wiped. commit is
        // synchronous, so the preferences are empty on disk before the master key is deleted.
        sessionProvider.cachedVaultApi = null;
        sessionProvider.getPreferences().edit().clear().commit();
        // The alias comes from the same session provider whose preferences were cleared.
        MasterKeyStore.deleteKey(sessionProvider.masterKeyAlias);
    }

    @Override
    public void clearCache() {
        // Clears nothing itself. It broadcasts a logged-out action carrying the holder's zuid, so
        // any local receivers registered for that action react.
        AppContextHolder appContextHolder = ((VaultComponents) this.first).attachmentManager;
        // Calling getClass on a null holder throws NullPointerException before the intent is
        // built, which makes it act as a null check.
        appContextHolder.getClass();
        Intent intent = new Intent("com.zoho.sdk.vault.action_user_logged_out");
        intent.putExtra("zuid_extra", appContextHolder.zuid);
        LocalBroadcastManager.getInstance(appContextHolder.context).sendBroadcast(intent);
    }

    @Override
    public void onAuthenticationFailed() {
        // Only kind 4 reacts, by dismissing the fragment's loading dialog. Every other kind
        // returns without effect.
        switch (this.kind) {
            case 4:
                {
                    AutoDismissDialogFragment loadingDialog = ((SessionListFragment) this.first).loadingDialog;
                    // A null loadingDialog throws UninitializedPropertyAccessException. That
                    // helper always throws, so the throw null after it is never reached.
                    if (loadingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    loadingDialog.dismiss();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // For kinds 13, 14 and the default, the shown text always comes from the same string
        // resource and never from the Throwable. first supplies the context and second shows or
        // reports the text.
        switch (this.kind) {
            case 3:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // The message and the call's string form are computed and discarded, so a kind
                    // 3 failure changes no state and shows nothing.
                    t.getMessage();
                    call.toString();
                    return;
                }
            case 13:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        // Reports the throwable to the non-fatal crash reporter before the delete
                        // error is shown. The JSONException catch only prints a stack trace, and
                        // the error display still runs.
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(t, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Kind 13 reads the string through the DeviceListActivity's application
                    // context and passes it to the CallbackHandler in second.
                    Context applicationContext = ((DeviceListActivity) this.first).getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    String string = applicationContext.getString(2131951797);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ((CallbackHandler) this.second).showDeviceDeleteError(string);
                    return;
                }
            case 14:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(t, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Kind 14 reads the string straight from the activity in first and reports it
                    // through the UserInfoDao in second.
                    String string = ((FragmentActivity) this.first).getString(2131951797);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ((UserInfoDao) this.second).reportFailure(string);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // The default branch shows the toast first and reports the throwable
                    // afterwards, which is the reverse of the order in kinds 13 and 14.
                    Context applicationContext = ((FragmentActivity) this.first).getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    String string = applicationContext.getString(2131951797);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ((AccountActionHandler) this.second).showToast(string);
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(t, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Shared by the invalid-response paths of kinds 13, 14 and the default. It stays null
        // unless a non-null body supplies a message, and the resource string replaces it when it
        // is null or empty.
        String message = null;
        switch (this.kind) {
            case 3:
                {
                    UnreadNotifications fieldsResponse = (UnreadNotifications) response.body();
                    // Only a successful response with a body changes anything. Otherwise the
                    // IntRef and the view model keep their previous values.
                    if (response.isSuccessful() && fieldsResponse != null) {
                        int count = fieldsResponse.getTotalCount();
                        IntRef pageRef = (IntRef) this.first;
                        // The total count is written into the IntRef in first, so the object that
                        // supplied it can read it, and is then pushed into both pageNumber and
                        // selectedTab. For a total of 7, both flows end up holding 7.
                        pageRef.element = count;
                        NotificationHistoryViewModel viewModel = (NotificationHistoryViewModel) this.second;
                        MutableStateFlow pageNumber = viewModel.pageNumber;
                        Integer boxedCount = count;
                        pageNumber.getClass();
                        pageNumber.setValue(boxedCount);
                        viewModel.selectedTab.setValue(pageRef.element);
                    }
                    return;
                }
            case 13:
                {
                    CommonResponse deleteResponse = (DeleteDeviceResponse) response.body();
                    AccountSessionHelper sessionHelper = new AccountSessionHelper();
                    DeviceListActivity deviceListActivity = (DeviceListActivity) this.first;
                    // The DELETE body is checked by isResponseValid. A valid body still needs
                    // status 204 to count as a success.
                    boolean isValid = AccountSessionHelper.isResponseValid(sessionHelper, deviceListActivity, "DELETE",
                            deleteResponse);
                    CallbackHandler callbackHandler = (CallbackHandler) this.second;
                    if (isValid) {
                        Intrinsics.checkNotNull(deleteResponse);
                        if (deleteResponse.getStatusCode() == 204) {
                            Context applicationContext = deviceListActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            String successMessage = deleteResponse.getMessage();
                            // A null or empty server message is replaced with the resource string
                            // before the toast.
                            if (successMessage == null || successMessage.length() == 0) {
                                successMessage = applicationContext.getString(2131951797);
                                Intrinsics.checkNotNullExpressionValue(successMessage, "getString(...)");
                            }
                            // A failure while tracking the analytics event is reported as
                            // non-fatal and does not stop the toast or the reload.
                            try {
                                CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                                AnalyticsEventLogger.trackEvent("PRIMARY_DEVICE_DELETE_SUCCESS", "UNINSTALLED_DEVICES", null);
                            } catch (Exception e) {
                                ZennonixNonFatals.INSTANCE.getClass();
                                ZennonixNonFatals.a(e, null);
                            }
                            // The toast and reload use the activity returned by
                            // CallbackHandler.getTarget, not the DeviceListActivity held in first.
                            DeviceListActivity listActivity = (DeviceListActivity) callbackHandler.getTarget();
                            Toast.makeText(listActivity, successMessage, 0).show();
                            listActivity.loadDevices(true);
                        } else {
                            // A valid response with any status other than 204 ignores the server
                            // message and shows the resource string through the CallbackHandler.
                            String string = deviceListActivity.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            callbackHandler.showDeviceDeleteError(string);
                        }
                    } else {
                        // An invalid response prefers the body's message. A null body or an empty
                        // message falls back to the resource string.
                        Context applicationContext = deviceListActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        if (deleteResponse != null) {
                            message = deleteResponse.getMessage();
                        }
                        if (message == null || message.length() == 0) {
                            message = applicationContext.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        callbackHandler.showDeviceDeleteError(message);
                    }
                    return;
                }
            case 14:
                {
                    PassphraseChallengeResponse challengeResponse = (PassphraseChallengeResponse) response.body();
                    AccountSessionHelper sessionHelper = new AccountSessionHelper();
                    FragmentActivity activity = (FragmentActivity) this.first;
                    // The challenge response is checked by isResponseValid with POST. Only a valid
                    // one moves on to passphrase validation, and an invalid one reports an error
                    // message.
                    boolean isValid = AccountSessionHelper.isResponseValid(sessionHelper, activity, "POST", challengeResponse);
                    UserInfoDao userInfoDao = (UserInfoDao) this.second;
                    if (isValid) {
                        AppShortcuts.log("TPA => validate passphrase => Get challenge => Success");
                        Intrinsics.checkNotNull(challengeResponse);
                        PassphraseChallenge passphraseChallenge = challengeResponse.getChallengeObject();
                        Intrinsics.checkNotNullParameter(passphraseChallenge, "passphraseChallenge");
                        // The UserInfoDao fields carry the inputs for this step: deleteAdapter
                        // holds the user, updateAdapter the target activity, insertAdapter the
                        // payload, callback the result callback and database the TpaManager.
                        ZohoUser user = (ZohoUser) userInfoDao.deleteAdapter;
                        String zuid = user.zuid;
                        FragmentActivity targetActivity;
                        String payload;
                        // The same activity, challenge and payload go into both the
                        // ConfirmPassphraseCallback and the PassphraseComponent. The last
                        // constructor argument, 3, is passed through unchanged.
                        ConfirmPassphraseCallback confirmCallback = new ConfirmPassphraseCallback(user,
                                targetActivity = (FragmentActivity) userInfoDao.updateAdapter, passphraseChallenge,
                                payload = (String) userInfoDao.insertAdapter, (ResponseCallback) userInfoDao.callback, 3);
                        TpaManager tpaManager = (TpaManager) userInfoDao.database;
                        // The component is built with 0 and then gets all five fields assigned,
                        // and the callback created above becomes its callback before
                        // validatePassphrase is called with the same zuid and activity.
                        PassphraseComponent passphraseComponent = new PassphraseComponent(0);
                        passphraseComponent.activity = targetActivity;
                        passphraseComponent.zuid = zuid;
                        passphraseComponent.challenge = passphraseChallenge;
                        passphraseComponent.payload = payload;
                        passphraseComponent.callback = confirmCallback;
                        tpaManager.validatePassphrase(zuid, targetActivity, passphraseComponent);
                    } else {
                        // A failed challenge is logged, and the body's message, or the resource
                        // string when it is null or empty, is reported through the UserInfoDao.
                        AppShortcuts.log("TPA => validate passphrase => Get challenge => Failed");
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        if (challengeResponse != null) {
                            message = challengeResponse.getMessage();
                        }
                        if (message == null || message.length() == 0) {
                            message = applicationContext.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        userInfoDao.reportFailure(message);
                    }
                    return;
                }
            default:
                {
                    GetRecoveryNumberResponse recoveryResponse = (GetRecoveryNumberResponse) response.body();
                    AccountSessionHelper sessionHelper = new AccountSessionHelper();
                    FragmentActivity activity = (FragmentActivity) this.first;
                    // The recovery-number body is checked with POST. Success additionally needs
                    // status 201, and any other status on a valid body toasts its message or the
                    // fallback string.
                    boolean isValid = AccountSessionHelper.isResponseValid(sessionHelper, activity, "POST", recoveryResponse);
                    AccountActionHandler accountActionHandler = (AccountActionHandler) this.second;
                    if (isValid) {
                        Intrinsics.checkNotNull(recoveryResponse);
                        if (recoveryResponse.getStatusCode() == 201) {
                            // getMfaMobile is read twice with no null check, so a 201 body must
                            // carry it. The digest is only null-checked and is not stored
                            // anywhere.
                            String encryptedMobileVal = recoveryResponse.getMfaMobile().getEncryptedMobile();
                            String digestVal = recoveryResponse.getMfaMobile().getDigest();
                            Intrinsics.checkNotNullParameter(encryptedMobileVal, "encryptedMobileVal");
                            Intrinsics.checkNotNullParameter(digestVal, "digestVal");
                            PhoneVerifyDialog phoneVerifyDialog = (PhoneVerifyDialog) accountActionHandler.target;
                            // The encrypted mobile is stored as verificationId even while the
                            // dialog is busy. Only the UI update below is skipped in that case.
                            phoneVerifyDialog.verificationId = encryptedMobileVal;
                            if (!phoneVerifyDialog.isBusy) {
                                PhoneVerifyDialogBinding binding = phoneVerifyDialog.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Focuses the code field and toggles the soft keyboard with flags
                                // 2 and 0. The keyboard service lookup is null-checked first.
                                binding.codeInput.requestFocus();
                                InputMethodManager inputMethodManager = (InputMethodManager) phoneVerifyDialog.requireContext()
                                        .getSystemService("input_method");
                                Intrinsics.checkNotNull(inputMethodManager);
                                inputMethodManager.toggleSoftInput(2, 0);
                                PhoneVerifyDialogBinding infoBinding = phoneVerifyDialog.binding;
                                if (infoBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The info text is the template resource formatted with
                                // mobileNumber. An uninitialised mobileNumber throws
                                // UninitializedPropertyAccessException, and by then focus and
                                // keyboard have already changed.
                                String template = phoneVerifyDialog.getString(2131953092);
                                Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                                String mobileNumber = phoneVerifyDialog.mobileNumber;
                                if (mobileNumber == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mobileNumber");
                                    throw null;
                                }
                                String formatted = String.format(template, Arrays.copyOf(new Object[]{mobileNumber}, 1));
                                infoBinding.infoText.setText(formatted);
                                PhoneVerifyDialogBinding sendBinding = phoneVerifyDialog.binding;
                                if (sendBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the send
                                // button hides and the verify layout appears.
                                sendBinding.sendButton.setVisibility(8);
                                PhoneVerifyDialogBinding verifyBinding = phoneVerifyDialog.binding;
                                if (verifyBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                verifyBinding.verifyLayout.setVisibility(0);
                                // Records the send time and then schedules timeoutTask on the
                                // dialog's handler after 500 milliseconds.
                                phoneVerifyDialog.lastResendTime = System.currentTimeMillis();
                                phoneVerifyDialog.handler.postDelayed(phoneVerifyDialog.timeoutTask, 500L);
                            }
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            String errorMessage = recoveryResponse.getMessage();
                            if (errorMessage == null || errorMessage.length() == 0) {
                                errorMessage = applicationContext.getString(2131951797);
                                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                            }
                            accountActionHandler.showToast(errorMessage);
                        }
                    } else {
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        if (recoveryResponse != null) {
                            message = recoveryResponse.getMessage();
                        }
                        if (message == null || message.length() == 0) {
                            message = applicationContext.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        accountActionHandler.showToast(message);
                    }
                    return;
                }
        }
    }

    @Override
    public void deleteSecretTypeIdPref() {
        ((VaultComponents) this.first).defaultSecretTypesPref.clearAll$library_release();
    }

    @Override
    public void onShow() {
        // Deletes all TPAs and groups, then the modified tables, for the zuid in first. Both
        // deletions finish before onSuccess is called on the callback in second.
        AppShortcuts.log("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => delete everything in local : #PopUpSuccess");
        LannoVoDBHandler instance = LannoVoDBHandler.INSTANCE;
        String zuid = (String) this.first;
        instance.deleteAllTpasAndGroups(zuid);
        instance.deleteModifiedTables(zuid);
        ((ResponseCallback) this.second).onSuccess();
    }

    @Override
    public void deleteVaultInfoPref() {
        ((VaultComponents) this.first).vaultInfoPref.clearAll$library_release();
    }

    @Override
    public void onHide() {
        // Keeps the local data but marks every entry as new for the zuid in first, then reports
        // success to the same kind of callback that onShow uses.
        AppShortcuts.log("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => MArk everything as New in local : #PopUpSuccess");
        TpaSecretHelper.markAllAsNew((String) this.first);
        ((ResponseCallback) this.second).onSuccess();
    }

    @Override
    public void clearSession() {
        ((VaultComponents) this.first).getAutoLockManager().closeVault("session close due to clearUserDataFromSDK()", null, false);
    }

    @Override
    public void deleteCurrentUserInfoPref() {
        ((VaultComponents) this.first).currentUserInfoPref.clearAll$library_release();
    }

    @Override
    public void deleteDatabase() {
        ((VaultComponents) this.first).database.clearAllTables();
    }

    @Override
    public void lockVault(VaultComponents vaultComponents) {
        // Uses only the argument and ignores the handler's fields. A null argument does nothing,
        // otherwise the key manager is set to the empty state with true.
        if (vaultComponents != null) {
            EmptyVaultState emptyState = EmptyVaultState.INSTANCE;
            vaultComponents.keyManager.setState(emptyState, true);
        }
    }

    // Stores the two values in reverse order compared with the three-argument constructor
    public MultiHandler(int kind, Object second, Object first, boolean reversed) {
        // The boolean argument is never read. It only gives this constructor a different signature
        // from the three-argument one.
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

}
