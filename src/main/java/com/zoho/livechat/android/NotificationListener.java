package com.zoho.livechat.android;

/**
 * Set by the app through ZohoLiveChat.Notification.setListener to hear of the SDK's push
 * notifications.
 */
public interface NotificationListener {
}
