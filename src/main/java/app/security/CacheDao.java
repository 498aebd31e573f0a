package app.security;

import androidx.room.ProvidedTypeConverter;
import androidx.room.TypeConverter;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.zoho.sdk.vault.db.EncryptedPasskeyData;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import com.zoho.sdk.vault.util.VaultUtils;

import java.util.ArrayList;

import cryptoutil.AeadStringsKt;

/**
 * The vault database's converter for its secure columns: a SecureData, the list of them that holds
 * a secret's URLs, and the passkey data are stored as JSON, encrypted on the device with an
 * AES-GCM keyset that the vault key store's master key wraps; reading decrypts and parses back.
 * Null is stored as NULL.
 */
@ProvidedTypeConverter
public final class CacheDao {
    private static final String KEYSET_ALIAS = "__zoho_vault_security_crypto_database_value_keyset__";

    private final VaultKeyStore keyStore;
    private final Object lock = new Object();
    private Aead aead;

    /** A SecureData is written with its latest cipher text (a new value once encrypted) and key type. */
    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(SecureData.class, (JsonSerializer<SecureData>) (src, type, context) -> {
                JsonObject object = new JsonObject();
                object.addProperty("encryptedData", src.getLatestDataEncrypted());
                object.add("isShareable", context.serialize(src.getCipherKeyType()));
                return object;
            }).create();

    public CacheDao(VaultKeyStore keyStore) {
        this.keyStore = keyStore;
    }

    /**
     * The keyset lives in the key store's preference file and is made on first use, as the
     * encrypted preferences' value keyset is.
     */
    private Aead getAead() {
        synchronized (lock) {
            if (aead == null) {
                try {
                    keyStore.ensureKey();
                    aead = new AndroidKeysetManager.Builder()
                            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                            .withSharedPref(VaultUtils.getApplication(), KEYSET_ALIAS, keyStore.preferenceName)
                            .withMasterKeyUri("android-keystore://" + keyStore.masterKeyAlias)
                            .build().getKeysetHandle().getPrimitive(Aead.class);
                } catch (Exception e) {
                    throw new SecurityException("CacheDao keyset " + e.getMessage(), e);
                }
            }
            return aead;
        }
    }

    private String encrypt(Object value) {
        if (value == null) {
            return null;
        }
        return AeadStringsKt.encryptString(getAead(), gson.toJson(value), String.valueOf(keyStore.id), "CacheDao encrypt");
    }

    private <T> T decrypt(String value, java.lang.reflect.Type type) {
        if (value == null) {
            return null;
        }
        return gson.fromJson(AeadStringsKt.decryptString(getAead(), value, String.valueOf(keyStore.id), "CacheDao decrypt"), type);
    }

    @TypeConverter
    public SecureData toSecureData(String value) {
        return decrypt(value, SecureData.class);
    }

    @TypeConverter
    public String encryptText(SecureData secureData) {
        return encrypt(secureData);
    }

    @TypeConverter
    public ArrayList<SecureData> toSecureDataList(String value) {
        return decrypt(value, new SecureDataListToken().getType());
    }

    @TypeConverter
    public String encryptUrls(ArrayList<SecureData> urls) {
        return encrypt(urls);
    }

    @TypeConverter
    public EncryptedPasskeyData toPasskeyData(String value) {
        return decrypt(value, EncryptedPasskeyData.class);
    }

    @TypeConverter
    public String encryptPasskey(EncryptedPasskeyData passkeyData) {
        return encrypt(passkeyData);
    }

    // The names the URL reader, the update adapters and the passkey insert adapter call.
    public ArrayList<SecureData> toSecureUrls(String value) {
        return toSecureDataList(value);
    }

    public String secureDataToString(SecureData secureData) {
        return encryptText(secureData);
    }

    public String fromSecureCredPrivateKey(SecureData secureData) {
        return encryptText(secureData);
    }

    public String urlsToString(ArrayList<SecureData> urls) {
        return encryptUrls(urls);
    }

    public String passkeyDataToString(EncryptedPasskeyData passkeyData) {
        return encryptPasskey(passkeyData);
    }
}
