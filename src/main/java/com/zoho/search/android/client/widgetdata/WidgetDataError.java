/*
 * Carries a widget data API failure as an APIRequestException, passing its error code and message
 * straight to the superclass.
 */
package com.zoho.search.android.client.widgetdata;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.APIRequestException;

/**
 * Class holding Widget Data API error information.
 *
 */
public class WidgetDataError extends APIRequestException
{
	public WidgetDataError(APIRequestErrorCode errorCode, String errorMessage)
	{
		super(errorCode, errorMessage);
	}
}
