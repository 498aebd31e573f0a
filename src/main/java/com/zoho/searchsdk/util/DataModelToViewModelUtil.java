/*
 * Turns the search client's results into view models by the service name string: the list method
 * walks the results and asks a private switch for each one, dropping nulls along the way. The
 * switch maps each known service name to its view model class, sending both "books" and "invoice"
 * to the same one, and returns null for any other name.
 */
package com.zoho.searchsdk.util;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.searchsdk.viewmodel.search.BooksResultViewModel;
import com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ChatResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectorResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ContactsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.CreatorResultViewModel;
import com.zoho.searchsdk.viewmodel.search.CrmResultViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.DocsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.PeopleResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ReportsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WikiResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the search client's results in the view model of their service, for the adapters to
 * show.
 */
public class DataModelToViewModelUtil {

    /**
     * Null when the results are null. Empty entries (a campaigns result of no known kind) are left
     * out, and so is every result of a service that has no view model.
     */
    public static List<ResultViewModel> getViewModelList(List<AbstractSearchResult> searchResults, String serviceName) {
        // A null list gives null, while an empty list gives a new empty list, so callers see two
        // different "nothing" values.
        if (searchResults == null) {
            return null;
        }
        List<ResultViewModel> viewModelList = new ArrayList<>();
        for (AbstractSearchResult searchResult : searchResults) {
            // Null entries are skipped here, so no view model constructor is handed null.
            if (searchResult == null) {
                continue;
            }
            // The service name is the same for every item, so three results under an unlisted name
            // give an empty list, not null.
            ResultViewModel viewModel = getViewModel(searchResult, serviceName);
            if (viewModel != null) {
                viewModelList.add(viewModel);
            }
        }
        return viewModelList;
    }

    private static ResultViewModel getViewModel(AbstractSearchResult searchResult, String serviceName) {
        // A switch on a String matches with equals and is case-sensitive, so "Mails" falls to
        // default; a null serviceName throws NullPointerException here whenever the list holds a
        // non-null result.
        switch (serviceName) {
            case "mails":
                return new MailResultViewModel(searchResult);
            case "documents":
                return new DocsResultViewModel(searchResult);
            case "people":
                return new PeopleResultViewModel(searchResult);
            case "wiki":
                return new WikiResultViewModel(searchResult);
            case "support":
                return new DeskResultViewModel(searchResult);
            case "crm":
                return new CrmResultViewModel(searchResult);
            case "connect":
                return new ConnectResultViewModel(searchResult);
            case "cliq":
                return new ChatResultViewModel(searchResult);
            case "reports":
                return new ReportsResultViewModel(searchResult);
            // Two service names share one view model class.
            case "books":
            case "invoice":
                return new BooksResultViewModel(searchResult);
            case "workdrive":
                return new WorkDriveResultViewModel(searchResult);
            case "campaigns":
                return new CampaignsResultViewModel(searchResult);
            case "connector":
                return new ConnectorResultViewModel(searchResult);
            case "website":
                return new WebsiteResultViewModel(searchResult);
            case "creator":
                return new CreatorResultViewModel(searchResult);
            case "personalContacts":
                return new ContactsResultViewModel(searchResult);
            // This null is dropped by getViewModelList rather than added to the list.
            default:
                return null;
        }
    }
}
