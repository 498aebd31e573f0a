/*
 * Turns a folder checkbox toggle into a bulk change of that folder's selection in
 * GroupMemberPickerFragment: checking selects all its secrets, unchecking clears them. The running
 * selectedCount is kept in step by subtracting the folder's old selection before adding the new
 * one. The shared flag makes a setChecked call that matches the current state do nothing.
 */
package app.tpa;

import account.FolderItemList;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Ref;

public final class FolderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Ref.BooleanRef checked;
    public final EntryAdapter adapter;
    public final int position;
    public final TPAGroupWithSecrets folder;
    public final FolderViewHolder holder;

    public FolderCheckListener(Ref.BooleanRef checked, EntryAdapter adapter, int position, TPAGroupWithSecrets folder, FolderViewHolder holder) {
        this.checked = checked;
        this.adapter = adapter;
        this.position = position;
        this.folder = folder;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean z) {
        Ref.BooleanRef checked = this.checked;
        EntryAdapter entryAdapter = this.adapter;
        int position = this.position;

        if (z) {
            // A check that already matches the flag comes from binding or CheckStateUpdater and
            // must not redo the selection.
            if (checked.element) {
                return;
            }

            GroupMemberPickerFragment fragment = (GroupMemberPickerFragment) entryAdapter.owner;
            // Example: 2 of the folder's 5 secrets selected and selectedCount 7; subtracting gives
            // 5, then adding all 5 gives 10.
            fragment.selectedCount -= ((FolderItemList) fragment.getSelectedItems().get(position)).items.size();

            GroupMemberPickerFragment fragment_removeAllAndAdd = (GroupMemberPickerFragment) entryAdapter.owner;
            ((FolderItemList) fragment_removeAllAndAdd.getSelectedItems().get(position)).items.clear();
            ((FolderItemList) fragment_removeAllAndAdd.getSelectedItems().get(position)).items.addAll(folder.secrets);

            int previous = fragment_removeAllAndAdd.selectedCount;
            fragment_removeAllAndAdd.selectedCount = previous + folder.secrets.size();

            fragment_removeAllAndAdd.updateSelectionState();
            checked.element = true;

        } else {
            if (!checked.element) {
                return;
            }

            GroupMemberPickerFragment fragment = (GroupMemberPickerFragment) entryAdapter.owner;
            fragment.selectedCount -= ((FolderItemList) fragment.getSelectedItems().get(position)).items.size();

            // Here the count is already reduced when updateSelectionState runs, while the list is
            // cleared only afterward.
            GroupMemberPickerFragment fragment_removeAll = (GroupMemberPickerFragment) entryAdapter.owner;
            fragment_removeAll.updateSelectionState();

            ((FolderItemList) fragment_removeAll.getSelectedItems().get(position)).items.clear();
            checked.element = false;
        }

        // Redraws the nested secret rows so they match the new selection; the early returns skip
        // this.
        this.holder.innerAdapter.notifyDataSetChanged();
    }
}
