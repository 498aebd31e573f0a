package com.zoho.search.android.client.widgetdata;

/* Callback for Widget data API */
public interface WidgetDataRequestCallBack
{
	/**
	 * Called before WidgetData API calls.
	 *
	 */
	public void onWidgetDataRequestReady();
	
	/**
	 * Called on successful execution of the WidgetData request. The WidgetData result is provided.
	 *
	 * @param result The Widget Data response object
	 */
	public void onWidgetDataRequestCompleted(WidgetDataResponse result);
	
	/**
	 * Called if an error occurs.
	 * 
	 * @param error Contains error details like error code and message.
	 */
	public void onWidgetDataRequestError(WidgetDataError error);
}
