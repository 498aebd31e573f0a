package com.zoho.search.android.client.widgetdata;

/* Widget data service API */
public interface WidgetDataAPI
{
	/**
	 * Fetches the required widget data. 
	 * 
	 * @param requestParameter  The request information
	 * @param callback       	The callback for request
	 */
	public void fetchWidgetData(WidgetDataRequestParams requestParameter, WidgetDataRequestCallBack callback);
}
