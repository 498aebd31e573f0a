package com.zoho.search.android.client.widgetdata;

import com.zoho.search.android.client.model.widgetdata.PortalInfo;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.model.widgetdata.books.BookOrganisation;
import com.zoho.search.android.client.model.widgetdata.books.BooksModule;
import com.zoho.search.android.client.model.widgetdata.books.BooksWidgetData;
import com.zoho.search.android.client.model.widgetdata.campaigns.CampaignModule;
import com.zoho.search.android.client.model.widgetdata.campaigns.CampaignWidgetData;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectNetwork;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectWidgetData;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorModule;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorOrganisation;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorWidgetData;
import com.zoho.search.android.client.model.widgetdata.crm.CRMModule;
import com.zoho.search.android.client.model.widgetdata.crm.CRMWidgetData;
import com.zoho.search.android.client.model.widgetdata.desk.DeskDepartment;
import com.zoho.search.android.client.model.widgetdata.desk.DeskModule;
import com.zoho.search.android.client.model.widgetdata.desk.DeskPortal;
import com.zoho.search.android.client.model.widgetdata.desk.DeskWidgetData;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageService;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageWidgetData;
import com.zoho.search.android.client.model.widgetdata.mail.MailAccount;
import com.zoho.search.android.client.model.widgetdata.mail.MailFolder;
import com.zoho.search.android.client.model.widgetdata.mail.MailTag;
import com.zoho.search.android.client.model.widgetdata.mail.MailWidgetData;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWidgetData;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWorkspace;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiPortal;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiWidgetData;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveFolder;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveTeam;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveWidgetData;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * This class is used to parse the response JSONObject for the widget data
 * request.It performs various operations and returns Objects of various model
 * classes to represent the response in usable format
 * </p>
 *
 */
class WidgetDataJSONParser {

    private static final String LOG_TAG = WidgetDataJSONParser.class.getName();

    private JSONArray servicesArrayArray;

    private JSONObject servicesInfoJSON;

    private JSONObject responseJSON;

    private JSONArray disabledServicesArray;

    private JSONArray widgetServicesArray;

    private JSONArray enabledServicesArray;

    private JSONArray allServicesArray;


    /**
     * The constructor which sets the basic responseJSON and other objects
     *
     * @param responseJSON response JSONObject for the widget data request
     * @throws JSONException when the response doesn't has the keys required to
     *                       parse
     */
    public WidgetDataJSONParser(JSONObject responseJSON) throws JSONException {
        this.responseJSON = responseJSON;
        // Stays null when "servicesinfo" is absent. Every widget getter checks this and returns
        // null in that case.
        servicesInfoJSON = responseJSON.optJSONObject("servicesinfo");
    }

    /**
     * Returns an List of the services Array list.The returned List contains the
     * names of the services for which the data should be shown in the widget
     *
     * @return an List contains the names of the services for which the data
     * should be shown in the widget, null if no services found
     * @throws JSONException if the JSONArray doesn't contains required key
     */
    public List<String> getServiceList() throws JSONException {
        List<String> servicesList = null;
        // Returns null, not an empty list, when the key is absent. Elements are read as strings.
        if(responseJSON.has("servicesArrayList")){
            servicesList = new ArrayList<>();
            JSONArray jsonArray = responseJSON.getJSONArray("servicesArrayList");
            for (int i = 0; i < jsonArray.length(); i++) {
                servicesList.add(jsonArray.getString(i));
            }
        }
        return servicesList;
    }

    public List<String> getAllServiceList() throws JSONException {
        List<String> servicesList = null;
        // Returns null when "allserviceslist" is absent. Elements are read as strings.
        if(responseJSON.has("allserviceslist")){
            servicesList = new ArrayList<>();
            JSONArray jsonArray = responseJSON.getJSONArray("allserviceslist");
            for (int i = 0; i < jsonArray.length(); i++) {
                servicesList.add(jsonArray.getString(i));
            }
        }
        return servicesList;
    }

    public List<String> getEnabledServiceList() throws JSONException {
        List<String> enabledServicesList = null;
        // Returns null when "enabledserviceslist" is absent. Elements are read as strings.
        if(responseJSON.has("enabledserviceslist")){

            enabledServicesList = new ArrayList<>();
            JSONArray jsonArray = responseJSON.getJSONArray("enabledserviceslist");
            for (int i = 0; i < jsonArray.length(); i++) {
                enabledServicesList.add(jsonArray.getString(i));
            }
        }

        return enabledServicesList;
    }

    /**
     * Returns a Map of the services info.The returned Map contains the
     * names of the services as the key and the {@link ServiceInfo} of each
     * service as the value
     *
     * @return a Map containing the name of the service as the key and its
     * {@link ServiceInfo} as the value, null if no services info found
     */
    public Map<String, ServiceInfo> getServiceInfoMap() {
        Map<String, ServiceInfo> serviceInfoMap =null;
        // Returns null when "servicesinfo" is absent. Each map key is the service name as it
        // appears in the response.
        if(responseJSON.has("servicesinfo")){
            serviceInfoMap = new HashMap<>();
            try {
                // One malformed service entry stops the loop. Services read before it stay in the
                // map and the rest are left out, because the exception is swallowed here.
                Iterator<String> keys = servicesInfoJSON.keys();
                while (keys.hasNext()){
                    String serviceName = keys.next();
                    serviceInfoMap.put(serviceName,getServiceInfo(serviceName,servicesInfoJSON.getJSONObject(serviceName)));
                }
            } catch (JSONException e) {
                //NO IMP
            }
        }
        return serviceInfoMap;
    }

