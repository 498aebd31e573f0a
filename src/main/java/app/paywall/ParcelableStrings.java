/*
 * A parcelable holder of seven strings, written under field ids 2 to 8, matching each field's
 * suffix, inside one header block.
 */
package app.paywall;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelBase;

public final class ParcelableStrings extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableStrings> CREATOR = new ClickHandler(2);
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;
    public String value8;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is needed by finishHeader, so every field write must sit between
        // the two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.value2);
        ParcelWriter.writeString(parcel, 3, this.value3);
        ParcelWriter.writeString(parcel, 4, this.value4);
        ParcelWriter.writeString(parcel, 5, this.value5);
        ParcelWriter.writeString(parcel, 6, this.value6);
        ParcelWriter.writeString(parcel, 7, this.value7);
        ParcelWriter.writeString(parcel, 8, this.value8);
        ParcelWriter.finishHeader(parcel, header);
    }
}
