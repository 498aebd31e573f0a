/*
 * Builds a department from a Hashtable with uppercase keys and reports whether it can take a chat.
 */
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Hashtable;

public class Department {

    private String id;

    private boolean status, engaged;

    private String name;

    public Department(Hashtable hashtable) {
        this.id = LiveChatUtil.getString(hashtable.get("ID"));
        this.name = LiveChatUtil.getString(hashtable.get("NAME"));
        this.status = LiveChatUtil.getBoolean(hashtable.get("STATUS"));
        this.engaged = LiveChatUtil.getBoolean(hashtable.get("ENGAGED"));
    }

    public String getId() {
        return id;
    }

    private boolean isStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    private boolean isEngaged() {
        return engaged;
    }

    /**
     * True only when STATUS is true and ENGAGED is false; for STATUS true and ENGAGED true the
     * result is false.
     */
    public boolean isAvailable() {
        return !isEngaged() && isStatus();
    }
}
