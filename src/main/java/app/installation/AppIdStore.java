/*
 * Reads identity data for a CoreApp from a private shared preferences file. The constructor works
 * out a sender id from the app options once and keeps it. deriveIdFromPublicKey turns a stored RSA
 * public key into a short id string, rereading preferences on every call.
 */
package app.installation;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import core.CoreApp;
import core.CoreAppOptions;

public final class AppIdStore {
    public static final String[] SCOPES = {"*", "FCM", "GCM", ""};
    public final SharedPreferences prefs;
    public final String senderId;

    public AppIdStore(CoreApp firebaseApp) {
        firebaseApp.checkNotDeleted();
        Context applicationContext = firebaseApp.applicationContext;
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = applicationContext.getSharedPreferences("com.google.android.gms.appid", 0);
        firebaseApp.checkNotDeleted();
        CoreAppOptions options = firebaseApp.options;
        String senderId = options.gcmSenderId;
        // An explicit gcmSenderId wins; otherwise the application id is used, and it is kept whole
        // unless it starts with one of the two prefixes checked below.
        if (senderId == null) {
            firebaseApp.checkNotDeleted();
            senderId = options.applicationId;
            // Application ids of the form "1:<sender>:..." carry the sender id as their second part.
            if (senderId.startsWith("1:") || senderId.startsWith("2:")) {
                String[] topLevel = senderId.split(":");
                // Example: "1:123:android:abc" gives "123". A prefixed id that does not split into
                // exactly four parts, or whose second part is empty, gives null.
                if (topLevel.length != 4 || (senderId = topLevel[1]).isEmpty()) senderId = null;
            }
        }
        this.senderId = senderId;
    }

    public final String deriveIdFromPublicKey() {
        // Serialises callers on the shared preferences object while the key is read and hashed.
        synchronized (this.prefs) {
            Key key;
            String publicKey = this.prefs.getString("|S||P|", null);
            if (publicKey != null) {
                try {
                    // Flag 8 is Base64.URL_SAFE; undecodable text, a bad key spec or a missing RSA
                    // factory all end in null.
                    byte[] decoded = Base64.decode(publicKey, 8);
                    key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
                } catch (IllegalArgumentException e) {
                    e.toString();
                    key = null;
                } catch (InvalidKeySpecException e) {
                    e.toString();
                    key = null;
                } catch (NoSuchAlgorithmException e) {
                    e.toString();
                    key = null;
                }
                if (key == null) {
                    return null;
                }
                byte[] encoded = key.getEncoded();
                try {
                    byte[] digest = MessageDigest.getInstance("SHA1").digest(encoded);
                    // Keeps the low four bits of the first byte and sets its high nibble to 0111,
                    // e.g. 0xAB becomes 0x7B.
                    digest[0] = (byte) ((((digest[0] & 15) + 112) & 255));
                    // Only the first 8 digest bytes are encoded. Flags 11 are URL_SAFE, NO_WRAP
                    // and NO_PADDING combined, so 64 bits become an 11-character string.
                    return Base64.encodeToString(digest, 0, 8, 11);
                } catch (NoSuchAlgorithmException ignored) {
                    return null;
                }
            }
            return null;
        }
    }
}
