/*
 * Gathers sign-in helpers behind one enum instance: key-store RSA decryption and signing, HMAC
 * hashing, URL encoding, the region lookup that ends sign-in, profile image storage, user-agent
 * building and QR payload parsing. Most methods get their context, preferences or key store from
 * the application singleton. getLocation is asynchronous and reports only through the
 * application's login callback, so callers learn its result there rather than from a return value.
 */
package com.zoho.accounts.lannovo.v2.utils.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Base64;
import android.widget.Toast;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.config.ChromeTabActivity;
import com.zoho.accounts.lannovo.v2.model.response.LocationsResponse;
import com.zoho.accounts.lannovo.v2.network.ApiClient;
import com.zoho.accounts.lannovo.v2.network.ApiInterface;
import com.zoho.accounts.lannovo.v2.utils.Analytics;
import com.zoho.accounts.lannovo.v2.utils.Log;
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public enum LannoVoUtil {
    /**
     * Single instance through which the non-static helpers are called.
     */
    INSTANCE;

    private static final String TAG = "OAuthUtil";
    /**
     * Alias of the key pair in the application's key store that decrypt and encryptSign use.
     */
    private static final String KEY_STORE_ALIAS = "com.zoho.accounts.lannovo.private.key";
    private static ChromeTabActivity chromeTabActivity = null;

    public static void setChromeTabActivity(ChromeTabActivity mChromeTabActivity) {
        chromeTabActivity = mChromeTabActivity;
    }

    public String getString(int resId) {
        return LannoVoApplication.getInstance().getString(resId);
    }

    public LannoVoApplication getSharedPref() {
        return LannoVoApplication.getInstance();
    }

    private HashMap<String, Typeface> fonts = new HashMap<>();

    /**
     * Decrypts Base64 RSA ciphertext with the private key under KEY_STORE_ALIAS and returns it as
     * UTF-8 text. Any failure, including a missing key entry or a null value, is logged and gives
     * null.
     */
    public String decrypt(String value, Context context) {
        try {
            KeyStore keyStore = LannoVoApplication.getInstance(context).getKeyStore();
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_STORE_ALIAS, null);
            Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
            // Spaces are turned back into '+', a Base64 character that form-style URL decoding
            // maps to a space.
            byte[] encodedBytes = Base64.decode(value.replace(' ', '+'), Base64.DEFAULT);
            byte[] decryptedBytes = output.doFinal(encodedBytes);
            String decryptedValue = new String(decryptedBytes, "UTF-8");
            return decryptedValue;
        } catch (Exception e) {
            Log.w(TAG, "error in decrypting", e);
            return null;
        }
    }

    /**
     * Named HMAC variants. Each one maps to the algorithm name used for both the Mac and the key
     * spec.
     */
    public enum HMAC {
        SHA1("HmacSHA1"), SHA256("HmacSHA256"), SHA512("HmacSHA512");
        private String hashAlgo;

        HMAC(String hashAlgo) {
            this.hashAlgo = hashAlgo;
        }

        /**
         * Computes a one-shot HMAC of toHash keyed by secret, with a new Mac on every call. Errors
         * are thrown to the caller.
         */
        public byte[] hash(byte[] secret, byte[] toHash) throws Exception {
            final Mac HMAC = Mac.getInstance(hashAlgo);
            final SecretKeySpec keySpec = new SecretKeySpec(secret, hashAlgo);
            HMAC.init(keySpec);
            byte[] hash = HMAC.doFinal(toHash);
            return hash;
        }
    }


    /**
     * Uses the application instance as the context.
     */
    public String encryptSign(String value) {
        return encryptSign(value, LannoVoApplication.getInstance());
    }


    /**
     * Signs value with the key store's private key through AESCrypt. A missing entry or any of the
     * three caught key-store exceptions gives null. Other exceptions propagate.
     */
    public String encryptSign(String value, Context context) {
        try {
            KeyStore keyStore = LannoVoApplication.getInstance(context).getKeyStore();
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_STORE_ALIAS, null);
            if (privateKeyEntry == null) {
                return null;
            }
            return new AESCrypt().signByRSA(privateKeyEntry.getPrivateKey(), value);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * URL-encodes value as UTF-8: for example, a b&c becomes a+b%26c. Any failure returns null.
     */
    public String getEncode(String value) {
        String res = null;
        try {
            res = URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    public void handleRedirection(Activity act) {
        Log.writeZennonixVerboseLog("Sign-in -> handleRedirection ");
        IAMOAuth2SDK.getInstance(act).handleActivity(act);
    }


    /**
     * Fetches the supported locations without the account server and checks whether the saved
     * location preference is a key of the returned map. It runs asynchronously, and the outcome
     * goes only to the application's login callback.
     */
    public void getLocation() {
        Log.writeZennonixVerboseLog("Sign-in -> GetLoc ");

        ApiInterface apiInterface = ApiClient.INSTANCE.getClientWithoutAccountServer().create(ApiInterface.class);
        Call<LocationsResponse> call = apiInterface.getLocation();
        call.enqueue(new Callback<LocationsResponse>() {
            @Override
            public void onResponse(Call<LocationsResponse> call, Response<LocationsResponse> response) {
                // A null response is only logged, and no callback is made.
                if (response != null) {
                    Log.writeZennonixVerboseLog("Sign-in -> GetLoc up ");
                    LannoVoApplication appState = LannoVoApplication.mInstance;
                    String locationStr = appState.getFromSharedPref("location");
                    // A missing body or an unknown saved location reports loginFailed when a
                    // callback is set. A match switches the accounts server and reports
                    // loginComplete when a callback is set.
                    if(response.body()!=null){
                        if (response.body().getLocation().get(locationStr) != null) {
                            Analytics.INSTANCE.addJAnalyticsEvent("location match:" + locationStr, "Success", "ACTION");
                            // On a match, the accounts server is stored in preferences before the
                            // callback runs.
                            appState.setIntoSharedPref("accounts-server", "https://accounts-mobile.example");

                            if (LannoVoApplication.getCallback() != null) {
                                Log.writeZennonixVerboseLog("Sign-in -> GetLoc success");
                                LannoVoApplication.getCallback().loginComplete();
                            } else {
                                Log.writeZennonixVerboseLog("Sign-in -> GetLoc success -> CB down");
                            }
                        } else {
                            Log.writeZennonixVerboseLog("Sign-in -> GetLoc -> Location down");
                            Analytics.INSTANCE.addJAnalyticsEvent("location match:" + locationStr, "Failure", "ACTION");
                            // Like the success branch, this checks the callback for null.
                            if (LannoVoApplication.getCallback() != null) {
                                LannoVoApplication.getCallback().loginFailed(null);
                            }
                        }
                    }else{
                        Log.writeZennonixVerboseLog("Sign-in -> GetLoc -> Body down");
                        if (LannoVoApplication.getCallback() != null) {
                            LannoVoApplication.getCallback().loginFailed(null);
                        }
                    }

                } else {
                    Log.writeZennonixVerboseLog("Sign-in -> GetLoc down");
                }
            }

            @Override
            public void onFailure(Call<LocationsResponse> call, Throwable t) {
                // On a network or conversion failure, loginFailed receives the throwable's
                // message.
                if (LannoVoApplication.getCallback() != null) {
                    LannoVoApplication.getCallback().loginFailed(t.getMessage());
                }
            }
        });
    }

    public String getVersionName(LannoVoApplication appState) {
        return new com.zoho.accounts.lannovo.v2.utils.MyZohoUtil().getVersionName();
    }

    /**
     * Writes the bitmap as PNG to ImageUtil's temp file and stores that file's absolute path under
     * profile_image in the first account's user data. If a temp file already exists, profile.jpg
     * is first deleted from app storage, even when the bitmap is null. PNG is lossless, so the
     * quality value 75 has no effect.
     */
    public static void saveImageToFile(Context context, Bitmap bitmap) {
        if (ImageUtil.getTempFile(context).exists()) {
            Log.e("SavePhotoTask", "existing photo");
            context.deleteFile("profile.jpg");
        }

        FileOutputStream fos = null;
        if (bitmap != null) {
            try {
                fos = new FileOutputStream(ImageUtil.getTempFile(context));
                bitmap.compress(Bitmap.CompressFormat.PNG, 75, fos);
                Account zohoAccount = getAccountFromAccountManager(context);
                AccountManager.get(context).setUserData(zohoAccount, "profile_image", ImageUtil.getTempFile(context).getAbsolutePath());
            } catch (Exception e) {
                Log.e("SavePhotoTask", "Exception in photoCallback", e);
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                        // The toast shows whenever the stream was opened and then closed, even if
                        // compressing or saving the path threw.
                        Toast.makeText(context, "Image saved to file", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns the first account of the app's account type, or null when there is none.
     */
    public static Account getAccountFromAccountManager(Context context) {
        Account[] zohoAccounts = AccountManager.get(context).getAccountsByType("com.zoho.accounts.lannovo");
        return zohoAccounts.length != 0 ? zohoAccounts[0] : null;
    }

    /**
     * Fills the user_agent format with the version, an OS string and the device model twice. The
     * OS string joins manufacturer, release, build display and SDK level, for example M 13 D1 API
     * 33.
     */
    public String getUserAgent() {
        LannoVoApplication appState = LannoVoApplication.getInstance();
        String appVersion = LannoVoUtil.INSTANCE.getVersionName(appState);
        String manufacturer = Build.MANUFACTURER;
        String device = Build.MODEL;
        String osV = manufacturer + " " + Build.VERSION.RELEASE + " " + Build.DISPLAY + " API " + Build.VERSION.SDK_INT;
        return String.format(getString(R.string.user_agent), appVersion, osV, device, device);
    }

    /**
     * Joins the directory path and the name with no separator: a directory /x/files and the name
     * p.png give /x/filesp.png.
     */
    public String getFilePath(File filesdir, String fileName) {
        return filesdir + fileName;
    }

    /**
     * Example: a=1&b=x=y&c gives {a=1, b=x=y}. A repeated key keeps its last value, and an empty
     * string gives an empty map.
     */
    public HashMap<String, String> getHashmapForQRCode(String qrcode) {
        HashMap<String, String> qrcontent = new HashMap<>();
        // Pairs are split on the first '=' only, so values may contain '='. A pair with no '='
        // is skipped; the pairs around it are kept.
        String[] qrStr = qrcode.split("&");
        try {
            for (String s : qrStr) {
                String[] values = s.split("=", 2);
                if (values.length < 2) {
                    continue;
                }
                qrcontent.put(values[0], values[1]);
            }
        } catch (Exception e) {
            // An unexpected error is reported as non-fatal, and the pairs parsed so far are
            // returned.
            Analytics.INSTANCE.addNonFatalException(e);
        }

        return qrcontent;
    }
}
