/*
 * Base for per-service search filters. It keeps the service name, sort name, date range, a
 * selected portal and the multi-portal flags. Each subclass turns its own selections into the
 * request JSON (getJSONForSearchReq) and the saved-search array (getJSONForSavedSearch).
 * Subclasses rely on shared helpers here: getCopyObject copies filter objects in and out so that
 * setters and most getters hand out copies; setDate and getDateJSON write the date range;
 * getSingleFilterJSON builds type/value entries; and isAllDaysSelected and isAllPortalSelected
 * decide whether a selection is still at its default.
 */
package com.zoho.searchsdk.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractFilter implements Cloneable {

    protected String serviceName;
    private boolean isMultiPortalSearch;
    private boolean hasMultiPortal;
    private boolean noWidgetData;
    private String sortName;

    //common across all apps
    private String fromDate;
    private String toDate;
    private String dateFilter;

    /**
     * Selected portal, or null when none is chosen. Subclasses reuse this slot for their own
     * top-level choice: an organization, a campaign module or a connect portal.
     */
    protected ParentFilterObject portalObject;

    public AbstractFilter(String serviceName){
        this.serviceName = serviceName;
    }

    protected AbstractFilter(String serviceName, String sort, String fromDate, String toDate, String dateFilter, boolean isMultiPortalSearch, boolean hasMultiPortal){
        this.serviceName = serviceName;
        this.sortName = sort;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.dateFilter = dateFilter;
        this.isMultiPortalSearch = isMultiPortalSearch;
        this.hasMultiPortal = hasMultiPortal;
    }

    @Override
    public AbstractFilter clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the portal is replaced with its own copy. A
        // subclass that adds mutable object fields must copy them in its override, as
        // CrmFilterObject does for its module.
        AbstractFilter objCopy = (AbstractFilter) super.clone();
        if(portalObject!=null)
            objCopy.portalObject = portalObject.copy();
        return objCopy;
    }

    /**
     * Resets only the sort name and the dates; the portal, service name and flags stay. Subclasses
     * that must drop their own selections override this method.
     */
    public void clear(){
        sortName = null;
        fromDate = null;
        toDate = null;
        dateFilter = null;
  }

    public abstract boolean isDefaultFilter();
    public ParentFilterObject getPortalObject() {
        // Unlike the subclass getters, this returns the stored portal itself, not a copy.
        return portalObject;
    }

    public long getPortalId() {
        if (portalObject != null) {
            // -1 stands for no portal selected.
            return portalObject.getId();
        } else return -1;
    }

    public String getTextPortalId() {
        if (portalObject != null) {
            return portalObject.getTextID();
        } else return null;
    }

    public void setPortalObject(ParentFilterObject portal) {
        // Stores a copy, so later changes to the caller's object do not alter this filter.
        this.portalObject = (ParentFilterObject) getCopyObject(portal);
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getDateFilter() {
        return dateFilter;
    }

    public void setDateFilter(String dateFilter) {
        this.dateFilter = dateFilter;
    }

    public boolean isMultiPortalSearch() {
        return isMultiPortalSearch;
    }

    public void setMultiPortalSearch(boolean multiPortalSearch) {
        isMultiPortalSearch = multiPortalSearch;
    }

    public boolean isHasMultiPortal() {
        return hasMultiPortal;
    }

    public boolean isNoWidgetData() {
        return noWidgetData;
    }

    public void setNoWidgetData(boolean noWidgetData) {
        this.noWidgetData = noWidgetData;
    }

    public void setHasMultiPortal(boolean hasMultiPortal) {
        this.hasMultiPortal = hasMultiPortal;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    protected Object getCopyObject(Object obj){

        // Null passes through as null, filter objects are copied through their copy methods, and
        // any other object is returned as it is.
        if(obj == null)
            return null;
        if(obj instanceof ParentFilterObject)
            return ((ParentFilterObject)obj).copy();
        else if(obj instanceof ChildFilterObject)
            return ((ChildFilterObject)obj).copy();
        else
            return obj;
    }

    public abstract JSONObject getJSONForSearchReq() throws JSONException;
    public abstract JSONArray getJSONForSavedSearch() throws JSONException;

    JSONObject setDate(JSONObject searchReqJSON) throws JSONException {

        if(searchReqJSON == null) {
            searchReqJSON = new JSONObject();
        }

        // Both dates are added only when a from-date is set; the to-date is written alongside it
        // without a separate check.
        if(getFromDate()!=null) {
            searchReqJSON.put("fromdate", getFromDate());
            searchReqJSON.put("todate", getToDate());
        }

        return searchReqJSON;
    }

    protected JSONObject getSingleFilterJSON(String type, Object value) throws JSONException {
        JSONObject object = new JSONObject();
        // Builds one saved-search entry of the form {"type": type, "value": value}.
        object.put("type", type);
        object.put("value", value);
        return object;
    }

    JSONObject getDateJSON() throws JSONException {
        JSONObject object = getSingleFilterJSON("date",
                getDateFilter());
        object.put("fromdate", getFromDate());
        object.put("todate", getToDate());
        return object;
    }

    boolean isAllDaysSelected(){

        // An unset date filter counts as all days, as does the value "alldays".
        if(dateFilter!=null)
            return dateFilter.equals("alldays");
        else
            return true;
    }

    boolean isAllPortalSelected(){

        boolean isAllPortals = true;
        if(portalObject!=null) {
            long id = portalObject.getId();
            // Ids 0 and -1 both mean all portals. A portal with id 42, for example, makes this
            // false.
            if (id != 0 && id != -1)
                isAllPortals = false;
        }
        return isAllPortals;
    }
}
