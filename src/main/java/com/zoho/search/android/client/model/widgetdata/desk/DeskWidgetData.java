/*
 * Holds the list of DeskPortal entries and finds one by numeric portal ID.
 */
package com.zoho.search.android.client.model.widgetdata.desk;

import java.util.List;

public class DeskWidgetData {

    private List<DeskPortal> deskPortals;

    public List<DeskPortal> getDeskPortals() {
        return deskPortals;
    }

    public void setDeskPortals(List<DeskPortal> deskPortals) {
        this.deskPortals = deskPortals;
    }

    /**
     * Turns the long into its decimal string and returns the first portal whose ID equals it, so
     * 42 matches "42" but not "042". It returns null for a null or empty list or when nothing
     * matches.
     */
    public DeskPortal getDeskPortal(long portalID)
    {
        if((deskPortals!=null) && (deskPortals.size()>0))
        {
            for(DeskPortal deskPortal : deskPortals)
            {
                if(String.valueOf(portalID).equals(deskPortal.getPortalID()))
                {
                    return deskPortal;
                }
            }
        }
        return null;
    }

}
