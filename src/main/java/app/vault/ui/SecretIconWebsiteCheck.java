/*
 * A deferred check that runs the website-icon follow-up only if the icon view still shows the same
 * website. Between scheduling and running, the view may have been rebound to another secret.
 * Comparing the view's current websiteId with the captured one drops such stale work.
 */
package app.vault.ui;

import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.sdk.vault.model.SecretIcon;
import com.zoho.sdk.vault.providers.ProviderDependencies;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SecretIconWebsiteCheck implements kotlin.jvm.functions.Function0 {
    public final SecretIconView iconView;
    public final long websiteId;
    public final String url;
    public final ProviderDependencies secret;

    public SecretIconWebsiteCheck(SecretIconView iconView, long websiteId, String url, ProviderDependencies secret) {
        this.iconView = iconView;
        this.websiteId = websiteId;
        this.url = url;
        this.secret = secret;
    }

    @Override
    public final Object invoke() {
        SecretIconView view = this.iconView;
        SecretIcon secretIcon = view.secretIcon;
        // The lateinit secretIcon must already be set on the view, or an
        // UninitializedPropertyAccessException is thrown.
        if (secretIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secretIcon");
            throw null;
        }
        Long websiteId = secretIcon.getWebsiteId();
        long expectedId = this.websiteId;
        // A null id or a different id skips the follow-up. For example, with the view now bound to
        // website 7 and the check built for 5, nothing runs.
        if (websiteId != null && websiteId.longValue() == expectedId) {
            IAMOAuth2SDK.a.a(view.getContext()).m(new ClickListener(view, expectedId, this.url, this.secret));
        }
        return Unit.INSTANCE;
    }
}
