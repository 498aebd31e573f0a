/*
 * Desk search metadata holding a department name plus numeric portal and department ids. The
 * service name is the literal "support", equal to ZSClientServiceNameConstants.DESK.
 */
package com.zoho.search.android.client.model.search.metadata;

public class DeskMetaData extends MetaDataObject {

    private String deptName;

    private long portalId;

    private long deptId;

    public DeskMetaData() {
        super("support");
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public long getPortalId() {
        return portalId;
    }

    public void setPortalId(long portalId) {
        this.portalId = portalId;
    }

    /**
     * Parses with Long.parseLong, which throws NumberFormatException on null, blank or non-numeric
     * text; the setDeptId String overload behaves the same.
     */
    public void setPortalId(String portalId){
        this.portalId=Long.parseLong(portalId);
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public void setDeptId(String deptId){
        this.deptId=Long.parseLong(deptId);
    }
}
