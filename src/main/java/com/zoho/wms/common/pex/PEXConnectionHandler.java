package com.zoho.wms.common.pex;

import java.util.Hashtable;

/**
 * Callbacks of the PEX connection: before connecting, open, closed, and each pushed message.
 */
public interface PEXConnectionHandler {

	void onBeforeConnect();

	void onConnect();

	void onDisconnect();

	void onMessage(Hashtable message);
}
