/*
 * Converts search filters between the filter objects held in SearchFiltersHolder and the JSON
 * stored with a saved search, and builds each service's starting filter.
 * getQueryJSONForSavedSearch writes the current query and filter out. setFiltersUsingSavedSearch
 * reads that JSON back, resolves ids through DBQueryUtil and stores the rebuilt filter in the
 * holder. createFilter seeds defaults from locally stored lists and string-array resources. Both
 * paths use id 0 (written as "0", or "all_applications" for website) for the all-portals choice
 * that getAllPortalParentObject builds and isDefaultFilter tests. The other helpers supply display
 * names, list positions and date ranges for the filter dialogs.
 */
package com.zoho.searchsdk.util;

import android.content.Context;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.model.filter.AbstractFilter;
import com.zoho.searchsdk.model.filter.BooksFilterObject;
import com.zoho.searchsdk.model.filter.CampaignFilterObject;
import com.zoho.searchsdk.model.filter.ChatFilterObject;
import com.zoho.searchsdk.model.filter.ChildFilterObject;
import com.zoho.searchsdk.model.filter.ConnectFilterObject;
import com.zoho.searchsdk.model.filter.ConnectorFilterObject;
import com.zoho.searchsdk.model.filter.CreatorFilterObject;
import com.zoho.searchsdk.model.filter.CrmFilterObject;
import com.zoho.searchsdk.model.filter.DeskFilterObject;
import com.zoho.searchsdk.model.filter.DocsFilterObject;
import com.zoho.searchsdk.model.filter.MailFilterObject;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.model.filter.PeopleFilterObject;
import com.zoho.searchsdk.model.filter.ReportsFilterObject;
import com.zoho.searchsdk.model.filter.WebsiteFilterObject;
import com.zoho.searchsdk.model.filter.WikiFilterObject;
import com.zoho.searchsdk.model.filter.WorkDriveFilterObject;
import com.zoho.searchsdk.view.filter.BaseFilterDialog;
import com.zoho.searchsdk.view.filter.EmptyFilterDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and no state of its own. Everything it shares with the rest of the SDK
 * lives in the SearchFiltersHolder and SearchResultsHolder singletons, which it reads and writes
 * directly.
 */
public class FilterUtil {

    /**
     * Tag passed to ZOSLogger with each error this class logs. It is the fully qualified class
     * name.
     */
    private static final String LOG_TAG = FilterUtil.class.getName();

    /**
     * Chooses the string-resource key prefix that getDisplayTexts puts in front of each raw filter
     * value. Every constant has a case there, so adding a constant needs a matching case and
     * resource keys.
     */
    public enum FilterStringKeyType {
        CONNECT_SEARCH_IN,
        DATE_RANGE_OPTIONS,
        DOCS_OWNERSHIP_TYPE,
        DOCS_FILE_TYPE,
        CHAT_MODULES,
        CREATOR_APPS,
        REPORTS_VIEW_TYPE,
        WEBSITE_CATEGORY,
        WORKDRIVE_TYPES,
        WORKDRIVE_DATES
    }

    /**
     * Builds the JSON saved for one module's search. It holds the query text, the mentioned
     * contact if there is one, and the module's current filter as serialised by that filter's own
     * getJSONForSavedSearch. If a JSONException interrupts the puts, it is logged and the partly
     * filled object is still returned. setFiltersUsingSavedSearch reads the "filters" part of this
     * shape back.
     */
    public static JSONObject getQueryJSONForSavedSearch(String searchModule) {
        JSONObject savedSearchJSON = new JSONObject();
        SearchFiltersHolder filtersHolder = SearchFiltersHolder.getInstance();
        SearchResultsHolder resultsHolder = SearchResultsHolder.getInstance();
        // Read once before the try. This is null when no filter was ever added for the module, and
        // then the "filters" key is left out.
        AbstractFilter filter = filtersHolder.getFilter(searchModule);

        try {
            savedSearchJSON.put("query", resultsHolder.getSearchQueryObject().getQuery());
            // Whether a mention exists is decided by the mail id alone. When it is present, all
            // four mention fields are written together so a restored search can show the contact
            // again.
            if (resultsHolder.getSearchQueryObject().getMentionedUserMailID() != null) {
                savedSearchJSON.put("mentioned_zuid", resultsHolder.getSearchQueryObject().getMentionedUserZuid());
                savedSearchJSON.put("mentioned_contact_name", resultsHolder.getSearchQueryObject().getMentionedUserName());
                savedSearchJSON.put("mentioned_contact_mail_id", resultsHolder.getSearchQueryObject().getMentionedUserMailID());
                savedSearchJSON.put("mentioned_image_url", resultsHolder.getSearchQueryObject().getMentionedUserImageURL());
            } else {
                // -1 stands for "no mentioned contact" in place of a real user id.
                savedSearchJSON.put("mentioned_zuid", -1);
                savedSearchJSON.put("mentioned_contact_name", null);
            }
            if (filter != null) {
                savedSearchJSON.put("filters", filter.getJSONForSavedSearch());
            }
        } catch (JSONException e) {
            ZOSLogger.e(LOG_TAG, "Error while parsing query json of saved search" + e);
        }

        return savedSearchJSON;
    }

    /**
     * Rebuilds one module's filter from saved-search JSON and stores it in SearchFiltersHolder
     * under searchModule. Null or empty input, or an unknown module name, leaves the holder
     * untouched. The input must hold a "filters" array whose entries each carry "type" and
     * "value", and entries with a type the module does not know are skipped. Entries are applied
     * in array order, so a child entry (department, folder, module) only resolves when its parent
     * entry came earlier. A JSONException aborts before addFilters, so the holder keeps its
     * previous filter for the module.
     */
    public static void setFiltersUsingSavedSearch(String filtersJSONString, String searchModule) {
        try {
            if (filtersJSONString != null && !filtersJSONString.isEmpty()) {
                JSONObject filtersJSON = new JSONObject(filtersJSONString);
                JSONArray filterArray = filtersJSON.getJSONArray("filters");
                // Read once from the local database. It is copied into every filter that tracks
                // having several portals; people and website force it to false instead.
                boolean hasMultiPortal = DBQueryUtil.hasMultiPortal(searchModule);

                switch (searchModule) {
                    case "support":
                        DeskFilterObject deskFilterObject = new DeskFilterObject();
                        deskFilterObject.setHasMultiPortal(hasMultiPortal);
                        // Remembers the portal chosen by the portalId entry so later deptId and
                        // moduleId entries can be looked up within it. It stays null until such an
                        // entry has been seen.
                        ParentFilterObject deskPortal = null;

                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                case "portalId":
                                    String id = jsonObject.getString("value");
                                    // "0" is the all-portals choice: the filter gets the id-0
                                    // object from getAllPortalParentObject and multi-portal search
                                    // is switched on. Any other value is parsed as a long and
                                    // looked up; for example "42" becomes
                                    // DBQueryUtil.getDeskPortal(42L) with multi-portal search off.
                                    if (id.equals("0")) {
                                        deskFilterObject.setMultiPortalSearch(true);
                                        deskPortal = FilterUtil.getAllPortalParentObject(searchModule);
                                    } else {
                                        deskPortal = DBQueryUtil.getDeskPortal(Long.parseLong(id));
                                        deskFilterObject.setMultiPortalSearch(false);
                                    }
                                    deskFilterObject.setPortalObject(deskPortal);
                                    break;
                                case "deptId":
                                    // Skipped when no portalId entry came first. The department is
                                    // looked up by its own id together with the chosen portal's
                                    // id. A department missing from the database leaves the
                                    // department unset instead of failing.
                                    if (deskPortal != null) {
                                        ChildFilterObject department = DBQueryUtil.getDeskDepartment(jsonObject.getLong("value"), deskPortal.getId());
                                        if (department != null) {
                                            department.setParentFilterObject(deskPortal);
                                            deskFilterObject.setDepartmentObject(department);
                                        }
                                    }
                                    break;
                                case "moduleId":
                                    // Same rule as departments: only resolved against a portal
                                    // chosen earlier, and a module not found locally is left
                                    // unset.
                                    if (deskPortal != null) {
                                        ChildFilterObject module = DBQueryUtil.getDeskModule(jsonObject.getLong("value"), deskPortal.getId());
                                        if (module != null) {
                                            module.setParentFilterObject(deskPortal);
                                            deskFilterObject.setModuleObject(module);
                                        }
                                    }
                                    break;
                                case "sort":
                                    // optString gives an empty string rather than throwing when
                                    // "value" is missing, so a sort entry without a value does not
                                    // abort the module.
                                    deskFilterObject.setSortName(jsonObject.optString("value"));
                                    break;
                            }
                        }

                        SearchFiltersHolder.getInstance().addFilters(deskFilterObject, searchModule);
                        break;
                    case "people":
                        PeopleFilterObject peopleFilterObject = new PeopleFilterObject();
                        // People filters never search across portals, so both flags are fixed off
                        // whatever hasMultiPortal says.
                        peopleFilterObject.setHasMultiPortal(false);
                        peopleFilterObject.setMultiPortalSearch(false);

                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                case "deptId":
                                    String value = jsonObject.getString("value");
                                    // "0" selects the all-departments object. Any other value is
                                    // parsed as a long department id and looked up locally.
                                    if (value.equals("0")) {
                                        peopleFilterObject.setDepartmentObject(FilterUtil.getAllPortalParentObject(searchModule));
                                    } else {
                                        peopleFilterObject.setDepartmentObject(DBQueryUtil.getPeopleDepartmentObject(Long.parseLong(value)));
                                    }
                                    break;
                            }
                        }

