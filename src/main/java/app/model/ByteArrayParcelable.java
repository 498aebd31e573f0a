/*
 * Wraps a byte array as a Parcelable that is written inside one framed object with the array as
 * field 1; unparcelling goes through the shared TypedParcelCreator built with 14.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.BaseParcelable;
import app.paywall.ParcelWriter;
import wearable.parcel.TypedParcelCreator;

public final class ByteArrayParcelable extends BaseParcelable {
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new TypedParcelCreator(14);
    public final byte[] data;

    public ByteArrayParcelable(byte[] data) {
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        byte[] bytes = this.data;
        // The clone puts a snapshot of the array, as it stands at write time, into the parcel.
        ParcelWriter.writeByteArray(parcel, 1, (byte[]) bytes.clone());
        ParcelWriter.finishObject(parcel, start);
    }
}
