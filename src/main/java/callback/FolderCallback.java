package callback;

import android.os.Bundle;

import app.databinding.AbstractFormBinding;
import app.tpa.SecretEntryFragment;
import com.zoho.accounts.lannovo.v2.listener.FolderChooserListener;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the folder picked in the folder chooser; kind 5 is the secret entry form, which takes
 * the folder as the secret's group and shows its name.
 */
public final class FolderCallback implements FolderChooserListener {
    public final Object target;
    public final int kind;

    public FolderCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClicked(TPAGroup group) {
        Intrinsics.checkNotNullParameter(group, "group");
        showGroup((SecretEntryFragment) this.target, group);
    }

    /**
     * The form's group, its folder label and the "currentGroup" argument follow the chosen folder,
     * so the choice survives the fragment being re-created.
     */
    public static void showGroup(SecretEntryFragment fragment, TPAGroup group) {
        fragment.group = group;
        AbstractFormBinding parentView = fragment.parentView;
        if (parentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentView");
            throw null;
        }
        parentView.labelThree.setText(group.getGroupName());
        fragment.groupName = group.getGroupName();
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            arguments.putString("currentGroup", group.getGroupId());
        }
    }
}
