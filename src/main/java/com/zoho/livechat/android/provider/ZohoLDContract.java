/*
 * Defines the content URIs, MIME types, column names and SQLite table definitions for chat
 * conversations, messages, notifications and help articles. Each nested Columns interface holds
 * one table's column names and its CREATE TABLE statement. Each public nested class pairs one of
 * those interfaces with BaseColumns, a content URI and a helper that appends a row id. Every
 * content URI derives from basecontenturi, which needs the static block to have set
 * contentauthority first, so the order of these static declarations matters. MSGSTATUS maps
 * message states to fixed integers.
 */
package com.zoho.livechat.android.provider;

import android.net.Uri;

public class ZohoLDContract {
    /**
     * Read only once, during class initialization, into basecontenturi; assigning it afterwards
     * leaves basecontenturi and every contenturi already built unchanged, because they hold the
     * string as it was concatenated at that moment.
     */
    static String contentauthority;
    static {
        // The authority of the provider the manifest declares, which is attached before the app's code runs.
        contentauthority = ZohoLDProvider.authority;
    }
    static Uri basecontenturi = Uri.parse("content://" + contentauthority);
    static final String PATH_CHATMESSAGE = "ChatMessage";
    static final String PATH_CHATCONVERSATION = "ChatConversation";
    static final String PATH_CHATNOTIFICATION = "ChatNotification";
    static final String PATH_ARTICLES_SYNC = "ArticlesSync";
    static final String PATH_ARTICLES = "Articles";
    static final String PATH_ARTICLEDEPTS = "ArticleDepts";

    /**
     * DEPT_ID carries no unique constraint, so the schema allows several sync rows for one
     * department, and LAST_SYNC_TIME is TEXT, so its values compare as strings rather than
     * numbers.
     */
    interface ArticlesSyncColumns
    {
        /**
         * The key column is named _id, the same name as BaseColumns._ID that the public classes
         * below also implement, and the column that Android's CursorAdapter requires.
         */
        public static final String PKID = "_id";
        public static final String DEPT_ID = "DEPT_ID";
        public static final String LAST_SYNC_TIME = "LAST_SYNC_TIME";
        public static final String CLIENT_CRC = "CLIENT_CRC";

        /**
         * The table name has no separate constant; it exists only inside this statement.
         */
        public static final String CREATE_TABLE = "CREATE TABLE SIQ_ARTICLES_SYNC"
                + " (" + PKID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DEPT_ID + " TEXT , " +
                LAST_SYNC_TIME + " TEXT , " +
                CLIENT_CRC + " TEXT )";
    }

    interface ArticlesColumns
    {
        public static final String MTIME = "MTIME";
        public static final String PKID = "_id";
        public static final String ARTICLE_ID = "ARTICLE_ID";
        public static final String CATEGORY_NAME = "CATEGORY_NAME";
        public static final String CATEGORY_ID = "CATEGORY_ID";
        public static final String DEPT_ID = "DEPT_ID";
        public static final String LAST_SEARCH_TIME = "LAST_SEARCH_TIME";
        public static final String LAST_VIEWED_TIME = "LAST_VIEWED_TIME";
        public static final String USAGE_COUNT = "USAGE_COUNT";
        public static final String VISITORS_VIEWED = "VISITORS_VIEWED";
        public static final String LIKES = "LIKES";
        public static final String DISLIKES = "DISLIKES";
        public static final String CTIME = "CTIME";
        public static final String ARTICLE_MESSAGE = "ARTICLE_MESSAGE";
        public static final String RATED_TYPE = "RATED_TYPE";
        public static final String ARTICLE_INFO = "ARTICLE_INFO";


        /**
         * ARTICLE_ID is unique and not null, so a second insert with the same id fails with a
         * SQLite constraint error unless a conflict algorithm such as replace is used. LONG is not
         * a SQLite storage class: by SQLite's affinity rules it gets NUMERIC affinity, while INT
         * gets INTEGER.
         */
        public static final String CREATE_TABLE = "CREATE TABLE SIQ_ARTICLES" + " (" + PKID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                ARTICLE_ID + " TEXT unique not null , " +
                CATEGORY_ID + " TEXT , " +
                CATEGORY_NAME + " TEXT , " +
                VISITORS_VIEWED + " INT , " +
                USAGE_COUNT + " INT , " +
                LIKES + " INT , " +
                DISLIKES + " INT , " +
                DEPT_ID + " TEXT , " +
                CTIME + " LONG , " +
                MTIME + " LONG , " +
                ARTICLE_MESSAGE + " TEXT , " +
                LAST_SEARCH_TIME + " TEXT , " +
                LAST_VIEWED_TIME + " TEXT , " +
                RATED_TYPE + " INT , " +
                ARTICLE_INFO + " TEXT )";

    }

