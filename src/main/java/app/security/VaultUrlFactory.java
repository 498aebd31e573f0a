/*
 * Derives the vault server's base URL for an account. A non-empty system property takes
 * precedence; otherwise the accounts URL is tested against fixed host patterns in order, and
 * either a localized string resource is parsed or the accounts URL is rewritten with a trailing
 * slash.
 */
package app.security;

import app.db.query.Strings;
import com.zoho.sdk.vault.util.AccountsUrlProvider;
import com.zoho.sdk.vault.util.VaultUtils;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import kotlin.text.StringsKt;

public abstract class VaultUrlFactory implements SecretLoader {
    /**
     * System property naming a base URL that replaces the vault server's derived from the accounts
     * URL, e.g. a test server on 127.0.0.1. Unset, the code's own URLs are used.
     */
    public static final String BASE_URL_PROPERTY = "lannovo.vault.baseUrl";

    public static HttpUrl vaultUrlFor(AccountsUrlProvider session) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        if (override != null && !override.isEmpty()) {
            // HttpUrl.get throws IllegalArgumentException on a malformed override instead of
            // falling back to the derived URL.
            return HttpUrl.Companion.get(override);
        }
        if (Strings.contains(session.getAccountsUrl(), "accounts.corp-dev.example", false)) {
            HttpUrl parse = HttpUrl.Companion.parse(VaultUtils.getLocalizedString(2131953723));
            // checkNotNull throws if the resource string does not parse as a URL.
            Intrinsics.checkNotNull(parse);
            return parse;
        }
        if (Strings.contains(session.getAccountsUrl(), "accounts.local-dev.example", false)) {
            HttpUrl parse2 = HttpUrl.Companion.parse(StringsKt.replace(session.getAccountsUrl(), "accounts", "secure-vault", false) + "/");
            Intrinsics.checkNotNull(parse2);
            return parse2;
        }
        if (Strings.contains(session.getAccountsUrl(), "preaccounts", false)) {
            HttpUrl parse3 = HttpUrl.Companion.parse(StringsKt.replace(session.getAccountsUrl(), "preaccounts", "prevault", false) + "/");
            Intrinsics.checkNotNull(parse3);
            return parse3;
        }
        HttpUrl parse4 = HttpUrl.Companion.parse(StringsKt.replace(session.getAccountsUrl(), "accounts", "vault", false) + "/");
        Intrinsics.checkNotNull(parse4);
        return parse4;
    }
}
