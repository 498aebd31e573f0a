/*
 * Wraps a campaigns search result and picks display text through fallback chains. The title tries
 * the list name, the mail title, the first-and-last name, then the part of the email before the
 * last "@". The subtitle tries email, phone, status and list owner. Time and created time are
 * numeric strings that are parsed to long before formatting. Deep linking is offered only when the
 * portal ID is "1", and the link carries the current user zuid and this result's entity ID.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.CampaignsResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CampaignsResultViewModel extends ResultViewModel {

    private CampaignsResult campaignsResult;

    public CampaignsResultViewModel(AbstractSearchResult abstractSearchResult) {
        super(abstractSearchResult);
        this.campaignsResult = (CampaignsResult) abstractSearchResult;
    }

    public String getFirstName() {
        return campaignsResult.getFirstName();
    }

    public String getLastName() {
        return campaignsResult.getLastName();
    }

    /**
     * If only one name part is valid, the other is left out as an empty string, and the result
     * carries a trailing or leading space.
     */
    public String getName() {
        String name = "";
        if (DataUtil.isValidAndNotNull(getFirstName()) || DataUtil.isValidAndNotNull(getLastName()))
           name = (DataUtil.isValidAndNotNull(getFirstName()) ? getFirstName() : "")+" "+(DataUtil.isValidAndNotNull(getLastName()) ? getLastName() : "");
        return name;
    }

    public String getEmail() {
        return campaignsResult.getEmail();
    }

    public String getPhone() {
        return campaignsResult.getPhone();
    }

    public String getMailTitle() {
        return campaignsResult.getMailTitle();
    }

    public String getListOwner() {
        return campaignsResult.getListOwner();
    }

    public String getListKey() {
        return campaignsResult.getListKey();
    }

    public String getListName() {
        return campaignsResult.getListName();
    }

    public String getCreatedTime() {
        return campaignsResult.getCreatedTime();
    }

    /**
     * Prefers the result's own time and falls back to the created time. Each value is parsed with
     * Long.parseLong, so a non-numeric string throws NumberFormatException instead of falling
     * through to the next option. Returns "" when both are blank.
     */
    public String getTime() {
        if (isValid(campaignsResult.getTime())){
            return DateUtils.getFormattedDate(Long.parseLong(campaignsResult.getTime()));
        }else if (isValid(getCreatedTime())){
           return DateUtils.getFormattedDate(Long.parseLong(getCreatedTime()));
        }else
            return "";
    }

    /**
     * Same fallback and parsing as getTime, but formatted as a full date with the time of day.
     */
    public String getFullDate() {
        if (isValid(campaignsResult.getTime())){
            return DateUtils.getFullDateWithTimings(Long.parseLong(campaignsResult.getTime()));
        }else if (isValid(getCreatedTime())){
            return DateUtils.getFullDateWithTimings(Long.parseLong(getCreatedTime()));
        }else
            return "";
    }

    public String getStatus() {
        return campaignsResult.getStatus();
    }

    /**
     * Falls back in this order: list name, mail title, composed name, then the text of the email
     * before its last "@". getName may return a value such as " Doe", which isValid accepts
     * because the trimmed value is still non-empty. Returns null when nothing applies.
     */
    public String getTitle() {
        if (isValid(getListName())){
            return getListName();
        }else if (isValid(getMailTitle())){
            return getMailTitle();
        }else if (isValid(getName())){
            return getName();
        }else if (DataUtil.isValidAndNotNull(getEmail())){
            return getEmail().substring(0,getEmail().lastIndexOf("@"));
        }else
            return null;
    }

    public String getMobileNumber() {
        return campaignsResult.getPhone();
    }

    public String getEmailID() {
        return campaignsResult.getEmail();
    }

    /**
     * Returns the empty string, not null, when email, phone, status and list owner are all blank.
     */
    public String getSubtitle() {
        if (isValid(getEmail())){
            return getEmail();
        }else if (isValid(getPhone())){
            return getPhone();
        }else if (isValid(getStatus())){
            return getStatus();
        }else if (isValid(getListOwner())){
            return getListOwner();
        }else
            return "";
    }

    public String getPreviewURL() {
        return campaignsResult.getCampaignPreview();
    }

    public String getCampaignType() {
        return campaignsResult.getCampaignType();
    }

    /**
     * Trims before checking, so values made only of whitespace count as missing.
     */
    private boolean isValid(String data) {
        if(data==null || data.trim().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Appends "&zuid=" with the current user zuid and "&campaignkey=" with the entity ID to a
     * fixed base query. Neither value is encoded.
     */
    @Override
    public Uri getDeepLinkingURI() {
        String zuid = "&zuid="+ZohoOneSearchSDK.getCurrentUserZuid();
        String campaignKey = "&campaignkey="+getEntityID();
        String deeplinkUri = "zohocampaigns://?modulename=Campaigns&identifier=ziasearch"+zuid+campaignKey;

        return Uri.parse(deeplinkUri);
    }

    /**
     * Only a portal ID equal to "1" enables deep linking, and with it the open-in-app action in
     * getActionList.
     */
    @Override
    public boolean isDeepLinkingSupported() {
        if(getPortalID().equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * Actions are added in the order call, mail, open-in-app, each only when its check passes, so
     * the list may be empty.
     */
    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();
        if (DataUtil.isValidAndNotNull(getMobileNumber())) {
            actionList.add(ResultActionUtil.CALL_USING_NUMBER);
        }
        if (DataUtil.isValidAndNotNull(getEmailID())) {
            actionList.add(ResultActionUtil.SEND_MAIL);
        }
        if (isDeepLinkingSupported()) {
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        }
        return actionList;
    }
}
