package com.zoho.wms.common.pex;

/**
 * Callbacks of one PEX event, from just before it is sent to its reply.
 */
public interface PEXEventHandler {

	void onProgress(PEXResponse pexResponse);

	void onBeforeSend(PEXEvent pexEvent);

	void onComplete(PEXResponse pexResponse, boolean success);

	void onSuccess(PEXResponse pexResponse);

	void onFailure(PEXError pexError);

	void onTimeOut(PEXEvent pexEvent);
}
