/*
 * Filter for the "connect" service. It holds a selected portal, sent as "connectId", a module
 * string, sent as "searchin", and the inherited sort and date range. clear is overridden so that
 * the portal and module are reset too. clone is overridden so that the copy gets its own portal.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectFilterObject extends AbstractFilter {

  private String connectModule;

  public ConnectFilterObject() {
    super("connect");
  }

  public ParentFilterObject getConnectPortalObject() {
    return (ParentFilterObject) getCopyObject(portalObject);
  }

  public void setConnectPortalObject(ParentFilterObject portal) {
    setPortalObject(portal);
  }

  public String getConnectModule() {
    return connectModule;
  }

  public void setConnectModule(String connectModule) {
    this.connectModule = connectModule;
  }

  @Override
  public void clear() {
    super.clear();
    // The base clear keeps the portal, so the portal and the module are dropped here to return to
    // the default state.
    this.portalObject = null;
    this.connectModule = null;
  }

  @Override
  public ConnectFilterObject clone() throws CloneNotSupportedException {
    ConnectFilterObject objCopy = (ConnectFilterObject) super.clone();
    // super.clone already copied the portal; this replaces it with a fresh copy of this filter's
    // portal, so the clone still shares no instance.
    objCopy.portalObject = (ParentFilterObject) getCopyObject(portalObject);
    return objCopy;
  }

  @Override
  public JSONObject getJSONForSearchReq() throws JSONException {
    JSONObject searchReqJSON = new JSONObject();

    if(portalObject!=null){
      searchReqJSON.put("connectId", portalObject.getId());
    }

    if(connectModule!=null){
      searchReqJSON.put("searchin", connectModule);
    }

    return setDate(searchReqJSON);
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {
    JSONArray searchPostJSONArray = new JSONArray();

    if(portalObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("connectId",
          portalObject.getId()));
    }
    if(connectModule!=null){
      searchPostJSONArray.put(getSingleFilterJSON("searchin",
          connectModule));
    }
    // Sort and date entries are always added, even when unset, unlike the portal and module
    // entries.
    searchPostJSONArray.put(getSingleFilterJSON("sort",
        getSortName()));

    searchPostJSONArray.put(getDateJSON());
    return searchPostJSONArray;
  }

  @Override
  public boolean isDefaultFilter() {

    boolean isAllModules = true;
    // Default means no module or the module "all", together with all days selected.
    if(connectModule!=null)
      isAllModules = connectModule.equals("all");

    return isAllModules && isAllDaysSelected();
  }
}
