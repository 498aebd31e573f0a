/*
 * Holds the JSON field names used for callout data, grouped in nested classes by the kind of
 * record each describes. Groups are independent: the same string can appear in several groups, or
 * under several names within one, so the constant chosen, not its value, records which field a
 * parser means. No logic lives here; each member is a compile-time String constant.
 */
package com.zoho.search.android.client.callout;

/**
 * Package-private, so these keys are usable only inside the callout package even though the nested
 * classes are declared public.
 */
class CalloutJSONKeys {

    public static final class CrmKeys {
        public static final String IMP_FIELDS = "impFields";
        public static final String EXTRA_FIELDS = "extraFields";
        public static final String API_NAMES = "apiNames";
        public static final String DATA_TYPE = "dt";
        public static final String EDITABLE = "editable";
        /**
         * Capitalised, unlike the camelCase keys above it; JSON lookups by key compare exact
         * strings.
         */
        public static final String OWNER = "Owner";
    }

    public static final class DeskKeys {
        /**
         * Keys with spaces and capital letters, kept exactly as written.
         */
        public static final String CASE_OWNER = "Case Owner";
        public static final String MODIFIED_BY = "Modified By";
        public static final String EMAIL = "Email";
        public static final String DESCRIPTION = "Description";
        /**
         * Same value as ACTUAL_CONTENT in WikiKeys and ConnectorWikiKeys.
         */
        public static final String ACTUAL_CONTENT = "actualContent";
        public static final String ANSWER = "Answer";
        public static final String RESULT = "result";
    }

    public static final class ConnectKeys {
        public static final String CONTENT = "content";
        /**
         * Singular link despite the plural constant name.
         */
        public static final String LINKS = "link";
        public static final String LINK_TITLE = "title";
        public static final String LINK_URL = "linkurl";
        public static final String LINK_DESCRIPTION = "desc";
        public static final String ATTACHMENTS = "attachments";
        /**
         * Several ConnectKeys share values: name for ATTACHMENT_NAME, CATEGORY_NAME and
         * COMMENT_NAME, id for CATEGORY_ID and COMMENT_ID, content for CONTENT and
         * COMMENT_CONTENT; each is told apart only by the JSON object it is read from.
         */
        public static final String ATTACHMENT_NAME = "name";
        public static final String ATTACHMENT_FILEID = "fileId";
        public static final String ATTACHMENT_SIZE = "size";
        public static final String CATEGORIES = "categories";
        public static final String CATEGORY_TYPE = "type";
        public static final String CATEGORY_NAME = "name";
        public static final String CATEGORY_ID = "id";
        public static final String CATEGORY_URL = "url";
        public static final String COMMENT_CONTENT = "content";
        public static final String CATEGORY_BGCOLOR = "bgColor";
        public static final String IMAGES = "images";

        /**
         * Keys from here down name fields of a comment entry, alongside COMMENT_CONTENT declared
         * above.
         */
        public static final String COMMENT = "comment";
        public static final String COMMENT_ID = "id";
        public static final String COMMENT_NAME = "name";
        public static final String COMMENT_TIME = "time";
        public static final String COMMENT_ZUID = "zuid";
    }

    public static final class WikiKeys {
        public static final String WORKSPACE_NAME = "wsName";
        public static final String ACTUAL_CONTENT = "actualContent";
    }

    /**
     * Identical values to WikiKeys, kept as a separate group.
     */
    public static final class ConnectorWikiKeys {
        public static final String WORKSPACE_NAME = "wsName";
        public static final String ACTUAL_CONTENT = "actualContent";
    }

    public static final class WebsiteKeys {
        public static final String OPENING_URL = "oURL";
        public static final String ANSWER = "answer";
    }

    public static final class MailKeys {
        public static final String ATTACHMENTS = "attach_info";
        /**
         * Attachment entries under attach_info use the one-letter keys n, s and i for name, size
         * and index.
         */
        public static final String ATTACHMENT_NAME = "n";
        public static final String ATTACHMENT_SIZE = "s";
        public static final String ATTACHMENT_INDEX = "i";
        public static final String MSG_SHRINKED = "shrinked";
        public static final String MAIL_CONTENT = "content";

        public static final String TO_ADDRESSES = "to";
        public static final String CC_ADDRESSES = "cc";
        public static final String BCC_ADDRESSES = "bcc";
        public static final String EXTERNAL_IMAGES = "ext_img";
        public static final String EXTERNAL_IMAGE_URL = "externalURL";
        public static final String EXTERNAL_IMAGE_LINK = "externalLink";

    }

    /**
     * Mostly two- or three-letter uppercase codes; AES and BES sit beside ES as EMAIL_SUBJECT_A
     * and EMAIL_SUBJECT_B, while the count fields use snake_case.
     */
    public static final class CampaignsKeys {
        public static final String FROM_ADDRESS = "EF";
        public static final String REPLY_TO_ADDRESS = "RT";
        public static final String SENDER_NAME = "SN";
        public static final String COMPANY_NAME = "CN";
        public static final String EMAIL_SUBJECT = "ES";
        public static final String EMAIL_SUBJECT_A = "AES";
        public static final String EMAIL_SUBJECT_B = "BES";
        public static final String CONTACT_EMAIL = "CE";
        public static final String SECONDARY_EMAIL = "SE";
        public static final String MOBILE = "MO";
        public static final String PHONE = "PH";
        public static final String NO_OF_CAMPAIGNS_SENT_COUNT = "sent_count";
        public static final String SCHEDULE_COUNT = "schedule_count";
        /**
         * Same value CS as CAMPAIGN_SCORE below, so the two constants cannot be told apart by key
         * and only the response being read decides which applies.
         */
        public static final String CONTACT_STATS = "CS";
        public static final String NO_OF_ACTIVE_CONTACTS = "no_of_active";
        public static final String NO_OF_BOUNCES = "no_of_bounce";
        public static final String NO_OF_UNSUBSCRIBERS = "no_of_unsub";
        public static final String CAMPAIGN_SCORE = "CS";
        public static final String MODIFIED_DATE = "MD";
        public static final String MODIFIED_TIME = "MT";
        public static final String PREVIEW_URL = "campaign_preview";
        public static final String ADDRESS = "AD";
        public static final String CITY = "CI";
        public static final String STATE = "ST";
        public static final String ZIP_CODE = "ZC";
        public static final String COUNTRY = "CO";
        public static final String WEBSITE = "WE";
        public static final String JOB_TITLE = "JT";
        public static final String FACEBOOK_HANDLE = "FH";
        public static final String LINKEDIN_HANDLE = "LH";
        public static final String TWITTER_HANDLE = "TH";
        public static final String NOTE = "NO";
    }
}
