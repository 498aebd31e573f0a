/*
 * Sharing counts as enabled only when it was both initiated and approved; approval is not queried
 * unless it was initiated.
 */
package vision.mlkit;

import app.vault.SharingState;

public abstract class SharingChecks {

    public static boolean isSharingEnabled(SharingState sharingState) {
        return sharingState.isSharingInitiated() && sharingState.isSharingApproved();
    }

}
