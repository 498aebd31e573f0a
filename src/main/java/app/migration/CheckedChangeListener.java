/*
 * Switches an action button between an enabled and a disabled look as a checkbox changes state.
 * The type chooses which screen's objects the three untyped fields hold: type 0 is for
 * ResetPassphraseFragment and any other type is for GroupMemberPickerFragment. When checked, the
 * button gets one drawable and a click listener. When unchecked, the listener is removed and a
 * second drawable is applied, so a tap does nothing.
 */
package app.migration;

import app.databinding.ListRowBinding;
import app.notification.ViewUtilsKt;
import app.settings.ActionClickListener2;
import app.tpa.GroupMemberPickerFragment;

import android.app.Dialog;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Object first;
    public final Object second;
    public final Object third;
    public final int type;

    public CheckedChangeListener(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.type) {
            case 0:
                // Type 0 expects first to be the button, second the fragment and third the event
                // text; a different order fails these casts with ClassCastException.
                AppCompatButton this_apply = (AppCompatButton) obj3;
                ResetPassphraseFragment this$0 = (ResetPassphraseFragment) obj2;
                String copy = (String) obj;
                if (z) {
                    this_apply.setBackground(this$0.getResources().getDrawable(2131231613, null));
                    // Type 1 of ViewAccountsClickListener logs this text as an event and then
                    // opens the passphrase dialog.
                    this_apply.setOnClickListener(new ViewAccountsClickListener(copy, this$0, 1));
                    return;
                }
                this_apply.setOnClickListener(null);
                this_apply.setBackground(this$0.getResources().getDrawable(2131231615, null));
                return;
            default:
                GroupMemberPickerFragment this$02 = (GroupMemberPickerFragment) obj3;
                ListRowBinding this_apply2 = (ListRowBinding) obj2;
                Dialog dialog = (Dialog) obj;

                // The keyboard is hidden before the button changes, whether the box was checked or
                // unchecked.
                FragmentActivity requireActivity = this$02.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                ViewUtilsKt.hideKeyboard(requireActivity);

                // The button belongs to the row binding passed as second, not to the fragment's
                // own views.
                AppCompatButton actionButton = (AppCompatButton) this_apply2.actionButton;

                if (z) {
                    actionButton.setBackground(this$02.getResources().getDrawable(2131231613, null));
                    actionButton.setOnClickListener(new ActionClickListener2(this_apply2, this$02, dialog, 8));
                } else {
                    actionButton.setOnClickListener(null);
                    actionButton.setBackground(this$02.getResources().getDrawable(2131231615, null));
                }
                return;
        }
    }
}
