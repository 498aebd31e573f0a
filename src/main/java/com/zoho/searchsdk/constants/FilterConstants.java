/*
 * Defines the string keys and values used in filter settings. Top-level keys cover a date range,
 * sort order and generic value and type entries, followed by one nested holder per service with
 * that service's keys and values. Everything is a compile-time constant, so the literals are
 * inlined into the code that uses them, and changing one needs that code recompiled. Several
 * literals repeat across holders, so equal strings from different services cannot be told apart by
 * value alone.
 */
package com.zoho.searchsdk.constants;

public class FilterConstants {
    public static final String FILTERS = "filters";
    /**
     * FROM_DATE and TO_DATE are separate keys, so a date range takes two entries, one per end.
     */
    public static final String FROM_DATE = "fromdate";
    public static final String TO_DATE = "todate";
    public static final String SORT = "sort";
    /**
     * SORT_BY_RELEVANCE and SORT_BY_TIME are the only two sort values defined here, for use under
     * the SORT key.
     */
    public static final String SORT_BY_RELEVANCE = "sortrelv";
    public static final String SORT_BY_TIME = "sorttime";
    public static final String VALUE = "value";
    public static final String TYPE = "type";

    /**
     * SERACH_IN has the same text as the search-in keys of the Docs, WorkDrive, Connect, Report,
     * Books and Invoice holders.
     */
    public static final class MailFilterKeys{
        public static final String ACCOUNT_ID = "accId";
        public static final String FOLDER_ID = "folderId";
        public static final String EMAIL_ID = "emailId";
        public static final String LABEL_ID = "labelId";
        public static final String HAS_ATTACHMENT = "hasAtt";
        public static final String HAS_FLAG = "hasFlg";
        public static final String HAS_REPLIES = "hasResp";
        public static final String SERACH_IN = "searchin";
    }

    /**
     * ALL_FOLDERS has the same text as WorkDriveFilterValues.ALL_FOLDERS, so the two are equal
     * under equals.
     */
    public static final class MailFilterValues{
        public static final String ENTIRE_MESSAGE="entire";
        public static final String SUBJECT="subject";
        public static final String ATTACHMENT_NAME="attname";
        public static final String CONTENT="content";
        public static final String ATTACHMENT_CONTENT="attcontent";
        public static final String ALL_FOLDERS = "allfolders";
        public static final String ALL_TAGS = "alltags";
    }

    public static final class DocsFilterKeys{
        public static final String OWNER_TYPE = "ownerType";
        public static final String SEARCH_IN = "searchin";
    }

    public static final class DocsFilterValues{
        public static final String OWNERSHIP_ALL= "allfiles";
        /**
         * Same text "all" as ReportFilterValues.VIEW_TYPE_ALL.
         */
        public static final String FILE_TYPE_ALL = "all";
    }

    public static final class WorkDriveFilterKeys {
        /**
         * CHILD_ID and PARENT_ID carry a WD_ prefix, unlike the id keys of the other services.
         */
        public static final String CHILD_ID = "WD_folderId";
        public static final String DATE = "current";
        public static final String FILTER_TYPE = "filter_type";
        public static final String PARENT_ID = "WD_teamId";
        public static final String SEARCH_IN = "searchin";
    }

    public static final class WorkDriveFilterValues{
        public static final String FILTER_TYPE_TEAMS = "team";
        public static final String FILTER_TYPE_TEAM_FOLDERS = "tFolder";
        public static final String FILTER_TYPE_ORG_FOLDERS = "orgFolder";
        public static final String FILTER_TYPE_STATIC_WORKSPACE = "staticWS";

        public static final String ALL_TYPES = "alltypes";
        public static final String ALL_FOLDERS = "allfolders";
        /**
         * These four are numeric strings, not ints, so match them with equals against the text "0"
         * to "3", not with numeric comparison.
         */
        public static final String ALL_LOCATIONS = "0";
        public static final String MY_FOLDERS = "1";
        public static final String SHARED_WITH_ME = "2";
        public static final String ORG_FOLDERS = "3";
    }

    public static final class CrmFilterValues{
        public static final String ALL_MODULE= "all_crm_mod";
    }

    public static final class ConnectFilterKeys{
        public static final String CONNECTID = "connectId";
        public static final String SERACH_IN = "searchin";
    }

    public static final class ConnectFilterValues{
        public static final String SHARED_TO_ME = "sharedtome";
        public static final String SHARED_BY_ME= "sharedbyme";
    }

    public static final class WikiFilterKeys{
        public static final String WIKIID = "wikiId";
    }

    public static final class ChatFilterKeys{
        /**
         * MODULE_ID has the same text as DeskFilterKeys.MODULE_ID and
         * CampaignsFilterKeys.MODULE_ID.
         */
        public static final String MODULE_ID = "moduleId";
        public static final String CHAT_TYPE = "chatType";
    }

    public static final class DeskFilterKeys {
        public static final String MODULE_ID = "moduleId";
        /**
         * Same text as PeopleFilterKeys.DEPARTMENT_ID.
         */
        public static final String DEPARTMENT_ID = "deptId";
        public static final String PORTALID = "portalId";
    }

    public static final class ConnectorFilterKeys {
        /**
         * MODULE_ID's text here is "connectorId", not the "moduleId" used by the Chat, Desk and
         * Campaigns holders.
         */
        public static final String MODULE_ID = "connectorId";
        public static final String ORG_ID = "org_id";
    }

    public static final class ReportFilterKeys{
        public static final String DATABASE_ID = "databaseId";
        public static final String SEARCH_IN = "searchin";
    }

    public static final class ReportFilterValues{
        public static final String VIEW_TYPE_ALL = "all";
    }

    public static final class PeopleFilterKeys{
        public static final String DEPARTMENT_NAME = "deptName";
        public static final String DEPARTMENT_ID = "deptId";
    }

    public static final class WebsiteFilterKeys{
        public static final  String APPLICATION = "cI";
        public static final  String CATEGORY= "pT";
    }

    public static final class WebsiteFilterValues{
        public static final String ALL_APPLICATIONS = "all_applications";
        public static final String ALL_CATEGORIES = "all_page_types";
    }

    public static final class CreatorFilterKeys{
        public static final String APPS_TYPE = "appsType";
    }

    public static final class CreatorFilterValues{
        public static final String APPS_TYPE_ALL = "all_apps";
    }

    public static final class CrmFilterKeys{
        public static final String MODULE_NAME = "moduleName";
    }

    public static final class BooksFilterKeys{
        /**
         * Books and Invoice each pair an org id key of their own with the shared search-in key.
         */
        public static final String BOOKS_ORG_ID = "books_org_id";
        public static final String SERACH_IN = "searchin";
    }

    public static final class InvoiceFilterKeys{
        public static final String INVOICE_ORG_ID = "invoice_org_id";
        public static final String SERACH_IN = "searchin";
    }

    public static final class CampaignsFilterKeys{
        public static final String MODULE_ID = "moduleId";
    }
}
