package oauth

/**
 * Gives the vault SDK's requests the signed-in user's OAuth access token.
 */
interface OneAuthVaultCallback {
    /**
     * The access token of the user with this zuid, or null when there is none.
     */
    fun getOAuthToken(zuid: String): String?
}
