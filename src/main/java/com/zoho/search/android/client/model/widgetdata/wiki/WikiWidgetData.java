/*
 * Holds the list of WikiPortal entries and derives personal and subscribed subsets from it by
 * type. Each filter call rebuilds its list, so changes to the stored list show up on the next
 * call.
 */
package com.zoho.search.android.client.model.widgetdata.wiki;

import java.util.ArrayList;
import java.util.List;

public class WikiWidgetData {

    private List<WikiPortal> wikiPortals;

    public List<WikiPortal> getWikiPortals() {
        return wikiPortals;
    }

    public void setWikiPortals(List<WikiPortal> wikiPortals) {
        this.wikiPortals = wikiPortals;
    }

    /**
     * Returns null when there are no wikis at all, but an empty list when wikis exist and none is
     * personal. For types [SUBSCRIBED, PERSONAL] it returns just the second entry, keeping the
     * original order.
     */
    public List<WikiPortal> getPersonalWikis()
    {
        List<WikiPortal> personalWikis=null;
        if((wikiPortals!=null) && (wikiPortals.size()>0))
        {
            personalWikis = new ArrayList<>();
            for(WikiPortal wikiPortal : this.wikiPortals)
            {
                if(wikiPortal.getWikiPortalType() == WikiPortal.WikiPortalType.PERSONAL)
                {
                    personalWikis.add(wikiPortal);
                }
            }
        }
        return personalWikis;
    }

    /**
     * Mirrors getPersonalWikis with the SUBSCRIBED type and the same null-versus-empty rule; for
     * [SUBSCRIBED, PERSONAL] it returns just the first entry.
     */
    public List<WikiPortal> getSubscribedWikis()
    {
        List<WikiPortal> subscribedWikis=null;
        if((wikiPortals!=null) && (wikiPortals.size()>0))
        {
            subscribedWikis = new ArrayList<>();
            for(WikiPortal wikiPortal : wikiPortals)
            {
                if(wikiPortal.getWikiPortalType() == WikiPortal.WikiPortalType.SUBSCRIBED)
                {
                    subscribedWikis.add(wikiPortal);
                }
            }
        }
        return subscribedWikis;
    }
}
