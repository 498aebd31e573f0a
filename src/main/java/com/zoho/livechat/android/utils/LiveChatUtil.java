/*
 * Static helpers shared by the chat SDK; apart from constants they keep no state of their own. The
 * session and table helpers read afresh on each call, from the session SharedPreferences given by
 * DeviceConfig, from the local tables through CursorUtility.INSTANCE, or from the application's
 * ContentResolver. The embed settings string is parsed again on every read, so a change to it
 * shows at the next call. Table reads open a cursor, copy the first row or all rows into model
 * objects and close it, turning any exception into null or an empty list; getMessagesCursor alone
 * hands its open cursor to the caller. Table writes go through content URIs from ZohoLDContract.
 */
package com.zoho.livechat.android.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.ChatStatus;
import com.zoho.livechat.android.constants.MessageTypes;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.models.SalesIQArticleCategory;
import com.zoho.livechat.android.models.SalesIQArticleDepartments;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageBuilder;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.wms.common.HttpDataWraper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared helpers of the live chat SDK: value conversion, the visitor's session values kept in the
 * siq_session preferences, the embed settings fetched with the app key ("emprops"), reads of the
 * local chat, message and article tables, and small view helpers.
 */
public class LiveChatUtil {

    /**
     * Table names passed to CursorUtility.INSTANCE.executeQuery by the read helpers below; the
     * writes use the ZohoLDContract content URIs instead.
     */
    private static final String CONVERSATIONS = "SIQ_CONVERSATIONS";
    private static final String MESSAGES = "SIQ_MESSAGES";
    private static final String ARTICLES = "SIQ_ARTICLES";
    private static final String ARTICLE_DEPTS = "SIQ_ARTICLE_DEPTS";
    private static final String ARTICLES_SYNC = "SIQ_ARTICLES_SYNC";

    /**
     * Runs of 13 to 19 digits, optionally split by single spaces or dashes.
     */
    private static final Pattern CARD_NUMBER = Pattern.compile("\\b(?:\\d[ -]?){12,18}\\d\\b");

    // ---- value conversion

    /**
     * Null reads as an empty string, anything else as its text.
     */
    public static String getString(Object value) {
        if (value == null) {
            return "";
        }
        return String.valueOf(value);
    }

