/*
 * Subclasses MaterialAlertDialogBuilder: the one-argument constructor applies the SDK's alert
 * dialog theme, the two-argument one forwards its int to the superclass as the theme, and create
 * returns the superclass's dialog unchanged.
 */
package com.zoho.searchsdk.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zoho.searchsdk.R;

public class ZOSDialogBuilder extends MaterialAlertDialogBuilder {

    public ZOSDialogBuilder(Context context) {
        super(context, R.style.searchsdk_alert_dialog_theme);
    }

    public ZOSDialogBuilder(Context context, int width) {
        super(context,width);
    }

    @Override
    public AlertDialog create() {
        AlertDialog alertDialog = super.create();
        return alertDialog;
    }
}
