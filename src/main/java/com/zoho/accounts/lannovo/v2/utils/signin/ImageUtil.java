package com.zoho.accounts.lannovo.v2.utils.signin;

import android.content.Context;

import java.io.File;

/**
 * Where the signed-in user's profile picture is kept on the device.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    /** The saved profile picture, "profile.jpg" in the app's files directory. */
    public static File getTempFile(Context context) {
        return new File(context.getFilesDir(), "profile.jpg");
    }
}
