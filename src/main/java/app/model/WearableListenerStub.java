/*
 * Receives IWearableListener transactions and converts each code into a call on the abstract
 * WearableListener methods, which a subclass implements. Every case first decodes its arguments in
 * wire order, then runs the ParcelCodec check, then dispatches. Codes the switch does not list
 * return false.
 */
package app.model;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

import aidl.ParcelCodec;
import binder.BinderStubBase;

public abstract class WearableListenerStub extends BinderStubBase implements WearableListener {
    /**
     * The descriptor is fixed here, so subclasses only supply the listener methods.
     */
    public WearableListenerStub() {
        super("com.google.android.gms.wearable.internal.IWearableListener", 9);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1:
                DataHolder dataHolder = (DataHolder) ParcelCodec.createParcelable(parcel, DataHolder.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onDataHolder(dataHolder);
                break;
            case 2:
                MessageEvent messageEvent = (MessageEvent) ParcelCodec.createParcelable(parcel, MessageEvent.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onMessageReceived(messageEvent);
                break;
            case 3:
                NodeEntry nodeEntry = (NodeEntry) ParcelCodec.createParcelable(parcel, NodeEntry.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onDataItemChanged(nodeEntry);
                break;
            case 4:
                NodeEntry nodeEntry2 = (NodeEntry) ParcelCodec.createParcelable(parcel, NodeEntry.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onDataItemDeletedEvent(nodeEntry2);
                break;
            case 5:
                // Code 5 is the only list payload: createTypedArrayList builds the NodeEntry
                // objects directly from the parcel instead of going through ParcelCodec.
                ArrayList arrayList = parcel.createTypedArrayList(NodeEntry.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onDataItemsChanged(arrayList);
                break;
            case 6:
                DetailedRecord detailedRecord = (DetailedRecord) ParcelCodec.createParcelable(parcel, DetailedRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onConnectionInfo(detailedRecord);
                break;
            case 7:
                ParcelTriple parcelTriple = (ParcelTriple) ParcelCodec.createParcelable(parcel, ParcelTriple.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onCapabilityChanged(parcelTriple);
                break;
            case 8:
                NamedList namedList = (NamedList) ParcelCodec.createParcelable(parcel, NamedList.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onChannelOpened(namedList);
                break;
            case 9:
                ByteRecord byteRecord = (ByteRecord) ParcelCodec.createParcelable(parcel, ByteRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onNodeChanged(byteRecord);
                break;
            case 13:
                // Code 13 carries two arguments, the MessageEvent and then a strong binder;
                // reading them in another order would misread the parcel.
                MessageEvent messageEvent2 = (MessageEvent) ParcelCodec.createParcelable(parcel, MessageEvent.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                RpcResponseCallbackProxy rpcResponseCallback;
                // A null binder gives a null callback, so onRpcRequest must accept a missing reply
                // channel.
                if (binder == null) {
                    rpcResponseCallback = null;
                } else {
                    // A same-process callback registered under this descriptor is reused when it
                    // is a RpcResponseCallbackProxy; anything else is wrapped in a new proxy
                    // around the binder.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IRpcResponseCallback");
                    if (localInterface instanceof RpcResponseCallbackProxy) {
                        rpcResponseCallback = (RpcResponseCallbackProxy) localInterface;
                    } else {
                        rpcResponseCallback = new RpcResponseCallbackProxy(binder, "com.google.android.gms.wearable.internal.IRpcResponseCallback", 6);
                    }
                }
                // The check runs only after both arguments are read, so it sees the parcel past
                // the binder.
                ParcelCodec.enforceNoDataAvail(parcel);
                onRpcRequest(messageEvent2, rpcResponseCallback);
                break;
            case 14:
                // Codes 14, 15 and 17 decode their payload and report success without calling any
                // WearableListener method.
                ConfigRecord configRecord = (ConfigRecord) ParcelCodec.createParcelable(parcel, ConfigRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                break;
            case 15:
                IntNamed intNamed = (IntNamed) ParcelCodec.createParcelable(parcel, IntNamed.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                break;
            case 16:
                // Code 16 maps to onChannelEvent, while code 8 above feeds onChannelOpened; the
                // two take different record types.
                DataRecord dataRecord = (DataRecord) ParcelCodec.createParcelable(parcel, DataRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onChannelEvent(dataRecord);
                break;
            case 17:
                TextRecord textRecord = (TextRecord) ParcelCodec.createParcelable(parcel, TextRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                break;
            default:
                // Codes 10 to 12 and anything above 17 fall here and return false.
                return false;
        }
        return true;
    }
}
