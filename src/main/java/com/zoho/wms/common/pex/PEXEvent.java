package com.zoho.wms.common.pex;

import java.util.Hashtable;

/**
 * One event sent over the PEX connection; the reply is matched to it by its id and reported to
 * its handler.
 */
public abstract class PEXEvent {

	private String id;

	private PEXEventHandler handler;

	public void setHandler(PEXEventHandler handler) {
		this.handler = handler;
	}

	public PEXEventHandler getHandler() {
		return handler;
	}

	public String getId() {
		return id;
	}

	void setId(String id) {
		this.id = id;
	}

	/**
	 * The event's fields as they go on the wire (the id is added when it is sent).
	 */
	protected abstract Hashtable<String, Object> getData();
}
