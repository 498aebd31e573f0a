package brandui;

import app.tpa.SecretEntryFragment;

/**
 * The brand dialog's listener for the secret form that opened it: a brand tapped in the grid
 * becomes the form's logo (app.sessions.ClickHandler kind 2 applies it to fragment).
 */
public final class BrandClickListener {
    public final SecretEntryFragment fragment;

    public BrandClickListener(SecretEntryFragment fragment) {
        this.fragment = fragment;
    }
}
