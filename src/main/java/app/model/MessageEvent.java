/*
 * Holds one message sent between nodes: a request id, a path, the raw payload and the sender node
 * id, written as safe-parcel fields 2 to 5.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.paywall.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class MessageEvent extends SafeParcelBase {
    public static final Parcelable.Creator<MessageEvent> CREATOR = new ParcelCreator(10);
    public final int requestId;
    public final String path;
    public final byte[] payload;
    public final String sourceNodeId;

    public MessageEvent(int requestId, String path, byte[] payload, String sourceNodeId) {
        this.requestId = requestId;
        this.path = path;
        this.payload = payload;
        this.sourceNodeId = sourceNodeId;
    }

    @Override
    public final String toString() {
        byte[] payload = this.payload;
        // Prints the payload's size instead of its bytes; for id 7, path /a and a 3-byte payload
        // it yields MessageEventParcelable[7,/a, size=3], and a null payload shows size=null.
        return new StringBuilder("MessageEventParcelable[").append(this.requestId).append(",")
                .append(this.path).append(", size=").append((payload == null ? "null" : Integer.valueOf(payload.length)).toString()).append("]").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This field order is the layout readers via CREATOR depend on; field 1 is not written.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.requestId);
        ParcelWriter.writeString(parcel, 3, this.path);
        ParcelWriter.writeByteArray(parcel, 4, this.payload);
        ParcelWriter.writeString(parcel, 5, this.sourceNodeId);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
