/*
 * Carries an int flag word and a string as safe-parcel fields 2 and 3.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.paywall.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class StringParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new ParcelCreator(4);
    public final int flags;
    public final String text;

    public StringParcelable(int flags, String text) {
        this.flags = flags;
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int writeFlags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeString(parcel, 3, this.text);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
