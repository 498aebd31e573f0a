package com.zoho.messenger.api.config;

/**
 * Holds feature flags as bits in a long; each enable method ORs in one bit, so repeated calls
 * change nothing.
 */
public class WmsConfig {
	private long config = 0x0L;
	/**
	 * To initialize config configuration
	 */
	public WmsConfig() {
		config = 0x0L;
	}
	/**
	 * To create a new instance with the specified config configuration. 
	 * @param iconfig
	 */
	public WmsConfig(int iconfig) {
		// The int widens to a long, so a negative value sets all the high bits.
		config = iconfig;
	}

	/**
	 * To send and receive instant messages 
	 */
	public void enableChat() {
		config = config | 0x1L;
	}

	/**
	 * To get the online status of users within chats.
	 */
	public void enableChatPresence() {
		config = config | 0x2L;
	}

	/**
	 * To get the personal presence of the user.
	 */
	public void enablePersonalPresence() {
		config = config | 0x4L;
	}
	/**
	 * To get the organiztion presence
	 */
	public void enableOrgPresence() {
		config = config | 0x8L;
	}

	/**
	 * To enable cross-product messages.
	 */
	public void enableCrossProductMessage() {
		// 0x40 is 64; bit 0x20 is never set by any method here.
		config = config | 0x40L;
	}
	/**
	 * To enable load balancing.
	 */
	public void enableLoadBalance() {
		// Example: enableChat plus enableLoadBalance gives 0x1 | 0x10 = 17.
		config = config | 0x10L;
	}
	
	
	/**
	 * To get the numeric value of the config configuration
	 * <br>Can check the configuration configurations as below, 
	 * <br>0 -- for No configuration
	 * <br>1 -- for Chat
	 * <br>2 -- for Chat presence
	 * <br>4 -- PersonalPresence
	 * <br>8 -- for OrgPresence
	 * <br>16 -- for Load balance
	 * <br>64 -- for Cross product chat message
	 * 
	 */
	public Long getConfig() {
		// Autoboxed to a Long, so callers compare with equals or unbox it, not ==.
		return config;
	}

}
