package com.zoho.livechat.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.HashSet;

/**
 * Permissions the visitor refused for good ("don't ask again"): asking for them again is
 * replaced by a dialog that leads to the app's settings.
 */
public class ManifestPermissionUtil {

    private static final HashSet<String> blockedPermissions = new HashSet<>();

    public static void addBlockPermission(String permission) {
        blockedPermissions.add(permission);
    }

    public static boolean containsBlockPermission(String permission) {
        return blockedPermissions.contains(permission);
    }

    /**
     * Shows why the permission is needed, with a way to the app's settings; requestCode is the
     * request the settings screen answers.
     */
    public static AlertDialog getAlertDialog(final Activity activity, final int requestCode, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, requestCode);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
