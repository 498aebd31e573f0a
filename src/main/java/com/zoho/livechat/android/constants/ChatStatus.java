/*
 * Integer codes for the states a chat can be in, numbered 1 to 6 with no gaps.
 */
package com.zoho.livechat.android.constants;

public class ChatStatus {
    public static final int TRIGGERED_OPEN = 1;
    public static final int OPEN = 2;
    public static final int TRIGGERED = 3;
    public static final int PROACTIVE = 4;
    public static final int CONNECTED = 5;
    public static final int CLOSED = 6;
}
