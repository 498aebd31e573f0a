/*
 * Structural equality for SecretCreatedResponse, shaped like a generated equals method. An
 * identical reference returns true at once, a non-SecretCreatedResponse returns false, and
 * otherwise fifteen getters are compared in a fixed order, stopping at the first mismatch.
 */
package app.util;


import app.security.SecretCreatedResponse;
import kotlin.jvm.internal.Intrinsics;

public abstract class EqualityHelper {

  /**
   * secret must be non-null whenever obj is a SecretCreatedResponse, because its getters are then
   * called on it.
   */
  public static boolean equalSecrets(SecretCreatedResponse secret, Object obj) {
    // Also makes two nulls equal, and skips every getter call when both sides are the same object.
    if (secret == obj) return true;
    // instanceof is false for null, so a null obj gives false here unless secret was null too.
    if (!(obj instanceof SecretCreatedResponse)) {
      return false;
    }
    // Getters compared with == need identical values or references; the remaining fields are
    // passed to Intrinsics.areEqual.
    return secret.getSecretId() == ((SecretCreatedResponse) obj).getSecretId()
        && Intrinsics.areEqual(secret.getName(), ((SecretCreatedResponse) obj).getName())
        && Intrinsics.areEqual(
            secret.getSecretDescription(), ((SecretCreatedResponse) obj).getSecretDescription())
        && secret.getClassification() == ((SecretCreatedResponse) obj).getClassification()
        && secret.isShareable() == ((SecretCreatedResponse) obj).isShareable()
        && secret.getSharingDirection() == ((SecretCreatedResponse) obj).getSharingDirection()
        && secret.getSharingLevel() == ((SecretCreatedResponse) obj).getSharingLevel()
        && secret.isAccessControlConfiguredForSecret()
            == ((SecretCreatedResponse) obj).isAccessControlConfiguredForSecret()
        && secret.isPARRestrictedAccessForMe()
            == ((SecretCreatedResponse) obj).isPARRestrictedAccessForMe()
        && secret.getRequestStatus() == ((SecretCreatedResponse) obj).getRequestStatus()
        && secret.getOwnerId() == ((SecretCreatedResponse) obj).getOwnerId()
        && secret.getSecretTypeId() == ((SecretCreatedResponse) obj).getSecretTypeId()
        && Intrinsics.areEqual(
            secret.getLogoIdentifier(), ((SecretCreatedResponse) obj).getLogoIdentifier())
        && Intrinsics.areEqual(secret.getUrls(), ((SecretCreatedResponse) obj).getUrls())
        && Intrinsics.areEqual(
            secret.getSecretSubtitle(), ((SecretCreatedResponse) obj).getSecretSubtitle());
  }
}
