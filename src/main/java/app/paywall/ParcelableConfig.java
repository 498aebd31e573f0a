/*
 * Parcelable holding a label, width and height, four padding values and a visible flag.
 * writeToParcel writes them as numbered fields between ParcelWriter.begin and ParcelWriter.finish,
 * and CREATOR, a ParcelableConfigCreator built with 11, is the reading side.
 */
package app.paywall;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends k6.a_2 {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelableConfigCreator(11);
    public int widthPixels;
    public String label;
    public int heightPixels;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public boolean visible;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // begin returns the position that finish needs to complete the record, so every field must
        // be written between the two calls.
        int start = ParcelWriter.begin(parcel, 20293);
        // Each int follows a header with its field id and size 4. Ids 2 to 8 follow the order
        // written here, visible is stored as 1 or 0, and label uses id 9. Changing an id changes
        // what the reading side finds.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.widthPixels);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.heightPixels);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.paddingLeft);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.paddingRight);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.paddingTop);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.paddingBottom);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        ParcelWriter.writeString(parcel, 9, this.label);
        ParcelWriter.finish(parcel, start);
    }
}
