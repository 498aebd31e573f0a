/*
 * Holds up to three untyped slots whose meaning depends on kind. A database-backed instance (kind
 * 0) runs batch deletes and inserts inside Room transactions. Kinds 5, 6 and any other value are
 * callbacks: onResultMap receives a map, uses it to build an API client and enqueue a request, and
 * onError routes failures. Kind 5 deletes a mobile MFA entry, kind 6 requests a passphrase
 * challenge, and the default path sends a device-update request for the current user. The slots
 * must hold the types each kind casts them to, or the cast fails when the callback runs.
 */
package app.security;

import app.zennonix.MigrationController;
import app.zennonix.stats.EntityInsertAdapter;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.callbacks2.MapResultListener;
import kotlin.text.Charsets;
import app.db.query.Strings;
import app.dispatch5.CallbackHolder;
import app.dispatch5.MultiHandler;
import app.landing.ResultHandler;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import app.login.LoginHelper;
import app.migration.ResultCallback;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;
import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdate;
import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdateRequest;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodec;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Multi-purpose holder; {@code kind} selects which role an instance plays and
 * how the three untyped slots are interpreted.
 */
public class FieldNode implements SecretLoader, MapResultListener {

    /**
     * Kinds 5 and 6 select their own branches in onError and onResultMap, and any other value
     * takes the default branch; the database constructor sets 0.
     */
    public final int kind;
    /**
     * Holds the database for kind 0, the string passed to deleteMfaMobile for kind 5, the user for
     * kind 6, and the landing activity for the default path.
     */
    public Object primary;
    /**
     * Holds the insert adapter for kind 0, the recovery activity for kind 5, an activity for kind
     * 6, and the LoginHelper for the default path.
     */
    public Object secondary;
    /**
     * Holds the entry writer for kind 0, a ResultCallback for kind 5, a MigrationController for
     * kind 6, and a ResultHandler for the default path.
     */
    public Object tertiary;

    public FieldNode(int kind) {
        this.kind = kind;
    }

