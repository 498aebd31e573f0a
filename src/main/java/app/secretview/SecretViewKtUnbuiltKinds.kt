package app.secretview

/*
 * First-commit lines that were taken out of SecretViewKt with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SecretViewKt.kt, first-commit lines 493-497
internal val SecretCreatedResponse.accessLevel: AccessLevel
    get() = if (isAccessibleToMe(this)) sharingLevel.accessLevel else AccessLevel.DENY_ACCESS

internal val SecretCreatedResponse.keyType: KeyType
    get() = if (this.isShareable) KeyType.ENTERPRISE_ORG_KEY else KeyType.PASSPHRASE_BASED_KEY
// SecretViewKt.kt, first-commit lines 535-537
internal fun Secret.toSecretProps(): SecretIdentity {
    return SecretIdentity(zuid, secretId, name, accessLevel, isShareable)
}
