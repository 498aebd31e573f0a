/*
 * Holds one search result from the "support" service, built either from a single ID or from a
 * portal, position and entity ID. addContacts fills the contact fields in one call and returns the
 * same object for chaining. Department IDs build up in a list created on first use, and
 * getDepartmentID reads the first one. The other fields are plain values set and read through
 * accessors.
 */
package com.zoho.search.android.client.model.search.results;

import java.util.ArrayList;
import java.util.List;

public class SupportResult extends AbstractSearchResult {

   private String modified_time;

   private String title;

   private String subtitle1;

   private String subtitle2;

   private String module_id;

   private String module_name;

   private String phone;

   private String mobile;

   /**
    * Kept apart from the base class positionIndex; only addContacts and setPosition change it.
    */
   private int position;

   private String mode;

   private long orgID;

   private List<Long> departmentIDList;

   /**
    * Passes zGUID as the portal ID, with a fixed position 1 and entity ID "2"; entity_id stays
    * null here, unlike with the three-argument constructor.
    */
   public SupportResult(String zGUID) {
      super("support", zGUID, 1, "2");
   }

   public SupportResult(String portalId, int positionIndex, String entityId) {
      super("support", portalId, positionIndex,
            entityId);
      // Copies the entity ID into this class's own entity_id too, so getEntity_id and getEntityID
      // agree until either setter changes one of them.
      this.entity_id = entityId;
   }

   private String entity_id;

   private String email;

   public SupportResult addContacts(String module_id, String title, String phone, String mobile, String subtitle1, String module_name,
                                    String modified_time, int position) {
      this.module_id = module_id;
      this.modified_time = modified_time;
      this.title = title;
      this.phone = phone;
      this.mobile = mobile;
      this.subtitle1 = subtitle1;
      // subtitle1 is stored as both subtitle1 and email, so getEmail returns that argument until
      // setEmail replaces it; subtitle2, mode and orgID are left as they were.
      this.email = subtitle1;
      this.position = position;
      this.module_name = module_name;
      return this;
   }

   /**
    * @return the entity_id
    */
   public String getEntity_id() {
      return entity_id;
   }

   /**
    * @param entity_id the entity_id to set
    */
   public void setEntity_id(String entity_id) {
      this.entity_id = entity_id;
   }

   /**
    * @return the mode
    */
   public String getMode() {
      return mode;
   }

   /**
    * @param mode the mode to set
    */
   public void setMode(String mode) {
      this.mode = mode;
   }

   public String getModule_name() {
      return module_name;
   }

   public String getPhone() {
      return phone;
   }

   public String getMobile() {
      return mobile;
   }

   public String getEmail() {
      return email;
   }

   public int getPosition() {
      return position;
   }

   public String getModule_id() {
      return module_id;
   }

   public String getModified_time() {
      return modified_time;
   }

   public String getTitle() {
      return title;
   }

   public String getSubtitle1() {
      return subtitle1;
   }

   public String getSubtitle2() {
      return subtitle2;
   }

   public void setModule_id(String module_id) {
      this.module_id = module_id;
   }

   public void setModified_time(String modified_time) {
      this.modified_time = modified_time;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setSubtitle1(String subtitle1) {
      this.subtitle1 = subtitle1;
   }

   public void setSubtitle2(String subtitle2) {
      this.subtitle2 = subtitle2;
   }

   public void setModule_name(String module_name) {
      this.module_name = module_name;
   }

   public void setPhone(String phone) {
      this.phone = phone;
   }

   public void setMobile(String mobile) {
      this.mobile = mobile;
   }

   public void setEmail(String email) {
      this.email = email;
   }

   public void setPosition(int position) {
      this.position = position;
   }

   public long getOrgID() {
      return orgID;
   }

   public void setOrgID(long orgID) {
      this.orgID = orgID;
   }

   public long getDepartmentID() {
      // Returns 0 when the list is null or empty, and otherwise the first ID added; for example,
      // after addDepartmentID(5) then addDepartmentID(9) it returns 5.
      return departmentIDList==null|| departmentIDList.isEmpty() ? 0 : departmentIDList.get(0);
   }

   public void addDepartmentID(long departmentID) {
      // The list is created only when the first ID is added, so with no departments
      // getDepartmentIDList returns null; duplicate IDs are kept.
      if(departmentIDList!=null){
         departmentIDList.add(departmentID);
      }else{
         departmentIDList = new ArrayList<>();
         departmentIDList.add(departmentID);
      }
   }

   public List<Long> getDepartmentIDList() {
      return departmentIDList;
   }

   public void setDepartmentIDList(List<Long> departmentIDList) {
      // Replaces the list outright; a later addDepartmentID appends to the list given here.
      this.departmentIDList = departmentIDList;
   }
}
