package com.zoho.commons;

/**
 * System messages of the chat whose text the app may set through ZohoLiveChat.Chat.setMessage.
 */
public enum SystemMessage {
	RATING_COMPLETED,
	FEEDBACK_COMPLETED,
	RATING_AND_FEEDBACK_COMPLETED
}
