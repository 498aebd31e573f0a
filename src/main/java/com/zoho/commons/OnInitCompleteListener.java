package com.zoho.commons;

/**
 * Told once ZohoLiveChat.init has finished setting the SDK up.
 */
public interface OnInitCompleteListener {

	void onInitComplete();
}
