package com.zoho.messenger.api.handler;

import java.util.Hashtable;

/**
 * Default no-op handler for contact notifications.
 * <br>Override the callbacks that are needed.
 */
public class ContactsHandler {
	/**
	* To let the handler know that the users list has been fully prepared
	*  @param users
	* @param ctoken
	*/
	public void onReinit(Hashtable users,String ctoken) {
	};

	/**
	 * To let the handler know that a new contact has been added.
	 * 
	 * @param ctoken
	 * @param luid
	 * @param userid
	 *            - userid of contact added
	 * @param username
	 *            - username of contact added
	 * @param email
	 *            - email id of contact added
	 * @param ms
	 * @param sc
	 */
	public void onAdd(String ctoken, String luid,String userid, String username, String email, String ms, String sc) {
	};

	/**
	 * Called when contact information or status changes.
	 * 
	 * @param detailsNode
	 */
	public void onUpdate(Hashtable detailsNode) {
	};

	/**
	 * Called when a contact is deleted.
	 * 
	 * @param username
	 * @param luid
	 * @param userid
	 * @param mf
	 * @param status
	 * @param ctoken
	 * @param ms
	 */
	public void onDelete(String username, String luid, String userid, String mf, String status, String ctoken, String ms) {
	}

	/**
	 * Called when a contact invitation is received.
	 * 
	 * @param username
	 * @param luid
	 * @param userid
	 * @param ms
	 * @param email
	 * @param ctoken
	 * @param sc
	 */
	public void onInvite(String username, String luid, String userid, String ms, String email, String ctoken, String sc) {
	}

	/**
	 * Called when a contact request is accepted.
	 * 
	 * @param username
	 * @param luid
	 * @param userid
	 * @param mf
	 * @param email
	 * @param ctoken
	 * @param send
	 */
	public void onAccept(String username, String luid, String userid, String mf, String email, String ctoken, String send) {
	}

	/**
	 * Called when an already added contact is removed.
	 * 
	 * @param username
	 * @param luid
	 * @param userid
	 * @param mf
	 * @param ctoken
	 * @param ms
	 * @param sc
	 */
	public void onRemove(String username, String luid, String userid, String mf, String ctoken, String ms, String sc) {
	}

	/**
	 * Called when the status of a contact changes.
	 * 
	 * @param ms
	 * @param userid
	 * @param avatar
	 * @param email
	 * @param ctoken
	 * @param sc
	 */
	public void onStatusChange(String ms, String userid, String avatar, String email, String ctoken, String sc) {
	}
}
