/*
 * RecyclerView adapter for the folder list of the reorder screen. Each TPAGroupWithSecrets is
 * shown as a row with a name label, an editor and edit, confirm and delete buttons. These views
 * are found once in onCreateViewHolder and wired to fresh FolderNameClickListener and
 * FolderNameEditorActionListener instances on every bind. validateFolderName is the shared check
 * those listeners run before a new name is written to the item.
 */
package app.tpa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import app.auth.flow.AccountSessionHelper;
import app.db.query.Strings;
import app.model.TaggedWrapper;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GroupReorderAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final TaggedWrapper host;
    /**
     * The list passed to the constructor is kept, not copied, so the caller and the adapter work
     * on the same list.
     */
    public final ArrayList folders;

    public GroupReorderAdapter(ArrayList groupList, TaggedWrapper host, Context context) {
        super();
        Intrinsics.checkNotNullParameter(groupList, "groupList");
        this.host = host;
        this.context = context;
        this.folders = groupList;
    }

    /**
     * Returns false and puts an error on the editor at the first rule that fails: a blank name, a
     * name equal to a reserved string ignoring case, or a name already held by a group in the
     * database. Only after those does the helper's character and length check decide the result.
     */
    public final boolean validateFolderName(String name, EditText editText) {
        if (Strings.isBlank(name)) {
            editText.setError(this.context.getString(2131952754));
            return false;
        }
        if (name.equalsIgnoreCase(this.context.getString(2131952277))) {
            editText.setError(this.context.getString(2131952284));
            return false;
        }
        LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
        if (LannoVoDbHelper.findTpaGroupByName(name) != null) {
            editText.setError(this.context.getString(2131952283));
            return false;
        }
        // Passes the editor, the pattern string and 50 to the helper and returns its answer.
        if (AccountSessionHelper.validateEditTextInput(editText, "_+-., ]*", 50)) {
            return true;
        }
        return false;
    }

    /**
     * Shows the given groups in place of the current ones (the fragment hands in its list again
     * after a sync has changed it).
     */
    public final void reload(List groups) {
        // If the list handed in is the very list the adapter holds, clearing it first would empty
        // both, so the copy is skipped and only the redraw happens.
        if (groups != this.folders) {
            this.folders.clear();
            this.folders.addAll(groups);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.folders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FolderViewHolder2 folderViewHolder2 = (FolderViewHolder2) viewHolder;
        Intrinsics.checkNotNullParameter(folderViewHolder2, "holder");
        TPAGroupWithSecrets tpaGroupWithSecrets = (TPAGroupWithSecrets) this.folders.get(i);
        folderViewHolder2.nameView.setText(tpaGroupWithSecrets.group.getGroupName());
        // Rows whose server group id equals "100001" lose the delete button; the edit button's
        // visibility is set only for the other rows.
        if (Intrinsics.areEqual(tpaGroupWithSecrets.group.getServerGroupId(), "100001")) {
            folderViewHolder2.deleteButton.setVisibility(8);
        } else {
            folderViewHolder2.editButton.setVisibility(0);
            folderViewHolder2.deleteButton.setVisibility(0);
        }
        // Listeners are rebuilt on every bind, so a recycled holder acts on the item now bound to
        // it; delete uses action 0, edit 1 and confirm 2.
        folderViewHolder2.deleteButton.setOnClickListener(new FolderNameClickListener(tpaGroupWithSecrets, folderViewHolder2, this));
        folderViewHolder2.editButton.setOnClickListener(new FolderNameClickListener(folderViewHolder2, tpaGroupWithSecrets, this, 1));
        folderViewHolder2.confirmButton.setOnClickListener(new FolderNameClickListener(folderViewHolder2, tpaGroupWithSecrets, this, 2));
        folderViewHolder2.nameEditor.setOnEditorActionListener(new FolderNameEditorActionListener(tpaGroupWithSecrets, folderViewHolder2, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the row and resolves each child view once, storing them in the holder fields
        // that the listeners read.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131559251, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        FolderViewHolder2 folderViewHolder2 = new FolderViewHolder2(view);
        View nameRef = view.findViewById(2131362643);
        Intrinsics.checkNotNullExpressionValue(nameRef, "findViewById(...)");
        folderViewHolder2.nameView = (TextView) nameRef;
        View editorRef = view.findViewById(2131362644);
        Intrinsics.checkNotNullExpressionValue(editorRef, "findViewById(...)");
        folderViewHolder2.nameEditor = (EditText) editorRef;
        View editRef = view.findViewById(2131362485);
        Intrinsics.checkNotNullExpressionValue(editRef, "findViewById(...)");
        folderViewHolder2.editButton = (ImageButton) editRef;
        View confirmRef = view.findViewById(2131362454);
        Intrinsics.checkNotNullExpressionValue(confirmRef, "findViewById(...)");
        folderViewHolder2.confirmButton = (ImageButton) confirmRef;
        View deleteRef = view.findViewById(2131362356);
        Intrinsics.checkNotNullExpressionValue(deleteRef, "findViewById(...)");
        folderViewHolder2.deleteButton = (ImageButton) deleteRef;
        return folderViewHolder2;
    }
}
