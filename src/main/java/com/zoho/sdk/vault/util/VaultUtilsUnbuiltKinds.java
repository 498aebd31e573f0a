package com.zoho.sdk.vault.util;

/*
 * First-commit lines that were taken out of VaultUtils with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// VaultUtils.java, first-commit line 12
import crypto.CryptoSetup;
// VaultUtils.java, first-commit lines 20-22
import keystore.KeyStoreInit;

import text.TextSearch;
// VaultUtils.java, first-commit line 287
            AtomicBoolean initialized = KeyStoreInit.initialized;
