/*
 * Wraps raw key bytes as a SecretKey whose algorithm name comes from a TotpConfig.
 */
package totp;

import javax.crypto.SecretKey;

import kotlin.jvm.internal.Intrinsics;

public final class RawSecretKey implements SecretKey {
   public final TotpConfig spec;
   public final byte[] key;

   public RawSecretKey(TotpConfig spec, byte[] key) {
      super();
      this.spec = spec;
      this.key = key;
   }

   public final String getAlgorithm() {
      String algorithm = this.spec.algorithm;
      return algorithm;
   }

   public final byte[] getEncoded() {
      byte[] key = this.key;
      // Returns the stored array itself, not a copy, and throws NullPointerException when no key
      // bytes were given.
      Intrinsics.checkNotNull(key);
      return key;
   }

   public final String getFormat() {
      return "RAW";
   }
}