    /**
     * Builds a ServiceInfo from one service entry of "servicesinfo". "all" lists every portal id,
     * "s" is the sort value, "e" is the enabled flag, "aD" maps portal id to portal details and
     * "eO" lists the enabled portal ids. Each key is optional and is read only when present.
     */
    private ServiceInfo getServiceInfo(String service_name, JSONObject jsonObject) {
        ServiceInfo serviceInfo = new ServiceInfo(service_name);
        try {
            if(jsonObject.has("all")){
                JSONArray allPortalsArray = jsonObject.getJSONArray("all");
                List<String> allPortalList = new ArrayList<>();
                for (int i = 0; i < allPortalsArray.length(); i++) {
                    allPortalList.add(allPortalsArray.getString(i));
                }
                serviceInfo.setAllPortalList(allPortalList);
            }
            // The sort value is kept as a string and is not parsed to a number.
            if(jsonObject.has("s")){
                serviceInfo.setSortValue(jsonObject.getString("s"));
            }
            if(jsonObject.has("e")){
                serviceInfo.setEnabled(jsonObject.getBoolean("e"));
            }
            if(jsonObject.has("aD")){
                JSONObject portalsJSON = jsonObject.getJSONObject("aD");
                Iterator<String> portalIDKeys = portalsJSON.keys();
                Map<String,PortalInfo> portalInfoMap = new HashMap<>();
                while (portalIDKeys.hasNext()){
                    String portalId = portalIDKeys.next();
                    portalInfoMap.put(portalId,getPortalInfo(service_name,portalId,portalsJSON.getJSONObject(portalId)));
                }
                serviceInfo.setPortalInfoMap(portalInfoMap);
            }
            if(jsonObject.has("eO")){
                JSONArray eO = jsonObject.getJSONArray("eO");
                List<String> enabledPortalList = new ArrayList<>();
                for (int i = 0; i < eO.length(); i++) {
                    enabledPortalList.add(eO.getString(i));
                }
                serviceInfo.setEnabledPortalList(enabledPortalList);
            }
        } catch (JSONException e) {
            ZSClientLogger.e(LOG_TAG,e.toString());
        }
        return serviceInfo;
    }

    /**
     * The portal ids of the "all" list; an empty list when the service entry has no "all".
     */
    private List<String> portalIDs(ServiceInfo serviceInfo) {
        return serviceInfo.getAllPortalList() != null ? serviceInfo.getAllPortalList() : new ArrayList<String>();
    }

    /**
     * The portal details map "aD"; an empty object when the service entry has none, so an id
     * listed in "all" without details throws JSONException.
     */
    private JSONObject portalDetails(JSONObject serviceJSON) {
        JSONObject portalsJSON = serviceJSON.optJSONObject("aD");
        return portalsJSON != null ? portalsJSON : new JSONObject();
    }

    /**
     * Missing "e" gives false and missing "n" gives an empty string, because the opt getters are
     * used here.
     */
    private PortalInfo getPortalInfo(String serviceName, String portalId, JSONObject portalJSON) {
        PortalInfo portalInfo = new PortalInfo(serviceName,portalId);
        portalInfo.setEnabled(portalJSON.optBoolean("e"));
        portalInfo.setPortalName(portalJSON.optString("n"));
        return portalInfo;
    }

    /**
     * Returns the MailWidgetData for the current widget.Returns null if the mail
     * widget is not configured
     *
     * @return the MailWidgetData for the current widget.Returns null if the mail
     * widget is not configured
     * @throws JSONException if the required key not exists
     */
    public MailWidgetData getMailWidgetData() throws JSONException {
        MailWidgetData mailWidgetData = null;
        // Returns null when there is no "mails" entry. Once present, any missing required field
        // aborts the whole result with JSONException.
        if(servicesInfoJSON != null && servicesInfoJSON.has("mails")){
            mailWidgetData = new MailWidgetData();

            JSONObject mailServiceJSON = servicesInfoJSON.getJSONObject("mails");
            ServiceInfo mailServiceInfo = getServiceInfo("mails",mailServiceJSON);
            JSONObject mailAccountsJSON = portalDetails(mailServiceJSON);
            List<String> mailAccountIDs = portalIDs(mailServiceInfo);
            // Accounts are built in the order of the "all" list, and each id there is looked up in
            // "aD". An id listed in "all" with no object in "aD" throws JSONException out of this
            // method.
            List<MailAccount> mailAccountsList = new ArrayList<>(mailAccountIDs.size());
            for(String mailAccountID : mailAccountIDs){
                JSONObject mailAccountJSON = mailAccountsJSON.getJSONObject(mailAccountID);
                MailAccount mailAccount = new MailAccount();
                mailAccount.setAccountID(mailAccountID);
                mailAccount.setEmail(mailAccountJSON.optString("n"));
                mailAccount.setEnabled(mailAccountJSON.optBoolean("e"));
                mailAccount.setDefault(mailAccountJSON.optBoolean("d"));
                // Account type is set to 1 only when "accountType" holds the text "true" in any
                // letter case. Otherwise the MailAccount keeps whatever default it was constructed
                // with.
                if(mailAccountJSON.has("accountType") && mailAccountJSON.getString("accountType").equalsIgnoreCase("true")){
                    mailAccount.setAccountType(1);
                }
                mailAccountsList.add(mailAccount);

                // Folders and tags are attached after the account is added to the list. The list
                // holds the same object, so it sees them. A present but empty array leaves the
                // field null, because the parse methods return null for empty input.
                if(mailAccountJSON.has("fArr")){
                    List<MailFolder> mailFolders = parseMailAccountFolders(mailAccountJSON.getJSONArray("fArr"));
                    mailAccount.setMailFolders(mailFolders);
                }

                if(mailAccountJSON.has("lArr")){
                    List<MailTag> mailTags = parseMailAccountTags(mailAccountJSON.getJSONArray("lArr"));
                    mailAccount.setMailTags(mailTags);
                }
            }
            mailWidgetData.setMailAccounts(mailAccountsList);
        }
        return mailWidgetData;
    }

