/*
 * Caches, in one lazily created shared instance, the current search query and per-service search
 * state: last search times, search statuses and results grouped by portal. Results arrive per
 * service and are merged portal by portal when the service already has results. The portal lookups
 * read through the instance returned by getInstance, not through the object they are called on.
 * Absent services report NOT_SEARCHED, null or an empty list rather than failing. Parceling
 * carries the query, the last search times and the statuses; the results map is not written.
 */
package com.zoho.searchsdk.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.ServiceSearchStatus;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for caching search data coming from server for the successful search completed.
 */
public class SearchResultsHolder implements Parcelable {
	/**
	 * Created on the first getInstance call and shared by every caller after that.
	 */
	private static SearchResultsHolder instance;

	private static final String LOG_TAG = "SearchResultsHolder";

	public static final Creator<SearchResultsHolder> CREATOR = new Creator<SearchResultsHolder>() {
		@Override
		public SearchResultsHolder createFromParcel(Parcel in) {
			return new SearchResultsHolder(in);
		}

		@Override
		public SearchResultsHolder[] newArray(int size) {
			return new SearchResultsHolder[size];
		}
	};

	private SearchQueryObject searchQueryObject;
	private Map<String, Long> serviceVsLastSearchTime;
	private Map<String, ServiceSearchStatus> serviceVsSearchStatus;
	/**
	 * Service name to its results, which ServiceResults further splits by portal id.
	 */
	private Map<String, ServiceResults> serviceVsSearchResults;

	/**
	 * Constructor
	 */
	private SearchResultsHolder() {
		serviceVsLastSearchTime = new HashMap<String, Long>();
		serviceVsSearchStatus = new HashMap<String, ServiceSearchStatus>();
		serviceVsSearchResults = new HashMap<String, ServiceResults>();
	}
	
	/** 
	 * Clear the all search related data
	 */
	public void clear() {
		// Drops the query and empties all three maps, so the holder looks as it does right after
		// construction.
		searchQueryObject = null;
		resetSearchResultsOnQueryChange();
		serviceVsLastSearchTime.clear();
		serviceVsSearchStatus.clear();
		serviceVsSearchResults.clear();
	}

	/**
	 * Implementation of Singleton pattern.
	 * 
	 * @return instance of SearchResultsHolder.
	 */
	public static SearchResultsHolder getInstance() {
		if (instance == null) {
			instance = new SearchResultsHolder();
		}
		return instance;
	}

	/**
	 * @return the searchQueryObject
	 */
	public SearchQueryObject getSearchQueryObject() {
		return searchQueryObject;
	}

	/**
	 * @param searchQueryObject
	 *            the searchQueryObject to set
	 */
	public void setSearchQueryObject(SearchQueryObject searchQueryObject) {
		this.searchQueryObject = searchQueryObject;
	}

	/**
	 * @return the serviceVsLastSearchTime
	 */
	public Map<String, Long> getServiceVsLastSearchTime() {
		return serviceVsLastSearchTime;
	}

	/**
	 * @param serviceVsLastSearchTime
	 *            the serviceVsLastSearchTime to set
	 */
	public void setServiceVsLastSearchTime(Map<String, Long> serviceVsLastSearchTime) {
		this.serviceVsLastSearchTime = serviceVsLastSearchTime;
	}

	/**
	 * @param service
	 *            Name of a service.
	 * @param date
	 *            Last search time for this service.
	 */
	public void addServiceLastSearchTime(String service, long date) {
		serviceVsLastSearchTime.put(service, date);
	}

	/**
	 * @return the serviceVsSearchStatus
	 */
	public Map<String, ServiceSearchStatus> getServiceVsSearchStatus() {
		return serviceVsSearchStatus;
	}

	/**
	 * @param serviceVsSearchStatus
	 *            the serviceVsSearchStatus to set
	 */
	public void setServiceVsSearchStatus(
			Map<String, ServiceSearchStatus> serviceVsSearchStatus) {
		this.serviceVsSearchStatus = serviceVsSearchStatus;
	}

	/**
	 * @param service
	 *            Name of a service.
	 * @param searchStatus
	 *            Current search status for this particular service.
	 */
	public void addServiceSearchStatus(String service, ServiceSearchStatus searchStatus) {
		serviceVsSearchStatus.put(service, searchStatus);
	}

	/**
	 * 
	 * @param service
	 *            A name of service we need the search status for.
	 * @return the specified service search status for this particular search.
	 */
	public ServiceSearchStatus getSearchServiceStatus(String service) {
		// A service stored with a null status, which the parcel constructor can produce, returns
		// null here rather than NOT_SEARCHED.
		if (serviceVsSearchStatus.containsKey(service)) {
			return serviceVsSearchStatus.get(service);
		}

		return ServiceSearchStatus.NOT_SEARCHED;
	}
	public ServiceSearchStatus getPortalSearchStatus(String service, String portalId){
		// A service with no stored results reports NOT_SEARCHED for every portal.
		ServiceResults serviceResults = getSearchServiceResults(service);
		if(serviceResults != null){
			return serviceResults.getPortalSearchStatus(portalId);
		}
		return ServiceSearchStatus.NOT_SEARCHED;
	}

