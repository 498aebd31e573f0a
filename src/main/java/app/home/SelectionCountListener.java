/*
 * Reacts to selection changes inside one group's nested list. It applies a signed change to the
 * group's selectedCount, refreshes the shared all-selected flag and the group checkbox, and
 * reports to the view model when the group as a whole gains or loses full selection.
 */
package app.home;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;

import kotlin.jvm.internal.Ref;

public final class SelectionCountListener {
    public final Ref.BooleanRef allSelected;
    public final TPAGroupWithSecrets group;
    public final AccountViewHolder holder;
    public final AccountsAdapter adapter;

    public SelectionCountListener(Ref.BooleanRef booleanRef, TPAGroupWithSecrets tPAGroupWithSecrets, AccountViewHolder accountViewHolder, AccountsAdapter accountsAdapter) {
        this.allSelected = booleanRef;
        this.group = tPAGroupWithSecrets;
        this.holder = accountViewHolder;
        this.adapter = accountsAdapter;
    }

    /**
     * Example: with 3 secrets, a count of 2 and i = 1, the count becomes 3 and the flag flips to
     * true, so advanceCount(1) runs; i = -1 from 3 gives advanceCount(-1). advanceCount(0) then
     * runs on every call.
     */
    public final void onCountChanged(int i) {
        Ref.BooleanRef booleanRef = this.allSelected;
        boolean wasAllSelected = booleanRef.element;
        TPAGroupWithSecrets tPAGroupWithSecrets = this.group;
        int selectedCount = tPAGroupWithSecrets.group.selectedCount += i;
        int size = tPAGroupWithSecrets.secrets.size();
        booleanRef.element = selectedCount == size;
        this.holder.checkBox.setChecked(booleanRef.element);
        boolean isAllSelected = booleanRef.element;
        AccountsAdapter accountsAdapter = this.adapter;
        if (wasAllSelected != isAllSelected) {
            accountsAdapter.viewModel.advanceCount(wasAllSelected ? -1 : 1);
        }
        accountsAdapter.viewModel.advanceCount(0);
    }

    public final void onComplete() {}
}
