/*
 * Wraps a connector search result whose integer preview type decides how it is shown.
 * getConnectorType maps types 1 to 9 onto enum values and every other type to UNKNOWN. getTitle
 * and getSubTitle pick different fields for types 5 and 8 (CONTACTS and DEPARTMENT) than for the
 * rest. The email falls back from the contact email to the department mail ID. The mobile, email
 * and URL values decide which call, mail, copy and share actions are offered. Deep linking is not
 * supported, and its URI is null.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.ConnectorResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class ConnectorResultViewModel extends ResultViewModel {
    private ConnectorResult connectorResult;

    public ConnectorResultViewModel(AbstractSearchResult abstractSearchResult) {
        super(abstractSearchResult);
        connectorResult = (ConnectorResult) abstractSearchResult;
    }

    /**
     * Type 5 returns the contact name and type 8 the department name without checking them, so
     * either may be null or empty. Other types use the title when it is valid, else a localized
     * placeholder string.
     */
    public String getTitle() {

        if (connectorResult.getPreviewType() == 5 ) {
            return connectorResult.getContactName();
        } else if (connectorResult.getPreviewType() == 8) {
            return connectorResult.getDeptName();
        } else if (DataUtil.isValid(connectorResult.getTitle()))
        return (connectorResult.getTitle());
        else {
            return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_result_empty_title_text);
        }
    }

    public String getMobileNumber() {
        return connectorResult.getContactPhoneNumber();
    }

    /**
     * The contact email wins when it is valid. Otherwise the department mail ID is returned
     * unchecked, so the result may be null.
     */
    public String getEmailID() {
        if(DataUtil.isValid(connectorResult.getContactEmailID())){
            return connectorResult.getContactEmailID();
        }else{
            return connectorResult.getDeptMailID();
        }

    }

    /**
     * Type 5 uses the contact email, else the summary. Type 8 returns the department mail ID as
     * is, which may be null. Other types use the summary, else the URL, but only for type 3. When
     * nothing applies the result is "".
     */
    public String getSubTitle() {
        String subTitle = "";
        int previewType = connectorResult.getPreviewType();
        if(previewType == 5){
            if(DataUtil.isValid(connectorResult.getContactEmailID())){
                subTitle = connectorResult.getContactEmailID();
            }else if(DataUtil.isValid(connectorResult.getSummary())){
                subTitle = connectorResult.getSummary();
            }
        }else if(previewType == 8){
            subTitle = connectorResult.getDeptMailID();
        }else {
            if(DataUtil.isValid(connectorResult.getSummary())){
                subTitle = connectorResult.getSummary();
            }else if(previewType == 3 && DataUtil.isValid(connectorResult.getUrl())){
                subTitle = connectorResult.getUrl();
            }
        }
        return subTitle;
    }

    public String getSummary() {
        return connectorResult.getSummary();
    }

    public String getWikiId() {
        return connectorResult.getWikiId();
    }

    public String getWikiName() {
        return connectorResult.getWikiName();
    }

    public String getDocId() {
        return connectorResult.getDocId();
    }

    public String getObjectId() {
        return connectorResult.getObjectId();
    }

    public String getUrl() {
        return connectorResult.getUrl();
    }

    public String getConnetorId() {
        return connectorResult.getConnectorId();
    }

    public String getConnectorName() {
        return connectorResult.getConnectorName();
    }

    public boolean isWiki() {
        return connectorResult.isWiki();
    }

    public String getWikiCatId() {
        return connectorResult.getWikiCatId();
    }

    public int getPreviewType() {
        return connectorResult.getPreviewType();
    }

    public String getDescription() {
        return connectorResult.getDescription();
    }

    public String getContactName() {
        return connectorResult.getContactName();
    }

    public String getContactExtension() {
        return connectorResult.getContactExtension();
    }

    public String getContactEmailID() {
        return connectorResult.getContactEmailID();
    }

    public String getContactPhoneNumber() {
        return connectorResult.getContactPhoneNumber();
    }

    public String getContactDepartment() {
        return connectorResult.getContactDepartment();
    }
    public String getTelephoneNum() {
        return connectorResult.getContactTelephoneNum();
    }
    public String getLocation() {
        return connectorResult.getContactLocation();
    }

    public String getDeptMailID(){
        return connectorResult.getDeptMailID();
    }

    public String getDeptSupportMail(){
        return connectorResult.getDeptSupportMail();
    }

    public String getDeptCliqChannelURL(){
        return connectorResult.getDeptCliqChannelURL();
    }

    public String getDeptSupportExtn(){
        return connectorResult.getDeptSupportExtn();
    }

    /**
     * Each branch reads the preview type again. Example: type 3 gives TOOLS, while 0 or 10 give
     * UNKNOWN.
     */
    public CONNECTOR_TYPE getConnectorType() {
        if (connectorResult.getPreviewType() == 1) {
            return CONNECTOR_TYPE.PDF;
        } else if (connectorResult.getPreviewType() == 2) {
            return CONNECTOR_TYPE.WIKI;
        } else if (connectorResult.getPreviewType() == 3) {
            return CONNECTOR_TYPE.TOOLS;
        } else if (connectorResult.getPreviewType() == 4) {
            return CONNECTOR_TYPE.HTML;
        } else if (connectorResult.getPreviewType() == 5) {
            return CONNECTOR_TYPE.CONTACTS;
        } else if (connectorResult.getPreviewType() == 6) {
            return CONNECTOR_TYPE.IMAGES;
        } else if (connectorResult.getPreviewType() == 7) {
            return CONNECTOR_TYPE.CREATOR_APPS;
        }else if (connectorResult.getPreviewType() == 8) {
            return CONNECTOR_TYPE.DEPARTMENT;
        }else if (connectorResult.getPreviewType() == 9) {
            return CONNECTOR_TYPE.ZASK;
        } else {
            return CONNECTOR_TYPE.UNKNOWN;
        }
    }

    /**
     * The declaration order follows preview types 1 to 9, but getConnectorType maps each type
     * explicitly and does not rely on ordinal values.
     */
    public enum CONNECTOR_TYPE {
        PDF,
        WIKI,
        TOOLS,
        HTML,
        CONTACTS,
        IMAGES,
        CREATOR_APPS,
        DEPARTMENT,
        ZASK,
        UNKNOWN
    }

    @Override
    public Uri getDeepLinkingURI() {
        return null;
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return false;
    }

    /**
     * Copy and share are added together, and only when the URL is valid. With no valid number,
     * email or URL, the list is empty.
     */
    @Override
    public List getActionList() {

        List actionList = new ArrayList<>();

        if (DataUtil.isValid(getMobileNumber())) {
            actionList.add(ResultActionUtil.CALL_USING_NUMBER);
        }

        if (DataUtil.isValid(getEmailID())) {
            actionList.add(ResultActionUtil.SEND_MAIL);
        }

        if (DataUtil.isValid(getUrl())) {
            actionList.add(ResultActionUtil.getCopyUrlObject(getUrl()));
            actionList.add(ResultActionUtil.getShareTextActionObject(getUrl()));
        }

        return actionList;
    }
}
