/*
 * Holds one search request's state: the typed query text, an optional mentioned contact (id, name,
 * mail id, image URL) and an optional selected service. It carries that state between Android
 * components as a Parcelable. Getters fill in defaults for absent values: a missing contact id
 * reads as "-1", and a missing image URL is derived from the contact id through URLGenerators.
 * equals and hashCode look only at the query and that defaulted contact id. The parcel write order
 * and read order must stay in step.
 */
package com.zoho.searchsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zoho.searchsdk.util.URLGenerators;

public class SearchQueryObject implements Parcelable {
  private String query;
  private String mentionedUserZuid;
  private String mentionedUserName;
  private String mentionedUserMailID;
  private String mentionedUserImageURL;

  /**
   * Leaves every field null; the query stays null until setQuery or clearAll runs.
   */
  public SearchQueryObject() {

  }

  /**
   * This method used to clear the zoho contact id and mail id
   */
  public void clearContactDetails() {
    this.mentionedUserZuid = null;
    this.mentionedUserMailID = null;
    this.mentionedUserName = null;
  }

  /**
   * This method used to clear the search query along with zoho contact details
   */
  public void clearAll() {
    // mentionedUserImageURL keeps its value; only the query, the service and the contact id, name
    // and mail id are reset.
    this.mentionedUserZuid = null;
    this.mentionedUserMailID = null;
    this.mentionedUserName = null;
    this.serviceSelected = null;
    // The query is reset to an empty string rather than null, so getQuery returns a non-null value
    // after this call.
    this.query = "";
  }

  private String serviceSelected;

  public String getServiceSelected() {
    return serviceSelected;
  }

  public void setServiceSelected(String serviceSelected) {
    this.serviceSelected = serviceSelected;
  }

  /**
   * This method used to clear the service
   */
  public void clearService() {
    this.serviceSelected = null;
  }
 
  public String getQuery() {
    return query;
  }

  public String getMentionedUserName() {
    return mentionedUserName;
  }

  public void setMentionedUserName(String mentionedUserName) {
    this.mentionedUserName = mentionedUserName;
  }

  public String getMentionedUserMailID() {
    return mentionedUserMailID;
  }

  public void setMentionedUserMailID(String mentionedUserMailID) {
    this.mentionedUserMailID = mentionedUserMailID;
  }

  public void setQuery(String query){
    this.query = query;
  }

  public String getMentionedUserZuid() {
    // Returns "-1" instead of null when no contact is mentioned, so callers, equals and hashCode
    // all treat "-1" as meaning no contact.
    if(mentionedUserZuid != null){
      return mentionedUserZuid;
    } else {
      return "-1";
    }
  }

  public void setMentionedUserZuid(String mentionedUserZuid) {
    this.mentionedUserZuid = mentionedUserZuid;
  }

  public String getMentionedUserImageURL() {
    if(mentionedUserImageURL != null)
      return mentionedUserImageURL;
    else {
      // An explicitly set URL wins. Otherwise one is built from the contact id, and null comes
      // back only when no id is set, in which case the getter yields "-1".
      if(!getMentionedUserZuid().equals("-1")){
        return URLGenerators.getContactsImageURL(mentionedUserZuid);
      }
      else{
        return null;
      }
    }
  }

  public void setMentionedUserImageURL(String mentionedUserImageURL) {
    this.mentionedUserImageURL = mentionedUserImageURL;
  }

  @Override
  public int hashCode() {
    // A null query contributes 0. With no contact, for example, the result is 31 times the query
    // hash plus the hash of "-1".
    int result = query != null ? query.hashCode() : 0;
    return 31 * result + getMentionedUserZuid().hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    // Compares the query and the defaulted contact id. Two objects with query "abc" and no contact
    // are equal, because both ids read "-1". Contact ids "12" and unset differ, because "12" is
    // compared with "-1".
    SearchQueryObject otherObj = (SearchQueryObject)obj;
    if(mentionedUserZuid != null){
      if(otherObj.getMentionedUserZuid() == null) {
        return false;
      }
    }
    if(query != null) {
      if(otherObj.getQuery() == null) {
        return false;
      }
    }
    if(otherObj.getMentionedUserZuid() != null && otherObj.getQuery() != null) {
      return otherObj.getQuery().equals(query) && otherObj.getMentionedUserZuid().equals(getMentionedUserZuid());
    }
    else if(otherObj.getMentionedUserZuid() != null) {
      return otherObj.getMentionedUserZuid().equals(getMentionedUserZuid());
    }
    else {
      return otherObj.getQuery().equals(query);
    }
  }



  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The six strings must be written in the same order that the Parcel constructor reads them, or
    // fields are swapped on the receiving side.
    dest.writeString(query);
    dest.writeString(mentionedUserZuid);
    dest.writeString(mentionedUserName);
    dest.writeString(mentionedUserMailID);
    dest.writeString(mentionedUserImageURL);
    dest.writeString(serviceSelected);
  }

  protected SearchQueryObject(Parcel in) {
    query = in.readString();
    mentionedUserZuid = in.readString();
    mentionedUserName = in.readString();
    mentionedUserMailID = in.readString();
    mentionedUserImageURL = in.readString();
    serviceSelected = in.readString();
  }

  /**
   * Lets Android rebuild instances from a Parcel through the protected constructor.
   */
  public static final Parcelable.Creator<SearchQueryObject> CREATOR = new Parcelable.Creator<SearchQueryObject>() {
    @Override
    public SearchQueryObject createFromParcel(Parcel source) {
      return new SearchQueryObject(source);
    }

    @Override
    public SearchQueryObject[] newArray(int size) {
      return new SearchQueryObject[size];
    }
  };
}
