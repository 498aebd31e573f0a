package com.zoho.messenger.comm;

import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXTaskTypes;

import java.util.Hashtable;

/**
 * One chat operation (a PEX task of the given type with its input table), sent through the
 * WMSPEXAdapter's connection.
 */
public class WMSPEXTask extends PEXEvent {

	private Hashtable input;

	private PEXTaskTypes type;

	public void process(Hashtable input, PEXTaskTypes type, PEXEventHandler handler)
			throws PEXException, WMSCommunicationException {
		this.input = input;
		this.type = type;
		setHandler(handler);
		WMSPEXAdapter.process(this);
	}

	@Override
	protected Hashtable<String, Object> getData() {
		Hashtable<String, Object> data = new Hashtable<String, Object>();
		data.put("type", "task");
		data.put("task", type.name());
		data.put("input", input);
		return data;
	}
}
