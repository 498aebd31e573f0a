/*
 * Names the JSON keys read from the contacts response. The contacts array, the two photo URL
 * prefixes, cuz, cuo and has_more are read at the top level, while erec, ocId, cId, cz, nN, fN and
 * em are read from each contact entry.
 */
package com.zoho.zia.search.autosuggest.action;

public class ResponseJSONKeys {

    public static final class ContactKeys {
        public static final String EREC= "erec";
        public static final String ORG_CONTACT_ID = "ocId";
        public static final String CONTACTS_ID = "cId";
        public static final String CONTACT_ZUID = "cz";
        public static final String CUSTOMER_ZUID = "cuz";
        public static final String CUSTOMER_ORG_ID="cuo";
        public static final String CONTACTS = "contacts";
        public static final String NICK_NAME = "nN";
        public static final String FULL_NAME = "fN";
        public static final String PEOPLE_PHOTO_URL = "people_photo_url";
        public static final String CONTACT_PHOTO_URL = "contacts_photo_url";
        public static final String EMAIL_ID = "em";
        public static final String COUNT = "count";
        public static final String HAS_MORE_CONTACTS = "has_more";
    }
}
