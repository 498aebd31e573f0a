/*
 * Three shared single-argument callbacks, chosen by kind: a geo-restriction check on a vault, a
 * background refresh of a vault's audit and favourites data, and a test for a cleared weak
 * reference. invoke dispatches on kind and casts its argument, so passing the wrong type throws
 * ClassCastException.
 */
package com.zoho.sdk.vault.util;

import com.zoho.sdk.vault.preference.UserConfigPref;
import com.zoho.sdk.vault.providers.FavouritesSyncLambda;
import com.zoho.sdk.vault.providers.OfflineAuditSync;
import com.zoho.sdk.vault.providers.SecretRepository;

import app.security.PasswordPolicyStore;
import app.security.AuditRecorder;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VaultActionFunction extends Lambda implements Function1 {
    public static final VaultActionFunction geoRestrictionCheck;
    public static final VaultActionFunction refreshVaultAction;
    public static final VaultActionFunction weakRefCleared;
    public final int kind;

    static  {
        geoRestrictionCheck = new VaultActionFunction(1,0);
        refreshVaultAction = new VaultActionFunction(1,1);
        weakRefCleared = new VaultActionFunction(1,2);
    }

    public VaultActionFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.kind) {
            case 0:
                return checkGeoRestriction((VaultComponents) t);
            case 1:
                return refreshVault((VaultComponents) t);
            // Any kind other than 0 or 1 is treated as the weak-reference test; it returns true
            // once the referent has been collected.
            default:
                return ((WeakReference) t).get() == null;

        }
    }

    private static Unit checkGeoRestriction(VaultComponents vault) {
        Intrinsics.checkNotNullParameter(vault, "vault");
        PasswordPolicyStore policyStore = vault.geoRestrictionHandler;
        // Only a geo-restricted user triggers the event; otherwise nothing happens and Unit is
        // returned.
        if (((UserConfigPref) policyStore.database).isUserGeoRestricted()) {
            policyStore.enqueueEvent(120);
        }

        return Unit.INSTANCE;
    }

    private static Unit refreshVault(VaultComponents vaultAccount) {
        Intrinsics.checkNotNullParameter(vaultAccount, "vaultAccount");
        AuditRecorder auditFactory = vaultAccount.accountDataManager;
        auditFactory.getClass();
        // The two syncs are submitted separately to the cached pool, so they may run concurrently
        // and in either order, and this method returns before either finishes.
        VaultUtils.runOnCachedPool(new OfflineAuditSync(auditFactory, 1));
        SecretRepository repository = vaultAccount.mainProvider;
        repository.getClass();
        VaultUtils.runOnCachedPool(new FavouritesSyncLambda(repository, 1));
        return Unit.INSTANCE;
    }
}
