/*
 * Turns a people-directory result into display data, titling it with the full name and exposing
 * mobile and email as the contact fields. The action list is built from whichever contact routes
 * are present. Call, mail and chat are each added only when their value passes validation, while
 * add-to-contact and open are always added last. Deep linking is reported as unsupported, even
 * though a URI keyed by the record's pkId can be built.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.PeopleResult;
import com.zoho.searchsdk.actions.ContactActionObject;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.ZOSUtil;

import java.util.ArrayList;
import java.util.List;

public class PeopleResultViewModel extends ResultViewModel {

    private PeopleResult peopleResult;
    private String fullName;

    public PeopleResultViewModel(AbstractSearchResult searchResult) {
        super(searchResult);
        peopleResult = (PeopleResult) searchResult;
    }

    public String getFirstName() {
        return peopleResult.getName();
    }

    public String getFullName() {
        // A null last name is left out, since concatenation does not skip nulls.
        return peopleResult.getLname() == null ? peopleResult.getName() : peopleResult.getName() + " " + peopleResult.getLname();
    }

    public String getEmail() {
        return peopleResult.getEmail();
    }

    public String getExtn() {
        return peopleResult.getExtn();
    }

    public String getPhoto() {
        return peopleResult.getPhoto();
    }

    public String getDesignation() {
        return peopleResult.getDesignation();
    }

    public String getDeptNme() {
        return peopleResult.getDeptNme();
    }

    public String getLocation() {
        return peopleResult.getLocation();
    }

    public String getEmpID() {
        return peopleResult.getEmpID();
    }

    public String getGender() {
        return peopleResult.getGender();
    }

    public String getZuid() {
        return peopleResult.getZuid();
    }

    public String getMobile() {
        // getMobile and getMobileNumber return the same value; getActionList uses getMobileNumber.
        return peopleResult.getMobile();
    }

    public String getMobileNumber() {
        return peopleResult.getMobile();
    }

    public String getEmailID() {
        return peopleResult.getEmail();
    }

    public String getPkId() {
        return peopleResult.getPkId();
    }

    public boolean isSameOrg() {
        return peopleResult.isSameOrg();
    }

    public String getReportingPersonName() {
        // Unlike getFullName, missing parts show as "null".
        return peopleResult.getReportingFirstName() + " " + peopleResult.getReportingLastName();
    }


    @Override
    public String getTitle() {
        return getFullName();
    }

    public String getDepartmentEmail() {
        return peopleResult.getDepartmentEmail();
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return false;
    }

    public Uri getDeepLinkingURI() {
        String url = "zpeople://user/details?erecno=" + getPkId();
        return Uri.parse(url);
    }

    public List getActionList() {
        List actionList = new ArrayList<>();
        if(DataUtil.isValid(getMobileNumber())) {
            actionList.add(ResultActionUtil.CALL_USING_NUMBER);
        }
        if(DataUtil.isValid(getEmailID())){
            actionList.add(ResultActionUtil.SEND_MAIL);
        }
        // The chat action is built for this person's zuid only when ZOSUtil accepts that zuid for
        // the action.
        if(ZOSUtil.isValidZUIDForCliqAction(getZuid())) {
            actionList.add(ResultActionUtil.getStartChatUsingZohoCliq(getZuid()));
        }
        // Add-to-contact is always offered, even when mobile and email are null, and it uses the
        // same full name as the title.
        actionList.add(ResultActionUtil.getAddToContactActionObject(new ContactActionObject(getFullName(),getMobileNumber(),getEmailID())));
        actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        return actionList;
    }
}