    interface ArticleDeptColumns
    {
        public static final String PKID = "_id";
        public static final String DEPT_NAME = "DEPT_NAME";
        public static final String DEPT_ID = "DEPT_ID";
        public static final String COUNT = "COUNT";

        /**
         * DEPT_ID is unique and DEPT_NAME not null, so each department appears at most once and
         * must have a name.
         */
        public static final String CREATE_TABLE = "CREATE TABLE SIQ_ARTICLE_DEPTS"
                +" ("+ PKID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COUNT + " INT          , " +
                DEPT_ID + " TEXT  unique not null, " +
                DEPT_NAME + " TEXT not null)";
    }

    interface PushNotificationColumns
    {
        public static final String PKID = "_id";
        public static final String CHATID = "CHATID";
        public static final String SENDER = "SENDER";
        public static final String DNAME = "DNAME";
        public static final String TIMEUID = "TIMEUID";
        public static final String GROUPID = "GROUPID";
        public static final String TYPE = "TYPE";
        public static final String MESSAGE = "MESSAGE";
        public static final String NAVLNK = "NAVLNK";
        public static final String IMGURL = "IMGURL";
        /**
         * The constant is named DOM but the column it names is STIME, and that is the name written
         * into the table below.
         */
        public static final String DOM = "STIME";

        /**
         * TYPE, MESSAGE and STIME are not null, so an insert missing any of them is rejected; the
         * tab characters inside the column definitions are only whitespace to SQLite and do not
         * change the types.
         */
        public static final String CREATE_TABLE = "CREATE TABLE SIQ_NOTIFICATIONS"
                                                    +" ("+PKID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                                    CHATID + " TEXT          , " +
                                                    SENDER + " TEXT          , " +
                                                    DNAME + " TEXT          , " +
                                                    TIMEUID + " TEXT \t\t   , " +
                                                    GROUPID + " TEXT \t\t   , " +
                                                    TYPE + " INT  not null, " +
                                                    MESSAGE + " TEXT  not null, " +
                                                    NAVLNK + " TEXT          , " +
                                                    IMGURL + " TEXT          , " +
                                                    DOM +" LONG not null)";
    }

    interface MessageColumns
    {
        public static final String PKID = "_id";
        public static final String CHATID = "CHATID";
        public static final String STIME = "STIME";
        public static final String CTIME = "CTIME";
        /**
         * The constant MTYPE names the column TYPE, so SQL written by hand must use TYPE.
         */
        public static final String MTYPE = "TYPE";
        public static final String TEXT = "TEXT";
        public static final String MSGID = "MSGID";
        public static final String SENDER = "SENDER";
        public static final String DNAME = "DNAME";
        /**
         * Column names here do not follow the constant names: ATTACHMENT maps to the column META,
         * while META maps to MSGMETA, so a row's META column holds what is stored through
         * ATTACHMENT.
         */
        public static final String ATTACHMENT = "META";
        public static final String META = "MSGMETA";
        public static final String STATUS = "STATUS";
        public static final String RESPONDED_VALUE="RESPONDED_VALUE";
        public static final String IS_BOT="IS_BOT";

        /**
         * CHATID, STIME, TYPE, SENDER and STATUS are not null; MSGID is neither unique nor
         * required, so _id is the only identity the schema guarantees for a message row.
         */
        public static final String CREATE_TABLE = " CREATE TABLE SIQ_MESSAGES" + " (" + PKID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                CHATID + " TEXT not null, " +
                STIME + " LONG not null, " +
                CTIME + " LONG , " +
                MTYPE + " INT not null, " +
                TEXT + " TEXT , " +
                MSGID + " TEXT , " +
                SENDER + " TEXT not null, " +
                DNAME + " TEXT , " +
                ATTACHMENT + " TEXT , " +
                META + " TEXT , " +
                RESPONDED_VALUE + " TEXT , " +
                IS_BOT + " INT , " +
                STATUS + " INT not null)";

    }

    interface ConversationColumns
    {
        public static final String PKID="_id";
        public static final String CHATID = "CHATID";
        public static final String VISITORID = "VISITORID";
        public static final String VISITID = "VISITID";
        public static final String ATTENDER = "ATTENDER";
        public static final String TIME = "TIME";
        public static final String DEPTID = "DEPTID";
        public static final String QUESTION="QUESTION";
        public static final String ATTENDER_IMGKEY="ATTENDER_IMGKEY";
        public static final String LASTMSG="LASTMSG";
        public static final String LMTIME="LMTIME";
        public static final String ISBOTATTENDER="ISBOTATTENDER";
        public static final String ATTENDER_ID="ATTENDER_ID";
        public static final String ATTENDER_EMAIL="ATTENDER_EMAIL";
        public static final String DEPTNAME="DEPTNAME";
        public static final String STATUS = "STATUS";
        public static final String DRAFT = "DRAFT";
        public static final String SHOW_FEEDBACK = "SHOW_FEEDBACK";
        public static final String SHOW_CONTINUE_CHAT = "SHOW_CONTINUE_CHAT";

