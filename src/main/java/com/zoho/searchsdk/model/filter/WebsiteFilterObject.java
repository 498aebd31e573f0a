/*
 * Filters the website service by application, kept as the inherited portal object and matched by
 * name rather than id, and by a category code. Both JSON forms use the key cI for the application
 * name and pT for the category.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebsiteFilterObject extends AbstractFilter {

  /**
   * The application's name stands for the department; "all_applications" is every application.
   */
  private static final String ALL_APPLICATIONS = "all_applications";

  private String category;

  public WebsiteFilterObject() {
    super("website");
  }

  public ParentFilterObject getDepartmentObject() {
    return (ParentFilterObject) getCopyObject(portalObject);
  }

  public void setDepartmentObject(ParentFilterObject departmentObject) {
    setPortalObject(departmentObject);
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  @Override
  public JSONObject getJSONForSearchReq() throws JSONException {
    JSONObject searchReqJSON = new JSONObject();

    // The all-applications entry is not singled out here: its name is sent as cI like any other
    // application's.
    if(portalObject!=null && portalObject.getName()!=null){
      searchReqJSON.put("cI", portalObject.getName());
    }
    if(category!=null){
      searchReqJSON.put("pT", category);
    }
    return searchReqJSON;
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {

    JSONArray searchPostJSONArray = new JSONArray();
    // Added whenever an application is set, even when its name is null.
    if(portalObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("cI",
          portalObject.getName()));
    }
    if(category!=null){
      searchPostJSONArray.put(getSingleFilterJSON("pT",
          category));
    }
    return searchPostJSONArray;
  }


  @Override
  public boolean isDefaultFilter() {
    // The category is ignored; no application at all also counts as all applications.
    boolean isAllApplications = true;
    if(portalObject!=null)
      isAllApplications = ALL_APPLICATIONS.equals(portalObject.getName());

    return isAllApplications;
  }
}
