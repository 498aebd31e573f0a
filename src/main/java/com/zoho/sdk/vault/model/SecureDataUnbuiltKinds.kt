package com.zoho.sdk.vault.model

/*
 * First-commit lines that were taken out of SecureData with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SecureData.kt, first-commit line 12
import vault.access.FieldPropsView
// SecureData.kt, first-commit line 14
import vault.access.ParcelableCreator
// SecureData.kt, first-commit line 16
import vault.access.SecretPropsView