	/**
	 * @return the serviceVsSearchResults
	 */
	public Map<String, ServiceResults> getServiceVsSearchResults() {
		return serviceVsSearchResults;
	}

	/**
	 * @param serviceVsSearchResults
	 *            the serviceVsSearchResults to set
	 */
	public void setServiceVsSearchResults(
			Map<String, ServiceResults> serviceVsSearchResults) {
		this.serviceVsSearchResults = serviceVsSearchResults;
	}

	/**
	 * @param service
	 *            Name of a service.
	 * @param searchResults
	 *            The search results for the particular service received from
	 *            server.
	 */
	public void addSearchResults(String service,
			ServiceResults searchResults) {
		// When the service already has results, only the portal entries of the incoming object are
		// merged into the stored one, and the incoming object itself is not kept. Otherwise the
		// incoming object is stored as given.
		if(serviceVsSearchResults.containsKey(service)){
			for( java.util.Map.Entry<String, PortalResults> entry: searchResults.getPortalIDVsPortalResults().entrySet() ){
				addPortalResults(service, entry.getKey(), entry.getValue());
			}
			
		}else {
		serviceVsSearchResults.put(service, searchResults);
		}

	}
	
	public void addMoreSearchResultList(String serviceName,String portal,List<AbstractSearchResult> moreResults) {
		// More results for a service with no stored results are ignored.
		if (serviceVsSearchResults.containsKey(serviceName)){
		ServiceResults results = serviceVsSearchResults.get(serviceName);
			results.addMoreResultList(portal, moreResults);
		}
		
	}
	
	public void addPortalResults(String serviceName , String portalID, PortalResults results){
		ServiceResults serviceResults = serviceVsSearchResults.get(serviceName);
		// Creates an empty ServiceResults for a service seen for the first time, so portal results
		// can be added before any full service result arrives.
		if(serviceResults == null){
			serviceResults = new ServiceResults(serviceName);
		}
		serviceResults.addPortalResults(portalID, results);
		// Storing the object back matters only when it was just created; for an existing entry,
		// the same object is put again.
		serviceVsSearchResults.put(serviceName, serviceResults);
	}

	/**
	 * @param service
	 *            A name of service we need the search results for.
	 * @return the specified service search results for this particular search.
	 */
	public ServiceResults getSearchServiceResults(String service) {
		if (serviceVsSearchResults.containsKey(service)) {
			return serviceVsSearchResults.get(service);
		}
		return null;
	}


	/**
	 * Reset the all search related data
	 */
	public void resetSearchResultsOnQueryChange() {
		// Search times and the query are kept; only results and statuses are dropped.
		serviceVsSearchResults.clear();
		serviceVsSearchStatus.clear();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(searchQueryObject, flags);
		// Each map is written as a presence byte (0 for null, 1 otherwise), then its size, then
		// key and value pairs. The parcel constructor reads the same fields in the same order.
		dest.writeByte((byte) (serviceVsLastSearchTime == null ? 0 : 1));
		if (serviceVsLastSearchTime != null) {
			dest.writeInt(serviceVsLastSearchTime.size());
			for (Map.Entry<String, Long> entry : serviceVsLastSearchTime.entrySet()) {
				dest.writeString(entry.getKey());
				dest.writeValue(entry.getValue());
			}
		}
		dest.writeByte((byte) (serviceVsSearchStatus == null ? 0 : 1));
		if (serviceVsSearchStatus != null) {
			dest.writeInt(serviceVsSearchStatus.size());
			for (Map.Entry<String, ServiceSearchStatus> entry : serviceVsSearchStatus.entrySet()) {
				dest.writeString(entry.getKey());
				// Statuses are written as enum ordinals, with -1 standing for a null status.
				dest.writeInt(entry.getValue() == null ? -1 : entry.getValue().ordinal());
			}
		}
	}

	protected SearchResultsHolder(Parcel in) {
		// Runs the default constructor first, so every map is non-null even when the parcel
		// carried no entries for it.
		this();
		searchQueryObject = in.readParcelable(SearchQueryObject.class.getClassLoader());
		byte tmpServiceVsLastSearchTime = in.readByte();
		if (tmpServiceVsLastSearchTime == 1) {
			int serviceVsLastSearchTimeSize = in.readInt();
			// A map written with size 0, or written as null, stays as the empty map created by
			// the default constructor.
			if (serviceVsLastSearchTimeSize != 0) {
				serviceVsLastSearchTime = new HashMap<String, Long>(serviceVsLastSearchTimeSize);
				for (int i = 0; i < serviceVsLastSearchTimeSize; i++) {
					String key = in.readString();
					Long value = (Long) in.readValue(Long.class.getClassLoader());
					serviceVsLastSearchTime.put(key, value);
				}
			}
		}
		byte tmpServiceVsSearchStatus = in.readByte();
		if (tmpServiceVsSearchStatus == 1) {
			int serviceVsSearchStatusSize = in.readInt();
			if (serviceVsSearchStatusSize != 0) {
				serviceVsSearchStatus = new HashMap<String, ServiceSearchStatus>(serviceVsSearchStatusSize);
				for (int i = 0; i < serviceVsSearchStatusSize; i++) {
					String key = in.readString();
					int tmpValue = in.readInt();
					// Turns the ordinal back into the enum constant, which relies on
					// ServiceSearchStatus having the same constant order as when the parcel was
					// written. For example, 2 maps to the third constant and -1 maps back to null.
					ServiceSearchStatus value = tmpValue == -1 ? null : ServiceSearchStatus.values()[tmpValue];
					serviceVsSearchStatus.put(key, value);
				}
			}
		}
	}
	
