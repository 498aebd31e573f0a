package app.vault.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;
import com.zoho.sdk.vault.providers.ProviderDependencies;

/**
 * The token callback of a website icon missing from Glide's cache (SecretIconWebsiteCheck): with
 * the signed-in user's OAuth token the favicon is loaded from the vault server into the icon view
 * (and so into Glide's cache, keyed by the URL alone), unless the view shows another website by
 * then. Without a token the view keeps its type icon.
 */
public final class ClickListener extends IAMTokenCallback {
    public final SecretIconView iconView;
    public final long websiteId;
    public final String url;
    public final ProviderDependencies secret;

    public ClickListener(SecretIconView iconView, long websiteId, String url, ProviderDependencies secret) {
        this.iconView = iconView;
        this.websiteId = websiteId;
        this.url = url;
        this.secret = secret;
    }

    @Override
    public void onTokenFetchComplete(IAMToken iamToken) {
        String token = iamToken != null ? iamToken.getToken() : null;
        if (token == null) {
            return;
        }
        SecretIconView view = this.iconView;
        GlideUrl iconUrl = new GlideUrl(this.url, new LazyHeaders.Builder().addHeader("Authorization", "Zoho-oauthtoken " + token).build());
        view.post(() -> {
            Long shownWebsiteId = view.secretIcon != null ? view.secretIcon.getWebsiteId() : null;
            // A recycled view that moved on to another website is left alone.
            if (shownWebsiteId == null || shownWebsiteId.longValue() != this.websiteId) {
                return;
            }
            Glide.with(view.getContext()).load(iconUrl)
                    .addListener(new SecretIconLoadListener(view, this.secret, null, String.valueOf(this.websiteId)))
                    .into(view);
        });
    }
}
