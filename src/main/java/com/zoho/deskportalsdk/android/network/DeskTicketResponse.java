/*
 * Models one ticket as Gson reads it: strings for numbers, times, ids, status and text, nested
 * creator, modifier and assignee objects, and an attachment list. Alongside these it keeps flat
 * copies of the creator's, assignee's and modifier's name and photo URL, the modifier's id and a
 * rowId. Each flat getter fills its copy from the nested object once, while the copy is empty (or
 * -1 for the id), and then keeps it. This lets the flat values be set directly when no nested
 * object exists, and a value set or cached earlier wins over later nested changes.
 */
package com.zoho.deskportalsdk.android.network;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeskTicketResponse {
    @SerializedName("ticketNumber")
    @Expose
    private String ticketNumber;
    @SerializedName("modifiedTime")
    @Expose
    private String modifiedTime;
    @SerializedName("creator")
    @Expose
    private DeskTicketCreator creator;
    /**
     * Has no getter or setter; only the getModifiedBy methods read it.
     */
    @SerializedName("modifiedBy")
    @Expose
    private DeskTicketCreator modifiedBy;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("dueDate")
    @Expose
    private String dueDate;
    @SerializedName("departmentId")
    @Expose
    private String departmentId;
    @SerializedName("channel")
    @Expose
    private String channel;
    /**
     * Counts are held as strings, so callers must parse them before doing arithmetic.
     */
    @SerializedName("threadCount")
    @Expose
    private String threadCount;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("assigneeId")
    @Expose
    private String assigneeId;
    @SerializedName("closedTime")
    @Expose
    private String closedTime;
    @SerializedName("commentCount")
    @Expose
    private String commentCount;
    @SerializedName("createdTime")
    @Expose
    private String createdTime;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("responseDueDate")
    @Expose
    private String responseDueDate;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("resolution")
    @Expose
    private String resolution;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("classification")
    @Expose
    private String classification;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Has no getter or setter; only getAssigneeName and getAssigneePhotoURL read it.
     */
    @SerializedName("assignee")
    @Expose
    private DeskTicketAssignee assignee;
    @SerializedName("attachments")
    @Expose
    private List<DeskAttachmentResponse> attachments;

    private int rowId;
    /**
     * Flat copies filled lazily from creator and assignee by the getters below, or assigned
     * directly by the setters.
     */
    private String creatorName;
    private String creatorPhotoURL;
    private String assigneeName;
    private String assigneePhotoURL;


    private String modifiedByUserName;
    private String modifiedByUserPhotoURL;
    /**
     * -1 means no id is known yet; getModifiedByUserID copies from modifiedBy only while the value
     * is still -1.
     */
    private long modifiedByUserID = -1;


    /**
     * @return The ticketNumber
     */
    public String getTicketNumber() {
        return ticketNumber;
    }

    /**
     * @param ticketNumber The ticketNumber
     */
    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    /**
     * @return The modifiedTime
     */
    public String getModifiedTime() {
        return modifiedTime;
    }

    /**
     * @param modifiedTime The modifiedTime
     */
    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    /**
     * @return The creator
     */
    public DeskTicketCreator getCreator() {
        return creator;
    }

    /**
     * @param creator The creator
     */
    public void setCreator(DeskTicketCreator creator) {
        this.creator = creator;
    }

    /**
     * @return The subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @param subject The subject
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @return The dueDate
     */
    public String getDueDate() {
        return dueDate;
    }

    /**
     * @param dueDate The dueDate
     */
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * @return The departmentId
     */
    public String getDepartmentId() {
        return departmentId;
    }

    /**
     * @param departmentId The departmentId
     */
    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * @return The channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * @param channel The channel
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * @return The threadCount
     */
    public String getThreadCount() {
        return threadCount;
    }

    /**
     * @param threadCount The threadCount
     */
    public void setThreadCount(String threadCount) {
        this.threadCount = threadCount;
    }

    /**
     * @return The priority
     */
    public String getPriority() {
        // Replaces a null or empty priority with "-None-" and stores it, so the first read changes
        // the field. Example: priority "" becomes "-None-", and every later call returns that
        // value.
        if (TextUtils.isEmpty(priority)) {
            priority = "-None-";
        }
        return priority;
    }

    /**
     * @param priority The priority
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * @return The assigneeId
     */
    public String getAssigneeId() {
        return assigneeId;
    }

    /**
     * @param assigneeId The assigneeId
     */
    public void setAssigneeId(String assigneeId) {
        this.assigneeId = assigneeId;
    }

    /**
     * @return The closedTime
     */
    public String getClosedTime() {
        return closedTime;
    }

    /**
     * @param closedTime The closedTime
     */
    public void setClosedTime(String closedTime) {
        this.closedTime = closedTime;
    }

    /**
     * @return The commentCount
     */
    public String getCommentCount() {
        return commentCount;
    }

    /**
     * @param commentCount The commentCount
     */
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * @return The createdTime
     */
    public String getCreatedTime() {
        return createdTime;
    }

    /**
     * @param createdTime The createdTime
     */
    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getResponseDueDate() {
        return responseDueDate;
    }

    public void setResponseDueDate(String aResponseDueDate) {
        this.responseDueDate = aResponseDueDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String aPhone) {
        this.phone = aPhone;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String aResolution) {
        this.resolution = aResolution;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String aProductId) {
        this.productId = aProductId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String aContactId) {
        this.contactId = aContactId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String aEmail) {
        this.email = aEmail;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String aClassification) {
        this.classification = aClassification;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String aDescription) {
        this.description = aDescription;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String aCategory) {
        this.category = aCategory;
    }

    public String getCreatorName() {
        // Copies the creator's name only while the flat name is null or empty; once non-empty it
        // is returned unchanged, even after setCreator. If creator's name is itself empty, the
        // next call tries again.
        if (TextUtils.isEmpty(creatorName)) {
            if (creator != null) {
                creatorName = creator.getName();
            }
        }
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        // Setting null or "" lets the next getCreatorName derive the value from creator again.
        this.creatorName = creatorName;
    }

    public String getCreatorPhotoURL() {
        // Same lazy copy as getCreatorName, but reads the creator's getPhotoUrl.
        if (TextUtils.isEmpty(creatorPhotoURL)) {
            if (creator != null) {
                creatorPhotoURL = creator.getPhotoUrl();
            }
        }
        return creatorPhotoURL;
    }

    public void setCreatorPhotoURL(String creatorPhotoURL) {
        this.creatorPhotoURL = creatorPhotoURL;
    }

    public String getAssigneeName() {
        // Takes the name from the assignee object's "assignee" value and caches it like the
        // creator name.
        if (TextUtils.isEmpty(assigneeName)) {
            if (assignee != null) {
                assigneeName = assignee.getAssignee();
            }
        }
        return assigneeName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    public String getAssigneePhotoURL() {
        // Cached the same way from the assignee's getPhotoURL.
        if (TextUtils.isEmpty(assigneePhotoURL)) {
            if (assignee != null) {
                assigneePhotoURL = assignee.getPhotoURL();
            }
        }
        return assigneePhotoURL;
    }

    public void setAssigneePhotoURL(String aAssigneePhotoURL) {
        this.assigneePhotoURL = aAssigneePhotoURL;
    }

    /**
     * @return Modified By ID
     */
    public long getModifiedByUserID() {
        // Reads modifiedBy's id only while the stored id is -1, so any other value set through
        // setModifiedByUserID is kept. Example: the stored id is -1 and modifiedBy has id 42, so
        // 42 is returned and later calls skip the lookup. Without modifiedBy the result stays -1.
        if (modifiedByUserID == -1) {
            if (modifiedBy != null) {
                modifiedByUserID = modifiedBy.getId();
            }
        }
        return modifiedByUserID;
    }

    /**
     * @param modifiedByUserID Assign Modified By UserID
     */
    public void setModifiedByUserID(long modifiedByUserID) {
        // Passing -1 makes the next get read modifiedBy again.
        this.modifiedByUserID = modifiedByUserID;
    }

    /**
     * @return Modified ByUser Name
     */
    public String getModifiedByUserName() {
        // Cached from modifiedBy's name while null or empty, like the creator name.
        if (TextUtils.isEmpty(modifiedByUserName)) {
            if (modifiedBy != null) {
                modifiedByUserName = modifiedBy.getName();
            }
        }
        return modifiedByUserName;
    }

    /**
     * @param modifiedByUserName Assign ModifiedByUserName
     */
    public void setModifiedByUserName(String modifiedByUserName) {
        this.modifiedByUserName = modifiedByUserName;
    }

    /**
     * @return Modified ByUser photo url
     */
    public String getModifiedByUserPhotoURL() {
        // Cached from modifiedBy's getPhotoUrl while null or empty.
        if (TextUtils.isEmpty(modifiedByUserPhotoURL)) {
            if (modifiedBy != null) {
                modifiedByUserPhotoURL = modifiedBy.getPhotoUrl();
            }
        }
        return modifiedByUserPhotoURL;
    }

    /**
     * @param modifiedByUserPhotoURL Assign modifiedByUserPhotoURL
     */
    public void setModifiedByUserPhotoURL(String modifiedByUserPhotoURL) {
        this.modifiedByUserPhotoURL = modifiedByUserPhotoURL;
    }

}
