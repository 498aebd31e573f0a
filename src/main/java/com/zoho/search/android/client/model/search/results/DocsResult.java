package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for docs search result
 */
public class DocsResult extends AbstractSearchResult {

   /**
    * Doc ID
    */
   private String doc_id;

   /**
    * Document name
    */
   private String docName;

   /**
    * Document author
    */
   private String author;

   /**
    * Doc type
    */
   private String doc_type;

   /**
    * The position/Index for the search result
    */
   private int num;

   /**
    * Service the doc comes from
    */
   private String service;

   /**
    * File extension for the doc
    */
   private String file_extn;

   /**
    * Type of icon to be used for the doc
    */
   private String icon_type;

   /**
    * Last modified timestamp of the doc
    */
   private String last_modified_time;

   /**
    * @param portalId
    * @param positionIndex
    * @param entityId
    */
   public DocsResult(String portalId, int positionIndex, String entityId) {
      // Every docs result reports the service name "documents", fixed here rather than taken from
      // a parameter.
      super("documents", portalId, positionIndex,
            entityId);
   }

   /**
    * @return the last_modified_time
    */
   public String getLast_modified_time() {
      return last_modified_time;
   }

   /**
    * @param last_modified_time the last_modified_time to set
    */
   public void setLast_modified_time(String last_modified_time) {
      this.last_modified_time = last_modified_time;
   }

   /**
    * @return the icon_type
    */
   public String getIcon_type() {
      return icon_type;
   }

   /**
    * @param icon_type the icon_type to set
    */
   public void setIcon_type(String icon_type) {
      this.icon_type = icon_type;
   }

   /**
    * @return the doc_id
    */
   public String getDoc_id() {
      // There is no setter for doc_id, so it stays null unless set by reflection or serialization.
      return doc_id;
   }

   /**
    * @return the num
    */
   public int getNum() {
      // num has no setter in this class and is separate from positionIndex in the base class, so
      // it stays zero unless filled by other means.
      return num;
   }

   /**
    * @return the file_extn
    */
   public String getFile_extn() {
      return file_extn;
   }

   /**
    * @return the service
    */
   public String getService() {
      return service;
   }

   /**
    * @param service the service to set
    */
   public void setService(String service) {
      this.service = service;
   }

   /**
    * @param file_extn the file_extn to set
    */
   public void setFile_extn(String file_extn) {
      this.file_extn = file_extn;
   }

   /**
    * @return the docName
    */
   public String getDocName() {
      return docName;
   }

   /**
    * @param docName the docName to set
    */
   public void setDocName(String docName) {
      this.docName = docName;
   }

   /**
    * @return the author
    */
   public String getAuthor() {
      return author;
   }

   /**
    * @param author the author to set
    */
   public void setAuthor(String author) {
      this.author = author;
   }

   /**
    * @return the doc_type
    */
   public String getDoc_type() {
      return doc_type;
   }

   /**
    * @param doc_type the doc_type to set
    */
   public void setDoc_type(String doc_type) {
      this.doc_type = doc_type;
   }


}
