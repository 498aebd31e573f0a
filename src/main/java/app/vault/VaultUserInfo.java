/*
 * Extends AccountsUrlProvider with a long user id and zuid, plus a String user name.
 */
package app.vault;

import com.zoho.sdk.vault.util.AccountsUrlProvider;

public interface VaultUserInfo extends AccountsUrlProvider {
    long getUserId();

    String getUserName();

    long getZuid();
}
