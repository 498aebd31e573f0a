package app.devicelist;

import android.app.Activity;

import app.callbacks2.ResponseCallback;

import com.zoho.accounts.lannovo.v2.model.DeleteDeviceResponse;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to removing one of the user's other devices (TaskAdapter kind 5, the device list's
 * remove and bulk remove): a successful DELETE reaches the callback's onSuccess, any other answer its
 * onFailure with the server's message.
 */
public final class DeviceDeleteResponseHandler implements Callback<DeleteDeviceResponse> {
    public final Activity activity;
    public final ResponseCallback callback;

    public DeviceDeleteResponseHandler(Activity activity, ResponseCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<DeleteDeviceResponse> call, Response<DeleteDeviceResponse> response) {
        DeleteDeviceResponse body = response.body();
        if (new MyZohoUtil().isApiSuccess(activity, "DELETE", body)) {
            callback.onSuccess();
        } else {
            callback.onFailure(new MyZohoUtil().getErrorMessage(activity, body));
        }
    }

    @Override
    public void onFailure(Call<DeleteDeviceResponse> call, Throwable t) {
        callback.onFailure(new MyZohoUtil().getServerErrorMessage(activity));
    }
}
