/*
 * Exposes the ALGORITHM_NOT_FIPS compatibility value as a constant on a CryptoPrimitive
 * implementation.
 */
package app.crypto;

import primitive.CryptoPrimitive;

public final class NotFipsAlgorithm implements CryptoPrimitive {
    public static final fips.AlgorithmCompatibility ALGORITHM_NOT_FIPS = fips.AlgorithmCompatibility.ALGORITHM_NOT_FIPS;
}
