/*
 * Holds shared string keys naming a contact's name, email address and phone number fields.
 */
package com.zoho.searchsdk.actions;

public class ActionConstants {
    public static final String CONTACT_NAME = "contact_name";
    public static final String CONTACT_EMAIL = "contact_email_address";
    public static final String CONTACT_PHONE_NUMBER = "contact_phone_number";

}
