package com.zoho.accounts.zohoaccounts.networking;

import android.content.Context;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.LogUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's calls to the accounts server. Calls block, so callers run them off the main thread;
 * every outcome comes back as an IAMNetworkResponse, a failed call with its error code.
 */
public class NetworkingUtil {

    private static NetworkingUtil instance;

    private final OkHttpClient client;

    private NetworkingUtil(Context context) {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized NetworkingUtil getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkingUtil(context);
        }
        return instance;
    }

    /**
     * Posts params as a form to url with the given headers.
     */
    public IAMNetworkResponse postForm(String url, Map<String, String> headers, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getKey() != null && param.getValue() != null) {
                    body.add(param.getKey(), param.getValue());
                }
            }
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        addHeaders(request, headers);
        return execute(request.build());
    }

    public IAMNetworkResponse get(String url, Map<String, String> headers) {
        Request.Builder request = new Request.Builder().url(url).get();
        addHeaders(request, headers);
        return execute(request.build());
    }

    private static void addHeaders(Request.Builder request, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    request.addHeader(header.getKey(), header.getValue());
                }
            }
        }
    }

    /**
     * A reply is a success when the server answered with JSON; an error in that JSON is left to
     * the caller. No reply is a NETWORK_ERROR, a reply that is not JSON an invalid_json_response.
     */
    private IAMNetworkResponse execute(Request request) {
        IAMNetworkResponse networkResponse = new IAMNetworkResponse();
        try (Response response = client.newCall(request).execute()) {
            networkResponse.headers = response.headers();
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            networkResponse.json = new JSONObject(text);
            networkResponse.success = true;
            networkResponse.errorCode = IAMErrorCodes.OK;
        } catch (IOException e) {
            LogUtil.logException(e);
            networkResponse.success = false;
            networkResponse.exception = e;
            networkResponse.errorCode = IAMErrorCodes.NETWORK_ERROR;
            networkResponse.errorCode.setTrace(e);
        } catch (JSONException e) {
            LogUtil.logException(e);
            networkResponse.success = false;
            networkResponse.exception = e;
            networkResponse.errorCode = IAMErrorCodes.invalid_json_response;
            networkResponse.errorCode.setTrace(e);
        }
        return networkResponse;
    }
}
