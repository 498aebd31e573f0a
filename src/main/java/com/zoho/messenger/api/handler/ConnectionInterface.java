package com.zoho.messenger.api.handler;

import java.util.Hashtable;

/**
 * Connection events of the messenger: before connecting, connected (with the session details),
 * disconnected and reconnected.
 */
public interface ConnectionInterface {

	void onBeforeconnect();

	void onConnect(String piid, String serverName, String apiKey, String jidFrom, String jidTo, Hashtable extraMap);

	void onDisconnect(boolean status);

	void onReconnect();
}
