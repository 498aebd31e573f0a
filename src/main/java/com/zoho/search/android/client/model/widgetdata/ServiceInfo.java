/*
 * Holds one service's settings, which are its name, sort value, enabled flag, full and enabled
 * portal lists, per-portal details keyed by portal ID, and an untyped service-specific payload,
 * and lets it travel between Android components as a Parcelable. Only the name, sort value, flag
 * and the two portal lists are written to and read from a parcel. A ServiceInfo rebuilt through
 * CREATOR therefore has a null portal map and a null payload. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.zoho.search.android.client.model.widgetdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceInfo implements Parcelable {
    private String   serviceName;
    private String   sortValue;
    private boolean  isEnabled;
    private List<String>    allPortalList;
    private List<String>    enabledPortalList;
    private Map<String, PortalInfo> portalInfoMap;
    /**
     * Typed as Object, so callers get back whatever they stored and must cast it themselves; it is
     * never parcelled.
     */
    private Object  serviceSpecificWidgetData;

    public ServiceInfo(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Reads in the same order writeToParcel writes: string, string, byte, list, list; reading out
     * of order would shift every later field. Any non-zero byte decodes as true.
     */
    protected ServiceInfo(Parcel in) {
        serviceName = in.readString();
        sortValue = in.readString();
        isEnabled = in.readByte() != 0;
        allPortalList = in.createStringArrayList();
        enabledPortalList = in.createStringArrayList();
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getSortValue() {
        return sortValue;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public List<String> getAllPortalList() {
        return allPortalList;
    }

    public void setAllPortalList(List<String> allPortalList) {
        this.allPortalList = allPortalList;
    }

    public List<String> getEnabledPortalList() {
        return enabledPortalList;
    }

    public void setEnabledPortalList(List<String> enabledPortalList) {
        this.enabledPortalList = enabledPortalList;
    }

    public Map<String, PortalInfo> getPortalInfoMap() {
        return portalInfoMap;
    }

    /**
     * Returns null both when no map has been set yet and when the ID is absent; an ID stored with
     * a null value also yields null.
     */
    public PortalInfo getPortalInfo(String PortalID) {
        if(portalInfoMap != null && portalInfoMap.containsKey(PortalID)) {
            return portalInfoMap.get(PortalID);
        }
        return null;
    }

    public void setPortalInfoMap(Map<String, PortalInfo> portalInfoMap) {
        this.portalInfoMap = portalInfoMap;
    }

    /**
     * Creates the HashMap on first use, so the map may start unset; adding an existing portal ID
     * replaces its earlier PortalInfo.
     */
    public void addPortalInfoMap(String portalID, PortalInfo portalInfo)
    {
        if(portalInfoMap == null)
        {
            portalInfoMap = new HashMap<>();
        }
        portalInfoMap.put(portalID, portalInfo);
    }

    public Object getServiceSpecificWidgetData() {
        return serviceSpecificWidgetData;
    }

    public void setServiceSpecificWidgetData(Object serviceSpecificWidgetData) {
        this.serviceSpecificWidgetData = serviceSpecificWidgetData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceName);
        dest.writeString(sortValue);
        // The boolean goes as one byte, 1 for true and 0 for false, matching the non-zero check on
        // read.
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeStringList(allPortalList);
        dest.writeStringList(enabledPortalList);
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an empty typed array.
     */
    public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {
        @Override
        public ServiceInfo createFromParcel(Parcel in) {
            return new ServiceInfo(in);
        }

        @Override
        public ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }
    };
}
