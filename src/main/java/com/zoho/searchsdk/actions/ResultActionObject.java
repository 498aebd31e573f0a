/*
 * Data holder for one action a result can offer. It keeps an id that decides how the action is
 * shown and handled, drawable and string resource ids for display, and optional payloads. The
 * constructors differ only in which optional field they fill: a needed-resource string, an extra
 * map, or neither. The untyped actionObject is filled only through its setter. Fields a
 * constructor leaves out stay 0 or null.
 */
package com.zoho.searchsdk.actions;

import java.util.Map;

public class ResultActionObject {
    private int actionID;
    private int actionImageDrawableId;
    private int actionDisplayTextID;
    /**
     * The string the action works on, such as a mail mode like "reply", the URL to copy, or the
     * text to share.
     */
    private String neededResource;
    /**
     * Of this map, QuickActionAdapter reads only the sub_title key, to show a second line under
     * the title.
     */
    private Map<String, String> extraResourceMap;
    /**
     * An untyped payload. getAddToContactActionObject stores a ContactActionObject here, so
     * readers must cast it back.
     */
    private Object actionObject;


    public ResultActionObject(int actionID, int actionImageDrawableId, int actionDisplayTextID) {
        this.actionID = actionID;
        this.actionImageDrawableId = actionImageDrawableId;
        this.actionDisplayTextID = actionDisplayTextID;
    }

    public ResultActionObject(int actionID, int actionImageDrawableId, int actionDisplayTextID, String neededResource) {
        this.actionID = actionID;
        this.actionImageDrawableId = actionImageDrawableId;
        this.actionDisplayTextID = actionDisplayTextID;
        this.neededResource = neededResource;
    }

    public ResultActionObject(int actionID, int actionImageDrawableId, int actionDisplayTextID, Map<String, String> extraResourceMap) {
        this.actionID = actionID;
        this.actionImageDrawableId = actionImageDrawableId;
        this.actionDisplayTextID = actionDisplayTextID;
        this.extraResourceMap = extraResourceMap;
    }

    /**
     * Both resource ids stay 0, so the title and icon must be supplied elsewhere, as
     * QuickActionAdapter does for the parent-app id.
     */
    public ResultActionObject(int actionID) {
        this.actionID = actionID;
    }


    public int getActionID() {
        return actionID;
    }

    public void setActionID(int actionID) {
        this.actionID = actionID;
    }

    public int getActionImageDrawableId() {
        return actionImageDrawableId;
    }

    public void setActionImageDrawableId(int actionImageDrawableId) {
        this.actionImageDrawableId = actionImageDrawableId;
    }

    public int getActionDisplayTextID() {
        return actionDisplayTextID;
    }

    public void setActionDisplayTextID(int actionDisplayTextID) {
        this.actionDisplayTextID = actionDisplayTextID;
    }

    public String getNeededResource() {
        return neededResource;
    }

    public void setNeededResource(String neededResource) {
        this.neededResource = neededResource;
    }

    public Map<String, String> getExtraResourceMap() {
        return extraResourceMap;
    }

    public void setExtraResourceMap(Map<String, String> extraResourceMap) {
        this.extraResourceMap = extraResourceMap;
    }

    public Object getActionObject() {
        return actionObject;
    }

    public void setActionObject(Object actionObject) {
        this.actionObject = actionObject;
    }
}
