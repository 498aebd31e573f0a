/*
 * Filters the workdrive service by a team or location and a folder, both identified by their text
 * id, plus a file type, a filter type and the inherited date range and sort. The request adds each
 * value only when it is set and its text id is not null, then goes through setDate. The
 * saved-search array adds team and folder whenever those objects exist, the two codes when set,
 * and always the sort and date entries.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkDriveFilterObject extends AbstractFilter {

  private String edition;
  private String fileType;
  /**
   * Has a setter but no getter; only the two JSON builders read it.
   */
  private String filterType;
  private ChildFilterObject folderObject;

  public WorkDriveFilterObject() {
    super("workdrive");
  }

  public String getEdition() {
    return edition;
  }

  public void setEdition(String edition) {
    this.edition = edition;
  }

  public String getFileType() {
    return fileType;
  }

  public void setFileType(String fileType) {
    this.fileType = fileType;
  }

  public void setFilterType(String filterType) {
    this.filterType = filterType;
  }

  /**
   * The team, or the fixed location, is kept in the inherited portal object by its text id.
   */
  public String getTeamID() {
    return getTextPortalId();
  }

  public ChildFilterObject getFolderObject() {
    return (ChildFilterObject) getCopyObject(folderObject);
  }

  public void setFolderObject(ChildFilterObject folderObject) {
    this.folderObject = (ChildFilterObject) getCopyObject(folderObject);
  }

  @Override
  public JSONObject getJSONForSearchReq() throws JSONException {
    JSONObject searchReqJSON = new JSONObject();

    // The "0" location is not skipped: it is sent as WD_teamId "0" like a real team.
    if(portalObject!=null && portalObject.getTextID()!=null){
      searchReqJSON.put("WD_teamId", portalObject.getTextID());
    }
    if(folderObject!=null && folderObject.getTextID()!=null){
      searchReqJSON.put("WD_folderId", folderObject.getTextID());
    }
    if(fileType!=null){
      searchReqJSON.put("searchin", fileType);
    }
    if(filterType!=null){
      searchReqJSON.put("filter_type", filterType);
    }
    return setDate(searchReqJSON);
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {

    JSONArray searchPostJSONArray = new JSONArray();
    // Added as soon as the object exists, even with a null text id, unlike the request.
    if(portalObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("WD_teamId",
          portalObject.getTextID()));
    }
    if(folderObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("WD_folderId",
          folderObject.getTextID()));
    }
    if(fileType!=null){
      searchPostJSONArray.put(getSingleFilterJSON("searchin",
          fileType));
    }
    if(filterType!=null){
      searchPostJSONArray.put(getSingleFilterJSON("filter_type",
          filterType));
    }
    searchPostJSONArray.put(getSingleFilterJSON("sort",
        getSortName()));
    searchPostJSONArray.put(getDateJSON());
    return searchPostJSONArray;
  }


  /**
   * The fixed "0" location (all locations) with any folder and every date is the default.
   */
  @Override
  public boolean isDefaultFilter() {
    // File type and filter type are not checked either; a null portal counts as all locations.
    boolean isAllLocations = portalObject==null || "0".equals(portalObject.getTextID());
    return isAllLocations && isAllDaysSelected();
  }
}
