/*
 * Collects one service's search results by portal ID, and tracks each portal's search status and
 * which portals actually returned results. addPortalResults is the entry point: it stores the
 * PortalResults, then either marks the portal as holding results or derives a status from its
 * respCode. Callers then read lists and metadata per portal, append more results with
 * addMoreResultList, and ask hasResults or getPortalSearchStatus. The map, status map and result
 * set are all created empty in the constructor.
 */
package com.zoho.search.android.client.model.search.results;

import androidx.collection.ArraySet;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entity class to hold all searchresultObject list and its corresponding meta
 * data object
 */
public class ServiceResults {
   /**
    * Service name
    */
   private String service;

   private Map<String, PortalResults> portalIDVsPortalResults;

   /**
    * @param service
    */
   public ServiceResults(String service) {
      super();
      this.service = service;
      portalIDVsPortalResults = new HashMap<>();
      portalVsSearchStatus = new HashMap<>();
      // Holds the portals whose latest results were non-empty; hasResults is true once it holds
      // any ID.
      resultsContainedPortalList = new ArraySet<>();
      responseCode = 0L;
   }


   /**
    * @return the portalIDVsPortalResults
    */
   public Map<String, PortalResults> getPortalIDVsPortalResults() {
      return portalIDVsPortalResults;
   }

   /**
    * @param portalIDVsPortalResults the portalIDVsPortalResults to set
    */
   public void setPortalIDVsPortalResults(
      Map<String, PortalResults> portalIDVsPortalResults) {
      this.portalIDVsPortalResults = portalIDVsPortalResults;
   }

   /**
    * @param portalId
    * @param portalResults
    */
   public void addPortalResults(String portalId, PortalResults portalResults) {
      // The entry is replaced even when the new results are empty, so a later empty set overwrites
      // earlier results for the same portal.
      portalIDVsPortalResults.put(portalId, portalResults);
      if(portalResults.getSearchResults()!=null && !portalResults.getSearchResults()
              .isEmpty()){
         // This adds the ID stored inside portalResults, while the else branch removes by the
         // portalId argument, so callers keep the two equal for the set to stay consistent.
         addResultsContainedPortalID(portalResults.getPortal());
         addPortalSearchStatus(portalId, ServiceSearchStatus.HAS_SEARCH_RESULTS);
      }else{
         // A null or empty list drops the portal from the results set, so hasResults can turn
         // false after new results arrive.
         if(resultsContainedPortalList.contains(portalId)){
            resultsContainedPortalList.remove(portalId);
         }
         // respCode -3 gives ZERO_RESULT, -2 gives SERVER_ERROR and -1 gives SEARCH_DISABLED. Any
         // other value, including the default 0, keeps the earlier status, or NOT_SEARCHED if none
         // was recorded.
         if(portalResults.getRespCode() == -3L){
            addPortalSearchStatus(portalId, ServiceSearchStatus.ZERO_RESULT);
         }
         else if(portalResults.getRespCode() == -2L){
            addPortalSearchStatus(portalId, ServiceSearchStatus.SERVER_ERROR);
         }
         else if(portalResults.getRespCode() == -1L){
            addPortalSearchStatus(portalId, ServiceSearchStatus.SEARCH_DISABLED);
         }
      }
   }

   /**
    * @param portalId
    * @return
    */
   public List<AbstractSearchResult> getResultList(String portalId) {
      // Returns null both for an unknown portal and for a portal whose PortalResults has no list
      // set.
      PortalResults portalResults = portalIDVsPortalResults.get(portalId);
      if (portalResults != null) {
         return portalResults.getSearchResults();
      }
      return null;
   }

   /**
    * @param portalId
    * @param listedSearchResult
    */
   public void addMoreResultList(String portalId,
      List<AbstractSearchResult> listedSearchResult) {
      // Unknown portals are skipped. A known portal's PortalResults must already hold a list,
      // because addMoreResults appends to it directly.
      if (portalIDVsPortalResults.containsKey(portalId)) {
         portalIDVsPortalResults.get(portalId)
            .addMoreResults(listedSearchResult);
      }
   }

   /**
    * @param portalId
    * @return
    */
   public MetaDataObject getMetaData(String portalId) {
      PortalResults portalResults = portalIDVsPortalResults.get(portalId);
      if (portalResults != null) {
         return portalResults.getMetaDataObject();
      }
      return null;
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
    * @param id - the portalid
    */
   public PortalResults getPortalResults(String id) {
      return portalIDVsPortalResults.get(id);
   }

   /**
    * @return list of portal IDs
    */
   public List<String> getPortalList() {
       // Copies the keys into a new list, so callers can change it without touching the map; the
       // order follows HashMap iteration, not insertion.
       Set<String> portalIds =   portalIDVsPortalResults.keySet();
       List<String> portalList = new ArrayList<>(portalIds);
       return portalList;
   }

   public ServiceResults clearPortalResults(String portalId) {
      // Only the results entry is dropped; the portal's status and its place in the results set
      // stay, so hasResults and getPortalSearchStatus are not reset.
      portalIDVsPortalResults.remove(portalId);
      return this;
   }

   private Map<String, ServiceSearchStatus> portalVsSearchStatus;

   /**
    * addPortalResults passes the portal ID as this key.
    */
   public void addPortalSearchStatus(String positionIndex, ServiceSearchStatus status){
      portalVsSearchStatus.put(positionIndex, status);
   }

    public void addResultsContainedPortalID(String portalID){
       resultsContainedPortalList.add(portalID);
    }

    public Set<String> getResultsContainedPortalList() {
        return resultsContainedPortalList;
    }

    private Set<String> resultsContainedPortalList;

   public ServiceSearchStatus getPortalSearchStatus(String positionIndex){
      if(portalVsSearchStatus.containsKey(positionIndex)){
         return portalVsSearchStatus.get(positionIndex);
      }
      // A portal with no recorded status reads as NOT_SEARCHED rather than null.
      return ServiceSearchStatus.NOT_SEARCHED;
   }

    /**
     * contains resp code, incase values are -1 then it reflects individual search is disabled, -2 server error, -3 no results
     */
    private long responseCode;

    /**
     * Set only through setResponseCode; addPortalResults reads each PortalResults respCode instead
     * of this value.
     */
    public long getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(long responseCode) {
        this.responseCode = responseCode;
    }

    public boolean hasResults(){
       return !resultsContainedPortalList.isEmpty();
    }
}
