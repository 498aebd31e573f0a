/*
 * Holds query-parameter names for callout GET requests, each already ending in "=" so a value can
 * be appended directly. For example SEARCH_TYPE + "crm" gives "searchType=crm". Keys shared by all
 * requests sit at the top level, and each nested class groups the keys for one service type.
 * Several names repeat across groups with identical text, such as SEARCH_TYPE and PORTAL_ID, so
 * either copy builds the same parameter.
 */
package com.zoho.search.android.client.callout;

public class CalloutRequestParamConstants {

    /**
     * HTTP GET Request parameter keys
     */

    public static final String CLICK_POSITION = "cpos=";
    public static final String SEARCH_TYPE = "searchType=";

    public final class ConnectCallOutAPIParams{

        public static final String NETWORK_ID = "networkId=";
        public static final String CONNECT_TYPE = "ctype=";
        public static final String STREAM_ID = "streamId=";
    }

    /**
     * DOC_ID, WIKI_ID and WIKI_CAT_ID hold the same text as DOC_ID, WIKI_ID and WIKI_CATEGORY_ID
     * in WikiCallOutAPIParams.
     */
    public final class ConnectorCallOutAPIParams {

        public static final String DS_ID = "ds_id=";
        public static final String ACTION = "action=";
        public static final String OBJECT_ID = "object_id=";
        public static final String APP_ID = "app_id=";
        public static final String FIELD_NAME = "field_name=";
        public static final String DOC_ID = "docId=";
        public static final String WIKI_ID = "wikiId=";
        public static final String WIKI_CAT_ID = "wikiCatId=";
    }

    public final class CrmCallOutAPIParams {

        /**
         * Same text as the top-level SEARCH_TYPE.
         */
        public static final String SEARCH_TYPE = "searchType=";
        public static final String ENTIIY_ID = "entityId=";
        public static final String CRM_MODULE = "crmMod=";
    }

    public final class DeskCallOutAPIParams {

        public static final String MODULE = "module=";
        /**
         * Although named DESK_ID, the key text is plain "id=".
         */
        public static final String DESK_ID = "id=";
        public static final String DEPARTMENT = "department=";
        public static final String PORTAL = "portal=";
        public static final String MODE = "mode=";
        public static final String SEARCH_TYPE = "searchType=";
        public static final String PORTAL_ID = "portalId=";

    }

    public final class WebsiteCallOutAPIParams {

        public static final String PORTAL_ID = "portalId=";
        public static final String ARTICLE_ID = "aId=";
    }

    public final class MailCallOutAPIParams{

        public static final String MESSAGE_ID  = "msgId=";
        public static final String ACCOUNT_ID = "accId=";
        public static final String ACCOUNT_TYPE = "accType=";
        public static final String ATTACH_INDEX = "atIndex=";
        public static final String ATTACH_NAME = "atName=";

    }

    public final class WikiCallOutAPIParams {

        public static final String WIKI_ID = "wikiId=";
        public static final String DOC_ID = "docId=";
        public static final String WIKI_CATEGORY_ID = "wikiCatId=";
        public static final String TYPE = "type=";
    }

    public final class CampaignsCallOutAPIParams {

        /**
         * The key text in this group is all lower case, for example "emailid" and "campaignkey",
         * except LIST_KEY, which is "listKey".
         */
        public static final String EMAIL_ID = "emailid=";
        public static final String MODULE = "module=";
        public static final String CAMPAIGN_KEY = "campaignkey=";
        public static final String VERSION ="version=";
        public static final String CAMPAIGN_TYPE = "campaigntype=";
        public static final String LIST_KEY = "listKey=";
    }
}