	public ResultViewModel getResult(String service, String portal,int version){
		SearchResultsHolder searchResultsHolder = SearchResultsHolder.getInstance();
		// Looks the portal up through the shared instance, not through this object.
		PortalResults results = searchResultsHolder.getPortalResults(service, portal);
		if (results != null && results.getSearchResults() != null){
			// Converts every stored result of the portal to a view model, then picks the one at
			// index version.
			List<ResultViewModel> resultList = DataModelToViewModelUtil
					.getViewModelList(results.getSearchResults(),
							service);
			return resultList.get(version);
		};
		
		return null;
	}
	
	public List<ResultViewModel> getResultList(String service, String portal){
		// Starts as an empty list, so a missing portal yields an empty list rather than null.
		List<ResultViewModel> resultList = new ArrayList<ResultViewModel>();
		PortalResults results = getPortalResults(service,portal);
		if(results != null){
			resultList = DataModelToViewModelUtil
			.getViewModelList(results.getSearchResults(),
					service);
		}
		return resultList;
	}
	
	public MetaDataObject getMetaData(String service, String portal){
		PortalResults results = SearchResultsHolder.getInstance().getPortalResults(service,
				portal);
		if (results != null) {
			return results.getMetaDataObject();
		}
		return null;
	}
	
	public PortalResults getPortalResults(String serviceName , String portalId){
		// Reads through the shared instance, so on a separately constructed holder, such as one
		// restored from a parcel, this still returns the shared instance's data.
		SearchResultsHolder holder = SearchResultsHolder.getInstance();
		ServiceResults serviceResults = holder.getSearchServiceResults(serviceName);
		if(serviceResults != null){
			return serviceResults.getPortalResults(portalId);
		}
		return null;
	}
	
	public List<String> getPortalList(String service){
		SearchResultsHolder searchResultsHolder = SearchResultsHolder.getInstance();
		ServiceResults serviceResults = searchResultsHolder.getSearchServiceResults(service);
		if(serviceResults != null){
			return serviceResults.getPortalList();
		}
		// Returns null, not an empty list, when the service has no results.
		return null;
	}
	
	
	public List<String> getPortalListToSearch(String service){
		// Starts from the portal ids DBQueryUtil returns for the service and removes the first
		// entry equal to "0".
		List<String> portalListToSearch = DBQueryUtil.getPortalIdList(service);
		portalListToSearch.remove(String.valueOf(0));
		List<String> portalListSearched = getInstance().getPortalList(service);
		// Then removes every element of the list ZOSUtil.sort returns for the stored ids and the
		// ids already searched. The ids already searched may be null when the service has no
		// results.
		portalListToSearch.removeAll(ZOSUtil.sort(portalListToSearch, portalListSearched));
		return portalListToSearch;
	}

	private static int roundUpDivision(int value1, int value2) {
		// Integer division that rounds up for positive values. For example, 7 and 3 give (7 + 3 -
		// 1) / 3 = 9 / 3 = 3, while 6 and 3 give 8 / 3 = 2.
		return (value1 + value2 - 1) / value2;
	}

	/**
	 * Removes all the results of search query for a service
	 * @param service Name of the service
	 */
	public void clearResults(String service) {
		serviceVsSearchResults.remove(service);
		// The status is kept as an explicit NOT_SEARCHED entry rather than removed, so the service
		// still appears in the status map.
		addServiceSearchStatus(service, ServiceSearchStatus.NOT_SEARCHED);
	}

	/**
	 * Removes the search status for all services
	 */
	public void clearSearchStatus(){
		serviceVsSearchStatus.clear();
	}

	/**
	 *
	 * @param service Name of the service
	 * @param portalId Id of the portal
	 */
	public void clearPortalResults(String service, String portalId){
		SearchResultsHolder holder = SearchResultsHolder.getInstance();
		ServiceResults serviceResults = holder.getSearchServiceResults(service);
		if(serviceResults != null){
			// Because the service already has results, addSearchResults merges the portals of the
			// object returned by clearPortalResults into the stored results, rather than replacing
			// them.
			addSearchResults(service, serviceResults.clearPortalResults(portalId));
		}
	}
}
