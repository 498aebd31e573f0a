/*
 * Gives a host app one object through which it sets up the help desk client, signs a user in
 * through the Accounts SDK, calls the ticket, department, product and community APIs, opens the
 * SDK's screens, and sends push messages and visitor details to the live chat SDK. The single
 * instance from getInstance holds the Accounts client, a file handler for stored keys and flags,
 * an in-memory database and, once initDesk has run, the API repository. Static fields keep the
 * chosen data center and the last user token across calls. The expected order is getInstance, then
 * initDesk (which also starts live chat when keys are already stored), then initIAMSDK and
 * setUserToken before any call that needs a signed-in user. The help center, community, tickets,
 * article, category, topic and chat launchers check stored portal flags. When the config has not
 * been fetched, or a check fails, they fetch it once through getConfigData and check again.
 */
package com.zoho.deskportalsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import com.zoho.accounts.clientframework.IAMClientSDK;
import com.zoho.accounts.clientframework.IAMErrorCodes;
import com.zoho.accounts.clientframework.IAMToken;
import com.zoho.accounts.clientframework.IAMTokenCallback;
import com.zoho.commons.ChatComponent;
import com.zoho.deskportalsdk.android.activity.DeskMainActivity;
import com.zoho.deskportalsdk.android.activity.DeskNewTicketArchActivity;
import com.zoho.deskportalsdk.android.activity.DeskTicketDetailsActivity;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.network.DeskCallback;
import com.zoho.deskportalsdk.android.network.DeskConfigResponse;
import com.zoho.deskportalsdk.android.network.DeskAPIBaseRepository;
import com.zoho.deskportalsdk.android.network.DeskNewTicketData;
import com.zoho.deskportalsdk.android.network.DeskProfileResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.repository.DeskAPIProviderRepository;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskInitCallback;
import com.zoho.deskportalsdk.android.util.DeskUser;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.NotificationUtil;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;
import com.zoho.livechat.android.ZohoLiveChat;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZohoDeskPortalSDK {

    /**
     * Data centers the SDK can target. The stored choice picks the desk server in getDomain, the
     * Accounts base URL in initIAMSDK and the live chat key suffix in initLiveChat. SKY_PRD and
     * SKY_STAGE have no Accounts URL case, so initIAMSDK gives them the default URL, the same one
     * US gets.
     */
    public enum DataCenter {
        US("us"),
        EU("eu"),
        CN("cn"),
        IN("in"),
        SKY_PRD("skyPrd"),
        SKY_STAGE("skyStage");

        private String dc;

        DataCenter(String dc) {
            this.dc = dc;
        }

        /**
         * Returns the short code given at construction, for example "eu" for EU. The switches in
         * this class test the constant itself, not this code.
         */
        public String getDCVal(){
            return dc;
        }
    }

    /**
     * Comma-separated scope list passed unchanged as the last argument of clientSDK.init in
     * initIAMSDK, so the Accounts SDK is set up to ask for this whole set.
     */
    private static final String SCOPES = "ZohoSupport.tickets.READ,ZohoSupport.articles.READ,ZohoSupport.articles.CREATE,ZohoSupport.articles.UPDATE,ZohoSupport.articles.DELETE,ZohoSupport.tickets.CREATE,ZohoSupport.tickets.UPDATE,ZohoSupport.basic.CREATE,ZohoSupport.basic.READ,ZohoSupport.settings.READ,ZohoDiscussions.basic.ALL";

    /**
     * Process-wide logging switch. In this class the flag is read only in initIAMSDK, so
     * enableLogs must be called before initIAMSDK for the Accounts SDK logs to be turned on.
     */
    public static class Logger{

        private static boolean isLogsEnabled = false;

        public static void enableLogs(){
            isLogsEnabled = true;
        }

        public static void disableLogs(){
            isLogsEnabled = false;
        }

        public static boolean isLogsEnabled(){
            return isLogsEnabled;
        }

    }

    /**
     * Accounts client obtained in the constructor. Its isUserSignedIn, not the desk's stored flag,
     * decides whether checkUserAndThrowException and removeUser treat a user as present.
     */
    private IAMClientSDK clientSDK;
    /**
     * Holds the stored keys and flags read throughout: desk key, live chat keys and state, push
     * token and registration, the signed-in flag, and the portal visibility settings used by the
     * screen launchers.
     */
    private DeskFileHandler fileHandler;
    /**
     * Last user token given to setTokenToIAM. It is static so that startOuthToken can reuse it to
     * request a remote token; clearDeskPortalData sets it back to null.
     */
    private static String jwtSecretId;
    /**
     * Static so that the static getDomain can read it. It stays US until initDesk replaces it, so
     * an initIAMSDK call made before initDesk picks its URL from US or from the last value set.
     */
    private static DataCenter dc = DataCenter.US;
    /**
     * Set by initDesk. This class only tests it for null, in setUserToken and setGuestUserDetails,
     * as the sign that initDesk has run.
     */
    private ZohoDeskImpl deskApi;
    private DeskCallback.DeskEventsCallback eventsCallback;
    /**
     * Callback for the new ticket screen. startNewTicket stores it and triggerAddTicketCallback
     * reports to it. Each startNewTicket call replaces it, and the one-argument overload replaces
     * it with null.
     */
    private DeskCallback.DeskAddTicketCallback addTicketCallback;
    /**
     * Accounts client id, set by initIAMSDK and cleared by clearDeskPortalData. While it is empty,
     * setUserToken fetches the portal config before passing the token on, and startOuthToken asks
     * for a remote token.
     */
    private String iamClientId;
    private Application application;
    private DeskPortalSDKDatabase deskPortalSDKDatabase;
    /**
     * Null until initDesk runs. While it is null, checkUserAndThrowException reports an error and
     * every initSync method returns without doing anything.
     */
    private DeskAPIProviderRepository apiProviderRepository;

    /**
     * Builds the shared helpers from the application context rather than an Activity, so they are
     * not tied to one screen. The system property set last applies to the whole process and lasts
     * as long as the process does.
     */
    private ZohoDeskPortalSDK(Application application){
        this.application = application;
        clientSDK = IAMClientSDK.getInstance(application.getApplicationContext());
        fileHandler = DeskFileHandler.getInstance(application.getApplicationContext());
        deskPortalSDKDatabase = DeskPortalSDKDatabase.getInMemoryDatabase(application.getApplicationContext());
        System.setProperty("salesiqpackageres","com.zoho.deskportalsdk");
    }

    private static ZohoDeskPortalSDK instance;

    /**
     * Only the first call builds the instance; later calls return the same object and ignore their
     * argument. The constructor is private and only called here, so instance and this are the same
     * object everywhere in this class.
     */
    public static ZohoDeskPortalSDK getInstance(Application application){
        if(instance == null){
            instance = new ZohoDeskPortalSDK(application);
            // The database file is deleted only when the instance is first built. That happens
            // once per process, so a file left by an earlier run of the app is removed before any
            // SDK code reads it.
            application.getApplicationContext().deleteDatabase("DeskData.db");
        }
        return instance;
    }

    /**
     * Stores the data center, builds the API wrapper and repository, then tries to start live chat
     * with keys the file handler already holds. dc must not be null: initLiveChat and getDomain
     * switch on it, and a switch on a null enum throws NullPointerException. A null config leaves
     * the map passed to ZohoDeskImpl empty rather than null.
     */
    public void initDesk(long orgId, String appKey, DataCenter dc, DeskConfig config){
        HashMap<String, Object> configs = new HashMap<>();
        if (config != null){
            configs.putAll(config.toMap());
        }

        ZohoDeskPortalSDK.dc = dc;
        deskApi = new ZohoDeskImpl(this.application,orgId,appKey,configs);
        // Once this is set, checkUserAndThrowException stops reporting that init is not done, and
        // the initSync methods can fetch config.
        apiProviderRepository = DeskAPIProviderRepository.getInstance(application.getApplicationContext());
        // Live chat starts here only when both keys were stored earlier and chat is not already
        // marked initiated. Otherwise initLiveChat just logs.
        initLiveChat(fileHandler.getChatSDKAppKey(),fileHandler.getChatSDKAccessKey(),fileHandler.getChatPortalName());
    }

    @Deprecated
    public void initDesk(long orgId, String appKey, DeskConfig config){
        // Same as the four-argument form with DataCenter.US.
        initDesk(orgId,appKey,DataCenter.US,config);
    }

    /**
     * Checks run in order: initDesk has run, the token is non-empty, and, if a desk key is stored,
     * initIAMSDK has set a client id. With neither a client id nor a desk key, it fetches and
     * stores the portal config and goes on only if a client id is present afterwards. With a
     * client id it goes straight to setTokenToIAM. Every failure is sent to
     * setUserCallback.onException, so the callback must not be null.
     */
    public void setUserToken(final String userToken,final DeskCallback.DeskSetUserCallback setUserCallback){
        if(deskApi == null){
            String errorMessage = "Desk is not yet initiated";
            DeskUtil.checkAndLogMessage(errorMessage);
            setUserCallback.onException(new DeskCallback.DeskException(errorMessage));
            return;
        }
        if(TextUtils.isEmpty(userToken)){
            String errorMessage = "User token cannot be empty";
            DeskUtil.checkAndLogMessage(errorMessage);
            setUserCallback.onException(new DeskCallback.DeskException(errorMessage));
            return;
        }
        // A stored desk key with no client id fails at once, without the config fetch below.
        if(!TextUtils.isEmpty(DeskFileHandler.getDeskKey()) && TextUtils.isEmpty(instance.iamClientId)){
            String errorMessage = "Accounts key is not valid. Authentication is not setup for this app.";
            DeskUtil.checkAndLogMessage(errorMessage);
            setUserCallback.onException(new DeskCallback.DeskException(errorMessage));
            return;
        }
        // With no client id and no desk key, the config is fetched first. The network check
        // reports "No Internet connection" at once instead of enqueuing a request with no
        // connection available.
        if(TextUtils.isEmpty(instance.iamClientId)){
            String errorLog = "Initiating Accounts";
            DeskUtil.checkAndLogMessage(errorLog);
            if(!DeskUtil.isConnectedToNetwork(application.getApplicationContext())){
                setUserCallback.onException(new DeskCallback.DeskException("No Internet connection"));
                return;
            }
            final DeskBaseRepository baseRepository = DeskBaseRepository.getInstance(application.getApplicationContext());
            // getConfigData returns an Object. Only a Call result is handled; for any other return
            // this method ends without calling setUserCallback.
            Object callType = baseRepository.getConfigData();
            if(callType instanceof Call){
                ((Call<DeskConfigResponse>)callType).enqueue(new Callback<DeskConfigResponse>() {
                    @Override
                    public void onResponse(Call<DeskConfigResponse> call, Response<DeskConfigResponse> response) {
                        if(response.body() != null){
                            // The config is stored before the client id is checked again, so the
                            // check sees whatever storing it changed. A still-empty id ends the
                            // flow with an exception instead of a token request.
                            DeskFileHandler.getInstance(application.getApplicationContext()).setDeskKey(response.body());
                            if(TextUtils.isEmpty(iamClientId)){
                                String errorMessage = "Accounts key is not valid. Authentication is not setup for this app.";
                                DeskUtil.checkAndLogMessage(errorMessage);
                                setUserCallback.onException(new DeskCallback.DeskException(errorMessage));
                                return;
                            }
                            setTokenToIAM(userToken, setUserCallback);
                        }else{
                            // On an error response the message starts as "Server Error" and is
                            // replaced by the error body text when it can be read. An IOException
                            // while reading keeps the default.
                            baseRepository.checkAndLogInitAPIErrorMessage(response.errorBody());
                            DeskCallback.DeskException ex = new DeskCallback.DeskException("Server Error");
                            if(response.errorBody() != null){
                                try {
                                    ex.setMessage(response.errorBody().string());
                                } catch (IOException e) {
                                }
                            }
                            setUserCallback.onException(ex);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskConfigResponse> call, Throwable t) {
                        // A transport failure clears data saved during init and reports the
                        // Throwable's message, which may be null.
                        baseRepository.clearDataOnInitError();
                        DeskUtil.checkAndLogMessage(t.getMessage());
                        setUserCallback.onException(new DeskCallback.DeskException(t.getMessage()));
                    }
                });
            }
        }else {
            setTokenToIAM(userToken, setUserCallback);
        }
    }

    /**
     * Uses offset 0 and limit 25. It needs initDesk and an Accounts user, because flag false
     * includes the sign-in check.
     */
    public void getTicketsList(final DeskCallback.DeskTicketsListCallback ticketsListCallback){
        if(!checkUserAndThrowException(ticketsListCallback,false)){
            apiProviderRepository.getTickets(ticketsListCallback,0,25);
        }
    }

    /**
     * from and limit go to the repository unchanged, with no range check here.
     */
    public void getTicketsList(final DeskCallback.DeskTicketsListCallback ticketsListCallback, int from, int limit){
        if(!checkUserAndThrowException(ticketsListCallback,false)){
            apiProviderRepository.getTickets(ticketsListCallback,from,limit);
        }
    }

    /**
     * Needs an Accounts user. ticketId is passed on without validation.
     */
    public void getTicketDetails(String ticketId, final DeskCallback.DeskTicketDetailsCallback detailsCallback){
        if (!checkUserAndThrowException(detailsCallback, false)) {
            apiProviderRepository.getTicketDetails(ticketId, detailsCallback);
        }
    }

    /**
     * Uses the same defaults as getTicketsList, offset 0 and limit 25.
     */
    public void getThreadsList(String ticketId,final DeskCallback.DeskTicketThreadsCallback threadsCallback){
        if(!checkUserAndThrowException(threadsCallback,false)){
            apiProviderRepository.getThreads(ticketId,threadsCallback,0,25);
        }
    }

    /**
     * Paged form; from and limit go to the repository unchanged.
     */
    public void getThreadsList(String ticketId,final DeskCallback.DeskTicketThreadsCallback threadsCallback, int from, int limit){
        if(!checkUserAndThrowException(threadsCallback,false)){
            apiProviderRepository.getThreads(ticketId,threadsCallback,from,limit);
        }
    }

    /**
     * Needs an Accounts user. Both ids go to the repository unchanged.
     */
    public void getThreadDetails(String ticketId, String threadId, final DeskCallback.DeskTicketThreadCallback deskTicketThreadCallback){
        if (!checkUserAndThrowException(deskTicketThreadCallback, false)) {
            apiProviderRepository.getThread(ticketId, threadId, deskTicketThreadCallback);
        }
    }

    /**
     * Validation runs before the init and sign-in check, so a department id of -1 or an empty
     * subject is reported even before initDesk has run. The fields are converted to JSON with the
     * guest flag false, while addGuestTicket passes true.
     */
    public void addTicket(DeskNewTicketData ticketData, final DeskCallback.DeskAddTicketCallback addTicketCallback){
        if(ticketData.getDepartmentId() == -1 || TextUtils.isEmpty(ticketData.getSubject())){
            addTicketCallback.onException(new DeskCallback.DeskException("Department Id and Subject cannot be empty"));
            return;
        }
        if(!checkUserAndThrowException(addTicketCallback,false)){
            apiProviderRepository.addTicket(DeskUtil.convertTicketFieldsToJson(ticketData,false),addTicketCallback);
        }
    }

    /**
     * Passes flag true, so departments can be fetched with no signed-in user, but initDesk must
     * have run.
     */
    public void getDepartmentsList(final DeskCallback.DeskDepartmentsCallback departmentsCallback){
        if(!checkUserAndThrowException(departmentsCallback,true)){
            apiProviderRepository.getDepartments(departmentsCallback);
        }
    }

    /**
     * Hands a token request to the Accounts SDK. When no client id is set, or the desk's flag
     * shows no signed-in user, it asks for a remote token with the stored jwtSecretId; otherwise
     * it asks for the current token. Before getInstance has run, nothing happens and tokenCallback
     * is never called.
     */
    public void startOuthToken(IAMTokenCallback tokenCallback){
        if(instance != null) {
            if(TextUtils.isEmpty(iamClientId) || !fileHandler.isUserSignedIn()){
                instance.clientSDK.getRemoteToken(jwtSecretId,tokenCallback);
            }else {
                instance.clientSDK.getToken(tokenCallback);
            }
        }

    }

    /**
     * Returns true after reporting an error to callback, so callers go on only when it returns
     * false. flag true skips the sign-in check, for calls that work for guests; flag false also
     * requires the Accounts SDK to report a signed-in user. Example: after initDesk with no user,
     * getDepartmentsList (flag true) goes through, while getTicketsList (flag false) gets "User is
     * not set, yet!".
     */
    private boolean checkUserAndThrowException(DeskCallback callback,boolean flag) {
        if(apiProviderRepository == null){
            callback.onException(new DeskCallback.DeskException("Zoho Desk init is not done, yet!"));
            return true;
        }
        else if(!flag && !clientSDK.isUserSignedIn()){
            callback.onException(new DeskCallback.DeskException("User is not set, yet!"));
            return true;
        }
        return false;
    }

    /**
     * Starts the live chat SDK. It needs both keys and a file handler that does not yet report
     * chat as initiated; otherwise it only logs. After init it sets the language and operator
     * image, marks chat initiated so later calls skip this block, re-enables push with a stored
     * FCM token, and passes the stored departments to chat.
     */
    public void initLiveChat(String appKey,String accessKey,String portalName){
        // A desk_domain property containing localzoho points live chat at the same local
        // environment. This runs even when chat itself is not started below.
        if(System.getProperty("desk_domain") != null && System.getProperty("desk_domain").contains("localzoho")) {
            System.setProperty("livechat_domain", "localzoho");
        }
        if(instance != null && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(accessKey) && !fileHandler.isLiveChatInitiated()) {
            DeskUtil.checkAndLogMessage("Live Chat initiated");
            // Live chat keys carry a data center suffix outside the US
            switch (dc){
                case EU:
                    appKey = appKey+"_EU";
                    accessKey = accessKey+"_EU";
                    break;

                case CN:
                    appKey = appKey+"_CN";
                    accessKey = accessKey+"_CN";
                    break;

                case IN:
                    appKey = appKey+"_IN";
                    break;

                case SKY_STAGE:
                    appKey = appKey+"_JP-STAGE";
                    accessKey = accessKey+"_JP-STAGE";
                    break;

                case SKY_PRD:
                    appKey = appKey+"_JP-PRODUCTION";
                    accessKey = accessKey+"_JP-PRODUCTION";
                    break;

            }

            // instance.application is the same as application here, since instance is this object.
            ZohoLiveChat.init(instance.application, appKey, accessKey, portalName);
            ZohoLiveChat.Chat.setLanguage(DeskUtil.getInstance(application).getLocale());
            ZohoLiveChat.Chat.setVisibility(ChatComponent.Operator_Image,true);

            // From here on, enablePush, disablePush, handleNotification, setChatUserName and
            // setGuestUserDetails send to live chat directly instead of logging or fetching config
            // first.
            fileHandler.isLiveChatInitiated(true);
            if (!TextUtils.isEmpty(fileHandler.getFcmToken())) {
                ZohoLiveChat.Notification.enablePush(fileHandler.getFcmToken(), false);
            }
            // Only departments already saved in the in-memory database reach chat.
            // initSyncOnLiveChat requests the department list again after a config fetch.
            setDepartmentsToChat();
        }else{
            DeskUtil.checkAndLogMessage("Live chat is not enabled for this app");
        }

    }

    /**
     * Sets up the Accounts SDK and brings its sign-in state in line with the desk's stored flag.
     * getInstance must have run, and clientId and clientSecret must both be non-empty; otherwise
     * nothing happens, not even a log. The base URL depends on the data center, so initDesk should
     * set that first.
     */
    public void initIAMSDK(String clientId, String clientSecret, String redirectUrl) {
        if(instance != null && !TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(clientSecret)) {
            String log = "Accounts init";
            DeskUtil.checkAndLogMessage(log);
            iamClientId = clientId;
            String baseUrl = instance.application.getString(R.string.iam_portal_url);
            // Only EU, CN and IN have their own URL resource. US, SKY_PRD and SKY_STAGE keep the
            // default read above.
            switch (dc){
                case EU:
                    baseUrl = instance.application.getString(R.string.iam_portal_url_eu);
                    break;

                case CN:
                    baseUrl = instance.application.getString(R.string.iam_portal_url_cn);
                    break;

                case IN:
                    baseUrl = instance.application.getString(R.string.iam_portal_url_in);
                    break;

            }
            // A local desk_domain sends sign-in to the matching local accounts host, overriding
            // the data center choice.
            if(System.getProperty("desk_domain") != null && System.getProperty("desk_domain").contains("localzoho")){
                baseUrl = "https://accounts.localzohoportal.com";
            }
            // The accounts server the SDK's sign-in uses, where one is set (README: lannovo.desk.accountsUrl).
            baseUrl = System.getProperty("lannovo.desk.accountsUrl", baseUrl);
            // Receives the URL as finally resolved above, together with SCOPES.
            instance.clientSDK.init(baseUrl,"",clientId,clientSecret,redirectUrl,SCOPES);

            if(Logger.isLogsEnabled()) {
                IAMClientSDK.showLogs();
            }

            // Accounts has a signed-in user the desk does not know of. The Accounts user is marked
            // as set and, if initDesk has run, the profile is fetched with a callback that ignores
            // both outcomes.
            if(!fileHandler.isUserSignedIn() && instance.clientSDK.isUserSignedIn()){
                DeskUtil.getInstance(instance.application.getApplicationContext()).isAccountsUserSet(true);
                if(apiProviderRepository != null){
                    apiProviderRepository.getProfileInfo(new DeskCallback.DeskSetUserCallback() {
                        @Override
                        public void onUserSetSuccess() {

                        }

                        @Override
                        public void onException(DeskCallback.DeskException setUserException) {

                        }
                    });
                }

            }else if(fileHandler.isUserSignedIn() && !instance.clientSDK.isUserSignedIn()){
                removeUser(new DeskCallback.DeskRemoveUserCallback() {
                    @Override
                    public void onUserRemoveSuccess() {

                    }

                    @Override
                    public void onException(DeskCallback.DeskException removeUserException) {

                    }
                });
            }
        }
    }

    /**
     * Opens the new ticket screen with no callback, which also drops any callback stored by an
     * earlier call.
     */
    public void startNewTicket(Activity activity) {
        startNewTicket(activity, null);
    }

    /**
     * Opens the main screen directly, with no init or config check.
     */
    public void startDeskHomeScreen(final Activity activity){

        Intent mainActivityIntent = new Intent(activity, DeskMainActivity.class);
        activity.startActivity(mainActivityIntent);
    }

    /**
     * As in every launcher, an unset repository is only logged and the flow goes on;
     * initSyncAndStartHelpCenter then returns without doing anything. When the config fetch is
     * already done, the check runs at once and can still lead to one refetch.
     */
    public void startHelpCenter(final Activity activity) {
        if(apiProviderRepository == null){
            DeskUtil.checkAndLogMessage("Zoho Desk init is not done, yet!");
        }
        if(fileHandler.isInitFetchDone()) {
            startHelpCenterAfterCheck(activity, false);
        }else {
            initSyncAndStartHelpCenter(activity);
        }
    }

    /**
     * Same flow as startHelpCenter, with the community checks.
     */
    public void startCommunity(final Activity activity) {
        if(apiProviderRepository == null){
            DeskUtil.checkAndLogMessage("Zoho Desk init is not done, yet!");
        }
        if(fileHandler.isInitFetchDone()) {
            startCommunityAfterCheck(activity, false);
        }else {
            initSyncAndStartCommunity(activity);
        }
    }

    /**
     * Same flow as startHelpCenter, with the my tickets checks.
     */
    public void startTickets(final Activity activity) {
        if(apiProviderRepository == null){
            DeskUtil.checkAndLogMessage("Zoho Desk init is not done, yet!");
        }
        if(fileHandler.isInitFetchDone()) {
            startTicketsAfterCheck(activity, false);
        }else {
            initSyncAndStartTickets(activity);
        }
    }

    /**
     * Chat launcher. The false passed to initSyncOnLiveChat means chat has not been shown yet, so
     * the sync opens it if the fetched config allows.
     */
    public void startLiveChat() {
        if(apiProviderRepository == null){
            DeskUtil.checkAndLogMessage("Zoho Desk init is not done, yet!");
        }
        if(fileHandler.isInitFetchDone()) {
            startChatAfterCheck(false);
        }else {
            initSyncOnLiveChat(false);
        }
    }

    /**
     * Copies name, phone and email from the profile to the live chat visitor, but only once chat
     * is initiated. A null profile is ignored.
     */
    public void setChatUserName(DeskProfileResponse profileResponse){
        if(fileHandler.isLiveChatInitiated() && profileResponse != null){
            ZohoLiveChat.Visitor.setName(profileResponse.getFullName());
            ZohoLiveChat.Visitor.setContactNumber(profileResponse.getPhone());
            ZohoLiveChat.Visitor.setEmail(profileResponse.getEmailId());
        }
    }

    /**
     * Signs the user out in a fixed order: unregister push if registered, clear local desk and
     * chat data, clear notifications, then revoke the Accounts session. Local data is cleared
     * before the revoke, so it stays cleared even when onLogoutFailed runs. With no Accounts user
     * it reports an exception and changes nothing.
     */
    public void removeUser(final DeskCallback.DeskRemoveUserCallback removeUserCallback) {

        if(clientSDK != null && clientSDK.isUserSignedIn()) {

            deregisterAndLogout(new Runnable() {
                @Override
                public void run() {
                    clearDeskPortalData();
                    final NotificationUtil notificationUtil = NotificationUtil.getInstance(application.getApplicationContext());
                    notificationUtil.clearAllNotifications();

                    clientSDK.revoke(new IAMClientSDK.OnLogoutListener() {
                        @Override
                        public void onLogoutSuccess() {
                            // flush runs only after a successful revoke, and before the caller is
                            // told.
                            clientSDK.flush();
                            String log = "User removed";
                            DeskUtil.checkAndLogMessage(log);
                            removeUserCallback.onUserRemoveSuccess();

                        }

                        @Override
                        public void onLogoutFailed() {
                            String log = "User remove failed";
                            DeskUtil.checkAndLogMessage(log);
                            DeskCallback.DeskException ex = new DeskCallback.DeskException(log);
                            removeUserCallback.onException(ex);
                        }
                    });
                }
            });

        }else {
            removeUserCallback.onException(new DeskCallback.DeskException("User not signed in, yet"));
        }
    }

    /**
     * The ticket id goes in the ticketId extra. The intent is built on the application context but
     * started from activity.
     */
    public void openTicketDetails(Activity activity, String ticketId) {
        if(application != null){
            Intent intent = new Intent(application.getApplicationContext(), DeskTicketDetailsActivity.class);
            intent.putExtra("ticketId",ticketId);
            activity.startActivity(intent);
        }else {
            DeskUtil.checkAndLogMessage("Could not open ticket details");
        }
    }

    /**
     * Static, so other classes can get the server without holding a reference. It returns null
     * before getInstance has run, and a desk_domain property wins over the data center. Example:
     * with no property and dc set to CN, it returns the dek_server_url_cn string resource.
     */
    public static String getDomain() {
        if(instance == null) return null;
        if(System.getProperty("desk_domain",null) != null){
            return System.getProperty("desk_domain");
        }else {
            String domain;
            switch (dc) {
                case EU:
                    domain = instance.application.getString(R.string.dek_server_url_eu);
                    break;

                case CN:
                    domain = instance.application.getString(R.string.dek_server_url_cn);
                    break;

                case IN:
                    domain = instance.application.getString(R.string.dek_server_url_in);
                    break;

                case SKY_STAGE:
                    domain = instance.application.getString(R.string.dek_server_url_skydesk_stage);
                    break;

                case SKY_PRD:
                    domain = instance.application.getString(R.string.dek_server_url_skydesk_prd);
                    break;

                case US:
                default:
                    domain = instance.application.getString(R.string.dek_server_url_us);
                    break;


            }
            return domain;
        }
    }

    /**
     * Answers from the desk's stored flag. That flag can differ from the Accounts SDK's own state,
     * which checkUserAndThrowException uses.
     */
    public boolean isUserSignedIn() {
        return fileHandler.isUserSignedIn();
    }

    /**
     * Gives the token to live chat when chat is initiated and stores it in every case, so a later
     * sign-in can reuse it. It registers with the desk only for a signed-in user, when the portal
     * allows push and no registration is stored. Example: signed in, push allowed, already
     * registered: the token is only stored and forwarded.
     */
    public void enablePush(String token){
        if(fileHandler.isLiveChatInitiated()){
            ZohoLiveChat.Notification.enablePush(token,false);
        }else {
            DeskUtil.checkAndLogMessage("Live chat is not initiated");
        }
        fileHandler.setFcmToken(token);
        if(isUserSignedIn() && fileHandler.isPushAllowed()) {
            if (!fileHandler.isPushRegistered()) {
                DeskBaseRepository.getInstance(application.getApplicationContext()).getInsIdAndRegister(token);
            }
        }else if(!fileHandler.isPushAllowed()){
            DeskUtil.checkAndLogMessage("Push Notifications is not yet configured in your portal");
        }
    }

    /**
     * Unregisters with the desk on every call, using the stored installation id and no completion
     * callback. Unlike enablePush, it needs no signed-in user and leaves the stored token as it
     * is.
     */
    public void disablePush(String token){

        if(fileHandler.isLiveChatInitiated()){
            ZohoLiveChat.Notification.disablePush(token,false);
        }else {
            DeskUtil.checkAndLogMessage("Live chat is not initiated ");
        }

        DeskBaseRepository.getInstance(application.getApplicationContext()).registerForPush(token, fileHandler.getInsId(), false, null);
    }

    /**
     * Routes a push message. When chat is not yet initiated, the config is fetched and stored
     * first, and the message goes to live chat only if chat is initiated afterwards. Separately, a
     * message whose addInfo JSON has NotificationCenter equal to "HelpCenter Notification",
     * ignoring case, is shown by NotificationUtil, so one message can reach both.
     */
    public void handleNotification(final Context context, final Map pushData, final int smallIcon){
        if(!fileHandler.isLiveChatInitiated()){
            final DeskBaseRepository baseRepository = DeskBaseRepository.getInstance(application.getApplicationContext());
            Object callType = baseRepository.getConfigData();
            if(callType instanceof Call) {
                ((Call<DeskConfigResponse>) callType).enqueue(new Callback<DeskConfigResponse>() {
                    @Override
                    public void onResponse(Call<DeskConfigResponse> call, Response<DeskConfigResponse> response) {
                        if (response.body() != null) {
                            DeskFileHandler fileHandler = DeskFileHandler.getInstance(application.getApplicationContext());
                            fileHandler.setDeskKey(response.body());
                            if (fileHandler.isLiveChatInitiated()) {
                                ZohoLiveChat.Notification.handle(context,pushData,smallIcon);
                            }else {
                                DeskUtil.checkAndLogMessage("Could not init live chat");
                            }
                        } else {
                            DeskUtil.checkAndLogMessage("Could not init Desk");
                            baseRepository.checkAndLogInitAPIErrorMessage(response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskConfigResponse> call, Throwable t) {
                        baseRepository.clearDataOnInitError();
                        DeskUtil.checkAndLogMessage(t.getMessage());
                    }
                });
            }
        }else {
            ZohoLiveChat.Notification.handle(context,pushData,smallIcon);
        }
        // addInfo is handled right away, not after the config fetch above, so the desk
        // notification can appear before the live chat branch finishes.
        String addInfo = null;
        if(pushData!=null){
            addInfo = (String)pushData.get("addInfo");
        }
        if (!TextUtils.isEmpty(addInfo)) {
            try{
                // A JSONException from malformed addInfo is caught, and no desk notification is
                // shown.
                JSONObject addInfoObject = new JSONObject(addInfo);
                String isDeskSplitNotification = addInfoObject.optString("NotificationCenter");
                if("HelpCenter Notification".equalsIgnoreCase(isDeskSplitNotification)) {
                    NotificationUtil.getInstance(application.getApplicationContext()).showNotification(application.getApplicationContext(),smallIcon,pushData);
                }
            }catch (JSONException jsonException){
            }

        }
    }

    /**
     * Runs the chat SDK's clearData only when the file handler reports chat as initiated.
     */
    private void clearChatMessages(){
        if(fileHandler.isLiveChatInitiated()) {
            ZohoLiveChat.clearData(application.getApplicationContext());
        }
    }

    /**
     * Revokes only the Accounts session. Unlike removeUser, it leaves push registration and local
     * data as they are and reports to no callback.
     */
    public void removeUserPrivate(){
        if(ZohoDeskPortalSDK.instance != null && ZohoDeskPortalSDK.instance.clientSDK != null && ZohoDeskPortalSDK.instance.clientSDK.isUserSignedIn()) {
            ZohoDeskPortalSDK.instance.clientSDK.revoke(new IAMClientSDK.OnLogoutListener() {
                @Override
                public void onLogoutSuccess() {
                    String log = "User removed";
                    DeskUtil.checkAndLogMessage(log);

                }

                @Override
                public void onLogoutFailed() {
                    String log = "User remove failed";
                    DeskUtil.checkAndLogMessage(log);

                }
            });
        }
    }

    public void setThemeResource(int resID){
        DeskUtil.getInstance(application).setCurrentTheme(resID);
    }

    /**
     * The token is kept in the static jwtSecretId before anything else, so startOuthToken can
     * later fetch a remote token with it. If a user is already marked signed in, that user is
     * removed first. setUserToken then starts over whether the removal succeeded or failed, unless
     * Accounts had no user to remove: then only the desk's flag was stale, and the token goes to
     * Accounts at once.
     */
    private void setTokenToIAM(final String userToken,final DeskCallback.DeskSetUserCallback setUserCallback) {
        jwtSecretId = userToken;
        if(clientSDK==null || !fileHandler.isUserSignedIn()){
            setTokenToIAMAfterCheck(userToken,setUserCallback);
        }else{
            removeUser(new DeskCallback.DeskRemoveUserCallback() {
                @Override
                public void onUserRemoveSuccess() {
                    setUserToken(userToken,setUserCallback);
                }

                @Override
                public void onException(DeskCallback.DeskException removeUserException) {
                    // The flag is cleared here; the token then goes to Accounts at once instead of
                    // starting over through setUserToken.
                    if(!clientSDK.isUserSignedIn()){
                        fileHandler.setUserSignedIn(false);
                        setTokenToIAMAfterCheck(userToken,setUserCallback);
                        return;
                    }
                    setUserToken(userToken,setUserCallback);
                }
            });
        }
    }

    /**
     * Sends a guest's email, name and phone to live chat. It needs non-null details and initDesk.
     * When chat is not initiated, the config is fetched and stored first, and the details reach
     * chat only if chat is initiated afterwards. Only a Call result from getConfigData is handled.
     */
    public void setGuestUserDetails(DeskUser guestUserDetails) {
        if(guestUserDetails == null){
            DeskUtil.checkAndLogMessage("Could not set user details. User details is null");
            return;
        }
        if(deskApi == null){
            DeskUtil.checkAndLogMessage("Desk is not yet initiated");
            return;
        }
        if(!fileHandler.isLiveChatInitiated()){
            final DeskBaseRepository baseRepository = DeskBaseRepository.getInstance(application.getApplicationContext());
            Object callType = baseRepository.getConfigData();
            if(callType instanceof Call){
                ((Call<DeskConfigResponse>)callType).enqueue(new Callback<DeskConfigResponse>() {
                    @Override
                    public void onResponse(Call<DeskConfigResponse> call, Response<DeskConfigResponse> response) {
                        if(response.body() != null){
                            DeskFileHandler fileHandler = DeskFileHandler.getInstance(application.getApplicationContext());
                            fileHandler.setDeskKey(response.body());
                            if(fileHandler.isLiveChatInitiated()){
                                sendEmailDetailsToChat(guestUserDetails);
                            }else{
                               DeskUtil.checkAndLogMessage("Live chat is not configured for your app.");
                            }
                        }else{
                            baseRepository.checkAndLogInitAPIErrorMessage(response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskConfigResponse> call, Throwable t) {
                        baseRepository.clearDataOnInitError();
                        DeskUtil.checkAndLogMessage(t.getMessage());
                    }
                });
            }
        }else {
            sendEmailDetailsToChat(guestUserDetails);
        }

    }

    /**
     * Each field is set on its own. An empty field is logged and skipped, so a guest with only an
     * email still has that email set.
     */
    private void sendEmailDetailsToChat(DeskUser guestUserDetails) {
        if(!TextUtils.isEmpty(guestUserDetails.getEmail())) {
            ZohoLiveChat.Visitor.setEmail(guestUserDetails.getEmail());
        }else {
            DeskUtil.checkAndLogMessage("Could not set the email address of the user email id is empty.");
        }
        if(!TextUtils.isEmpty(guestUserDetails.getName())){
            ZohoLiveChat.Visitor.setName(guestUserDetails.getName());
        }else {
            DeskUtil.checkAndLogMessage("Could not set the Name of the user. User name is empty.");
        }
        if(!TextUtils.isEmpty(guestUserDetails.getPhone())){
            ZohoLiveChat.Visitor.setContactNumber(guestUserDetails.getPhone());
        }else {
            DeskUtil.checkAndLogMessage("Could not set the Phone.No of the user. Phone no is empty.");
        }
    }

    /**
     * Launcher for one article by id; same flow as startHelpCenter.
     */
    public void startKBArticle(Activity activity, long articleId){
        if(apiProviderRepository == null){
            DeskUtil.checkAndLogMessage("Zoho Desk init is not done, yet!");
        }
        if(fileHandler.isInitFetchDone()) {
            startKBArticleAfterCheck(activity,articleId,false);
        }else {
            initSyncAndStartKBArticle(activity,articleId);
        }
    }

    /**
     * Launcher for a category by id and name; same flow as startHelpCenter.
     */
    public void startKBSubCategory(Activity activity,long categId,String categName){
        if(apiProviderRepository == null){
            DeskUtil.checkAndLogMessage("Zoho Desk init is not done, yet!");
        }
        if(fileHandler.isInitFetchDone()) {
            startKBSubCategoryAfterCheck(activity,categId,categName,false);
        }else{
            initSyncAdStartKBSubCategory(activity,categId,categName);
        }
    }

    /**
     * Exchanges the user token for an Accounts token. Success reaches the caller through
     * getProfileInfo, not here; this callback first marks the Accounts user and sets the desk's
     * signed-in flag. If a push token was stored while signed out and the portal allows push,
     * registration is tried again here.
     */
    private void setTokenToIAMAfterCheck(String userToken, final DeskCallback.DeskSetUserCallback setUserCallback) {

        clientSDK.getRemoteToken(userToken, new IAMTokenCallback() {
            @Override
            public void onTokenFetchInitiated() {
                String log = "User fetch init";
                DeskUtil.checkAndLogMessage(log);
            }

            @Override
            public void onTokenFetchComplete(IAMToken iamToken) {
                String log = "User fetch completed";
                DeskUtil.checkAndLogMessage(log);
                DeskUtil.getInstance(application.getApplicationContext()).isAccountsUserSet(true);
                fileHandler.setUserSignedIn(true);
                apiProviderRepository.getProfileInfo(setUserCallback);
                if(!TextUtils.isEmpty(fileHandler.getFcmToken()) && !fileHandler.isPushRegistered() && fileHandler.isPushAllowed()){
                    enablePush(fileHandler.getFcmToken());
                }
            }

            @Override
            public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
                // The caller gets the Accounts error description as the exception message. The
                // desk's signed-in flag stays as it was.
                String log = "User fetch failed " + iamErrorCodes.getDescription();
                DeskUtil.checkAndLogMessage(log);
                DeskCallback.DeskException ex = new DeskCallback.DeskException(iamErrorCodes.getDescription());
                setUserCallback.onException(ex);
            }
        });

    }

    /**
     * Launcher for an article by SEO link; same flow as startHelpCenter.
     */
    public void startKBArticle(Activity activity, String seoLink){
        if(apiProviderRepository == null){
            DeskUtil.checkAndLogMessage("Zoho Desk init is not done, yet!");
        }
        if(fileHandler.isInitFetchDone()) {
            startKBArticleAfterCheck(activity,seoLink,false);
        }else {
            initSyncAndStartKBArticle(activity,seoLink);
        }
    }

    /**
     * Clears chat data, the in-memory database, the disk cache and stored preferences, then drops
     * the client id and user token. clearChatMessages runs first because it reads
     * fileHandler.isLiveChatInitiated() to decide what to do. With iamClientId null, a later
     * setUserToken takes the config-fetch path unless a desk key is still stored.
     */
    public void clearDeskPortalData(){
        clearChatMessages();
        deskPortalSDKDatabase.deleteAllData();
        fileHandler.clearDiskCache();
        fileHandler.clearPreference();
        iamClientId = null;
        jwtSecretId = null;
    }

    /**
     * Opens the help center when the app config shows it, the portal makes KB visible, and the
     * help center is public or the desk has a signed-in user. An app-level disable logs and
     * returns with no refetch. A portal-side failure logs and, on the first pass (fromInit false),
     * refetches config once; the refetch calls back here with fromInit true, so it cannot loop.
     */
    private void startHelpCenterAfterCheck(Activity activity, boolean fromInit) {
        if(DeskUtil.getInstance(application).isShowKB() && fileHandler.isKBVisisble() && (fileHandler.isHelpCenterPublic() || fileHandler.isUserSignedIn())){
            DeskUtil.openDeskNavigation(activity, 0);
            return;
        }else{
            if(!DeskUtil.getInstance(application).isShowKB()){
                DeskUtil.checkAndLogMessage("Help center is disabled in configurations");
                return;
            }else if(!fileHandler.isKBVisisble()){
                DeskUtil.checkAndLogMessage("KB is disabled for your portal");
            }else{
                DeskUtil.checkAndLogMessage("Help center is private. User is not set to SDK");
            }
        }
        if(!fromInit){
            initSyncAndStartHelpCenter(activity);
        }
    }

    /**
     * Same pattern as the help center check, using the community config and forum visibility.
     */
    private void startCommunityAfterCheck(Activity activity, boolean fromInit) {
        if(DeskUtil.getInstance(application).isShowCommunity() && fileHandler.isForumVisible() && (fileHandler.isHelpCenterPublic() || fileHandler.isUserSignedIn())){
            DeskUtil.openDeskNavigation(activity, 1);
            return;
        }else{
            if(!DeskUtil.getInstance(application).isShowCommunity()){
                DeskUtil.checkAndLogMessage("Community is disabled in configurations");
                return;
            }else if(!fileHandler.isForumVisible()){
                DeskUtil.checkAndLogMessage("Community is disabled for your portal");
            }else{
                DeskUtil.checkAndLogMessage("Help center is private. User is not set to SDK");
            }
        }
        if(!fromInit){
            initSyncAndStartCommunity(activity);
        }
    }

    /**
     * Needs the my tickets config and a desk signed-in user. Unlike the help center check, a
     * disabled config does not return early, so either failure leads to one refetch when fromInit
     * is false.
     */
    private void startTicketsAfterCheck(Activity activity, boolean fromInit) {
        if(DeskUtil.getInstance(application).isShowMyTickets() && isUserSignedIn()){
            DeskUtil.openDeskNavigation(activity, 3);
            return;
        }else{
            if(!DeskUtil.getInstance(application).isShowMyTickets()){
                DeskUtil.checkAndLogMessage("My tickets is disabled in configurations");
            }else{
                DeskUtil.checkAndLogMessage("User is not set, yet");
            }
        }
        if(!fromInit) {
            initSyncAndStartTickets(activity);
        }
    }

    /**
     * Shows chat when it is initiated and allowed; otherwise logs. On the first pass it always
     * syncs config and passes whether chat was shown, so the sync does not open it a second time.
     * A fetched config also triggers a department list request.
     */
    private void startChatAfterCheck(boolean fromInit) {
        if(fileHandler.isLiveChatInitiated() && DeskUtil.getInstance(application).isChatAllowed()){
            ZohoLiveChat.Chat.show();
        }else {
            DeskUtil.checkAndLogMessage("Live chat is disabled in your portal ");
        }

        if (!fromInit) {
            initSyncOnLiveChat(fileHandler.isLiveChatInitiated() && DeskUtil.getInstance(application).isChatAllowed());
        }
    }

    /**
     * Opens one article by id after the same KB checks as the help center.
     */
    private void startKBArticleAfterCheck(Activity activity,long articleId,boolean fromInit) {
        if(DeskUtil.getInstance(application).isShowKB() && fileHandler.isKBVisisble() && (fileHandler.isHelpCenterPublic() || fileHandler.isUserSignedIn())){
            DeskUtil.openDeskNavigation(activity, -1,articleId,"");
            return;
        }else{
            if(!DeskUtil.getInstance(application).isShowKB()){
                DeskUtil.checkAndLogMessage("Help center is disabled in configurations");
                return;
            }else if(!fileHandler.isKBVisisble()){
                DeskUtil.checkAndLogMessage("KB is disabled for your portal");
            }else{
                DeskUtil.checkAndLogMessage("Help center is private. User is not set to SDK");
            }
        }
        if(!fromInit) {
            initSyncAndStartKBArticle(activity,articleId);
        }
    }

    /**
     * Opens a category by id and name after the same KB checks as the help center.
     */
    private void startKBSubCategoryAfterCheck(Activity activity,long categId,String categName,boolean fromInit) {
        if(DeskUtil.getInstance(application).isShowKB() && fileHandler.isKBVisisble() && (fileHandler.isHelpCenterPublic() || fileHandler.isUserSignedIn())){
            DeskUtil.openDeskNavigation(activity, categId,-1,categName);
            return;
        }else{
            if(!DeskUtil.getInstance(application).isShowKB()){
                DeskUtil.checkAndLogMessage("Help center is disabled in configurations");
                return;
            }else if(!fileHandler.isKBVisisble()){
                DeskUtil.checkAndLogMessage("KB is disabled for your portal");
            }else{
                DeskUtil.checkAndLogMessage("Help center is private. User is not set to SDK");
            }
        }
        if(!fromInit) {
            initSyncAdStartKBSubCategory(activity,categId,categName);
        }
    }

    /**
     * Same checks as the help center. The SEO link goes to openDeskNavigationWithPermalink.
     */
    private void startKBArticleAfterCheck(Activity activity,String seoLink,boolean fromInit) {
        if(DeskUtil.getInstance(application).isShowKB() && fileHandler.isKBVisisble() && (fileHandler.isHelpCenterPublic() || fileHandler.isUserSignedIn())){
            DeskUtil.openDeskNavigationWithPermalink(activity, seoLink);
            return;
        }else{
            if(!DeskUtil.getInstance(application).isShowKB()){
                DeskUtil.checkAndLogMessage("Help center is disabled in configurations");
                return;
            }else if(!fileHandler.isKBVisisble()){
                DeskUtil.checkAndLogMessage("KB is disabled for your portal");
            }else{
                DeskUtil.checkAndLogMessage("Help center is private. User is not set to SDK");
            }
        }
        if(!fromInit) {
            initSyncAndStartKBArticle(activity,seoLink);
        }
    }

    public void addGuestTicket(DeskNewTicketData ticketData, final DeskCallback.DeskAddGuestTicketCallback addGuestTicketCallback){
        if(ticketData.getDepartmentId()==-1 || TextUtils.isEmpty(ticketData.getSubject()) || TextUtils.isEmpty(ticketData.getEmail())){
            addGuestTicketCallback.onException(new DeskCallback.DeskException("Department Id, Subject, EmailId cannot be empty"));
            return;
        }else if(!Patterns.EMAIL_ADDRESS.matcher(ticketData.getEmail()).matches()){
            addGuestTicketCallback.onException(new DeskCallback.DeskException("Email address is invalid"));
            return;
        }
        if(!checkUserAndThrowException(addGuestTicketCallback,true)){
            apiProviderRepository.addGuestTicket(DeskUtil.convertTicketFieldsToJson(ticketData,true),addGuestTicketCallback);
        }
    }

    /**
     * Flag true: ticket fields for a department can be read with no signed-in user.
     */
    public void getTicketsFieldsList(final DeskCallback.DeskTicketsFieldsCallback fieldsCallback, long departmentId){
        if(!checkUserAndThrowException(fieldsCallback,true)){
            apiProviderRepository.getTicketsFields(fieldsCallback,departmentId);
        }
    }

    /**
     * Defaults to from 1 with limit 10, while the ticket and thread lists start from 0.
     */
    public void getProductsList(final DeskCallback.DeskProductsCallback deskProductsCallback,long departmentId){
        getProductsList(deskProductsCallback,departmentId,1,10);
    }

    /**
     * A null or missing file is rejected before the init check. Flag true lets guests upload.
     */
    public void uploadAttachment(final DeskCallback.DeskUploadAttachmentCallback uploadAttachmentCallback, File file){
        if(file == null || !file.exists()){
            uploadAttachmentCallback.onException(new DeskCallback.DeskException("File does not exist"));
            return;
        }
        if(!checkUserAndThrowException(uploadAttachmentCallback,true)){
            apiProviderRepository.uploadAttachment(uploadAttachmentCallback,file);
        }
    }

    public void disableCutCopy(boolean disableCutCopy) {
        DeskUtil.getInstance(application).setClipboardDisabled(disableCutCopy);
    }

    /**
     * The callback is stored before the config check, so it replaces the previous one even when
     * ticket creation is disabled. triggerAddTicketCallback later reports to it.
     */
    public void startNewTicket(Activity activity, DeskCallback.DeskAddTicketCallback addTicketCallback) {
        this.addTicketCallback = addTicketCallback;
        if (DeskUtil.getInstance(application).isShowCreateTicket()) {
            Intent newTicketIntent = new Intent(activity, DeskNewTicketArchActivity.class);
            activity.startActivity(newTicketIntent);
        } else {
            DeskUtil.checkAndLogMessage("Create Ticket is disabled in configurations");
        }
    }

    /**
     * Success goes to onTicketAdded. On failure, onException runs only when an error model is
     * given, and carries its code and message. With both arguments null, nothing is reported.
     */
    public void triggerAddTicketCallback(DeskTicketResponse ticketResponse, DeskErrorModel errorModel){
        if (addTicketCallback == null) {
            return;
        }
        if(ticketResponse != null){
            addTicketCallback.onTicketAdded(ticketResponse);
        }else{
            DeskCallback.DeskException exception = new DeskCallback.DeskException("Exception");
            if(errorModel != null){
                exception = new DeskCallback.DeskException(errorModel.getErrorCode(), errorModel.getErrorMsg());
                addTicketCallback.onException(exception);
            }
        }
    }

    /**
     * Runs callback once registerForPush runs its completion Runnable, when a registration is
     * stored; otherwise runs it at once. Either way, the logout steps in removeUser come after any
     * deregistration request.
     */
    private void deregisterAndLogout(final Runnable callback) {
        DeskBaseRepository repository =  DeskBaseRepository.getInstance(application.getApplicationContext());
        if(fileHandler.isPushRegistered()){
            repository.registerForPush(fileHandler.getFcmToken(), fileHandler.getInsId(), false, new Runnable() {
                @Override
                public void run() {
                    callback.run();
                }
            });
        }else {
            callback.run();
        }
    }

    /**
     * Paged products list; it needs initDesk but no sign-in.
     */
    public void getProductsList(final DeskCallback.DeskProductsCallback deskProductsCallback,long departmentId,int from,int limit){
        if(!checkUserAndThrowException(deskProductsCallback,true)){
            apiProviderRepository.getProducts(deskProductsCallback,departmentId, from, limit);
        }
    }

    /**
     * Fetches portal config for the help center, then runs the check again with fromInit true. A
     * String result from getConfigData runs the check at once. A Call is enqueued, and the check
     * runs in onInitSuccess after the base handler. Without a repository nothing runs, and fetch
     * failures are left to DeskInitCallback.
     */
    private void initSyncAndStartHelpCenter(final Activity activity) {
        DeskAPIBaseRepository deskBaseRepository =  apiProviderRepository;
        if(deskBaseRepository == null) return;
        Object callType = deskBaseRepository.getConfigData();
        if(callType instanceof String){
            startHelpCenterAfterCheck(activity,true);
        }else if(callType instanceof Call){
            ((Call<DeskConfigResponse>)callType).enqueue(new DeskInitCallback(application.getApplicationContext()) {
                @Override
                public void onInitSuccess() {
                    super.onInitSuccess();
                    startHelpCenterAfterCheck(activity,true);
                }
            });
        }
    }

    /**
     * Same as initSyncAndStartHelpCenter, for the community check.
     */
    private void initSyncAndStartCommunity(final Activity activity) {
        DeskAPIBaseRepository deskBaseRepository =  apiProviderRepository;
        if(deskBaseRepository == null) return;
        Object callType = deskBaseRepository.getConfigData();
        if(callType instanceof String){
            startCommunityAfterCheck(activity,true);
        }else if(callType instanceof Call){
            ((Call<DeskConfigResponse>)callType).enqueue(new DeskInitCallback(application.getApplicationContext()) {
                @Override
                public void onInitSuccess() {
                    super.onInitSuccess();
                    startCommunityAfterCheck(activity,true);
                }
            });
        }
    }

    /**
     * Same as initSyncAndStartHelpCenter, for the tickets check.
     */
    private void initSyncAndStartTickets(final Activity activity) {
        DeskAPIBaseRepository deskBaseRepository =  apiProviderRepository;
        if(deskBaseRepository == null) return;
        Object callType = deskBaseRepository.getConfigData();
        if(callType instanceof String){
            startTicketsAfterCheck(activity,true);
        }else if(callType instanceof Call){
            ((Call<DeskConfigResponse>)callType).enqueue(new DeskInitCallback(application.getApplicationContext()) {
                @Override
                public void onInitSuccess() {
                    super.onInitSuccess();
                    startTicketsAfterCheck(activity,true);
                }
            });
        }
    }

    /**
     * Same as initSyncAndStartHelpCenter, for the article-by-link check.
     */
    private void initSyncAndStartKBArticle(final Activity activity, String seoLink) {
        DeskAPIBaseRepository deskBaseRepository =  apiProviderRepository;
        if(deskBaseRepository == null) return;
        Object callType = deskBaseRepository.getConfigData();
        if(callType instanceof String){
            startKBArticleAfterCheck(activity,seoLink,true);
        }else if(callType instanceof Call){
            ((Call<DeskConfigResponse>)callType).enqueue(new DeskInitCallback(application.getApplicationContext()) {
                @Override
                public void onInitSuccess() {
                    super.onInitSuccess();
                    startKBArticleAfterCheck(activity,seoLink,true);
                }
            });
        }
    }

    /**
     * Same as initSyncAndStartHelpCenter, for the category check.
     */
    private void initSyncAdStartKBSubCategory(final Activity activity, final long categId,final String categName) {
        DeskAPIBaseRepository deskBaseRepository =  apiProviderRepository;
        if(deskBaseRepository == null) return;
        Object callType = deskBaseRepository.getConfigData();
        if(callType instanceof String){
            startKBSubCategoryAfterCheck(activity,categId,categName,true);
        }else if(callType instanceof Call){
            ((Call<DeskConfigResponse>)callType).enqueue(new DeskInitCallback(application.getApplicationContext()) {
                @Override
                public void onInitSuccess() {
                    super.onInitSuccess();
                    startKBSubCategoryAfterCheck(activity,categId,categName,true);
                }
            });
        }
    }

    /**
     * Same as initSyncAndStartHelpCenter, for the article-by-id check.
     */
    private void initSyncAndStartKBArticle(final Activity activity, long articleId) {
        DeskAPIBaseRepository deskBaseRepository =  apiProviderRepository;
        if(deskBaseRepository == null) return;
        Object callType = deskBaseRepository.getConfigData();
        if(callType instanceof String){
            startKBArticleAfterCheck(activity,articleId,true);
        }else if(callType instanceof Call){
            ((Call<DeskConfigResponse>)callType).enqueue(new DeskInitCallback(application.getApplicationContext()) {
                @Override
                public void onInitSuccess() {
                    super.onInitSuccess();
                    startKBArticleAfterCheck(activity,articleId,true);
                }
            });
        }
    }

    /**
     * isStarted true means chat was already shown, so after a fetch only the department list
     * request runs. With a String result and isStarted true, nothing runs at all.
     */
    private void initSyncOnLiveChat(final boolean isStarted) {
        DeskAPIBaseRepository deskBaseRepository =  apiProviderRepository;
        if(deskBaseRepository == null) return;
        Object callType = deskBaseRepository.getConfigData();
        if(callType instanceof String){
            if(!isStarted) startChatAfterCheck(true);
        }else if(callType instanceof Call){
            ((Call<DeskConfigResponse>)callType).enqueue(new DeskInitCallback(application.getApplicationContext()) {
                @Override
                public void onInitSuccess() {
                    super.onInitSuccess();
                    if(!isStarted) startChatAfterCheck(true);
                    DeskBaseRepository.getInstance(application).getDepartmentsList();
                }
            });
        }
    }

    /**
     * Passes the departments saved in the in-memory database to the live chat setup.
     */
    private void setDepartmentsToChat() {
        DeskUtil.getInstance(application).setDepartmentsToLiveChat(deskPortalSDKDatabase.deskDepartmentDAO().getDepartments());
    }

    /**
     * With a config, its map goes to the main screen as the screenSpecificConfig extra. A null
     * config opens the screen the way the one-argument form does.
     */
    public void startDeskHomeScreen(final Activity activity, DeskConfig deskConfig) {
        if(deskConfig == null) {
            startDeskHomeScreen(activity);
        } else {
            Intent mainActivityIntent = new Intent(activity, DeskMainActivity.class);
            mainActivityIntent.putExtra("screenSpecificConfig", (Serializable) deskConfig.toMap());
            activity.startActivity(mainActivityIntent);
        }
    }

    /**
     * Holds one listener. A later call replaces it, and null turns events off.
     */
    public void setEventsCallback(DeskCallback.DeskEventsCallback callback){
        this.eventsCallback = callback;
    }

    /**
     * Forwards the event with all its fields unchanged, or does nothing when no listener is set.
     */
    public void checkAndTriggerEvent(ZDeskEvents.ScreenName screenName, ZDeskEvents.Event eventName, ZDeskEvents.SourceOfTheEvent sourceOfTheEvent, ZDeskEvents.ActionName actionName, String eventInfo, String eventDetails){
        if(eventsCallback != null){
            eventsCallback.onDeskEvent(screenName,eventName,sourceOfTheEvent,actionName,eventInfo,eventDetails);
        }
    }

    /**
     * Flag true: community categories can be read with no signed-in user.
     */
    public void getCommunityCategories(final DeskCallback.DeskCommunityCategoriesCallback communityCategoriesCallback){
        if(!checkUserAndThrowException(communityCategoriesCallback,true)){
            apiProviderRepository.getCommunityCategories(communityCategoriesCallback);
        }
    }

    /**
     * offset, limit and isRecentTopic go to the repository unchanged. No sign-in is needed.
     */
    public void getMostPopularTopics(final DeskCallback.DeskCommunityTopicsListCallback communityTopicsListCallback, long categoryId, String categoryName, int offset, int limit, boolean isRecentTopic){
        if(!checkUserAndThrowException(communityTopicsListCallback,true)){
            apiProviderRepository.getMostPopularTopics(communityTopicsListCallback,categoryId,categoryName,offset,limit,isRecentTopic);
        }
    }

    /**
     * Same as getMostPopularTopics, for the most discussed list.
     */
    public void getMostDiscussedTopics(final DeskCallback.DeskCommunityTopicsListCallback communityTopicsListCallback,long categoryId, String categoryName, int offset, int limit, boolean isRecentTopic){
        if(!checkUserAndThrowException(communityTopicsListCallback,true)){
            apiProviderRepository.getMostDiscussedTopics(communityTopicsListCallback,categoryId,categoryName,offset,limit,isRecentTopic);
        }
    }

    /**
     * Launcher for topic details; same flow as startHelpCenter.
     */
    public void startTopicDetails(Activity activity, long topicId){
        if(apiProviderRepository == null){
            DeskUtil.checkAndLogMessage("Zoho Desk init is not done, yet!");
        }
        if(fileHandler.isInitFetchDone()) {
            startTopicDetailsAfterCheck(activity,topicId,false);
        }else {
            initSyncAdStartTopicDetails(activity,topicId);
        }
    }

    /**
     * Topic details are checked against the KB flags, not the community ones.
     */
    private void startTopicDetailsAfterCheck(Activity activity,long topicId,boolean fromInit) {
        if(DeskUtil.getInstance(application).isShowKB() && fileHandler.isKBVisisble() && (fileHandler.isHelpCenterPublic() || fileHandler.isUserSignedIn())){
            DeskUtil.openDeskNavigationTopicDetails(activity, topicId);
            return;
        }else{
            if(!DeskUtil.getInstance(application).isShowKB()){
                DeskUtil.checkAndLogMessage("Help center is disabled in configurations");
                return;
            }else if(!fileHandler.isKBVisisble()){
                DeskUtil.checkAndLogMessage("KB is disabled for your portal");
            }else{
                DeskUtil.checkAndLogMessage("Help center is private. User is not set to SDK");
            }
        }
        if(!fromInit) {
            initSyncAdStartTopicDetails(activity,topicId);
        }
    }

    /**
     * Same as initSyncAndStartHelpCenter, for the topic details check.
     */
    private void initSyncAdStartTopicDetails(final Activity activity, final long topicId) {
        DeskAPIBaseRepository deskBaseRepository =  apiProviderRepository;
        if(deskBaseRepository == null) return;
        Object callType = deskBaseRepository.getConfigData();
        if(callType instanceof String){
            startTopicDetailsAfterCheck(activity,topicId,true);
        }else if(callType instanceof Call){
            ((Call<DeskConfigResponse>)callType).enqueue(new DeskInitCallback(application.getApplicationContext()) {
                @Override
                public void onInitSuccess() {
                    super.onInitSuccess();
                    startTopicDetailsAfterCheck(activity,topicId,true);
                }
            });
        }
    }

    public void replyTicket(String ticketId, String contentHTML, String contentURL, DeskCallback.DeskReplyTicketCallback replyTicketCallback){

    }

}
