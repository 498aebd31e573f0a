/*
 * Coroutine body that applies one filtered account list to the vault list screen: it shows the
 * empty-state container when the list has no entries, hides it otherwise, and hands the list and
 * query to the fragment's BrandListAdapter.
 */
package app.tpa;

import app.databinding.EmptyStateBinding;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateAccountList extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Result list to show; it is passed to the adapter even when empty.
     */
    public final ArrayList $accounts;
    public final VaultListFragment this$0;
    public final String $query;

    public UpdateAccountList(ArrayList arrayList, VaultListFragment vaultListFragment, String query, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$accounts = arrayList;
        this.this$0 = vaultListFragment;
        this.$query = query;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UpdateAccountList(this.$accounts, this.this$0, this.$query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateAccountList updateAccountList = (UpdateAccountList) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        updateAccountList.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Visibility follows only list emptiness, not the query, e.g. a blank query with no
        // accounts still shows the container.
        if (this.$accounts.isEmpty()) {
            EmptyStateBinding emptyStateBinding = this.this$0.binding;
            if (emptyStateBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            emptyStateBinding.container.setVisibility(0);
        } else {
            EmptyStateBinding emptyStateBinding2 = this.this$0.binding;
            if (emptyStateBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            emptyStateBinding2.container.setVisibility(4);
        }
        // The adapter must be initialized before this runs, otherwise an uninitialized-property
        // error is thrown after the container has already been updated.
        BrandListAdapter brandListAdapter = this.this$0.authenticatorListAdapter;
        if (brandListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authenticatorListAdapter");
            throw null;
        }
        // The query travels with the list, and an empty list is still submitted.
        brandListAdapter.submitWithQuery(this.$query, this.$accounts);
        return kotlin.Unit.INSTANCE;
    }
}
