/*
 * Holds no state or behavior; it defines only a public no-argument constructor.
 */
package com.zoho.sdk.vault.util;

public final class AlgorithmCompanion {

    public AlgorithmCompanion() {
    }
}
