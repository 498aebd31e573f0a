/*
 * Writes a RemoteBinder's underlying binder into a Parcel as a strong binder reference.
 */
package app.paywall;

import android.os.Parcel;

import remote.RemoteBinder;

public abstract class ParcelUtils {
    static {
        // result is not used
        ParcelUtils.class.getClassLoader();
    }

    public static void writeBinder(Parcel parcel, RemoteBinder remoteBinder) {
        parcel.writeStrongBinder(remoteBinder.asBinder());
    }
}
