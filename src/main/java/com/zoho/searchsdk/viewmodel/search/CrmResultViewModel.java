/*
 * Turns a CRM record result into display data, looking up the module's metadata once in the
 * constructor from the shared SearchResultsHolder cache. The metadata sets the title, which is the
 * record's mandatory field. It also drives subtitle selection: a fixed per-module key list is
 * tried first, then the module's search display columns filtered by data type. Subtitle lookup
 * records whether the chosen field is a phone number, so isSubTitlePhone has to compute the
 * subtitle to answer. Without metadata the title and subtitle are empty strings.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.metadata.CRMMetaData;
import com.zoho.search.android.client.model.search.metadata.CRMModuleMetaData;
import com.zoho.search.android.client.model.search.metadata.CRMSearchDisplayField;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.CrmResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.cache.SearchResultsHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CrmResultViewModel extends ResultViewModel {

    /**
     * Null when the cache had no CRM metadata, or no entry for this module, at construction time;
     * it is not looked up again later.
     */
    private CRMModuleMetaData moduleMetaData;
    private CrmResult crmResult;
    /**
     * Set as a side effect of getSub_title and holds the phone check for the last key examined,
     * not only for the key whose value was used.
     */
    private boolean isSubTitlePhone;

    public CrmResultViewModel(AbstractSearchResult searchResult) {
        super(searchResult);
        crmResult = (CrmResult) searchResult;
        CRMMetaData crmMetaData = (CRMMetaData) SearchResultsHolder.getInstance().getMetaData("crm", "crm");
        if (crmMetaData != null) {
            moduleMetaData = crmMetaData.getModuleMetaData(crmResult.getModuleName());
        }
    }

    @Override
    public String getTitle() {
        if (moduleMetaData != null) {
            // The subtitle logic below skips the mandatory field, so the title and subtitle never
            // come from the same key.
            return crmResult.getExtraFieldForKey(moduleMetaData.getMandatoryField());
        }
        return "";
    }

    public boolean isSubTitlePhone() {
        // computing the subtitle sets isSubTitlePhone
        getSub_title();
        return isSubTitlePhone;
    }

    public String getSub_title() {
        String subTitle = "";
        if (moduleMetaData != null) {
            String[] subTitleKeyArray = getSubTitleKeyArray(moduleMetaData.getModuleName());
            if (subTitleKeyArray != null) {
                // Takes the first non-empty value and skips the mandatory field; e.g. for Leads
                // with Company empty and Email set, Email wins and isSubTitlePhone ends false.
                for (String displayKey : subTitleKeyArray) {
                    if (!displayKey.equals(moduleMetaData.getMandatoryField())) {
                        subTitle = crmResult.getExtraFieldForKey(displayKey);
                        isSubTitlePhone = displayKey.equals("Phone");
                        if (isValid(subTitle))
                            break;
                    }
                }
                // When every listed key is empty, the data-type scan runs instead; its result
                // replaces the empty value and may reset isSubTitlePhone.
                if (!isValid(subTitle)) {
                    subTitle = getSubTitleByDataType();
                }
            } else {
                subTitle = getSubTitleByDataType();
            }
        }
        return subTitle;
    }

    private String getSubTitleByDataType() {
        String subTitle = "";
        // Reads only columns whose data type is in isValidData's list, in column order, and
        // returns the last value tried, or "" when no column qualifies.
        for (CRMSearchDisplayField crmSearchDisplayField : moduleMetaData.getSearchDisplayColumns()) {
            if (isValidData(crmSearchDisplayField.getDataType())) {
                if (!crmSearchDisplayField.getInternalName().equals(moduleMetaData.getMandatoryField())) {
                    subTitle = crmResult.getExtraFieldForKey(crmSearchDisplayField.getInternalName());
                    // Data types are compared in lower case here, while the key list above matches
                    // the field name "Phone".
                    isSubTitlePhone = crmSearchDisplayField.getDataType().equals("phone");
                    if (isValid(subTitle))
                        break;

                }
            }
        }
        return subTitle;
    }

    private boolean isValid(String str) {
        return str != null && !str.isEmpty();
    }

    public String getModuleName() {
        return crmResult.getModuleName();
    }

    public String getMobileNumber() {
        return null;
    }

    public String getEmailID() {
        return null;
    }

    /**
     * Unknown module names return null, which sends getSub_title straight to the data-type scan;
     * two spellings are accepted for purchase orders, price books and sales orders.
     */
    public String[] getSubTitleKeyArray(String moduleName) {
        String[] keyArray = null;
        switch (moduleName) {
            case "Leads":
                keyArray = new String[]{"Company", "Email", "Phone", "Lead_Status"};
                break;
            case "Contacts":
                keyArray = new String[]{"Owner", "Account_Name", "Email", "Phone", "Mobile"};
                break;
            case "Accounts":
                keyArray = new String[]{"Owner", "Phone", "Account_Type"};
                break;
            case "Deals":
                keyArray = new String[]{"Deal_Name", "Owner", "Closing_Date", "Stage"};
                break;
            case "Tasks":
                keyArray = new String[]{"Subject", "Status", "Owner"};
                break;
            case "Calls":
                keyArray = new String[]{"Subject", "Call_Start_Time", "Owner"};
                break;
            case "Cases":
                keyArray = new String[]{"Subject", "Product_Name", "Status", "Owner"};
                break;
            case "Notes":
                keyArray = new String[]{"Note_Title", "Note_Content", "Owner"};
                break;
            case "Events":
                keyArray = new String[]{"Event_Title", "Start_DateTime", "End_DateTime", "Venue"};
                break;
            case "Invoices":
                keyArray = new String[]{"Account_Name", "Owner", "Subject", "Status"};
                break;
            case "PurchaseOrders":
            case "Purchase_Orders":
                keyArray = new String[]{"Subject", "Status", "Vendor_Name"};
                break;
            case "Potentials":
                keyArray = new String[]{"Potential_Name", "Potential_Owner", "Account_Name", "Stage"};
                break;
            case "Quotes":
                keyArray = new String[]{"Owner", "Quote_Stage", "Subject"};
                break;
            case "Products":
                keyArray = new String[]{"Product_Name", "Vendor_Name", "Owner"};
                break;
            case "Solutions":
                keyArray = new String[]{"Solution_Title", "Status", "Product_Name"};
                break;
            case "Campaigns":
                keyArray = new String[]{"Campaign_Name", "Owner", "Status", "Type", "Start_Date", "End_Date"};
                break;
            case "Vendors":
                keyArray = new String[]{"Vendor_Name", "Email", "Phone"};
                break;
            case "PriceBooks":
            case "Price_Books":
                keyArray = new String[]{"Price_Book_Name", "Owner", "Active"};
                break;
            case "SalesOrders":
            case "Sales_Orders":
                keyArray = new String[]{"Subject", "Owner", "Account_Name", "Status"};
                break;
        }
        return keyArray;
    }

    private boolean isValidData(String dataType) {
        // Matching is exact and case-sensitive, so a type such as "Phone" is not accepted.
        ArrayList<String> validDatatypes = new ArrayList<String>(Arrays.asList("phone", "email", "picklist", "lookup", "ownerlookup", "text", "currency", "autonumber"));
        return validDatatypes.contains(dataType);
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }
    @Override
    public Uri getDeepLinkingURI() {
        String urlString = "zohocrm3.0://?";
        // Values are concatenated without URL encoding, e.g. module Leads and record 42 give
        // "...&module=Leads&record_id=42&operation=view".
        String url = urlString + "zuid=" + ZohoOneSearchSDK.getCurrentUserZuid();
        url += "&module="+ crmResult.getModuleName();
        url += "&record_id="+crmResult.getEntityID();
        url += "&operation=view";
        return Uri.parse(url);
    }

    public List getActionList() {
        List actionList = new ArrayList<>();
        actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        return actionList;
    }
}
