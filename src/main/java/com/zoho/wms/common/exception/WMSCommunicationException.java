package com.zoho.wms.common.exception;

/**
 * The connection to the WMS server could not be used (not open, closed, or a send failed).
 */
public class WMSCommunicationException extends Exception {

	public WMSCommunicationException(String message) {
		super(message);
	}
}
