/*
 * Parcels an int index and a list as fields 2 and 3 of one framed object, and the creator built
 * with 15 reads them back. The start offset from beginObject must be handed to finishObject after
 * the last field so the frame closes around both.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.BaseParcelable;
import app.paywall.ParcelWriter;
import wearable.parcel.TypedParcelCreator;

public final class IntListParcelable extends BaseParcelable {
    public static final Parcelable.Creator<IntListParcelable> CREATOR = new TypedParcelCreator(15);
    public final int index;
    public final ArrayList items;

    public IntListParcelable(ArrayList items, int index) {
        this.index = index;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // This header goes out right before the raw int it describes, so the two calls must stay
        // adjacent and in this order.
        ParcelWriter.writeHeader(parcel, 2, 4);
        int value = this.index;
        parcel.writeInt(value);
        // The list becomes field 3 and goes in after the index, so the two keep this order in the
        // parcel.
        ParcelWriter.writeList(parcel, 3, this.items);
        ParcelWriter.finishObject(parcel, start);
    }
}
