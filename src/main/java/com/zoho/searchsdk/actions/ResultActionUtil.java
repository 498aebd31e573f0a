/*
 * Defines the numeric action ids, shared ready-made action objects, and factories that build
 * ResultActionObjects from one result's data. It also has helpers that carry out some actions by
 * starting Android activities. Fixed actions such as mail reply are static instances. Copy URL,
 * share text and chat are built on each call, with the given string as their needed resource. The
 * share and add-contact helpers send an implicit Intent, so the system or the user picks the app
 * that completes the action.
 */
package com.zoho.searchsdk.actions;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ResultActionDialog;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.HashMap;
import java.util.Map;

public class ResultActionUtil {

    /**
     * Ids run from 201 to 213 and must stay distinct, since QuickActionAdapter switches on them to
     * decide how a row is shown.
     */
    public static final int MAIL_CREATE_ID = 201;
    public static final int MAIL_REPLY_ID = 202;
    public static final int MAIL_REPLY_ALL_ID = 203;
    public static final int MAIL_FORWARD_ID = 204;
    public static final int CALL_ID = 205;
    public static final int START_CHAT_ID = 206;
    public static final int OPEN_IN_PARENT_APP_ID = 207;
    public static final int OPEN_IN_BROWSER_ID = 208;
    public static final int OPEN_IN_SEARCH_APP_ID = 209;
    public static final int COPY_URL_ID = 210;
    public static final int OPEN_IN_RADAR_APP_ID = 211;
    public static final int SHARE_TEXT_ID = 212;
    public static final int ADD_TO_CONTACTS = 213;



    /**
     * Each of these constants is one shared instance, so a setter called on it changes every list
     * that holds it.
     */
    public static final ResultActionObject SEND_MAIL = new ResultActionObject(MAIL_CREATE_ID, R.drawable.searchsdk_send_mail, R.string.searchsdk_action_send_mail);
    /**
     * The needed resource names the mail mode: "reply", "replyall" or "forward".
     */
    public static final ResultActionObject MAIL_REPLY = new ResultActionObject(MAIL_REPLY_ID, R.drawable.searchsdk_reply, R.string.searchsdk_actions_reply, "reply");
    public static final ResultActionObject MAIL_REPLY_ALL = new ResultActionObject(MAIL_REPLY_ALL_ID, R.drawable.searchsdk_replyall, R.string.searchsdk_actions_reply_all, "replyall");
    public static final ResultActionObject MAIL_FORWARD = new ResultActionObject(MAIL_FORWARD_ID, R.drawable.searchsdk_forward, R.string.searchsdk_actions_forward, "forward");
    public static final ResultActionObject CALL_USING_NUMBER = new ResultActionObject(CALL_ID, R.drawable.searchsdk_start_call, R.string.searchsdk_actions_call);
    public static final ResultActionObject OPEN_IN_RADAR_APP = new ResultActionObject(OPEN_IN_RADAR_APP_ID, R.drawable.searchsdk_service_radar, R.string.searchsdk_desk_menu_radar_app);
    /**
     * These are built with only an id, so their drawable and string ids are 0.
     */
    public static final ResultActionObject OPEN_IN_PARENT_APP = new ResultActionObject(OPEN_IN_PARENT_APP_ID);
    public static final ResultActionObject OPEN_IN_BROWSER = new ResultActionObject(OPEN_IN_BROWSER_ID);



    public static ResultActionObject getStartChatUsingZohoCliq(String neededResourse) {
        return new ResultActionObject(START_CHAT_ID, R.drawable.searchsdk_start_chat, R.string.searchsdk_action_chat_using_cliq,neededResourse);
    }
    /**
     * The URL is stored twice: once as the needed resource to copy, and once under sub_title so
     * the row shows the link as its second line under the copy label.
     */
    public static ResultActionObject getCopyUrlObject(String neededResourse) {
        ResultActionObject copyUrlResultAction= new ResultActionObject(COPY_URL_ID, R.drawable.searchsdk_copy, R.string.searchsdk_callout_menu_copy,neededResourse);
        Map<String, String> map = new HashMap<>();
        map.put("sub_title",neededResourse);
        copyUrlResultAction.setExtraResourceMap(map);
        return copyUrlResultAction;
    }

    public static ResultActionObject getShareTextActionObject(String neededResourse) {
        return new ResultActionObject(SHARE_TEXT_ID, R.drawable.searchsdk_share, R.string.searchsdk_result_action_share,neededResourse);
    }

    /**
     * The contact is kept as the untyped action object, and addContact later takes it as a
     * ContactActionObject.
     */
    public static ResultActionObject getAddToContactActionObject(ContactActionObject contactActionObject) {
        ResultActionObject resultActionObject= new ResultActionObject(ADD_TO_CONTACTS, R.drawable.searchsdk_add_contact, R.string.searchsdk_result_action_add_to_contacts);
        resultActionObject.setActionObject(contactActionObject);
        return resultActionObject;
    }

    /**
     * The dialog is built from the view model alone and shown at once.
     */
    public static void showActionDialog(Context context, String url, ResultViewModel resultViewModel) {
        ResultActionDialog resultActionDialog = new ResultActionDialog(context, resultViewModel);
        resultActionDialog.showDialog();
    }

    /**
     * createChooser with a null title makes the system show its picker each time instead of a
     * default app. text/plain is the type that receiving apps match on.
     */
    public static void showShareSheet(Context context, String textToShare) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, textToShare);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens the system insert-contact screen filled in, rather than writing the contact directly.
     * The email is tagged as work and the phone as mobile.
     */
    public static void addContact(Context context, ContactActionObject contactActionObject) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);

        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, contactActionObject.getEmailID())
                .putExtra(ContactsContract.Intents.Insert.NAME,contactActionObject.getName())
                .putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                .putExtra(ContactsContract.Intents.Insert.PHONE, contactActionObject.getMobileNum())
                .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);

        // startActivity throws ActivityNotFoundException if no app handles the insert action.
        context.startActivity(intent);
    }


}
