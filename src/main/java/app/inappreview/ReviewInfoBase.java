/*
 * Parcelable base for ReviewInfo whose writeToParcel writes the pending intent and then the no-op
 * flag as 1 or 0; the CREATOR has to read them back in that order.
 */
package app.inappreview;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public abstract class ReviewInfoBase implements Parcelable {
    public static final Parcelable.Creator<ReviewInfoBase> CREATOR = new ParcelCreator(8);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(((ReviewInfo) this).pendingIntent, 0);
        dest.writeInt(((ReviewInfo) this).noOp ? 1 : 0);
    }
}
