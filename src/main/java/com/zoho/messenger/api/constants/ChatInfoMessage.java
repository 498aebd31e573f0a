package com.zoho.messenger.api.constants;

/**
 * Info-message kinds; getNumericType gives the "mtype" sent with an info message.
 */
public enum ChatInfoMessage {
	;

	private int type;

	private ChatInfoMessage(int type) {
		this.type = type;
	}

	public int getNumericType() {
		return type;
	}
}
