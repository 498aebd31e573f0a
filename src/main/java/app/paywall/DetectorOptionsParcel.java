/*
 * Holds seven integer-like options and a string id, and serializes them as fields 1 to 8 in one
 * object header; BarcodeResultParcel nests two of these.
 */
package app.paywall;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;

public final class DetectorOptionsParcel extends ParcelableBase {
    public static final Parcelable.Creator<DetectorOptionsParcel> CREATOR = new ClickHandler(16);
    public final int format;
    public final int rotation;
    public final int width;
    public final int zoomLevel;
    public final int quality;
    public final boolean scaleX;
    public final int scaleY;
    public final String viewId;

    /**
     * Arguments are assigned by position in wire order, not by parameter name: the second goes to
     * zoomLevel, the third to width, the fifth to quality, the sixth to scaleY, the seventh to
     * scaleX and the eighth to viewId.
     */
    public DetectorOptionsParcel(int format, int width, int level, int rotation, int iterations, int quality, boolean flags, String scaleY) {
        this.format = format;
        this.zoomLevel = width;
        this.width = level;
        this.rotation = rotation;
        this.quality = iterations;
        this.scaleY = quality;
        this.scaleX = flags;
        this.viewId = scaleY;
    }

    @Override // app.parcel.ParcelableBase
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // Each int field gets a header with its number and a size of 4 bytes before the raw value.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.format);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.zoomLevel);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.width);
        ParcelWriter.writeHeader(dest, 4, 4);

        dest.writeInt(this.rotation);
        ParcelWriter.writeHeader(dest, 5, 4);

        dest.writeInt(this.quality);
        ParcelWriter.writeHeader(dest, 6, 4);

        dest.writeInt(this.scaleY);
        ParcelWriter.writeHeader(dest, 7, 4);

        // The boolean travels as an int, 1 for true and 0 for false.
        dest.writeInt(this.scaleX ? 1 : 0);
        ParcelWriter.writeString(dest, 8, this.viewId);

        ParcelWriter.finishObjectHeader(dest, start);
    }
}
