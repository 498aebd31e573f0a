package com.zoho.search.android.client.model.search.results;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract entity class for all the search results of services like docs, wiki,
 * people etc
 */
public abstract class AbstractSearchResult implements Serializable {

    /**
    * Name of the service, like docs, wiki etc
    */
   private String serviceName;

   /**
    * PortalId of this search results which specifies which portal the result
    * belongs to
    */
   private String portalID;

   /**
    * Position of the search result in the list
    */
   private int positionIndex;

   /**
    * This is unique ID for each entity
    */
   private String entityID;


   /**
    * Search results for each service may have some metadata which is stored
    * here. This is generic in nature
    */
   private Map<String, String> extraFields;


   public AbstractSearchResult(String serviceName, String portalId,
      int positionIndex, String  entityId) {
      super();
      this.serviceName = serviceName;
      this.portalID = portalId;
      this.positionIndex = positionIndex;
      this.entityID = entityId;
   }

   /**
    * @return the entityID
    */
   public String getEntityID() {
      return entityID;
   }

   /**
    * @param entityID the entityID to set
    */
   public void setEntityID(String entityID) {
      this.entityID = entityID;
   }

   /**
    * @return the positionIndex
    */
   public int getPositionIndex() {
      return positionIndex;
   }

   /**
    * @param positionIndex the positionIndex to set
    */
   public void setPositionIndex(int positionIndex) {
      this.positionIndex = positionIndex;
   }

   /**
    * @return the extraFields, or an empty map if none are set
    */
   public Map<String, String> getExtraFields(){
      // The empty map is immutable, so callers must not put into the returned map; use
      // addExtraFields instead, which creates a real map on first use.
      return (extraFields==null)?Collections.emptyMap():extraFields;
   }

   /**
    * Returns null both when the key is absent and when the map was never set, so null does not
    * tell these cases apart.
    */
   public String getExtraFieldForKey(String key){
      if(isExtraFieldcontains(key)){
         return extraFields.get(key);
      }
      return null;
   }

   /**
    * Never throws when no extra fields were set; an unset map counts as not containing the key.
    */
   public boolean isExtraFieldcontains(String key){
      return extraFields!=null && extraFields.containsKey(key);
   }

   /**
    * @param extraFields the extraFields to set
    */
   public void setExtraFields(Map<String, String> extraFields) {
      // Stores the given map itself, so later changes by the caller show up here, and passing null
      // resets to the empty view.
      this.extraFields = extraFields;
   }

   /**
    * Creates a HashMap lazily on the first add; if a map was passed to setExtraFields, entries are
    * written into that caller's map.
    */
   public void addExtraFields(String key, String value) {
      if(extraFields==null){
         extraFields = new HashMap<>();
      }
      extraFields.put(key, value);
   }

   /**
    * @return the serviceName
    */
   public String getServiceName() {
      return serviceName;
   }

   /**
    * @param serviceName the serviceName to set
    */
   public void setServiceName(String serviceName) {
      this.serviceName = serviceName;
   }

   /**
    * @return the portalID
    */
   public String getPortalID() {
      return portalID;
   }

   /**
    * @param portalID the portalID to set
    */
   public void setPortalID(String portalID) {
      this.portalID = portalID;
   }

}
