/*
 * Turns an analytics report result into display data, using the view name as the title and always
 * offering only the open-in-parent action. The modifier is shown as a localized "me" string when
 * its zuid matches the signed-in user, and by name otherwise. The deep link is a web URL that
 * carries the entity id as the object id.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.ReportsResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportsResultViewModel extends ResultViewModel {

    private ReportsResult reportsResult;

    public ReportsResultViewModel(AbstractSearchResult searchResult) {
        super(searchResult);
        reportsResult = (ReportsResult) searchResult;
    }

    public String getViewName() { return reportsResult.getViewName(); }

    @Override
    public String getTitle() { return reportsResult.getViewName(); }

    public String getModifierName() {
        long modifierZuid = reportsResult.getModifierZUID();
        // A modifier zuid of -1 skips the comparison; e.g. modifier 123 with current user "123"
        // returns the string resource. A non-numeric current zuid throws NumberFormatException.
        if (modifierZuid != -1 && ZohoOneSearchSDK.getCurrentUserZuid() !=null && (modifierZuid == Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid())))
            return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_search_results_chat_owner_me);
        return reportsResult.getModifierName();
    }

    public ReportsResult.ReportsViewType getViewType() { return reportsResult.getViewType(); }

    public String getTime() {
        // Uses the full date form, where the other result types use getFormattedDate for their
        // short time.
        return DateUtils.getFullDate(reportsResult.getLastModifiedTime());
    }

    public String getMobileNumber() {
        return null;
    }

    public String getEmailID() {
        return null;
    }

    @Override
    public boolean isDeepLinkingSupported() { return true; }

    @Override
    public Uri getDeepLinkingURI() {
        String objectId = "OBJID=" + getEntityID();
        String url = "https://analytics.zoho.com/ZDBDataSheetView.cc?" + objectId + "&STANDALONE=true";
        return Uri.parse(url);
    }

    public List getActionList() {
        List actionList = new ArrayList<>();
        actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        return actionList;
    }
}
