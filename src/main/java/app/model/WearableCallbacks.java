/*
 * Callback surface for results coming back from the wearable service: put-data responses,
 * deletions, message replies and plain statuses.
 */
package app.model;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface WearableCallbacks extends IInterface {
    void onPutDataResponse(NodeListHolder responseHolder);

    void onDataItemDeleted(PairRecord pairRequest);

    void onMessageReply(ElementHolder messageReply);

    void onStatusResult(Status status);

}
