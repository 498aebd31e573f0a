package com.zoho.wms.common.pex;

/**
 * The reply the server gave to one event.
 */
public class PEXResponse {

	private final PEXEvent event;

	private final Object response;

	public PEXResponse(PEXEvent event, Object response) {
		this.event = event;
		this.response = response;
	}

	public Object get() {
		return response;
	}

	public PEXEvent getEvent() {
		return event;
	}
}
