package com.zoho.livechat.android;

/**
 * Parts of the SDK an app can show or hide per activity through ZohoLiveChat.Chat.setVisibility.
 */
public enum MbedableComponent {
    CHAT
}
