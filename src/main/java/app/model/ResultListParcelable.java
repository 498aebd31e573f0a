/*
 * Carries a version int and a raw ArrayList of items, written as safe-parcel fields 1 and 2 with
 * the same layout as ParcelableList.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.paywall.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class ResultListParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<ResultListParcelable> CREATOR = new ParcelCreator(1);
    public final int version;
    public final ArrayList items;

    public ResultListParcelable(ArrayList items, int version) {
        this.version = version;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // The version goes out first, so readers see field 1 before the list in field 2.
        ParcelWriter.writeTypedList(parcel, 2, this.items);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
