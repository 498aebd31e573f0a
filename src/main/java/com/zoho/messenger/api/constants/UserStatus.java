/*
 * Holds a status code and message set once by the constructor; member in/out callbacks receive it.
 */
package com.zoho.messenger.api.constants;

public class UserStatus {
	private String scode;
	private String smsg;

	public UserStatus(String scode, String smsg) {
		this.scode = scode;
		this.smsg = smsg;
	}

	public String getScode() {
		return this.scode;
	}

	public String getSmsg() {
		return this.smsg;
	}
}
