/*
 * Callback interface for events pushed to a registered listener: data changes and deletions,
 * messages, node, channel and capability updates, and RPC requests that arrive with a reply proxy.
 * WearableListenerStub dispatches incoming codes to it, and WearableListenerProxy wraps a remote
 * implementation.
 */
package app.model;

import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

public interface WearableListener extends IInterface {

    void onDataHolder(DataHolder dataHolder);

    void onNodeChanged(ByteRecord byteRecord);

    void onChannelEvent(DataRecord channelEvent);

    void onConnectionInfo(DetailedRecord connectionInfo);

    void onCapabilityChanged(ParcelTriple capabilityChangedResponse);

    void onMessageReceived(MessageEvent messageEvent);

    void onDataItemChanged(NodeEntry dataItem);

    void onChannelOpened(NamedList channelEvent);

    void onDataItemsChanged(ArrayList nodeEntries);

    void onDataItemDeletedEvent(NodeEntry deletedItem);

    void onRpcRequest(MessageEvent requestEvent, RpcResponseCallbackProxy responseCallback);

}
