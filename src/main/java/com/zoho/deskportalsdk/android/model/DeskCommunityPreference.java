/*
 * Maps the community settings from JSON: a default topic type plus the list of topic types,
 * exposed through read-only getters.
 */
package com.zoho.deskportalsdk.android.model;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeskCommunityPreference {

    @SerializedName("defaultTopicType")
    @Expose
    private String defaultTopicType;

    /**
     * Kept as a raw JsonArray, so callers parse each topic type entry themselves.
     */
    @SerializedName("topicTypes")
    @Expose
    private JsonArray topicTypesArray;

    public String getDefaultTopicType() {
        return defaultTopicType;
    }

    public JsonArray getTopicTypesArray() {
        return topicTypesArray;
    }
}
