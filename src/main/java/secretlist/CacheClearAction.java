/*
 * Clears locally cached secret rows for a listing's attributes, either on the calling thread or by
 * handing a new copy of itself to the cached pool. The tables cleared depend on the attributes: a
 * plain listing clears the general secret table, a search clears search results, a chamber listing
 * clears chamber-secret rows, and a search within a chamber clears both.
 */
package secretlist;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.verification2.CallbackAdapter;

import app.vault.PaginatedSearchAttributes;

import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.util.VaultUtils;

import kotlin.Unit;

public final class CacheClearAction extends Lambda implements Function0 {

    public final int kind;

    public final CallbackAdapter adapter;

    public final PaginatedSearchAttributes attributes;

    public CacheClearAction(CallbackAdapter callbackAdapter, PaginatedSearchAttributes paginatedSearchAttributes, int i) {
        super(0);
        this.kind = i;
        this.adapter = callbackAdapter;
        this.attributes = paginatedSearchAttributes;
    }

    // Kind 0 clears the cached secrets, any other kind schedules that in the background.
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CallbackAdapter callbackAdapter = this.adapter;
        PaginatedSearchAttributes paginatedSearchAttributes = this.attributes;
        switch (this.kind) {
            case 0: {
                // The attributes are cast to SecretAttributes and the adapter's target to
                // SecretRepository, so construction must pass those types or this branch throws
                // ClassCastException.
                SecretAttributes secretAttributes = (SecretAttributes) paginatedSearchAttributes;
                SecretRepository secretRepository = (SecretRepository) callbackAdapter.target;
                boolean isSearch = secretAttributes.isSearch();
                Long chamberId = secretAttributes.getChamberId();
                VaultDatabase database = (VaultDatabase) secretRepository.databaseHolder.database;
                if (!isSearch && chamberId == null) {
                    database.secretDao().clear();
                } else {
                    if (isSearch) {
                        database.searchResultDao().clear();
                    }
                    if (chamberId != null) {
                        database.chamberSecretDao().clear();
                    }
                }
                return unit;
            }
            default:
                // The scheduled copy carries kind 0, so on the pool it takes the clearing branch
                // and does not reschedule itself.
                VaultUtils.runOnCachedPool(new CacheClearAction(callbackAdapter, paginatedSearchAttributes, 0));
                return unit;
        }
    }
}
