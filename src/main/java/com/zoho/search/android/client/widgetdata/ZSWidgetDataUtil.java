/*
 * Builds a WidgetDataResponse synchronously from a JSON object the caller has already parsed. It
 * uses the same WidgetDataJSONParser getters as the widget branch of the network client, but with
 * no callback, no timing and no action dispatch. On a parse failure the caller gets null rather
 * than an error object.
 */
package com.zoho.search.android.client.widgetdata;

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
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZSWidgetDataUtil {
	
	/**
	 * Expects a top-level object with a "widget" member and copies its service lists, service-info
	 * map and per-service widget data into one response. It returns null on any JSONException in
	 * the block, including a missing "widget" key, and any partly filled response is then
	 * discarded. Time taken and the service data response are never set here.
	 */
	public static WidgetDataResponse getWidgetDataResponse(JSONObject jsonObject) {
		WidgetDataResponse widgetDataResponse = new WidgetDataResponse();
		try{
			WidgetDataJSONParser widgetDataJSONParser = new WidgetDataJSONParser(
					jsonObject.getJSONObject(WidgetResponseJSONKeys.WIDGET));
			List<String> allServicesList = widgetDataJSONParser.getAllServiceList();
			List<String> enabledServicesList = widgetDataJSONParser.getEnabledServiceList();
			Map<String, ServiceInfo> serviceInfoMap = widgetDataJSONParser.getServiceInfoMap();
			// Setting this before the other getters run is harmless: if a later getter throws, the
			// response is dropped and null is returned.
			widgetDataResponse.setServiceInfoMap(serviceInfoMap);
			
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
			
			widgetDataResponse.setAllServices(allServicesList);
			widgetDataResponse.setAccessibleServices(widgetDataJSONParser.getServiceList());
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
			
			return widgetDataResponse;
		}catch(JSONException e){
			// Only the exception's toString is logged, at debug level, with no stack trace; the
			// caller learns of the failure only through the null return.
			ZSClientLogger.d(ZSWidgetDataUtil.class.getSimpleName(), e.toString());
		}
		return null;
	}

}
