/*
 * Describes one chat that chat results refer to: its title, owner and number of participants. As a
 * Serializable class, all three fields travel with it.
 */
package com.zoho.search.android.client.model.search.metadata;

import java.io.Serializable;

/**
 * Details of one chat that chat results refer to.
 */
public class SpecificChatMetaData implements Serializable {

    private String title;

    /**
     * A long that defaults to 0, so an unset owner cannot be told apart from ID 0.
     */
    private long ownerId;

    /**
     * Defaults to 0 until set. No range is checked.
     */
    private int participantCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public int getParticipantCount() {
        return participantCount;
    }

    public void setParticipantCount(int participantCount) {
        this.participantCount = participantCount;
    }
}
