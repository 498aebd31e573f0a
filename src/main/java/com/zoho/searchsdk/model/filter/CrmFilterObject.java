/*
 * Filter for the "crm" service. Its only selection is a module ParentFilterObject, which is copied
 * on every get and set and again in clone. The module becomes a "moduleName" value in both the
 * search request and the saved-search array, with id 0 standing for all modules.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrmFilterObject extends AbstractFilter {

  private ParentFilterObject moduleObject;

  public CrmFilterObject() {
    super("crm");
  }

  public ParentFilterObject getModuleObject() {
    return (ParentFilterObject) getCopyObject(moduleObject);
  }

  public void setModuleObject(ParentFilterObject moduleObject) {
    this.moduleObject = (ParentFilterObject) getCopyObject(moduleObject);
  }

  public String getModuleName(){
    if(moduleObject!=null){
      return moduleObject.getName();
    }
    return null;
  }

  public String getModuleDisplayName() {
    if(moduleObject!=null){
      return moduleObject.getDisplayName();
    }
    return null;
  }

  @Override
  public CrmFilterObject clone() throws CloneNotSupportedException {
    CrmFilterObject objCopy = (CrmFilterObject) super.clone();
    // super.clone copies only the portal, so the module needs its own copy here, or both filters
    // would share it.
    objCopy.moduleObject = (ParentFilterObject) getCopyObject(moduleObject);
    return objCopy;
  }

  @Override
  public JSONObject getJSONForSearchReq() throws JSONException {
    JSONObject searchReqJSON = new JSONObject();

    // Id 0 is sent as "all_crm_mod" instead of a name. A module with id 5, for example, sends
    // getModuleName().
    if(moduleObject!=null && moduleObject.getId() == 0){
      searchReqJSON.put("moduleName", "all_crm_mod");
    } else if(getModuleName()!=null){
      searchReqJSON.put("moduleName", getModuleName());
    }

    return searchReqJSON;
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {

    JSONArray searchPostJSONArray = new JSONArray();
    // The saved-search entry always uses the module name, including for id 0.
    if(moduleObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("moduleName",
          getModuleName()));
    }
    return searchPostJSONArray;
  }


  @Override
  public boolean isDefaultFilter() {

        // Ids 0 and -1, or no module at all, count as default; dates and sort are not checked.
        boolean isAllModules = true;
        if(moduleObject!=null) {
            long id = moduleObject.getId();
            if (id != 0 && id != -1)
                isAllModules = false;
        }

        return isAllModules;
    }
}
