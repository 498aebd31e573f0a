/*
 * Describes one wiki: its string ID and name, its default and enabled flags, and whether it is
 * personal or subscribed. WikiWidgetData sorts wikis into its two lists using the type held here.
 */
package com.zoho.search.android.client.model.widgetdata.wiki;

public class WikiPortal {

    private String wikiID;
    private String wikiName;
    /**
     * Both flags start false. wikiPortalType starts null, and a wiki left untyped is picked up by
     * neither WikiWidgetData filter.
     */
    private boolean isDefault = false;
    private WikiPortalType wikiPortalType;
    private boolean isEnabled;

    public String getWikiID() {
        return wikiID;
    }

    public void setWikiID(String wikiID) {
        this.wikiID = wikiID;
    }

    public String getWikiName() {
        return wikiName;
    }

    public void setWikiName(String wikiName) {
        this.wikiName = wikiName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public WikiPortalType getWikiPortalType() {
        return wikiPortalType;
    }

    public void setWikiPortalType(WikiPortalType type) {
        wikiPortalType = type;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    /**
     * The two kinds WikiWidgetData filters on, compared by identity with ==.
     */
    public enum WikiPortalType{
        PERSONAL, SUBSCRIBED
    }
}
