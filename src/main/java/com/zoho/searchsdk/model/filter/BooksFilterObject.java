/*
 * Filter shared by two services, "books" and "invoice". The service name decides which
 * organization key is written, and the filter also carries a module selection. The organization
 * sits in the inherited portal slot. The module is kept as a ChildFilterObject that is copied on
 * every get and set.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BooksFilterObject extends AbstractFilter {

    private ChildFilterObject moduleObject;

    public BooksFilterObject(String serviceName) {
        super(serviceName);
        this.serviceName = serviceName;
    }

    public ParentFilterObject getOrgObject() {
        return (ParentFilterObject) getCopyObject(portalObject);
    }

    public void setOrgObject(ParentFilterObject orgObject) {
        setPortalObject(orgObject);
    }

    public ChildFilterObject getModuleObject() {
        return (ChildFilterObject) getCopyObject(moduleObject);
    }

    public void setModuleObject(ChildFilterObject moduleObject) {
        this.moduleObject = (ChildFilterObject) getCopyObject(moduleObject);
    }

    @Override
    public JSONObject getJSONForSearchReq() throws JSONException {
        JSONObject searchReqJSON = new JSONObject();
        if (portalObject != null) {
            // The key depends on the service name. For any name other than "books" or "invoice",
            // the selected organization is left out of the request.
            if(serviceName.equals("books")){
                searchReqJSON.put("books_org_id", portalObject.getId());
            }
            else if(serviceName.equals("invoice")){
                searchReqJSON.put("invoice_org_id", portalObject.getId());
            }
        }
        if (moduleObject != null) {
            // Module id 0 means every module and is sent as "all"; any other id sends the module's
            // name.
            if (moduleObject.getId() == 0) {
                searchReqJSON.put("searchin", "all");
            } else {
                searchReqJSON.put("searchin", moduleObject.getName());
            }
        }
        return searchReqJSON;
    }

    @Override
    public JSONArray getJSONForSavedSearch() throws JSONException {

        JSONArray searchPostJSONArray = new JSONArray();

        if (portalObject != null) {
            if(serviceName.equals("books")){
                searchPostJSONArray.put(getSingleFilterJSON("books_org_id", portalObject.getId()));
            }
            else if(serviceName.equals("invoice")){
                searchPostJSONArray.put(getSingleFilterJSON("invoice_org_id", portalObject.getId()));
            }
        }
        if (moduleObject != null) {
            // Unlike the search request, the saved-search entry always uses the module name, even
            // for id 0.
            searchPostJSONArray.put(getSingleFilterJSON("searchin",
                    moduleObject.getName()));
        }
        return searchPostJSONArray;
    }

    @Override
    public boolean isDefaultFilter() {
        // Only the module decides here; the organization and dates are not considered. No module,
        // or a module with id 0 or -1, counts as default.
        boolean isAllModules = true;
        if(moduleObject!=null) {
            long id = moduleObject.getId();
            if (id != 0 && id != -1)
                isAllModules = false;
        }
        return isAllModules;
    }
}
