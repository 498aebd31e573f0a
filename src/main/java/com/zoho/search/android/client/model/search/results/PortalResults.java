package com.zoho.search.android.client.model.search.results;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;

import java.util.List;

/**
 * Entity class to hold all the searchresults corresponding to one portal/org
 */
public class PortalResults {
   /**
    * PortalId
    */
   private String portal;
   /**
    * Service name
    */
   private String service;
   /**
    * MetadataObject holding the metadata for the service+portal combination
    */
   private MetaDataObject metaDataObject;
   /**
    * Search results list
    */
   private List<AbstractSearchResult> searchResults;
   /**
    * respcode for showing empty state or error state incase if respcode non-zero.
    */
   private long respCode;

   /**
    * respCode starts at zero, meaning no error or empty state, until setRespCode stores another
    * value.
    */
   public PortalResults(String portal, String service) {
      super();
      this.portal = portal;
      this.service = service;
      respCode = 0L;
   }

   /**
    * @return the searchResults
    */
   public List<AbstractSearchResult> getSearchResults() {
      return searchResults;
   }

   /**
    * @param searchResults the searchResults to set
    */
   public void setSearchResults(List<AbstractSearchResult> searchResults) {
      // Stores the list itself; addMoreResults appends into this same list, so it must be mutable.
      this.searchResults = searchResults;
   }

   /**
    * Throws NullPointerException if no list was set first, and fails on an immutable list; results
    * are appended in order, with no check for duplicates.
    */
   public void addMoreResults(List<AbstractSearchResult> searchResults) {
      this.searchResults.addAll(searchResults);
   }

   /**
    * @return the portal
    */
   public String getPortal() {
      return portal;
   }

   /**
    * @param portal the portal to set
    */
   public void setPortal(String portal) {
      this.portal = portal;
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
    * @return the metaDataObject
    */
   public MetaDataObject getMetaDataObject() {
      return metaDataObject;
   }

   /**
    * @param metaDataObject the metaDataObject to set
    */
   public void setMetaDataObject(MetaDataObject metaDataObject) {
      this.metaDataObject = metaDataObject;
   }

   /**
    * @return the long respCode value
    */
   public long getRespCode() {
      return respCode;
   }

   /**
    * set the respCode value
    *
    * @param respCode the respCode to set
    */
   public void setRespCode(long respCode) {
      this.respCode = respCode;
   }
}
