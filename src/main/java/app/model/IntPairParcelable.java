/*
 * Parcels two ints as fields 2 and 3 of one framed object, and the creator built with 13 reads
 * them back. Each int is written raw right after its own header, and finishObject closes the frame
 * using the offset that beginObject returned.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.BaseParcelable;
import app.paywall.ParcelWriter;
import wearable.parcel.TypedParcelCreator;

public final class IntPairParcelable extends BaseParcelable {
    public static final Parcelable.Creator<IntPairParcelable> CREATOR = new TypedParcelCreator(13);
    public final int first;
    public final int second;

    public IntPairParcelable(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.first);
        // Each field needs its own header, so second gets one of its own rather than sharing the
        // header of first.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.second);
        ParcelWriter.finishObject(parcel, start);
    }
}
