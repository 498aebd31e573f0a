/*
 * Holds the documents service's filter as two server codes, one for ownership and one for file
 * type, and writes them into the request and saved-search JSON. The request object carries only
 * the codes that are set, while the saved-search array always carries both keys and the sort name.
 * isDefaultFilter compares the codes with the first item of two string-array resources.
 */
package com.zoho.searchsdk.model.filter;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocsFilterObject extends AbstractFilter {

  private String ownershipType;
  private String fileType;

  public DocsFilterObject() {
    super("documents");
  }

  public String getOwnershipType() {
    return ownershipType;
  }

  public void setOwnershipType(String ownershipType) {
    this.ownershipType = ownershipType;
  }

  public String getFileType() {
    return fileType;
  }

  public void setFileType(String fileType) {
    this.fileType = fileType;
  }

  @Override
  public JSONObject getJSONForSearchReq() throws JSONException {
    JSONObject searchReqJSON = new JSONObject();

    // Null codes are left out, so a fresh filter sends an empty object.
    if(ownershipType!=null){
      searchReqJSON.put("ownerType", ownershipType);
    }
    if(fileType!=null){
      searchReqJSON.put("searchin", fileType);
    }
    return searchReqJSON;
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {

    JSONArray searchPostJSONArray = new JSONArray();
    // Both keys are added even when their code is null; what a null value turns into is left to
    // getSingleFilterJSON.
    searchPostJSONArray.put(getSingleFilterJSON("ownerType",
        ownershipType));
    searchPostJSONArray.put(getSingleFilterJSON("searchin",
        fileType));
    searchPostJSONArray.put(getSingleFilterJSON("sort",
        getSortName()));
    return searchPostJSONArray;
  }


  /**
   * The first ownership and the first file type of the server codes are the default ones, as
   * FilterUtil sets them up.
   */
  @Override
  public boolean isDefaultFilter() {
    // Both arrays are loaded from resources on every call and need at least one item each, or
    // index 0 throws ArrayIndexOutOfBoundsException; a null code also counts as default.
    String[] ownershipCodes = ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_doc_filter_files_server_code);
    String[] fileTypeCodes = ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_doc_filter_types_server_code);
    boolean isDefaultOwnership = ownershipType==null || ownershipType.equals(ownershipCodes[0]);
    boolean isDefaultFileType = fileType==null || fileType.equals(fileTypeCodes[0]);
    return isDefaultOwnership && isDefaultFileType;
  }
}
