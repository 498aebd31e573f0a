/*
 * Holds one contact's name, email and user ID as a plain bean; only the first name is needed to
 * build one, and the last name, email and ID stay null until their setters run.
 */
package com.zoho.search.android.client.model.widgetdata;

/**
 * A contact of the user.
 */
public class Contact {

    private String firstName;

    private String lastName;

    private String email;

    /**
     * Kept as text, unlike the numeric zuid of a creator result.
     */
    private String zuid;

    public Contact(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }
}
