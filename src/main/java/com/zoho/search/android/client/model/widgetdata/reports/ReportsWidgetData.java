/*
 * Holds the list of ReportsWorkspace entries and splits it by workspace type into personal and
 * shared views. Both filters build a new list on every call and leave the stored list unchanged.
 */
package com.zoho.search.android.client.model.widgetdata.reports;

import java.util.ArrayList;
import java.util.List;

public class ReportsWidgetData {

    private List<ReportsWorkspace> reportsWorkspaces;

    public List<ReportsWorkspace> getReportsWorkspaces() {
        return reportsWorkspaces;
    }

    public void setReportsWorkspaces(List<ReportsWorkspace> reportsWorkspaces) {
        this.reportsWorkspaces = reportsWorkspaces;
    }

    /**
     * Returns null when the stored list is null or empty. Otherwise it returns a fresh list in the
     * original order, which may be empty. For types [PERSONAL, SHARED, PERSONAL] it returns the
     * first and third entries.
     */
    public List<ReportsWorkspace> getPersonalWorkspaces()
    {
        List<ReportsWorkspace> personalWorkspaces=null;
        if((reportsWorkspaces!=null) && (reportsWorkspaces.size()>0))
        {
            personalWorkspaces = new ArrayList<>();
            for(ReportsWorkspace workspace : this.reportsWorkspaces)
            {
                if(workspace.getType() == ReportsWorkspace.ReportsWorkspaceType.PERSONAL)
                {
                    personalWorkspaces.add(workspace);
                }
            }
        }
        return personalWorkspaces;
    }

    /**
     * Uses the same null-versus-empty rule as getPersonalWorkspaces; for [PERSONAL, SHARED,
     * PERSONAL] it returns only the second entry. A workspace whose type is neither PERSONAL nor
     * SHARED lands in neither list.
     */
    public List<ReportsWorkspace> getSharedWorkspaces()
    {
        List<ReportsWorkspace> sharedWorkspaces=null;
        if((reportsWorkspaces!=null) && (reportsWorkspaces.size()>0))
        {
            sharedWorkspaces = new ArrayList<>();
            for(ReportsWorkspace workspace : reportsWorkspaces)
            {
                if(workspace.getType() == ReportsWorkspace.ReportsWorkspaceType.SHARED)
                {
                    sharedWorkspaces.add(workspace);
                }
            }
        }
        return sharedWorkspaces;
    }
}
