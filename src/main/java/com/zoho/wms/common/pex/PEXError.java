package com.zoho.wms.common.pex;

/**
 * The failure of one event: the server's error code and message, or a connection failure.
 */
public class PEXError {

	private final PEXEvent event;

	private final int code;

	private final String message;

	public PEXError(PEXEvent event, int code, String message) {
		this.event = event;
		this.code = code;
		this.message = message;
	}

	public PEXEvent getEvent() {
		return event;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
