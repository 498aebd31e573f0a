/*
 * Holds one saved search: a name, service, owner zuid, timestamp and a raw JSON string in
 * queryJson. The query text and the mentioned contact's zuid, mail id, name and image URL are not
 * stored in fields. Instead they are parsed again from queryJson on every getter call. Each of
 * those getters returns a default when queryJson is null or empty, and when parsing fails it logs
 * through ZOSLogger and returns the default. getMentionImageURL builds on getMentionZuid to fall
 * back to a contact image URL.
 */
package com.zoho.searchsdk.data.model;

import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class SavedSearchObject {
    private String name;
    private String service;
    private String queryJson;
    private Long   zuid;
    private Long   time;


    /**
     * time is a boxed Long that stays null until setTime is called.
     */
    public String getFormattedTime() {
        return DateUtils.getFormattedDate(time);
    }

    /**
     * Only the name is set here; service, queryJson, zuid and time stay null until their setters
     * run.
     */
    public SavedSearchObject(String name) {
        this.name = name;
    }

    public Long getMentionZuid() {
        // -1 is returned only when queryJson is null, empty or unparsable; a parsed object without
        // "mentioned_zuid" gives 0, because optLong defaults to 0.
        Long mentionedZuid = -1L;
        if (queryJson != null && !queryJson.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(getQueryJson());
                mentionedZuid = jsonObject.optLong("mentioned_zuid");
            } catch (JSONException e) {
                ZOSLogger.e(getClass().getSimpleName(), "Error while parsing zuid name from queryJson" + e);
            }
        }
        return mentionedZuid;
    }
    public String getMentionMailID(){
        // The result is null only when there is no JSON or parsing fails, because optString turns
        // a missing key into an empty string.
        String mailID = null;
        if (queryJson != null && !queryJson.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(getQueryJson());
                mailID = jsonObject.optString("mentioned_contact_mail_id");
            } catch (JSONException e) {
                ZOSLogger.e(getClass().getSimpleName(), "Error while parsing mail id  from queryJson" + e);
            }
        }
        return mailID;
    }

    /**
     * Parses queryJson up to three times: once here, then once for each getMentionZuid call in the
     * fallback check and its return.
     */
    public String getMentionImageURL() {
        String imageURL=null;
        if (queryJson != null && !queryJson.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(getQueryJson());
                imageURL= jsonObject.optString("mentioned_image_url");
            } catch (JSONException e) {
                ZOSLogger.e(getClass().getSimpleName(), "Error while parsing mail id  from queryJson" + e);
            }
        }
        // optString returns an empty string for a missing key, so an empty or null image URL
        // falls back to the contact image whenever getMentionZuid is not -1.
        if(getMentionZuid()!=-1L && (imageURL==null || imageURL.isEmpty()))
            return URLGenerators.getContactsImageURL(String.valueOf(getMentionZuid()));
        return imageURL;
    }

    public String getMentionContactName() {
        String mentionUser=null;
        if (queryJson != null && !queryJson.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(getQueryJson());
                mentionUser = jsonObject.optString("mentioned_contact_name");
            } catch (JSONException e) {
                ZOSLogger.e(getClass().getSimpleName(), "Error while parsing contact name from queryJson" + e);
            }
        }
        return mentionUser;
    }

    public String getQuery() {
        String query = null;
        if (queryJson != null && !queryJson.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(queryJson);
                // Unlike the opt getters, getString throws when "query" is absent, so a missing
                // key is logged and yields null.
                query = jsonObject.getString("query");
            } catch (JSONException e) {
                ZOSLogger.e(getClass().getSimpleName(), "Error while parsing query from queryJson"+e);
            }
        }
        return query;
    }

    public String getQueryJson() {
        return queryJson;
    }

    public void setQueryJson(String queryJson) {
        this.queryJson = queryJson;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getZuid() {
        return zuid;
    }

    public void setZuid(Long zuid) {
        this.zuid = zuid;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

}
