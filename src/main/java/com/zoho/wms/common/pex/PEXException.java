package com.zoho.wms.common.pex;

/**
 * A PEX operation was refused; code tells why (101: no connection available).
 */
public class PEXException extends Exception {

	private final int code;

	public PEXException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
