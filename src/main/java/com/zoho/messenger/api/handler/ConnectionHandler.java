package com.zoho.messenger.api.handler;

import java.util.Hashtable;

/**
 * Connection callbacks with default no-op bodies; override only what is needed.
 */
public class ConnectionHandler implements ConnectionInterface {

	@Override
	public void onBeforeconnect() {
	}

	/**
	 * Called once the connection to the server is established.
	 * 
	 * @param piid
	 * @param serverName
	 *            - Server Name
	 * @param apiKey
	 * @param jidFrom
	 * @param jidTo
	 * @param extraMap
	 */
	@Override
	public void onConnect(String piid, String serverName, String apiKey, String jidFrom, String jidTo, Hashtable extraMap) {
	}

	/**
	 * Called when the connection to the server is lost.
	 * 
	 * @param status
	 */
	@Override
	public void onDisconnect(boolean status) {
	}

	/**
	 * Defaults to false; override it to report when the app is in the background.
	 */
	public boolean isAppinBackground() {
		return false;
	}

	public void onNetworkUp() {

	}

	public void onOpen() {

	}
	/**
	 * Defaults to null; callers must allow for a null value.
	 */
	public String getDCLPFX() {
		return null;
	};

	/**
	 * Defaults to null, like getDCLPFX.
	 */
	public String getDCLBD() {
		return null;
	};

	@Override
	public void onReconnect() {

	}
}
