package app.security;

/*
 * First-commit lines that were taken out of HpkeValidator with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// HpkeValidator.java, first-commit lines 3-15
import java.security.GeneralSecurityException;

import curves.NamedCurve;
import ecc.CurveSpecs;
import hpke.AeadId;
import hpke.HpkeParameters;
import hpke.KdfId;
import hpke.KemId;

/**
 * Accepts only the listed HPKE algorithm identifiers and throws IllegalArgumentException for any
 * other.
 */
// HpkeValidator.java, first-commit lines 18-82
    /**
     * Only HKDF with SHA-256, SHA-384 or SHA-512 passes.
     */
    public static void validateKdf(HpkeParameters params) {
        if (params.getKdf() == KdfId.HKDF_SHA256) {
            return;
        }

        if (params.getKdf() == KdfId.HKDF_SHA384) {
            return;
        }

        if (params.getKdf() == KdfId.HKDF_SHA512) {
            return;
        }
        throw new IllegalArgumentException("Unrecognized HPKE KDF identifier");
    }

    /**
     * The NIST KEMs pass only if the curve spec can be loaded, so a missing curve fails here and
     * not later.
     */
    public static void validateKem(HpkeParameters params) throws GeneralSecurityException {
        if (params.getKem() == KemId.DHKEM_X25519_HKDF_SHA256) {
            return;
        }

        // NIST curves must be available on this platform
        if (params.getKem() == KemId.DHKEM_P256_HKDF_SHA256) {

            // Called only for its failure, the returned spec is unused.
            CurveSpecs.getCurveSpec(NamedCurve.NIST_P256);
            return;
        }

        if (params.getKem() == KemId.DHKEM_P384_HKDF_SHA384) {

            CurveSpecs.getCurveSpec(NamedCurve.NIST_P384);
            return;
        }

        if (params.getKem() == KemId.DHKEM_P521_HKDF_SHA512) {
            CurveSpecs.getCurveSpec(NamedCurve.NIST_P521);
            return;
        }
        throw new IllegalArgumentException("Unrecognized HPKE KEM identifier");
    }

    /**
     * Only AES-128-GCM, AES-256-GCM and ChaCha20-Poly1305 pass.
     */
    public static void validateAead(HpkeParameters params) {
        if (params.getAead() == AeadId.AES_128_GCM) {
            return;
        }

        if (params.getAead() == AeadId.AES_256_GCM) {
            return;
        }

        if (params.getAead() == AeadId.CHACHA20_POLY1305) {
            return;
        }
        throw new IllegalArgumentException("Unrecognized HPKE AEAD identifier");
    }
