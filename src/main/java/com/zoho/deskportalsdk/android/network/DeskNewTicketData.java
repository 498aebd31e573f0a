package com.zoho.deskportalsdk.android.network;

import java.util.List;
import java.util.Map;

/**
 * A ticket an app raises through ZohoDeskPortalSDK.addTicket or addGuestTicket: the department
 * (-1 until set) and subject are needed, a guest also gives an email; custom fields go by their
 * api names and uploads are the ids of attachments uploaded before.
 */
public class DeskNewTicketData {

    private long departmentId = -1;
    private String subject;
    private String description;
    private String email;
    private String contactName;
    private String phone;
    private Map<String, String> customFields;
    private List<String> uploads;

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Map<String, String> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(Map<String, String> customFields) {
        this.customFields = customFields;
    }

    public List<String> getUploads() {
        return uploads;
    }

    public void setUploads(List<String> uploads) {
        this.uploads = uploads;
    }
}
