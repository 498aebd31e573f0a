/*
 * Turns a mail result into display data and lets the UI override its unread flag locally after the
 * user reads or unreads it. Deep linking is reported as unsupported, yet the class still builds
 * action URIs that carry the account, message and folder ids. getDeepLinkingURI uses the "view"
 * action. The action list always offers reply, reply all, forward and open, in that order.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.MailResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MailResultViewModel extends ResultViewModel {

    private MailResult mailResult;

    private boolean isMailRead;
    /**
     * Stays false until upDateReadStatus is first called; from then on the local read state
     * replaces the result's own unread flag.
     */
    private boolean isUpdate;

    public MailResultViewModel(AbstractSearchResult searchResult) {
        super(searchResult);
        mailResult = (MailResult) searchResult;
    }

    public String getTime() {
        return DateUtils.getFormattedDate(mailResult.getReceivedTime());
    }
    public String getDetailedTime() {
        return DateUtils.getFullDate(mailResult.getReceivedTime());
    }

    public String getSubject() { return mailResult.getSubject(); }
    public String getSender_name() { return mailResult.getSenderName(); }
    public String getFolder_name() { return mailResult.getFolderName(); }

    public String getFromAddress() { return mailResult.getFromAddress(); }

    public void upDateReadStatus(boolean isMailRead) {
        this.isMailRead = isMailRead;
        isUpdate = true;
    }

    public boolean getHas_attachment() { return mailResult.getHasAttachment(); }

    public boolean getIs_mail_unread() {
        if (isUpdate) {
            // E.g. the result says unread, then upDateReadStatus(true) makes this return false;
            // once an update is made, the result's own flag is never consulted again.
            return !isMailRead;
        }
        return mailResult.getMailUnread();
    }

    public String getMobileNumber() {
        return null;
    }

    public String getEmailID() {
        return null;
    }

    @Override
    public String getTitle() { return mailResult.getSubject(); }

    public long getAccountID() { return mailResult.getAccountID(); }
    public String getSenderZuid() { return mailResult.getSenderZuid();}
    public long getFolderId() { return mailResult.getFolderId(); }

    @Override
    public boolean isDeepLinkingSupported() {
        return false;
    }

    /**
     * The action string is appended as given, without encoding, after the user, account, message
     * and folder ids.
     */
    public Uri getDeepLinkingURIForActions(String action) {
        String urlString = "zohomail://?";
        String url = urlString + "zuId=" + ZohoOneSearchSDK.getCurrentUserZuid();
        url += "&accId="+ getAccountID();
        url += "&messageId="+ getEntityID();
        url += "&folderId="+ getFolderId();
        url += "&action="+ action;
        return Uri.parse(url);
    }

    @Override
    public Uri getDeepLinkingURI() {
        return getDeepLinkingURIForActions("view");
    }

    public List getActionList() {
        List actionList = new ArrayList<>();
        actionList.add(ResultActionUtil.MAIL_REPLY);
        actionList.add(ResultActionUtil.MAIL_REPLY_ALL);
        actionList.add(ResultActionUtil.MAIL_FORWARD);
        actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        return actionList;
    }
}
