/*
 * Sends a widget-data request and turns the server's JSON reply into a WidgetDataResponse, which
 * it hands to the caller's callback. fetchWidgetData sends the URI built from the request params
 * through one static NetworkRequestHandler. An anonymous NetworkRequestCallBack then either parses
 * the reply or maps a network failure to an APIRequestErrorCode. The request action picks the
 * parser: a null action or "widgetdata" goes through WidgetDataJSONParser over the "widget"
 * object, and any other action goes through ServiceDataJSONParser over the raw string. The caller
 * hears the result only through the callback's completed or error method.
 */
package com.zoho.search.android.client.widgetdata;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.model.widgetdata.books.BooksWidgetData;
import com.zoho.search.android.client.model.widgetdata.campaigns.CampaignWidgetData;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectWidgetData;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorWidgetData;
import com.zoho.search.android.client.model.widgetdata.crm.CRMWidgetData;
import com.zoho.search.android.client.model.widgetdata.desk.DeskWidgetData;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageWidgetData;
import com.zoho.search.android.client.model.widgetdata.mail.MailWidgetData;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWidgetData;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiWidgetData;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveWidgetData;
import com.zoho.search.android.client.networks.GZippedHttpRequestHandler;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.search.android.client.networks.NetworkRequestError;
import com.zoho.search.android.client.networks.NetworkRequestHandler;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZSWidgetDataAPI implements WidgetDataAPI{

	private static final String						LOG_TAG					= ZSWidgetDataAPI.class.getSimpleName();

	/**
	 * Static, so every instance and every call shares this one handler.
	 */
	private static final NetworkRequestHandler		NETWORK_REQUEST_HANDLER	= new GZippedHttpRequestHandler();

	@Override
	public void fetchWidgetData(final WidgetDataRequestParams requestParams, final WidgetDataRequestCallBack callBack){
		// Taken before the request is sent, so timeTaken covers the whole round trip up to
		// onSuccess, not just the parsing.
		final long startTime = System.currentTimeMillis();
		NETWORK_REQUEST_HANDLER.sendHTTPRequest(requestParams.toRequestURI(), "widgetdatarequest", new NetworkRequestCallBack(){

			@Override
			public void onSuccess(String responseString){
				long timeTaken = System.currentTimeMillis() - startTime;
				// A reply of 20 characters or fewer is treated like a null reply; for example,
				// "{}" (length 2) goes to the "Null response" error below.
				if(responseString != null && responseString.length() > 20){
					WidgetDataResponse widgetDataResponse = new WidgetDataResponse();
					widgetDataResponse.setTimeTaken(timeTaken);
					try{
						long start = System.currentTimeMillis();
						// The whole reply is parsed first, even for service actions that use only
						// the raw string, so malformed JSON throws JSONException on either path
						// and is reported as INVALID_RESPONSE.
						JSONObject jsonObject = new JSONObject(responseString);
						String action = requestParams.getAction();
						// The null check must come first, because calling equals on a null action
						// would throw; a null action falls through to the widget branch.
						if(action != null && !action.equals("widgetdata")){
							ServiceDataJSONParser serviceDataJSONParser = new ServiceDataJSONParser(responseString);
							ServiceDataResponse serviceDataResponse = new ServiceDataResponse();
							// Only these five actions fill a field. Any other action still
							// attaches an empty ServiceDataResponse and reports it as completed.
							if(action.equals("fetchUserAvailability"))
								serviceDataResponse.setPeopleUserAvailable(serviceDataJSONParser.isUserAvailable());
							else if(action.equals("fetchMailFolderDetails"))
								serviceDataResponse.setMailFolders(serviceDataJSONParser.getMailFolders());
							else if(action.equals("fetchMailLabelDetails"))
								serviceDataResponse.setMailTags(serviceDataJSONParser.getMailTags());
							else if(action.equals("fetchDeskModuleDetails"))
								serviceDataResponse.setDeskModules(serviceDataJSONParser.getDeskModules());
							else if(action.equals("fetchPeopleDept"))
								serviceDataResponse.setPeopleDepartments(serviceDataJSONParser.getPeopleDept());
							widgetDataResponse.setServiceDataResponse(serviceDataResponse);
						}else{
							// getJSONObject throws JSONException when the "widget" key is absent,
							// which sends control to the catch below.
							WidgetDataJSONParser widgetDataJSONParser = new WidgetDataJSONParser(jsonObject.getJSONObject(WidgetResponseJSONKeys.WIDGET));
							List<String> accessibleServicesList = widgetDataJSONParser.getServiceList();
							List<String> allServicesList = widgetDataJSONParser.getAllServiceList();
							List<String> enabledServicesList = widgetDataJSONParser.getEnabledServiceList();
							Map<String, ServiceInfo> serviceInfoMap= widgetDataJSONParser.getServiceInfoMap();
							MailWidgetData mailWidgetData = widgetDataJSONParser.getMailWidgetData();
							DeskWidgetData deskWidgetData = widgetDataJSONParser.getDeskWidgetData();
							ConnectWidgetData connectWidgetData = widgetDataJSONParser.getConnectWidgetData();
							CRMWidgetData crmWidgetData = widgetDataJSONParser.getCRMWidgetData();
							WikiWidgetData wikiWidgetData = widgetDataJSONParser.getWikiWidgetData();
							ReportsWidgetData reportsWidgetData = widgetDataJSONParser.getReportsWidgetData();
							HelpPageWidgetData helpPageWidgetData = widgetDataJSONParser.getHelpPageWidgetData();
							BooksWidgetData booksWidgetData = widgetDataJSONParser.getBookWidgetData();
							BooksWidgetData invoiceWidgetData = widgetDataJSONParser.getInvoiceWidgetData();
							ConnectorWidgetData connectorWidgetData = widgetDataJSONParser.getConnectorWidgetData();
							CampaignWidgetData campaignWidgetData = widgetDataJSONParser.getCampaignsWidgetData();
							WorkDriveWidgetData workDriveWidgetData = widgetDataJSONParser.getWorkDriveWidgetData();
							
							widgetDataResponse.setAccessibleServices(accessibleServicesList);
							widgetDataResponse.setEnabledServices(enabledServicesList);
							widgetDataResponse.setMailWidgetData(mailWidgetData);
							widgetDataResponse.setDeskWidgetData(deskWidgetData);
							widgetDataResponse.setConnectWidgetData(connectWidgetData);
							widgetDataResponse.setCrmWidgetData(crmWidgetData);
							widgetDataResponse.setWikiWidgetData(wikiWidgetData);
							widgetDataResponse.setReportsWidgetData(reportsWidgetData);
							widgetDataResponse.setHelpPageWidgetData(helpPageWidgetData);
							widgetDataResponse.setBooksWidgetData(booksWidgetData);
							widgetDataResponse.setInvoiceWidgetData(invoiceWidgetData);
							widgetDataResponse.setConnectorWidgetData(connectorWidgetData);
							widgetDataResponse.setCampaignWidgetData(campaignWidgetData);
							widgetDataResponse.setWorkDriveWidgetData(workDriveWidgetData);
							widgetDataResponse.setServiceInfoMap(serviceInfoMap);
							widgetDataResponse.setAllServices(allServicesList);
						}
						// Logs only the parsing duration, measured from start, apart from the
						// round-trip timeTaken stored in the response.
						ZSClientLogger.t(LOG_TAG, "Widget data response parsing", System.currentTimeMillis() - start);
						callBack.onWidgetDataRequestCompleted(widgetDataResponse);
					}catch(JSONException e){
						ZSClientLogger.e(LOG_TAG, "Error while parsing Widget Data response", e);
						callBack.onWidgetDataRequestError(new WidgetDataError(APIRequestErrorCode.INVALID_RESPONSE, "Error parsing the widget data response JSON"));
					}
				}else{
					callBack.onWidgetDataRequestError(new WidgetDataError(APIRequestErrorCode.INVALID_RESPONSE, "Null response obtained from server"));
				}

			}

			@Override
			public void onFailure(NetworkRequestError error){
				APIRequestErrorCode errorCode = APIRequestErrorCode.UNKNOWN_ERROR;
				// The status code decides the error code: 503 becomes SERVER_ERROR, 401 becomes
				// UNAUTHORIZED_ACCESS, and anything else, such as 404 or 400, stays UNKNOWN_ERROR.
				// The error's own description is passed along unchanged.
				if(error.getStatusCode() >= 500){
					errorCode = APIRequestErrorCode.SERVER_ERROR;
				}else if(error.getStatusCode() == 401){
					errorCode = APIRequestErrorCode.UNAUTHORIZED_ACCESS;
				}
				callBack.onWidgetDataRequestError(new WidgetDataError(errorCode, error.getErrorDescription()));
			}

		});
	}
}
