/*
 * Backs three different RecyclerView lists, chosen by which constructor runs and kept in type: 0
 * shows folders of secrets for GroupMemberPickerFragment, each row with a nested
 * SecretListAdapter2; 1 shows strings from an ArrayList as QR codes drawn by a QrCodeLoader
 * coroutine; 2 shows backup codes as spaced text. Every override switches on type and casts owner
 * to the class that constructor took, so type and owner must stay paired. In type 0 a row position
 * indexes both items and the fragment's getSelectedItems list, so the two must line up one to one.
 */
package app.tpa;

import account.FolderItemList;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.migration.DispatchingClickListener;
import app.phone.BackupCodeViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.LifecycleOwnerKt;

public final class EntryAdapter extends RecyclerView.Adapter {
    /**
     * Fixed by the constructor: 0 folders, 1 QR codes, 2 backup codes; any other value would fall
     * to the backup-code branch of each switch.
     */
    public final int type;
    public final Object owner;
    /**
     * Types 0 and 1 cast this to ArrayList, so a replacement in those modes must be an ArrayList;
     * type 0 starts empty, giving zero rows until it is replaced.
     */
    public List items;

    public EntryAdapter(ArrayList qrDataList, androidx.lifecycle.LifecycleOwner qrListFragment) {
        this.type = 1;
        Intrinsics.checkNotNullParameter(qrDataList, "qrDataList");
        this.owner = qrListFragment;
        this.items = qrDataList;
    }

    public EntryAdapter(Context context, List<String> backupCodesList) {
        this.type = 2;
        this.owner = context;
        this.items = backupCodesList;
    }

    /**
     * Folder mode: the fragment is both the context for inflation and the store of selections read
     * while binding.
     */
    public EntryAdapter(GroupMemberPickerFragment fragment) {
        this.type = 0;
        this.owner = fragment;
        this.items = new ArrayList();
    }

    /**
     * Builds the holder for the current mode. In mode 0 the nested list is wired once per holder,
     * with a vertical layout manager and a SecretListAdapter2 kept on the holder, so binding only
     * swaps data into that adapter instead of creating one each time.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                view = LayoutInflater.from(((GroupMemberPickerFragment) this.owner).requireContext()).inflate(
                                2131559930, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");

                FolderViewHolder folderViewHolder = new FolderViewHolder(view);
                View viewFindViewById = view.findViewById(2131363818);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
                folderViewHolder.checkBox = (CheckBox) viewFindViewById;

                View viewFindViewById2 = view.findViewById(2131363317);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
                RecyclerView recyclerView = (RecyclerView) viewFindViewById2;
                folderViewHolder.recyclerView = recyclerView;
                View viewFindViewById3 = view.findViewById(2131361944);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
                folderViewHolder.imageView = (ImageView) viewFindViewById3;

                recyclerView.setLayoutManager(new LinearLayoutManager(((GroupMemberPickerFragment) this.owner).requireContext()));

                SecretListAdapter2 adapter = new SecretListAdapter2(
                        (GroupMemberPickerFragment) this.owner);
                folderViewHolder.innerAdapter = adapter;
                recyclerView.setAdapter(adapter);

                return folderViewHolder;
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflaterinflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                                2131559345, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflaterinflate, "inflate(...)");
                return new IconViewHolder(inflaterinflate);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                view = LayoutInflater.from((Context) this.owner).inflate(
                                2131559233, viewGroup, false);
                BackupCodeViewHolder backupCodeViewHolder = new BackupCodeViewHolder(view);

                View textView = view.findViewById(2131362001);
                Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
                backupCodeViewHolder.title = (AppCompatTextView) textView;

                return backupCodeViewHolder;
        }
    }

    /**
     * Every branch returns the size of items; modes 0 and 1 differ only in casting it to ArrayList
     * first.
     */
    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.type) {
            case 0:
                FolderViewHolder holder2 = (FolderViewHolder) holder;
                Intrinsics.checkNotNullParameter(holder2, "holder");
                Object obj = ((ArrayList) this.items).get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                TPAGroupWithSecrets tPAGroupWithSecrets = (TPAGroupWithSecrets) obj;

                // Shared by FolderCheckListener and CheckStateUpdater so all three see one checked
                // state for this row.
                Ref.BooleanRef booleanFlag = new Ref.BooleanRef();
                // The folder counts as checked when the selected count equals its secret count:
                // with 3 secrets, 3 selected gives true and 2 gives false.
                int size = ((FolderItemList) ((GroupMemberPickerFragment) this.owner).getSelectedItems()
                                .get(i)).items.size();
                List list = tPAGroupWithSecrets.secrets;
                booleanFlag.element = (size == list.size());

                FolderCheckListener folderCheckListener = new FolderCheckListener(booleanFlag, this, i,
                        tPAGroupWithSecrets, holder2);
                // The new listener is attached before setChecked, so a recycled holder's old
                // listener, tied to an earlier position, is not the one fired; the new one finds
                // its flag already equal to the value and returns without touching the selection.
                CheckBox checkBox = holder2.checkBox;
                checkBox.setOnCheckedChangeListener(folderCheckListener);
                checkBox.setChecked(booleanFlag.element);

                holder2.imageView.setOnClickListener(new DispatchingClickListener(25, holder2,
                                this));

                // Label is the group name with its secret count, such as "Work (4)".
                checkBox.setText(tPAGroupWithSecrets.group.getGroupName() + " (" + list.size() + ")");

                CheckStateUpdater checkStateUpdater = new CheckStateUpdater(booleanFlag, this, i,
                        tPAGroupWithSecrets, holder2);
                // The inner adapter receives the updater, this row position and its own copy of
                // the folder's secret list, then redraws; adding or removing entries in that copy
                // does not change the folder's list.
                SecretListAdapter2 secretListAdapter2 = holder2.innerAdapter;
                secretListAdapter2.getClass();
                secretListAdapter2.selectionCallback = checkStateUpdater;
                secretListAdapter2.source = i;
                secretListAdapter2.secrets = new ArrayList(list);
                secretListAdapter2.notifyDataSetChanged();
                break;
            case 1:
                IconViewHolder holder3 = (IconViewHolder) holder;
                Intrinsics.checkNotNullParameter(holder3, "holder");
                // QrCodeLoader is handed to the owner's lifecycle scope together with this holder
                // and position.
                Ee.E_2.z(LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) this.owner), null, null,
                        new QrCodeLoader(this, holder3, i, null), 3);
                break;
            default:
                BackupCodeViewHolder backupCodeViewHolder = (BackupCodeViewHolder) holder;
                Intrinsics.checkNotNullParameter(backupCodeViewHolder, "itemHolder");
                // Example: "12345678ABCD" becomes "1234 5678 ABCD"; codes of four or fewer
                // characters come out unchanged, and characters past the twelfth get no further
                // spaces.
                String str = (String) this.items.get(i);
                // Split the code into groups with a space before the 5th and 9th characters
                StringBuilder sb = new StringBuilder();
                int length = str.length();
                for (int i2 = 0; i2 < length; i2++) {
                    char cCharAt = str.charAt(i2);
                    if (i2 == 4 || i2 == 8) {
                        sb.append(' ');
                        sb.append(cCharAt);
                    } else {
                        sb.append(cCharAt);
                    }
                }
                String string = sb.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                backupCodeViewHolder.title.setText(string);
                break;
        }
    }
}
