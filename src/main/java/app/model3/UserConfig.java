/*
 * Holds one user's settings keyed by zuid: passphrase, two salts, key pair strings, passphrase
 * enable time, AES properties, a logging flag, current and new FCM tokens, a sync time and an SSO
 * flag. Only zuid is required; through the full constructor every other reference field may be
 * null. The shorter constructors chain into the full one, filling strings with "", logsEnabled
 * with true, newFcmToken with "", syncTime with 0 and ssoEnabled with FALSE. equals and hashCode
 * compare all thirteen fields null-safely, and toString writes every field value, the passphrase,
 * salts and private key included.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class UserConfig{
    public final String zuid;
    public String passphrase;
    public String encSalt;
    public String recSalt;
    public String privateKey;
    public String publicKey;
    public String passphraseEnabledTime;
    /**
     * aesProperties is the only field besides zuid that cannot be reassigned after construction.
     */
    public final String aesProperties;
    public boolean logsEnabled;
    public String fcmToken;
    public String newFcmToken;
    /**
     * Boxed so it can hold null; equals then treats null and 0L as different values.
     */
    public Long syncTime;
    public Boolean ssoEnabled;

    /**
     * Only zuid is null-checked; every other argument, including the boxed syncTime and
     * ssoEnabled, is stored as passed.
     */
    public UserConfig(String zuid, String passphrase, String encSalt, String recSalt, String privateKey, String publicKey, String passphraseEnabledTime, String aesProperties, boolean logsEnabled, String fcmToken, String newFcmToken, Long syncTime, Boolean ssoEnabled) {
        Intrinsics.checkNotNullParameter(zuid, "zuid");
        this.zuid = zuid;
        this.passphrase = passphrase;
        this.encSalt = encSalt;
        this.recSalt = recSalt;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.passphraseEnabledTime = passphraseEnabledTime;
        this.aesProperties = aesProperties;
        this.logsEnabled = logsEnabled;
        this.fcmToken = fcmToken;
        this.newFcmToken = newFcmToken;
        this.syncTime = syncTime;
        this.ssoEnabled = ssoEnabled;
    }

    public UserConfig(String zuid) {
        // Every string but zuid becomes "", fcmToken included, and the nine-argument constructor
        // then applies the remaining defaults.
        this(zuid, "", "", "", "", "", "", "", "");
    }
    public UserConfig(String zuid, String fcmToken) {
        // Same as the zuid-only form except that fcmToken is kept; a null fcmToken is stored as
        // null since this path checks only zuid.
        this(zuid, "", "", "", "", "", "", "", fcmToken);
    }

    public UserConfig(String zuid, String passphrase, String encSalt, String recSalt, String privateKey, String publicKey, String passphraseEnabledTime, String aesProperties, String fcmToken) {
        // Fixed defaults: logsEnabled true, newFcmToken "", syncTime 0 and ssoEnabled FALSE, so
        // any instance built here has non-null syncTime and ssoEnabled.
        this(zuid, passphrase, encSalt, recSalt, privateKey, publicKey, passphraseEnabledTime, aesProperties, true, fcmToken, "", 0L, Boolean.FALSE);
    }
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserConfig)) return false;
        UserConfig userConfig = (UserConfig) other;
        if (!Intrinsics.areEqual(this.zuid, userConfig.zuid)) return false;
        if (!Intrinsics.areEqual(this.passphrase, userConfig.passphrase)) return false;
        if (!Intrinsics.areEqual(this.encSalt, userConfig.encSalt)) return false;
        if (!Intrinsics.areEqual(this.recSalt, userConfig.recSalt)) return false;
        if (!Intrinsics.areEqual(this.privateKey, userConfig.privateKey)) return false;
        if (!Intrinsics.areEqual(this.publicKey, userConfig.publicKey)) return false;
        if (!Intrinsics.areEqual(this.passphraseEnabledTime, userConfig.passphraseEnabledTime)) return false;
        if (!Intrinsics.areEqual(this.aesProperties, userConfig.aesProperties)) return false;
        if (this.logsEnabled != userConfig.logsEnabled) return false;
        if (!Intrinsics.areEqual(this.fcmToken, userConfig.fcmToken)) return false;
        if (!Intrinsics.areEqual(this.newFcmToken, userConfig.newFcmToken)) return false;
        // Long and Boolean are compared with equals rather than by reference, so two separately
        // boxed 0L values match.
        if (!Intrinsics.areEqual(this.syncTime, userConfig.syncTime)) return false;
        return Intrinsics.areEqual(this.ssoEnabled, userConfig.ssoEnabled);
    }

    public final int hashCode() {
        // Each nullable field adds 0 when null and its own hash otherwise, then the running total
        // is multiplied by 31, wrapping on int overflow; the field order matches equals.
        int hash = this.zuid.hashCode() * 31;
        String passphrase = this.passphrase;
        int hash2 = (hash + (passphrase == null ? 0 : passphrase.hashCode())) * 31;
        String encSalt = this.encSalt;
        int hash3 = (hash2 + (encSalt == null ? 0 : encSalt.hashCode())) * 31;
        String recSalt = this.recSalt;
        int hash4 = (hash3 + (recSalt == null ? 0 : recSalt.hashCode())) * 31;
        String privateKey = this.privateKey;
        int hash5 = (hash4 + (privateKey == null ? 0 : privateKey.hashCode())) * 31;
        String publicKey = this.publicKey;
        int hash6 = (hash5 + (publicKey == null ? 0 : publicKey.hashCode())) * 31;
        String passphraseEnabledTime = this.passphraseEnabledTime;
        int hash7 = (hash6 + (passphraseEnabledTime == null ? 0 : passphraseEnabledTime.hashCode())) * 31;
        String aesProperties = this.aesProperties;
        // logsEnabled is primitive, so it is folded in with Boolean.hashCode without a null check.
        int logsHash = ((hash7 + (aesProperties == null ? 0 : aesProperties.hashCode())) * 31 + Boolean.hashCode(this.logsEnabled)) * 31;
        String fcmToken = this.fcmToken;
        int hash8 = (logsHash + (fcmToken == null ? 0 : fcmToken.hashCode())) * 31;
        String newFcmToken = this.newFcmToken;
        int hash9 = (hash8 + (newFcmToken == null ? 0 : newFcmToken.hashCode())) * 31;
        Long syncTime = this.syncTime;
        int hash10 = (hash9 + (syncTime == null ? 0 : syncTime.hashCode())) * 31;
        Boolean ssoEnabled = this.ssoEnabled;
        // A null ssoEnabled adds 0, so null and a missing value hash alike, matching equals where
        // two nulls are equal.
        return hash10 + (ssoEnabled != null ? ssoEnabled.hashCode() : 0);
    }

    public final String toString() {
        String passphrase = this.passphrase;
        String encSalt = this.encSalt;
        String recSalt = this.recSalt;
        String privateKey = this.privateKey;
        String publicKey = this.publicKey;
        String passphraseEnabledTime = this.passphraseEnabledTime;
        boolean logsEnabled = this.logsEnabled;
        String fcmToken = this.fcmToken;
        String newFcmToken = this.newFcmToken;
        Long syncTime = this.syncTime;
        Boolean ssoEnabled = this.ssoEnabled;
        StringBuilder sb = new StringBuilder("UserConfig(zuid=");
        // Salts and keys are labelled in snake_case (enc_salt, rec_salt, private_key, public_key),
        // the remaining fields by their field names.
        sb.append(this.zuid).append(", passphrase=").append(passphrase).append(", enc_salt=");
        sb.append(encSalt).append(", rec_salt=").append(recSalt).append(", private_key=");
        sb.append(privateKey).append(", public_key=").append(publicKey).append(", passphraseEnabledTime=");
        sb.append(passphraseEnabledTime);
        sb.append(", aesProperties=");
        sb.append(this.aesProperties);
        sb.append(", logsEnabled=");
        sb.append(logsEnabled);
        sb.append(", fcmToken=");
        sb.append(fcmToken).append(", newFcmToken=").append(newFcmToken).append(", syncTime=");
        sb.append(syncTime);
        sb.append(", ssoEnabled=");
        sb.append(ssoEnabled);
        sb.append(")");
        return sb.toString();
    }
}
