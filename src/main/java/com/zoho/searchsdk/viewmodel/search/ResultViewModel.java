/*
 * Wraps a search result for display, copying its entity ID, service name, portal ID and position
 * index at construction so they stay readable and settable on the view model itself. Subclasses
 * cast the same result to their concrete type and supply the title, deep-link, action, email and
 * mobile values, and can use the shared string check.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;
import android.os.Parcel;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;

import java.util.List;

public abstract class ResultViewModel {

    private String entityID;

    private int positionIndex;

    private String serviceName;

    private String portalID;

    /**
     * The result must be non-null; the four values are copied once, so later setters change only
     * this view model's fields.
     */
    public ResultViewModel(AbstractSearchResult abstractSearchResult) {
        this.entityID = abstractSearchResult.getEntityID();
        this.serviceName = abstractSearchResult.getServiceName();
        this.portalID = abstractSearchResult.getPortalID();
        this.positionIndex = abstractSearchResult.getPositionIndex();
    }

    public abstract String getTitle();

    public abstract boolean isDeepLinkingSupported();

    public abstract Uri getDeepLinkingURI();

    public abstract List getActionList();

    public abstract String getEmailID();

    public abstract String getMobileNumber();

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public int getPositionIndex() {
        return positionIndex;
    }

    public void setPositionIndex(int positionIndex) {
        this.positionIndex = positionIndex;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getPortalID() {
        return portalID;
    }

    public void setPortalID(String portalID) {
        this.portalID = portalID;
    }

    /**
     * Whitespace-only counts as empty: null gives false, "  " trims to "" and gives false, while "
     * a " gives true.
     */
    protected static boolean isNotEmpty(String stringToCheck) {
        return !(stringToCheck == null || stringToCheck.trim().isEmpty());
    }

    private ResultViewModel(Parcel in) {
        entityID = in.readString();
        positionIndex = in.readInt();
        serviceName = in.readString();
    }
}