    /**
     * Parses the JSONArray which contains the MailFolder data and returns a List
     * of the MailFolder.The JSONArray contains its elements of type String
     *
     * @param fArrJSONArray the JSONArray which contains the MailFolder data
     * @return the List contains all the data of MailFolders in the JSONArray
     * @throws JSONException if the required folder data is not exists in the
     *                       JSONArray when trying to parse
     */
    public List<MailFolder> parseMailAccountFolders(JSONArray fArrJSONArray)
            throws JSONException {
        List<MailFolder> mailFolderList = null;
        // Returns null, not an empty list, for a null or empty array.
        if (fArrJSONArray != null && fArrJSONArray.length() > 0) {
            mailFolderList = new ArrayList<MailFolder>();
            for (int fArrIndex = 0; fArrIndex < fArrJSONArray.length(); fArrIndex++) {
                String folderString = fArrJSONArray.getString(fArrIndex);
                String[] folderStringArray = folderString.split(",", 2);
                if (folderStringArray.length < 2) {
                    throw new JSONException("Folder entry has no name: " + folderString);
                }
                // Each folder entry is one string of the form "id,name", split at the first comma.
                // The first part must parse as a long or NumberFormatException escapes, which is
                // not a JSONException. For example "12,Inbox" gives folder id 12 and name "Inbox";
                // a name containing a comma is kept whole.
                long folderID = Long.parseLong(folderStringArray[0]);
                String folderName = folderStringArray[1];
                MailFolder mailFolder = new MailFolder();
                mailFolder.setFolderID(folderID);
                mailFolder.setFolderName(folderName);
                mailFolderList.add(mailFolder);
            }
        }
        return mailFolderList;
    }

    /**
     * Parses the JSONArray and returns a List of MailTag which contains the
     * MailTag data
     *
     * @param lArrJSONArray the JSONArray which contains the MailTag data
     * @return the List contains all the required MailTag data in the JSONArray
     * @throws JSONException if the required MailTag data is not exists in the
     *                       JSONArray when trying to parse
     */
    public List<MailTag> parseMailAccountTags(JSONArray lArrJSONArray)
            throws JSONException {
        List<MailTag> mailTagList = null;
        // Returns null, not an empty list, for a null or empty array. Each element must be an
        // object with string "ID", "NAME" and "COLOR" keys.
        if (lArrJSONArray != null && lArrJSONArray.length() > 0) {
            mailTagList = new ArrayList<MailTag>();
            for (int lArrIndexJSON = 0; lArrIndexJSON < lArrJSONArray.length(); lArrIndexJSON++) {
                JSONObject tagObject = lArrJSONArray.getJSONObject(lArrIndexJSON);
                // Tag ids arrive as strings and are parsed to long. A non-numeric id throws
                // NumberFormatException, not JSONException.
                long tagID = Long.parseLong(tagObject.getString("ID"));
                String tagName = tagObject.getString("NAME");
                String tagColor = tagObject.getString("COLOR");
                MailTag mailTag = new MailTag();
                mailTag.setTagID(tagID);
                mailTag.setTagName(tagName);
                mailTag.setTagColorCode(tagColor);
                mailTagList.add(mailTag);
            }
        }
        return mailTagList;
    }

    /**
     * Returns a DeskWidgetData for the current Desk service for the user.Null if
     * the desk service is not configured.</br> The returned DeskWidgetData
     * contains all the data required for the DeskWidget creation
     *
     * @return the DeskWidgetData which contains all the data for the desk widget
     * @throws JSONException when the required data is not exists in JSONObject
     */
    public DeskWidgetData getDeskWidgetData() throws JSONException {
        DeskWidgetData deskWidgetData = null;
        if(servicesInfoJSON != null && servicesInfoJSON.has("support")){
            deskWidgetData = new DeskWidgetData();
            JSONObject deskServiceJSON = servicesInfoJSON.getJSONObject("support");
            ServiceInfo deskServiceInfo = getServiceInfo("support",deskServiceJSON);
            JSONObject deskPortalsJSON = portalDetails(deskServiceJSON);
            List<DeskPortal> deskPortalList = new ArrayList<>(portalIDs(deskServiceInfo).size());
            // Portals follow the order of the "all" list. Each portal must have "n", "deptData"
            // and "moduleData", or JSONException is thrown and no DeskWidgetData is returned.
            for(String deskPortalID : portalIDs(deskServiceInfo)){
                JSONObject deskPortalJSON = deskPortalsJSON.getJSONObject(deskPortalID);
                DeskPortal deskPortal = new DeskPortal();
                deskPortal.setPortalID(deskPortalID);
                deskPortal.setPortalName(deskPortalJSON.getString("n"));
                deskPortal.setDefault(deskPortalJSON.optBoolean("d"));
                deskPortal.setEnabled(deskPortalJSON.optBoolean("e"));
                deskPortalList.add(deskPortal);
                // Departments and modules are set after the portal is added to the list. This is
                // the same object, so the list sees them.
                deskPortal.setDeskDepartments(getDeskDepartments(deskPortalJSON.getJSONArray("deptData")));
                deskPortal.setDeskModules(getDeskModules(deskPortalJSON.getJSONObject("moduleData")));
            }
            deskWidgetData.setDeskPortals(deskPortalList);
        }
        return deskWidgetData;
    }

