package com.zoho.wms.common.pex.credentials;

import java.util.Hashtable;

/**
 * What the PEX connection authenticates with; its values go on the connect URL.
 */
public abstract class PEXCredentials {

	public abstract Hashtable<String, String> getConnectParams();
}
