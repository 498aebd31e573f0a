package app.vault.dispatch;


import com.zoho.sdk.vault.rest.ApiResponse;

import dispatch.ResponseDispatcher;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MediatorLiveData;

/**
 * The response dispatch of ApiResultUtilsKt.transformLiveData: the response goes through the
 * mapper and what the mapper gives is set on the LiveData.
 */
public final class CallbackWrapper implements ResponseDispatcher {
    public final Function1 mapper;

    public CallbackWrapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public void dispatch(ApiResponse response, MediatorLiveData liveData) {
        liveData.setValue(this.mapper.invoke(response));
    }
}
