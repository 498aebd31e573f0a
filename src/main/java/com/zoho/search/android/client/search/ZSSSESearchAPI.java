/*
 * Opens one server-sent-event stream per search once the OAuth token arrives asynchronously, and
 * maps the stream's callbacks onto the SearchRequestSSEHandler. Each event's JSON is parsed on its
 * own into a fresh SearchResponse. The stream's close signals completion, and a failure is mapped
 * to a SearchError by HTTP status. All searches share one lazily built OkHttpClient.
 */
package com.zoho.search.android.client.search;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.util.ZSError;
import com.zoho.zia.search.autosuggest.util.UserAgentHelper;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * The default SSESearchAPI: the search server streams its results as server-sent events (on
 * OkHttp's okhttp-sse). An event that names one service carries that service's results; any
 * other event carries the results of several services at once. The stream's end completes the
 * search.
 */
public class ZSSSESearchAPI implements SSESearchAPI {

	private static final String LOG_TAG = ZSSSESearchAPI.class.getSimpleName();

	/**
	 * Shared by every search; created under the class lock in getClient.
	 */
	private static OkHttpClient okHttpClient;

	private static synchronized OkHttpClient getClient() {
		if (okHttpClient == null) {
			// No read timeout, as the stream stays open while the services answer.
			okHttpClient = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
		}
		return okHttpClient;
	}

	@Override
	public void search(final SearchRequestParams searchRequestParams, final SearchRequestSSEHandler sseSearchRequestHandler) {
		// Nothing is sent until the token callback fires; a failed fetch reports TOKEN_FETCH_ERROR
		// and no stream is opened.
		ZSClientSDK.getTokenWithCallback(new ZSClientTokenFetchCallback() {
			@Override
			public void onTokenFetched(String token) {
				Request request = new Request.Builder()
						.url(searchRequestParams.toRequestURI())
						.header("Authorization", "Zoho-oauthtoken " + token)
						.header("User-Agent", UserAgentHelper.getUserAgentDetails())
						.header("Accept", "text/event-stream")
						.build();
				EventSources.createFactory(getClient()).newEventSource(request, new EventSourceListener() {
					@Override
					public void onEvent(EventSource eventSource, String id, String type, String data) {
						// Each event is handled alone, so the handler gets one partial
						// SearchResponse per event rather than one accumulated response.
						handleEvent(data, searchRequestParams, sseSearchRequestHandler);
					}

					@Override
					public void onClosed(EventSource eventSource) {
						sseSearchRequestHandler.onSearchRequestCompleted();
					}

					@Override
					public void onFailure(EventSource eventSource, Throwable t, Response response) {
						// Without a response the code stays NETWORK_REQUEST_FAILED, and the
						// throwable's message, when there is a throwable, becomes the description.
						APIRequestErrorCode errorCode = APIRequestErrorCode.NETWORK_REQUEST_FAILED;
						String errorDescription = t != null ? t.getMessage() : null;
						if (response != null) {
							// With a response its status decides: 503 gives SERVER_ERROR, 401
							// gives UNAUTHORIZED_ACCESS and 404 gives UNKNOWN_ERROR, and the
							// response's message replaces the throwable's.
							if (response.code() >= 500) {
								errorCode = APIRequestErrorCode.SERVER_ERROR;
							} else if (response.code() == 401) {
								errorCode = APIRequestErrorCode.UNAUTHORIZED_ACCESS;
							} else {
								errorCode = APIRequestErrorCode.UNKNOWN_ERROR;
							}
							errorDescription = response.message();
						}
						ZSClientLogger.d(LOG_TAG, "SSE search error " + errorDescription);
						sseSearchRequestHandler.onSearchRequestError(new SearchError(errorCode, errorDescription));
					}
				});
			}

			@Override
			public void onTokenFetchError() {
				sseSearchRequestHandler.onSearchRequestError(new SearchError(APIRequestErrorCode.TOKEN_FETCH_ERROR, ZSError.TOKEN_FETCH_ERROR.getErrorDescription()));
			}
		});
	}

	private static void handleEvent(String data, SearchRequestParams searchRequestParams, SearchRequestSSEHandler sseSearchRequestHandler) {
		try {
			JSONObject eventJSON = new JSONObject(data);
			SearchResponseJSONParser jsonParser = new SearchResponseJSONParser(eventJSON);
			SearchResponse searchResponse = new SearchResponse();
			// The query string is left unset when the request has no search query.
			if (searchRequestParams.getSearchQuery() != null) {
				searchResponse.setQueryString(searchRequestParams.getSearchQuery().getQuery());
			}
			searchResponse.setSearchResults(eventJSON);
			// An event carrying service_name holds one service's results, which
			// getSSEServiceResults parses and which are reported under the service name those
			// results give.
			if (eventJSON.has("service_name")) {
				ServiceResults serviceResults = jsonParser.getSSEServiceResults();
				searchResponse.addServiceResults(serviceResults.getService(), serviceResults);
				sseSearchRequestHandler.onServiceSearchResult(searchResponse, serviceResults.getService());
			} else {
				List<String> services = new ArrayList<>();
				// Otherwise only the services asked for are looked up. Those with no results in
				// this event are left out of the list without being marked as failed.
				for (String serviceName : searchRequestParams.getServicesToSearch()) {
					ServiceResults serviceResults = jsonParser.getServiceResults(serviceName);
					if (serviceResults != null) {
						searchResponse.addServiceResults(serviceName, serviceResults);
						services.add(serviceName);
					}
				}
				sseSearchRequestHandler.onBulkSearchResult(searchResponse, services);
			}
		} catch (JSONException e) {
			ZSClientLogger.e(LOG_TAG, "Error while parsing search event", e);
			sseSearchRequestHandler.onSearchRequestError(new SearchError(APIRequestErrorCode.INVALID_RESPONSE, "Error parsing the search response JSON"));
		}
	}
}
