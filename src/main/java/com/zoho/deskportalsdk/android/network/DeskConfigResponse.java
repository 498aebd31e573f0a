/*
 * Holds the portal configuration that Gson reads from JSON: plain ids and client credentials as
 * strings, and nested JSON objects that getters turn into typed answers. Visibility flags come
 * from the "preferences" object and return true when that object or the key is missing. Flags in
 * "asapPreferences" return false in that case. Chat SDK keys are read from the "android" member of
 * their objects and fall back to an empty string. After Gson fills the fields, only the four
 * setters change state.
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zoho.deskportalsdk.android.model.BusinessHoursPreference;
import com.zoho.deskportalsdk.android.util.DeskUtil;

/**
 * {@code DeskConfigResponse} is data model class which is used to read the response of the get
 * configuration network call. This class obtained from {@link com.google.gson.Gson} library.
 */

public class DeskConfigResponse {
    @Expose
    @SerializedName("portalId")
    private String portalId;

    @Expose
    @SerializedName("portalName")
    private String portalName;

    @Expose
    @SerializedName("departmentId")
    private String departmentId;

    @Expose
    @SerializedName("kbCategoryId")
    private String kbCategoryId;

    @Expose
    @SerializedName("forumCategoryId")
    private String forumCategoryId;

    @Expose
    @SerializedName("appSecretId")
    private String appSecretId;

    /**
     * The JSON key is "staticVersion", while the getter exposes it as getKbArticleCSSVersion.
     */
    @Expose
    @SerializedName("staticVersion")
    private String kbArticleCSSVersion;

    /**
     * Kept as a raw JsonObject, and each preference getter looks up its own key when called.
     */
    @Expose
    @SerializedName("preferences")
    private JsonObject preferences;

    @Expose
    @SerializedName("businessHours")
    private BusinessHoursPreference businessHoursPref;

    /**
     * A separate raw object for the flags read by canShowAgentPhoto and isPushNotifAllowed.
     */
    @Expose
    @SerializedName("asapPreferences")
    private JsonObject asapPreferences;

    /**
     * These objects are keyed by platform, and only their "android" member is read.
     */
    @Expose
    @SerializedName("chatSDKAccessKey")
    private JsonObject chatSDKAccessKey;

    @Expose
    @SerializedName("chatSDKAppKey")
    private JsonObject chatSDKAppKey;

    @Expose
    @SerializedName("clientId")
    private String clientId;

    @Expose
    @SerializedName("clientSecret")
    private String clientSecret;

    @Expose
    @SerializedName("jwtSecret")
    private String jwtSecret;

    /**
     * Backs both getName/setName and getAppName/setAppName.
     */
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("language")
    private String language;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppSecretId() {
        return appSecretId;
    }

    public void setAppSecretId(String appSecretId) {
        this.appSecretId = appSecretId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAppName(String appName) {
        this.name = appName;
    }

    public String getAppName() {
        return name;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * Returns the clientSecret field, though the method name ends in Id.
     */
    public String getClientSecretId() {
        return clientSecret;
    }

    public String getPortalId() {
        return portalId;
    }

    /**
     * To get chat SDK application key
     *
     * @return Application key as String
     */
    public String getChatSDKAppKey() {
        // When the object or its "android" member is absent, this logs through DeskUtil and
        // returns "", so callers test for an empty key rather than null.
        if (chatSDKAppKey != null && chatSDKAppKey.get("android") != null) {
            return chatSDKAppKey.get("android").getAsString();
        } else {
            DeskUtil.checkAndLogMessage("Live chat is not configured for your application");
        }
        return "";
    }

    /**
     * To get chat SDK access key
     *
     * @return Access key as String
     */
    public String getChatSDKAccessKey() {
        // Same lookup as getChatSDKAppKey, but nothing is logged when the key is absent.
        if (chatSDKAccessKey != null && chatSDKAccessKey.get("android") != null) {
            return chatSDKAccessKey.get("android").getAsString();
        } else {
            return "";
        }
    }

    public String getPortalName() {
        return portalName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getKbCategoryId() {
        return kbCategoryId;
    }

    public String getForumCategoryId() {
        return forumCategoryId;
    }

    public boolean isHelpCenterPublic() {
        JsonElement privateStateJson;
        // The assignment inside the condition fetches the element once; an absent object or key
        // gives true, as in the visibility getters below.
        if (preferences != null && ((privateStateJson = preferences.get("isHelpCenterPublic")) != null)) {
            return privateStateJson.getAsBoolean();
        } else {
            return true;
        }
    }

    public boolean isForumsVisible() {
        JsonElement privateStateJson;
        if (preferences != null && ((privateStateJson = preferences.get("isForumsVisible")) != null)) {
            return privateStateJson.getAsBoolean();
        } else {
            return true;
        }
    }

    public boolean isSelfSignUpEnabled() {
        JsonElement privateStateJson;
        if (preferences != null && ((privateStateJson = preferences.get("isSelfSignUpEnabled")) != null)) {
            return privateStateJson.getAsBoolean();
        } else {
            return true;
        }
    }

    public boolean isTagsVisible() {
        JsonElement isTagsVisibleJson;
        if (preferences != null && ((isTagsVisibleJson = preferences.get("isTagsVisible")) != null)) {
            return isTagsVisibleJson.getAsBoolean();
        } else {
            return true;
        }
    }

    public boolean isKBVisisble() {
        JsonElement isKBVisibleJson;
        if (preferences != null && ((isKBVisibleJson = preferences.get("isKBVisible")) != null)) {
            return isKBVisibleJson.getAsBoolean();
        } else {
            return true;
        }
    }

    public boolean canShowAgentPhoto() {
        // Unlike the preferences flags, a missing value here means false.
        if (asapPreferences != null && asapPreferences.get("isAgentPhotoEnabled") != null) {
            return asapPreferences.get("isAgentPhotoEnabled").getAsBoolean();
        } else {
            return false;
        }
    }

    public BusinessHoursPreference getBusinessHoursPref() {
        return businessHoursPref;
    }

    public String getKbArticleCSSVersion() {
        return kbArticleCSSVersion;
    }

    public boolean isPushNotifAllowed() {
        if (asapPreferences != null && asapPreferences.get("isPushNotificationEnabled") != null) {
            return asapPreferences.get("isPushNotificationEnabled").getAsBoolean();
        } else {
            return false;
        }
    }

}
