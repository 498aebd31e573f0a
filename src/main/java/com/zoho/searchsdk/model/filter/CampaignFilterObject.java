/*
 * Filter for the "campaigns" service. Its only selection, the campaign module, lives in the
 * inherited portal slot and is sent by its id under "moduleId".
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignFilterObject extends AbstractFilter {

  public CampaignFilterObject() {
    super("campaigns");
  }

  public ParentFilterObject getCampaignModule() {
    return (ParentFilterObject) getCopyObject(portalObject);
  }

  public void setCampaignModule(ParentFilterObject campaignModule) {
    // Stores a copy in the portal field, the same effect as setPortalObject.
    this.portalObject = (ParentFilterObject) getCopyObject(campaignModule);
  }

  @Override
  public JSONObject getJSONForSearchReq() throws JSONException {
    JSONObject searchReqJSON = new JSONObject();

    if(portalObject!=null){
      searchReqJSON.put("moduleId", portalObject.getId());
    }

    return searchReqJSON;
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {
    JSONArray searchPostJSONArray = new JSONArray();

    if(portalObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("moduleId",
          portalObject.getId()));
    }
    return searchPostJSONArray;
  }


  @Override
  public boolean isDefaultFilter() {
    // Always reports default, whatever module or dates are set.
    return true;
  }
}
