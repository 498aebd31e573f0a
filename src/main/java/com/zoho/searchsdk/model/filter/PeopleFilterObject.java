/*
 * Filters the people service by one department, kept in the inherited portal slot through
 * setPortalObject. The request leaves out the "all" department with id 0, while the saved-search
 * array keeps whatever department is set, id 0 included.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeopleFilterObject extends AbstractFilter {

  public PeopleFilterObject() {
    super("people");
  }

  public ParentFilterObject getDepartmentObject() {
    return (ParentFilterObject) getCopyObject(portalObject);
  }

  public void setDepartmentObject(ParentFilterObject departmentObject) {
    setPortalObject(departmentObject);
  }

  @Override
  public JSONObject getJSONForSearchReq() throws JSONException {
    JSONObject searchReqJSON = new JSONObject();

    // Department id 0 stands for every department and is left out of the request.
    if(portalObject!=null && portalObject.getId()!=0){
      searchReqJSON.put("deptId", portalObject.getId());
    }
    return searchReqJSON;
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {

    JSONArray searchPostJSONArray = new JSONArray();
    if(portalObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("deptId",
          portalObject.getId()));
    }
    return searchPostJSONArray;
  }


  @Override
  public boolean isDefaultFilter() {
    // No department chosen counts as all departments, as does one with id 0.
    boolean isAllDepartments = true;
    if(portalObject!=null)
      isAllDepartments = portalObject.getId()==0;

    return isAllDepartments;
  }
}
