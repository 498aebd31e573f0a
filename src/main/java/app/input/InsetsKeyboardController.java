package app.input;

import android.view.View;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * Renamed name for androidx.core's SoftwareKeyboardControllerCompat (its insets-based form from API
 * 30); hands on to it.
 */
public final class InsetsKeyboardController {
    public final SoftwareKeyboardControllerCompat controller;
    public View view;

    public InsetsKeyboardController(View view, int kind) {
        this.view = view;
        this.controller = new SoftwareKeyboardControllerCompat(view);
    }
}
