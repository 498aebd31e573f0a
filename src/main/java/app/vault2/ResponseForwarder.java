/*
 * Observer that copies each ApiResponse it receives into a MediatorLiveData unchanged.
 * FileDataViewModel uses type 0 for server results and type 1 for offline cache results.
 */
package app.vault2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.zoho.sdk.vault.rest.ApiResponse;
import kotlin.jvm.internal.Intrinsics;


public final class ResponseForwarder implements Observer {
    public final MediatorLiveData liveData;
    /**
     * Both branches below set the response on liveData unchanged.
     */
    public final int type;

    public ResponseForwarder(MediatorLiveData liveData, int i) {
        this.type = i;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        // A null value fails the non-null check below, which throws instead of forwarding it.
        ApiResponse apiResponse = (ApiResponse) obj;
        LiveData target = this.liveData;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "$fileLiveData");
                Intrinsics.checkNotNullParameter(apiResponse, "it");
                ((MediatorLiveData) target).setValue(apiResponse);
                return;
            default:
                Intrinsics.checkNotNullParameter(target, "$fileLiveData");
                Intrinsics.checkNotNullParameter(apiResponse, "it");
                ((MediatorLiveData) target).setValue(apiResponse);
                return;
        }
    }
}
