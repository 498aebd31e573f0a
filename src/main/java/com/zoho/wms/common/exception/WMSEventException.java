package com.zoho.wms.common.exception;

/**
 * An event (request) was given a value it cannot carry.
 */
public class WMSEventException extends Exception {

	public WMSEventException(String message) {
		super(message);
	}
}
