/*
 * Wraps a contacts search result, using the full name as the title and the mobile and email fields
 * for actions. getActionList adds call, mail and chat actions when their data is valid. It always
 * ends with an add-to-contact action built from the name, mobile and email. Deep linking is not
 * supported, and the URI is null.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.ContactsResult;
import com.zoho.searchsdk.actions.ContactActionObject;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.ZOSUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactsResultViewModel extends ResultViewModel {

    private ContactsResult contactsResult;

    public ContactsResultViewModel(AbstractSearchResult abstractSearchResult) {
        super(abstractSearchResult);
        this.contactsResult = (ContactsResult) abstractSearchResult;
    }

    public String getFullname() {
        return contactsResult.getFullname();
    }

    public String getEmail() {
        return contactsResult.getEmail();
    }

    public String getPhoto() {
        return contactsResult.getPhoto();
    }

    public String getMobile(){
        return contactsResult.getMobile();
    }

    public String getZuid(){
        return contactsResult.getZuid();
    }

    @Override
    public String getTitle() {
        return getFullname();
    }

    @Override
    public String getMobileNumber() {
        return contactsResult.getMobile();
    }

    @Override
    public String getEmailID() {
        return contactsResult.getEmail();
    }

    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();
        if (DataUtil.isValid(getMobileNumber())) {
            actionList.add(ResultActionUtil.CALL_USING_NUMBER);
        }

        if (DataUtil.isValid(getEmailID())) {
            actionList.add(ResultActionUtil.SEND_MAIL);
        }

        String zuid = getZuid();
        // Chat is offered only when ZOSUtil accepts this zuid for the chat action.
        if (ZOSUtil.isValidZUIDForCliqAction(getZuid())) {
            actionList.add(ResultActionUtil.getStartChatUsingZohoCliq(zuid));
        }
        // Added unconditionally, so the list is never empty. The contact object may carry a null
        // or empty mobile or email when those fields are missing.
        actionList.add(ResultActionUtil.getAddToContactActionObject(new ContactActionObject(getFullname(), getMobileNumber(), getEmailID())));
        return actionList;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return null;
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return false;
    }
}
