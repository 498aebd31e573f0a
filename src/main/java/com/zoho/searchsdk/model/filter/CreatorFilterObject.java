/*
 * Filter for the "creator" service with a single app type string. When set, the app type is sent
 * under "appsType" in both the search request and the saved-search array.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreatorFilterObject extends AbstractFilter {


  private String appType;

  public CreatorFilterObject() {
    super("creator");
  }

  public String getAppType() {
    return appType;
  }

  public void setAppType(String appType) {
    this.appType = appType;
  }

  @Override
  public CreatorFilterObject clone() throws CloneNotSupportedException {
    // Nothing more to copy, since appType is an immutable String.
    CreatorFilterObject objCopy = (CreatorFilterObject) super.clone();
    return objCopy;
  }

  @Override
  public JSONObject getJSONForSearchReq() throws JSONException {
    JSONObject searchReqJSON = new JSONObject();

    if(appType!=null){
      searchReqJSON.put("appsType", appType);
    }

    return searchReqJSON;
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {

    JSONArray searchPostJSONArray = new JSONArray();
    if(appType!=null){
      searchPostJSONArray.put(getSingleFilterJSON("appsType",
          appType));
    }
    return searchPostJSONArray;
  }


  @Override
  public boolean isDefaultFilter() {

    boolean isAllModules = true;
    // No app type, or the app type "all_apps", counts as default; dates and sort play no part.
    if(appType!=null)
      isAllModules = appType.equals("all_apps");

    return isAllModules;
  }
}
