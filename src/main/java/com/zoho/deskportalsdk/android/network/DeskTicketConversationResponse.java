/*
 * Common base for conversation entries, so threads and comments can share one list.
 */
package com.zoho.deskportalsdk.android.network;

public abstract class DeskTicketConversationResponse {
    public abstract void setTicketId(long l);

    public abstract String getType();
}
