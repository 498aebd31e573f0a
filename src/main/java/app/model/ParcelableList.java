/*
 * Carries a version int and a raw ArrayList of entries, written as safe-parcel fields 1 and 2.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.paywall.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class ParcelableList extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelCreator(7);
    public final int version;
    public final ArrayList entries;

    public ParcelableList(ArrayList entries, int version) {
        this.version = version;
        this.entries = entries;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // The list is raw, so nothing here checks element types; writeTypedList receives whatever
        // the constructor was given.
        ParcelWriter.writeTypedList(parcel, 2, this.entries);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
