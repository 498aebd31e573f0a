/*
 * Immutable snapshot of an installation's registration state: id, status, auth and refresh tokens,
 * token lifetime and creation time in seconds, and an error text. Changes go through toBuilder,
 * which copies every field into a mutable CustomColumnFieldDao. equals, hashCode and toString each
 * cover all seven fields, so two entries compare equal exactly when every field matches.
 */
package app.installation;


import app.security.CustomColumnFieldDao;

public final class PersistedInstallationEntry {
    public static final int UNSET;
    public final String firebaseInstallationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    static {
        // At class load a builder is filled with ATTEMPT_MIGRATION status and zero lifetime and
        // creation time, and build() is run once.
        UNSET = 0;
        CustomColumnFieldDao builder = new CustomColumnFieldDao(0);
        builder.tokenCreationEpochInSecs = 0L;
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.build();
    }

    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus,
                               String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs,
                               String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    /**
     * Copies every field, null ones included, so a caller can change a few and keep the rest.
     */
    public final CustomColumnFieldDao toBuilder() {
        CustomColumnFieldDao builder = new CustomColumnFieldDao(0);
        builder.firebaseInstallationId = firebaseInstallationId;
        builder.registrationStatus = registrationStatus;
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.expiresInSecs = expiresInSecs;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.fisError = fisError;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedInstallationEntry)) {
            return false;
        }
        PersistedInstallationEntry other = (PersistedInstallationEntry) obj;
        String installationId = this.firebaseInstallationId;
        if (installationId == null ? other.firebaseInstallationId != null : !installationId.equals(other.firebaseInstallationId)) {
            return false;
        }
        // registrationStatus is dereferenced without a null check, so equals and hashCode expect
        // it to be non-null.
        if (!this.registrationStatus.equals(other.registrationStatus)) {
            return false;
        }
        String token = this.authToken;
        if (token == null ? other.authToken != null : !token.equals(other.authToken)) {
            return false;
        }
        String refresh = this.refreshToken;
        if (refresh == null ? other.refreshToken != null : !refresh.equals(other.refreshToken)) {
            return false;
        }
        // The two longs are compared first, then fisError with the same null-safe rule as the
        // strings above.
        if (this.expiresInSecs == other.expiresInSecs && this.tokenCreationEpochInSecs == other.tokenCreationEpochInSecs) {
            String error = this.fisError;
            String otherError = other.fisError;
            if (error == null ? otherError == null : error.equals(otherError)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String installationId = this.firebaseInstallationId;
        // Each step XORs in one field's hash and multiplies by 1000003, in field order. It uses
        // the same fields as equals, so equal entries hash alike; null strings contribute 0.
        int hashCode = (((installationId == null ? 0 : installationId.hashCode()) ^ 1000003) * 1000003) ^ this.registrationStatus.hashCode();
        String token = this.authToken;
        int hashCode2 = ((hashCode * 1000003) ^ (token == null ? 0 : token.hashCode())) * 1000003;
        String refresh = this.refreshToken;
        int hashCode3 = (hashCode2 ^ (refresh == null ? 0 : refresh.hashCode())) * 1000003;
        long expires = this.expiresInSecs;
        long created = this.tokenCreationEpochInSecs;
        // Longs are folded to int as high word XOR low word; for example 0x100000001 folds to 0
        // and 3600 stays 3600.
        int combined = hashCode3 ^ ((int) (expires ^ (expires >>> 32)));
        String error = this.fisError;
        return ((((combined * 1000003) ^ ((int) (created ^ (created >>> 32)))) * 1000003) ^ (error != null ? error.hashCode() : 0));
    }

    @Override
    public final String toString() {
        // Null fields print as the text null through StringBuilder.append.
        StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        return sb.append(this.fisError).append("}").toString();
    }
}
