/*
 * Recomputes one folder row's checkbox from the fragment's selection: it is checked when the
 * selected count at this position equals the folder's secret count. The shared flag is written
 * before setChecked, so the FolderCheckListener fired by that change finds the flag equal and
 * leaves the selection untouched.
 */
package app.tpa;

import account.FolderItemList;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import app.callbacks2.SimpleCallback;

import kotlin.jvm.internal.Ref;

public final class CheckStateUpdater implements SimpleCallback {
    public final Ref.BooleanRef checked;
    public final EntryAdapter adapter;
    public final int position;
    public final TPAGroupWithSecrets folder;
    public final FolderViewHolder holder;

    public CheckStateUpdater(Ref.BooleanRef checked, EntryAdapter adapter, int position, TPAGroupWithSecrets folder, FolderViewHolder holder) {
        this.checked = checked;
        this.adapter = adapter;
        this.position = position;
        this.folder = folder;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int size = ((FolderItemList) ((GroupMemberPickerFragment) this.adapter.owner).getSelectedItems()
                .get(this.position)).items.size();
        boolean z = size == this.folder.secrets.size();

        this.checked.element = z;
        this.holder.checkBox.setChecked(z);
    }
}
