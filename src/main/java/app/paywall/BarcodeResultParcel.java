/*
 * Carries a decoded result as five strings plus two DetectorOptionsParcel values, and writes them
 * to a Parcel as numbered fields inside one object header.
 */
package app.paywall;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;

public final class BarcodeResultParcel extends ParcelableBase {
    /**
     * The creator is a ClickHandler built with 17, while DetectorOptionsParcel uses the same class
     * built with 16.
     */
    public static final Parcelable.Creator<BarcodeResultParcel> CREATOR = new ClickHandler(17);
    public final String title;
    public final String subtitle;
    public final String author;
    public final String publisher;
    public final String isbn;
    public final DetectorOptionsParcel primaryResult;
    public final DetectorOptionsParcel secondaryResult;

    public BarcodeResultParcel(String title, String subtitle, String author, String publisher, String isbn, DetectorOptionsParcel primaryResult, DetectorOptionsParcel secondaryResult) {
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.publisher = publisher;
        this.isbn = isbn;
        this.primaryResult = primaryResult;
        this.secondaryResult = secondaryResult;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here goes back to finishObjectHeader after the last field, so
        // every field write must stay between these two calls.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // Field numbers 1 to 7 fix the layout, so renumbering or reordering them changes what a
        // reader of this parcel gets.
        ParcelWriter.writeString(dest, 1, this.title);
        ParcelWriter.writeString(dest, 2, this.subtitle);
        ParcelWriter.writeString(dest, 3, this.author);
        ParcelWriter.writeString(dest, 4, this.publisher);
        ParcelWriter.writeString(dest, 5, this.isbn);
        ParcelWriter.writeParcelable(dest, 6, this.primaryResult, flags);
        ParcelWriter.writeParcelable(dest, 7, this.secondaryResult, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