        /**
         * Only TIME and STATUS are required, and CHATID has no unique constraint, so the schema
         * alone allows several rows per chat. TIME is LONG while LMTIME is TEXT, so LMTIME sorts
         * as a string: "9" comes after "10".
         */
        public static final String CREATE_TABLE = "CREATE TABLE SIQ_CONVERSATIONS" + " (" + PKID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                CHATID + " TEXT , " +
                VISITORID + " TEXT , " +
                VISITID + " TEXT , " +
                ATTENDER + " TEXT , " +
                TIME + " LONG not null, " +
                DEPTID + " TEXT, "+
                QUESTION + " TEXT, "+
                ATTENDER_IMGKEY +" TEXT, "+
                LASTMSG + " TEXT, "+
                ISBOTATTENDER + " INT, "+
                LMTIME + " TEXT, "+
                ATTENDER_ID + " TEXT, "+
                ATTENDER_EMAIL + " TEXT, "+
                DEPTNAME + " TEXT, "+
                DRAFT + " TEXT, "+
                SHOW_FEEDBACK + " INT, "+
                SHOW_CONTINUE_CHAT + " INT, "+
                STATUS + " INT not null" + ")";
    }

    /**
     * Each constant carries an explicit number, read through value(), that does not follow
     * declaration order: DELIVERED is ordinal 5 but has value 23. Storing value() rather than
     * ordinal() keeps stored numbers stable if constants are reordered, while changing a number
     * would make rows already stored map to a different state.
     */
    public enum MSGSTATUS {
        NOTSENT(0),
        SENDING(5),
        ONPROGRESS(10),
        ONSUCCESS(15),
        SENT(20),
        DELIVERED(23),
        FAILURE(25),
        TIMEOUT(30),
        OFFLINE(31)
        ;

        private int value;
        private MSGSTATUS(int value){
            this.value = value;
        }
        public int value(){return this.value;}
    }

    /**
     * Two constants with no attached values; their ordinals are WMS 0 and SIQ 1.
     */
    public enum NOTTYPE {
        WMS, SIQ
    }

    /**
     * CONTENT_TYPE uses Android's vnd.android.cursor.dir prefix, which marks a result of several
     * rows rather than a single item.
     */
    public static class ChatConversation implements ConversationColumns, android.provider.BaseColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zohoLD.chattranscript";
        public static Uri contenturi = basecontenturi.buildUpon().appendPath(PATH_CHATCONVERSATION).build();
        public static Uri buildChatTranscriptUriOnId(String id){
            return contenturi.buildUpon().appendPath(id).build();
        }
    }

    /**
     * Same pattern for messages: a directory MIME type, a URI built on PATH_CHATMESSAGE, and an id
     * helper.
     */
    public static class ChatMessage implements MessageColumns, android.provider.BaseColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zohoLD.chatmessage";
        public static Uri contenturi = basecontenturi.buildUpon().appendPath(PATH_CHATMESSAGE).build();
        public static Uri buildChatMessageUriOnId(String id){
            return contenturi.buildUpon().appendPath(id).build();
        }
    }

    /**
     * Same pattern for notifications, using PATH_CHATNOTIFICATION and the columns of
     * SIQ_NOTIFICATIONS.
     */
    public static class PushNotification implements  PushNotificationColumns, android.provider.BaseColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zohoLD.chatnotification";
        public static Uri contenturi = basecontenturi.buildUpon().appendPath(PATH_CHATNOTIFICATION).build();
        public static Uri buildChatNotificationUriOnId(String id){
            return contenturi.buildUpon().appendPath(id).build();
        }
    }

    public static class Articles implements  ArticlesColumns, android.provider.BaseColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zohoLD.articles";
        public static Uri contenturi = basecontenturi.buildUpon().appendPath(PATH_ARTICLES).build();
        public static Uri buildUriOnId(String id){
            return contenturi.buildUpon().appendPath(id).build();
        }
    }

    public static class ArticleDepts implements  ArticleDeptColumns, android.provider.BaseColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zohoLD.articledepts";
        public static Uri contenturi = basecontenturi.buildUpon().appendPath(PATH_ARTICLEDEPTS).build();
        public static Uri buildUriOnId(String id){
            return contenturi.buildUpon().appendPath(id).build();
        }
    }

    public static class ArticlesSync implements  ArticlesSyncColumns, android.provider.BaseColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zohoLD.articlessync";
        public static Uri contenturi = basecontenturi.buildUpon().appendPath(PATH_ARTICLES_SYNC).build();
        public static Uri buildUriOnId(String id){
            return contenturi.buildUpon().appendPath(id).build();
        }
    }


}
