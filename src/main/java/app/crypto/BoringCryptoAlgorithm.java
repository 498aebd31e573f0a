/*
 * Exposes the ALGORITHM_REQUIRES_BORINGCRYPTO compatibility value as a constant on a
 * CryptoPrimitive implementation.
 */
package app.crypto;

import primitive.CryptoPrimitive;

public final class BoringCryptoAlgorithm implements CryptoPrimitive {
    public static final fips.AlgorithmCompatibility ALGORITHM_REQUIRES_BORINGCRYPTO = fips.AlgorithmCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
