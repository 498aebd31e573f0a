/*
 * Parcelable with a version int and a names array, written in the ParcelWriter header layout. The
 * version goes out as field 2 behind a 4-byte header and names as field 3. The record is then
 * closed at the position beginHeader returned.
 */
package app.paywall;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelableBase;

public final class ParcelableNames extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableNames> CREATOR = new ClickHandler(9);
    public int version;
    public String[] names;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int iBeginHeader = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.version);
        ParcelWriter.writeStringArray(dest, 3, this.names);
        ParcelWriter.endHeader(dest, iBeginHeader);
    }
}
