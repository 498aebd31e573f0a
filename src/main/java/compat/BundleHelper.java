package compat;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import model.OldSecretValues;

/**
 * Reads the secret's values from before an edit ("oldValues") out of the form's arguments with
 * the typed getParcelable of Android 13 and later.
 */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static Object getParcelableCompat(Bundle bundle) {
        return BundleCompat.getParcelable(bundle, "oldValues", OldSecretValues.class);
    }
}
