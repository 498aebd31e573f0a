package com.zoho.livechat.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.zoho.commons.ChatComponent;
import com.zoho.commons.Color;
import com.zoho.commons.OnInitCompleteListener;
import com.zoho.commons.SystemMessage;
import com.zoho.livechat.android.comm.LiveChatAdapter;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.exception.InvalidEmailException;
import com.zoho.livechat.android.exception.InvalidVisitorIDException;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.operation.SalesIQApplicationManager;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.utils.GetAppkeyDetailUtil;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.RegisterUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * This is the main class of the Zoho SalesIQ SDK for Native Android Apps.
 * One of the init methods of this class must be called before the other methods are used.
 * After the init method is called, the visitor details can be set using
 * {@link Visitor#setContactNumber(String)},
 * {@link Visitor#setEmail(String)} and {@link Visitor#setName(String)}.
 */
public class ZohoLiveChat {
    private static NotificationListener notificationListener;
    private static SalesIQApplicationManager applicationManager;
    public static String deskportalname;

    static {
        // Runs once when the class loads, so vector drawables from resources are enabled before
        // any init call or chat screen is shown.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Initializes the SDK with the appkey and accesskey.
     * This method must be called before invoking any other methods of this class.
     * @param appkey - The Appkey, optionally suffixed with "_" and a data center (eu, cn, in, jp-stage, jp-production)
     * @param accesskey - The Accesskey
     */
    protected static void init(Application context, String appkey, String accesskey) {
        init(context, appkey, accesskey, null, null);
    }

    public static void init(Application context, String appkey, String accesskey, String deskportalname) {
        init(context, appkey, accesskey, deskportalname, null);
    }

    public static void init(Application context, String appkey, String accesskey, String deskportalname, OnInitCompleteListener initCompleteListener) {
        // Only the first call does any work. Later calls are ignored completely, including a new
        // appkey, desk portal name or listener, because applicationManager is never reset.
        if (applicationManager == null) {
            try {
                // If the security provider cannot be installed or repaired, the trace is printed
                // and initialization continues.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            }
            applicationManager = new SalesIQApplicationManager(context);
            applicationManager.setOnInitCompleteListener(initCompleteListener);

            // a known suffix after the last "_" selects the data center and is stripped from the appkey
            int region = appkey.lastIndexOf("_");
            if (region != -1) {
                String regtype = appkey.substring(region + 1, appkey.length());
                String actualkey = appkey.substring(0, region);
                if ("eu".equalsIgnoreCase(regtype.trim())) {
                    UrlUtil.setDataCenter(UrlUtil.DataCenter.EU);
                    appkey = actualkey;
                } else if ("cn".equalsIgnoreCase(regtype.trim())) {
                    UrlUtil.setDataCenter(UrlUtil.DataCenter.CN);
                    appkey = actualkey;
                } else if ("in".equalsIgnoreCase(regtype.trim())) {
                    UrlUtil.setDataCenter(UrlUtil.DataCenter.IN);
                    appkey = actualkey;
                } else if ("jp-stage".equalsIgnoreCase(regtype.trim())) {
                    UrlUtil.setDataCenter(UrlUtil.DataCenter.FUJI_STAGE);
                    appkey = actualkey;
                } else if ("jp-production".equalsIgnoreCase(regtype.trim())) {
                    UrlUtil.setDataCenter(UrlUtil.DataCenter.FUJI_PRODUCTION);
                    appkey = actualkey;
                }
            }
            // Set only on the first init, together with the rest of this block.
            ZohoLiveChat.deskportalname = deskportalname;
            // store the keys; if they differ from the stored ones, the local data is cleared
            DeviceConfig.initialize();
            SharedPreferences prefs = DeviceConfig.getPreferences();
            // First run, or a key is missing: the keys are stored and no data is cleared. A null
            // value passed to putString removes that key, so a null accesskey makes this branch
            // run again on the next process start.
            if (!prefs.contains("salesiq_appkey") || !prefs.contains("salesiq_accesskey")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("salesiq_appkey", appkey);
                editor.putString("salesiq_accesskey", accesskey);
                editor.commit();
            } else {
                String oldappkey = prefs.getString("salesiq_appkey", null);
                String oldaccesskey = prefs.getString("salesiq_accesskey", null);
                // Stored keys are compared ignoring case. A null new accesskey never counts as a
                // change. The new keys are committed before clearData runs, and then all local
                // chat data is wiped.
                if ((oldappkey != null && !oldappkey.equalsIgnoreCase(appkey)) || (oldaccesskey != null && accesskey != null && !oldaccesskey.equalsIgnoreCase(accesskey))) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("salesiq_appkey", appkey);
                    editor.putString("salesiq_accesskey", accesskey);
                    editor.commit();
                    clearData(context);
                }
            }
            LiveChatUtil.clearFeedbackAndRating();
            // The app key's details (screen name, visitor id, embed settings) are fetched once the keys are stored.
            new GetAppkeyDetailUtil().start();
        }
    }


    /**
     * Registers the visitor in SalesIQ with the given id.
     * The given id should match ^[A-Za-z0-9]*$ this pattern. Otherwise the register method will fail.
     * @param id - The id to register the visitor.
     * @throws InvalidVisitorIDException if the id is null, blank or does not match the pattern
     */
    public static void registerVisitor(String id) throws InvalidVisitorIDException {
        // Pattern.matches must match the whole string. The blank check still matters because the
        // "*" in the pattern would otherwise accept an empty id.
        if (id == null || id.trim().isEmpty() || !Pattern.matches("^[A-Za-z0-9]*$", id)) {
            throw new InvalidVisitorIDException("Invalid ID : " + id + " | Given id should match ^[A-Za-z0-9]*$ this pattern");
        }
        LiveChatUtil.setCVUID(id);
    }

    /**
     * Clears all the visitor data from local storage.
     */
    public static void unregisterVisitor() {
        // Requires init to have run first. getApplicationManager() is dereferenced outside
        // clearData's try block, so a missing init throws here.
        ZohoLiveChat.clearData(ZohoLiveChat.getApplicationManager().getApplication());
    }

    public static void clearData(Context context) {
        // Every step is inside one try block. The first exception skips all the remaining steps,
        // and the trace is only printed.
        try {
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.ChatConversation.contenturi, null, null);
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.ChatMessage.contenturi, null, null);
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.PushNotification.contenturi, null, null);
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.Articles.contenturi, null, null);
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.ArticleDepts.contenturi, null, null);
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.ArticlesSync.contenturi, null, null);
            SharedPreferences sessionPrefs = context.getSharedPreferences("siq_session", Context.MODE_PRIVATE);
            // Unregistering from push is started only for a device that has both a token and a
            // registration status. istestdevice must be read here, before the prefs are cleared.
            if (sessionPrefs.contains("fcmid") && sessionPrefs.contains("pushstatus")) {
                new RegisterUtil(false, sessionPrefs.getBoolean("istestdevice", false)).start();
            }
            // The keys are read before clear() and written back afterwards, so the appkey and
            // accesskey survive the wipe. A null value simply leaves that key absent.
            String salesIQAppkey = sessionPrefs.getString("salesiq_appkey", null);
            String salesIQAccesskey = sessionPrefs.getString("salesiq_accesskey", null);
            SharedPreferences.Editor editor = sessionPrefs.edit();
            editor.clear();
            editor.commit();
            editor.putString("salesiq_appkey", salesIQAppkey);
            editor.putString("salesiq_accesskey", salesIQAccesskey);
            editor.commit();
            if (LiveChatUtil.isSupportedVersion()) {
                // Starts after the prefs have been reset, so the app key details are fetched
                // against the cleared state.
                new GetAppkeyDetailUtil().start();
            }
            // The connection is torn down and the sid dropped, so no later traffic uses the old
            // visitor's session.
            LiveChatAdapter.networkDown();
            LiveChatAdapter.disconnect();
            LiveChatAdapter.clearSid();
            ZohoLiveChat.getApplicationManager().removeChatView(applicationManager.getCurrentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static class that contains the methods to handle the push notification features of SalesIQ.
     */
    public static class Notification {
        /**
         * Sets the NotificationListener to listen for the events of the push notification of ZohoLiveChat
         * @param listener the listener to set
         */
        public static void setListener(NotificationListener listener) {
            notificationListener = listener;
        }

        /**
         * Returns the number of unread messages
         * @return the number of unread messages
         */
        public static int getBadgeCount() {
            // Returns 0 until an unread count has been stored.
            return DeviceConfig.getPreferences().getInt("unreadMessages", 0);
        }

        /**
         * Returns the currently set listener
         * @return the currently set listener
         */
        public static NotificationListener getListener() {
            return notificationListener;
        }

        /**
         * Enables the push flag of ZohoLiveChat to receive the notifications.
         * The FCM id of the app which uses SalesIQ should be given in this method.
         * If push is allowed and the device is not registered yet, the registration is started.
         * @param token - The FCM id of the app in which the ZohoLiveChat is used.
         * @param isTest - Whether the device is a test device.
         */
        public static void enablePush(String token, boolean isTest) {
            // A null token is ignored, and nothing is stored.
            if (token != null) {
                SharedPreferences prefs = DeviceConfig.getPreferences();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("fcmid", token);
                editor.putBoolean("istestdevice", isTest);
                editor.putBoolean("enablepush", true);
                editor.commit();
                // Registration starts only if the device is not registered yet (no "pushstatus")
                // and push has been allowed ("pushallowed" present). Otherwise only the flags are
                // saved.
                if (!prefs.contains("pushstatus") && prefs.contains("pushallowed")) {
                    new RegisterUtil(true, isTest).start();
                }
            }
        }

        /**
         * Disables the push flag of ZohoLiveChat in which the push notifications will not be received.
         * If the device is registered, it will be unregistered.
         * @param fcmId - The FCM id of the app
         * @param isTest - Whether the device is a test device
         */
        public static void disablePush(String fcmId, boolean isTest) {
            // A null fcmId is ignored, and the push flag is left unchanged.
            if (fcmId != null) {
                SharedPreferences prefs = DeviceConfig.getPreferences();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("fcmid", fcmId);
                editor.putBoolean("enablepush", false);
                editor.putBoolean("istestdevice", isTest);
                editor.commit();
                // Unregistering runs only when a registration status exists. A device that was
                // never registered just has its flag cleared.
                if (prefs.contains("pushstatus")) {
                    RegisterUtil util = new RegisterUtil(false, isTest);
                    util.start();
                }
            }
        }

        /**
         * Sets the icon to display in the notifications.
         * @param icon - The resource id of the icon to display in the notifications.
         */
        public static void setIcon(int icon) {
            SharedPreferences prefs = DeviceConfig.getPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("ic_launcher", icon);
            editor.commit();
        }

        /**
         * Method to handle the Notification (to be called from the app that is using SalesIQ SDK)
         * with the data of the received push message.
         * @param context - The current context at the moment of handling.
         * @param data - The data of notification.
         */
        public static void handle(Context context, Map data, int chatid) {
            NotificationService.handleNotification(context, data,chatid);
        }
    }

    /**
     * Static class that contains the methods to set the chat handler.
     */
    public static class Admin {
        private static ChatActivityInterface chathandler;

        /**
         * Sets the custom chat handler.
         *
         * @param handler The ChatActivityInterface to use
         * @see ChatActivityInterface
         */
        public static void setChatHandler(ChatActivityInterface handler) {
            chathandler = handler;
        }

        /**
         * Returns the currently set chat handler
         * @return The currently set chat handler
         */
        public static ChatActivityInterface getChathandler() {
            return chathandler;
        }
    }

    /**
     * Static class that contains the methods to set the visibility of the FAQ.
     */
    public static class FAQ {
        /**
         * Sets the visibility of the FAQ to visitor user interface.
         * This method can be used to control whether to show the FAQ feature or not.
         * @param enable Enable or disable the visibility
         */
        public static void setVisibility(boolean enable) {
            SharedPreferences prefs = DeviceConfig.getPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("enablearticles", enable);
            editor.commit();
        }

        /**
         * Sets the visibility of the departments of the FAQ to visitor user interface.
         * This method can be used to control whether to show the departments of FAQ feature or not.
         * If the client needs to show departments in the FAQ, then this method can be
         * called with parameter as true or to hide departments, this can be called with
         * parameter as false.
         * @param enable Enable or disable the visibility
         */
        public static void setDepartmentVisibility(boolean enable) {
            SharedPreferences prefs = DeviceConfig.getPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("articles_dept_visibility", enable);
            editor.commit();
        }

        /**
         * Sets the visibility of the categories of the FAQ to visitor user interface.
         * This method can be used to control whether to show the categories of FAQ feature or not.
         * If the client needs to show categories in the FAQ, then this method can be
         * called with parameter as true or to hide categories, this can be called with
         * parameter as false.
         * @param enable Enable or disable the visibility
         */
        public static void setCategoryVisibility(boolean enable) {
            SharedPreferences prefs = DeviceConfig.getPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("articles_category_visibility", enable);
            editor.commit();
        }
    }

    /**
     * Static class that contains the methods for the past conversations in the visitor's user interface.
     */
    public static class Conversation {
        /**
         * Sets the Title of the Conversations activity. Null or blank titles are ignored.
         * @param title - the title of the conversations screen
         */
        public static void setTitle(String title) {
            // Null or whitespace-only titles are ignored, so the previously stored title is kept.
            if (title != null && title.trim().length() > 0) {
                SharedPreferences prefs = DeviceConfig.getPreferences();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("conversation_title", title);
                editor.commit();
            }
        }

        /**
         * Enables or disables the Past Conversations in user Interface.
         * If the client needs to hide all the past conversations feature from the visitor,
         * then this method can be called with parameter as false with the method Conversation.setVisibility(false)
         * @param enable-can be true or false
         */
        public static void setVisibility(boolean enable) {
            SharedPreferences prefs = DeviceConfig.getPreferences();
            SharedPreferences.Editor ed = prefs.edit();
            ed.putBoolean("enableconversation", enable);
            ed.commit();
        }
    }

    /**
     * Static class that contains the methods to set the visitor information for the SalesIQ Chat.
     */
    public static class Visitor {
        private static String lastQuestion;
        private static String question;

        /**
         * Kept in memory only, and never persisted to preferences.
         */
        private static HashMap addinfo = new HashMap();

        /**
         * Sets the name of the visitor. Empty names are ignored.
         * @param name the visitor name
         */
        public static void setName(String name) {
            if (!TextUtils.isEmpty(name)) {
                SharedPreferences prefs = DeviceConfig.getPreferences();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("livechatname", name);
                editor.commit();
            }
        }

        /**
         * Sets the email of the visitor for the chat.
         * The email id should not be null. It should be a valid email pattern
         * If name is not set, then the prefix of the email will be set as name of the visitor.
         * Example: If the email is 'alex@mail.example', then 'alex' will be set as name.
         * @param email the visitor email
         */
        public static void setEmail(String email) {
            if (email == null)
                return;
            // An address that does not match Patterns.EMAIL_ADDRESS is dropped silently, with no
            // exception.
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                SharedPreferences prefs = DeviceConfig.getPreferences();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("livechatemail", email);
                editor.commit();
                if (LiveChatUtil.getVisitorName(false) == null && getEmail() != null) {
                    String[] emailarray = getEmail().split("@");
                    if (emailarray.length > 0) {
                        setName(emailarray[0]);
                    }
                }
            }
        }

        /**
         * Get the email of the visitor entered for the chat.
         * @return the stored email, or null
         */
        public static String getEmail() {
            return DeviceConfig.getPreferences().getString("livechatemail", null);
        }

        /**
         * Sets the contact number of the visitor for the chat.
         * @param phone the contact number
         */
        public static void setContactNumber(String phone) {
            // An empty string is stored as given; only null is ignored.
            if (phone == null)
                return;

            SharedPreferences prefs = DeviceConfig.getPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("livechatphone", phone);
            editor.commit();
        }

        /**
         * Get the contact number of the visitor set for the chat.
         * @return the stored contact number, or null
         */
        public static String getContactNumber() {
            return DeviceConfig.getPreferences().getString("livechatphone", null);
        }

        /**
         * Adds custom information about the visitor as a key and value.
         * Null keys or values are ignored.
         * @param key the information key
         * @param value the information value
         */
        public static void addInfo(String key, String value) {
            if (key != null && value != null) {
                // A repeated key replaces the earlier value.
                addinfo.put(key, value);
            }
        }

        /**
         * Returns the additional information of the visitor
         * @return the additional information
         */
        public static HashMap getAddinfo() {
            // Returns the live map rather than a copy, so changes made by the caller affect what
            // is sent.
            return addinfo;
        }

        /**
         * Sets the question/message of the visitor for the chat.
         * Null or blank questions are ignored.
         * @param question - The message/custom question of the visitor
         */
        public static void setQuestion(String question) {
            if (question != null && question.trim().length() > 0) {
                Visitor.question = question;
            }
        }

        /**
         * Starts the chat with the initial message and opens the ChatActivity.
         * If there is an ongoing chat, it is opened; otherwise a new chat is started.
         * @param question The message/custom question of the visitor
         */
        public static void startChat(String question) {
            // Null or blank questions do nothing, and no screen is opened.
            if (question != null && question.trim().length() > 0) {
                Visitor.setQuestion(question);
                // "temp_chid" is passed when there is no ongoing chat. In that case isStartChat is
                // true, so ChatActivity starts a new chat instead of opening an existing one.
                String chid = "temp_chid";
                SalesIQChat chat = LiveChatUtil.getOngoingChat();
                if (chat != null) {
                    chid = chat.getChid();
                    LDChatConfig.isStartChat = false;
                } else {
                    LDChatConfig.isStartChat = true;
                }
                // Requires a current activity; a null one throws here. FLAG_ACTIVITY_NEW_TASK lets
                // the launch work from any context.
                Intent intent = new Intent(getApplicationManager().getCurrentActivity(), ChatActivity.class);
                intent.putExtra("chid", chid);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationManager().getCurrentActivity().startActivity(intent);
            }
        }

        /**
         * Returns the question set by setQuestion
         * @return the question
         */
        public static String getQuestion() {
            return question;
        }
    }

    /**
     * Static class that contains the methods to show the chat view in the visitor's user interface.
     */
    public static class Chat {
        private static String agentmailid;
        private static String title;
        private static String departname;
        private static ArrayList<String> departlist;
        private static Locale locale;
        private static boolean showAgentImage;
        private static Bitmap image;
        private static HashMap<Integer, String> sysmessagelist = new HashMap();
        private static Hashtable<String, Color> themes = new Hashtable<>();

        /**
         * Sets the title of chat screen as the given title.
         *
         * @param title the chat title
         */
        public static void setTitle(String title) {
            Chat.title = title;
        }

        /**
         * Returns the title set with Chat.setTitle().
         * @return the chat title
         */
        public static String getTitle() {
            return Chat.title;
        }

        /**
         * Sets the language in visitor chat window.
         *
         * @param locale the locale to use
         */
        public static void setLanguage(Locale locale) {
            Chat.locale = locale;
        }

        /**
         * Returns the language selected for chat messages and interface.
         * @return the selected locale
         */
        public static Locale getLanguage() {
            return Chat.locale;
        }

        /**
         * Sets the initial department for the visitor to connect.
         * @param name the department name
         */
        public static void setDepartment(String name) {
            Chat.departname = name;
        }

        /**
         * Return the department name selected for the visitor to connect.
         * @return the department name
         */
        public static String getDeptName() {
            return Chat.departname;
        }

        /**
         * Sets the list of departments of this visitor. A null list is ignored.
         * @param deplist the department names
         */
        public static void setDepartments(ArrayList<String> deplist) {
            if (deplist != null) {
                // The list reference is stored as given, not copied.
                Chat.departlist = deplist;
            }
        }

        public static ArrayList<String> getDepts() {
            return Chat.departlist;
        }

        /**
         * Sets the mailid of the agent to whom visitor wants to chat.
         * The agent email must be valid
         * @param agentmailid the agent email
         * @throws InvalidEmailException if the email is not valid
         */
        public static void setOperatorEmail(String agentmailid) throws InvalidEmailException {
            // agentmailid must not be null, because Pattern.matcher throws on a null input. An
            // invalid value leaves the previous agent email unchanged.
            if (Patterns.EMAIL_ADDRESS.matcher(agentmailid).matches()) {
                Chat.agentmailid = agentmailid;
            } else {
                throw new InvalidEmailException("Invalid Email ID '" + agentmailid + "'");
            }
        }

        /**
         * Returns the mailid of the agent to whom visitor wants to chat with.
         * @return the agent email
         */
        public static String getAgentEmail() {
            return Chat.agentmailid;
        }


        /**
         * Sets the visibility of a component in the user interface.
         *
         * @param component The ChatComponent to set visibility
         * @param flag      Visibility status
         */
        public static void setVisibility(ChatComponent component, boolean flag) {
            if (component == null) {
                return;
            }
            SharedPreferences prefs = DeviceConfig.getPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            // Components other than these three write nothing, although apply() still runs.
            // apply() writes asynchronously, unlike the commit() calls elsewhere.
            if (component == ChatComponent.Operator_Image) {
                editor.putBoolean("component_operator_image", flag);
            } else if (component == ChatComponent.Rating) {
                editor.putBoolean("component_rating", flag);
            } else if (component == ChatComponent.Feedback) {
                editor.putBoolean("component_feedback", flag);
            }
            editor.apply();
        }

        /**
         * Enables or disables visibility of chat in the current activity.
         * @param component The MbedableComponent to set visibility
         * @param flag visibility status
         * @throws ClassNotFoundException throws if there is no current activity
         */
        public static void setVisibility(MbedableComponent component, boolean flag) throws ClassNotFoundException {
            // Visibility is recorded per activity, so without a current activity there is nothing
            // to key it on.
            if (getApplicationManager().getCurrentActivity() == null) {
                throw new ClassNotFoundException("No Activity found to set the API");
            }
            try {
                Hashtable<String, Boolean> data;
                // The existing per-activity table is read from and stored back under the given
                // component. Each table maps an activity's canonical
                // class name to its visibility flag.
                if (getApplicationManager().getMbedablehiddenlist().get(component) == null) {
                    data = new Hashtable<>();
                } else {
                    data = (Hashtable) getApplicationManager().getMbedablehiddenlist().get(component);
                }
                data.put(getApplicationManager().getCurrentActivity().getClass().getCanonicalName(), flag);
                getApplicationManager().getMbedablehiddenlist().put(component, data);
            } catch (Exception e2) {
            }
            try {
                // Hiding removes the chat view for any component. Showing brings up the bubble
                // only for CHAT, and only when canShowBubble allows it for this activity.
                if (!flag) {
                    getApplicationManager().removeChatView(getApplicationManager().getCurrentActivity());
                } else if (component.ordinal() == MbedableComponent.CHAT.ordinal() && getApplicationManager().canShowBubble(getApplicationManager().getCurrentActivity())) {
                    getApplicationManager().showChatBubble(getApplicationManager().getCurrentActivity());
                }
            } catch (Exception e3) {
            }
        }

        /**
         * Sets whether to display the agent image on the chat bubble and refreshes the bubble
         * @param flag visibility status
         */
        public static void showOperatorImageInLauncher(boolean flag) {
            showAgentImage = flag;
            // Requires init to have run first. The bubble is redrawn at once, so the flag takes
            // effect without reopening the activity.
            getApplicationManager().refreshChatBubble();
        }

        /**
         * Returns the status of agent image visibility on the chat bubble
         * @return true or false
         */
        public static Boolean canShowOperatorImageOnBubble() {
            // Autoboxes the static flag, which is false until showOperatorImageInLauncher is
            // called.
            return showAgentImage;
        }

        /**
         * Sets the image of visitor.
         * @param bitmap visitor image as bitmap
         */
        public static void setVisitorImage(Bitmap bitmap) {
            image = bitmap;
        }

        /**
         * returns the image of visitor.
         * @return the visitor image as bitmap
         */
        public static Bitmap getVisitorImage() {
            return image;
        }

        /**
         * Sets the system messages to be shown at chat.
         * @param type - system message type
         * @param message - message as string
         */
        public static void setMessage(SystemMessage type, String message) {
            // Null types and blank messages are ignored. Setting the same type again replaces its
            // message.
            if (type != null && message != null && message.trim().length() > 0) {
                // Stored by the enum's ordinal, held in memory only and read back by getMessage
                // with the same ordinal.
                sysmessagelist.put(type.ordinal(), message);
            }
        }

        /**
         * Returns the custom message set for the given system message type.
         * @param type the system message type
         * @return the custom message, or null
         */
        public static String getMessage(SystemMessage type) {
            String message = null;
            if (type != null && sysmessagelist.containsKey(type.ordinal())) {
                Integer key = new Integer(type.ordinal());
                message = sysmessagelist.get(key);
            }
            return message;
        }

        /**
         * Sets the theme color for the given key.
         * @param object - Reference key or Identifier of the type of the theme
         * @param colorref - The color to use
         */
        public static void setThemeColor(String object, Color colorref) {
            // Hashtable throws on a null key or a null color, so both must be set.
            themes.put(object, colorref);
        }

        /**
         * Fetches the rgb value of the theme color set for the given key.
         * @param objectId - The key to fetch its rgb value
         * @return the rgb value, or -1 if no color is set
         */
        public static int getThemeColor(String objectId) {
            // -1 means no color was set for this key.
            int color = -1;
            if (themes.containsKey(objectId)) {
                color = themes.get(objectId).getRGB();
            }
            return color;
        }

        public static void show() {
            // Does the same as open(); both pass the current activity to openChat.
            LiveChatUtil.openChat(getApplicationManager().getCurrentActivity());
        }

        public static void open() {
            LiveChatUtil.openChat(getApplicationManager().getCurrentActivity());
        }

        public static void setOfflineMessage(String message) {
            SalesIQCache.setOfflineMessage(message);
        }

        public static void showOfflineMessage(boolean val) {
            SalesIQCache.showOfflineMessage(val);
        }

        public static void allowStartChatWithFile(boolean val) {
            SalesIQCache.allowStartChatWithFile(val);
        }

        public static void setFloatingChatButtonVisibility(boolean floatingchatbtnvisibility) {
            SalesIQCache.setFloatingChatButtonVisibility(floatingchatbtnvisibility);
        }
    }


    public static SalesIQApplicationManager getApplicationManager() {
        return applicationManager;
    }
}
