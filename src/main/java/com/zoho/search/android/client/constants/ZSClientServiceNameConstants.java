/*
 * String values that name each search service, passed to MetaDataObject constructors as the
 * service name. Several values differ from their constant names, so compare against the value
 * rather than the name.
 */
package com.zoho.search.android.client.constants;

public class ZSClientServiceNameConstants {

    public static final String ALL = "all";

    public static final String CRM = "crm";

    public static final String DOCS = "documents";

    public static final String PEOPLE = "people";

    public static final String CAMPAIGNS = "campaigns";

    public static final String CONNECT = "connect";

    public static final String CONNECTOR = "connector";

    public static final String WIKI = "wiki";

    public static final String WRITER = "writer";

    public static final String REPORTS = "reports";

    /**
     * CliqMetaData passes this "cliq" value as its service name.
     */
    public static final String CHAT = "cliq";

    public static final String BOOKS = "books";

    /**
     * DeskMetaData passes the literal "support", which equals this value, so both must change
     * together.
     */
    public static final String DESK = "support";

    public static final String SHEET = "sheet";

    public static final String SHOW = "show";

    public static final String WORK_DRIVE = "workdrive";

    public static final String PROJECTS = "projects";

    public static final String INVOICE = "invoice";

    public static final String EXPENSE = "expense";

    public static final String MAILS = "mails";

    public static final String WEBSITE = "website";

    public static final String RECRUIT = "recruit";

    public static final String CREATOR = "creator";

    public static final String DISCUSSIONS = "discussions";

    /**
     * Mixed case: an exact string comparison against "personalcontacts" would not match.
     */
    public static final String CONTACTS = "personalContacts";

    public static final String SOCIAL = "social";
}
