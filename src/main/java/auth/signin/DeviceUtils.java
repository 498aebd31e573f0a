/*
 * Enum singleton of sign-in helpers: it sets screen orientation from a tablet flag, signs strings
 * with the RSA private key in the app's key store, URL-encodes text, parses ampersand query
 * strings and computes HMACs. Failures in signing, encoding and parsing go to the non-fatal crash
 * hook, and the method then returns null or the map built so far.
 */
package auth.signin;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.migration.BundleCompat;
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt;

import application.AppCompanion;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

public enum DeviceUtils {

    INSTANCE;

    public static final String KEY_STORE_ALIAS = "com.zoho.accounts.lannovo.private.key";


    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Tablets are locked to landscape and every other device to portrait, with the activity itself
     * used as the context for isTablet.
     */
    public static void setLannoVoAppRequestedOrientation(Activity activity) {
        if(isTablet(activity)) {
            activity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public String encryptSign(String string) {
        return encryptSign(string, AppCompanion.getLannoVoApplication());
    }

    public String encryptSign(String string, Context lannoVoApplication) {
        try {
            // Only the application's key store is null-checked; when it is absent,
            // initPrivateKeyStore runs before the entry is read through the context passed in.
            KeyStore ks = AppCompanion.getLannoVoApplication().getKeyStore();
            if (ks == null) {
                AccountSessionHelper.initPrivateKeyStore();
            }
            KeyStore.PrivateKeyEntry prvKey = null;
            // Reads the entry under KEY_STORE_ALIAS with no protection parameter and casts it to a
            // private key entry.
            prvKey = (KeyStore.PrivateKeyEntry) AppCompanion.fromContext(lannoVoApplication).
                    getKeyStore().getEntry(KEY_STORE_ALIAS, null);

            PrivateKey privateKey = prvKey.getPrivateKey();
            return new AESCrypt().signByRSA(privateKey, string);

        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableEntryException ex) {
            try {
                // Key store lookup failures are reported as non-fatal here, and the method falls
                // through to return null.
                ZennonixNonFatals.a(new Throwable(ex), null);
                // Lets the JSONException handler below compile.
                if (false) {
                    throw (JSONException) null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getEncode(String actionName) {
        try {
            // API level 33 and above encode through BundleCompat.urlEncode; older levels use
            // URLEncoder with UTF-8, which turns "a b&c" into "a+b%26c".
            return Build.VERSION.SDK_INT >= 33 ?
                    BundleCompat.urlEncode(actionName) :
                    java.net.URLEncoder.encode(actionName, "UTF-8");
        } catch (Exception ex) {
            try {
                // Any encoding exception is reported and null is returned, so callers get null
                // rather than an exception.
                ZennonixNonFatals.a(new Throwable(ex), null);
                // Lets the JSONException handler below compile.
                if (false) {
                    throw (JSONException) null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public HashMap<String, String> getHashmapForQRCode(String search) {
        String[] arrayParams;
        // search must be non-null, since this split runs before the try. An empty string yields
        // one empty piece with no '=', which leaves the map empty.
        arrayParams = search.split("&");
        HashMap<String, String> map = new HashMap<>();
        try {
            for (String param : arrayParams) {
                // A pair without '=' is skipped; the pairs around it stay in the map.
                String[] splitArray = param.split("=", 2);
                if (splitArray.length < 2) {
                    continue;
                }
                // The limit of 2 keeps later '=' signs in the value, so "a=1&c=x=y" gives a -> 1
                // and c -> x=y; a repeated key keeps its last value.
                map.put(splitArray[0], splitArray[1]);
            }
        } catch (Exception ex) {
            try {
                // An exception mid-loop is reported, and the pairs stored before it are still
                // returned.
                ZennonixNonFatals.a(new Throwable(ex), null);
                // Lets the JSONException handler below compile.
                if (false) {
                    throw (JSONException) null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    public LannoVoApplication getSharedPref() {
        return AppCompanion.getLannoVoApplication();
    }

    /**
     * Each constant carries the Mac algorithm name that hash uses for both the key spec and the
     * Mac instance.
     */
    public enum HmacAlgorithm {
        SHA1("HmacSHA1"),
        SHA256("HmacSHA256"),
        SHA512("HmacSHA512");

        private String hashAlgo;

        HmacAlgorithm(String hashAlgo) {
            this.hashAlgo = hashAlgo;
        }

        /**
         * Builds a new Mac on each call, keys it with keyData and returns the MAC of payloadData
         * from one doFinal, for example 32 bytes for SHA256; checked crypto failures become
         * IllegalStateException.
         */
        public byte[] hash(byte[] keyData, byte[] payloadData) {
            try {
                final SecretKeySpec secretKey = new SecretKeySpec(keyData, hashAlgo);
                Mac mac = Mac.getInstance(hashAlgo);
                mac.init(secretKey);
                return mac.doFinal(payloadData);
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public String getString(int id) {
        return AppCompanion.getLannoVoApplication().getString(id);
    }

    /**
     * Logs the step to the feedback log, then lets the OAuth SDK instance for this activity handle
     * it.
     */
    public void handleRedirection(Activity activity) {
        AppShortcuts.appendFeedbackLog("Sign-in -> handleRedirection ");
        final IAMOAuth2SDK iamOAuth2SDK = IAMOAuth2SDK.getInstance(activity);
        iamOAuth2SDK.handleActivity(activity);
    }
}
