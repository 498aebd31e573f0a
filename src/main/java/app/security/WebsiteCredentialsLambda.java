/*
 * Zero-argument function whose result depends on the kind fixed at construction: the passkey
 * secrets for a site, the password secrets for a site, or the site URL itself. Both list kinds
 * scan the credentials' secrets in order and keep those matching the site and, when a username is
 * given, that username. A secret can fall in at most one list, because the passkey kind requires a
 * passkey and the password kind requires none.
 */
package app.security;

import app.paywall.CollectionOverflowThrower;
import app.secretview.SecretViewKt;
import com.zoho.sdk.vault.db.Passkey;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.WebsiteCredentials;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class WebsiteCredentialsLambda extends Lambda implements Function0 {

    // 0: passkey secrets for the site, 1: password secrets for the site, otherwise: the site URL
    public final int kind;
    public final WebsiteCredentials credentials;

    public WebsiteCredentialsLambda(WebsiteCredentials websiteCredentials, int i) {
        super(0);
        this.kind = i;
        this.credentials = websiteCredentials;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WebsiteCredentials websiteCredentials = this.credentials;
                Iterable<Secret> iterable = websiteCredentials.secrets;
                List<Secret> collection = new ArrayList();
                for (Secret secret : iterable) {
                    Secret secret2 = secret;

                    Passkey passkey = secret2.getPasskey();
                    if (passkey != null) {
                        URL site = websiteCredentials.getSite();
                        if (SecretViewKt.matchesAnyUrl(CollectionOverflowThrower.listOf("https://" + passkey.getRpId()), site) && (websiteCredentials.username == null || Intrinsics.areEqual(websiteCredentials.username, passkey.getUsername()))) {
                            collection.add(secret);
                        }
                    }
                }
                return collection;
            case 1:
                WebsiteCredentials websiteCredentials2 = this.credentials;
                Iterable<Secret> iterable2 = websiteCredentials2.secrets;
                ArrayList collection2 = new ArrayList();
                for (Secret secret3 : iterable2) {
                    Secret secret4 = secret3;
                    Secret secret5 = secret4;

                    URL site2 = websiteCredentials2.getSite();
                    // A secret is considered only if one of its stored URLs matches the site.
                    boolean matchesAnyUrl = SecretViewKt.matchesAnyUrl(secret5.getUrls(), site2);
                    boolean z = false;
                    if (matchesAnyUrl) {
                        // Secrets that carry a passkey are left out here.
                        if (secret5.getPasskey() == null) {
                            String str = websiteCredentials2.username;
                            z = true;
                            // With no requested username, z stays true; otherwise the secret's
                            // username must equal it exactly, compared case-sensitively.
                            if (str != null ? !str.equals(secret5.getUsername()) : false) {
                                z = false;
                            }
                        }
                    }
                    if (z) {
                        collection2.add(secret4);
                    }
                }
                return collection2;

            default:
                // Any kind other than 0 or 1 lands here; checkNotNull throws if parseUrl returns
                // null for the domain.
                URL parseUrl = SecretViewKt.parseUrl("https://" + this.credentials.websiteDomain);
                Intrinsics.checkNotNull(parseUrl);
                return parseUrl;
        }
    }
}
