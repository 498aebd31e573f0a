package app.model;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import app.paywall.ParcelReader;

import com.google.android.gms.wearable.Term;

import java.util.ArrayList;

/**
 * {@link Parcelable.Creator} shared by several parcelable types; {@link #kind}
 * selects which type is read from a parcel or allocated as an array.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /** Selects the parcelable type this creator handles. */
    public final int kind;

    /** Creates the kind-selected {@link Parcelable.Creator} implementation. */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /** Reads the kind-selected type from the parcel. */
    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 1: {
                int end = ParcelReader.readObjectEnd(in);
                ArrayList<ByteArrayParcelable> results = null;
                int statusCode = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': statusCode = ParcelReader.readInt(in, header); break;
                        case '\u0002': results = ParcelReader.readTypedList(in, header, ByteArrayParcelable.CREATOR); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new ResultListParcelable(results, statusCode);
            }
            case 2: {
                int end = ParcelReader.readObjectEnd(in);
                int statusCode = 0;
                ParcelFileDescriptor fileDescriptor = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': statusCode = ParcelReader.readInt(in, header); break;
                        case '\u0003': fileDescriptor = (ParcelFileDescriptor) ParcelReader.readParcelable(in, header, ParcelFileDescriptor.CREATOR); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new FileDescriptorParcelable(statusCode, fileDescriptor);
            }
            case 3: {
                int end = ParcelReader.readObjectEnd(in);
                int statusCode = 0;
                NodeEntry item = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': statusCode = ParcelReader.readInt(in, header); break;
                        case '\u0003': item = (NodeEntry) ParcelReader.readParcelable(in, header, NodeEntry.CREATOR); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new DataItemParcelable(statusCode, item);
            }
            case 4: {
                int end = ParcelReader.readObjectEnd(in);
                int statusCode = 0;
                String id = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': statusCode = ParcelReader.readInt(in, header); break;
                        case '\u0003': id = ParcelReader.readString(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new StringParcelable(statusCode, id);
            }
            case 5: {
                int end = ParcelReader.readObjectEnd(in);
                int id = 0;
                int statusCode = 0;
                byte[] payload = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': id = ParcelReader.readInt(in, header); break;
                        case '\u0002': statusCode = ParcelReader.readInt(in, header); break;
                        case '\u0003': payload = ParcelReader.readByteArray(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new BytesParcelable(payload, id, statusCode);
            }
            case 6: {
                int end = ParcelReader.readObjectEnd(in);
                int statusCode = 0;
                boolean value = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': statusCode = ParcelReader.readInt(in, header); break;
                        case '\u0002': value = ParcelReader.readBoolean(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new FlagParcelable(statusCode, value);
            }
            case 7: {
                int end = ParcelReader.readObjectEnd(in);
                int count = 0;
                ArrayList<Term> values = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': count = ParcelReader.readInt(in, header); break;
                        case '\u0002': values = ParcelReader.readTypedList(in, header, Term.CREATOR); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new ParcelableList(values, count);
            }
            case 9: {
                int end = ParcelReader.readObjectEnd(in);
                IBinder callback = null;
                IntentFilter[] filters = null;
                String action = null;
                String category = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': callback = ParcelReader.readBinder(in, header); break;
                        case '\u0003': filters = (IntentFilter[]) ParcelReader.readTypedArray(in, header, IntentFilter.CREATOR); break;
                        case '\u0004': action = ParcelReader.readString(in, header); break;
                        case '\u0005': category = ParcelReader.readString(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new ListenerRegistration(callback, filters, action, category);
            }
            case 10: {
                int end = ParcelReader.readObjectEnd(in);
                int id = 0;
                String action = null;
                byte[] payload = null;
                String message = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': id = ParcelReader.readInt(in, header); break;
                        case '\u0003': action = ParcelReader.readString(in, header); break;
                        case '\u0004': payload = ParcelReader.readByteArray(in, header); break;
                        case '\u0005': message = ParcelReader.readString(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new MessageEvent(id, action, payload, message);
            }
        }
        // Only the kinds above are built.
        return null;
    }

    /** Allocates an array of the kind-selected type. */
    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1: return new ResultListParcelable[size];
            case 2: return new FileDescriptorParcelable[size];
            case 3: return new DataItemParcelable[size];
            case 4: return new StringParcelable[size];
            case 5: return new BytesParcelable[size];
            case 6: return new FlagParcelable[size];
            case 7: return new ParcelableList[size];
            case 9: return new ListenerRegistration[size];
            case 10: return new MessageEvent[size];
        }
        return null;
    }
}
