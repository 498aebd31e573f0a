/*
 * JSON field names read from a contact-fetch response: a "contacts" array whose objects hold first
 * and last names, contact_zuid and an email, plus a "has_more" paging flag.
 */
package com.zoho.search.android.client.action;

public class ActionResponseJSONKeys {

    public static final class ContactKeys {
        public static final String CONTACTS = "contacts";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String CONTACT_ZUID = "contact_zuid";
        public static final String EMAIL_ID = "email_id";
        public static final String HAS_MORE_CONTACTS = "has_more";
    }
}