    /**
     * Returns a List of DeskModule which contains its data in the JSONObject.
     * The JSONObject contains its key as the moduleID and the value with the
     * moduleName
     *
     * @param modulesJSONObject the JSONObject which contains the data for the
     *                          List of DeskModules
     * @return the List of DeskModules which contains the DeskModule details in
     * the JSONObject
     */
    public List<DeskModule> getDeskModules(JSONObject modulesJSONObject) {
        // Every key is read as a string with optString, so a missing or non-string value gives its
        // text form or an empty string instead of failing.
        Iterator<String> moduleIDIterator = modulesJSONObject.keys();
        List<DeskModule> moduleList = new ArrayList<>();
        while (moduleIDIterator.hasNext()) {
            String sModuleID = moduleIDIterator.next();
            // Only module ids "1" to "4" are kept; any other key in moduleData is skipped. The
            // keys come from a JSONObject, so the order of the returned modules follows its key
            // iteration, not the numeric ids.
            if (sModuleID.equals("1") || sModuleID.equals("2") || sModuleID.equals("3") || sModuleID.equals("4")) {
                DeskModule deskModule = new DeskModule();
                deskModule.setModuleID(Integer.parseInt(sModuleID));
                deskModule.setModuleName(modulesJSONObject.optString(sModuleID));
                moduleList.add(deskModule);
            }
        }
        return moduleList;
    }

    /**
     * Returns a list of DeskDepartment which contains the details of the
     * department provided in the deptJSONArray.It returns the list with id, name of
     * the list of department details provided in the JSONArray</br></br> <b>Note:</b> It
     * won't parse all the informations from the JSONArray.Currently its parsing
     * only the following values</br> name -> DepartmentName id -> DepartmentId
     *
     * @param deptJSONArray the JSONArray in which it contains the details of the
     *                      list of department which the user can access
     * @return the List of DeskDepartment which contains the details of the list
     * of department involving the user
     * @throws JSONException when any of the required fields are not exists in
     *                       the JSONArray while trying to parse
     */
    public List<DeskDepartment> getDeskDepartments(JSONArray deptJSONArray)
            throws JSONException {
        // The list is sized to the array length. Every department needs string "id" and "name"
        // keys, or JSONException is thrown.
        List<DeskDepartment> deskDepartmentList = new ArrayList<DeskDepartment>(
                deptJSONArray.length());
        for (int iDeptJSON = 0; iDeptJSON < deptJSONArray.length(); iDeptJSON++) {
            JSONObject deptObject = deptJSONArray.getJSONObject(iDeptJSON);
            // Department ids arrive as strings and are parsed to long. A non-numeric id throws
            // NumberFormatException, not JSONException.
            long departmentID = Long.parseLong(deptObject.getString("id"));
            DeskDepartment deskDepartment = new DeskDepartment();
            deskDepartment.setDepartmentID(departmentID);
            deskDepartment.setDepartmentName(deptObject.getString("name"));

            deskDepartmentList.add(deskDepartment);
        }
        return deskDepartmentList;
    }

    /**
     * Returns a ConnectWidgetData which contains all the data necessary for
     * creating widget for user's connect service.Null will be returned if the
     * user don't have access to the connect service.The returned
     * ConnectWidgetData contains all the data necessary to create ConnectWidget
     *
     * @return a ConnectWidgetData which contains all the data necessary to
     * create widget.Null if the user don't have access to the connect
     * service
     * @throws JSONException when any of the required field is not exists in the
     *                       JSONObject
     */
    public ConnectWidgetData getConnectWidgetData() throws JSONException {
        ConnectWidgetData connectWidgetData = null;
        if(servicesInfoJSON != null && servicesInfoJSON.has("connect")){
            connectWidgetData = new ConnectWidgetData();
            JSONObject connectServiceJSON = servicesInfoJSON.getJSONObject("connect");
            ServiceInfo connectServiceInfo = getServiceInfo("connect",connectServiceJSON);
            JSONObject connectNetworkJSON = portalDetails(connectServiceJSON);
            List<ConnectNetwork> connectNetworkList = new ArrayList<>(portalIDs(connectServiceInfo).size());
            // Networks follow the order of the "all" list. A missing "n" throws, while a missing
            // "d" or "e" gives false.
            for(String connectNetworkID : portalIDs(connectServiceInfo)){
                JSONObject connectNetworkJSON1 = connectNetworkJSON.getJSONObject(connectNetworkID);
                ConnectNetwork connectNetwork = new ConnectNetwork();
                connectNetwork.setNetworkID(connectNetworkID);
                connectNetwork.setNetworkName(connectNetworkJSON1.getString("n"));
                connectNetwork.setDefault(connectNetworkJSON1.optBoolean("d"));
                connectNetwork.setEnabled(connectNetworkJSON1.optBoolean("e"));
                connectNetworkList.add(connectNetwork);
            }
            connectWidgetData.setConnectNetworks(connectNetworkList);
        }
        return connectWidgetData;
    }

