/*
 * A Function0 holding two actions for the group picker fragment. Mode 0 shows the full-screen
 * export dialog and wires its controls to ExportDialogClickListener. Any other mode disables the
 * primary button and starts the transfer coroutine. ActionClickListener runs it either directly or
 * after device-lock authentication.
 */
package app.tpa;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;
import app.databinding.CheckableItemBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ViewAction implements Function0 {
    public final int mode;
    public final GroupMemberPickerFragment fragment;

    public ViewAction(GroupMemberPickerFragment groupMemberPickerFragment, int i) {
        this.mode = i;
        this.fragment = groupMemberPickerFragment;
    }

    @Override
    public final Object invoke() {
        final GroupMemberPickerFragment groupMemberPickerFragment = this.fragment;
        switch (this.mode) {
            case 0:
                final Dialog dialog = new Dialog(groupMemberPickerFragment.requireContext(), 2132017482);
                dialog.setContentView(2131558880);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The window matches its parent in both dimensions, so the dialog is full
                    // screen.
                    window.setLayout(-1, -1);
                }
                View appCompatButton = (AppCompatButton) dialog.findViewById(2131363211);
                // The confirm button is wired only if it is found, while the close view on the
                // next line is cast and used without a check.
                if (appCompatButton != null) {
                    appCompatButton.setOnClickListener(new ExportDialogClickListener(dialog, groupMemberPickerFragment, 0));
                }
                ((AppCompatTextView) dialog.findViewById(2131362091)).setOnClickListener(new ExportDialogClickListener(dialog, groupMemberPickerFragment, 1));
                dialog.show();
                break;
            default:
                CheckableItemBaseBinding checkableItemBaseBinding = groupMemberPickerFragment.binding;
                if (checkableItemBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string = groupMemberPickerFragment.getString(2131951801);
                AppCompatButton appCompatButton2 = checkableItemBaseBinding.primaryButton;
                appCompatButton2.setText(string);
                // The label is replaced and the click listener removed before the coroutine
                // starts, so the button can't start a second transfer while one runs.
                appCompatButton2.setOnClickListener(null);
                Ee.E_2.z(LifecycleOwnerKt.getLifecycleScope(groupMemberPickerFragment), null, null, new TransferFlowCoroutine(groupMemberPickerFragment, null), 3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
