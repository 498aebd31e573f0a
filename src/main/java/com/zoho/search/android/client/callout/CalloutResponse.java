/*
 * Holds one parsed callout result on top of the base response data; ZSCalloutAPI sets it, along
 * with the time taken, after a successful parse.
 */
package com.zoho.search.android.client.callout;

import com.zoho.search.android.client.APIResponse;
import com.zoho.search.android.client.model.callout.AbstractCalloutResult;

/**
 * Callout response object.
 */
public class CalloutResponse extends APIResponse {

	private AbstractCalloutResult calloutData;

	/**
	 * get the callout data.
	 * 
	 * @return AbstractCalloutResult object
	 */
	public AbstractCalloutResult getCalloutData() {
		return calloutData;
	}
	
	public void setCalloutData(AbstractCalloutResult calloutData) {
		this.calloutData = calloutData;
	}
}
