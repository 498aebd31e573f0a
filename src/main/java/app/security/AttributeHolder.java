/*
 * Serves several unrelated callback and storage roles from one class, with the role picked by
 * variant and its objects kept in the untyped host, value and state slots, which each method casts
 * to the types it expects. The single-database constructor wires a Room database for fetchItems
 * and clearItems, which run inside transactions off the main thread. onHide and onShow wipe local
 * data for a user and then report success. onResultMap and onError serve two network flows:
 * variant 5 turns off secret syncing for a user, and every other variant registers the device and
 * hands the outcome to a token listener.
 */
package app.security;

import app.maps.ThemeAdapter;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import app.login.LoginHelper;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.callbacks2.ActivityResultListener;
import app.callbacks2.MapResultListener;
import app.callbacks2.PairListener;
import app.callbacks2.ResponseCallback;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodec;
import device.KeyLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.model.DeviceRegistration;
import com.zoho.accounts.lannovo.v2.model.DeviceRegistrationInfo;
import app.model2.EnableTpSecret;
import app.model2.SyncTpSecret;
import app.dispatch3.TaskDispatcher;
import app.oauth.OAuthAction;
import app.zennonix.stats.EntityInsertAdapter;
import registration.DeviceRegistrationCallback;
import app.secret.TpaSecretHelper;
import app.settings.TpaDeleteResultCallback;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.notification.ViewUtilsKt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomDatabase;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public class AttributeHolder implements MapResultListener, PairListener, SecretLoader {
    // Selects which of the shared roles this holder plays; the three slots below hold that role's state.
    public final int variant;
    /**
     * Holds the Room database after the one-argument constructor, the user in variant 5 and the
     * Activity in device registration; onHide casts it to a String user id.
     */
    public Object host;
    /**
     * Holds the entry DAO, the FragmentActivity in variant 5, the LoginHelper in device
     * registration, or the ResponseCallback that onHide and onShow notify.
     */
    public Object value;
    /**
     * Holds the entry writer, the TpaDeleteResultCallback in variant 5, the ActivityResultListener
     * in device registration, or the user whose data onShow deletes.
     */
    public Object state;

    /**
     * The boolean is never read. It only gives this host, value, state order its own signature
     * apart from the other constructors.
     */
    public AttributeHolder(Object host, Object value, Object state, int variant, boolean unused) {
        this.variant = variant;
        this.host = host;
        this.value = value;
        this.state = state;
    }

    /**
     * Only the DAO in `value` and the writer in `state` are kept. fetchItems and
     * clearItems use them.
     */
    public AttributeHolder(VaultDatabase_Impl vaultDatabase_Impl) {
        this.variant = 0;
        this.host = vaultDatabase_Impl;
        new EntityInsertAdapter(vaultDatabase_Impl, 29);
        this.value = new EntryDao(vaultDatabase_Impl, 0);
        new EntryWriter(vaultDatabase_Impl, 3);
        this.state = new EntryWriter(vaultDatabase_Impl, 4);
        new DaoFactory2(vaultDatabase_Impl, 18);
    }

    @Override
    public List fetchItems(List list) {
        RoomDatabase database = (VaultDatabase_Impl) this.host;
        // Throws if called on the main thread, so callers must run this on a background thread.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            List screenIdList = ((EntryDao) this.value).loadItems(list);
            // Marking success before endTransaction commits the read; if loadItems throws, this
            // line is skipped and the finally block ends the transaction without committing.
            database.setTransactionSuccessful();
            return screenIdList;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clearItems(List list) {
        RoomDatabase database = (VaultDatabase_Impl) this.host;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((EntryWriter) this.state).delete(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onHide() {
        // The user id in host selects whose secrets are cleared, and the callback only hears
        // success after that call returns.
        TpaSecretHelper.clearUserSecrets((String) this.host);
        ((ResponseCallback) this.value).onSuccess();
    }

    @Override
    public void onShow() {
        ZohoUser user = (ZohoUser) this.state;
        // All three deletions use the same user id, and success is reported only after the last
        // one returns.
        LannoVoDbHelper.deleteUserData(user.getZuid());
        LannoVoDbHelper.deleteAppAndAuthByZuid(user.getZuid());
        LannoVoDbHelper.deleteAuthenticatorsByUser(user.getZuid());
        ((ResponseCallback) this.value).onSuccess();
    }

    @Override
    public void onResultMap(HashMap map) {
        // Only variant 5 takes the secret-sync path; every other value, including 0, falls through
        // to device registration.
        switch (variant) {
            case 5:
                {
                    // The same millisecond timestamp goes into the auth headers and the nonce
                    // query value, so both carry one value, for example "1700000000000".
                    String timestampString = String.valueOf(System.currentTimeMillis());
                    AccountSessionHelper.putAuthHeaders(timestampString, map, (ZohoUser) this.host);
                    AccountsApi accountsApi = ApiClientFactory.createDefault(map).create(AccountsApi.class);
                    // A sync flag of false is wrapped in EnableTpSecret to form the request body.
                    SyncTpSecret syncTpSecret = new SyncTpSecret(false);
                    EnableTpSecret enableTpSecret = new EnableTpSecret(syncTpSecret);
                    ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
                    String deviceToken;
                    // With no current user the device_token entry is still sent, holding null.
                    if (currentUser != null) {
                        deviceToken = currentUser.getEncryptedDeviceToken();
                    } else {
                        deviceToken = null;
                    }
                    Call syncTpSecretCall = accountsApi.updateTpSecret("self", "self", enableTpSecret,
                            MapsKt.hashMapOf(new Pair("device_token", deviceToken), new Pair("nonce", timestampString)));
                    FragmentActivity fragment = (FragmentActivity) this.value;
                    TpaDeleteResultCallback resultCallback = (TpaDeleteResultCallback) this.state;
                    // The call runs asynchronously; TaskDispatcher 14 receives the activity and
                    // result callback to handle the response.
                    syncTpSecretCall.enqueue(new TaskDispatcher(14, fragment, resultCallback));
                    return;
                }
            default:
                {
                    // The ref starts as an empty string and is shared with ThemeAdapter for
                    // KeyLoader.load; its element is read after load returns and becomes the token
                    // sent below.
                    ObjectRef objectRef = new ObjectRef();
                    objectRef.element = "";
                    ThemeAdapter themeAdapter = new ThemeAdapter(objectRef);
                    Context activity = (Activity) this.host;
                    KeyLoader.load(activity, themeAdapter);
                    String deviceName = ViewUtilsKt.getDeviceName(activity);
                    // The device name's UTF-8 bytes are Base64 encoded with commons-codec before
                    // being sent.
                    BaseNCodec encoder = new Base64();
                    byte[] bytes = deviceName.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    String encodedDeviceName = encoder.encodeAsString(bytes);
                    Intrinsics.checkNotNullExpressionValue(encodedDeviceName, "encodeAsString(...)");
                    // Mode 0 is Context.MODE_PRIVATE; a missing "pkey" yields "".
                    SharedPreferences prefs = activity.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                    String pkey = prefs.getString("pkey", "");
                    String pkeyId = pkey;
                    // True only when the shared ref holds a non-empty string, so an untouched ref
                    // reports false.
                    boolean pkeyAvailable = ((CharSequence) objectRef.element).length() > 0;
                    AppShortcuts.appendFeedbackLog("Sign-in -> DevReg -> Token -> Availability : " + pkeyAvailable);
                    String packageName = activity.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    Intrinsics.checkNotNull(pkeyId);
                    String pkeyId2 = (String) objectRef.element;
                    // The platform SDK level is sent as text, for example 34 becomes "34".
                    String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                    Intrinsics.checkNotNullExpressionValue(Build.MODEL, "MODEL");
                    Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    // A version containing letters is cut after its first dot and padded with zeros.
                    String appVersion = "4.2.5";
                    // "4.2.5" contains no letters, so the pattern fails and appVersion stays
                    // "4.2.5"; a lettered value such as "4.2b" would become "4." padded to
                    // "4.000".
                    if (pattern.matcher("4.2.5").matches()) {
                        int dotIndex = StringsKt.indexOf("4.2.5", ".", 0, false);
                        if (dotIndex != -1) {
                            appVersion = StringsKt.padEnd("4.2.5".substring(0, 1 + dotIndex), 5, '0');
                        }
                    }
                    // Device info is the model checked above, device type 1 and apns mode "Dev", as
                    // LoginHelper registers the device.
                    DeviceRegistrationInfo info = new DeviceRegistrationInfo(packageName, pkeyId, encodedDeviceName, pkeyId2, sdkVersion,
                            Build.MODEL, 1, "Dev",
                            appVersion);
                    // The info carries the package name, the stored pkey, the encoded device name,
                    // the token from the ref, the SDK level and the app version.
                    DeviceRegistration deviceRegistrationModel = new DeviceRegistration(info);
                    // The header map delivered to this callback is passed to createDefault when
                    // building the API client for the registration call.
                    Call registerDeviceCall = ApiClientFactory.createDefault(map).create(AccountsApi.class).registerDevice("self", "self", deviceRegistrationModel);
                    LoginHelper loginHelper = (LoginHelper) this.value;
                    ActivityResultListener tokenCallback = (ActivityResultListener) this.state;
                    Activity hostActivity = (Activity) this.host;
                    // The callback gets the same ref, so it reads the token value held there,
                    // along with the availability flag, helper and listener needed to finish
                    // sign-in.
                    DeviceRegistrationCallback registrationCallback = new DeviceRegistrationCallback();
                    registrationCallback.activity = hostActivity;
                    registrationCallback.pkeyAvailable = pkeyAvailable;
                    registrationCallback.loginHelper = loginHelper;
                    registrationCallback.tokenRef = objectRef;
                    registrationCallback.tokenCallback = tokenCallback;
                    registerDeviceCall.enqueue(registrationCallback);
                    return;
                }
        }
    }

    @Override
    public void onError(String errorString) {
        switch (variant) {
            case 5:
                // A null message from the failed sync is replaced with the activity's generic
                // localized error before reaching the callback.
                if (errorString == null) {
                    errorString = ((FragmentActivity) this.value).getString(R.string.common_something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(errorString, "getString(...)");
                }
                ((TpaDeleteResultCallback) this.state).onFailure(errorString);
                return;
            default:
                {
                    OAuthAction oAuthAction = OAuthAction.REGISTER_DEVICE;
                    // A null message throws a NullPointerException here instead of reaching the
                    // listener.
                    Intrinsics.checkNotNull(errorString);
                    ((ActivityResultListener) this.state).onActivityResult2(oAuthAction, errorString, null);
                    return;
                }
        }
    }

}
