/*
 * Carries a request id, a declared length and a byte payload across a Binder call, writing them as
 * three numbered safe-parcel fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.paywall.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class BytesParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<BytesParcelable> CREATOR = new ParcelCreator(5);
    public final int requestId;
    public final int length;
    public final byte[] payload;

    public BytesParcelable(byte[] payload, int requestId, int length) {
        this.requestId = requestId;
        this.length = length;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must reach endHeader, which closes the object after fields 1
        // to 3; a reader matches the values by these field ids.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.requestId);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.length);
        ParcelWriter.writeByteArray(parcel, 3, this.payload);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
