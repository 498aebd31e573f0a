/*
 * Builds the Documents search filter from two dropdowns, ownership type and file type. Each is
 * backed by a string array of server codes whose display texts come from FilterUtil. A click
 * stores the server code at the clicked position on the DocsFilterObject, and a stored code is
 * shown again by looking up its display string through a resource key. resetFilter returns both
 * spinners to their first entry, and applyFilter saves the object under "documents".
 */
package com.zoho.searchsdk.view.filter;

import android.content.Context;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.model.filter.DocsFilterObject;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.Arrays;
import java.util.List;

public class DocsFilterDialog extends BaseFilterDialog {


    private DocsFilterObject docsFilterObject;
    private SearchableSpinner ownerShipTypeSpinner;
    private SearchableSpinner typeListSpinner;

    public DocsFilterDialog(Context context, FilterApplyListener filterApplyListener) {
        super(context, "documents", filterApplyListener);
    }


    @Override
    protected void setUI() {
        docsFilterObject = (DocsFilterObject) abstractFilter;
        //------ownership type------------------

        ownerShipTypeSpinner = (SearchableSpinner) addSpinnerView(R.string.searchsdk_filter_docs_ownership_title).findViewById(R.id.searchable_spinner);
        // Clicks index this list by spinner position, so the display list built from it must keep
        // the same order and length as the server codes.
        final List<String> ownerShipTypeServerCodes = Arrays.asList(res.getStringArray(R.array.searchsdk_doc_filter_files_server_code));
        final List<String> ownerShipTypeDisplayNames = FilterUtil.getDisplayTexts(ownerShipTypeServerCodes, FilterUtil.FilterStringKeyType.DOCS_OWNERSHIP_TYPE);
        ownerShipTypeSpinner.setList(ownerShipTypeDisplayNames);
        //-----filetype----------

        typeListSpinner = (SearchableSpinner) addSpinnerView(R.string.searchsdk_filter_docs_file_type_title).findViewById(R.id.searchable_spinner);
        final List<String> typeListServerCodes = Arrays.asList(res.getStringArray(R.array.searchsdk_doc_filter_types_server_code));
        final List<String> typeListDisplayName = FilterUtil.getDisplayTexts(typeListServerCodes, FilterUtil.FilterStringKeyType.DOCS_FILE_TYPE);
        typeListSpinner.setList(typeListDisplayName);



        // The key is a fixed prefix plus the trimmed stored code, so a stored code "abc " looks up
        // searchsdk_filter_docs_ownership_abc. When DataUtil.isValid rejects the code, no default
        // is set.
        if (DataUtil.isValid(docsFilterObject.getOwnershipType())) {
            ownerShipTypeSpinner.setDefaultposition(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_ownership_" + docsFilterObject.getOwnershipType().trim()));
        }
        ownerShipTypeSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String s) {
                docsFilterObject.setOwnershipType(ownerShipTypeServerCodes.get(position));
                setDefaultFilterApplied(position);
                EventTracker.changeDocsOwnershipType();
            }
        });

        // Same key scheme, using the file type prefix.
        if (DataUtil.isValid(docsFilterObject.getFileType())) {
            typeListSpinner.setDefaultposition(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_file_type_" + docsFilterObject.getFileType().trim()));
        }
        typeListSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int i, String s) {
                docsFilterObject.setFileType(typeListServerCodes.get(i));
                setDefaultFilterApplied(i);
                EventTracker.changeDocsFileType();
            }
        });

    }

    @Override
    protected void resetFilter() {
        ownerShipTypeSpinner.setClick(0);
        typeListSpinner.setClick(0);
        // Set after the two clicks, so the flag ends true whatever the click handlers set through
        // setDefaultFilterApplied.
        isDefaultFilterApplied = true;
        EventTracker.resetFilter("documents");
    }

    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(docsFilterObject, "documents");
    }


}
