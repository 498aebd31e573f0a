/*
 * Returns the first of two fixed ints when the id equals the stored web secret type id, and the
 * second otherwise.
 */
package app.paywall;

import com.zoho.sdk.vault.providers.ProviderDependencies;

import kotlin.jvm.internal.Intrinsics;

public abstract class IconsKt {
    public static final int secretIconRes(ProviderDependencies providerDependencies, long j) {
        Intrinsics.checkNotNullParameter(providerDependencies, "<this>");
        return j == providerDependencies.defaultSecretTypesIdPref.getWebSecretId() ? 2131231045 : 2131231046;
    }
}
