package com.zoho.wms.common;

/**
 * A product (service) on the WMS server, named by its product code.
 */
public class WmsService {

	public static final WmsService LIVEDESK = new WmsService("LD");

	private final String prd;

	public WmsService(String prd) {
		this.prd = prd;
	}

	public String getPrd() {
		return prd;
	}
}