                        SearchFiltersHolder.getInstance().addFilters(peopleFilterObject, searchModule);
                        break;
                    case "wiki":
                        WikiFilterObject wikiFilterObject = new WikiFilterObject();
                        wikiFilterObject.setHasMultiPortal(hasMultiPortal);

                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                case "wikiId":
                                    // Wiki ids stay strings rather than being parsed to long. "0"
                                    // selects all wikis; any other string is looked up as a wiki
                                    // portal, and a missing value arrives there as an empty
                                    // string.
                                    String value = jsonObject.optString("value");
                                    if (value != null && value.equals("0")) {
                                        wikiFilterObject.setMultiPortalSearch(true);
                                        wikiFilterObject.setWikiPortalObject(FilterUtil.getAllPortalParentObject(searchModule));
                                    } else {
                                        wikiFilterObject.setMultiPortalSearch(false);
                                        wikiFilterObject.setWikiPortalObject(DBQueryUtil.getWikiPortalObject(value));
                                    }
                                    break;
                                case "date":
                                    // setDateFilter changes and returns the same object it was
                                    // given. The cast only restores the concrete type so the later
                                    // setters in this loop still apply.
                                    wikiFilterObject = (WikiFilterObject) FilterUtil.setDateFilter(wikiFilterObject, jsonObject);
                                    break;
                                case "sort":
                                    wikiFilterObject.setSortName(jsonObject.optString("value"));
                                    break;
                            }
                        }

                        SearchFiltersHolder.getInstance().addFilters(wikiFilterObject, searchModule);
                        break;
                    case "creator":
                        CreatorFilterObject creatorFilterObject = new CreatorFilterObject();

                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                // The app type is stored as the raw server code; no database
                                // lookup is made for creator.
                                case "appsType":
                                    creatorFilterObject.setAppType(jsonObject.getString("value"));
                                    break;
                            }
                        }

                        SearchFiltersHolder.getInstance().addFilters(creatorFilterObject, searchModule);
                        break;
                    case "cliq":
                        ChatFilterObject chatFilterObject = new ChatFilterObject();

                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                case "date":
                                    chatFilterObject = (ChatFilterObject) FilterUtil.setDateFilter(chatFilterObject, jsonObject);
                                    break;
                                case "moduleId":
                                    // For cliq the module is a plain string code rather than an
                                    // object looked up from the database.
                                    chatFilterObject.setChatModule(jsonObject.getString("value"));
                                    break;
                                case "sort":
                                    chatFilterObject.setSortName(jsonObject.optString("value"));
                                    break;
                            }
                        }

                        SearchFiltersHolder.getInstance().addFilters(chatFilterObject, searchModule);
                        break;
                    case "connect":
                        ConnectFilterObject connectFilterObject = new ConnectFilterObject();
                        connectFilterObject.setHasMultiPortal(hasMultiPortal);

                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                // Same "0" rule as the other portal keys. "0" gives the
                                // all-networks object with multi-portal search on, and anything
                                // else is parsed as a long network id.
                                case "connectId":
                                    String value = jsonObject.getString("value");
                                    if (value.equals("0")) {
                                        connectFilterObject.setMultiPortalSearch(true);
                                        connectFilterObject.setConnectPortalObject(FilterUtil.getAllPortalParentObject(searchModule));
                                    } else {
                                        connectFilterObject.setMultiPortalSearch(false);
                                        connectFilterObject.setConnectPortalObject(DBQueryUtil.getConnectPortalObject(Long.parseLong(value)));
                                    }
                                    break;
                                // The "searchin" value becomes the connect module code as written,
                                // without lookup.
                                case "searchin":
                                    connectFilterObject.setConnectModule(jsonObject.getString("value"));
                                    break;
                                case "date":
                                    connectFilterObject = (ConnectFilterObject) FilterUtil.setDateFilter(connectFilterObject, jsonObject);
                                    break;
                                case "sort":
                                    connectFilterObject.setSortName(jsonObject.optString("value"));
                                    break;
                            }
                        }

                        SearchFiltersHolder.getInstance().addFilters(connectFilterObject, searchModule);
                        break;
                    case "documents":
                        DocsFilterObject docsFilterObject = new DocsFilterObject();

                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                // Docs keeps two independent string codes, ownership and file
                                // type. Neither depends on the other or on a portal, so their
                                // order in the array does not matter.
                                case "ownerType":
                                    docsFilterObject.setOwnershipType(jsonObject.getString("value"));
                                    break;
                                case "searchin":
                                    docsFilterObject.setFileType(jsonObject.getString("value"));
                                    break;
                                case "sort":
                                    docsFilterObject.setSortName(jsonObject.optString("value"));
                                    break;
                            }
                        }
                        SearchFiltersHolder.getInstance().addFilters(docsFilterObject, searchModule);
                        break;
                    case "mails":
                        MailFilterObject mailFilterObject = new MailFilterObject();
                        mailFilterObject.setHasMultiPortal(hasMultiPortal);
                        // Holds the account chosen by the accId entry so folder and tag entries
                        // can be tied to it. It stays null until an accId entry has been
                        // processed.
                        ParentFilterObject account = null;
                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                case "accId":
                                    String accountId = jsonObject.getString("value");
                                    // "0" means all accounts. Otherwise the value is passed
                                    // through as a string account id, not parsed to long as the
                                    // folder and tag ids are.
                                    if (accountId.equals("0")) {
                                        mailFilterObject.setMultiPortalSearch(true);
                                        account = FilterUtil.getAllPortalParentObject(searchModule);
                                    } else {
                                        account = DBQueryUtil.getMailAccountObjectFromAccountId(accountId);
                                        mailFilterObject.setMultiPortalSearch(false);
                                    }
                                    mailFilterObject.setAccountObject(account);
                                    break;
                                case "folderId":
                                    if (account != null) {
                                        // As in the desk and connector branches, a folder or tag
                                        // id missing from the local database yields null and the
                                        // folder or tag stays unset.
                                        ChildFilterObject folder = DBQueryUtil.getMailFolderObject(jsonObject.getLong("value"), account.getId());
                                        if (folder != null) {
                                            folder.setParentFilterObject(account);
                                            mailFilterObject.setFolderObject(folder);
                                        }
                                    }
                                    break;
                                case "labelId":
                                    if (account != null) {
                                        ChildFilterObject tag = DBQueryUtil.getMailTagObject(jsonObject.getLong("value"), account.getId());
                                        if (tag != null) {
                                            tag.setParentFilterObject(account);
                                            mailFilterObject.setTagObject(tag);
                                        }
                                    }
                                    break;
                                // These three flags are read with getBoolean. org.json also
                                // accepts the strings "true" and "false" here, but any other value
                                // throws and abandons the whole mail filter.
                                case "hasAtt":
                                    mailFilterObject.setHasAttachment(jsonObject.getBoolean("value"));
                                    break;
                                case "hasFlg":
                                    mailFilterObject.setHasFlagged(jsonObject.getBoolean("value"));
                                    break;
                                case "hasResp":
                                    mailFilterObject.setHasReply(jsonObject.getBoolean("value"));
                                    break;
                                case "date":
                                    mailFilterObject = (MailFilterObject) FilterUtil.setDateFilter(mailFilterObject, jsonObject);
                                    break;
                            }
                        }
                        SearchFiltersHolder.getInstance().addFilters(mailFilterObject, searchModule);
                        break;
                    case "reports":
                        ReportsFilterObject reportsFilterObject = new ReportsFilterObject();
                        reportsFilterObject.setHasMultiPortal(hasMultiPortal);

                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                // Reports workspaces follow the same rule: "0" gives the id-0
                                // all-workspaces object with multi-portal search on, and anything
                                // else is parsed as a long workspace id.
                                case "databaseId":
                                    String id = jsonObject.getString("value");
                                    if (id.equals("0")) {
                                        reportsFilterObject.setMultiPortalSearch(true);
                                        reportsFilterObject.setWorkspaceObject(FilterUtil.getAllPortalParentObject(searchModule));
                                    } else {
                                        reportsFilterObject.setMultiPortalSearch(false);
                                        reportsFilterObject.setWorkspaceObject(DBQueryUtil.getReportsWorkspaceObject(Long.parseLong(id)));
                                    }
                                    break;
                                // The view type is kept as the raw server code from the saved
                                // JSON.
                                case "searchin":
                                    reportsFilterObject.setViewType(jsonObject.getString("value"));
                                    break;
                            }
                        }

                        SearchFiltersHolder.getInstance().addFilters(reportsFilterObject, searchModule);
                        break;
                    case "workdrive":
                        WorkDriveFilterObject workDriveFilterObject = new WorkDriveFilterObject();
                        // The edition comes from stored preferences, not from the saved JSON. A
                        // restored filter therefore carries the edition known on this device now.
                        workDriveFilterObject.setEdition(new ZOSPrefManager().getWorkDriveEdition());
                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                case "date":
                                    workDriveFilterObject = (WorkDriveFilterObject) FilterUtil.setDateFilter(workDriveFilterObject, jsonObject);
                                    break;
                                case "WD_teamId":
                                    String value = jsonObject.getString("value");
                                    // "0" to "3" are fixed locations built by
                                    // getWorkDriveParentObject, not database teams. Any other
                                    // value is treated as a team id and looked up as text.
                                    if (value.equals("0") || value.equals("1") || value.equals("2") || value.equals("3")) {
                                        workDriveFilterObject.setPortalObject(FilterUtil.getWorkDriveParentObject(value));
                                    } else {
                                        workDriveFilterObject.setPortalObject(DBQueryUtil.getWorkDriveTeam(jsonObject.getString("value")));
                                    }
                                    break;
                                case "WD_folderId":
                                    value = jsonObject.getString("value");
                                    // The fixed folder choices differ from the team ones: "3" is
                                    // not one of them, while "allfolders" is. Other values are
                                    // looked up with the team id the filter reports at this point,
                                    // which comes from a WD_teamId entry earlier in the array.
                                    if (value.equals("0") || value.equals("1") || value.equals("2") || value.equals("allfolders")) {
                                        workDriveFilterObject.setFolderObject(FilterUtil.getWorkDriveChildObject(value));
                                    } else {
                                        workDriveFilterObject.setFolderObject(DBQueryUtil.getWorkDriveFolder(workDriveFilterObject.getTeamID(), jsonObject.getString("value")));
                                    }
                                    break;
                                case "searchin":
                                    workDriveFilterObject.setFileType(jsonObject.getString("value"));
                                    break;
                                case "filter_type":
                                    // filter_type is copied as written; no other value in this
                                    // branch depends on it.
                                    workDriveFilterObject.setFilterType(jsonObject.getString("value"));
                                    break;
                                case "sort":
                                    workDriveFilterObject.setSortName(jsonObject.optString("value"));
                                    break;
                            }
                        }

                        SearchFiltersHolder.getInstance().addFilters(workDriveFilterObject, searchModule);
                        break;
                    case "website":
                        WebsiteFilterObject websiteFilterObject = new WebsiteFilterObject();
                        websiteFilterObject.setHasMultiPortal(false);
                        websiteFilterObject.setMultiPortalSearch(false);

                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                // cI carries the application. "all_applications" is the exact
                                // internal name getAllPortalParentObject gives the website
                                // sentinel, so that object survives a save and restore.
                                case "cI":
                                    String value = jsonObject.getString("value");
                                    if (value.equals("all_applications")) {
                                        websiteFilterObject.setDepartmentObject(FilterUtil.getAllPortalParentObject(searchModule));
                                    } else {
                                        websiteFilterObject.setDepartmentObject(DBQueryUtil.getWebsiteDepartmentObject(value));
                                    }
                                    break;
                                case "pT":
                                    // pT carries the category code, stored as written.
                                    websiteFilterObject.setCategory(jsonObject.getString("value"));
                                    break;
                            }
                        }

                        SearchFiltersHolder.getInstance().addFilters(websiteFilterObject, searchModule);
                        break;
                    case "crm":
                        CrmFilterObject crmFilterObject = new CrmFilterObject();

                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                case "moduleName":
                                    // CRM modules are looked up by name rather than id. A missing
                                    // value reaches the lookup as an empty string because
                                    // optString is used.
                                    ParentFilterObject filterObject = DBQueryUtil.getCRMModule(jsonObject.optString("value"));
                                    crmFilterObject.setModuleObject(filterObject);
                                    break;
                            }
                        }

                        SearchFiltersHolder.getInstance().addFilters(crmFilterObject, searchModule);
                        break;
                    case "books":
                        // BooksFilterObject takes the module name, so this class serves both
                        // "books" and "invoice". The two branches differ only in the org id key
                        // and the lookup they call.
                        BooksFilterObject booksFilterObject = new BooksFilterObject(searchModule);
                        booksFilterObject.setHasMultiPortal(hasMultiPortal);
                        // Set only when a specific org is chosen. With "0" (all orgs) it stays
                        // null, so a later searchin entry is ignored.
                        ParentFilterObject booksOrgObject = null;
                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                case "books_org_id":
                                    String value = jsonObject.getString("value");
                                    if (value.equals("0")) {
                                        booksFilterObject.setMultiPortalSearch(true);
                                        booksFilterObject.setOrgObject(FilterUtil.getAllPortalParentObject(searchModule));
                                    } else {
                                        booksFilterObject.setMultiPortalSearch(false);
                                        booksOrgObject = DBQueryUtil.getBooksOrgObject(Long.parseLong(value));
                                        booksFilterObject.setOrgObject(booksOrgObject);
                                    }
                                    break;
                                case "searchin":
                                    if (booksOrgObject != null) {
                                        // Books modules are not read from the database. A child
                                        // object is made from the raw module name, for example
                                        // "invoices", and tied to the org chosen earlier.
                                        ChildFilterObject module = new ChildFilterObject();
                                        module.setNameAndDisplayName(jsonObject.getString("value"));
                                        module.setParentFilterObject(booksOrgObject);
                                        booksFilterObject.setModuleObject(module);
                                    }
                                    break;
                            }

                        }
                        SearchFiltersHolder.getInstance().addFilters(booksFilterObject, searchModule);
                        break;
                    case "invoice":
                        BooksFilterObject invoiceFilterObject = new BooksFilterObject(searchModule);
                        invoiceFilterObject.setHasMultiPortal(hasMultiPortal);
                        ParentFilterObject invoiceOrgObject = null;
                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                // Same rules as books but with the invoice_org_id key, and orgs
                                // come from getInvoiceOrgObject.
                                case "invoice_org_id":
                                    String value = jsonObject.getString("value");
                                    if (value.equals("0")) {
                                        invoiceFilterObject.setMultiPortalSearch(true);
                                        invoiceFilterObject.setOrgObject(FilterUtil.getAllPortalParentObject(searchModule));
                                    } else {
                                        invoiceFilterObject.setMultiPortalSearch(false);
                                        invoiceOrgObject = DBQueryUtil.getInvoiceOrgObject(Long.parseLong(value));
                                        invoiceFilterObject.setOrgObject(invoiceOrgObject);
                                    }
                                    break;
                                case "searchin":
                                    if (invoiceOrgObject != null) {
                                        ChildFilterObject module = new ChildFilterObject();
                                        module.setNameAndDisplayName(jsonObject.getString("value"));
                                        module.setParentFilterObject(invoiceOrgObject);
                                        invoiceFilterObject.setModuleObject(module);
                                    }
                                    break;
                            }

                        }
                        SearchFiltersHolder.getInstance().addFilters(invoiceFilterObject, searchModule);
                        break;
                    case "campaigns":
                        CampaignFilterObject campaignFilterObject = new CampaignFilterObject();
                        campaignFilterObject.setHasMultiPortal(hasMultiPortal);
                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                case "moduleId":
                                    String value = jsonObject.getString("value");
                                    // For campaigns the top-level choice is a module. "0" selects
                                    // all modules with multi-portal search on; otherwise the value
                                    // is parsed as a long module id.
                                    if (value.equals("0")) {
                                        campaignFilterObject.setMultiPortalSearch(true);
                                        campaignFilterObject.setCampaignModule(FilterUtil.getAllPortalParentObject(searchModule));
                                    } else {
                                        campaignFilterObject.setMultiPortalSearch(false);
                                        campaignFilterObject.setCampaignModule(DBQueryUtil.getCampaignModuleObject(Long.parseLong(value)));
                                    }
                                    break;
                            }

                        }
                        SearchFiltersHolder.getInstance().addFilters(campaignFilterObject, searchModule);
                        break;
                    case "connector":
                        ConnectorFilterObject connectorFilterObject = new ConnectorFilterObject();
                        connectorFilterObject.setHasMultiPortal(hasMultiPortal);
                        // Holds the org chosen by org_id so that connectorId entries can be looked
                        // up within it. It is null until such an entry has been seen.
                        ParentFilterObject connectorOrgObject = null;
                        for (int i = 0; i < filterArray.length(); i++) {
                            JSONObject jsonObject = filterArray.getJSONObject(i);
                            String type = jsonObject.getString("type");
                            switch (type) {
                                case "org_id":
                                    String value = jsonObject.getString("value");
                                    if (value.equals("0")) {
                                        connectorFilterObject.setMultiPortalSearch(true);
                                        connectorOrgObject = FilterUtil.getAllPortalParentObject(searchModule);
                                    } else {
                                        connectorOrgObject = DBQueryUtil.getConnectorOrg(Long.parseLong(value));
                                        connectorFilterObject.setMultiPortalSearch(false);
                                    }
                                    connectorFilterObject.setPortalObject(connectorOrgObject);
                                    break;
                                case "connectorId":
                                    // Skipped without an earlier org_id entry. The module id is
                                    // looked up within that org, and a module not found locally
                                    // leaves the connector module unset.
                                    if (connectorOrgObject != null) {
                                        ChildFilterObject connectorModule = DBQueryUtil.getConnectorModule(jsonObject.getLong("value"), connectorOrgObject.getId());
                                        if (connectorModule != null) {
                                            connectorModule.setParentFilterObject(connectorOrgObject);
                                            connectorFilterObject.setConnectorModule(connectorModule);
                                        }
                                    }
                                    break;
                            }

                        }
                        SearchFiltersHolder.getInstance().addFilters(connectorFilterObject, searchModule);
                        break;
                    // Any other module name falls through without building or storing a filter.
                    default:
                        break;
                }
            }

        } catch (JSONException e) {
            ZOSLogger.e(LOG_TAG, "Error while parsing filters of saved search" + e);
        }
    }

    /**
     * Creates the filter dialog named by the service object, using reflection and its public
     * (Context, FilterApplyListener) constructor. Each reflection failure in the catch list is
     * logged and leads to an EmptyFilterDialog, which is also returned when DataUtil.isValid
     * rejects the configured class name.
     */
    public static BaseFilterDialog getFilterDialog(Context context, String serviceName, FilterApplyListener listener) {
        try {
            if (DataUtil.isValid(ZOSServiceUtil.getServiceObject(serviceName).getFilterDialogClass())) {
                // Class.forName needs the fully qualified class name. getConstructor finds only a
                // public constructor with exactly these two parameter types.
                Class dialogClass = Class.forName(ZOSServiceUtil.getServiceObject(serviceName).getFilterDialogClass());
                Constructor constructor = dialogClass.getConstructor(Context.class, FilterApplyListener.class);
                return (BaseFilterDialog) constructor.newInstance(context, listener);
            }
        } catch (ClassNotFoundException e) {
            ZOSLogger.e(LOG_TAG, "Exception while getting filterDialog class using Reflection - " + e.toString());
        } catch (NoSuchMethodException e) {
            ZOSLogger.e(LOG_TAG, "Exception while getting filterDialog class using Reflection - " + e.toString());
        } catch (InstantiationException e) {
            ZOSLogger.e(LOG_TAG, "Exception while getting filterDialog class using Reflection - " + e.toString());
        } catch (IllegalAccessException e) {
            ZOSLogger.e(LOG_TAG, "Exception while getting filterDialog class using Reflection - " + e.toString());
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps an exception thrown inside the dialog's own
            // constructor.
            ZOSLogger.e(LOG_TAG, "Exception while getting filterDialog class using Reflection - " + e.toString());
        }
        // Reached after any caught failure or when no valid dialog class is configured.
        return new EmptyFilterDialog(context, serviceName, listener);
    }

    public static void setFiters(String service) {
    }

    /**
     * Builds the starting filter for a service from local data. For services with portal-like
     * lists the selection depends on the count: none marks the filter as having no widget data,
     * more than one turns on multi-portal search, and exactly one pre-selects that item and
     * usually the first of its children. Fixed defaults such as modules, file types and date keys
     * are the first entry of string-array resources. The default branch yields null.
     */
    public static AbstractFilter createFilter(String service) {
        AbstractFilter filterObject;
        String[] filterArray;
        // Entry 0 of this resource array is the default date key, used only by the single-account
        // mail and single-portal connect branches.
        List<String> dateFilterKeys = Arrays.asList(ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_date_filter_key));
        switch (service) {
            case "mails":
                filterObject = new MailFilterObject();
                List<ParentFilterObject> accounts = DBQueryUtil.getUserAccounts();
                // Picks the account flagged default, else the first one. It is used only when
                // there is at most one account, since the multi-account branch uses the first
                // account instead.
                ParentFilterObject defAccount = FilterUtil.getDefObject(accounts);
                // With several accounts the first is pre-selected and both multi-portal flags are
                // set; three accounts, for example, give accounts.get(0) with both flags true.
                // With one account, its first folder and tag and the default date are selected as
                // well. With none, the filter is marked as having no widget data.
                if (accounts.size() > 1) {
                    ((MailFilterObject) filterObject).setAccountObject(accounts.get(0));
                    ((MailFilterObject) filterObject).setMultiPortalSearch(true);
                    ((MailFilterObject) filterObject).setHasMultiPortal(true);
                } else if (defAccount != null) {
                    ((MailFilterObject) filterObject).setAccountObject(defAccount);
                    // Folders and tags are loaded only for the single-account case. The first of
                    // each becomes the default selection when the list is not empty.
                    List<ChildFilterObject> folders = DBQueryUtil.getMailFolders(defAccount);
                    List<ChildFilterObject> tags = DBQueryUtil.getMailTags(defAccount);
                    if (!folders.isEmpty()) {
                        ((MailFilterObject) filterObject).setFolderObject(folders.get(0));
                    }
                    if (!tags.isEmpty()) {
                        ((MailFilterObject) filterObject).setTagObject(tags.get(0));
                    }
                    ((MailFilterObject) filterObject).setDateFilter(dateFilterKeys.get(0));
                    ((MailFilterObject) filterObject).setMultiPortalSearch(false);
                    ((MailFilterObject) filterObject).setHasMultiPortal(false);
                } else {
                    ((MailFilterObject) filterObject).setNoWidgetData(true);
                }
                break;
            case "cliq":
                filterObject = new ChatFilterObject();
                // The first module code of the cliq resource array is the default module.
                filterArray = ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_chat_filter_modules);
                ((ChatFilterObject) filterObject).setChatModule(Arrays.asList(filterArray).get(0));
                ((ChatFilterObject) filterObject).setMultiPortalSearch(false);
                break;
            case "documents":
                filterObject = new DocsFilterObject();
                // Both defaults are entry 0 of their server-code resource arrays.
                String[] docsFileTypes = ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_doc_filter_files_server_code);
                String[] docsTypes = ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_doc_filter_types_server_code);
                ((DocsFilterObject) filterObject).setOwnershipType(Arrays.asList(docsFileTypes).get(0));
                ((DocsFilterObject) filterObject).setFileType(Arrays.asList(docsTypes).get(0));
                ((DocsFilterObject) filterObject).setMultiPortalSearch(false);
                break;
            case "people":
                // People has no portal list to check and always starts at the all-departments
                // object.
                filterObject = new PeopleFilterObject();
                ((PeopleFilterObject) filterObject).setDepartmentObject(getAllPortalParentObject(service));
                break;
            case "support":
                filterObject = new DeskFilterObject();
                List<ParentFilterObject> portals = DBQueryUtil.getDeskPortals();

                // Null or empty means no portals are stored locally, so the filter is marked as
                // having no widget data.
                if (portals == null || portals.isEmpty()) {
                    ((DeskFilterObject) filterObject).setNoWidgetData(true);
                } else if (portals.size() > 1) {
                    ((DeskFilterObject) filterObject).setPortalObject(portals.get(0));
                    ((DeskFilterObject) filterObject).setMultiPortalSearch(true);
                    ((DeskFilterObject) filterObject).setHasMultiPortal(true);
                } else {
                    // With exactly one portal it is selected directly, and its first department
                    // and first module become defaults when those lists are not empty.
                    ParentFilterObject defPortal = portals.get(0);
                    ((DeskFilterObject) filterObject).setPortalObject(defPortal);
                    List<ChildFilterObject> departments = DBQueryUtil.getDeskDepartments(defPortal);
                    List<ChildFilterObject> modules = DBQueryUtil.getDeskModules(defPortal);
                    if (!departments.isEmpty()) {
                        ((DeskFilterObject) filterObject).setDepartmentObject(departments.get(0));
                    }
                    if (!modules.isEmpty()) {
                        ((DeskFilterObject) filterObject).setModuleObject(modules.get(0));
                    }
                    ((DeskFilterObject) filterObject).setMultiPortalSearch(false);
                    ((DeskFilterObject) filterObject).setHasMultiPortal(false);
                }
                break;
            case "creator":
                filterObject = new CreatorFilterObject();
                // Entry 0 of the creator apps server-code array is the default app type.
                filterArray = ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_creator_apps_server_code);
                ((CreatorFilterObject) filterObject).setAppType(Arrays.asList(filterArray).get(0));
                ((CreatorFilterObject) filterObject).setMultiPortalSearch(false);
                break;
            case "wiki":
                filterObject = new WikiFilterObject();
                // Unlike desk, both the single and the multi-portal case pre-select the first
                // wiki; only the two flags differ. An empty list marks no widget data.
                List<ParentFilterObject> list = DBQueryUtil.getPortalsList(service);
                if (list.size() > 1) {
                    ((WikiFilterObject) filterObject).setWikiPortalObject(list.get(0));
                    ((WikiFilterObject) filterObject).setMultiPortalSearch(true);
                    ((WikiFilterObject) filterObject).setHasMultiPortal(true);
                } else if (!list.isEmpty()) {
                    ((WikiFilterObject) filterObject).setWikiPortalObject(list.get(0));
                    ((WikiFilterObject) filterObject).setMultiPortalSearch(false);
                    ((WikiFilterObject) filterObject).setHasMultiPortal(false);
                } else {
                    ((WikiFilterObject) filterObject).setNoWidgetData(true);
                }
                break;
            case "connector":
                filterObject = new ConnectorFilterObject();
                // Same count rule as desk. A single org also pre-selects its first connector
                // module when one exists.
                List<ParentFilterObject> connectorPortals = DBQueryUtil.getConnectorOrgs();
                if (connectorPortals == null || connectorPortals.isEmpty()) {
                    ((ConnectorFilterObject) filterObject).setNoWidgetData(true);
                } else if (connectorPortals.size() > 1) {
                    ((ConnectorFilterObject) filterObject).setPortalObject((connectorPortals.get(0)));
                    ((ConnectorFilterObject) filterObject).setMultiPortalSearch(true);
                    ((ConnectorFilterObject) filterObject).setHasMultiPortal(true);
                } else {
                    ParentFilterObject defConnectorPortal = connectorPortals.get(0);
                    ((ConnectorFilterObject) filterObject).setPortalObject(defConnectorPortal);
                    List<ChildFilterObject> connectorModules = DBQueryUtil.getConnectorModules(defConnectorPortal);
                    if (!connectorModules.isEmpty()) {
                        ((ConnectorFilterObject) filterObject).setConnectorModule(connectorModules.get(0));
                    }
                    ((ConnectorFilterObject) filterObject).setMultiPortalSearch(false);
                    ((ConnectorFilterObject) filterObject).setHasMultiPortal(false);
                }
                break;
            case "crm":
                filterObject = new CrmFilterObject();
                List<ParentFilterObject> crmPortals = DBQueryUtil.getPortalsList(service);
                // CRM pre-selects the first stored module and never turns multi-portal search on
                // here. A null or empty list marks no widget data.
                if (crmPortals != null && !crmPortals.isEmpty()) {
                    ((CrmFilterObject) filterObject).setModuleObject(crmPortals.get(0));
                    ((CrmFilterObject) filterObject).setMultiPortalSearch(false);
                } else {
                    ((CrmFilterObject) filterObject).setNoWidgetData(true);
                }
                break;
            case "reports":
                filterObject = new ReportsFilterObject();
                List<ParentFilterObject> reportsPortals = DBQueryUtil.getPortalsList(service);
                // With several workspaces the id-0 all-workspaces object is selected, not the
                // first workspace, and no view type is set. With exactly one workspace it is
                // selected along with the first view-type code.
                if (reportsPortals == null || reportsPortals.isEmpty()) {
                    ((ReportsFilterObject) filterObject).setNoWidgetData(true);
                } else if (reportsPortals.size() > 1) {
                    ((ReportsFilterObject) filterObject).setWorkspaceObject(getAllPortalParentObject(service));
                    ((ReportsFilterObject) filterObject).setMultiPortalSearch(true);
                    ((ReportsFilterObject) filterObject).setHasMultiPortal(true);
                } else {
                    ((ReportsFilterObject) filterObject).setWorkspaceObject(reportsPortals.get(0));
                    String[] types = ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_reports_filter_types_server_code);
                    ((ReportsFilterObject) filterObject).setViewType(Arrays.asList(types).get(0));
                    ((ReportsFilterObject) filterObject).setMultiPortalSearch(false);
                    ((ReportsFilterObject) filterObject).setHasMultiPortal(false);
                }
                break;
            case "website":
                // Website always starts at all applications with the first category code,
                // independent of stored data.
                filterObject = new WebsiteFilterObject();
                ((WebsiteFilterObject) filterObject).setDepartmentObject(getAllPortalParentObject(service));
                String[] types = ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_website_filter_category_server_code);
                ((WebsiteFilterObject) filterObject).setCategory(Arrays.asList(types).get(0));
                break;
            case "workdrive":
                filterObject = new WorkDriveFilterObject();
                // The edition from stored preferences decides whether teams are used. It is also
                // copied into the filter, as the saved-search path does.
                String edition = new ZOSPrefManager().getWorkDriveEdition();
                ((WorkDriveFilterObject) filterObject).setEdition(edition);
                String[] typesCode = ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_workdrive_filter_types_server_code);
                String[] dateCode = ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_workdrive_date_filter_key);
                // Only the TEAM edition uses teams: the default team (flagged default, else the
                // first) plus the all-locations folder "0". With TEAM but no stored teams, neither
                // portal nor folder is set. Any other edition selects the fixed all-locations
                // parent "0".
                if (edition.equals("TEAM")) {
                    List<ParentFilterObject> teamPortalList = DBQueryUtil.getWorkDriveTeams();
                    if (teamPortalList != null && !teamPortalList.isEmpty()) {
                        ((WorkDriveFilterObject) filterObject).setPortalObject(getDefObject(teamPortalList));
                        ((WorkDriveFilterObject) filterObject).setFolderObject(getWorkDriveChildObject("0"));
                    }
                } else {
                    ((WorkDriveFilterObject) filterObject).setPortalObject(getWorkDriveParentObject("0"));
                }
                ((WorkDriveFilterObject) filterObject).setFileType(Arrays.asList(typesCode).get(0));
                ((WorkDriveFilterObject) filterObject).setDateFilter(Arrays.asList(dateCode).get(0));
                ((WorkDriveFilterObject) filterObject).setMultiPortalSearch(false);
                break;
            case "books":
            case "invoice":
                // Books and invoice share this branch. The service name is passed both to the
                // filter and to getBooksModules so that each reads its own modules.
                filterObject = new BooksFilterObject(service);
                ParentFilterObject booksOrg;
                List<ParentFilterObject> booksPortals = DBQueryUtil.getPortalsList(service);
                if (booksPortals == null || booksPortals.isEmpty()) {
                    ((BooksFilterObject) filterObject).setNoWidgetData(true);
                } else if (booksPortals.size() > 1) {
                    ((BooksFilterObject) filterObject).setPortalObject(booksPortals.get(0));
                    ((BooksFilterObject) filterObject).setMultiPortalSearch(true);
                    ((BooksFilterObject) filterObject).setHasMultiPortal(true);
                } else {
                    booksOrg = booksPortals.get(0);
                    ((BooksFilterObject) filterObject).setPortalObject(booksOrg);
                    List<ChildFilterObject> booksModuleList = DBQueryUtil.getBooksModules(service, booksOrg);
                    if (!booksModuleList.isEmpty()) {
                        ((BooksFilterObject) filterObject).setModuleObject(booksModuleList.get(0));
                    }
                    ((BooksFilterObject) filterObject).setMultiPortalSearch(false);
                    ((BooksFilterObject) filterObject).setHasMultiPortal(false);
                }
                break;
            case "connect":
                filterObject = new ConnectFilterObject();
                List<ParentFilterObject> connectPortals = DBQueryUtil.getPortalsList(service);
                // Picks the network flagged default, else the first. It is used only in the
                // single-network case below.
                ParentFilterObject defConnectPortal = FilterUtil.getDefObject(connectPortals);
                String[] categoryCode = (ZohoOneSearchSDK.getApplicationContext().getResources()).getStringArray(R.array.searchsdk_connect_department_server_code);
                // Several networks select the first network and the first category code with
                // multi-portal search on. A single network also sets the default date key. No
                // networks marks no widget data.
                if (connectPortals.size() > 1) {
                    ((ConnectFilterObject) filterObject).setConnectPortalObject(connectPortals.get(0));
                    ((ConnectFilterObject) filterObject).setMultiPortalSearch(true);
                    ((ConnectFilterObject) filterObject).setHasMultiPortal(true);
                    ((ConnectFilterObject) filterObject).setConnectModule(Arrays.asList(categoryCode).get(0));
                } else if (defConnectPortal != null) {
                    ((ConnectFilterObject) filterObject).setConnectPortalObject(defConnectPortal);
                    ((ConnectFilterObject) filterObject).setConnectModule(Arrays.asList(categoryCode).get(0));
                    ((ConnectFilterObject) filterObject).setDateFilter(dateFilterKeys.get(0));
                    ((ConnectFilterObject) filterObject).setMultiPortalSearch(false);
                    ((ConnectFilterObject) filterObject).setHasMultiPortal(false);
                } else {
                    ((ConnectFilterObject) filterObject).setNoWidgetData(true);
                }
                break;
            case "campaigns":
                filterObject = new CampaignFilterObject();
                ParentFilterObject campaignsPortal;
                List<ParentFilterObject> campaignsPortals = DBQueryUtil.getPortalsList(service);
                // With several portals the first one is stored as the campaign module. With
                // exactly one it is stored as the portal object instead. A null or empty list
                // marks no widget data.
                if (campaignsPortals != null && campaignsPortals.size() > 1) {
                    campaignsPortal = campaignsPortals.get(0);
                    ((CampaignFilterObject) filterObject).setCampaignModule(campaignsPortal);
                    ((CampaignFilterObject) filterObject).setMultiPortalSearch(true);
                    ((CampaignFilterObject) filterObject).setHasMultiPortal(true);
                } else if (campaignsPortals != null && !campaignsPortals.isEmpty()) {
                    campaignsPortal = campaignsPortals.get(0);
                    ((CampaignFilterObject) filterObject).setPortalObject(campaignsPortal);
                    ((CampaignFilterObject) filterObject).setMultiPortalSearch(false);
                    ((CampaignFilterObject) filterObject).setHasMultiPortal(false);
                } else {
                    ((CampaignFilterObject) filterObject).setNoWidgetData(true);
                }
                break;
            default:
                filterObject = null;
        }
        // The stored sort value is applied after the service-specific defaults, and only for
        // services that support sorting.
        if (ZOSServiceUtil.isSortByEnabledService(service)) {
            filterObject.setSortName(DBQueryUtil.getSortValue(service));
        }
        return filterObject;
    }

    /**
     * Returns an object representing the "all accounts/portals/workspaces" option in the filter
     *
     * @return ParentFilterObject All Parent object
     */
    public static ParentFilterObject getAllPortalParentObject(String service) {
        // Id 0 is the value the saved-search code writes as "0" and that isMultiPortalSearch tests
        // for. The object is also marked as default and owned by the current user.
        ParentFilterObject parentObject = new ParentFilterObject();
        parentObject.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
        parentObject.setId(0L);
        parentObject.setDefault(true);
        // Only the label depends on the service. Workdrive and any unlisted service get no name at
        // all.
        switch (service) {
            case "people":
                parentObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_people_all_departments));
                break;
            case "mails":
                parentObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_accounts));
                break;
            case "books":
            case "invoice":
                parentObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_all_orgs));
                break;
            case "connector":
                parentObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_connector_all_orgs));
                break;
            case "wiki":
                parentObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_wikis));
                break;
            case "campaigns":
                parentObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_campaigns_all_modules));
                break;
            case "support":
                parentObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_portals));
                break;
            case "connect":
                parentObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_networks));
                break;
            case "reports":
                parentObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_workspaces));
                break;
            case "crm":
                parentObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_crm_all_modules));
                break;
            // Website keeps a fixed internal name separate from its translated label, because
            // setFiltersUsingSavedSearch matches the exact string "all_applications".
            case "website":
                parentObject.setDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_website_all_apps));
                parentObject.setName("all_applications");
                break;
            case "workdrive":
                break;
        }
        return parentObject;
    }

    /**
     * Builds the id-0 "all" child under the given parent, with the given text as both name and
     * display name.
     */
    public static ChildFilterObject getAllPortalChildObject(String displayName, ParentFilterObject parent) {
        ChildFilterObject childFilterObject = new ChildFilterObject();
        childFilterObject.setParentFilterObject(parent);
        childFilterObject.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
        childFilterObject.setId(0L);
        childFilterObject.setNameAndDisplayName(displayName);
        return childFilterObject;
    }

    /**
     * Same id-0 "all" child, but with no parent set.
     */
    public static ChildFilterObject getAllPortalChildObject(String displayName) {
        ChildFilterObject childFilterObject = new ChildFilterObject();
        childFilterObject.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
        childFilterObject.setId(0L);
        childFilterObject.setNameAndDisplayName(displayName);
        return childFilterObject;
    }


    /**
     * Display names in list order, so index i of the result labels item i of the input, and a
     * position chosen in a list view maps back directly.
     */
    public static List<String> getNamesList(List<ParentFilterObject> objectList) {
        List<String> list = new ArrayList<>();
        for (ParentFilterObject obj : objectList) {
            list.add(obj.getDisplayName());
        }
        return list;
    }

    /**
     * Same as getNamesList for child objects. It needs a separate name because
     * List<ParentFilterObject> and List<ChildFilterObject> have the same erasure and cannot
     * overload.
     */
    public static List<String> getNamesList2(List<ChildFilterObject> objectList) {
        List<String> list = new ArrayList<>();
        for (ChildFilterObject obj : objectList) {
            list.add(obj.getDisplayName());
        }
        return list;
    }

    /**
     * Returns the first object flagged default, else the first object, else null for an empty
     * list. For example, flags [false, true, true] give index 1, and [false, false] give index 0.
     */
    public static ParentFilterObject getDefObject(List<ParentFilterObject> objectList) {
        ParentFilterObject filterObject = null;
        for (ParentFilterObject obj : objectList) {
            if (obj.getDefault()) {
                filterObject = obj;
                break;
            }
        }
        if (filterObject == null) {
            if (!objectList.isEmpty()) {
                filterObject = objectList.get(0);
            }
        }
        return filterObject;
    }

    /**
     * Index of the first object whose id equals id, or -1 when no object matches or the list is
     * null or empty. For example, ids [5, 7, 9] with id 7 give 1, and with id 8 give -1.
     */
    public static int getPosition(long id, List<ParentFilterObject> list) {
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            int pos = -1;
            for (int i = 0; i < size; i++) {
                ParentFilterObject object = list.get(i);
                if (object.getId() == id) {
                    pos = i;
                    break;
                }
            }
            return pos;
        } else {
            return -1;
        }
    }

    /**
     * For a service that supports several portals and has more than one stored locally, the filter
     * counts as default only while all portals (id 0) are selected. Otherwise a null service or
     * filter counts as default, and any other filter decides through its own isDefaultFilter.
     */
    public static boolean isDefaultFilter(String serviceName, AbstractFilter filter) {
        if (ZOSServiceUtil.isMultiPortalEnabledService(serviceName) && DBQueryUtil.hasMultiPortal(serviceName)) {
            return FilterUtil.isMultiPortalSearch(serviceName);
        } else if (serviceName == null || filter == null) {
            return true;
        } else
            return filter.isDefaultFilter();
    }

    /**
     * Applies a saved date entry. Preset keys get their from and to dates recomputed for today
     * through setFromToDate. "specific_date" and "custom_range" take the saved fromdate and todate
     * strings as they are. An entry without "value" leaves the filter unchanged.
     */
    private static AbstractFilter setDateFilter(AbstractFilter filterObject, JSONObject jsonObject) {
        if (jsonObject.has("value")) {
            filterObject.setDateFilter(jsonObject.optString("value"));
            if (checkDateIndex(filterObject.getDateFilter())) {
                setFromToDate(filterObject);
            } else {
                if (jsonObject.has("fromdate")) {
                    filterObject.setFromDate(jsonObject.optString("fromdate"));
                    filterObject.setToDate(jsonObject.optString("todate"));
                }
            }
        }

        return filterObject;
    }

    /**
     * True for preset date keys, whose range is derived from the current day. False for the two
     * keys that carry explicit dates.
     */
    private static boolean checkDateIndex(String dateFilter) {
        return (!dateFilter.equals("specific_date") && !dateFilter.equals("custom_range"));
    }

    /**
     * Reads the module's filter from the holder. Returns true only when it has a portal object
     * whose id is 0; no filter or no portal gives false.
     */
    private static boolean isMultiPortalSearch(String serviceName) {
        boolean flag = false;
        SearchFiltersHolder filtersHolder = SearchFiltersHolder.getInstance();
        AbstractFilter filterObject = filtersHolder.getFilter(serviceName);
        if (filterObject == null) {
            return false;
        }
        if (filtersHolder.getFilter(serviceName).getPortalObject() != null) {
            long portalId = filtersHolder.getFilter(serviceName).getPortalId();
            if (portalId == 0) {
                flag = true;
            }

        }
        return flag;

    }

    /**
     * Builds a date entry in the shape setDateFilter reads: type "date", the date key as value,
     * plus fromdate and todate. A JSONException is logged and the entry is returned without the
     * dates.
     */
    private static JSONObject getDateJSON(AbstractFilter filterObject) {
        JSONObject json;
        json = getSingleFilterJSON("date", filterObject.getDateFilter());
        try {
            json.put("fromdate", filterObject.getFromDate());
            json.put("todate", filterObject.getToDate());
        } catch (JSONException e) {
            ZOSLogger.e(LOG_TAG, "Error while creating date json object from filter object" + e);
        }

        return json;
    }

    /**
     * Builds one {"type", "value"} entry of the kind setFiltersUsingSavedSearch reads from the
     * "filters" array. A JSONException is logged and the entry may be incomplete.
     */
    private static JSONObject getSingleFilterJSON(String type, String value) {
        JSONObject singleJSON = new JSONObject();

        try {
            singleJSON.put("type", type);
            singleJSON.put("value", value);
        } catch (JSONException e) {
            ZOSLogger.e(LOG_TAG, "Error while creating json" + e);
        }

        return singleJSON;
    }

    /**
     * Boolean variant: value is written as a JSON boolean, the form getBoolean reads for the mail
     * flags.
     */
    private static JSONObject getSingleFilterJSON(String type, boolean value) {
        JSONObject singleJSON = new JSONObject();

        try {
            singleJSON.put("type", type);
            singleJSON.put("value", value);
        } catch (JSONException e) {
            ZOSLogger.e(LOG_TAG, "Error while creating json" + e);
        }

        return singleJSON;
    }

    /**
     * Long variant: value is written as a JSON number, which getLong reads back and getString
     * returns as its decimal text.
     */
    private static JSONObject getSingleFilterJSON(String type, long value) {
        JSONObject singleJSON = new JSONObject();

        try {
            singleJSON.put("type", type);
            singleJSON.put("value", value);
        } catch (JSONException e) {
            ZOSLogger.e(LOG_TAG, "Error while creating json" + e);
        }

        return singleJSON;
    }

    /**
     * Sets from and to dates for a preset key relative to today through DateUtils. For example,
     * "last_seven_days" gives from = getLastSeventhDay() and to = getToday(), while "alldays"
     * clears both dates. Any other key leaves the dates as they were.
     */
    private static void setFromToDate(AbstractFilter filterObject) {

        // A null or empty key returns early, because switching on a null String would throw.
        if (filterObject.getDateFilter() == null || filterObject.getDateFilter().isEmpty()) return;

        switch (filterObject.getDateFilter()) {
            case "alldays":
                filterObject.setFromDate(null);
                filterObject.setToDate(null);
                break;
            case "today":
                filterObject.setFromDate(DateUtils.getToday());
                filterObject.setToDate(DateUtils.getToday());
                break;
            case "yesterday":
                filterObject.setFromDate(DateUtils.getYesterday());
                filterObject.setToDate(DateUtils.getYesterday());
                break;
            case "this_month":
                filterObject.setFromDate(DateUtils.getThisMonthFromDate());
                filterObject.setToDate(DateUtils.getToday());
                break;
            case "last_seven_days":
                filterObject.setFromDate(DateUtils.getLastSeventhDay());
                filterObject.setToDate(DateUtils.getToday());
                break;
            case "this_year":
                filterObject.setFromDate(DateUtils.getThisYearFromDate());
                filterObject.setToDate(DateUtils.getToday());
                break;
        }
    }

    /**
     * Maps raw filter values to localised labels by joining a prefix with each trimmed value and
     * resolving the key through ZOSUtil.getStringUsingKey. For example, DATE_RANGE_OPTIONS with "
     * today " gives the key "searchsdk_filter_date_options_today". The output keeps input order
     * and size.
     */
    public static List<String> getDisplayTexts(List<String> filterValues, FilterStringKeyType key) {
        List<String> displayTextList = new ArrayList<>();
        String displayTextKey = null;
        switch (key) {
            case CHAT_MODULES:
                displayTextKey = "searchsdk_filter_cliq_module_";
                break;
            case CONNECT_SEARCH_IN:
                displayTextKey = "searchsdk_filter_connect_search_in_";
                break;
            case CREATOR_APPS:
                displayTextKey = "searchsdk_filter_creator_apps_";
                break;
            case DATE_RANGE_OPTIONS:
                displayTextKey = "searchsdk_filter_date_options_";
                break;
            case DOCS_FILE_TYPE:
                displayTextKey = "searchsdk_filter_docs_file_type_";
                break;
            case DOCS_OWNERSHIP_TYPE:
                displayTextKey = "searchsdk_filter_docs_ownership_";
                break;
            case REPORTS_VIEW_TYPE:
                displayTextKey = "searchsdk_filter_reports_file_type_";
                break;
            case WEBSITE_CATEGORY:
                displayTextKey = "searchsdk_filter_website_category_";
                break;
            case WORKDRIVE_TYPES:
                displayTextKey = "searchsdk_filter_workdrive_type_";
                break;
            case WORKDRIVE_DATES:
                displayTextKey = "searchsdk_filter_workdrive_date_";
                break;
        }

        // Trimming lets values with stray spaces still form the exact resource key.
        for (String filterValue : filterValues) {
            displayTextList.add(ZOSUtil.getStringUsingKey(displayTextKey + filterValue.trim()));
        }
        return displayTextList;
    }

    /**
     * Maps the fixed WorkDrive location ids "0" to "3" and "allfolders" to localised names. Any
     * other id, such as a team id, is used as its own name. The id is also kept as the text id.
     */
    public static ParentFilterObject getWorkDriveParentObject(String textID) {
        ParentFilterObject filterObject = new ParentFilterObject();
        filterObject.setTextID(textID);
        switch (textID) {
            case "0":
                filterObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_all_locations));
                break;
            case "1":
                filterObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_my_folders));
                break;
            case "2":
                filterObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_shared_with_me));
                break;
            case "3":
                filterObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_org_folders));
                break;
            case "allfolders":
                filterObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_all_folders));
                break;
            default:
                filterObject.setNameAndDisplayName(textID);
                break;
        }
        return filterObject;
    }

    /**
     * Child version of the mapping above. It has no case for "3", so "3" becomes its own name
     * here.
     */
    public static ChildFilterObject getWorkDriveChildObject(String textID) {
        ChildFilterObject filterObject = new ChildFilterObject();
        filterObject.setTextID(textID);
        switch (textID) {
            case "0":
                filterObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_all_locations));
                break;
            case "1":
                filterObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_my_folders));
                break;
            case "2":
                filterObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_shared_with_me));
                break;
            case "allfolders":
                filterObject.setNameAndDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_all_folders));
                break;
            default:
                filterObject.setNameAndDisplayName(textID);
                break;
        }
        return filterObject;
    }

    /**
     * Gives the localised label for the six books module names listed. Any other name is returned
     * unchanged, so callers can pass every module name through it.
     */
    public static String booksModuleDisplayName(String moduleName) {
        String displayName = moduleName;
        switch (moduleName) {
            case "contacts":
                displayName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_contacts);
                break;
            case "invoices":
                displayName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_invoices);
                break;
            case "creditnotes":
                displayName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_creditnotes);
                break;
            case "recurring_invoices":
                displayName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_recurring_invoices);
                break;
            case "customerpayments":
                displayName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_customerpayments);
                break;
            case "estimates":
                displayName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_estimates);
                break;
        }
        return displayName;
    }

}
