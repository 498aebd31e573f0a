/*
 * Shows the portal dashboard: cards for help center, community, my tickets and new ticket, plus a
 * live-chat button. Each one logs a click event before opening its screen. onCreate reads an
 * optional screen-specific config from the intent, binds the views, then calls initAPIFetch, which
 * asks DeskBaseRepository for config data and branches on the kind of object it returns.
 * showHideModuels then hides each module whose screen-specific, DeskUtil, file-handler and sign-in
 * checks do not all pass. setVisibilityToModules and handleServerError switch between the module,
 * loading and error states, and the retry view reruns initAPIFetch.
 */
package com.zoho.deskportalsdk.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.deskportalsdk.DeskConfig;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.network.DeskConfigResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskInitCallback;
import com.zoho.deskportalsdk.android.util.DeskNavigationUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.TypefaceUtils;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;
import com.zoho.livechat.android.ZohoLiveChat;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * the activity class is implemented to divert the user to one of the launchers dashboard activity.
 * Contains list of views of the modules.
 */
public class DeskMainActivity extends DeskBaseActivity {

    /**
     * Dashboard cards; showHideModuels only ever hides them, so
     * setVisibilityToModules(View.VISIBLE) must run first whenever they should come back.
     */
    private CardView helpCenter, community, myTickets, submitTicket;
    private FloatingActionButton mChatFAB;
    private DeskFileHandler fileHandler;
    private DeskBaseRepository apiRepository;
    /**
     * Raw screen-specific config from the intent extra; it stays null when the extra is absent and
     * is passed as is to the navigation screens.
     */
    private HashMap configMap;
    private DeskNavigationUtil navigationUtil;
    /**
     * Parsed from a copy of configMap and fed to the DeskNavigationUtil screen-specific checks in
     * showHideModuels; null when no extra was given.
     */
    private DeskConfig screenSpecificConfig;
    /**
     * Error overlay views; handleServerError fills them, and the retry view reruns initAPIFetch.
     */
    private View mErrorLayout, mErrorRetry;
    private ImageView mErrorImg;
    private TextView mErrorMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the dashboard launch only on first creation, so a recreation that supplies saved
        // state does not log it again.
        if (savedInstanceState == null) {
            triggerAnEvent(ZDeskEvents.ScreenName.DASHBOARD, ZDeskEvents.Event.LAUNCH, null, null, null, null);
        }
        if (!TypefaceUtils.isLoaded) {
            TypefaceUtils.setDefaultFont();
        }
        if (getIntent() != null && getIntent().getSerializableExtra("screenSpecificConfig") != null) {
            configMap = (HashMap) getIntent().getSerializableExtra("screenSpecificConfig");
            // fromMap receives a new HashMap built from configMap, so any change it makes to its
            // argument does not reach configMap.
            screenSpecificConfig = DeskConfig.fromMap(new HashMap(configMap));
        }
        setContentView(R.layout.desk_mainlayout);
        fileHandler = DeskFileHandler.getInstance(getApplicationContext());
        apiRepository = DeskBaseRepository.getInstance(getApplicationContext());
        navigationUtil = DeskNavigationUtil.getInstance();
        Toolbar toolbar = (Toolbar) findViewById(R.id.deskhelptoolbar);
        setSupportActionBar(toolbar);
        // The title is shown by the custom helpcenter_title view instead of the action bar, and it
        // keeps its layout text unless the file handler holds a non-empty app title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView title = (TextView) toolbar.findViewById(R.id.helpcenter_title);
        DeskFileHandler deskFileHandler = DeskFileHandler.getInstance(getApplicationContext());
        if (!TextUtils.isEmpty(deskFileHandler.getAppTiltle())) {
            title.setText(deskFileHandler.getAppTiltle());
        }
        helpCenter = findViewById(R.id.desk_helpcenter);
        helpCenter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                triggerAnEvent(ZDeskEvents.ScreenName.DASHBOARD, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.KB_CLICK, null, null);
                openHelpCenter();
            }
        });
        community = findViewById(R.id.desk_community);
        community.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                triggerAnEvent(ZDeskEvents.ScreenName.DASHBOARD, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_CLICK, null, null);
                openCommunity();
            }
        });
        myTickets = findViewById(R.id.desk_my_ticket);
        myTickets.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                triggerAnEvent(ZDeskEvents.ScreenName.DASHBOARD, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.MY_TICKETS_CLICK, null, null);
                openMyTickets();
            }
        });
        submitTicket = findViewById(R.id.desk_submit_ticket);
        submitTicket.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                triggerAnEvent(ZDeskEvents.ScreenName.DASHBOARD, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.SUBMIT_TICKET_CLICK, null, null);
                openNewTicket();
            }
        });

        mChatFAB = findViewById(R.id.desk_live_chat);
        mChatFAB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                triggerAnEvent(ZDeskEvents.ScreenName.DASHBOARD, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.LIVE_CHAT_CLICK, null, null);
                openChat();
            }
        });
        mErrorLayout = findViewById(R.id.desk_error_layout);
        mErrorImg = mErrorLayout.findViewById(R.id.desk_community_error_img);
        mErrorMsg = mErrorLayout.findViewById(R.id.desk_community_error_msg);
        mErrorRetry = mErrorLayout.findViewById(R.id.desk_community_retry);
        mErrorRetry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initAPIFetch();
            }
        });
        // The first config fetch runs only after every view, including the error overlay, is
        // bound, because initAPIFetch touches them.
        initAPIFetch();
    }

    /**
     * start helpcenter activity using clicked intent.
     */
    private void openHelpCenter() {
        // Position 0 of the navigation screen; openCommunity uses 1 and openMyTickets uses 3.
        openNavigationActivity(0);
    }

    /**
     * start Ticket activity.
     */
    private void openNewTicket() {
        // Opens the new-ticket screen directly, without the navigation screen or configMap.
        startActivity(new Intent(DeskMainActivity.this, DeskNewTicketArchActivity.class));
    }

    /**
     * chat activity call.
     */
    private void openChat() {
        // When chat is not yet initiated, the config is fetched again and chat is shown only if
        // the stored config then enables it; otherwise chat opens at once.
        if (!DeskFileHandler.getInstance(getApplication()).isLiveChatInitiated()) {
            if (!DeskUtil.isConnectedToNetwork(getApplicationContext())) {
                // Offline, this only reveals the error overlay, which keeps whatever message and
                // image it last held.
                findViewById(R.id.desk_error_layout).setVisibility(View.VISIBLE);
            } else {
                //Calling server if files are cleared
                DeskBaseRepository deskBaseRepository = DeskBaseRepository.getInstance(getApplicationContext());
                Object initCall = deskBaseRepository.getConfigData();
                if (initCall instanceof Call) {
                    ((Call<DeskConfigResponse>) initCall).enqueue(new Callback<DeskConfigResponse>() {

                        @Override
                        public void onResponse(Call<DeskConfigResponse> call, Response<DeskConfigResponse> response) {
                            if (response.body() != null) {
                                // The response is stored first so that the isLiveChatInitiated
                                // recheck below sees the new config.
                                DeskFileHandler.getInstance(getApplicationContext()).setDeskKey(response.body());
                                if (!DeskFileHandler.getInstance(getApplication()).isLiveChatInitiated()) {
                                    DeskUtil.checkAndLogMessage("Live chat is not configured for your app.");
                                } else {
                                    // runOnUiThread runs the call at once if already on the main
                                    // thread, and otherwise posts it there.
                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            ZohoLiveChat.Chat.show();
                                        }
                                    });
                                }
                            } else {
                                deskBaseRepository.checkAndLogInitAPIErrorMessage(response.errorBody());
                            }
                        }

                        @Override
                        public void onFailure(Call<DeskConfigResponse> call, Throwable t) {
                            // A failed request clears stored init data and logs the message;
                            // nothing is shown on screen.
                            deskBaseRepository.clearDataOnInitError();
                            DeskUtil.checkAndLogMessage(t.getMessage());
                        }
                    });
                }
            }
            // Returns so that chat is not shown before the asynchronous check finishes.
            return;
        }
        ZohoLiveChat.Chat.show();
    }

    /**
     * openCommunity a intent on click of community.
     */
    private void openCommunity() {
        openNavigationActivity(1);
    }

    private void openNavigationActivity(int pos) {
        // configMap may be null here when the activity was started without the
        // screenSpecificConfig extra.
        DeskUtil.openDeskNavigation(this, pos, configMap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate acts as back and consumes the event.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * method to open the Tickets module
     */
    @SuppressWarnings("unused")
    public void openMyTickets() {
        openNavigationActivity(3);
    }

    /**
     * Method to hide and show the modules according to the configuration and the user's sign-in state
     */

    private void showHideModuels(boolean isFromInit) {
        // Community stays only if the screen-specific check, the DeskUtil flag and forum
        // visibility all pass, and the help center is public or the user is signed in. For
        // example, a signed-out user with a private help center loses it even when every flag
        // allows it.
        if (!(navigationUtil.screenSpecificCommunityCheck(screenSpecificConfig) && DeskUtil.getInstance(getApplicationContext()).isShowCommunity() && DeskFileHandler.getInstance(getApplicationContext()).isForumVisible() && (DeskFileHandler.getInstance(getApplicationContext()).isHelpCenterPublic() || ZohoDeskPortalSDK.getInstance(getApplication()).isUserSignedIn()))) {
            community.setVisibility(View.GONE);
        }
        if (!(navigationUtil.screenSpecificKBCheck(screenSpecificConfig) && DeskUtil.getInstance(getApplicationContext()).isShowKB() && DeskFileHandler.getInstance(getApplicationContext()).isKBVisisble() && (DeskFileHandler.getInstance(getApplicationContext()).isHelpCenterPublic() || ZohoDeskPortalSDK.getInstance(getApplication()).isUserSignedIn()))) {
            helpCenter.setVisibility(View.GONE);
        }
        // Submit ticket needs no sign-in, only the two flags.
        if (!(navigationUtil.screenSpecificCreateTicketCheck(screenSpecificConfig) && DeskUtil.getInstance(getApplicationContext()).isShowCreateTicket())) {
            submitTicket.setVisibility(View.GONE);
        }
        // My tickets always requires sign-in, even when the help center is public.
        if (!(navigationUtil.screenSpecificMyTicketsCheck(screenSpecificConfig) && DeskUtil.getInstance(getApplicationContext()).isShowMyTickets() && ZohoDeskPortalSDK.getInstance(getApplication()).isUserSignedIn())) {
            myTickets.setVisibility(View.GONE);
        }
        // With chat enabled, the department list is requested only after a fresh init result
        // (isFromInit true), not for the cached pass at the start of initAPIFetch.
        if (DeskFileHandler.getInstance(getApplicationContext()).isLiveChatInitiated() && DeskUtil.getInstance(getApplicationContext()).isChatAllowed()) {
            if (isFromInit) {
                apiRepository.getDepartmentsList();
            }
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mChatFAB.setVisibility(View.INVISIBLE);
        }
    }

    private void setVisibilityToModules(int visibility) {
        helpCenter.setVisibility(visibility);
        community.setVisibility(visibility);
        myTickets.setVisibility(visibility);
        submitTicket.setVisibility(visibility);
        // The FAB never goes GONE: GONE maps to INVISIBLE, so setVisibilityToModules(View.GONE)
        // leaves it hidden but still taking space, while VISIBLE passes through.
        mChatFAB.setVisibility(visibility == View.GONE ? View.INVISIBLE : visibility);
    }

    /**
     * isNoNetwork true shows the no-internet message with a retry view; false shows the
     * init-failure message and hides retry. The body is posted with runOnUiThread because the init
     * callback also calls this method.
     */
    private void handleServerError(final boolean isNoNetwork) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (isNoNetwork) {
                    mErrorRetry.setVisibility(View.VISIBLE);
                    mErrorMsg.setText(getResources().getString(R.string.DeskPortal_Error_message_noInternet));
                    mErrorImg.setImageResource(R.drawable.ic_desk_no_network_connection);
                } else {
                    mErrorRetry.setVisibility(View.GONE);
                    mErrorMsg.setText(R.string.desk_library_init_failure);
                    mErrorImg.setImageResource(R.drawable.ic_desk_no_data);
                }
                mErrorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initAPIFetch() {
        // Hides any previous error so that a retry starts from a clean screen.
        mErrorLayout.setVisibility(View.GONE);
        // When an earlier init already succeeded, modules are shown from stored state right away,
        // the request below only refreshes them, and the loading overlay is skipped.
        if (fileHandler.isInitFetchDone()) {
            showHideModuels(false);
        }
        final Object initCall = apiRepository.getConfigData();
        // getConfigData is handled as one of three kinds: a String, a Retrofit Call to enqueue, or
        // a DeskErrorModel. Any other value leaves only the cached pass above.
        if (initCall instanceof String) {
            showHideModuels(true);
        } else if (initCall instanceof Call) {
            if (!fileHandler.isInitFetchDone()) {
                findViewById(R.id.loading).setVisibility(View.VISIBLE);
                findViewById(R.id.loading_bar).setVisibility(View.VISIBLE);
                setVisibilityToModules(View.GONE);
            }
            ((Call<DeskConfigResponse>) initCall).enqueue(new DeskInitCallback(getApplicationContext()) {

                @Override
                public void onInitSuccess() {
                    super.onInitSuccess();
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    // Modules are made visible before showHideModuels so that it hides just the
                    // ones that fail their checks.
                    setVisibilityToModules(View.VISIBLE);
                    showHideModuels(true);
                }

                @Override
                public void onInitFailure() {
                    super.onInitFailure();
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    // Failure shows the init-failure message without a retry view.
                    handleServerError(false);
                }
            });
        } else if (initCall instanceof DeskErrorModel) {
            // Shows the loading view without its bar and with modules hidden, beneath the
            // no-internet error from handleServerError(true).
            findViewById(R.id.loading).setVisibility(View.VISIBLE);
            findViewById(R.id.loading_bar).setVisibility(View.GONE);
            setVisibilityToModules(View.GONE);
            handleServerError(true);
        }
    }

}
