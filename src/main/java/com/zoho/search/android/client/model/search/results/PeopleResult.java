package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for people search results; each instance is tagged with the service name "people".
 */
public class PeopleResult extends AbstractSearchResult {

   /**
    * Zuid of the people
    */
   private String zuid;

   /**
    * People name
    */
   private String name;

   /**
    * People's last name
    */
   private String lname;

   /**
    * People empid
    */
   private String empID;

   /**
    * People designation
    */
   private String designation;

   /**
    * People department name
    */
   private String deptNme;

   /**
    * People location
    */
   private String location;

   /**
    * People mobile
    */
   private String mobile;

   /**
    * People email
    */
   private String email;

   /**
    * People photo
    */
   private String photo;

   /**
    * People pkId
    */
   private String pkId;

   /**
    * Position index
    */
   private int num;

   /**
    * Gender
    */
   private String gender;

   /**
    * People extn
    */
   private String extn;

   /**
    * isSameOrg
    */
   private boolean isSameOrg;

   /**
    * The reporting names and department email have no initial values and stay null until set.
    */
   private String reportingFirstName;

   private String reportingLastName;

   private String departmentEmail;

   /**
    * positionIndex goes to the base class and is separate from num, which is only set through
    * setNum.
    */
   public PeopleResult(String portalId, int positionIndex, String entityId) {
      super("people", portalId, positionIndex,
            entityId);
   }

   /**
    * @return the isSameOrg
    */
   public boolean isSameOrg() {
      return isSameOrg;
   }

   /**
    * @param isSameOrg the isSameOrg to set
    */
   public void setSameOrg(boolean isSameOrg) {
      this.isSameOrg = isSameOrg;
   }

   /**
    * @return the pkId
    */
   public String getPkId() {
      return pkId;
   }

   /**
    * @param pkId the pkId to set
    */
   public void setPkId(String pkId) {
      this.pkId = pkId;
   }

   /**
    * @return the zuid
    */
   public String getZuid() {
      return zuid;
   }

   public String getDesignation() {
      return designation;
   }

   public String getLname() {
      return lname;
   }

   public int getNum() {
      return num;
   }

   public String getEmpID() {
      return empID;
   }

   public String getGender() {
      return gender;
   }

   public String getMobile() {
      return mobile;
   }

   public String getDeptNme() {
      // The field and accessors are spelled deptNme; renaming them changes the property name seen
      // by any mapping code.
      return deptNme;
   }

   public String getLocation() {
      return location;
   }

   /**
    * @return the photo
    */
   public String getPhoto() {
      return photo;
   }

   /**
    * @param photo the photo to set
    */
   public void setPhoto(String photo) {
      this.photo = photo;
   }

   /**
    * @return the name
    */
   public String getName() {
      return name;
   }

   /**
    * @param name the name to set
    */
   public void setName(String name) {
      this.name = name;
   }

   /**
    * @return the email
    */
   public String getEmail() {
      return email;
   }

   /**
    * @param email the email to set
    */
   public void setEmail(String email) {
      this.email = email;
   }

   public String getExtn() {
      return extn;
   }

   public void setExtn(String extn) {
      this.extn = extn;
   }

   public void setLname(String lname) {
      this.lname = lname;
   }

   public void setEmpID(String empID) {
      this.empID = empID;
   }

   public void setGender(String gender) {
      this.gender = gender;
   }

   public void setMobile(String mobile) {
      this.mobile = mobile;
   }

   public void setDeptNme(String deptNme) {
      this.deptNme = deptNme;
   }

   public void setLocation(String location) {
      this.location = location;
   }

   public void setDesignation(String designation) {
      this.designation = designation;
   }

   public void setZuid(String zuid) {
      this.zuid = zuid;
   }

   public void setNum(int num) {
      this.num = num;
   }

   public String getReportingFirstName() {
      return reportingFirstName;
   }

   public void setReportingFirstName(String reportingFirstName) {
      this.reportingFirstName = reportingFirstName;
   }

   public String getReportingLastName() {
      return reportingLastName;
   }

   public void setReportingLastName(String reportingLastName) {
      this.reportingLastName = reportingLastName;
   }

   public String getDepartmentEmail() {
      return departmentEmail;
   }

   public void setDepartmentEmail(String departmentEmail) {
      this.departmentEmail = departmentEmail;
   }


}
