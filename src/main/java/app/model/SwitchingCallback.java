/*
 * Routes three reply types by kind: 0 turns a message reply into a ServerError, 1 turns a put-data
 * response into a DiffCallback over a copied list, and 2 turns a deleted item into a SimpleResult.
 * Each converts the raw status code with StatusCodes.toStatus and hands the result to deliver,
 * which reaches the callback at most once. Any other pairing of reply and kind falls through to
 * the base handler.
 */
package app.model;

import app.model2.BrowserInfo;
import app.status.StatusCodes;

import java.util.ArrayList;
import app.ui3.FrameThread;
import app.tpa.DiffCallback;

/**
 * Handles the result type selected by {@code kind}; every other result goes to the base class.
 */
public final class SwitchingCallback extends ResultCallbackBase {
    /**
     * Fixed at construction, so one instance answers for a single reply type; 0, 1 and 2 are the
     * only values handled here.
     */
    public final int kind;

    public SwitchingCallback(BrowserInfo browserInfo, int kind) {
        super(browserInfo);
        this.kind = kind;
    }

    @Override
    public void onMessageReply(ElementHolder holder) {
        switch (kind) {
            case 0:
                NamedList payload;
                // A null payload yields a null second argument instead of an empty FrameThread.
                deliver(new ServerError(StatusCodes.toStatus(holder.statusCode), (payload = holder.payload) == null ? null : new FrameThread(payload)));
                break;
            default:
                // Reached for any kind but 0, so the base class decides what a message reply means
                // then.
                super.onMessageReply(holder);
                break;
        }
    }

    @Override
    public void onDataItemDeleted(PairRecord record) {
        switch (kind) {
            case 2:
                deliver(new SimpleResult(StatusCodes.toStatus(record.statusCode), record.value));
                break;
            default:
                super.onDataItemDeleted(record);
                break;
        }
    }

    @Override
    public void onPutDataResponse(NodeListHolder nodeListHolder) {
        switch (kind) {
            case 1:
                // A fresh list is built so the result does not share the holder's list, and a null
                // items field gives an empty list rather than null.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList1 = nodeListHolder.items;
                if (arrayList1 != null) {
                    arrayList.addAll(arrayList1);
                }
                deliver(new DiffCallback(StatusCodes.toStatus(nodeListHolder.statusCode), arrayList));
                break;
            default:
                super.onPutDataResponse(nodeListHolder);
                break;
        }
    }

}
