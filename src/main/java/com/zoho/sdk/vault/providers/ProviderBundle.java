/*
 * Groups six provider objects into one holder whose fields cannot be reassigned. The constructor
 * throws if any of them is null and otherwise only stores them; no behaviour lives here.
 */
package com.zoho.sdk.vault.providers;

import app.vault.VaultStateProvider;
import com.zoho.sdk.vault.preference.AppStatePref;
import app.security.ApiRetrofitHolder;
import app.security.SecretVaultRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderBundle {
    public final AppStatePref appStatePref;
    public final SecretVaultRepository licenseManager;
    public final ApiRetrofitHolder passwordPolicyProvider;
    public final SecretRepository secretProvider;
    public final VaultStateProvider vaultAccessState;
    public final WebsiteIconFetcher websitesProvider;

    public ProviderBundle(AppStatePref appStatePref, VaultStateProvider vaultStateProvider, SecretRepository secretRepository, WebsiteIconFetcher websiteIconFetcher, ApiRetrofitHolder apiRetrofitHolder, SecretVaultRepository secretVaultRepository) {
        // Each check is labelled with the field's name rather than the Java parameter name, so a
        // null argument fails with the field's name in the exception message.
        Intrinsics.checkNotNullParameter(appStatePref, "appStatePref");
        Intrinsics.checkNotNullParameter(vaultStateProvider, "vaultAccessState");
        Intrinsics.checkNotNullParameter(secretRepository, "secretProvider");
        Intrinsics.checkNotNullParameter(websiteIconFetcher, "websitesProvider");
        Intrinsics.checkNotNullParameter(apiRetrofitHolder, "passwordPolicyProvider");
        Intrinsics.checkNotNullParameter(secretVaultRepository, "licenseManager");
        this.appStatePref = appStatePref;
        this.vaultAccessState = vaultStateProvider;
        this.secretProvider = secretRepository;
        this.websitesProvider = websiteIconFetcher;
        this.passwordPolicyProvider = apiRetrofitHolder;
        this.licenseManager = secretVaultRepository;
    }
}
