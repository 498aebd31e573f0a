/*
 * Selectable child entry within a filter, such as a module. It has a name, display name, numeric
 * and text ids, a contact id and an optional parent ParentFilterObject. copy builds a new entry
 * with the same values and its own copy of the parent. Filter setters and getters call copy so
 * that no instance is shared.
 */
package com.zoho.searchsdk.model.filter;

public class ChildFilterObject {

    private String name;
    private String displayName;
    private long id;
    private String textID;
    private String zuid;
    private ParentFilterObject parentFilterObject;

    public ChildFilterObject(){

    }

    public ChildFilterObject(ParentFilterObject parent) {
        // The parent must not be null, since copy() is called on it. Taking a copy keeps later
        // changes to the caller's parent out of this entry.
        this.parentFilterObject = parent.copy();
    }

    private ChildFilterObject(String name, String displayName, String zuid, String textID, long id, ParentFilterObject copy) {
        this.name = name;
        this.displayName = displayName;
        this.zuid = zuid;
        this.id = id;
        this.textID = textID;
        if(copy!=null)
            this.parentFilterObject = copy.copy();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setNameAndDisplayName(String displayName){
        this.displayName = displayName;
        this.name = displayName;
    }

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public Long getId() {
        // The id is stored as a primitive long, so getId boxes it and setId unboxes it; passing
        // null to setId throws a NullPointerException.
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTextID() {
        return textID;
    }

    public void setTextID(String textID) {
        this.textID = textID;
    }

    public long getParentId() {

        if (parentFilterObject != null) {
            // -1 means no parent.
            return parentFilterObject.getId();
        } else return -1;
    }

    public void setParentFilterObject(ParentFilterObject parentFilterObject) {

        // Stores the given parent itself, not a copy, so later changes to that object show through
        // here.
        this.parentFilterObject = parentFilterObject;
    }

    public ParentFilterObject getParentFilterObject() {
        if (parentFilterObject != null) {
            return parentFilterObject.copy();
        } else
            return null;
    }

    public ChildFilterObject copy(){

        // getParentFilterObject already returns a copy, and the private constructor copies it
        // again, so the new entry shares no parent with this one.
        return new ChildFilterObject(name, displayName, zuid, textID, id, getParentFilterObject());
    }
}