    /**
     * Returns CRMWidgetData for the current CRM widget which contains the data
     * required for creating CRM widget.Null will be returned if the CRM
     * widget is not configured.The returned CRMWidgetData will contains all the
     * mandatory data required to build the widget.
     *
     * @return the CRMWidgetData which contains all the mandatory data for
     * building CRM widget.Null if no CRM widget configured for the user
     * @throws JSONException when any of the required field is not exists in the
     *                       JSONObject
     */
    public CRMWidgetData getCRMWidgetData() throws JSONException {
        CRMWidgetData crmWidgetData = null;
        if(servicesInfoJSON != null && servicesInfoJSON.has("crm")){
            crmWidgetData = new CRMWidgetData();
            JSONObject crmServiceJSON = servicesInfoJSON.getJSONObject("crm");
            // CRM modules come from "other_info.moduleData", not from the "aD" portal map used by
            // most other services. The "all" list is not read here.
            JSONArray moduleDataJSONArray = crmServiceJSON.getJSONObject("other_info").getJSONArray("moduleData");
            List<CRMModule> crmModuleList = new ArrayList<>(moduleDataJSONArray.length());
            for(int i = 0 ; i < moduleDataJSONArray.length() ; i++){
                JSONObject moduleJSON = moduleDataJSONArray.getJSONObject(i);
                CRMModule crmModule = new CRMModule();
                // "id" and "modName" are required. The display and query names fall back to an
                // empty string when absent.
                crmModule.setModuleID(moduleJSON.getLong("id"));
                crmModule.setModuleName(moduleJSON.getString("modName"));
                crmModule.setModuleDisplayName(moduleJSON.optString("modDispName"));
                crmModule.setModuleQueryName(moduleJSON.optString("modQueryName"));
                crmModuleList.add(crmModule);
            }
            crmWidgetData.setCrmModules(crmModuleList);
        }
        return crmWidgetData;
    }

    /**
     * Returns a HelpPageWidgetDate which contains the data required to build
     * the HelpPage widget.Null will be returned if no onprem services
     * configured for the user.</b></br>The returned HelpPageWidgetData contains all
     * the list of onprem available for the user
     *
     * @return the HelpPageWidgetDate which contains all the data required to
     * build the HelpPage widget.Null if no onprem services configured
     * @throws JSONException if any of mandatory field not exists in the
     *                       JSONObject
     */
    public HelpPageWidgetData getHelpPageWidgetData() throws JSONException {
        HelpPageWidgetData helpPageWidgetData = null;
        if(servicesInfoJSON != null && servicesInfoJSON.has("website")){
            helpPageWidgetData = new HelpPageWidgetData();

            // Help page services come from "website.other_info.appsData". Each entry needs "pN" as
            // the service key and "dN" as the display name.
            JSONArray helpPageServicesJSONArray = servicesInfoJSON.getJSONObject("website").getJSONObject("other_info").getJSONArray("appsData");
            List<HelpPageService> helpPageServiceList = new ArrayList<>(helpPageServicesJSONArray.length());

            for(int i = 0 ; i < helpPageServicesJSONArray.length() ; i++){
                JSONObject helpPageServiceJSON = helpPageServicesJSONArray.getJSONObject(i);
                HelpPageService helpPageService = new HelpPageService();
                helpPageService.setServiceKey(helpPageServiceJSON.getString("pN"));
                helpPageService.setServiceDisplayName(helpPageServiceJSON.getString("dN"));
                helpPageServiceList.add(helpPageService);
            }
            helpPageWidgetData.setHelpPageServices(helpPageServiceList);
        }
        return helpPageWidgetData;
    }

    /**
     * Returns a WikiWidgetData which contains the required details about the
     * Wiki portals of the user.Null will be returned if the user don't have
     * access to any of the portal of wiki
     *
     * @return a WikiWidgetData which contains the details about the each Wiki
     * service of the user
     * @throws JSONException when any of the required field is not exists in the
     *                       JSONObject
     */
    public WikiWidgetData getWikiWidgetData() throws JSONException {
        WikiWidgetData wikiWidgetData = null;
        if(this.servicesInfoJSON != null && servicesInfoJSON.has("wiki")){
            wikiWidgetData = new WikiWidgetData();
            JSONObject wikiServiceJSON = servicesInfoJSON.getJSONObject("wiki");
            ServiceInfo wikiServiceInfo = getServiceInfo("wiki",wikiServiceJSON);
            JSONObject portalsJSON = portalDetails(wikiServiceJSON);
            List<WikiPortal> wikiPortalList = new ArrayList<>(portalIDs(wikiServiceInfo).size());
            // Wiki portals follow the order of the "all" list. A missing "n" throws, while a
            // missing "d" or "e" gives false.
            for(String wikiPortalID : portalIDs(wikiServiceInfo)){
                JSONObject wikiPortalJSON = portalsJSON.getJSONObject(wikiPortalID);
                WikiPortal wikiPortal = new WikiPortal();
                wikiPortal.setWikiID(wikiPortalID);
                wikiPortal.setWikiName(wikiPortalJSON.getString("n"));
                wikiPortal.setDefault(wikiPortalJSON.optBoolean("d"));
                wikiPortal.setEnabled(wikiPortalJSON.optBoolean("e"));
                wikiPortalList.add(wikiPortal);
            }
            wikiWidgetData.setWikiPortals(wikiPortalList);
        }
        return wikiWidgetData;
    }

