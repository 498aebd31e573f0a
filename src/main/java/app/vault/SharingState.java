/*
 * Two boolean flags: whether sharing was initiated and whether it was approved.
 */
package app.vault;

public interface SharingState {
    boolean isSharingApproved();

    boolean isSharingInitiated();
}
