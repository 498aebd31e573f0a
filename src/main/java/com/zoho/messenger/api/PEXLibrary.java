package com.zoho.messenger.api;

import com.zoho.messenger.api.config.WmsConfig;
import com.zoho.messenger.api.handler.ConnectionHandler;
import com.zoho.messenger.comm.WMSPEXAdapter;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;
import com.zoho.wms.common.pex.credentials.PEXCredentials;

/**
 * PEXLibrary facade class, provides the API for Library usage: connecting,
 * processing requests and registering the connection handler.
 */

public class PEXLibrary {

	/**
	 * API to connect to WMS server with given credentials
	 * 
	 * @param oPEXCredentials
	 *            is an Object that has all credentials required for connection
	 * @param wmsService
	 *            is an Object of {@link WmsService} with all details to start a
	 *            WMS service
	 * @param config
	 *            is an Object of {@link WmsConfig} with configuration
	 * @throws PEXException
	 */
	public static void connect( PEXCredentials oPEXCredentials,
			final WmsService wmsService,final WmsConfig config) throws PEXException {
		// Connects with the given credentials, service details and configuration, all passed
		// straight through.
		WMSPEXAdapter.connect(oPEXCredentials, wmsService,config);
	}

	/**
	 * API to disconnect from WMS-Server that connected initially
	 */
	public static void disconnect() {
		WMSPEXAdapter.disconnect();
	}

	/**
	 * API to register handler for connection events
	 * 
	 * @param handler
	 *            - implementer of {@link ConnectionHandler} interface
	 */
	public static void setConnectionHandler(ConnectionHandler handler) {
		WMSPEXAdapter.registerHandler(handler);
	}

	/**
	 * API to process PEX requests between client and server
	 * 
	 * @param request
	 *            PEXRequest which has input and type of operation
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void process(PEXRequest request) throws PEXException, WMSCommunicationException {

		WMSPEXAdapter.process(request);
	}

	/**
	 * Checks if Library is connected to WMSServer
	 * 
	 * @return true if connected or false
	 */
	public static boolean isConnected() {
		return WMSPEXAdapter.isConnected();
	}

	/**
	 * Checks if library is on hold
	 * 
	 * @return true if it is on hold or false
	 */
	public static boolean isHold()
	{
		return WMSPEXAdapter.isHold();
	}
	
	/**
	 * API call to set the library on hold
	 */
	public static void Hold() {
		// Hold and Resume toggle the state that isHold reports.
		WMSPEXAdapter.hold();
	}
	
	/**
	 * API call to resume WMS library from hold state(to normal state)
	 */
	public static void Resume() {
		WMSPEXAdapter.resume();
	}
}