    /**
     * Returns a ReportsWidgetData which contains the details about the Reports
     * service for the user.
     *
     * @return a ReportsWidgetData which contains details about the Reports
     * service
     * @throws JSONException when any of the mandatory field not exists in the
     *                       JSONObject
     */
    public ReportsWidgetData getReportsWidgetData() throws JSONException {
        ReportsWidgetData reportsWidgetData = null;
        if(servicesInfoJSON != null && servicesInfoJSON.has("reports")){
            reportsWidgetData = new ReportsWidgetData();
            JSONObject reportsServiceJSON = servicesInfoJSON.getJSONObject("reports");
            JSONObject workSpacesJSON = portalDetails(reportsServiceJSON);
            ServiceInfo reportsServiceInfo = getServiceInfo("reports",reportsServiceJSON);
            List<ReportsWorkspace> reportWorkspaceList = new ArrayList<>();
            // Workspaces follow the order of the "all" list, and each id must have an object in
            // "aD" with a name "n".
            for(String reportsWorkspaceID : portalIDs(reportsServiceInfo)){
                JSONObject reportsWorkspaceJSON = workSpacesJSON.getJSONObject(reportsWorkspaceID);
                ReportsWorkspace reportsWorkspace = new ReportsWorkspace();
                reportsWorkspace.setWorkspaceID(reportsWorkspaceID);
                reportsWorkspace.setWorkspaceName(reportsWorkspaceJSON.getString("n"));
                reportsWorkspace.setDefault(reportsWorkspaceJSON.optBoolean("d"));
                reportsWorkspace.setEnabled(reportsWorkspaceJSON.optBoolean("e"));
                reportWorkspaceList.add(reportsWorkspace);
            }
            reportsWidgetData.setReportsWorkspaces(reportWorkspaceList);
        }
        return reportsWidgetData;
    }


    /**
     * Books and invoice data share one layout. Only the service key and the name passed to
     * BooksWidgetData differ, so a change to one method likely applies to the other.
     */
    public BooksWidgetData getBookWidgetData() throws JSONException{
        BooksWidgetData booksWidgetData = null;
        if(servicesInfoJSON != null && servicesInfoJSON.has("books")){
            booksWidgetData = new BooksWidgetData("books");
            JSONObject mainJSON = servicesInfoJSON.getJSONObject("books");
            ServiceInfo serviceInfo = getServiceInfo("books",mainJSON);
            JSONObject portalsJSON = portalDetails(mainJSON);
            List<BookOrganisation> orgList = new ArrayList<>();
            for(String orgID : portalIDs(serviceInfo)){
                JSONObject orgJSON = portalsJSON.getJSONObject(orgID);
                BookOrganisation organisation = new BookOrganisation();
                organisation.setOrgID(orgID);
                organisation.setOrgName(orgJSON.getString("n"));
                organisation.setDefault(orgJSON.optBoolean("d"));
                organisation.setEnabled(orgJSON.optBoolean("e"));
                // Every organisation must carry a "moduleData" object, or JSONException aborts the
                // whole result.
                List<BooksModule> moduleList = getBooksModuleList(orgJSON.getJSONObject("moduleData"));
                organisation.setModuleList(moduleList);
                orgList.add(organisation);
            }
            booksWidgetData.setOrganisationList(orgList);
        }
        return booksWidgetData;
    }

    /**
     * Same parsing as getBookWidgetData, but under the "invoice" key.
     */
    public BooksWidgetData getInvoiceWidgetData() throws JSONException{
        BooksWidgetData booksWidgetData = null;
        if(servicesInfoJSON != null && servicesInfoJSON.has("invoice")){
            booksWidgetData = new BooksWidgetData("invoice");
            JSONObject mainJSON = servicesInfoJSON.getJSONObject("invoice");
            ServiceInfo serviceInfo = getServiceInfo("invoice",mainJSON);
            JSONObject portalsJSON = portalDetails(mainJSON);
            List<BookOrganisation> orgList = new ArrayList<>();
            for(String orgID : portalIDs(serviceInfo)){
                JSONObject orgJSON = portalsJSON.getJSONObject(orgID);
                BookOrganisation organisation = new BookOrganisation();
                organisation.setOrgID(orgID);
                organisation.setOrgName(orgJSON.getString("n"));
                organisation.setDefault(orgJSON.optBoolean("d"));
                organisation.setEnabled(orgJSON.optBoolean("e"));
                List<BooksModule> moduleList = getBooksModuleList(orgJSON.getJSONObject("moduleData"));
                organisation.setModuleList(moduleList);
                orgList.add(organisation);
            }
            booksWidgetData.setOrganisationList(orgList);
        }
        return booksWidgetData;
    }

