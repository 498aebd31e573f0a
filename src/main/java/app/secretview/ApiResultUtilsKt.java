/*
 * Static helpers for vault REST results. They read a message from an error response or from a
 * successful Retrofit response, and they decide whether a throwable comes from the network. They
 * also turn a LiveData source into a MediatorLiveData. asLiveData and asNonNullLiveData fill in
 * defaults and delegate to transformLiveData, which wraps the mapper in a CallbackWrapper and lets
 * an ApiResponseHandler react to each value the source emits. mapLiveData follows the same pattern
 * with a FocusChangeHandler. A MediatorLiveData observes its sources only while it is active, so a
 * returned mediator gets values only while something observes it.
 */
package app.secretview;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import errors.VaultError;
import app.livedata.LiveDataSourceObserver;
import app.vault.dispatch.CallbackWrapper;

import com.zoho.sdk.vault.model.VaultResponse;
import com.zoho.sdk.vault.rest.ApiErrorResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;

public abstract class ApiResultUtilsKt {
    /**
     * Reads the message of the exception carried by the error response; a null receiver fails the
     * Kotlin null check first.
     */
    public static final String getErrorMessage(ApiErrorResponse apiErrorResponse) {
        Intrinsics.checkNotNullParameter(apiErrorResponse, "<this>");
        return apiErrorResponse.getVaultResponseException().getMessage();
    }

    /**
     * Returns the result message only for a success. A null response, body, operation or result
     * yields null, and so does a result whose status is false.
     */
    public static final String getResponseMessage(Response response) {
        if (response != null) {
            VaultResponse vaultResponse = (VaultResponse) response.body();
            if (vaultResponse != null) {
                VaultResponse.Operation operation = vaultResponse.getOperation();
                if (operation != null) {
                    VaultResponse.Result result = operation.getResult();
                    if (result != null && result.getStatus()) {
                        // Reads the body a second time. The checks above already showed every step
                        // is non-null for this body, so these assertions pass.
                        Object body = response.body();
                        Intrinsics.checkNotNull(body);
                        VaultResponse.Operation operation2 = ((VaultResponse) body).getOperation();
                        Intrinsics.checkNotNull(operation2);
                        VaultResponse.Result result2 = operation2.getResult();
                        Intrinsics.checkNotNull(result2);
                        return result2.getMessage();
                    }
                }
            }
        }
        return null;
    }

    /**
     * True for unknown-host, socket-timeout and connection failures. A VaultError counts only when
     * what it wraps counts, checked recursively: a VaultError wrapping a VaultError wrapping a
     * SocketTimeoutException gives true, while a VaultError with no wrapped error gives false.
     */
    public static final boolean isNetworkError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        if (!(th instanceof UnknownHostException) && !(th instanceof SocketTimeoutException) && !(th instanceof ConnectException)) {
            return th instanceof VaultError
                    && ((VaultError) th).getWrappedError() != null
                    && isNetworkError(((VaultError) th).getWrappedError());
        }
        return true;
    }

    /**
     * Default-argument form of transformLiveData; the mapper is adapted through CallbackAdapter
     * before being passed on. With mask 12, for example, flag becomes true and callback null,
     * whatever the caller passed.
     */
    public static MediatorLiveData asLiveData(LiveData source, boolean flag, Function1 callback, Function1 mapper, int mask) {
        // Bits 4 and 8 of the mask select the defaults for flag and callback.
        if ((mask & 4) != 0) {
            flag = true;
        }
        if ((mask & 8) != 0) {
            callback = null;
        }
        Intrinsics.checkNotNullParameter(source, "<this>");
        return transformLiveData(source, flag, callback, new CallbackAdapter(mapper));
    }

    /**
     * The FocusChangeHandler gets the new mediator and the callback and is driven by every value
     * the source emits.
     */
    public static MediatorLiveData mapLiveData(MediatorLiveData source, Function1 callback) {
        MediatorLiveData result = new MediatorLiveData();
        FocusChangeHandler controller = new FocusChangeHandler(result, callback);
        result.addSource(source, new LiveDataSourceObserver(controller, 1));
        return result;
    }

    /**
     * The handler receives the result mediator, the source, the flag, the callback and the wrapped
     * mapper, so it decides what the result emits for each source value.
     */
    public static final MediatorLiveData transformLiveData(LiveData source, boolean flag, Function1 callback, Function1 mapper) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        CallbackWrapper wrapper = new CallbackWrapper(mapper);
        MediatorLiveData result = new MediatorLiveData();
        ApiResponseHandler handler = new ApiResponseHandler(result, source, flag, callback, wrapper);
        result.addSource(source, new LiveDataSourceObserver(handler, 1));
        return result;
    }

    /**
     * Same as transformLiveData, with the flag fixed to true and an EmptyDataSuccessMapper of kind
     * 1 as the mapper.
     */
    public static MediatorLiveData asNonNullLiveData(LiveData source, Function1 callback) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        EmptyDataSuccessMapper mapErrorToSuccess = new EmptyDataSuccessMapper(1);
        return transformLiveData(source, true, callback, mapErrorToSuccess);
    }
}
