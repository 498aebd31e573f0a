/*
 * Turns a search response JSON object into ServiceResults, PortalResults, metadata objects and
 * typed result lists. The root object comes in through the constructor. getServiceResults and
 * getSSEServiceResults pick one service's subtree and split it into portals when the service name
 * is in their multi-portal set. For each portal they call getMetaDataForService and
 * getSearchResultsForService, which switch on the service name to a dedicated builder for the
 * meta_data object and a dedicated parser for the results array. Each result parser walks the
 * array in order, passing the element index as the result's position.
 * getMetaDataForService(String) and its no-argument helpers instead share state: that call stores
 * the service object and its meta_data in fields, and the helpers then read those fields, so they
 * only work after it.
 */
package com.zoho.search.android.client.search;

import com.zoho.search.android.client.model.search.metadata.BooksMetaData;
import com.zoho.search.android.client.model.search.metadata.CRMMetaData;
import com.zoho.search.android.client.model.search.metadata.CRMModuleMetaData;
import com.zoho.search.android.client.model.search.metadata.CRMSearchDisplayField;
import com.zoho.search.android.client.model.search.metadata.CampaignMetaData;
import com.zoho.search.android.client.model.search.metadata.CliqMetaData;
import com.zoho.search.android.client.model.search.metadata.ConnectMetaData;
import com.zoho.search.android.client.model.search.metadata.ConnectorMetaData;
import com.zoho.search.android.client.model.search.metadata.DeskMetaData;
import com.zoho.search.android.client.model.search.metadata.MailMetaData;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.metadata.ReportsMetaData;
import com.zoho.search.android.client.model.search.metadata.SpecificChatMetaData;
import com.zoho.search.android.client.model.search.metadata.WebsiteMetaData;
import com.zoho.search.android.client.model.search.metadata.WikiMetaData;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.BooksResult;
import com.zoho.search.android.client.model.search.results.CampaignsResult;
import com.zoho.search.android.client.model.search.results.CliqResult;
import com.zoho.search.android.client.model.search.results.ConnectResult;
import com.zoho.search.android.client.model.search.results.ConnectorResult;
import com.zoho.search.android.client.model.search.results.ContactsResult;
import com.zoho.search.android.client.model.search.results.CreatorResult;
import com.zoho.search.android.client.model.search.results.CrmResult;
import com.zoho.search.android.client.model.search.results.DocsResult;
import com.zoho.search.android.client.model.search.results.MailResult;
import com.zoho.search.android.client.model.search.results.PeopleResult;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.ReportsResult;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.SupportResult;
import com.zoho.search.android.client.model.search.results.WebsiteResult;
import com.zoho.search.android.client.model.search.results.WikisResult;
import com.zoho.search.android.client.model.search.results.WorkDriveResult;
import com.zoho.search.android.client.util.HTMLUtils;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;
import com.zoho.search.android.client.util.ZSClientUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResponseJSONParser {

    /**
     * The service object most recently selected by getServiceResults or
     * getMetaDataForService(String). getServiceMetaJSON and getServiceResultsJSONArray read it, so
     * what they return depends on which of those two ran last.
     */
    private JSONObject serviceJSON;
    /**
     * The meta_data object of serviceJSON, set only by getMetaDataForService(String). The
     * no-argument metadata helpers read it directly and assume it is non-null, which that method
     * checks before calling them.
     */
    private JSONObject serviceMetaJSON;
    /**
     * Root of the response. getServiceResults expects it keyed by service name;
     * getSSEServiceResults expects it to hold service_name and search_result.
     */
    private JSONObject responseJSON;

    /**
     * Tag passed to ZSClientLogger when a results entry cannot be read as a JSON array.
     */
    private static final String LOG_TAG = SearchResponseJSONParser.class.getName();

    /**
     * Only keeps the given object as the root; nothing is parsed yet, so a malformed response
     * surfaces as a JSONException from the first getter that reads the broken part.
     */
    SearchResponseJSONParser(JSONObject serviceJSONObject) {
        responseJSON = serviceJSONObject;
    }

    /**
     * Builds ServiceResults for one top-level key, or returns null when the key is absent or does
     * not hold an object, since optJSONObject gives null in both cases. Services in the first case
     * group carry a multiPortalResults object whose keys are portal IDs, and each portal becomes a
     * PortalResults stored under that ID. Every other service is treated as a single portal keyed
     * by its own name.
     */
    public ServiceResults getServiceResults(String serviceName) throws JSONException {
        ServiceResults serviceResults;
        // Also stores the selected service in the field, so later calls to getServiceMetaJSON or
        // getServiceResultsJSONArray see this service.
        serviceJSON = responseJSON.optJSONObject(serviceName);
        if (serviceJSON != null) {
            serviceResults = new ServiceResults(serviceName);
            // response_code is optional; without it the response code setter is not called and
            // ServiceResults keeps its own default.
            if (serviceJSON.has("response_code")) {
                serviceResults.setResponseCode(serviceJSON.getLong("response_code"));
            }
            PortalResults portalResults;
            switch (serviceName) {
                case "support":
                case "connector":
                case "campaigns":
                case "wiki":
                case "books":
                case "mails":
                case "connect":
                case "reports":
                case "invoice":
                    // If a multi-portal service lacks multiPortalResults, the returned
                    // ServiceResults has no portals at all; it does not fall back to the
                    // single-portal path.
                    if (serviceJSON.has("multiPortalResults")) {
                        JSONObject multiportalJSONObj = serviceJSON.getJSONObject("multiPortalResults");
                        List<String> portalKeys = JSONTransformer.getKeys(multiportalJSONObj);
                        for (String portalID : portalKeys) {                                                //multiple portals
                            JSONObject portalJSONObj = multiportalJSONObj.optJSONObject(portalID);          //one portal
                            portalResults = new PortalResults(portalID, serviceName);
                            if (portalJSONObj.has("response_code")) {
                                portalResults.setRespCode(portalJSONObj.getLong("response_code"));
                            }
                            // Metadata and results are read from the portal's own object, not from
                            // the service object, so meta_data and results must sit inside each
                            // portal entry.
                            portalResults.setMetaDataObject(getMetaDataForService(serviceName, portalJSONObj));      //setMetaData
                            List<AbstractSearchResult> searchResultList = getSearchResultsForService(serviceName, portalID, portalJSONObj); //setResultList
                            portalResults.setSearchResults(searchResultList);
                            // A portal is always stored, but its ID is recorded as containing
                            // results only when its list is non-null and non-empty. For example,
                            // portal A with two results and portal B with an empty array are both
                            // added, and only A is recorded.
                            if (searchResultList != null && !searchResultList.isEmpty()) {
                                serviceResults.addResultsContainedPortalID(portalID);
                            }
                            serviceResults.addPortalResults(portalID, portalResults);
                        }
                    }
                    break;
                default:
                    // Single-portal services use the service name as both portal ID and service
                    // name, and read meta_data and results straight from the service object.
                    portalResults = new PortalResults(serviceName, serviceName);
                    portalResults.setMetaDataObject(getMetaDataForService(serviceName, serviceJSON));  //setmetadata
                    List<AbstractSearchResult> searchResultList = getSearchResultsForService(serviceName, serviceName, serviceJSON);  //set searchresult list
                    portalResults.setSearchResults(searchResultList);
                    if (searchResultList != null && !searchResultList.isEmpty()) {
                        serviceResults.addResultsContainedPortalID(serviceName);
                    }
                    serviceResults.addPortalResults(serviceName, portalResults);
                    break;
            }
        } else {
            serviceResults = null;
        }
        return serviceResults;
    }

    /**
     * Parses a single-service response whose name comes from service_name and whose data comes
     * from search_result. Both keys are required, so a missing one throws JSONException. The
     * multi-portal set here is smaller than in getServiceResults: support, wiki, mails and
     * connect. Unlike getServiceResults, no response code is read and no portal IDs are recorded
     * as containing results.
     */
    public ServiceResults getSSEServiceResults() throws JSONException {
        ServiceResults serviceResults;
        String serviceName = responseJSON.getString("service_name");
        // Declares a local serviceJSON, so the field read by getServiceMetaJSON and
        // getServiceResultsJSONArray keeps its previous value.
        JSONObject serviceJSON = responseJSON.getJSONObject("search_result");
        if (serviceJSON != null) {
            serviceResults = new ServiceResults(serviceName);
            PortalResults portalResults;
            switch (serviceName) {
                case "support":
                case "wiki":
                case "mails":
                case "connect":
                    // Every key directly under search_result is taken as a portal ID, with no
                    // multiPortalResults wrapper. A key whose value is not an object still yields
                    // a PortalResults, with null metadata and null results, because both parsers
                    // accept a null object.
                    List<String> portalKeys = JSONTransformer.getKeys(serviceJSON);
                    for (String portal : portalKeys) {
                        JSONObject portalJsonObj = serviceJSON.optJSONObject(portal);
                        portalResults = new PortalResults(portal, serviceName);
                        portalResults.setMetaDataObject(getMetaDataForService(serviceName, portalJsonObj));
                        portalResults.setSearchResults(getSearchResultsForService(serviceName, portal, portalJsonObj));
                        serviceResults.addPortalResults(portal, portalResults);
                    }
                    break;
                default:
                    portalResults = new PortalResults(serviceName, serviceName);
                    portalResults.setMetaDataObject(getMetaDataForService(serviceName, serviceJSON));
                    portalResults.setSearchResults(getSearchResultsForService(serviceName, serviceName, serviceJSON));
                    serviceResults.addPortalResults(serviceName, portalResults);
                    break;
            }
        } else {
            serviceResults = null;
        }
        return serviceResults;
    }

    /**
     * Static builder used for whole services and for single portals alike. It reads the optional
     * meta_data object and dispatches on the service name to a static builder. It returns null
     * when the object is null, when meta_data is missing or is not an object, for people, creator,
     * documents and personalContacts, and for any name with no case, such as workdrive. books and
     * invoice share one builder, which records which of the two it was.
     */
    public static MetaDataObject getMetaDataForService(String serviceName, JSONObject serviceJSONObject) throws JSONException {
        JSONObject metaDataJSON = null;
        MetaDataObject metaDataObject = null;
        if (serviceJSONObject != null && serviceJSONObject.has("meta_data")) {
            metaDataJSON = serviceJSONObject.optJSONObject("meta_data");
        }
        if (metaDataJSON != null) {
            switch (serviceName) {
                case "people":
                case "creator":
                case "documents":
                case "personalContacts":
                    break;
                case "website":
                    metaDataObject = getWebsiteMetaData(metaDataJSON);
                    break;
                case "books":
                case "invoice":
                    metaDataObject = getBooksMetaData(serviceName, metaDataJSON);
                    break;
                case "connector":
                    metaDataObject = getConnectorMetaData(metaDataJSON);
                    break;
                case "campaigns":
                    metaDataObject = getCampaignMetaData(metaDataJSON);
                    break;
                case "crm":
                    metaDataObject = getCRMMetaData(metaDataJSON);
                    break;
                case "reports":
                    metaDataObject = getReportsMetaData(metaDataJSON);
                    break;
                case "cliq":
                    metaDataObject = getCliqMetaData(metaDataJSON);
                    break;
                case "support":
                    metaDataObject = getDeskMetaData(metaDataJSON);
                    break;
                case "connect":
                    metaDataObject = getConnectMetaData(metaDataJSON);
                    break;
                case "mails":
                    metaDataObject = getMailMetaData(metaDataJSON);
                    break;
                case "wiki":
                    metaDataObject = getWikiMetaData(metaDataJSON);
                    break;
            }
        }
        return metaDataObject;
    }

    /**
     * Derives a portal ID string from a service's meta_data. It first builds the metadata, then
     * reads the field that identifies the portal: the org ID for books, invoice and connector, the
     * module ID for campaigns, the account ID for connect and mails, the portal ID for support,
     * the workspace ID for reports and the wiki ID for wiki. It returns null for cliq, for
     * services without a case, and when no metadata could be built. Each cast relies on the
     * builder chosen in getMetaDataForService, so the two switches must change together.
     */
    public static String getPortalId(String serviceName, JSONObject jsonObject) throws JSONException {
        MetaDataObject metaDataObject = getMetaDataForService(serviceName, jsonObject);
        String portalId = null;
        if (metaDataObject != null) {
            switch (serviceName) {
                case "invoice":
                case "books":
                    // String.valueOf turns whatever type the getter returns into text; a books org
                    // ID of 7001 gives the portal ID "7001".
                    portalId = String.valueOf(((BooksMetaData) metaDataObject).getOrgID());
                    break;
                case "cliq":
                    break;
                case "connector":
                    portalId = String.valueOf(((ConnectorMetaData) metaDataObject).getOrgID());
                    break;
                case "campaigns":
                    portalId = String.valueOf(((CampaignMetaData) metaDataObject).getModuleID());
                    break;
                case "connect":
                    portalId = String.valueOf(((ConnectMetaData) metaDataObject).getAccountId());
                    break;
                case "mails":
                    portalId = ((MailMetaData) metaDataObject).getAccountID();
                    break;
                case "support":
                    portalId = String.valueOf(((DeskMetaData) metaDataObject).getPortalId());
                    break;
                case "reports":
                    portalId = String.valueOf(((ReportsMetaData) metaDataObject).getWorkspaceID());
                    break;
                case "wiki":
                    portalId = String.valueOf(((WikiMetaData) metaDataObject).getWikiId());
                    break;
            }
        }
        return portalId;
    }

    /**
     * Reads the results array and dispatches it to the parser for the service, passing portalId so
     * every result records its portal. It returns null when the object is null, when it has no
     * results key, or when the service name matches no case. Otherwise each parser returns a list,
     * possibly empty, in the array's order. A parser throws JSONException when a required per-item
     * key is missing, and this aborts the whole list.
     */
    public List<AbstractSearchResult> getSearchResultsForService(String serviceName, String portalId, JSONObject serviceJSONObject) throws JSONException {
        JSONArray resultJSONArray = null;
        List<AbstractSearchResult> resultsList = null;
        // The has check guards against a missing key only; a results value of the wrong type still
        // reaches getJSONArray, where it is logged instead of propagated, and null is returned.
        if (serviceJSONObject != null && serviceJSONObject.has("results")) {
            try {
                resultJSONArray = serviceJSONObject.getJSONArray("results");
            } catch (JSONException e) {
                ZSClientLogger.e(LOG_TAG, "Error while parsing search results" + e);
            }
        }
        if (resultJSONArray != null) {
            switch (serviceName) {
                case "support":
                    resultsList = getSupportResults(resultJSONArray, portalId);
                    break;
                case "website":
                    resultsList = getWebsiteResults(resultJSONArray, portalId);
                    break;
                case "personalContacts":
                    resultsList = getContactResults(resultJSONArray, portalId);
                    break;
                case "creator":
                    resultsList = getCreatorResults(resultJSONArray, portalId);
                    break;
                case "documents":
                    resultsList = getDocResults(resultJSONArray, portalId);
                    break;
                case "people":
                    resultsList = getPeopleResults(resultJSONArray, portalId);
                    break;
                case "reports":
                    resultsList = getReportsResults(resultJSONArray, portalId);
                    break;
                case "books":
                case "invoice":
                    resultsList = getBooksResults(serviceName, resultJSONArray, portalId);
                    break;
                case "cliq":
                    resultsList = getChatResults(resultJSONArray, portalId);
                    break;
                case "connector":
                    resultsList = getConnectorResults(resultJSONArray, portalId);
                    break;
                case "workdrive":
                    resultsList = getWorkDriveResults(resultJSONArray, portalId);
                    break;
                case "crm":
                    resultsList = getCRMResults(resultJSONArray, portalId);
                    break;
                case "campaigns":
                    resultsList = getCampaignResults(resultJSONArray, portalId);
                    break;
                case "connect":
                    resultsList = getConnectResults(resultJSONArray, portalId);
                    break;
                case "mails":
                    resultsList = getMailResults(resultJSONArray, portalId);
                    break;
                case "wiki":
                    resultsList = getWikiResults(resultJSONArray, portalId);
                    break;
            }
        }
        return resultsList;
    }

    /**
     * Instance variant keyed by service name. It looks the service up in the root, stores the
     * service and its meta_data in the serviceJSON and serviceMetaJSON fields, then builds
     * metadata for crm, connect, support, mails and wiki. The last four read serviceMetaJSON
     * through the no-argument helpers. Every other service, including website, books and reports,
     * returns null here. A missing service also returns null, and it leaves both fields set to
     * null.
     */
    public MetaDataObject getMetaDataForService(String serviceName) throws JSONException {
        JSONObject serviceJSONObject = getServiceResult(serviceName);
        serviceJSON = serviceJSONObject;
        // Must come after the assignment above, because getServiceMetaJSON reads the serviceJSON
        // field rather than its argument.
        serviceMetaJSON = getServiceMetaJSON(serviceName);
        MetaDataObject metaDataObject = null;
        if (serviceMetaJSON != null) {
            switch (serviceName) {
                case "people":
                case "documents":
                case "personalContacts":
                case "creator":
                    break;
                case "crm":
                    return getCRMMetaData(serviceMetaJSON);
                case "connect":
                    return getConnectMetaData();
                case "support":
                    return getDeskMetaData();
                case "mails":
                    return getMailMetaData();
                case "wiki":
                    return getWikiMetaData();
            }
        }
        return metaDataObject;
    }

    /**
     * Reads serviceMetaJSON, so it only gives meaningful values right after
     * getMetaDataForService(String) has set that field. Missing keys fall back to the opt
     * defaults, 0 for the count and the ID.
     */
    private WikiMetaData getWikiMetaData() {
        WikiMetaData wikiMetaData = new WikiMetaData();
        wikiMetaData.setNoOfResults(serviceMetaJSON.optInt("total_no_of_results"));
        wikiMetaData.setDisplayablePortalName(serviceMetaJSON.optString("wiki_name"));
        wikiMetaData.setWikiId(serviceMetaJSON.optLong("wiki_id"));
        return wikiMetaData;
    }

    /**
     * Same key mapping as the no-argument variant, but it reads an explicit meta object, so it
     * needs no earlier call to set any state.
     */
    private static WikiMetaData getWikiMetaData(JSONObject metaJSONObj) {
        WikiMetaData wikiMetaData = new WikiMetaData();
        wikiMetaData.setNoOfResults(metaJSONObj.optInt("total_no_of_results"));
        wikiMetaData.setDisplayablePortalName(metaJSONObj.optString("wiki_name"));
        wikiMetaData.setWikiId(metaJSONObj.optLong("wiki_id"));
        return wikiMetaData;
    }

    /**
     * Every field is optional. The rD, oD and pId keys feed the rendering domain, opening domain
     * and portal ID setters as strings.
     */
    private static WebsiteMetaData getWebsiteMetaData(JSONObject serviceJSONObj) {
        WebsiteMetaData websiteMetaData = new WebsiteMetaData();
        websiteMetaData.setNoOfResults(serviceJSONObj.optInt("total_no_of_results"));
        websiteMetaData.setRenderingDomain(serviceJSONObj.optString("rD"));
        websiteMetaData.setOpeningDomain(serviceJSONObj.optString("oD"));
        websiteMetaData.setPortalID(serviceJSONObj.optString("pId"));
        return websiteMetaData;
    }

    /**
     * mail_account is optional. When it is present, accountId, displayName and emailAddr are
     * required, and a missing one throws JSONException. Without mail_account the returned object
     * holds only default values.
     */
    private MailMetaData getMailMetaData() throws JSONException {
        MailMetaData mailMetaData = new MailMetaData();
        if (serviceMetaJSON.has("mail_account")) {
            JSONObject searchable = serviceMetaJSON.getJSONObject("mail_account");
            mailMetaData.setAccountID(searchable.getString("accountId"));
            mailMetaData.setDisplayablePortalName(searchable.getString("displayName"));
            mailMetaData.setEmail_address(searchable.getString("emailAddr"));
            mailMetaData.setDefault(searchable.optBoolean("isDefault"));
            mailMetaData.setAccount_type(searchable.optString("accountType"));
        }
        return mailMetaData;
    }

    /**
     * Unlike the instance variant, the displayable portal name comes from emailAddr rather than
     * displayName, so it repeats the email address. accountId and emailAddr are required once
     * mail_account exists.
     */
    private static MailMetaData getMailMetaData(JSONObject serviceJSONObj) throws JSONException {
        MailMetaData mailMetaData = new MailMetaData();
        if (serviceJSONObj.has("mail_account")) {
            JSONObject searchable = serviceJSONObj.getJSONObject("mail_account");
            mailMetaData.setAccountID(searchable.getString("accountId"));
            mailMetaData.setDisplayablePortalName(searchable.getString("emailAddr"));
            mailMetaData.setEmail_address(searchable.getString("emailAddr"));
            mailMetaData.setDefault(searchable.optBoolean("isDefault"));
            mailMetaData.setAccount_type(searchable.optString("accountType"));
        }
        return mailMetaData;
    }

    /**
     * Reads the account and network IDs as longs from serviceMetaJSON, so missing or non-numeric
     * values fall back to 0 through optLong. The network name becomes the displayable portal name.
     */
    private ConnectMetaData getConnectMetaData() {
        ConnectMetaData results = new ConnectMetaData();
        results.setNoOfResults(serviceMetaJSON.optInt("total_no_of_results"));
        results.setAccountId(serviceMetaJSON.optLong("account_id"));
        results.setNetworkId(serviceMetaJSON.optLong("network_id"));
        results.setDisplayablePortalName(serviceMetaJSON.optString("network_name"));
        return results;
    }

    /**
     * Desk metadata from serviceMetaJSON. The department and portal IDs are read as longs with a
     * fallback of 0, the names as strings, and the portal name doubles as the displayable portal
     * name.
     */
    private DeskMetaData getDeskMetaData() {
        DeskMetaData deskResults = new DeskMetaData();
        deskResults.setNoOfResults(serviceMetaJSON.optInt("total_no_of_results"));
        deskResults.setDeptId(serviceMetaJSON.optLong("department_id"));
        deskResults.setDeptName(serviceMetaJSON.optString("department_name"));
        deskResults.setPortalId(serviceMetaJSON.optLong("portal_id"));
        deskResults.setDisplayablePortalName(serviceMetaJSON.optString("portal_name"));
        return deskResults;
    }

    /**
     * Static variant that reads account_id and network_id as strings rather than longs, so a value
     * such as "123" is passed through as text. getPortalId later turns the account ID into the
     * connect portal ID.
     */
    private static ConnectMetaData getConnectMetaData(JSONObject searchableFields) {
        ConnectMetaData results = new ConnectMetaData();
        results.setNoOfResults(searchableFields.optInt("total_no_of_results"));
        results.setAccountId(searchableFields.optString("account_id"));
        results.setNetworkId(searchableFields.optString("network_id"));
        results.setDisplayablePortalName(searchableFields.optString("network_name"));
        return results;
    }

    /**
     * Static desk builder that reads the IDs as strings. Its portal ID is the value getPortalId
     * returns for support.
     */
    private static DeskMetaData getDeskMetaData(JSONObject searchableFields) {
        DeskMetaData deskResults = new DeskMetaData();
        deskResults.setNoOfResults(searchableFields.optInt("total_no_of_results"));
        deskResults.setDeptId(searchableFields.optString("department_id"));
        deskResults.setDeptName(searchableFields.optString("department_name"));
        deskResults.setPortalId(searchableFields.optString("portal_id"));
        deskResults.setDisplayablePortalName(searchableFields.optString("portal_name"));
        return deskResults;
    }

    /**
     * chidVsMeta is required, and getJSONObject throws when it is absent. Each entry whose value
     * is an object becomes a SpecificChatMetaData stored under its key, holding the owner,
     * participant count and title; entries with other value types are skipped.
     */
    private static CliqMetaData getCliqMetaData(JSONObject searchable) throws JSONException {
        CliqMetaData cliqMetaData = new CliqMetaData();
        cliqMetaData.setNoOfResults(searchable.optInt("total_no_of_results"));
        JSONObject chidmeta = searchable.getJSONObject("chidVsMeta");
        if (chidmeta != null) {
            Iterator chidkeys = chidmeta.keys();
            String chidkey;
            while (chidkeys.hasNext()) {
                chidkey = (String) chidkeys.next();
                // The instanceof test lets scalar entries mixed into chidVsMeta pass through
                // without making getJSONObject throw.
                if (chidmeta.get(chidkey) instanceof JSONObject) {
                    JSONObject chidobj = chidmeta.getJSONObject(chidkey);
                    SpecificChatMetaData chmetadata = new SpecificChatMetaData();
                    chmetadata.setOwnerId(chidobj.optLong("owner"));
                    chmetadata.setParticipantCount(chidobj.optInt("pcount"));
                    chmetadata.setTitle(chidobj.optString("title"));
                    cliqMetaData.addChatMetaData(chidkey, chmetadata);
                }
            }
        }
        return cliqMetaData;
    }

    private static ConnectorMetaData getConnectorMetaData(JSONObject serviceJSONObject) throws JSONException {
        // The result count goes to the constructor. account_id is stored as the org ID, which
        // getPortalId returns for connector.
        ConnectorMetaData results = new ConnectorMetaData(serviceJSONObject.optInt("total_no_of_results"));
        results.setOrgID(serviceJSONObject.optString("account_id"));
        return results;
    }

    private static CampaignMetaData getCampaignMetaData(JSONObject serviceJSONObject) throws JSONException {
        // module_id is stored as the module ID and serves as the campaigns portal ID in
        // getPortalId.
        CampaignMetaData results = new CampaignMetaData(serviceJSONObject.optInt("total_no_of_results"));
        results.setModuleID(serviceJSONObject.optString("module_id"));
        return results;
    }

    /**
     * modules_metadata is required. Each object-valued entry becomes a CRMModuleMetaData named by
     * its key. It gets mand_col, or an empty string when mand_col is missing, and one display
     * field per key of search_data_type_columns, typed by that key's string value with unknown as
     * the fallback. For example, a module ModA with a search_data_type_columns object of colX
     * mapped to text yields module ModA with one display field colX of type text.
     */
    private static CRMMetaData getCRMMetaData(JSONObject serviceJSONObj) throws JSONException {
        CRMMetaData crmMetaData = new CRMMetaData();
        crmMetaData.setNoOfResults(serviceJSONObj.optInt("total_no_of_results"));
        JSONObject modulemeta = serviceJSONObj.getJSONObject("modules_metadata");
        if (modulemeta != null) {
            Iterator modnameKey = modulemeta.keys();
            String modname;
            while (modnameKey.hasNext()) {
                modname = (String) modnameKey.next();
                if (modulemeta.get(modname) instanceof JSONObject) {
                    JSONObject modobj = modulemeta.getJSONObject(modname);
                    CRMModuleMetaData moduleMetaData = new CRMModuleMetaData(modname, modobj.optString("mand_col", ""));  //setManadatoryField
                    if (modobj.has("search_data_type_columns")) {
                        JSONObject displayfield = modobj.getJSONObject("search_data_type_columns");
                        Iterator colnameKey = displayfield.keys();
                        String colname;
                        while (colnameKey.hasNext()) {
                            colname = (String) colnameKey.next();
                            CRMSearchDisplayField crmSearchDisplayField = new CRMSearchDisplayField(colname);    //setSearchColumnname
                            crmSearchDisplayField.setDataType(displayfield.optString(colname, "unknown"));       //setSearchColumnType
                            moduleMetaData.addSearchDisplayColumn(crmSearchDisplayField);
                        }
                    }
                    crmMetaData.addCRMModuleMetaData(modname, moduleMetaData);
                }
            }
        }
        return crmMetaData;
    }

    private static ReportsMetaData getReportsMetaData(JSONObject serviceJSONObj) throws JSONException {
        ReportsMetaData reportsMetaData = new ReportsMetaData();
        reportsMetaData.setNoOfResults(serviceJSONObj.optInt("total_no_of_results"));
        // workspace_id is required and must be a numeric string. getString throws JSONException if
        // it is missing, and Long.parseLong throws NumberFormatException for text that is not a
        // number.
        reportsMetaData.setWorkspaceID(Long.parseLong(serviceJSONObj.getString("workspace_id")));
        reportsMetaData.setDisplayablePortalName(serviceJSONObj.optString("workspace_name"));
        return reportsMetaData;
    }

    /**
     * org_id is required; the other fields default through optInt and optString. The service name
     * passed in tells books metadata apart from invoice metadata.
     */
    private static BooksMetaData getBooksMetaData(String serviceName, JSONObject serviceJSONObj) throws JSONException {
        BooksMetaData booksMetaData = new BooksMetaData(serviceName);
        booksMetaData.setNoOfResults(serviceJSONObj.optInt("total_no_of_results"));
        booksMetaData.setOrgID(serviceJSONObj.getString("org_id"));
        booksMetaData.setDisplayablePortalName(serviceJSONObj.optString("org_name"));
        booksMetaData.setModule(serviceJSONObj.optString("module"));
        return booksMetaData;
    }

    /**
     * Builds one MailResult per array element, using message_id as the ID. message_id, account_id,
     * received_time, is_mail_unread and has_attachment are required. account_id and folder_id must
     * also be numeric strings, or Long.parseLong throws.
     */
    private List<AbstractSearchResult> getMailResults(JSONArray resultJSONArray, String portalID) throws JSONException {
        List<AbstractSearchResult> resultsList = new ArrayList();
        MailResult result;
        for (int i = 0; i < resultJSONArray.length(); i++) {
            JSONObject searchable = resultJSONArray.getJSONObject(i);
            result = new MailResult(portalID, i, searchable.getString("message_id"));
            result.setPortalID(portalID);
            String fromAddress = searchable.optString("from_address");
            if (fromAddress != null && !searchable.has("sender_name")) {
                result.setSenderName(fromAddress.split("@")[0]);
            } else {
                result.setSenderName(searchable.optString("sender_name"));
            }
            result.setFromAddress(fromAddress);
            result.setSenderZuid(searchable.optString("zuid"));
            result.setAccountID(Long.parseLong(searchable.getString("account_id")));
            // Subjects are HTML-unescaped; the summary, folder name and other text fields are
            // stored as received.
            result.setSubject(HTMLUtils.htmlUnescape(searchable.optString("subject")));
            result.setSummary(searchable.optString("mail_summary"));
            result.setFolderName(searchable.optString("folder_name"));
            result.setFolderId(Long.parseLong(searchable.optString("folder_id")));
            result.setReceivedTime(searchable.getLong("received_time"));
            result.setMailUnread(searchable.getBoolean("is_mail_unread"));
            result.setHasAttachment(searchable.getBoolean("has_attachment"));
            resultsList.add(result);
        }
        return resultsList;
    }

    /**
     * Connect results keyed by id. id, title and hasAttach are required, and streamModifiedTime
     * and zuid must be numeric strings for Long.parseLong.
     */
    private List<AbstractSearchResult> getConnectResults(JSONArray resultJSONArray, String portalID) throws JSONException {
        List<AbstractSearchResult> resultsList = new ArrayList();
        ConnectResult result;
        for (int i = 0; i < resultJSONArray.length(); i++) {
            JSONObject searchable = resultJSONArray.getJSONObject(i);
            result = new ConnectResult(portalID, i, searchable.getString("id"));
            result.setPortalID(portalID);
            // Unescapes HTML, then collapses every run of whitespace to one space, so a title with
            // a line break and several spaces between two words ends up with a single space
            // between them.
            result.setTitle(HTMLUtils.htmlUnescape(searchable.getString("title")).replaceAll("\\s+", " "));
            result.setAuthor(searchable.optString("author"));
            result.setTime(Long.parseLong(searchable.optString("streamModifiedTime")));
            result.setHasAttachment(searchable.getBoolean("hasAttach"));
            result.setUrl(searchable.optString("url"));
            result.setZuid(Long.parseLong(searchable.optString("zuid")));
            result.setpName(searchable.optString("pname"));  //set parent title
            String type = searchable.optString("type");
            // BLOG and FORUMS both map to the FORUMS post type. For any other type the setter is
            // not called, and the result keeps ConnectResult's own default.
            if (type.equals("BLOG") || type.equals("FORUMS")) {
                result.setPostType(ConnectResult.PostType.FORUMS);
            }
            resultsList.add(result);
        }
        return resultsList;
    }

    /**
     * Cliq results keyed by chid. ctype is required as an int, and time must be a numeric string.
     * The message text is HTML-unescaped, and channeltype falls back to 0 when absent.
     */
    public List<AbstractSearchResult> getChatResults(JSONArray resultJSONArray, String portalID) throws JSONException {
        List<AbstractSearchResult> resultsList = new ArrayList();
        CliqResult result;
        for (int i = 0; i < resultJSONArray.length(); i++) {
            JSONObject chatObj = resultJSONArray.getJSONObject(i);
            result = new CliqResult(portalID, i, chatObj.getString("chid"));
            result.setPortalID(portalID);
            result.setMessage(HTMLUtils.htmlUnescape(chatObj.optString("message")));
            result.setChatType(chatObj.getInt("ctype"));
            result.setMsgTime(Long.parseLong(chatObj.optString("time")));
            result.setSenderName(chatObj.optString("sender_name"));
            result.setfName(chatObj.optString("fname"));
            result.setfComment(chatObj.optString("fcomment"));
            result.setChannelType(chatObj.optInt("channeltype"));
            resultsList.add(result);
        }
        return resultsList;
    }

    /**
     * Document results keyed by document_id, the only required key; every other field is an
     * optional string.
     */
    public List<AbstractSearchResult> getDocResults(JSONArray searchables, String portalID) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList();
        for (int i = 0; i < searchables.length(); i++) {
            JSONObject searchable = searchables.getJSONObject(i);
            DocsResult result = new DocsResult(portalID, i, searchable.getString("document_id"));
            result.setPortalID(portalID);
            result.setDocName(searchable.optString("document_name"));
            result.setAuthor(searchable.optString("author"));
            result.setDoc_type(searchable.optString("document_type"));
            result.setService(searchable.optString("service"));
            result.setLast_modified_time(searchable.optString("last_modified_time"));
            // The icon type uses file_extension when that key exists and otherwise the service
            // name. The file extension itself is only set when the key exists.
            if (searchable.has("file_extension")) {
                result.setIcon_type(searchable.optString("file_extension"));
                result.setFile_extn(searchable.optString("file_extension"));
            } else {
                result.setIcon_type(searchable.optString("service"));
            }
            results.add(result);
        }
        return results;
    }

    /**
     * Wiki results keyed by wiki_id, with the page title HTML-unescaped. The other fields are
     * optional, and author_zuid falls back to 0.
     */
    public List<AbstractSearchResult> getWikiResults(JSONArray resultJSONArray, String portalID) throws JSONException {
        List<AbstractSearchResult> resultsList = new ArrayList();
        WikisResult result;
        for (int i = 0; i < resultJSONArray.length(); i++) {
            JSONObject searchable = resultJSONArray.getJSONObject(i);
            result = new WikisResult(portalID, i, searchable.getString("wiki_id"));
            result.setPortalID(portalID);
            result.setAuthor(searchable.optString("author_name"));
            result.setPage(HTMLUtils.htmlUnescape(searchable.optString("page")));
            result.setTime(searchable.optString("last_modified_time"));
            result.setWiki_category_id(searchable.optString("wiki_category_id"));
            result.setPage_id(searchable.optString("page_id"));
            result.setType(searchable.optString("type"));
            result.setAuthorZUID(searchable.optLong("author_zuid"));
            result.setAuthorDisplayName(searchable.optString("author_display_name"));
            result.setLastModifierDisplayName(searchable.optString("lm_author_display_name"));
            resultsList.add(result);
        }
        return resultsList;
    }

    /**
     * CRM results keep only id and mod as typed fields. Every other key on the item is copied by
     * name into the extra fields, each value read with getString, so columns are not fixed by this
     * parser.
     */
    private List<AbstractSearchResult> getCRMResults(JSONArray resultJSONArray, String portalID) throws JSONException {
        List<AbstractSearchResult> resultsList = new ArrayList();
        CrmResult result;
        for (int i = 0; i < resultJSONArray.length(); i++) {
            JSONObject searchable = resultJSONArray.getJSONObject(i);
            result = new CrmResult(portalID, i, searchable.getString("id"));
            result.setPortalID(portalID);
            result.setModuleName(searchable.optString("mod"));
            Iterator extraFieldKeys = searchable.keys();
            String fieldName;
            while (extraFieldKeys.hasNext()) {
                fieldName = (String) extraFieldKeys.next();
                if (fieldName.equals("id") || fieldName.equals("mod")) {
                    //not required since done already
                } else {
                    result.addExtraFields(fieldName, searchable.getString(fieldName));
                }
            }
            resultsList.add(result);
        }
        return resultsList;
    }

    /**
     * Website results have no ID key: the constructor takes only the portal and the index, and
     * every field is optional.
     */
    private List<AbstractSearchResult> getWebsiteResults(JSONArray searchables, String portalID) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList();
        for (int i = 0; i < searchables.length(); i++) {
            JSONObject searchable = searchables.getJSONObject(i);
            WebsiteResult result = new WebsiteResult(portalID, i);
            result.setPortalID(portalID);
            result.setPath(searchable.optString("path"));
            result.setResultServiceName(searchable.optString("service_name"));
            result.setSummary(searchable.optString("sm"));
            result.setTitle(searchable.optString("title"));
            result.setArticleId(searchable.optString("article_id"));
            result.setVideoURL(searchable.optString("vURL"));
            results.add(result);
        }
        return results;
    }

    /**
     * Creator results keyed by aId, the only required key. cg is read as an int, and time and zuid
     * as longs, each defaulting to 0.
     */
    private List<AbstractSearchResult> getCreatorResults(JSONArray searchables, String portalID) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList();
        for (int i = 0; i < searchables.length(); i++) {
            JSONObject searchable = searchables.getJSONObject(i);
            CreatorResult result = new CreatorResult(portalID, i, searchable.getString("aId"));
            result.setPortalID(portalID);
            result.setAppName(searchable.optString("aN"));
            result.setCategory(searchable.optInt("cg"));
            result.setLinkName(searchable.optString("lN"));
            result.setOwnerName(searchable.optString("auth"));
            result.setScopeName(searchable.optString("sN"));
            result.setTime(searchable.optLong("time"));
            result.setZuid(searchable.optLong("zuid"));
            results.add(result);
        }
        return results;
    }

    /**
     * Reports results keyed by vId, the only required key.
     */
    private List<AbstractSearchResult> getReportsResults(JSONArray resultJSONArray, String portalID) throws JSONException {
        List<AbstractSearchResult> resultsList = new ArrayList();
        ReportsResult result;
        for (int i = 0; i < resultJSONArray.length(); i++) {
            JSONObject searchable = resultJSONArray.getJSONObject(i);
            result = new ReportsResult(portalID, i, searchable.getString("vId"));
            result.setPortalID(portalID);
            result.setViewName(searchable.optString("vN"));
            // Without ty the view type is UNKNOWN. With ty, getReportsViewType maps the name, and
            // it also gives UNKNOWN for names it does not list.
            if (searchable.has("ty")) {
                result.setViewType(getReportsViewType(searchable.optString("ty")));
            } else {
                result.setViewType(ReportsResult.ReportsViewType.UNKNOWN);
            }
            // mT must be a numeric string and becomes the modified time. If only mDT is present,
            // the time is set to -1. With neither key, the setter is not called at all.
            if (searchable.has("mT")) {
                result.setLastModifiedTime(Long.parseLong(searchable.optString("mT")));
            } else if (searchable.has("mDT")) {
                result.setLastModifiedTime(-1);
            }
            // The modifier name and email default to empty strings, and the modifier ZUID defaults
            // to -1, when absent.
            result.setModifierName(searchable.optString("auth", ""));
            result.setModifierEmail(searchable.optString("mBy", ""));
            result.setModifierZUID(searchable.optLong("mZUID", -1));
            resultsList.add(result);
        }
        return resultsList;
    }

    /**
     * Books and invoice share this parser, and the service name goes into each BooksResult
     * alongside the portal. Only id is required; every other field is an optional string.
     */
    private List<AbstractSearchResult> getBooksResults(String serviceName, JSONArray resultJSONArray, String portalID) throws JSONException {
        List<AbstractSearchResult> resultsList = new ArrayList();
        BooksResult result;
        for (int i = 0; i < resultJSONArray.length(); i++) {
            JSONObject searchable = resultJSONArray.getJSONObject(i);
            result = new BooksResult(serviceName, portalID, i, searchable.getString("id"));
            result.setPortalID(portalID);
            result.setModule(searchable.optString("modules"));
            result.setName(searchable.optString("name"));
            result.setAmount(searchable.optString("amt"));
            result.setDate(searchable.optString("date"));
            result.setEmail(searchable.optString("email"));
            result.setMobile(searchable.optString("mobile"));
            result.setPhone(searchable.optString("phone"));
            result.setRefName(searchable.optString("refname"));
            result.setRefNum(searchable.optString("ref_no"));
            result.setStatus(searchable.optString("status"));
            resultsList.add(result);
        }
        return resultsList;
    }

    /**
     * WorkDrive results keyed by documentId. folderId is stored as the library ID, and isFolder
     * defaults to false.
     */
    private List<AbstractSearchResult> getWorkDriveResults(JSONArray resultJSONArray, String portalID) throws JSONException {
        List<AbstractSearchResult> resultsList = new ArrayList();
        WorkDriveResult result;
        for (int i = 0; i < resultJSONArray.length(); i++) {
            JSONObject searchable = resultJSONArray.getJSONObject(i);
            result = new WorkDriveResult(portalID, i, searchable.getString("documentId"));
            result.setPortalID(portalID);
            result.setName(searchable.optString("documentName"));
            result.setTime(searchable.optString("time"));
            result.setAuthor(searchable.optString("author"));
            result.setType(searchable.optString("type"));
            result.setIconType(searchable.optString("icon"));
            result.setDownloadURL(searchable.optString("downloadURL"));
            result.setLibraryID(searchable.optString("folderId"));
            result.setFolder(searchable.optBoolean("isFolder"));
            result.setCreatorZUID(searchable.optString("zuid"));
            result.setTeamID(searchable.optString("teamId"));
            resultsList.add(result);
        }
        return resultsList;
    }

    /**
     * Each item's kind is chosen by which key it has, checked in the order campaign_key,
     * contacts_id, listkey. The matching key's value becomes the result ID and decides which group
     * of fields is copied. An item with both campaign_key and listkey is therefore treated as a
     * campaign.
     */
    private List<AbstractSearchResult> getCampaignResults(JSONArray resultJSONArray, String portalID) throws JSONException {
        List<AbstractSearchResult> resultsList = new ArrayList();
        for (int i = 0; i < resultJSONArray.length(); i++) {
            JSONObject searchable = resultJSONArray.getJSONObject(i);
            CampaignsResult result = null;
            String moduleType = "";
            if (searchable.has("campaign_key")) {
                moduleType = searchable.getString("campaign_key");
                result = new CampaignsResult(portalID, i, moduleType);
                result.setPortalID(portalID);
                result.setMailTitle(searchable.optString("email_name"));
                result.setStatus(searchable.optString("campaign_status"));
                result.setTime(searchable.optString("campaign_created_time"));
                result.setCampaignPreview(searchable.optString("campaign_preview"));
                result.setCampaignType(searchable.optString("campaigntype"));
            } else if (searchable.has("contacts_id")) {
                moduleType = searchable.getString("contacts_id");
                result = new CampaignsResult(portalID, i, moduleType);
                result.setPortalID(portalID);
                result.setEmail(searchable.optString("contact_email"));
                result.setFirstName(searchable.optString("firstname"));
                result.setLastName(searchable.optString("lastname"));
                result.setPhone(searchable.optString("phone"));
            } else if (searchable.has("listkey")) {
                moduleType = searchable.getString("listkey");
                result = new CampaignsResult(portalID, i, moduleType);
                result.setPortalID(portalID);
                result.setListOwner(searchable.optString("owner"));
                result.setListName(searchable.optString("listname"));
                result.setCreatedTime(searchable.optString("created_time"));
            }
            resultsList.add(result);
        }
        return resultsList;
    }

    /**
     * Connector results keyed by object_id. zs_preview_type is required as an int and decides
     * which extra group is filled: 5 fills the contact fields, 2 the wiki fields plus the wiki
     * flag, 8 the department fields, and any other value fills none. The URL, description, title
     * and doc ID are set for every preview type.
     */
    private List<AbstractSearchResult> getConnectorResults(JSONArray resultJSONArray, String portalID) throws JSONException {
        List<AbstractSearchResult> resultsList = new ArrayList();
        ConnectorResult result;
        for (int i = 0; i < resultJSONArray.length(); i++) {
            JSONObject searchable = resultJSONArray.getJSONObject(i);
            result = new ConnectorResult(portalID, i, searchable.getString("object_id"));
            result.setPortalID(portalID);
            result.setConnectorName(searchable.optString("display_name"));
            result.setConnectorId(searchable.optString("connector_id"));
            int previewType = searchable.getInt("zs_preview_type");
            result.setPreviewType(previewType);
            if (previewType == 5) {
                // contact preview
                result.setContactName(searchable.optString("contact_name"));
                result.setContactDepartment(searchable.optString("department"));
                result.setContactEmailID(searchable.optString("email"));
                result.setDescription(searchable.optString("description"));
                result.setContactExtension(searchable.optString("contact_extension"));
                result.setContactPhoneNumber(searchable.optString("contact_number"));
                result.setContactTelephoneNum(searchable.optString("telephone_no"));
                result.setContactLocation(searchable.optString("location"));
            } else if (previewType == 2) {
                // wiki preview
                result.setWiki(true);
                result.setWikiId(searchable.optString("wikiid"));
                result.setWikiName(searchable.optString("wikiname"));
                result.setWikiCatId(searchable.optString("wikicatid"));
            } else if (previewType == 8) {
                // department preview
                result.setDeptName(searchable.optString("department"));
                result.setDeptCliqChannelURL(searchable.optString("cliqchannel"));
                result.setDeptMailID(searchable.optString("deptmailalias"));
                result.setDeptSupportMail(searchable.optString("supportmailalias"));
                result.setDeptSupportExtn(searchable.optString("supportextn"));
            }
            result.setUrl(searchable.optString("url"));
            result.setDescription(searchable.optString("description"));
            // summary is optional. When present it is HTML-unescaped and its whitespace runs are
            // collapsed to single spaces; otherwise the summary setter is skipped.
            if (searchable.has("summary")) {
                result.setSummary(HTMLUtils.htmlUnescape(searchable.getString("summary")).replaceAll("\\s+", " "));
            }
            result.setTitle(searchable.optString("title"));
            result.setDocId(searchable.optString("docid"));
            resultsList.add(result);
        }
        return resultsList;
    }

    /**
     * Maps the view type name to a ReportsViewType by exact, case-sensitive match. Pivot gives
     * PIVOTVIEW, while pivot or any name not listed stays UNKNOWN.
     */
    private ReportsResult.ReportsViewType getReportsViewType(String modType) {
        ReportsResult.ReportsViewType viewType = ReportsResult.ReportsViewType.UNKNOWN;
        switch (modType) {
            case "AnalysisView":
                viewType = ReportsResult.ReportsViewType.CHARTVIEW;
                break;
            case "Report":
                viewType = ReportsResult.ReportsViewType.TABULARREPORT;
                break;
            case "QueryTable":
                viewType = ReportsResult.ReportsViewType.QUERYTABLE;
                break;
            case "SummaryView":
                viewType = ReportsResult.ReportsViewType.SUMMARYVIEW;
                break;
            case "Pivot":
                viewType = ReportsResult.ReportsViewType.PIVOTVIEW;
                break;
            case "Table":
                viewType = ReportsResult.ReportsViewType.TABLE;
                break;
            case "Dashboard":
                viewType = ReportsResult.ReportsViewType.DASHBOARD;
                break;
        }
        return viewType;
    }

    /**
     * People results take zuid as the ID through optString, so unlike most parsers here a missing
     * ID key does not throw. zuid is also stored separately, and id goes to the primary key field.
     */
    public List<AbstractSearchResult> getPeopleResults(JSONArray searchables, String portalID) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList();
        for (int i = 0; i < searchables.length(); i++) {
            JSONObject searchable = searchables.getJSONObject(i);
            PeopleResult result = new PeopleResult(portalID, i, searchable.optString("zuid"));
            result.setPortalID(portalID);
            result.setName(searchable.optString("empFname"));
            result.setLname(searchable.optString("empLname"));
            result.setEmail(searchable.optString("mailid"));
            result.setExtn(searchable.optString("extn"));
            result.setPhoto(searchable.optString("photo"));
            result.setZuid(searchable.optString("zuid"));
            result.setEmpID(searchable.optString("empid"));
            result.setDeptNme(searchable.optString("deptname"));
            result.setDesignation(searchable.optString("desgname"));
            result.setLocation(searchable.optString("location"));
            result.setMobile(searchable.optString("mobile"));
            result.setGender(searchable.optString("gender"));
            result.setSameOrg(searchable.optBoolean("issameorg"));
            result.setReportingFirstName(searchable.optString("reportFname"));
            result.setReportingLastName(searchable.optString("reportLname"));
            result.setDepartmentEmail(searchable.optString("deptmail"));
            result.setPkId(searchable.optString("id"));
            results.add(result);
        }
        return results;
    }

    /**
     * Personal contact results keyed by contact_id, with account_id stored as the contact's ZUID.
     */
    public List<AbstractSearchResult> getContactResults(JSONArray searchables, String portalID) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList();
        for (int i = 0; i < searchables.length(); i++) {
            JSONObject searchable = searchables.getJSONObject(i);
            ContactsResult result = new ContactsResult(portalID, i, searchable.getString("contact_id"));
            result.setPortalID(portalID);
            result.setFullname(searchable.optString("full_name"));
            result.setZuid(searchable.optString("account_id"));
            result.setEmail(searchable.optString("email_address"));
            result.setPhoto(searchable.optString("photo"));
            result.setMobile(searchable.optString("mobile_number"));
            results.add(result);
        }
        return results;
    }

    /**
     * Desk results. entity_id is read as a long and turned into the string ID. module_id must be a
     * numeric string, and it picks the field layout. ZSOID must also parse as a long, or
     * Long.parseLong throws NumberFormatException, which is not a JSONException and is not caught
     * here.
     */
    public List<AbstractSearchResult> getSupportResults(JSONArray searchables, String portalID) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList();
        for (int i = 0; i < searchables.length(); i++) {
            JSONObject searchable = searchables.getJSONObject(i);
            SupportResult result = new SupportResult(portalID, i, "" + searchable.getLong("entity_id"));
            result.setPortalID(portalID);
            int module_id = Integer.parseInt(searchable.getString("module_id"));
            result.setModule_id("" + module_id);
            result.setModified_time(searchable.optString("CREATEDTIME"));
            result.setOrgID(Long.parseLong(searchable.optString("ZSOID")));

            // Module 1 fills ticket fields, 2 solution fields and 3 contact fields, and 4 builds a
            // fresh result for accounts. Any other module ID keeps only the common fields set
            // above.
            switch (module_id) {
                case 4:
                    // accounts
                    String title = searchable.optString("ACCOUNTNAME");
                    String phone = searchable.optString("PHONE");
                    String email = searchable.optString("EMAIL");
                    String mobile = searchable.optString("MOBILE");
                    String modTime = searchable.optString("CREATEDTIME");
                    // The account result is a new SupportResult with a null ID, replaced by what
                    // addContacts returns. The portal, module, time and org ID set before the
                    // switch stay on the discarded object; the list gets only what addContacts
                    // puts on its return value.
                    result = new SupportResult(portalID, i, null);
                    result = result.addContacts("" + module_id, title, phone, mobile, email, "Account", modTime, i);
                    break;
                case 1:
                    // tickets
                    result.setModule_name("Ticket");
                    result.setTitle(searchable.optString("CASESUBJECT"));
                    result.setSubtitle1(searchable.optString("CONTACTNAME"));
                    result.setSubtitle2(searchable.optString("STATUS"));
                    // DEP_ID is one string that ZSClientUtil.getLongList turns into the department
                    // ID list.
                    result.setDepartmentIDList(ZSClientUtil.getLongList(searchable.optString("DEP_ID")));
                    result.setMode(searchable.optString("MODE"));
                    result.setEmail(searchable.optString("EMAIL"));
                    break;
                case 2:
                    // solutions
                    result.setModule_name("Solution");
                    result.setTitle(searchable.optString("SOLUTIONTITLE"));
                    result.setSubtitle1(searchable.optString("TOPIC_NAME"));
                    result.setSubtitle2(searchable.optString("STATUS"));
                    result.setDepartmentIDList(ZSClientUtil.getLongList(searchable.optString("DEP_ID")));
                    break;
                case 3:
                    // contacts
                    result.setModule_name("Contact");
                    result.setTitle(searchable.optString("CONTACTNAME"));
                    result.setPhone(searchable.optString("PHONE"));
                    result.setEmail(searchable.optString("EMAIL"));
                    result.setSubtitle1(searchable.optString("EMAIL"));
                    result.setMobile(searchable.optString("MOBILE"));
                    result.setModified_time(searchable.optString("CREATEDTIME"));
                    break;
            }
            results.add(result);
        }
        return results;
    }

    /**
     * Returns the root's object for serviceName, or null when the key is absent. A key that holds
     * a non-object makes getJSONObject throw.
     */
    private JSONObject getServiceResult(String serviceName) throws JSONException {
        return responseJSON.has(serviceName) ? responseJSON.getJSONObject(serviceName) : null;
    }

    /**
     * Reads meta_data from the serviceJSON field, not from serviceName, so it reflects whichever
     * service was last stored there.
     */
    private JSONObject getServiceMetaJSON(String serviceName) throws JSONException {
        JSONObject serviceMetaObj = null;
        if (serviceJSON != null && serviceJSON.has("meta_data")) {
            serviceMetaObj = serviceJSON.getJSONObject("meta_data");
        }
        return serviceMetaObj;
    }

    /**
     * Field-based version of the array lookup in getSearchResultsForService. It returns
     * serviceJSON's results array, returns null when the field or the key is missing, and logs and
     * returns null when the value is not an array.
     */
    private JSONArray getServiceResultsJSONArray(String serviceName) {
        JSONArray resultsArray = null;
        if (serviceJSON != null && serviceJSON.has("results")) {
            try {
                resultsArray = serviceJSON.getJSONArray("results");
            } catch (JSONException e) {
                ZSClientLogger.e(LOG_TAG, "Error while parsing search results" + e);
            }
        }
        return resultsArray;
    }

    /**
     * True when the root has the service key. Throws JSONException if that key holds something
     * other than an object, because getServiceResult uses getJSONObject.
     */
    public boolean hasServiceResult(String serviceName) throws JSONException {
        return getServiceResult(serviceName) != null;
    }
}
