/*
 * Filter for the "cliq" service, holding a module id as a string plus the inherited sort and date
 * range. The search request carries the module and the dates. The saved-search array always holds
 * module, sort and date entries, even when they are unset.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFilterObject extends AbstractFilter {


  private String chatModule;

  public ChatFilterObject() {
    super("cliq");
  }

  private ChatFilterObject(String chatModule){
    super("cliq");
    this.chatModule = chatModule;
  }

  public String getChatModule() {
    return chatModule;
  }

  public void setChatModule(String chatModule) {
    this.chatModule = chatModule;
  }

  @Override
  public ChatFilterObject clone() throws CloneNotSupportedException {
    // No extra copying is needed, since the only added field is a String, which is immutable.
    ChatFilterObject objCopy = (ChatFilterObject) super.clone();
    return objCopy;
  }

  @Override
  public JSONObject getJSONForSearchReq() throws JSONException {
    JSONObject searchReqJSON = new JSONObject();

    if(chatModule!=null){
      searchReqJSON.put("moduleId", chatModule);
    }

    return setDate(searchReqJSON);
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {

    JSONArray searchPostJSONArray = new JSONArray();
    searchPostJSONArray.put(getSingleFilterJSON("moduleId",
        chatModule));
    searchPostJSONArray.put(getSingleFilterJSON("sort",
        getSortName()));

    searchPostJSONArray.put(getDateJSON());
    return searchPostJSONArray;
  }


  @Override
  public boolean isDefaultFilter() {

    boolean isAllModules = true;
    // Default means no module or module "0", together with all days selected.
    if(chatModule!=null)
      isAllModules = chatModule.equals("0");

    return isAllModules && isAllDaysSelected();
  }
}