    /**
     * Turns the module flags of one organisation into BooksModule entries. Order follows
     * JSONObject key iteration.
     */
    private List<BooksModule> getBooksModuleList(JSONObject moduleJSON) throws JSONException{
        List<BooksModule> bookModuleList = new ArrayList<>();
        Iterator<String> moduleJSONKeys = moduleJSON.keys();
        while (moduleJSONKeys.hasNext()){
            String key = moduleJSONKeys.next();
            // Each recognised module key maps to the plural name passed to BooksModule. A module
            // is added only when its flag is true. Unknown keys are skipped, and a non-boolean
            // value for a known key throws JSONException.
            switch (key){
                case "Invoice":
                    if(moduleJSON.getBoolean(key)){
                        BooksModule module = new BooksModule("invoices");
                        bookModuleList.add(module);
                    }
                    break;
                case "Recurring_Invoice":
                    if(moduleJSON.getBoolean(key)){
                        BooksModule module = new BooksModule("recurring_invoices");
                        bookModuleList.add(module);
                    }
                    break;
                case "Credit_Note":
                    if(moduleJSON.getBoolean(key)){
                        BooksModule module = new BooksModule("creditnotes");
                        bookModuleList.add(module);
                    }
                    break;
                case "Contact":
                    if(moduleJSON.getBoolean(key)){
                        BooksModule module = new BooksModule("contacts");
                        bookModuleList.add(module);
                    }
                    break;
                case "Estimate":
                    if(moduleJSON.getBoolean(key)){
                        BooksModule module = new BooksModule("estimates");
                        bookModuleList.add(module);
                    }
                    break;
                case "Payment_Received":
                    if(moduleJSON.getBoolean(key)){
                        BooksModule module = new BooksModule("customerpayments");
                        bookModuleList.add(module);
                    }
                    break;
            }
        }
        return bookModuleList;
    }

    /**
     * Returns a ConnectorWidgetData which contains the user connectors and its
     * data.Null will be returned if no connectors are configured.
     *
     * @return a ConnectorWidgetData which contains the user connectors and its
     * data.Null if no connectors are configured for the user.
     * @throws JSONException if any of the mandatory field not exists in
     *                       JSONObject
     */
    public ConnectorWidgetData getConnectorWidgetData() throws JSONException {
        ConnectorWidgetData connectorWidgetData = null;
        if (servicesInfoJSON != null && servicesInfoJSON.has("connector")) {
            connectorWidgetData = new ConnectorWidgetData();
            JSONObject connectorServiceJSON = servicesInfoJSON.getJSONObject("connector");
            ServiceInfo connectorServiceInfo = getServiceInfo("connector",connectorServiceJSON);
            JSONObject orgJSONObject = portalDetails(connectorServiceJSON);
            List<ConnectorOrganisation> connectorOrganisationList = new ArrayList<>();
            // Organisations follow the order of the "all" list. Each needs "n" and a "moduleData"
            // array of connectors.
            for (String orgID : portalIDs(connectorServiceInfo)) {
                JSONObject orgJSON = orgJSONObject.getJSONObject(orgID);
                ConnectorOrganisation connectorOrganisation = new ConnectorOrganisation();
                connectorOrganisation.setOrgID(orgID);
                connectorOrganisation.setOrgName(orgJSON.getString("n"));
                connectorOrganisation.setEnabled(orgJSON.optBoolean("e"));
                JSONArray connectorsModuleJSONArray = orgJSON.getJSONArray("moduleData");
                List<ConnectorModule> connectorModuleList = getConnectorModuleList(orgID, connectorsModuleJSONArray);
                connectorOrganisation.setModuleList(connectorModuleList);
                connectorOrganisationList.add(connectorOrganisation);
            }
            connectorWidgetData.setOrganisationList(connectorOrganisationList);
        }
        return connectorWidgetData;
    }

    /**
     * Returns the List of ConnectorModule configured for the organization whose
     * id is orgID.The connector list configured for the organization is
     * obtained in the <b><code>connectorsModuleJSONArray</code></b> as its
     * element to display the details of the ConnectorModule
     *
     * @param orgID                   the id of the <b><code>ConnectorOrganisation</code></b>
     *                                to which the connector's are configured to be display
     * @param connectorsModuleJSONArray the JSONArray which contains the ConnectorModule details
     *                                associated with the <b><code>ConnectorOrganisation</code></b>
     * @return the List of ConnectorModule information to be display in the
     * widget
     * @throws JSONException if any of the important key is not exists
     */
    public List<ConnectorModule> getConnectorModuleList(String orgID, JSONArray connectorsModuleJSONArray)
            throws JSONException {
        // Every connector needs "display_name" and "connector_id". The organisation id is copied
        // onto each module so it can be traced back to its organisation.
        List<ConnectorModule> moduleList = new ArrayList<>();
        for (int i = 0; i < connectorsModuleJSONArray.length(); i++) {
            JSONObject connectorJSONObject = connectorsModuleJSONArray
                    .getJSONObject(i);
            ConnectorModule module = new ConnectorModule();
            module.setModuleName(connectorJSONObject.getString("display_name"));
            module.setModuleId(connectorJSONObject.getString("connector_id"));
            module.setOrgId(orgID);
            moduleList.add(module);
        }
        return moduleList;
    }