    /**
     * The slots are stored as given, so callers must match their types to the kind.
     */
    public FieldNode(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Passes on API 28 and below; throws from API 29 onward.
     */
    public static void assertBelowApi29() {
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    public void cleanup() {
    }

    @Override
    public void clearItems(List list) {
        // Room throws here if called on the main thread; endTransaction in finally rolls back
        // unless deleteAll returned and the transaction was marked successful.
        RoomDatabase vaultDatabase = (VaultDatabase_Impl) this.primary;
        vaultDatabase.assertNotMainThread();
        vaultDatabase.beginTransaction();
        try {
            ((EntryWriter) this.tertiary).deleteAll(list);
            vaultDatabase.setTransactionSuccessful();
        } finally {
            vaultDatabase.endTransaction();
        }
    }

    @Override
    public List fetchItems(List list) {
        RoomDatabase vaultDatabase = (VaultDatabase_Impl) this.primary;
        vaultDatabase.assertNotMainThread();
        vaultDatabase.beginTransaction();
        try {
            // Returns the ids the adapter produced; if the insert throws, the transaction is
            // rolled back and nothing is returned.
            List screenIdList = ((EntityInsertAdapter) this.secondary).insertAndReturnIdsList(list);
            vaultDatabase.setTransactionSuccessful();
            return screenIdList;
        } finally {
            vaultDatabase.endTransaction();
        }
    }

    @Override
    public void onError(String str) {
        switch (this.kind) {
            case 5:
                // Throws on a null message for kind 5 instead of forwarding it.
                Intrinsics.checkNotNull(str);
                ((ResultCallback) this.tertiary).onFailure(str);
                return;
            case 6:
                // Kind 6 replaces a null message with a resource string taken from the activity,
                // so the controller always receives text.
                if (str == null) {
                    Context context = (Activity) this.secondary;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // fallback message from resources
                    str = context.getString(2131951797);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                }
                ((MigrationController) this.tertiary).onChallengeFailed(str);
                return;
            default:
                // Any other kind only checks the message and then drops it.
                Intrinsics.checkNotNull(str);
                return;
        }
    }

    @Override
    public void onResultMap(HashMap map) {
        switch (this.kind) {
            case 5: {
                // The epoch time in milliseconds, as a decimal string, serves as the request
                // nonce.
                String nonce = String.valueOf(System.currentTimeMillis());
                AccountsApi accountsApi = ApiClientFactory.createDefault(map).create(AccountsApi.class);
                ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
                // With no signed-in user, the token is null but is still put into the body.
                String deviceToken = currentUser != null ? currentUser.getEncryptedDeviceToken() : null;
                HashMap body = MapsKt.hashMapOf(new Pair("device_token", deviceToken), new Pair("nonce", nonce));
                Call call = accountsApi.deleteMfaMobile("self", "self", (String) this.primary, body);
                ResultCallback callback = (ResultCallback) this.tertiary;
                RecoveryActivity activity = (RecoveryActivity) this.secondary;
                // The response is handled by CallbackHolder with kind 13, together with the
                // activity and the callback.
                call.enqueue(new CallbackHolder(13, activity, callback));
                return;
            }
            case 6: {
                String timestamp = String.valueOf(System.currentTimeMillis());
                ZohoUser user = (ZohoUser) this.primary;
                // This is called before the client is built from map, so anything it adds to map
                // is used by createForZuid.
                AccountSessionHelper.putAuthHeaders(timestamp, map, user);
                AccountsApi accountsApi = ApiClientFactory.createForZuid(user.getZuid(), map).create(AccountsApi.class);
                String deviceToken = user.getEncryptedDeviceToken();
                // The same timestamp is used as the nonce here and for putAuthHeaders.
                Call call = accountsApi.getPassphrase("self", "self",
                        MapsKt.hashMapOf(new Pair("device_token", deviceToken), new Pair("nonce", timestamp)));
                AppShortcuts.log("TPA => validate passphrase => Get challenge");
                Activity activity = (Activity) this.secondary;
                MigrationController controller = (MigrationController) this.tertiary;
                // The response goes to MultiHandler with kind 14.
                call.enqueue(new MultiHandler(14, activity, controller));
                return;
            }
            default: {
                String nonce = String.valueOf(System.currentTimeMillis());
                // Nothing is sent when there is no current user. The device name is sent encoded
                // from its bytes in Charsets.UTF_8, not as raw text.
                LandingPageActivity activity = (LandingPageActivity) this.primary;
                String deviceName = ViewUtilsKt.getDeviceName(activity);
                // The no-argument codec adds no line breaks; for example, a device name "Tab"
                // gives the bytes 54 61 62 and the string "VGFi".
                BaseNCodec encoder = new Base64();
                byte[] bytes = deviceName.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                String encodedName = encoder.encodeAsString(bytes);
                Intrinsics.checkNotNullExpressionValue(encodedName, "encodeAsString(...)");
                ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
                if (currentUser != null) {
                    String deviceId = currentUser.getDeviceId();
                    if (deviceId == null) {
                        deviceId = null;
                    }
                    String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                    Intrinsics.checkNotNullExpressionValue(Build.MODEL, "MODEL");
                    // Throws if the current user has no device id, so no request is sent.
                    Intrinsics.checkNotNull(deviceId);
                    // Matches any string that contains at least one ASCII letter.
                    Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    String appVersion = "4.2.5";
                    // versions containing letters are normalised to a numeric form
                    if (pattern.matcher("4.2.5").matches()) {
                        int dotIndex = Strings.indexOf("4.2.5", 0, 6, ".");
                        if (dotIndex != -1) {
                            appVersion = Strings.padSegment("4.2.5", 1 + dotIndex, 5, "0").toString();
                        }
                    }
                    // Argument order: SDK level, model, device id, Base64 name, app version.
                    DeviceUpdate deviceUpdate = new DeviceUpdate(sdkVersion, Build.MODEL, deviceId, encodedName, appVersion);
                    DeviceUpdateRequest request = new DeviceUpdateRequest(deviceUpdate);
                    ResultHandler handler = (ResultHandler) this.tertiary;
                    // The supplied LoginHelper is passed explicitly, along with the same nonce and
                    // map, and the handler receives the outcome.
                    LoginHelper.syncWithDeviceToken((LoginHelper) this.secondary, activity, request, nonce, map, handler);
                }
                return;
            }
        }
    }

    /**
     * Sets up kind 0, which is the only kind whose slots suit clearItems and fetchItems.
     */
    public FieldNode(VaultDatabase_Impl vaultDatabase) {
        this.kind = 0;
        this.primary = vaultDatabase;
        new EntityInsertAdapter(vaultDatabase, 27);
        // This adapter, variant 28, is the one fetchItems uses.
        this.secondary = new EntityInsertAdapter(vaultDatabase, 28);
        new EntryWriter(vaultDatabase, 0);
        // This writer, variant 1, is the one clearItems uses.
        this.tertiary = new EntryWriter(vaultDatabase, 1);
        new DaoFactory2(vaultDatabase, 17);
    }
}
