/*
 * Holds one search result from the "reports" service. The constructor fixes the service name
 * passed to AbstractSearchResult, and the view name, view type, modification time and modifier
 * details are filled in afterwards through setters. Each getter returns what was last set, so
 * unset fields read as null or 0.
 */
package com.zoho.search.android.client.model.search.results;

public class ReportsResult extends AbstractSearchResult {

    /**
     * The kinds of view a report result can have; viewType holds one of these, or null if
     * setViewType was never called.
     */
    public enum ReportsViewType {
        DASHBOARD,
        TABLE,
        PIVOTVIEW,
        CHARTVIEW,
        QUERYTABLE,
        SUMMARYVIEW,
        TABULARREPORT,
        UNKNOWN
    }

    public ReportsResult(String portalId, int positionIndex, String entityId) {
        super("reports", portalId, positionIndex, entityId);
    }

    private String viewName;
    private ReportsViewType viewType;
    /**
     * The long fields start at 0, so a 0 here means its setter has not run or was given 0.
     */
    private long lastModifiedTime;
    private String modifierName;
    private long  modifierZUID;
    private String modifierEmail;


    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public ReportsViewType getViewType() {
        return viewType;
    }

    public void setViewType(ReportsViewType viewType) {
        this.viewType = viewType;
    }

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public long getModifierZUID() {
        return modifierZUID;
    }

    public void setModifierZUID(long modifierZUID) {
        this.modifierZUID = modifierZUID;
    }

    public String getModifierEmail() {
        return modifierEmail;
    }

    public void setModifierEmail(String modifierEmail) {
        this.modifierEmail = modifierEmail;
    }
}
