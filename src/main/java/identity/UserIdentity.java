package identity;

/**
 * The signed-in user as a vault is set up for it (VaultComponents.getCurrentUser): the zuid, the
 * email id and the accounts server's base URL; zuid 0 and empty texts when no one is signed in.
 */
public final class UserIdentity {
    public final long zuid;
    public final String emailId;
    public final String accountsBaseUrl;

    public UserIdentity(long zuid, String emailId, String accountsBaseUrl) {
        this.zuid = zuid;
        this.emailId = emailId;
        this.accountsBaseUrl = accountsBaseUrl;
    }
}
