/*
 * Keeps one shared, lazily created cache of per-service search filters, plus per-service flags for
 * whether default filters apply. Filters are stored under the service name. getFilter hands out a
 * clone and, on a service's first request, creates and caches a new filter. Callers therefore edit
 * a copy and must call addFilters to make a change stick, as updateIsMultiPortalSearch does. The
 * Parcelable part writes and reads no state.
 */
package com.zoho.searchsdk.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.model.filter.AbstractFilter;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * This class holds the filters which user have chosen at the time of search. For immediate UI
 * purpose, these filters was cached inside this class.
 * </p>
 */
public class SearchFiltersHolder implements Parcelable {
    public static final boolean CUSTOM_FILTER = true;
    public static final boolean DEFAULT_FILTER = true;
    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static SearchFiltersHolder instance;
    /**
     * Service name to its cached filter. This can hold null for a service whose filter creation
     * returned null.
     */
    private Map<String, AbstractFilter> serviceVsFilter;
    private Map<String, Boolean> serviceVsStatus;

    /**
     * Constructor
     */
    private SearchFiltersHolder() {
        serviceVsFilter = new HashMap<String, AbstractFilter>();
        serviceVsStatus = new HashMap<String, Boolean>();
    }

    SearchFiltersHolder(Parcel in) {

    }

    public static final Creator<SearchFiltersHolder> CREATOR = new Creator<SearchFiltersHolder>() {
        @Override
        public SearchFiltersHolder createFromParcel(Parcel in) {
            return new SearchFiltersHolder(in);
        }

        @Override
        public SearchFiltersHolder[] newArray(int size) {
            return new SearchFiltersHolder[size];
        }
    };

    /**
     * @return instance of this class.
     */
    public static SearchFiltersHolder getInstance() {
        if (instance == null) {
            instance = new SearchFiltersHolder();
        }
        return instance;
    }

    public void clear() {
        serviceVsFilter.clear();
        serviceVsStatus.clear();
    }

    /**
     * Replaces any earlier flag stored for the service.
     */
    public void addApplyStatus(String service, boolean shouldApplyDefaultFilters) {
        serviceVsStatus.remove(service);
        serviceVsStatus.put(service, shouldApplyDefaultFilters);
    }

    /**
     * A service that was never given a flag reports false.
     */
    public boolean getFilterStatus(String serviceName) {
        if (serviceVsStatus.containsKey(serviceName)) {
            return serviceVsStatus.get(serviceName);
        }
        return false;
    }

    /**
     * @return the serviceVsFilter
     */
    public Map<String, AbstractFilter> getServiceVsFilter() {
        return serviceVsFilter;
    }

    /**
     * @param serviceVsFilter the serviceVsFilter to set
     */
    public void setServiceVsFilter(Map<String, AbstractFilter> serviceVsFilter) {
        this.serviceVsFilter = serviceVsFilter;
    }

    /**
     * @param filter      The filter of a particular service.
     * @param serviceName Name of a service.
     */
    public void addFilters(AbstractFilter filter, String serviceName) {
        serviceVsFilter.remove(serviceName);
        serviceVsFilter.put(serviceName, filter);
    }

    /**
     * To reset all the filters.
     */
    public void resetAllFilters() {
        serviceVsFilter.clear();
    }

    /**
     * Reset the particular service filter.
     */
    public void resetFilter(String serviceName) {
        if (serviceVsFilter.containsKey(serviceName)) {
            serviceVsFilter.remove(serviceName);
        }
    }

    public AbstractFilter getFilter(String serviceName) {
        AbstractFilter filter;
        // A stored null still counts as present, so null is returned without trying to create the
        // filter again.
        if (serviceVsFilter.containsKey(serviceName)) {
            filter = serviceVsFilter.get(serviceName);
        } else {
            // On a service's first request, the freshly created filter itself is cached, and the
            // caller receives a clone of it below.
            filter = FilterUtil.createFilter(serviceName);
            addFilters(filter, serviceName);
        }
        if (filter != null) {
            try {
                // Cloning keeps caller edits away from the cached filter. If cloning fails, the
                // cached object itself is returned, so edits then reach the cache directly.
                filter = filter.clone();
            } catch (CloneNotSupportedException e) {
                EventTracker.filterObjectCloneFailed();
                ZOSLogger.d(getClass().getSimpleName(), "CloneNotSupportedException" + e.getMessage());
            }
        }
        return filter;
    }

    /**
     * Reads a copy, sets the flag on it and stores that copy back, replacing the cached filter for
     * the service.
     */
    public void updateIsMultiPortalSearch(String serviceName, boolean isMultiPortalSearch) {
        AbstractFilter filter = getFilter(serviceName);
        filter.setMultiPortalSearch(isMultiPortalSearch);
        addFilters(filter, serviceName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
