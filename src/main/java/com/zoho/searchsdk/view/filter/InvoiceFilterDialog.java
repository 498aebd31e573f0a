/*
 * Builds the filter dialog for Books invoices: an organisation spinner and a module spinner whose
 * entries depend on the chosen organisation. Both spinners write their choice straight into
 * booksFilterObject, the BooksFilterObject taken from the inherited abstractFilter. setUI must
 * create the spinners before loadOrganisationData runs, because that method fills them and
 * attaches their listeners. Choosing the organisation with id 0 hides layout_2 and switches to
 * multi-portal search; any other organisation reloads the modules for it. applyFilter hands the
 * mutated object to SearchFiltersHolder under serviceName.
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

public class InvoiceFilterDialog extends BaseFilterDialog {

    private SearchableSpinner organisationSpinner, moduleSpinner;
    private List<ParentFilterObject> organisationList;
    private BooksFilterObject booksFilterObject;
    /**
     * Backs moduleSpinner position by position; the module click listener indexes into it, so it
     * is replaced together with the spinner's list in setModules.
     */
    private List<ChildFilterObject> moduleList;

    public InvoiceFilterDialog(Context context, FilterApplyListener listener) {
        super(context, "invoice", listener);
    }

    @Override
    protected void setUI() {
        View viewOrg = addPortalSpinner(R.string.searchsdk_filter_books_org_title);
        organisationSpinner = viewOrg.findViewById(R.id.searchable_spinner);

        View viewModule = addSpinnerView(R.string.searchsdk_filter_books_modules_title);
        moduleSpinner = viewModule.findViewById(R.id.searchable_spinner);

        // The cast relies on the base dialog supplying a BooksFilterObject for this service, and
        // it must precede loadOrganisationData, which reads the object.
        booksFilterObject = (BooksFilterObject) abstractFilter;

        loadOrganisationData();
    }

    private void loadOrganisationData() {

        // Positions in organisationSpinner map one-to-one onto this list, which the click listener
        // indexes by position.
        organisationList = DBQueryUtil.getPortalsList(serviceName);
        organisationSpinner.setList(FilterUtil.getNamesList(organisationList));
        organisationSpinner.setDefaultposition(booksFilterObject.getOrgObject().getDisplayName());
        // When the dialog opens with organisation id 0 stored, layout_2 is hidden and no module is
        // offered; any other id fills the module spinner for that organisation.
        if (booksFilterObject.getOrgObject().getId() == 0) {
            layout_2.setVisibility(View.GONE);
        } else {
            layout_2.setVisibility(View.VISIBLE);
            setModules(booksFilterObject.getOrgObject());
        }
        organisationSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String id) {
                boolean orgChanged = booksFilterObject.getOrgObject() != null && booksFilterObject.getOrgObject().getId() != organisationList.get(position).getId();
                booksFilterObject.setOrgObject(organisationList.get(position));
                // Id 0 is the entry that searches across all organisations
                if (organisationList.get(position).getId() == 0) {
                    layout_2.setVisibility(View.GONE);
                    booksFilterObject.setMultiPortalSearch(true);
                    // Clearing the module means a later switch to a single organisation makes
                    // setModules preselect position 0.
                    booksFilterObject.setModuleObject(null);
                } else {
                    layout_2.setVisibility(View.VISIBLE);
                    booksFilterObject.setMultiPortalSearch(false);
                    // The module is reset to "all modules" only when the previous portal differs
                    // from the newly picked one; picking the same portal keeps the user's module.
                    // The previous portal is read before setOrgObject stores the new one.
                    if (orgChanged) {
                        booksFilterObject.setModuleObject(FilterUtil.getAllPortalChildObject(res.getString(R.string.searchsdk_filter_crm_all_modules), organisationList.get(position)));
                    }
                    setModules(organisationList.get(position));

                }
            }
        });
    }

    private void setModules(ParentFilterObject parentFilterObject) {
        moduleList = DBQueryUtil.getBooksModules(serviceName, parentFilterObject);
        moduleSpinner.setList(FilterUtil.getNamesList2(moduleList));
        // The stored module is preselected by display name; with none stored, the first entry is
        // chosen.
        if (booksFilterObject.getModuleObject() != null)
            moduleSpinner.setDefaultposition(booksFilterObject.getModuleObject().getDisplayName());
        else
            moduleSpinner.setDefaultposition(0);
        moduleSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String id) {
                booksFilterObject.setModuleObject(moduleList.get(position));
            }
        });
    }

    @Override
    protected void resetFilter() {
        // Only the two spinners are touched here; unlike the mail dialog, this reset neither
        // clears booksFilterObject directly nor sets isDefaultFilterApplied.
        organisationSpinner.setClick(0);
        moduleSpinner.setClick(0);
    }

    @Override
    protected void applyFilter() {
        // The stored instance is the same object the listeners mutated, not a copy made at apply
        // time.
        SearchFiltersHolder.getInstance().addFilters(booksFilterObject, serviceName);
    }
}
