package com.zoho.searchsdk.constants;

/**
 * Parameter constants ending in "=" are meant to be followed directly by their value when query
 * strings are built.
 */
@SuppressWarnings("WeakerAccess")
public final class IntentBuilderParams {

    public final class Mail {
        //It is used to define the intent scheme
        public static final String URI = "zohomail://?";

        //param name that is required in intent to identify mail's account
        public static final String ACCOUNT_ID = "accId=";

        public static final String MESSAGE_ID = "messageId=";

        public static final String FOLDER_ID = "folderId=";

        //Action param is used to identify whether action has to perform as well as if action available, which action has to perform
        public static final String ACTION = "action=";

        public static final String ACTION_TYPE_VIEW = "view";

        public static final String ACTION_TYPE_REPLY = "reply";

        public static final String ACTION_TYPE_REPLY_ALL = "replyall";

        public static final String ACTION_TYPE_FORWARD = "forward";

        //param name that is required in intent to identify account owner
        public static final String ZUID = "zuId=";
    }

    public final class Creator {
        /**
         * Unlike most entries, this has no trailing "?" or parameter constants.
         */
        public static final String URI = "zohocreator://creator.zoho.com";

    }

    public final class Campaigns {
        //It is used to define the intent scheme
        public static final String URI = "zohocampaigns://?";
        public static final String CAMPAIGN_KEY = "campaignkey=";
        public static final String ZUID = "zuid=";
        /**
         * A plain module name rather than a parameter, so it has no "=".
         */
        public static final String CAMPAIGN_MODULE_NAME = "Campaigns";
        public static final String IDENTIFIER = "identifier=";
        public static final String MODULE_NAME = "modulename=";

    }

    public final class Writer{
        public static final String URI = "zohowriter://open?";
        public static final String RESOURCE_ID = "rid=";
        public static final String ZUID = "zuid=";
    }

    public final class Show {
        //It is used for notion how to construct Uri instance
        public static final String URI = "com.zoho.show.app";
        public static final String RESOURCE_ID = "resourceId";
    }

    public final class Connect {
        public static final String URI = "zohoconnect://";
        public static final String URL = "url=";
        /**
         * FEED_PATH and FORUM_PATH have no "=", so they are joined as path parts rather than query
         * parameters.
         */
        public static final String FEED_PATH = "sid";
        public static final String FORUM_PATH = "bid";
    }

    public final class ShowTimePresenter {
        //It is used for notion how to construct Uri instance
        public static final String URI = "showtimepresenter://resourceId/";
    }

    public final class People {
        //It is used for notion how to construct Uri instance
        public static final String URI = "zpeople://user/details?";

        //param name that is required in intent to identify People's account
        public static final String PK_ID = "erecno=";

        //param name that is required in intent to identify People account's owner
        public static final String EMAIL = "email=";
    }

    public final class Docs {
        /**
         * Path fragments that are appended to a base URL, not full URIs.
         */
        public static final String FILE_PATH = "/file/";
        public static final String FOLDER_PATH = "/folder/";
    }

    public final class WorkDrive {
        public static final String FILE = "/file/";
        public static final String FOLDER = "/folder/";
        /**
         * An https address, so it opens through the web handling rather than a custom scheme.
         */
        public static final String WORKDRIVE_URI = "https://workdrive.zoho.com";

    }

    public final class Crm {
        //It is used to define the intent scheme
        public static final String CRM = "zohocrm3.0://?";

        //param name that is required in intent to identify crm's account
        public static final String ZUID = "zuid=";

        public static final String RECORD_ID = "record_id=";

        public static final String OPERATION = "operation=";

        public static final String MODULE = "module=";

        public static final String OPERATION_TYPE_VIEW = "view";

    }

    public final class Radar {
        //It is used to define the intent scheme
        public static final String URI = "zohodeskradar://?";

        //param name that is required in intent to identify radar's account
        public static final String TICKET_ID = "ticketId=";

        public static final String ORG_ID = "orgId=";

    }

    public final class Desk {
        //It is used to define the intent scheme
        public static final String DESK = "zdesk2.0://?";

        //param name that is required in intent to identify desk's account
        public static final String ZUID = "zuid=";

        public static final String ORG_ID = "orgId=";

        public static final String MODULE = "module=";

        public static final String ENTITY_ID = "entityId=";

        public static final String DEPARTMENT_ID = "departmentId=";

        public static final String TICKETS_MODULE = "tickets";

        public static final String CONTACTS_MODULE = "contacts";
    }

    public final class Cliq {
        public static final String URI = "zohocliq://";

        /**
         * These have no "=", so they are query keys whose separators are added by the caller.
         */
        public static final String CHAT_ID = "pushchid";

        public static final String MESSAGE_TIME = "msgtime";

        public static final String INFO = "info";

    }

    public final class Reports{
        /**
         * Already ends in "?", so the first parameter is appended without a separator.
         */
        public static final String URI = "https://analytics.zoho.com/ZDBDataSheetView.cc?";

        public static final String STAND_ALONE = "STANDALONE=";

        public static final String OBJECT_ID = "OBJID=";
    }
}
