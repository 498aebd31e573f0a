/*
 * Sends a request id and an on/off flag over Binder as two int safe-parcel fields, 1 and 2.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.paywall.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class FlagParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelCreator(6);
    public final int requestId;
    public final boolean enabled;

    public FlagParcelable(int requestId, boolean enabled) {
        this.requestId = requestId;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.requestId);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // The boolean travels as an int, 1 for true and 0 for false; the header size of 4 matches
        // the four bytes that writeInt emits.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
