/*
 * Sends one tagged GET for all requested services through a shared GZippedHttpRequestHandler and
 * reports to the SearchRequestCallback in order: onSearchRequestReady first, then either
 * onSearchRequestCompleted with a parsed SearchResponse or onSearchRequestError. A successful body
 * is parsed per requested service, and services without results are recorded as failed. HTTP
 * failures are mapped to error codes by getSearchError.
 */
package com.zoho.search.android.client.search;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.constants.HTTPRequestConstants;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.networks.GZippedHttpRequestHandler;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.search.android.client.networks.NetworkRequestError;
import com.zoho.search.android.client.networks.NetworkRequestHandler;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The default SearchAPI: one request to the search server for all the services asked for, its
 * response parsed into each service's results.
 */
public class ZSSearchAPI implements SearchAPI {

	private static final String LOG_TAG = ZSSearchAPI.class.getSimpleName();

	/**
	 * Static, so every ZSSearchAPI instance sends through the same handler.
	 */
	private static final NetworkRequestHandler NETWORK_REQUEST_HANDLER = new GZippedHttpRequestHandler();

	@Override
	public void search(final SearchRequestParams searchRequestParams, final SearchRequestCallback searchRequestCallBack) {
		// Taken before the request is sent, so timeTaken covers the network round trip but not
		// parsing.
		final long startTime = System.currentTimeMillis();
		// Called before the request is even handed to the handler, so it comes before the result
		// or error callback.
		searchRequestCallBack.onSearchRequestReady();
		NETWORK_REQUEST_HANDLER.sendHTTPRequest(searchRequestParams.toRequestURI(), HTTPRequestConstants.SEARCH_API_TAG, new NetworkRequestCallBack() {

			@Override
			public void onSuccess(String response) {
				long timeTaken = System.currentTimeMillis() - startTime;
				// An empty body is an error, not a response in which every service failed.
				if (response == null || response.isEmpty()) {
					searchRequestCallBack.onSearchRequestError(new SearchError(APIRequestErrorCode.INVALID_RESPONSE, "Null response obtained from server"));
					return;
				}
				try {
					// A separate clock for the parse time logged below; that time is not stored in
					// the response.
					long start = System.currentTimeMillis();
					JSONObject responseJSON = new JSONObject(response);
					SearchResponse searchResponse = new SearchResponse();
					searchResponse.setTimeTaken(timeTaken);
					if (searchRequestParams.getSearchQuery() != null) {
						searchResponse.setQueryString(searchRequestParams.getSearchQuery().getQuery());
					}
					searchResponse.setSearchResults(responseJSON);
					SearchResponseJSONParser jsonParser = new SearchResponseJSONParser(responseJSON);
					// A service the response says nothing about is counted as failed.
					Set<String> failedServices = new HashSet<>();
					// Asking for mail and docs when the JSON has only mail results gives one
					// service result and failedServices {docs}.
					for (String serviceName : searchRequestParams.getServicesToSearch()) {
						ServiceResults serviceResults = jsonParser.getServiceResults(serviceName);
						if (serviceResults != null) {
							searchResponse.addServiceResults(serviceName, serviceResults);
						} else {
							failedServices.add(serviceName);
						}
					}
					searchResponse.setFailedServices(failedServices);
					ZSClientLogger.t(LOG_TAG, "Search response parsing", System.currentTimeMillis() - start);
					searchRequestCallBack.onSearchRequestCompleted(searchResponse);
				} catch (JSONException e) {
					ZSClientLogger.e(LOG_TAG, "Error while parsing search response", e);
					searchRequestCallBack.onSearchRequestError(new SearchError(APIRequestErrorCode.INVALID_RESPONSE, "Error parsing the search response JSON"));
				}
			}

			@Override
			public void onFailure(NetworkRequestError networkRequestError) {
				// Every transport or HTTP failure reaches the caller only as a SearchError.
				searchRequestCallBack.onSearchRequestError(getSearchError(networkRequestError));
			}
		});
	}

	/**
	 * 500 and above is SERVER_ERROR and 401 is UNAUTHORIZED_ACCESS; every other status is
	 * UNKNOWN_ERROR.
	 */
	static SearchError getSearchError(NetworkRequestError networkRequestError) {
		APIRequestErrorCode errorCode = APIRequestErrorCode.UNKNOWN_ERROR;
		// A NetworkRequestError whose status was never set has the int default 0, which falls
		// through to UNKNOWN_ERROR.
		if (networkRequestError.getStatusCode() >= 500) {
			errorCode = APIRequestErrorCode.SERVER_ERROR;
		} else if (networkRequestError.getStatusCode() == 401) {
			errorCode = APIRequestErrorCode.UNAUTHORIZED_ACCESS;
		}
		return new SearchError(errorCode, networkRequestError.getErrorDescription());
	}
}
