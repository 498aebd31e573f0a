/*
 * Turns a desk result into display data, with the module id string choosing the behaviour: "1" is
 * handled as a ticket and "3" as a contact, and these are the only ids that report deep-link
 * support. The main deep link targets tickets or contacts to match. A separate radar URI is built
 * for tickets. The action list offers a call or a mail before opening the parent app, depending on
 * which contact fields are present. Modified times arrive as numeric strings and are parsed before
 * formatting.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.SupportResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DeskResultViewModel extends ResultViewModel {

    private SupportResult deskResult;


    public DeskResultViewModel (AbstractSearchResult searchResult) {
        super(searchResult);
        deskResult = (SupportResult) searchResult;
    }

    public String getTitle() {
        return deskResult.getTitle();
    }

    public String getMobileNumber() {
        return deskResult.getMobile();
    }

    public String getEmailID() {
        return deskResult.getEmail();
    }

    public String getSubtitle1() {
        return deskResult.getSubtitle1();
    }

    public String getSubtitle2() {
        return deskResult.getSubtitle2();
    }

    public String getModule_id() {
        return deskResult.getModule_id();
    }

    public String getModule_name() {
        return deskResult.getModule_name();
    }

    public String getModified_time() {
        // Null or empty times return null instead of reaching Long.parseLong; a non-numeric value
        // still throws NumberFormatException.
        if (deskResult.getModified_time() != null && !deskResult.getModified_time().isEmpty()) {
            return DateUtils.getFormattedDate(Long.parseLong(deskResult.getModified_time()));
        }
        return null;
    }

    /**
     * Like getModified_time, returns null when the time is missing or empty.
     */
    public String getDetailedTime() {
        if (deskResult.getModified_time() != null && !deskResult.getModified_time().isEmpty()) {
            return DateUtils.getFullDate(Long.parseLong(deskResult.getModified_time()));
        }
        return null;
    }

    public long getOrgID() { return deskResult.getOrgID(); }

    public String getMode() { return deskResult.getMode(); }

    public String getPhone() { return deskResult.getPhone(); }

    public String getMobile() { return deskResult.getMobile(); }

    public String getEmail() { return deskResult.getEmail(); }

    public long getDepartmentID() { return deskResult.getDepartmentID(); }

    @Override
    public boolean isDeepLinkingSupported() {
        String moduleId = getModule_id();
        // A null module id reports no support instead of throwing.
        return moduleId != null && (moduleId.equals("1") || moduleId.equals("3"));
    }

    @Override
    public Uri getDeepLinkingURI() {
       StringBuilder uriBuilder= new StringBuilder();
        uriBuilder.append("zdesk2.0://?");
        uriBuilder.append("zuid=" +ZohoOneSearchSDK.getCurrentUserZuid());
        uriBuilder.append("&orgId=" + getOrgID());
        // Any id other than "3" is built as a ticket link with the department id added; e.g. id
        // "1" gives "...&departmentId=<dept>&module=tickets&entityId=<id>".
        if (getModule_id().equals("3")) {
            uriBuilder.append("&module=contacts");
        } else {
            uriBuilder.append("&departmentId=" + getDepartmentID());
            uriBuilder.append("&module=tickets");
        }
        uriBuilder.append("&entityId="+getEntityID());
        return Uri.parse(uriBuilder.toString());
    }
    public Uri getDeepLinkingURIForRadarApp() {
        String urlString = "zohodeskradar://?";
        String url = urlString + "orgId=" + getOrgID();
        url += "&ticketId="+ getEntityID();
        return Uri.parse(url);
    }

    public boolean isRadarDeepLinkingSupported() {
        String moduleId = getModule_id();
        // Only tickets get the radar link, which matches the extra action added for id "1" in
        // getActionList.
        return moduleId != null && moduleId.equals("1");
    }

    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();
        // Ids "3" and "4" offer at most one contact action, preferring a call over mail when a
        // mobile number exists; "4" adds no open action, and unlisted ids give an empty list.
        switch (deskResult.getModule_id()) {
            case "1":
                actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
                actionList.add(ResultActionUtil.OPEN_IN_RADAR_APP);
                break;
            case "3":
                if (DataUtil.isValid(getMobileNumber())) {
                    actionList.add(ResultActionUtil.CALL_USING_NUMBER);
                }
                else if(DataUtil.isValid(getEmail())){
                    actionList.add(ResultActionUtil.SEND_MAIL);
                }
                actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
                break;
            case "4":
                if (DataUtil.isValid(getMobileNumber())) {
                    actionList.add(ResultActionUtil.CALL_USING_NUMBER);
                }
                else if(DataUtil.isValid(getEmail())){
                    actionList.add(ResultActionUtil.SEND_MAIL);
                }
                break;
        }
        return actionList;
    }
}
