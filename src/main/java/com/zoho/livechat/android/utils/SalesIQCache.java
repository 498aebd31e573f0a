/*
 * Holds process-wide, in-memory state for the chat library in static fields, with plain setters
 * and getters. Nothing is persisted, so every value returns to its default when the process
 * restarts. The department lists track which departments' articles have been updated or synced,
 * until clearArticleStatus empties both; the tables keep per-cursor bot-transfer blocks and
 * per-question location suggestions.
 */
package com.zoho.livechat.android.utils;

import android.net.Uri;

import com.zoho.livechat.android.models.LocationSuggestion;

import java.util.ArrayList;
import java.util.Hashtable;

public class SalesIQCache {
    /**
     * The department and user lists do not check for duplicates; adding an id twice stores it
     * twice, with no effect on the contains checks.
     */
    private static ArrayList<String> articlesUpdatedDepts = new ArrayList<>();
    private static ArrayList<String> articlesSyncedDepts = new ArrayList<>();
    private static boolean library_props_status;
    private static boolean articles_dept_status;
    private static boolean hide_chatbutton;
    private static String offlineMessage;
    private static boolean show_offline_message = false;
    private static boolean file_as_first_message = false;
    /**
     * Hashtable accepts no null keys or values, so callers must pass non-null ids and lists.
     */
    private static Hashtable<String, Boolean> blockBotTransfer = new Hashtable<>();
    private static Hashtable<String, ArrayList<LocationSuggestion>> locationSuggestions = new Hashtable<>();
    private static boolean add_visitor_requested = false;
    private static ArrayList<String> downloadedUserImages = new ArrayList<>();
    /**
     * Public and mutable, so any class can read or replace it directly.
     */
    public static Uri cameraimageuri = null;
    /**
     * Starts true, so the floating button counts as visible until set otherwise.
     */
    private static boolean float_button_visibility = true;

    public static void setLibraryPropsStatus(boolean props_status) {
         library_props_status = props_status;
    }

    public static boolean isLibraryPropsCalled() {
        return library_props_status;
    }

    public static void setArticlesDeptStatus(boolean dept_status) {
        articles_dept_status = dept_status;
    }

    public static boolean getArticlesDeptStatus() {
        return articles_dept_status;
    }

    public static boolean isArticlesUpdated(String departmentId) {
        // A null department id is reported as not updated instead of being searched for.
        return departmentId != null && articlesUpdatedDepts.contains(departmentId);
    }

    public static void setArticlesUpdateStatus(String departmentId) {
        articlesUpdatedDepts.add(departmentId);
    }

    public static boolean isArticlesSynced(String departmentId) {
        return departmentId != null && articlesSyncedDepts.contains(departmentId);
    }

    public static void setArticlesSyncStatus(String departmentId) {
        articlesSyncedDepts.add(departmentId);
    }

    /**
     * Both article lists are cleared together, so updated and synced states reset as a pair.
     */
    public static void clearArticleStatus() {
        articlesUpdatedDepts.clear();
        articlesSyncedDepts.clear();
    }

    public static void setHideChatButton(boolean hide_chat_button) {
        hide_chatbutton = hide_chat_button;
    }

    public static boolean isHideChatbutton(){
        return hide_chatbutton;
    }

    public static void setOfflineMessage(String message) {
        offlineMessage = message;
    }

    public static String getOfflineMessage() {
        return offlineMessage;
    }

    public static boolean canShowOfflineMessage() {
        return show_offline_message;
    }

    public static void showOfflineMessage(boolean showOffline) {
        show_offline_message = showOffline;
    }

    public static void allowStartChatWithFile(boolean startChatWithFile) {
        file_as_first_message = startChatWithFile;
    }

    public static boolean canAllowFileSharingAsFirstMessage() {
        return file_as_first_message;
    }

    /**
     * Blocks are only added; nothing here removes one once it is set.
     */
    public static void blockBotTransfer(String cursorid){
        blockBotTransfer.put(cursorid, true);
    }

    /**
     * An unknown cursor id returns false; a null id throws, since Hashtable rejects null keys.
     */
    public static boolean isBotTransferBlocked(String cursorid) {
        if (blockBotTransfer.containsKey(cursorid)) {
            return blockBotTransfer.get(cursorid);
        }
        return false;
    }

    /**
     * A later call for the same question id replaces the stored list.
     */
    public static void addLocationSuggestions(String questionId, ArrayList<LocationSuggestion> countries) {
        locationSuggestions.put(questionId, countries);
    }
    /**
     * Returns null when no suggestions were stored for the question.
     */
    public static ArrayList<LocationSuggestion> getLocationSuggestions(String questionId) {
        return locationSuggestions.get(questionId);
    }

    public static boolean isAddVisitorRequested() {
        return add_visitor_requested;
    }

    public static void setAddVisitorRequested(boolean addVisitorRequest) {
        add_visitor_requested = addVisitorRequest;
    }
    public static void addUser(String userId) {
        downloadedUserImages.add(userId);
    }
    public static boolean isUserImageAvailable(String userId) {
        // Null ids return false; other ids are true only after addUser recorded them.
        return userId != null && downloadedUserImages.contains(userId);
    }

    public static void setFloatingChatButtonVisibility(boolean status) {
        float_button_visibility = status;
    }

    public static boolean getFloatingChatButtonVisibility() {
        return float_button_visibility;
    }

}
