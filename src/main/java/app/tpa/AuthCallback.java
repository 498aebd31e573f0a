/*
 * Turns the outcome of a response or biometric prompt into updates on a TpaFragment, with the int
 * mode choosing which reaction runs. onFailure either shows the message or refreshes the backup
 * banner. onSuccess reloads the groups, clears the status message, or does nothing.
 * onAuthenticationSuccess runs a stored action instead of switching on the mode. The fragment,
 * mode and action are fixed at construction and never reassigned.
 */
package app.tpa;

import android.content.Context;
import android.widget.Toast;

import app.callbacks2.ResponseCallback;
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;
import app.notification.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthCallback implements ResponseCallback, BiometricCallback {
    /**
     * Picks the branch in onFailure and onSuccess; any mode outside 0 to 4 takes the default
     * branch, which in both methods acts like mode 1.
     */
    public final int mode;
    public final TpaFragment this$0;

    public AuthCallback(TpaFragment tpaFragment, int mode) {
        this.mode = mode;
        this.this$0 = tpaFragment;
    }

    /**
     * The picker's export behind a biometric or device-lock prompt (ButtonClickListener kind 2).
     */
    public GroupMemberPickerFragment picker;
    /**
     * Run when the prompt verifies the user; it is null in the TpaFragment role, so
     * onAuthenticationSuccess then does nothing.
     */
    public ViewAction pendingAction;

    /**
     * Runs the action once the prompt verifies the user (or needs none); a failed or cancelled
     * prompt leaves the picker as it is. No TpaFragment is held in this role.
     */
    public AuthCallback(int mode, GroupMemberPickerFragment picker, ViewAction action) {
        this.mode = mode;
        this.this$0 = null;
        this.picker = picker;
        this.pendingAction = action;
    }

    @Override
    public final void onAuthenticationSuccess() {
        if (this.pendingAction != null) {
            this.pendingAction.invoke();
        }
    }

    @Override
    public final void onFailure(String message) {
        TpaFragment tpaFragment = this.this$0;
        // Modes 0 and 3 toast every message, even an empty one, through requireContext, which
        // throws if the fragment is detached. Modes 2 and 4 toast only a non-empty message and
        // require getContext to be non-null. Mode 1 and the default ignore the text and only
        // refresh the banner.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(message, "message");
                Toast.makeText(tpaFragment.requireContext(), message, 0).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(message, "message");
                tpaFragment.updateBackupBanner();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(message, "message");
                if (message.length() > 0) {
                    Context context = tpaFragment.getContext();
                    Intrinsics.checkNotNull(context);
                    ViewUtilsKt.showToastIfNotBlank(context, message);
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(message, "message");
                Toast makeText = Toast.makeText(tpaFragment.requireContext(), message, 0);
                makeText.show();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(message, "message");
                if (message.length() > 0) {
                    Context context2 = tpaFragment.getContext();
                    Intrinsics.checkNotNull(context2);
                    ViewUtilsKt.showToastIfNotBlank(context2, message);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(message, "message");
                tpaFragment.updateBackupBanner();
                return;
        }
    }

    @Override
    public final void onSuccess() {
        TpaFragment tpaFragment = this.this$0;
        // Modes 0 and 3 do nothing. Modes 2 and 4 clear the status message before refreshing the
        // banner. Mode 1 and the default reload the groups first and then call refreshData(false),
        // so the refresh sees the reloaded groups.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                GroupViewModel viewModel = tpaFragment.authenticatorFragmentViewModel;
                if (viewModel == null) {
                    // The view model is assigned after construction; reading it before TpaFragment
                    // sets it throws instead of yielding null.
                    Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragmentViewModel");
                    throw null;
                }
                viewModel.reloadGroups();
                tpaFragment.refreshData(false);
                return;
            case 2:
                tpaFragment.setStatusMessage(null);
                tpaFragment.updateBackupBanner();
                return;
            case 3:
                break;
            case 4:
                tpaFragment.setStatusMessage(null);
                tpaFragment.updateBackupBanner();
                break;
            default:
                GroupViewModel viewModel2 = tpaFragment.authenticatorFragmentViewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragmentViewModel");
                    throw null;
                }
                viewModel2.reloadGroups();
                tpaFragment.refreshData(false);
                return;
        }
    }
}
