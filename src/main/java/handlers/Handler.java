package handlers;

import app.vault.ErrorHandler;
import errors.VaultError;

/**
 * The error side of a background vault sync that no screen waits on, by kind (27: the offline
 * favourites push of FavouritesSyncLambda). A failure is let go: the offline rows are only cleared
 * on success, so they stay in their table and the next sync sends them again.
 */
public final class Handler implements ErrorHandler {
    public final int kind;

    public Handler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(VaultError vaultError) {
        // Nothing to undo or report: the rows wait for the next sync.
    }
}
