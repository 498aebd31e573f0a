/*
 * Sends a path, a source node id and byte data to the remote wearable service as transaction 12,
 * along with a callback binder built around this operation. A failure becomes a SimpleResult.
 */
package app.model;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import aidl.ParcelCodec;
import api.ApiConnection;
import api.ApiResult;
import com.zoho.accounts.lannovo.v2.network.ApiClient;
import binder.BinderProxyBase;

public final class PutDataOperation extends ApiOperation {
    public final String path;
    public final String sourceNodeId;
    public final byte[] data;

    public PutDataOperation(ApiClient googleApiClient, String path, String sourceNodeId, byte[] data) {
        super(googleApiClient, 0);
        this.path = path;
        this.sourceNodeId = sourceNodeId;
        this.data = data;
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        // Failures become a SimpleResult carrying the failing status and the code -1.
        return new SimpleResult(status, -1);
    }

    @Override
    public final void doExecute(ApiConnection anyClient) {
        BinderProxyBase service = (WearableServiceProxy) ((ServiceClient) anyClient).getService();
        SwitchingCallback callbackStub = new SwitchingCallback(this, 2);
        Parcel parcel = service.obtainParcel();
        int flag = ParcelCodec.initMarker;
        // These four writes form the argument layout for code 12, so reordering them changes what
        // the receiving side reads.
        parcel.writeStrongBinder(callbackStub);
        parcel.writeString(path);
        parcel.writeString(sourceNodeId);
        parcel.writeByteArray(data);
        service.transact(parcel, 12);
    }
}
