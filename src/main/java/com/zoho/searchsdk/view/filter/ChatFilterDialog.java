/*
 * Builds the Cliq filter dialog with a chat-module spinner and the shared date filter. The spinner
 * shows display texts derived from a resource array of server codes. Both lists share positions,
 * so a click maps back to the server code, which is what gets stored in the filter object. Reset
 * returns both spinners to their first entries, and apply stores the object in SearchFiltersHolder
 * under the service name.
 */
package com.zoho.searchsdk.view.filter;

import android.content.Context;
import android.view.View;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.model.filter.ChatFilterObject;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.Arrays;
import java.util.List;

public class ChatFilterDialog extends BaseFilterDialog {


    private SearchableSpinner moduleSpinner;
    private ChatFilterObject chatFilterObject;


    public ChatFilterDialog(Context context, FilterApplyListener filterApplyListener) {
        super(context, "cliq", filterApplyListener);
    }


    @Override
    protected void setUI(){

        //************ Module Spinner **************//
        View module = addSpinnerView(R.string.searchsdk_filter_cliq_module_title);
        moduleSpinner = (SearchableSpinner) module.findViewById(R.id.searchable_spinner);
        addAndHandleDateFilter();

        //************ Module Spinner List **************//
        final List<String> moduleListServerCodes = Arrays.asList(res.getStringArray(R.array.searchsdk_chat_filter_modules));
        List<String> moduleList = FilterUtil.getDisplayTexts(moduleListServerCodes, FilterUtil.FilterStringKeyType.CHAT_MODULES);
        moduleSpinner.setList(moduleList);

        chatFilterObject = (ChatFilterObject) abstractFilter;
        if (DataUtil.isValid(chatFilterObject.getChatModule())) {
            // Turns the stored server code into its display text through a string key built from
            // the trimmed code. For example, code "x" gives the key
            // "searchsdk_filter_cliq_module_x", and that text picks the starting position. Nothing
            // is preselected when the stored code fails DataUtil.isValid.
            moduleSpinner.setDefaultposition(ZOSUtil.getStringUsingKey("searchsdk_filter_cliq_module_" + chatFilterObject.getChatModule().trim()));
        }
        moduleSpinner.setChildClickListner(new ChildClickListner() {
            public void onClick(int position, String s) {
                isDefaultFilterApplied=false;
                // Stores the server code rather than the display text s, because the filter object
                // keeps codes.
                chatFilterObject.setChatModule(moduleListServerCodes.get(position));
                EventTracker.changeDocsOwnershipType();
            }
        });

    }

    @Override
    protected void resetFilter() {

        moduleSpinner.setClick(0);
        dateSpinner.setClick(0);


        isDefaultFilterApplied = true;

        EventTracker.resetFilter(serviceName);
    }


    @Override
    protected void applyFilter() {

        SearchFiltersHolder.getInstance().addFilters(chatFilterObject, serviceName);
    }
}
