/*
 * Filters the reports service by workspace, kept in the inherited portal slot, and by a view type
 * code. In the request the view type is sent only with a chosen workspace, while the saved-search
 * array records each value that is set, independently of the other.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportsFilterObject extends AbstractFilter {

  private String viewType;

  public ReportsFilterObject() {
    super("reports");
  }

  public ParentFilterObject getWorkspaceObject() {
    return (ParentFilterObject) getCopyObject(portalObject);
  }

  public void setWorkspaceObject(ParentFilterObject workspaceObject) {
    setPortalObject(workspaceObject);
  }

  public String getViewType() {
    return viewType;
  }

  public void setViewType(String viewType) {
    this.viewType = viewType;
  }

  @Override
  public JSONObject getJSONForSearchReq() throws JSONException {
    JSONObject searchReqJSON = new JSONObject();

    // Workspace id 0 stands for every workspace and is left out of the request.
    if(portalObject!=null && portalObject.getId()!=0){
      searchReqJSON.put("databaseId", portalObject.getId());
      // Nested inside the workspace check: all workspaces plus a view type gives an empty object.
      if(viewType!=null){
        searchReqJSON.put("searchin", viewType);
      }
    }
    return searchReqJSON;
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {

    JSONArray searchPostJSONArray = new JSONArray();
    if(portalObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("databaseId",
          portalObject.getId()));
    }
    if(viewType!=null){
      searchPostJSONArray.put(getSingleFilterJSON("searchin",
          viewType));
    }
    return searchPostJSONArray;
  }


  @Override
  public boolean isDefaultFilter() {
    // Only the workspace decides; the view type is not looked at.
    boolean isAllWorkspaces = true;
    if(portalObject!=null)
      isAllWorkspaces = portalObject.getId()==0;

    return isAllWorkspaces;
  }
}