    /**
     * A Number is truncated by intValue, so a Double 3.9 gives 3. Anything else is trimmed text
     * given to parseInt, so " 42 " gives 42, while "3.9", "abc", "" and null all give 0.
     */
    public static int getInteger(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(getString(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same steps as getInteger with the long range: a Double 2.7 gives 2, and "12abc", "" or null
     * give 0.
     */
    public static long getLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(getString(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Apart from a Boolean, only the text "true" in any case counts, after trimming; a numeric 1
     * or "yes" reads as false.
     */
    public static boolean getBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return "true".equalsIgnoreCase(getString(value).trim());
    }

    /**
     * Accepts digits only, with no sign or decimal point and no length limit, so "-1" is false and
     * a very long digit string is true even though getInteger would read it as 0.
     */
    public static boolean isNumeric(String value) {
        if (value == null || value.length() == 0) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Turns the HTML entities the server escapes back into their characters.
     */
    public static String unescapeHtml(String text) {
        if (text == null) {
            return null;
        }
        // &amp; is replaced last so that only one level is decoded: "&amp;lt;" becomes "&lt;", not
        // "<".
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&#x27;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    /**
     * A byte count as shown beside a file: B, KB or MB.
     */
    public static String getDisplayFileSize(String size) {
        // Text that does not parse becomes 0 and shows as "0 B"; negative values also take the
        // bytes branch.
        long bytes = getLong(size);
        DecimalFormat format = new DecimalFormat("#.#");
        if (bytes < 1024) {
            return bytes + " B";
        } else if (bytes < 1024 * 1024) {
            // "#.#" keeps at most one decimal and drops a trailing zero: 1536 gives "1.5 KB" and
            // 1048576 gives "1 MB". DecimalFormat uses the default locale's decimal separator.
            return format.format(bytes / 1024.0) + " KB";
        }
        return format.format(bytes / (1024.0 * 1024.0)) + " MB";
    }

    public static String getFilePathForImageloader(File file) {
        return Uri.fromFile(file).toString();
    }

    // ---- the visitor's session

    private static SharedPreferences getPreferences() {
        // Every session getter and setter below reads or writes this one preferences object.
        return DeviceConfig.getPreferences();
    }

    /**
     * Each of these getters returns null while its key has never been stored.
     */
    public static String getAppkey() {
        return getPreferences().getString("salesiq_appkey", null);
    }

    public static String getAccesskey() {
        return getPreferences().getString("salesiq_accesskey", null);
    }

    public static String getAnnonID() {
        return getPreferences().getString("annonid", null);
    }

    public static String getSID() {
        return getPreferences().getString("sid", null);
    }

    public static String getZLDT() {
        return getPreferences().getString("zldt", null);
    }

    public static String getScreenName() {
        return getPreferences().getString("screenname", null);
    }

    /**
     * The visitor's name as shown on their messages; a visitor who gave none is named by the
     * visitor id.
     */
    public static String getVisitorName() {
        return getVisitorName(true);
    }

    /**
     * The name the visitor gave (ZohoLiveChat.Visitor.setName); without it null, or with
     * withDefault the name made from the visitor id.
     */
    public static String getVisitorName(boolean withDefault) {
        // With the annonid preference "123" and no stored name this gives "Visitor 123"; with
        // neither stored it gives "Visitor".
        String name = getPreferences().getString("livechatname", null);
        if (name == null && withDefault) {
            String annonid = getAnnonID();
            name = annonid != null ? "Visitor " + annonid : "Visitor";
        }
        return name;
    }

    /**
     * The app's own id of the visitor, given to ZohoLiveChat.registerVisitor.
     */
    public static void setCVUID(String id) {
        // commit writes synchronously before returning; its success flag is not checked here or in
        // the other setters.
        getPreferences().edit().putString("cvuid", id).commit();
    }

    public static void clearUnreadCountInPrefs() {
        // Stores 0 rather than removing the key, so later reads find an explicit zero.
        getPreferences().edit().putInt("unreadMessages", 0).commit();
    }

    public static void clearFeedbackAndRating() {
        getPreferences().edit().remove("feedback").remove("rating").commit();
    }

    public static void removeActiveChatPKID() {
        getPreferences().edit().remove("active_chat_pkid").commit();
    }

    // ---- end chat timer, stored as the time it runs out

    public static boolean hasEndChatTimer() {
        // A timer counts as present only while the key exists; removeTimerPreferences clears it.
        return getPreferences().contains("endchattime");
    }

    /**
     * Seconds left before the end chat timer runs out, 0 when there is none.
     */
    public static long getEndChatTimerTimeRemaining() {
        long end = getPreferences().getLong("endchattime", 0L);
        // The key holds the end time in milliseconds. An end 90,500 ms after now gives 90 seconds,
        // since the division truncates; a past or missing end gives a negative value that is
        // returned as 0.
        long remaining = (end - System.currentTimeMillis()) / 1000;
        return remaining > 0 ? remaining : 0;
    }

    public static void removeTimerPreferences() {
        getPreferences().edit().remove("endchattime").commit();
    }

    // ---- embed settings

    private static Hashtable getEmbedProps() {
        // The stored string is parsed by HttpDataWraper on every call; nothing is cached.
        String emprops = getPreferences().getString("emprops", null);
        if (emprops != null) {
            Object props = HttpDataWraper.getObject(emprops);
            if (props instanceof Hashtable) {
                return (Hashtable) props;
            }
        }
        // A missing or non-table value yields an empty table, so every embed getter then reads
        // null, false or 0.
        return new Hashtable();
    }

    public static String getEmbedName() {
        Object name = getEmbedProps().get("embedname");
        // Any stored value is returned as its text; null only when the key is absent.
        return name != null ? String.valueOf(name) : null;
    }

    /**
     * True while the embed (an operator of it) is online.
     */
    public static boolean getEmbedStatus() {
        // Read through getBoolean, so only a Boolean true or the text "true" counts as online.
        return getBoolean(getEmbedProps().get("status"));
    }

    public static boolean isFileSharingEnabled() {
        return getBoolean(getEmbedProps().get("filesharing"));
    }

    public static boolean creditCardMaskEnabled() {
        return getBoolean(getEmbedProps().get("creditcardmask"));
    }

    /**
     * 1 when the visitor must consent before a chat starts.
     */
    public static int getChatConsentConfig() {
        // A missing or non-numeric value reads as 0.
        return getInteger(getEmbedProps().get("chatconsent"));
    }

    public static String getChatConsentPolicyUrl() {
        Object url = getEmbedProps().get("chatconsentpolicyurl");
        return url != null ? String.valueOf(url) : null;
    }

    public static boolean isSupportedVersion() {
        // JELLY_BEAN is API level 16, so any device at that level or above passes.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    // ---- what the app turned on or off (ZohoLiveChat.FAQ, Conversation, Chat.setVisibility)

    public static boolean isArticlesAllowed() {
        // These flags default to true, so a feature counts as off only after false has been stored
        // for it.
        return getPreferences().getBoolean("enablearticles", true);
    }

    public static boolean canShowArticleDepartments() {
        return getPreferences().getBoolean("articles_dept_visibility", true);
    }

    public static boolean canShowArticleCategories() {
        return getPreferences().getBoolean("articles_category_visibility", true);
    }

    public static boolean isConversationEnabled() {
        return getPreferences().getBoolean("enableconversation", true);
    }

    public static boolean canShowOperatorImageInChat() {
        return getPreferences().getBoolean("component_operator_image", true);
    }

    public static boolean canShowRating() {
        return getPreferences().getBoolean("component_rating", true);
    }

    public static boolean canShowFeedback() {
        return getPreferences().getBoolean("component_feedback", true);
    }

    // ---- card numbers

    public static boolean hasCreditCardNumberOccurence(String message) {
        // Each candidate digit run is checked with the Luhn sum, and the first one that passes
        // returns true; runs that fail are skipped.
        if (message == null) {
            return false;
        }
        Matcher matcher = CARD_NUMBER.matcher(message);
        while (matcher.find()) {
            if (isLuhnValid(matcher.group())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every card number in the message with all digits but the last four masked.
     */
    public static String getMaskedMessage(String message) {
        if (message == null) {
            return null;
        }
        Matcher matcher = CARD_NUMBER.matcher(message);
        StringBuffer masked = new StringBuffer();
        // Candidates that fail the Luhn check get no appendReplacement call, so they are copied
        // unchanged along with the surrounding text.
        while (matcher.find()) {
            String number = matcher.group();
            if (isLuhnValid(number)) {
                StringBuilder replacement = new StringBuilder();
                // Separators are not counted: "4111-1111-1111-1111" has 16 digits and becomes
                // "XXXX-XXXX-XXXX-1111".
                int digits = number.replaceAll("[^0-9]", "").length();
                int seen = 0;
                for (int i = 0; i < number.length(); i++) {
                    char c = number.charAt(i);
                    if (Character.isDigit(c)) {
                        seen++;
                        // Only digits whose position is past digits - 4 stay visible; spaces and
                        // dashes are kept in place.
                        replacement.append(seen > digits - 4 ? c : 'X');
                    } else {
                        replacement.append(c);
                    }
                }
                // quoteReplacement stops appendReplacement from reading $ or \ as group
                // references. appendReplacement also copies the text between matches, and it takes
                // a StringBuffer here.
                matcher.appendReplacement(masked, Matcher.quoteReplacement(replacement.toString()));
            }
        }
        // Copies whatever follows the last match, or the whole message when nothing matched.
        matcher.appendTail(masked);
        return masked.toString();
    }

    private static boolean isLuhnValid(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        int sum = 0;
        // twice starts false so the rightmost digit, the check digit, is not doubled.
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    // Subtracting 9 equals adding the digits of the doubled value: 8 doubled is
                    // 16, and 16 - 9 = 7 = 1 + 6.
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        // For 4111111111111111, the eight undoubled ones give 8, the seven doubled ones give 14
        // and the doubled 4 gives 8, for a total of 30, so it passes. The CARD_NUMBER pattern
        // already yields 13 to 19 digits; runs of 20 or more digits have no word boundary to stop
        // at and are not matched at all.
        return digits.length() >= 13 && sum % 10 == 0;
    }

    // ---- chats

    private static SalesIQChat readChat(Cursor cursor) {
        // Columns are read by name. The flag columns count as true only when they hold 1.
        SalesIQChat chat = new SalesIQChat(cursor.getString(cursor.getColumnIndex("CHATID")),
                cursor.getString(cursor.getColumnIndex("VISITORID")),
                cursor.getLong(cursor.getColumnIndex("TIME")),
                cursor.getInt(cursor.getColumnIndex("STATUS")));
        chat.setQuestion(cursor.getString(cursor.getColumnIndex("QUESTION")));
        chat.setDraft(cursor.getString(cursor.getColumnIndex("DRAFT")));
        chat.setAttender(cursor.getString(cursor.getColumnIndex("ATTENDER")));
        chat.setAttenderid(cursor.getString(cursor.getColumnIndex("ATTENDER_ID")));
        chat.setBotAttender(cursor.getInt(cursor.getColumnIndex("ISBOTATTENDER")) == 1);
        chat.setDeptid(cursor.getString(cursor.getColumnIndex("DEPTID")));
        chat.setDeptname(cursor.getString(cursor.getColumnIndex("DEPTNAME")));
        chat.setLastmsginfo(cursor.getString(cursor.getColumnIndex("LASTMSG")));
        chat.showFeedback(cursor.getInt(cursor.getColumnIndex("SHOW_FEEDBACK")) == 1);
        chat.showContinueChat(cursor.getInt(cursor.getColumnIndex("SHOW_CONTINUE_CHAT")) == 1);
        return chat;
    }

    private static SalesIQChat queryChat(String selection, String[] args) {
        Cursor cursor = null;
        try {
            // Only the newest matching row by TIME is read.
            cursor = CursorUtility.INSTANCE.executeQuery(CONVERSATIONS, null, selection, args, null, null, "TIME DESC", "1");
            if (cursor != null && cursor.moveToFirst()) {
                return readChat(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static SalesIQChat getChat(String chid) {
        if (chid == null) {
            return null;
        }
        return queryChat("CHATID=?", new String[]{chid});
    }

    /**
     * The latest chat that is not closed.
     */
    public static SalesIQChat getOngoingChat() {
        // Any status other than ChatStatus.CLOSED counts, and the newest such chat by TIME wins.
        return queryChat("STATUS!=?", new String[]{String.valueOf(ChatStatus.CLOSED)});
    }

    public static void clearContinueChat(String chid) {
        ContentValues values = new ContentValues();
        values.put("SHOW_CONTINUE_CHAT", 0);
        // This update goes through the application's ContentResolver on the conversation URI, not
        // through CursorUtility.
        getContentResolver().update(ZohoLDContract.ChatConversation.contenturi, values, "CHATID=?", new String[]{chid});
    }

    // ---- messages

    private static ContentResolver getContentResolver() {
        // Depends on ZohoLiveChat's application manager already holding the application.
        return ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
    }

    /**
     * The chat's messages, newest first when the list is shown reversed.
     */
    public static Cursor getMessagesCursor(String chid, boolean reverse) {
        // Unlike the other helpers, this returns the open cursor, which the caller must close. A
        // null chid is bound as an empty string.
        return CursorUtility.INSTANCE.executeQuery(MESSAGES, null, "CHATID=?", new String[]{chid != null ? chid : ""}, null, null, reverse ? "STIME DESC" : "STIME ASC", null);
    }

    private static SalesIQMessage queryMessage(String selection, String[] args) {
        Cursor cursor = null;
        try {
            // Picks the newest message by STIME.
            cursor = CursorUtility.INSTANCE.executeQuery(MESSAGES, null, selection, args, null, null, "STIME DESC", "1");
            if (cursor != null && cursor.moveToFirst()) {
                return new SalesIQMessage(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static SalesIQMessage getLastMessage(String chid) {
        return queryMessage("CHATID=?", new String[]{chid});
    }

    public static long getLastMessageTime(String chid) {
        SalesIQMessage message = getLastMessage(chid);
        // 0 when the chat has no stored message.
        return message != null ? message.getStime() : 0L;
    }

    /**
     * The latest message of the chat sent by someone other than the visitor, bot or operator.
     */
    public static SalesIQMessage getLastOperatorMessage(String chid) {
        String visitor = getAnnonID();
        // Excludes rows whose SENDER is the stored annonid (an empty string when none is stored)
        // and rows of the INFOMSG and BOT_TYPING types; bot messages are not excluded by this
        // query.
        return queryMessage("CHATID=? AND SENDER!=? AND TYPE!=? AND TYPE!=?", new String[]{chid, visitor != null ? visitor : "", String.valueOf(MessageTypes.INFOMSG), String.valueOf(MessageTypes.BOT_TYPING)});
    }

    /**
     * The latest message of the chat that a bot sent.
     */
    public static SalesIQMessage getLastBotSender(String chid) {
        // The bot flag is bound as the text "1".
        return queryMessage("CHATID=? AND IS_BOT=?", new String[]{chid, "1"});
    }

    /**
     * The question message that opened the chat.
     */
    public static SalesIQMessage getQuestionMessage(String chid) {
        return queryMessage("CHATID=? AND TYPE=?", new String[]{chid, String.valueOf(MessageTypes.QUESTION)});
    }

    /**
     * Shows the bot as typing: one BOT_TYPING row in the chat (replacing any earlier one).
     */
    public static void addTypingMessage(String chid, long time, String messageid, SalesIQMessageMeta meta) {
        // Deleting first keeps earlier typing rows of this chat from piling up when the bot types
        // again.
        deleteTypingMessage(chid);
        // messageid serves both as the builder's id argument and as the msgid, and time fills both
        // time arguments; the row is marked DELIVERED and flagged as a bot message.
        SalesIQMessageBuilder builder = new SalesIQMessageBuilder(chid, MessageTypes.BOT_TYPING, messageid, time, time, ZohoLDContract.MSGSTATUS.DELIVERED.value()).setMsgid(messageid).setIsBot(true);
        if (meta != null) {
            builder.setMetaInfo(meta);
        }
        CursorUtility.INSTANCE.insertMessage(getContentResolver(), builder.createMessage());
    }

    public static void deleteTypingMessage(String chid) {
        CursorUtility.INSTANCE.delete(getContentResolver(), ZohoLDContract.ChatMessage.contenturi, "CHATID=? AND TYPE=?", new String[]{chid, String.valueOf(MessageTypes.BOT_TYPING)});
    }

    // ---- articles

    private static ArrayList<SalesIQArticle> queryArticles(String selection, String[] args, String orderBy, String limit) {
        // Never returns null: no rows or an error both give an empty list.
        ArrayList<SalesIQArticle> articles = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = CursorUtility.INSTANCE.executeQuery(ARTICLES, null, selection, args, null, null, orderBy, limit);
            while (cursor != null && cursor.moveToNext()) {
                articles.add(new SalesIQArticle(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return articles;
    }

    /**
     * The department's articles, of one category when categoryId is given.
     */
    public static ArrayList<SalesIQArticle> getArticles(String deptId, String categoryId) {
        // Each null argument drops its filter: (null, null) returns all articles, and ("d1", null)
        // filters by DEPT_ID only. Every case orders by MTIME, newest first.
        if (deptId == null && categoryId == null) {
            return queryArticles(null, null, "MTIME DESC", null);
        } else if (categoryId == null) {
            return queryArticles("DEPT_ID=?", new String[]{deptId}, "MTIME DESC", null);
        } else if (deptId == null) {
            return queryArticles("CATEGORY_ID=?", new String[]{categoryId}, "MTIME DESC", null);
        }
        return queryArticles("DEPT_ID=? AND CATEGORY_ID=?", new String[]{deptId, categoryId}, "MTIME DESC", null);
    }

    public static ArrayList<SalesIQArticle> getRecentViewedArticles() {
        // Articles never viewed (LAST_VIEWED_TIME of 0) are left out, and at most five are
        // returned, the most recently viewed first.
        return queryArticles("LAST_VIEWED_TIME>?", new String[]{"0"}, "LAST_VIEWED_TIME DESC", "5");
    }

    /**
     * The department's categories with their article counts.
     */
    public static ArrayList<SalesIQArticleCategory> getArticleCategory(String deptId) {
        ArrayList<SalesIQArticleCategory> categories = new ArrayList<>();
        Cursor cursor = null;
        try {
            String selection = deptId != null ? "DEPT_ID=? AND CATEGORY_ID IS NOT NULL" : "CATEGORY_ID IS NOT NULL";
            String[] args = deptId != null ? new String[]{deptId} : null;
            // Groups by CATEGORY_ID to count each category's articles, skips rows without a
            // category, and sorts by name.
            cursor = CursorUtility.INSTANCE.executeQuery(ARTICLES, new String[]{"CATEGORY_ID", "CATEGORY_NAME", "COUNT(*) AS COUNT"}, selection, args, "CATEGORY_ID", null, "CATEGORY_NAME ASC", null);
            while (cursor != null && cursor.moveToNext()) {
                // Values are read by position, so the order of the projection (id, name, count)
                // must stay in step with these indexes.
                categories.add(new SalesIQArticleCategory(cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return categories;
    }

    public static ArrayList<SalesIQArticleDepartments> getArticleDepartments() {
        ArrayList<SalesIQArticleDepartments> departments = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Returns every department row, sorted by DEPT_NAME.
            cursor = CursorUtility.INSTANCE.executeQuery(ARTICLE_DEPTS, null, null, null, null, null, "DEPT_NAME ASC", null);
            while (cursor != null && cursor.moveToNext()) {
                departments.add(new SalesIQArticleDepartments(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return departments;
    }

    /**
     * The newest modified time of the department's stored articles, 0 when none is stored.
     */
    public static long getArticlesModifiedTime(String deptId) {
        // Reuses queryArticles with a limit of 1 and MTIME DESC, so the first row holds the newest
        // time; a null deptId looks at all articles.
        ArrayList<SalesIQArticle> articles = queryArticles(deptId != null ? "DEPT_ID=?" : null, deptId != null ? new String[]{deptId} : null, "MTIME DESC", "1");
        return articles.isEmpty() ? 0L : articles.get(0).getModified_time();
    }

    private static String getArticlesSyncValue(String deptId, String column) {
        Cursor cursor = null;
        try {
            // The column name goes into the projection, not a bound argument; only the two fixed
            // names from the getters below are passed. A null deptId is bound as an empty string.
            cursor = CursorUtility.INSTANCE.executeQuery(ARTICLES_SYNC, new String[]{column}, "DEPT_ID=?", new String[]{deptId != null ? deptId : ""}, null, null, null, "1");
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static String getArticlesLastSyncTime(String deptId) {
        return getArticlesSyncValue(deptId, "LAST_SYNC_TIME");
    }

    public static String getArticlesClientCrc(String deptId) {
        return getArticlesSyncValue(deptId, "CLIENT_CRC");
    }

    // ---- screens and views

    /**
     * Opens the chat screen over the given activity, on the ongoing chat when there is one.
     */
    public static void openChat(Activity activity) {
        // Without an activity, the application context is used.
        Context context = activity != null ? activity : ZohoLiveChat.getApplicationManager().getApplication();
        Intent intent = new Intent(context, ChatActivity.class);
        SalesIQChat chat = getOngoingChat();
        // With no ongoing chat the screen opens on "temp_chid" (as Visitor.startChat does), where the user's first
        // message becomes the question; ChatFragment backs out without a chat id.
        intent.putExtra("chid", chat != null ? chat.getChid() : "temp_chid");
        if (activity == null) {
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The application context starts the viewer, so a new task is needed here as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ZohoLiveChat.getApplicationManager().getApplication().startActivity(intent);
    }

    public static boolean isActivityLive(Activity activity) {
        // A null activity, or one that is finishing or destroyed, counts as not live.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The keyboard is hidden for the window that holds the view, using its window token.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static Drawable changeDrawableColor(Context context, int drawableId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            drawable = drawable.mutate();
            applyColorToDrawable(drawable, color);
        }
        return drawable;
    }

    public static void applyColorToDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            // SRC_ATOP paints the colour only where the drawable is opaque, so its shape is kept.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void applySelectableItemBackground(View view) {
        // Resolves the theme's selectableItemBackground for the view's context.
        TypedArray array = view.getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        view.setBackground(array.getDrawable(0));
        // The drawable is taken before recycle, because a TypedArray must not be read after it is
        // recycled.
        array.recycle();
    }

    public static void setEditTextBackgroundColor(EditText editText, int color) {
        if (editText.getBackground() != null) {
            // mutate keeps the colour filter from reaching other fields that share the same
            // background state.
            editText.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
