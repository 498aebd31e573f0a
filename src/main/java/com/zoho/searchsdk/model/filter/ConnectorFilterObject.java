/*
 * Filter for the "connector" service. It combines an organization, kept in the inherited portal
 * slot and sent as "org_id", with a connector module whose numeric id is sent as "connectorId".
 * Both are copied when set and when read. clear drops them along with the base sort and dates.
 * Neither the dates nor the sort are written to either JSON form.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectorFilterObject extends AbstractFilter {

    private ChildFilterObject connectorModule;

    public ConnectorFilterObject() {
        super("connector");
    }

    public ParentFilterObject getConnectorOrgObject() {
        return (ParentFilterObject) getCopyObject(portalObject);
    }

    public void setConnectorOrgObject(ParentFilterObject connectorOrg) {
        portalObject = (ParentFilterObject) getCopyObject(connectorOrg);
    }

    public ChildFilterObject getConnectorModule() {
        return (ChildFilterObject) getCopyObject(connectorModule);
    }

    public void setConnectorModule(ChildFilterObject connectorModule) {
        this.connectorModule = (ChildFilterObject) getCopyObject(connectorModule);
    }

    @Override
    public void clear() {
        super.clear();
        this.portalObject = null;
        this.connectorModule = null;
    }

    @Override
    public JSONObject getJSONForSearchReq() throws JSONException {
        JSONObject searchReqJSON = new JSONObject();
        if (portalObject != null) {
            searchReqJSON.put("org_id", portalObject.getId());
        }
        if(connectorModule!=null){
            // No id gets a special value here; the raw module id is sent even when it is 0.
            searchReqJSON.put("connectorId", connectorModule.getId());
        }
        return searchReqJSON;
    }

    @Override
    public JSONArray getJSONForSavedSearch() throws JSONException {
        JSONArray searchPostJSONArray = new JSONArray();
        if (portalObject != null) {
            searchPostJSONArray.put(getSingleFilterJSON("org_id", portalObject.getId()));
        }
        if (connectorModule != null) {
            searchPostJSONArray.put(getSingleFilterJSON("connectorId", connectorModule.getId()));
        }
        return searchPostJSONArray;
    }

    @Override
    public boolean isDefaultFilter() {
        // Only the connector module decides, whatever organization is set. No module, or an id of
        // 0 or -1, counts as default.
        boolean isAllModules = true;
        if(connectorModule!=null) {
            long id = connectorModule.getId();
            if (id != 0 && id != -1)
                isAllModules = false;
        }

       return isAllModules;
    }

    @Override
    public ConnectorFilterObject clone() throws CloneNotSupportedException {
        ConnectorFilterObject objCopy = (ConnectorFilterObject) super.clone();
        // connectorModule is carried over by reference. Because its setter and getter both copy,
        // callers of neither filter can reach the shared object.
        objCopy.portalObject = (ParentFilterObject) getCopyObject(portalObject);
        return objCopy;
    }
}
