/*
 * Pairs an int code with a NodeEntry item and writes both for Binder transport as safe-parcel
 * fields 2 and 3.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.paywall.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class DataItemParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<DataItemParcelable> CREATOR = new ParcelCreator(3);
    public final int code;
    public final NodeEntry dataItem;

    public DataItemParcelable(int code, NodeEntry nodeEntry) {
        this.code = code;
        this.dataItem = nodeEntry;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        // The item is written as a nested parcelable under field 3, and the caller's flags are
        // passed through unchanged.
        ParcelWriter.writeParcelable(parcel, 3, this.dataItem, flags);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
