/*
 * Handles the Done action of a folder row's name editor. A name that passes
 * GroupReorderAdapter.validateFolderName is written into the item, and the row goes back to
 * showing the label, as the confirm path of FolderNameClickListener does. The name is validated as
 * typed, without first being compared to the current one.
 */
package app.tpa;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import app.databinding.MultiLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FolderNameEditorActionListener implements TextView.OnEditorActionListener {
    public final FolderViewHolder2 holder;
    public final GroupReorderAdapter adapter;
    public final TPAGroupWithSecrets folderItem;

    public FolderNameEditorActionListener(TPAGroupWithSecrets folderItem, FolderViewHolder2 holder, GroupReorderAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
        this.folderItem = folderItem;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(textView, "v");
        // 6 is IME_ACTION_DONE
        if (i == 6) {
            Editable text = this.holder.nameEditor.getText();
            String fName = text.toString();
            FolderViewHolder2 folderViewHolder2 = this.holder;
            // On a failed check, or on any other editor action, the method returns false, so the
            // editor stays open and the event is not consumed.
            if (this.adapter.validateFolderName(fName, folderViewHolder2.nameEditor)) {
                GroupReorderAdapter groupReorderAdapter = this.adapter;
                MultiLayoutBinding multiLayoutBinding = ((GroupReorderFragment) groupReorderAdapter.host.target).binding;
                if (multiLayoutBinding != null) {
                    ((AppCompatButton) multiLayoutBinding.secondView).setVisibility(0);
                    folderViewHolder2.confirmButton.setVisibility(8);
                    TPAGroupWithSecrets tpaGroupWithSecrets = this.folderItem;
                    // Besides storing the name, this sets the item's selected flag, shows the
                    // fragment's secondView button and hides the confirm button that the edit
                    // action had shown.
                    tpaGroupWithSecrets.group.setGroupName(fName);
                    tpaGroupWithSecrets.selected = true;
                    folderViewHolder2.editButton.setVisibility(0);
                    folderViewHolder2.nameView.setText(fName);
                    folderViewHolder2.nameEditor.setVisibility(8);
                    folderViewHolder2.nameView.setVisibility(0);
                    InputMethodManager inputMethodManager = (InputMethodManager) groupReorderAdapter.context.getSystemService("input_method");
                    Intrinsics.checkNotNull(inputMethodManager);
                    // The keyboard is hidden through the window token of the view that raised the
                    // action; returning true consumes the event.
                    inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return false;
    }
}
