/*
 * Wraps a request id and a ParcelFileDescriptor so that a file handle can cross a Binder call as
 * safe-parcel fields 2 and 3.
 */
package app.model;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import app.paywall.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class FileDescriptorParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<FileDescriptorParcelable> CREATOR = new ParcelCreator(2);
    public final int requestId;
    public final ParcelFileDescriptor fileDescriptor;

    public FileDescriptorParcelable(int requestId, ParcelFileDescriptor parcelFileDescriptor) {
        this.requestId = requestId;
        this.fileDescriptor = parcelFileDescriptor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.requestId);
        // the descriptor is written with the return-value flag set
        ParcelWriter.writeParcelable(parcel, 3, this.fileDescriptor, flags | 1);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
