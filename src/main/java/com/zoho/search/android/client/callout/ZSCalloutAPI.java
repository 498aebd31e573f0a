/*
 * Sends one callout request and reports the outcome through a callback. fetchCalloutData builds
 * the URI from the params and hands it to a single static GZippedHttpRequestHandler. A usable body
 * is parsed for the request's service name and passed to onCalloutRequestCompleted. Short bodies,
 * parse errors and network failures each become a CalloutError passed to onCalloutRequestError.
 */
package com.zoho.search.android.client.callout;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.networks.GZippedHttpRequestHandler;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.search.android.client.networks.NetworkRequestError;
import com.zoho.search.android.client.networks.NetworkRequestHandler;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class ZSCalloutAPI implements CalloutAPI {

	private static final String LOG_TAG = "ZSCalloutAPI";
	private static final NetworkRequestHandler NETWORK_REQUEST_HANDLER = new GZippedHttpRequestHandler();

	@Override
	public void fetchCalloutData(final CalloutRequestParams calloutRequestParams,
			final CalloutRequestCallback calloutRequestCallback) {
		// Taken before the URI is built, so timeTaken covers URI building and the network round
		// trip but not parsing.
		final long startTime = System.currentTimeMillis();

		String requestURI = calloutRequestParams.toRequestURI();
		NetworkRequestCallBack httpRequestCallBack = new NetworkRequestCallBack() {

			@Override
			public void onSuccess(String response) {
				long timeTaken = System.currentTimeMillis() - startTime;
				
				// A null body, or one of 20 characters or fewer, is reported as an error without
				// parsing.
				if (null != response && response.length() > 20) {
					CalloutResponse calloutResponse = new CalloutResponse();
					calloutResponse.setTimeTaken(timeTaken);
					
					try {
						long time = System.currentTimeMillis();
						JSONObject calloutJson = new JSONObject(response);
						CalloutJSONParser jsonParser = new CalloutJSONParser(calloutJson);
						
						// Selects the result by the same service name that chose the URI
						// parameters.
						calloutResponse.setCalloutData(jsonParser.getCallout(calloutRequestParams.getServiceName()));
						ZSClientLogger.t(LOG_TAG, "Callout response parsing", (System.currentTimeMillis()-time));
						calloutRequestCallback.onCalloutRequestCompleted(calloutResponse);
					} catch (JSONException e) {
						ZSClientLogger.e(LOG_TAG, "Error parsing callout response for service: " + calloutRequestParams.getServiceName(), e);
						calloutRequestCallback.onCalloutRequestError(new CalloutError(APIRequestErrorCode.INVALID_RESPONSE, "Error parsing the callout response JSON"));
					}
				} else {
					calloutRequestCallback.onCalloutRequestError(new CalloutError(APIRequestErrorCode.INVALID_RESPONSE, "Null response obtained from server"));
				}
			}

			@Override
			public void onFailure(NetworkRequestError httpRequestError) {
				APIRequestErrorCode errorCode = APIRequestErrorCode.UNKNOWN_ERROR;
				// Statuses of 500 and above give SERVER_ERROR and 401 gives UNAUTHORIZED_ACCESS;
				// any other status, such as 404, stays UNKNOWN_ERROR.
				if (httpRequestError.getStatusCode() >= 500) {
					errorCode = APIRequestErrorCode.SERVER_ERROR;
				} else if (httpRequestError.getStatusCode() == 401) {
					errorCode = APIRequestErrorCode.UNAUTHORIZED_ACCESS;
				}
				CalloutError calloutError = new CalloutError(errorCode, httpRequestError.getErrorDescription());
				calloutRequestCallback.onCalloutRequestError(calloutError);
			}
		};

		NETWORK_REQUEST_HANDLER.sendHTTPRequest(requestURI, "calloutrequest", httpRequestCallBack);
	}
}
