/*
 * Fills the base filter panel for the books service with an organisation spinner and a module
 * spinner bound to a BooksFilterObject. Choosing an organisation updates the filter's
 * organisation, multi-portal flag and module, then reloads the module list for that organisation;
 * choosing a module stores it. Apply writes the object back to SearchFiltersHolder.
 */
package com.zoho.searchsdk.view.filter;

import android.content.Context;
import android.view.View;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.model.filter.BooksFilterObject;
import com.zoho.searchsdk.model.filter.ChildFilterObject;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.List;

public class BooksFilterDialog extends BaseFilterDialog {


    private SearchableSpinner organisationSpinner,moduleSpinner;
    private BooksFilterObject booksFilterObject;
    private List<ParentFilterObject> organisationList;
    private List<ChildFilterObject> moduleList;

    public BooksFilterDialog(Context context, FilterApplyListener filterApplyListener) {
        // The service name is fixed to "books" and drives the holder lookup and the database
        // queries.
        super(context, "books", filterApplyListener);
    }

    @Override
    protected void setUI() {
        organisationSpinner = (SearchableSpinner) addPortalSpinner(R.string.searchsdk_filter_books_org_title).findViewById(R.id.searchable_spinner);
        moduleSpinner = (SearchableSpinner) addSpinnerView(R.string.searchsdk_filter_books_modules_title).findViewById(R.id.searchable_spinner);
        // The cast requires the filter stored or created for "books" to be a BooksFilterObject.
        booksFilterObject = (BooksFilterObject) abstractFilter;
        loadOrganisationData();
    }

    private void loadOrganisationData(){
        organisationList = DBQueryUtil.getPortalsList(serviceName);
        organisationSpinner.setList(FilterUtil.getNamesList(organisationList));
        organisationSpinner.setDefaultposition(booksFilterObject.getOrgObject().getDisplayName());
        // Organisation id 0 stands for all portals: the module row in layout_2 is hidden and no
        // module list is loaded.
        if(booksFilterObject.getOrgObject().getId() == 0){
            layout_2.setVisibility(View.GONE);
        } else {
            layout_2.setVisibility(View.VISIBLE);
            setModules(booksFilterObject.getOrgObject());
        }

        organisationSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int i, String s) {
                boolean orgChanged = booksFilterObject.getOrgObject() != null && booksFilterObject.getOrgObject().getId() != organisationList.get(i).getId();
                booksFilterObject.setOrgObject(organisationList.get(i));
                if(organisationList.get(i).getId() == 0){
                    //if all portals
                    layout_2.setVisibility(View.GONE);
                    booksFilterObject.setMultiPortalSearch(true);
                    // Searching all portals clears any module choice.
                    booksFilterObject.setModuleObject(null);
                } else {
                    //if individual portal
                    layout_2.setVisibility(View.VISIBLE);
                    booksFilterObject.setMultiPortalSearch(false);
                    // The module resets to "all modules" only when the previous portal differs
                    // from the new one. The previous organisation is read before setOrgObject
                    // stores the new selection.
                    if(orgChanged)
                        booksFilterObject.setModuleObject(FilterUtil.getAllPortalChildObject(res.getString(R.string.searchsdk_filter_crm_all_modules), organisationList.get(i)));
                    setModules(organisationList.get(i));
                }
            }
        });
    }

    private void setModules(ParentFilterObject parentFilterObject){
        // Modules are queried per organisation; the listener below reads the moduleList field at
        // click time, so it indexes the list loaded by the latest setModules call.
        moduleList = DBQueryUtil.getBooksModules(serviceName,parentFilterObject);
        moduleSpinner.setList(FilterUtil.getNamesList2(moduleList));
        // The stored module is restored by display name; with none stored, the first entry is
        // selected.
        if(booksFilterObject.getModuleObject() != null)
            moduleSpinner.setDefaultposition(booksFilterObject.getModuleObject().getDisplayName());
        else
            moduleSpinner.setDefaultposition(0);
        moduleSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int i, String s) {
                booksFilterObject.setModuleObject(moduleList.get(i));
            }
        });
    }

    @Override
    protected void resetFilter() {
        // Both spinners go back to position 0 through setClick; the date filter is left as it is.
        organisationSpinner.setClick(0);
        moduleSpinner.setClick(0);
    }

    @Override
    protected void applyFilter() {
        // Stores the edited object under "books"; the base apply handler then records the apply
        // status.
        SearchFiltersHolder.getInstance().addFilters(booksFilterObject,serviceName);
    }
}
