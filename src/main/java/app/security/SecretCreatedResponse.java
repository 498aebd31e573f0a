/*
 * Exposes a stored secret's identity, naming, URLs, classification, sharing, request-status and
 * access-restriction details through getters, on top of the IModelBaseMutable contract.
 */
package app.security;

import com.zoho.sdk.vault.db.SecretDatum;
import com.zoho.sdk.vault.model.Classification;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.model.SharingDirection;
import com.zoho.sdk.vault.model.SharingLevel;

import java.util.List;

public interface SecretCreatedResponse extends IModelBaseMutable {
    Classification getClassification();

    String getLogoIdentifier();

    String getName();

    String getPrimaryUrl();

    RequestStatus getRequestStatus();

    String getRpid();

    String getSecretDescription();

    /**
     * Both ids are primitive longs, so this contract cannot report an absent id as null.
     */
    long getSecretId();

    SecretDatum getSecretSubtitle();

    long getSecretTypeId();

    SharingDirection getSharingDirection();

    SharingLevel getSharingLevel();

    List getUrls();

    boolean isAccessControlConfiguredForSecret();

    boolean isEqualTo(Object obj);

    boolean isPARRestrictedAccessForMe();
}
