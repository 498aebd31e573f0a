/*
 * Builds a SecureData with an empty value for a secret. The key type follows whether the secret is
 * enterprise, the field type is PASSWORD or TEXT, and the field props carry the label "N/A".
 */
package app.security;

import com.zoho.sdk.vault.model.FieldType;
import com.zoho.sdk.vault.model.SecureData;

import vault.access.FieldProps;
import vault.access.KeyType;
import vault.access.SecretIdentity;

public final class SecureDataFactory {

    public static SecureData createSecureData(SecretIdentity secretIdentity, boolean isPassword) {
        KeyType keyType = secretIdentity.isEnterprise ? KeyType.ENTERPRISE_ORG_KEY : KeyType.PASSPHRASE_BASED_KEY;
        FieldType fieldType = isPassword ? FieldType.PASSWORD : FieldType.TEXT;
        FieldProps fieldProp = new FieldProps(false, fieldType, "N/A");
        return new SecureData("", keyType, secretIdentity, fieldProp);
    }
}
