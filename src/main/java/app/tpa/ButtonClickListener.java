/*
 * Handles clicks on the group member picker's buttons, with the kind given at construction
 * choosing the action. Kind 0 starts moving the selected accounts in a coroutine on the IO
 * dispatcher. Kind 1 opens the picker's group as a folder in the authenticator screen and closes
 * the picker. Kind 2 runs the export action behind a device-lock or biometric check when one can
 * be shown, and any other kind just closes the picker. Every action reads its state from the one
 * picker fragment passed in.
 */
package app.tpa;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.zoho.accounts.lannovo.LannoVoApplication;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import app.biometric.AuthEventType;
import app.biometric.BiometricSheetFragment;
import app.tpa.AuthCallback;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.notification.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final GroupMemberPickerFragment fragment;

    public ButtonClickListener(GroupMemberPickerFragment groupMemberPickerFragment, int kind) {
        this.kind = kind;
        this.fragment = groupMemberPickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        GroupMemberPickerFragment pickerFragment = this.fragment;
        switch (kind) {
            case 0:
                // Disabling the button before launching means a second tap cannot start another
                // move while this one runs.
                view.setClickable(false);
                ((AppCompatButton) view).setText("moving...");
                // The IntRef and ObjectRef are mutable boxes that MoveAccountsCoroutine can read
                // and update. The count starts at the selected count plus 100, so 3 selected
                // accounts give 103. The string starts at "-1".
                IntRef intRef = new IntRef();
                intRef.element = pickerFragment.selectedCount + 100;
                ObjectRef objectRef = new ObjectRef();
                objectRef.element = "-1";
                // The move runs in the picker's lifecycle scope, so it is cancelled when that
                // scope ends.
                androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(pickerFragment);
                CoroutineBuilders.launch(scope, Dispatchers.getIO(), null, new MoveAccountsCoroutine(pickerFragment, objectRef, intRef, null), 2);
                return;
            case 1:
                TpaFragment authenticatorFragment = ViewUtilsKt.getAuthenticatorFragment(pickerFragment);
                TPAGroup group = pickerFragment.group;
                // Throws if the picker has no group, rather than passing a null name to
                // loadFolder.
                Intrinsics.checkNotNull(group);
                authenticatorFragment.loadFolder(group.getGroupName(), true);
                // The picker closes only after the folder load is requested on the authenticator
                // fragment.
                pickerFragment.getParentFragmentManager().popBackStack();
                return;
            case 2:
                // ViewAction kind 1 holds the export step. It is handed to AuthCallback when a
                // device lock or biometric prompt can be shown. Otherwise it is invoked directly.
                ViewAction viewAction = new ViewAction(pickerFragment, 1);
                if (pickerFragment.canShowDeviceLockBiometric()) {
                    AuthCallback authCallback = new AuthCallback(2, pickerFragment, viewAction);
                    AuthEventType authEventType = AuthEventType.TOTP_EXPORT;
                    Context context = LannoVoApplication.appContext;
                    // The current user id is read from the app's shared preferences, defaulting to
                    // an empty string. A null is also replaced by an empty string before the call.
                    String zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                    BiometricSheetFragment.authenticateWithDefaults(pickerFragment, null, authCallback, authEventType, zuid == null ? "" : zuid, 3);
                    return;
                } else {
                    viewAction.invoke();
                    return;
                }
            default:
                pickerFragment.getParentFragmentManager().popBackStack();
                return;
        }
    }
}
