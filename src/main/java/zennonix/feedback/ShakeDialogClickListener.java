package zennonix.feedback;

import android.content.DialogInterface;

/**
 * Dialog button handler.
 *
 * <ul>
 *   <li>kind 0 — turns off the shake popup</li>
 *   <li>any other kind — does nothing</li>
 * </ul>
 */
public final class ShakeDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public ShakeDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                AppShareHelper instance = AppShareHelper.instance;
                // Writes false to "dontShowShakePopUp". ShakeDetector treats false as do-not-show,
                // so the shake popup stops appearing.
                AppShareHelper.setShakePopupHidden(false);
                break;

            default:
                return;
        }
    }
}
