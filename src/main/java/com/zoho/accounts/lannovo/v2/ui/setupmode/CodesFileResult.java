package com.zoho.accounts.lannovo.v2.ui.setupmode;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.core.ActionCallback;

/**
 * The codes file picker's result: the Uri of the created document goes to ActionCallback kind 14,
 * which writes the codes there (a null Uri does nothing).
 */
public final class CodesFileResult implements ActivityResultCallback<Uri> {
    private final ActionCallback callback;

    public CodesFileResult(MfaRecoverySetupActivity activity) {
        this.callback = new ActionCallback(activity, 14);
    }

    @Override
    public void onActivityResult(Uri uri) {
        callback.a(uri);
    }
}
