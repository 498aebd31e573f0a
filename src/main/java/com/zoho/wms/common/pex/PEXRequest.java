package com.zoho.wms.common.pex;

import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSEventException;

import java.util.Hashtable;

/**
 * A request to a service's URI, carried over the PEX connection instead of a separate HTTP call.
 */
public class PEXRequest extends PEXEvent {

	private final WmsService service;

	private final String uri;

	private final Hashtable params;

	private String method = "GET";

	private final Hashtable<String, String> headers = new Hashtable<String, String>();

	public PEXRequest(WmsService service, String uri, Hashtable params) {
		this.service = service;
		this.uri = uri;
		this.params = params;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	/**
	 * Hashtable holds no null, so a header without name or value cannot be carried.
	 */
	public void addHeader(String name, String value) throws WMSEventException {
		if (name == null || value == null) {
			throw new WMSEventException("Invalid header " + name);
		}
		headers.put(name, value);
	}

	@Override
	protected Hashtable<String, Object> getData() {
		Hashtable<String, Object> data = new Hashtable<String, Object>();
		data.put("type", "request");
		if (service != null) {
			data.put("prd", service.getPrd());
		}
		data.put("uri", uri);
		data.put("method", method);
		data.put("headers", headers);
		if (params != null) {
			data.put("params", params);
		}
		return data;
	}
}
