package app.util;

import com.zoho.sdk.vault.db.Chamber;

import app.security.OwnedItem;
import app.security.SecretCreatedResponse;
import app.security.SecretEntity;
import app.security.SecretType2;

import kotlin.NoWhenBranchMatchedException;

public abstract class SecretTypeResolver {

  /**
   * Both secret classes map to SECRET and Chamber maps to CHAMBER. Any other item, including null,
   * throws NoWhenBranchMatchedException.
   */
  public static SecretType2 typeOf(OwnedItem item) {
    if (item instanceof SecretCreatedResponse) {
      return SecretType2.SECRET;
    } else if (item instanceof SecretEntity) {
      return SecretType2.SECRET;
    } else if (item instanceof Chamber) {
      return SecretType2.CHAMBER;
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }
}