    /**
     * Returns a CampaignWidgetData which contains the user campaign module and its
     * data.Null will be returned if no campaign modules are available for the
     * user.
     *
     * @return a CampaignWidgetData which contains the user campaign modules and its
     * data.Null if no campaign modules are available for the user.
     * @throws JSONException if any of the mandatory field not exists in
     *                       JSONObject
     */
    public CampaignWidgetData getCampaignsWidgetData() throws JSONException{
        CampaignWidgetData campaignWidgetData = null;
        if(servicesInfoJSON != null && servicesInfoJSON.has("campaigns")){
            campaignWidgetData = new CampaignWidgetData();
            JSONObject campaignModuleJSON = servicesInfoJSON.getJSONObject("campaigns");
            ServiceInfo campaignsServiceInfo = getServiceInfo("campaigns",campaignModuleJSON);
            JSONObject moduleJSONObject = portalDetails(campaignModuleJSON);
            List<CampaignModule> campaignModuleList = new ArrayList<>();
            for(String moduleID : portalIDs(campaignsServiceInfo)){
                JSONObject moduleJSON = moduleJSONObject.getJSONObject(moduleID);
                CampaignModule campaignModule = new CampaignModule();
                // Campaign module ids are the portal ids from "all", parsed to int. A non-numeric
                // or out-of-range id throws NumberFormatException.
                campaignModule.setModuleID(Integer.parseInt(moduleID));
                campaignModule.setModuleName(moduleJSON.getString("n"));
                campaignModule.setEnabled(moduleJSON.optBoolean("e"));
                campaignModuleList.add(campaignModule);
            }
            campaignWidgetData.setModuleList(campaignModuleList);
        }
        return campaignWidgetData;
    }

    /**
     * Returns a WorkDriveWidgetData for the configured WorkDrive service of the
     * user.If the user have workdrive service configured,the returned
     * WorkDriveWidgetData will contain the user workdrive details else it will
     * return null.
     *
     * @return the WorkDriveWidgetData which contain the workdrive information of
     * the user.Null if user don't have any configured workdrive service.
     * @throws JSONException when any of the mandatory field not exists in the
     *                       JSONObject
     */
    public WorkDriveWidgetData getWorkDriveWidgetData() throws JSONException{
        WorkDriveWidgetData workDriveWidgetData = null;
        if(servicesInfoJSON != null && servicesInfoJSON.has("workdrive")){
            workDriveWidgetData = new WorkDriveWidgetData();
            JSONObject workDriveServiceJSON = servicesInfoJSON.getJSONObject("workdrive");
            getServiceInfo("workdrive",workDriveServiceJSON);

            workDriveServiceJSON.optJSONObject("aD");

            // WorkDrive details come from "other_info.moduleData", and "edition" is required on
            // its first element.
            JSONArray moduleJSONArray = workDriveServiceJSON.getJSONObject("other_info").getJSONArray("moduleData");
            if(moduleJSONArray.length() > 0){
                // Only the first element of moduleData is read. Any further elements are skipped,
                // and an empty array leaves edition, folders and teams unset on the returned
                // object.
                JSONObject moduleJSONObject = moduleJSONArray.getJSONObject(0);
                workDriveWidgetData.setEdition(moduleJSONObject.getString("edition"));
                String defaultTeam = moduleJSONObject.optString("d");

                if(moduleJSONObject.has("orgws")){
                    List<WorkDriveFolder> orgFolderList = getWorkDriveFolderList(moduleJSONObject.getJSONArray("orgws"));
                    workDriveWidgetData.setOrgFolderList(orgFolderList);
                }

                if(moduleJSONObject.has("list")){
                    List<WorkDriveTeam> workDriveTeamList = new ArrayList<>();
                    JSONArray teamJSONArray = moduleJSONObject.getJSONArray("list");
                    for(int i = 0 ; i < teamJSONArray.length() ; i++){
                        JSONObject teamJSONObject = teamJSONArray.getJSONObject(i);
                        WorkDriveTeam workDriveTeam = new WorkDriveTeam();
                        String teamID = teamJSONObject.getString("id");

                        workDriveTeam.setTeamId(teamID);
                        workDriveTeam.setTeamName(teamJSONObject.getString("n"));
                        // A team is marked default when its id equals the module's "d" value.
                        // optString returns an empty string when "d" is absent, so then only a
                        // team with an empty id would match.
                        if(teamID.equals(defaultTeam)){
                            workDriveTeam.setDefault(true);
                        } else {
                            workDriveTeam.setDefault(false);
                        }
                        // Team folders are looked up under "teamws" keyed by the team id. A team
                        // with no entry there gets no folder list set, rather than an empty one.
                        JSONObject teamFoldersJSON = moduleJSONObject.optJSONObject("teamws");
                        JSONArray teamFolderArray = teamFoldersJSON != null ? teamFoldersJSON.optJSONArray(teamID) : null;
                        if(teamFolderArray != null){
                            List<WorkDriveFolder> workDriveFolderList = getWorkDriveFolderList(teamFolderArray);
                            workDriveTeam.setFolderList(workDriveFolderList);
                        }
                        workDriveTeamList.add(workDriveTeam);
                    }
                    workDriveWidgetData.setWorkDriveTeamList(workDriveTeamList);
                }
            }
        }
        return workDriveWidgetData;
    }

    /**
     * Each folder object needs string "id" and "n" keys. An empty array gives an empty list, not
     * null.
     */
    private List<WorkDriveFolder> getWorkDriveFolderList(JSONArray jsonArray) throws JSONException{
        List<WorkDriveFolder> workDriveFolderList = new ArrayList<>();
        for(int i = 0 ; i < jsonArray.length() ; i++){
            JSONObject folderJSONObject = jsonArray.getJSONObject(i);
            WorkDriveFolder workDriveFolder = new WorkDriveFolder();
            workDriveFolder.setFolderId(folderJSONObject.getString("id"));
            workDriveFolder.setFolderName(folderJSONObject.getString("n"));
            workDriveFolderList.add(workDriveFolder);
        }
        return workDriveFolderList;
    }
}
