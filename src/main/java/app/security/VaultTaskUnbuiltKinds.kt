package app.security

/*
 * First-commit lines that were taken out of VaultTask with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// VaultTask.kt, first-commit lines 17-18
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
// VaultTask.kt, first-commit lines 66-76
    /**
     * Kind 1 is the loader role: extra holds the task list, owner the completion flag and
     * dependency the lock.
     */
    constructor(store: N2.N_2, list: List<*>) {
        kind = 1
        this.context = store
        this.dependency = Oe.c_2()
        this.owner = Ee.E_2.b()
        this.extra = CollectionsKt.m0(list)
    }
// VaultTask.kt, first-commit lines 81-157
    /**
     * Validates key size, tag size, hash type and variant before creating the parameters.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): i8.n_2 {
        val keySize = dependency as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if ((owner as Int?) == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        // Each required field is checked for null before any range check, so a missing value
        // reports which one is unset rather than failing on a cast.
        if ((extra as i8.e_2?) == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if ((context as i8.e_2?) == null) {
            throw GeneralSecurityException("variant is not set")
        }
        // Key size is in bytes; 16 is the floor, so 15 fails and 16 passes.
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size in bytes %d; must be at least 16 bytes",
                    dependency as Int?
                )
            )
        }
        val tagSize = owner as Int
        val hashType = extra as i8.e_2?
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize)
            )
        }
        // The upper bound on tag size is the hash's output length in bytes: 20, 28, 32, 48 or 64.
        if (hashType === i8.e_2.g) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                )
            }
        } else if (hashType === i8.e_2.h) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                )
            }
        } else if (hashType === i8.e_2.i) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                )
            }
        } else if (hashType === i8.e_2.j) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                )
            }
        } else {
            // Any hash value other than the five listed is rejected here, after the four earlier
            // branches have been ruled out.
            if (hashType !== i8.e_2.k) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                )
            }
        }
        // The constructor takes the variant before the hash type, the reverse of the order the
        // fields are checked in.
        return i8.n_2(dependency as Int?, owner as Int?, context as i8.e_2?, extra as i8.e_2?)
    }
// VaultTask.kt, first-commit lines 278-317
    }

    suspend fun runSuspend() {
        val tasks = extra as List<*>?
        val n2Vendor = context as N2.N_2
        val state: N2.d_2
        // A null or empty task list skips the coordinator and goes straight to the state built
        // with false.
        state = if (tasks != null && !tasks.isEmpty()) {
            val coordinator = n2Vendor.h()
            coordinator.b(N2.m_2(n2Vendor, this, null))
        } else {
            N2.N_2.g(n2Vendor, false)
        }
        (context as N2.N_2).h.M(state)
    }

    // Runs the load at most once: checks the completion flag before and after taking the lock.
    suspend fun drainAndRelease() {
        // Fast path: if the flag is already complete, return without taking the lock.
        val done = owner as Ee.r_2
        if (done.I0()) {
            return
        }
        val mutex = dependency as Oe.c_2
        mutex.c()
        try {
            val done2 = owner as Ee.r_2
            // Re-checked under the lock so two callers racing past the first check run the load
            // only once.
            if (!done2.I0()) {
                runSuspend()
                val done3 = owner as Ee.r_2
                done3.R(Unit)
            }
        } finally {
            // The lock is released even if the load throws, leaving the flag unset so a later call
            // can retry.
            mutex.l(null)
        }
