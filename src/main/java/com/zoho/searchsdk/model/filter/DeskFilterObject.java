/*
 * Builds the support service's search filter from the inherited portal plus a department and a
 * module, and turns it into two JSON forms. getJSONForSearchReq gives the request object and
 * leaves out every "all" choice, while getJSONForSavedSearch lists each selection that is set,
 * together with the sort name. isDefaultFilter tells whether the department and module are both at
 * their "all" value.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeskFilterObject extends AbstractFilter {

  /**
   * Both are read and written only through getCopyObject, and an id of 0 in either means all of
   * them.
   */
  private ChildFilterObject departmentObject;
  private ChildFilterObject moduleObject;

  public DeskFilterObject() {
    super("support");
  }

  public ChildFilterObject getDepartmentObject() {
    return (ChildFilterObject) getCopyObject(departmentObject);
  }

  public void setDepartmentObject(ChildFilterObject departmentObject) {
    this.departmentObject = (ChildFilterObject) getCopyObject(departmentObject);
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

    // Portal id 0 stands for every portal; departments and modules belong to one portal only.
    if(portalObject!=null && !isAllPortalSelected()){
      searchReqJSON.put("portalId", portalObject.getId());
      // Reached only for one chosen portal, so a department or module is never sent on its own; an
      // id of 0 is left out just like a null.
      if(departmentObject!=null && departmentObject.getId()!=0){
        searchReqJSON.put("deptId", departmentObject.getId());
      }
      if(moduleObject!=null && moduleObject.getId()!=0){
        searchReqJSON.put("moduleId", moduleObject.getId());
      }
    }
    return searchReqJSON;
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {

    JSONArray searchPostJSONArray = new JSONArray();
    // Each set selection goes in even with id 0, and sort is always last: all portals picked with
    // no department or module gives two entries, portalId and sort.
    if(portalObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("portalId",
          portalObject.getId()));
    }
    if(departmentObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("deptId",
          departmentObject.getId()));
    }
    if(moduleObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("moduleId",
          moduleObject.getId()));
    }
    searchPostJSONArray.put(getSingleFilterJSON("sort",
        getSortName()));
    return searchPostJSONArray;
  }


  @Override
  public boolean isDefaultFilter() {
    // The portal is not checked, so one chosen portal with no department or module still counts as
    // default.
    boolean isAllDepartments = departmentObject==null || departmentObject.getId()==0;
    boolean isAllModules = moduleObject==null || moduleObject.getId()==0;
    return isAllDepartments && isAllModules;
  }
}
