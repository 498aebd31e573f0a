package vault.access

/**
 * How a TOTP label ("Issuer:user", as authenticator apps write it) is split by default: the user
 * name is what follows the first colon, the rest of the label what precedes it. A label without a
 * colon is all label and no user name.
 */
object ExtractorDefaults {
    @JvmField
    val USER_NAME: (String) -> String = { label -> label.substringAfter(":", "") }

    @JvmField
    val LABEL_SANS_USER_NAME: (String) -> String = { label -> label.substringBefore(":") }
}
