package vault.access

/**
 * How a secret's page shows its fields: only read, filled in for a new secret, or changed on an
 * existing one. Both ADD and EDIT let the fields be typed in.
 */
enum class SecretMode {
    READ_ONLY,
    ADD,
    EDIT;

    fun isEditable(): Boolean = this != READ_ONLY

    fun isReadOnly(): Boolean = this == READ_ONLY
}
