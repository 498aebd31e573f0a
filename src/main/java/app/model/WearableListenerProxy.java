/*
 * Stands in for a WearableListener that lives behind a remote binder. ListenerRegistration creates
 * one when queryLocalInterface finds no local object, and then needs only asBinder, which
 * BinderProxyBase supplies because this final class does not define it.
 */
package app.model;

import android.os.IBinder;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

import binder.BinderProxyBase;

public final class WearableListenerProxy extends BinderProxyBase implements WearableListener {
    public WearableListenerProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }

    @Override
    public void onDataHolder(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onNodeChanged(ByteRecord byteRecord) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onChannelEvent(DataRecord channelEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onConnectionInfo(DetailedRecord connectionInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCapabilityChanged(ParcelTriple capabilityChangedResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDataItemChanged(NodeEntry dataItem) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onChannelOpened(NamedList channelEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDataItemsChanged(ArrayList nodeEntries) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDataItemDeletedEvent(NodeEntry deletedItem) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onRpcRequest(MessageEvent requestEvent, RpcResponseCallbackProxy responseCallback) {
        throw new UnsupportedOperationException();
    }
}
