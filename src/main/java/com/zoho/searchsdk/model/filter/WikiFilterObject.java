/*
 * Filters the wiki service by one wiki, kept in the inherited portal slot, plus the inherited date
 * range and sort. The request drops the all-wikis id 0 and is finished by setDate; the
 * saved-search array always carries the sort and date entries.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WikiFilterObject extends AbstractFilter {

  public WikiFilterObject() {
    super("wiki");
  }

  public ParentFilterObject getWikiPortalObject() {
    return (ParentFilterObject) getCopyObject(portalObject);
  }

  public void setWikiPortalObject(ParentFilterObject wikiPortalObject) {
    setPortalObject(wikiPortalObject);
  }

  @Override
  public JSONObject getJSONForSearchReq() throws JSONException {
    JSONObject searchReqJSON = new JSONObject();

    // Wiki id 0 stands for every wiki and is left out of the request.
    if(portalObject!=null && portalObject.getId()!=0){
      searchReqJSON.put("wikiId", portalObject.getId());
    }

    return setDate(searchReqJSON);
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {

    JSONArray searchPostJSONArray = new JSONArray();
    if(portalObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("wikiId",
          portalObject.getId()));
    }
    // Sort and date are added even when no wiki is set.
    searchPostJSONArray.put(getSingleFilterJSON("sort",
        getSortName()));

    searchPostJSONArray.put(getDateJSON());
    return searchPostJSONArray;
  }


  @Override
  public boolean isDefaultFilter() {

    boolean isAllWikis = true;
    if(portalObject!=null)
      isAllWikis = portalObject.getId()==0;

    // Sort is not part of the default check; only the wiki and the date range are.
    return isAllWikis && isAllDaysSelected();
  }
}
