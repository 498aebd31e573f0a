/*
 * Holds one books or invoice search result. The constructor passes the service name, portal ID,
 * position and entity ID unchanged to AbstractSearchResult. The ten detail fields are Strings that
 * start null and are filled one by one by their setters.
 */
package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for books and invoice search results.
 */
public class BooksResult extends AbstractSearchResult {

    /**
     * A String naming the module, kept as given. Nothing here checks it against a fixed set.
     */
    private String module;

    private String name;

    /**
     * The amount is text, so currency formatting survives as sent, but sums or comparisons need
     * parsing first.
     */
    private String amount;

    /**
     * Kept as text. The class never parses the date.
     */
    private String date;

    private String email;

    private String mobile;

    private String phone;

    /**
     * refName and refNum are independent Strings. Either may be set without the other.
     */
    private String refName;

    private String refNum;

    private String status;

    /**
     * Books and invoice results share this class; the service name tells them apart.
     */
    public BooksResult(String serviceName, String portalId, int positionIndex, String entityId) {
        // Unlike the other result classes in this package here, the service name is not fixed but
        // comes from the caller, so the caller decides which of the two kinds the result is.
        super(serviceName, portalId, positionIndex, entityId);
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public String getRefNum() {
        return refNum;
    }

    public void setRefNum(String refNum) {
        this.refNum = refNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
