/*
 * Keeps the mail service's filter: the account in the inherited portal slot, a folder, a tag,
 * three yes-or-no flags and the inherited date range. The request JSON sends folder and tag only
 * under one chosen account and each flag only when true, then hands the object to setDate. The
 * saved-search array records every flag, true or false, and ends with the getDateJSON entry. clear
 * resets both the inherited and the mail-only state, and isDefaultFilter ignores the account.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailFilterObject extends AbstractFilter {

  /**
   * Folder and tag go through getCopyObject on both set and get; an id of 0 means all folders or
   * all tags.
   */
  private ChildFilterObject folderObject;
  private ChildFilterObject tagObject;
  private boolean hasAttachment;
  private boolean hasFlagged;
  private boolean hasReply;

  public MailFilterObject() {
    super("mails");
  }

  /**
   * No account field exists: the account lives in the inherited portalObject, stored by
   * setPortalObject, so the portal checks of both JSON forms see it.
   */
  public ParentFilterObject getAccountObject() {
    return (ParentFilterObject) getCopyObject(portalObject);
  }

  public void setAccountObject(ParentFilterObject accountObject) {
    setPortalObject(accountObject);
  }

  public ChildFilterObject getFolderObject() {
    return (ChildFilterObject) getCopyObject(folderObject);
  }

  public void setFolderObject(ChildFilterObject folderObject) {
    this.folderObject = (ChildFilterObject) getCopyObject(folderObject);
  }

  public ChildFilterObject getTagObject() {
    return (ChildFilterObject) getCopyObject(tagObject);
  }

  public void setTagObject(ChildFilterObject tagObject) {
    this.tagObject = (ChildFilterObject) getCopyObject(tagObject);
  }

  public boolean isHasAttachment() {
    return hasAttachment;
  }

  public void setHasAttachment(boolean hasAttachment) {
    this.hasAttachment = hasAttachment;
  }

  public boolean isHasFlagged() {
    return hasFlagged;
  }

  public void setHasFlagged(boolean hasFlagged) {
    this.hasFlagged = hasFlagged;
  }

  public boolean isHasReply() {
    return hasReply;
  }

  public void setHasReply(boolean hasReply) {
    this.hasReply = hasReply;
  }

  @Override
  public void clear() {
    // The parent resets its own state first; the lines below bring the mail-only fields back to
    // what a new instance holds.
    super.clear();
    folderObject = null;
    tagObject = null;
    hasAttachment = false;
    hasFlagged = false;
    hasReply = false;
  }

  @Override
  public JSONObject getJSONForSearchReq() throws JSONException {
    JSONObject searchReqJSON = new JSONObject();

    // Account id 0 stands for every account; folders and tags belong to one account only.
    if(portalObject!=null && !isAllPortalSelected()){
      searchReqJSON.put("accId", portalObject.getId());
      if(folderObject!=null && folderObject.getId()!=0){
        searchReqJSON.put("folderId", folderObject.getId());
      }
      if(tagObject!=null && tagObject.getId()!=0){
        searchReqJSON.put("labelId", tagObject.getId());
      }
    }
    // A false flag is never sent, only a true one.
    if(hasAttachment){
      searchReqJSON.put("hasAtt", true);
    }
    if(hasFlagged){
      searchReqJSON.put("hasFlg", true);
    }
    if(hasReply){
      searchReqJSON.put("hasResp", true);
    }
    // setDate receives the finished object, and what it returns is the request.
    return setDate(searchReqJSON);
  }

  @Override
  public JSONArray getJSONForSavedSearch() throws JSONException {

    JSONArray searchPostJSONArray = new JSONArray();
    if(portalObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("accId",
          portalObject.getId()));
    }
    if(folderObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("folderId",
          folderObject.getId()));
    }
    if(tagObject!=null){
      searchPostJSONArray.put(getSingleFilterJSON("labelId",
          tagObject.getId()));
    }
    // The flags go in unconditionally: with all three false and no account, folder or tag, the
    // array holds four entries, the three flags and the date entry.
    searchPostJSONArray.put(getSingleFilterJSON("hasAtt",
        hasAttachment));
    searchPostJSONArray.put(getSingleFilterJSON("hasFlg",
        hasFlagged));
    searchPostJSONArray.put(getSingleFilterJSON("hasResp",
        hasReply));
    searchPostJSONArray.put(getDateJSON());
    return searchPostJSONArray;
  }


  @Override
  public boolean isDefaultFilter() {
    boolean isAllFolders = folderObject==null || folderObject.getId()==0;
    boolean isAllTags = tagObject==null || tagObject.getId()==0;
    return isAllFolders && isAllTags && !hasAttachment && !hasFlagged && !hasReply && isAllDaysSelected();
  }
}
