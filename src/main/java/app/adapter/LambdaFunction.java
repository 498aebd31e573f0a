package app.adapter;

import androidx.lifecycle.LiveData;

import app.callback.ResponseListener;

import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.util.VaultResponseCallback;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * The vault API's call adapter for the requests that return LiveData of an ApiResponse
 * (LiveDataCallAdapterFactory): responseType is the reply's body type. The call is sent once, when
 * the LiveData first gets an active observer; its reply or error is posted as an ApiResponse
 * through VaultResponseCallback.
 */
public final class LambdaFunction implements CallAdapter<Object, LiveData<ApiResponse>> {
    public final Type responseType;
    public final VaultContext vaultContext;

    public LambdaFunction(Type responseType, VaultContext vaultContext) {
        this.responseType = responseType;
        this.vaultContext = vaultContext;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public LiveData<ApiResponse> adapt(Call<Object> call) {
        return new CallLiveData(call, vaultContext);
    }

    /** The LiveData of one call: sends it on the first activation and posts what comes back. */
    static final class CallLiveData extends LiveData<ApiResponse> implements ResponseListener {
        private final AtomicBoolean started = new AtomicBoolean(false);
        private final Call<Object> call;
        private final VaultContext vaultContext;

        CallLiveData(Call<Object> call, VaultContext vaultContext) {
            this.call = call;
            this.vaultContext = vaultContext;
        }

        @Override
        protected void onActive() {
            super.onActive();
            if (started.compareAndSet(false, true)) {
                call.enqueue(new VaultResponseCallback(this, vaultContext));
            }
        }

        @Override
        public void onResponse(ApiResponse response) {
            postValue(response);
        }
    }
}
