package com.zoho.accounts.lannovo.v2.model.response

/*
 * First-commit lines that were taken out of TpaSecretJsonAdapter with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// TpaSecretJsonAdapter.kt, first-commit lines 3-4
import account.TPASecrets
import app.util.Base64Encoder
