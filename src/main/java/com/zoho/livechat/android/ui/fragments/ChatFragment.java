/*
 * Runs the visitor's chat screen. It shows one chat's stored messages in a reversed RecyclerView
 * and takes typed text, voice notes, photos, files and screenshots. Each of these becomes a stored
 * message plus a network request, and the chat's numeric status decides which request. The field
 * salesIQChat is the state every path reads and replaces; a chat without a real id yet uses the id
 * "temp_chid" until a refreshchat broadcast or onResume swaps in the stored chat. Before a first
 * question goes out, makeAddVisitorRequest picks a department and
 * checkChatConsentAndCallAddVisitor asks for consent, and a cancel or decline rolls the stored
 * chat back. A local receiver drives later updates, and two Handlers run timed loops: typing
 * previews every three seconds and the recording clock every 100 ms.
 */
package com.zoho.livechat.android.ui.fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zoho.livechat.android.NotificationService;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.comm.JoinProActive;
import com.zoho.livechat.android.comm.LiveChatAdapter;
import com.zoho.livechat.android.comm.PXRAddVisitor;
import com.zoho.livechat.android.comm.PXRCloseChat;
import com.zoho.livechat.android.comm.PXRMissedVisitor;
import com.zoho.livechat.android.comm.PXRSendChatMessage;
import com.zoho.livechat.android.comm.PXRSendPredictMessage;
import com.zoho.livechat.android.comm.PXRSendUserStatus;
import com.zoho.livechat.android.comm.PXRTransferChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.constants.SystemUtil;
import com.zoho.livechat.android.models.Department;
import com.zoho.livechat.android.models.SalesIQAttachmentDialog;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.models.SalesIQMessageBuilder;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.ChatViewHolder;
import com.zoho.livechat.android.ui.EndChatTimer;
import com.zoho.livechat.android.ui.FeedbackDialogViewHolder;
import com.zoho.livechat.android.ui.RequestLogDialog;
import com.zoho.livechat.android.ui.adapters.AttachmentDialogAdapter;
import com.zoho.livechat.android.ui.adapters.DepartmentAdapter;
import com.zoho.livechat.android.ui.adapters.ImageAdapter;
import com.zoho.livechat.android.ui.adapters.MessagesAdapter;
import com.zoho.livechat.android.ui.listener.EndChatTimerListener;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.ui.listener.PreviewImageListener;
import com.zoho.livechat.android.utils.AudioPlayer;
import com.zoho.livechat.android.utils.DepartmentsUtil;
import com.zoho.livechat.android.utils.FileDownloader;
import com.zoho.livechat.android.utils.FileUploader;
import com.zoho.livechat.android.utils.GetVisitorTranscriptUtil;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ManifestPermissionUtil;
import com.zoho.livechat.android.utils.RequestLogUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.SalesIQCache;
import com.zoho.livechat.android.utils.SendTranscriptasMailUtil;
import com.zoho.livechat.android.utils.WavAudioRecorder;
import com.zoho.wms.common.HttpDataWraper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;

public class ChatFragment extends BaseFragment implements OnClickListener, TextWatcher, MessagesItemClickListener, PreviewImageListener, EndChatTimerListener, OnTouchListener, MessagesWidgetListener {
    /**
     * Menu item id for the transcript option added in onCreateOptionsMenu. onOptionsItemSelected
     * matches it by the literal 1, so the two must stay equal.
     */
    private static final int MENU_EMAIL_TRANSCRIPT = 1;
    private ChatViewHolder chatViewHolder;
    private MessagesAdapter messagesAdapter;
    private ActionBar mActionBar;
    private Animator mCurrentAnimator;
    /**
     * Pager adapter for the full-screen image viewer. It is fed the message ids in
     * downloadedimageslist and also performs the share_image menu action.
     */
    private ImageAdapter adapter;
    private LinearLayoutManager chatLinearLayoutManager;
    /**
     * Row ids of image messages (type 3) whose file is fully on disk, oldest first. loadImageIds
     * rebuilds it, and onImageClick maps a tapped message to a pager page with indexOf.
     */
    private ArrayList<Integer> downloadedimageslist = new ArrayList<>();
    private EndChatTimer endChatTimer;
    /**
     * Department id taken from the fragment arguments; it stays null when none was given.
     * makeAddVisitorRequest passes it to DepartmentsUtil.getValidDepartments.
     */
    private String deptId;
    /**
     * Last text sent as a typing preview by PredictHandler. An empty value is the signal that lets
     * onTextChanged restart the preview loop, and pressing send resets it to empty.
     */
    private String prmsg = "";
    /**
     * The chat this screen shows, or null when none exists yet. Many paths replace it, so dialog
     * callbacks and the executor task in endChatConfirmation read the field when they run, not the
     * object present when they were created.
     */
    private SalesIQChat salesIQChat;

    /**
     * File URI of the voice note being recorded. startRecording sets it, and the ACTION_UP branch
     * of onTouch reads it to find and upload the file.
     */
    private Uri recordAudioUri = null;
    private WavAudioRecorder wavAudioRecorder;
    /**
     * True between startRecording and stopRecording. handleBottomView leaves the input bar alone
     * while it is set, and onTouch uses it to tell a real release from the synthetic one sent on
     * cancel.
     */
    private boolean recordStarted = false;
    /**
     * Raw x of the finger when recording began, and a quarter of the send button's right edge in
     * its parent; the leftward drag distance is measured against the second to cancel.
     */
    private int audioRecordTouchStartX = 0;
    private int audioRecordThresholdX = 0;
    /**
     * Wall-clock start of recording, used only to format the elapsed time shown.
     */
    private long recordAudioStartTime = 0;
    /**
     * Count of 100 ms ticks made by RecordAudioHandler. recordAudioCount caps it at 3600 ticks,
     * about six minutes, after which the recording is sent as if the finger were lifted.
     */
    private int recordAudioProgress = 0;
    private int recordAudioCount = 3600;
    /**
     * Lets RecordAudioHandler keep rescheduling itself; stopRecordAudioTimer clears it and removes
     * the queued ticks.
     */
    private boolean recordAudioTimerStarted = false;
    private RecordAudioHandler recordAudioHandler;
    /**
     * Attachment chooser dialog. It is kept in a field so that the item click callback, created
     * before the dialog exists, can dismiss it.
     */
    private AlertDialog fileShareAlertDialog = null;
    /**
     * Guards showFeedbackDialog so the feedback sheet appears once for the chat shown;
     * onContinueChat clears it for the new chat.
     */
    private boolean is_feedback_dialog_shown = false;

    /**
     * Created in initChatView, so it is null before then. The three-second loop it runs is stopped
     * only by onDestroy removing its pending ticks.
     */
    public Handler predictHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ChatViewHolder wraps the inflated layout, and every later method reaches its views
        // through it.
        View mView = inflater.inflate(R.layout.siq_fragment_chat, container, false);
        chatViewHolder = new ChatViewHolder(mView);
        RelativeLayout parentLayout = (RelativeLayout) mView.findViewById(R.id.siq_parent_layout);
        // Below API 21 the parent layout's top margin is forced to 0; from API 21 up the margin
        // from the layout file stays.
        if(Build.VERSION.SDK_INT < 21){
            RelativeLayout.LayoutParams parentLayoutParams =  (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();
            parentLayoutParams.topMargin = 0;
        }
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The options menu carries the end chat, transcript and image share actions.
        setHasOptionsMenu(true);
        // When a language is set for the chat, it becomes the default Locale and the resources'
        // configuration. This happens before any view text is set, so strings loaded later use it.
        Locale locale = ZohoLiveChat.Chat.getLanguage();
        if(locale != null) {
            Locale l = new Locale(locale.getLanguage(), locale.getCountry());
            Locale.setDefault(l);
            Configuration conf = new Configuration();
            conf.locale = l;
            getResources().updateConfiguration(conf, null);
        }
        // The image pager adapter is made before initChatView, because handleChat there calls
        // loadImageIds, which hands the adapter its list.
        adapter = new ImageAdapter(getChildFragmentManager(),getActivity(),downloadedimageslist,this);
        mActionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if(mActionBar != null)
        {
            mActionBar.setBackgroundDrawable(new ColorDrawable(ResourceUtil.fetchPrimaryColor(getActivity())));
            mActionBar.setDisplayShowHomeEnabled(true);
            mActionBar.setHomeButtonEnabled(true);
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setSubtitle(null);
        }
        // deptId must be read before initChatView, since a start-chat path there can call
        // makeAddVisitorRequest straight away.
        Bundle argsBundle = getArguments();
        if (argsBundle != null) {
            deptId = argsBundle.getString("dept_id", null);
        }
        // A missing chat id makes initChatView throw; the catch logs it and calls onBackPressed,
        // and the rest of the screen is then not set up.
        try {
            initChatView();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            onBackPressed();
        }
        // Reports false to the registered chat handler's handleWidgetAction, as onPause also does.
        if(ZohoLiveChat.Admin.getChathandler() != null) {
            ZohoLiveChat.Admin.getChathandler().handleWidgetAction(false);
        }
    }

    /**
     * Requires fragment arguments that hold a "chid" string. Without that id it throws, so
     * onActivityCreated can back out.
     */
    private void initChatView() throws Exception{
        String chid = getArguments().getString("chid", null);
        if(chid != null) {
            initChatView(chid);
        }
        else{
            throw new Exception("Chat id is empty");
        }
    }

    /**
     * Builds the whole screen for one chat id: loads the chat, binds a fresh adapter and layout,
     * creates both Handlers and then branches on the chat's status. It is also the re-entry point
     * for onContinueChat and the start-chat button, both of which pass "temp_chid".
     */
    private void initChatView(String chid) {
        // Null when no stored chat has this id, which sends control to the else branch below that
        // may start a new chat.
        salesIQChat = LiveChatUtil.getChat(chid);
        // Reversed vertical layout, so adapter position 0 sits at the bottom of the list, where
        // sendMessage scrolls after sending.
        chatLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        // The adapter gets the layout's reverse flag so that cursor order matches the list
        // direction; refreshChatList passes the same flag on every cursor swap.
        messagesAdapter =  new MessagesAdapter( LiveChatUtil.getMessagesCursor(salesIQChat != null ? salesIQChat.getChid() : null, true),salesIQChat,chatLinearLayoutManager.getReverseLayout(),this);
        messagesAdapter.setWidgetListener(this);
        chatViewHolder.getChatRecyclerView().setAdapter(messagesAdapter);
        chatViewHolder.getChatRecyclerView().setLayoutManager(chatLinearLayoutManager);

        // Both Handlers are created on the main thread and use its looper, so their callbacks can
        // touch views directly.
        predictHandler = new PredictHandler();

        recordAudioHandler = new RecordAudioHandler();

        // A stale screenshot path is cleared unless screenshot mode is on; then any screenshot
        // waiting from that mode is shared.
        if (!SystemUtil.istakescreenshot) {
            SystemUtil.screenurl = null;
        }
        checkandshareScreenshot();
        if (salesIQChat != null) {
            // The loading view shows only for a chat with a real id and no local messages yet. A
            // temp chat, or one that has messages, shows the list at once.
            if (!("temp_chid").equals(chid)  && this.messagesAdapter.getItemCount() == 0) {
                chatViewHolder.getMessageLoadingView().setVisibility(View.VISIBLE);
                chatViewHolder.getChatMessagesParentView().setVisibility(View.GONE);
            } else {
                chatViewHolder.getMessageLoadingView().setVisibility(View.GONE);
                chatViewHolder.getChatMessagesParentView().setVisibility(View.VISIBLE);
            }

            // Status 6 switches to a plain top-down layout manager. When nothing is stored
            // locally, GetVisitorTranscriptUtil starts to fetch the messages; refreshChatList in
            // handleChat then reloads the cursor with the non-reversed flag.
            if (salesIQChat.getStatus() == 6) {
                chatLinearLayoutManager = new LinearLayoutManager(getActivity());
                chatViewHolder.getChatRecyclerView().setLayoutManager(chatLinearLayoutManager);
                if (this.messagesAdapter.getItemCount() == 0) {
                    GetVisitorTranscriptUtil getVisitorTranscriptUtil = new GetVisitorTranscriptUtil(salesIQChat.getChid(), salesIQChat.getVisitorid(), null, 0, true);
                    getVisitorTranscriptUtil.start();
                }
            } else if (salesIQChat.getStatus() == 2 || salesIQChat.getStatus() == 1) {
                // For status 1 or 2, the add-visitor request is retried only when all of these
                // hold: the chat has no visitor id, its question message exists with NOTSENT or
                // FAILURE status, and neither LDChatConfig nor SalesIQCache holds a pending
                // add-visitor request. A reopened screen therefore does not start a second
                // request.
                SalesIQMessage addVisitMessage = LiveChatUtil.getQuestionMessage(salesIQChat.getChid());
                if (salesIQChat.getVisitorid() == null && addVisitMessage != null && ((addVisitMessage.getStatus() == ZohoLDContract.MSGSTATUS.NOTSENT.value() || addVisitMessage.getStatus() == ZohoLDContract.MSGSTATUS.FAILURE.value())) && (LDChatConfig.getAddVisitRequest() == null && !SalesIQCache.isAddVisitorRequested())) {
                    makeAddVisitorRequest(salesIQChat, addVisitMessage, false);
                }
            }
        } else {
            // No stored chat: the list shows at once, with nothing in it.
            chatViewHolder.getMessageLoadingView().setVisibility(View.GONE);
            chatViewHolder.getChatMessagesParentView().setVisibility(View.VISIBLE);

            // isStartChat is a one-shot flag and is cleared before use. Then a temp chat with
            // status 2 is stored, and its question is inserted as a NOTSENT type-1 message whose
            // msgid is the chat time. Finally the add-visitor flow starts; because both rows are
            // stored first, refreshChatList can show the question at once.
            if (LDChatConfig.isStartChat) {
                LDChatConfig.isStartChat = false;
                SalesIQChat chat = new SalesIQChat("temp_chid", null, LDChatConfig.getServerTime(),2);
                chat.setQuestion(ZohoLiveChat.Visitor.getQuestion());
                salesIQChat = chat;

                CursorUtility.INSTANCE.syncConversation(getActivity().getContentResolver(), chat);
                SalesIQMessage sendQuestion = new SalesIQMessageBuilder("temp_chid",1,LiveChatUtil.getAnnonID(),chat.getTime(),chat.getTime(),ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(chat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(chat.getTime())).createMessage();
                CursorUtility.INSTANCE.insertMessage(getActivity().getContentResolver(), sendQuestion);
                refreshChatList();
                makeAddVisitorRequest(chat, sendQuestion, false);
            } else if (ZohoLiveChat.Visitor.getQuestion() != null) {
                chatViewHolder.getMsgEditText().setText(ZohoLiveChat.Visitor.getQuestion());
                chatViewHolder.getMsgEditText().setSelection(chatViewHolder.getMsgEditText().getText().length());
            }
        }
        // handleChat runs on every path, the null-chat one included, to draw the bar, list, menu,
        // title and pager.
        handleChat();
    }

    /**
     * Redraws everything that depends on salesIQChat and marks the chat UI live for its id, or for
     * "temp_chid" when there is no chat. It is the common refresh after status changes, broadcasts
     * and rollbacks, so it must work with a null chat.
     */
    private void handleChat(){
        DeviceConfig.setChatUILive(true,salesIQChat != null ? salesIQChat.getChid() : "temp_chid");
        handleBottomView();
        refreshChatList();
        setActionButtonState();
        setTitle();
        loadImageIds();
        this.showFeedbackDialog();
        // offline message shows only while there is no chat or the chat is still requested
        if((salesIQChat != null && salesIQChat.getStatus() != 2) || LiveChatUtil.getEmbedStatus() || !SalesIQCache.canShowOfflineMessage()){
            chatViewHolder.getOfflineMessageView().setVisibility(View.GONE);
        }
        else{
            chatViewHolder.getOfflineMessageView().setVisibility(View.VISIBLE);
            // The cached offline text replaces the view's text only when one is cached; otherwise
            // the layout's own text stays.
            if(SalesIQCache.getOfflineMessage() != null)
                chatViewHolder.getOfflineMessageView().setText(SalesIQCache.getOfflineMessage());
        }
    }

    /**
     * Rejoins the live flow when the screen returns. The receiver is registered before refreshing.
     * Then the temp chat is reconciled and the screen redrawn; chats that are active also get
     * their notifications cleared and their countdown and draft restored.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(livechatreceiver, new IntentFilter("receivelivechat"));
        // A chat started as the screen was set up may have got its id before the screen listened for it.
        if (salesIQChat != null && "temp_chid".equals(salesIQChat.getChid()) && LiveChatUtil.getChat("temp_chid") == null) {
            // Whatever getOngoingChat returns replaces the temp chat, null included.
            salesIQChat = LiveChatUtil.getOngoingChat();
        }
        refreshChatList();
        handleBottomView();
        // Chats in status 6 are not marked live here.
        if(salesIQChat == null || salesIQChat.getStatus() != 6)
            DeviceConfig.setChatUILive(true,salesIQChat != null ? salesIQChat.getChid() : "temp_chid");
        if (salesIQChat != null) {
            // For any chat not in status 6, all stored push notification rows are deleted, shown
            // notifications are cancelled and the unread count is cleared.
            if(salesIQChat.getStatus() != 6) {

                CursorUtility.INSTANCE.delete(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), ZohoLDContract.PushNotification.contenturi, null, null);

                NotificationService.cancelAll(getContext());

                LiveChatUtil.clearUnreadCountInPrefs();
            }
            // Status 5 restarts the end-chat countdown from the saved remaining seconds. A
            // remaining time of 0 or less means it ran out while the screen was away, so the
            // stored timer values are removed instead.
            if (salesIQChat.getStatus() == 5) {
                if(LiveChatUtil.getEndChatTimerTimeRemaining() > 0){
                    handleEndChatStartTimer();
                }
                else {
                    LiveChatUtil.removeTimerPreferences();
                }
            }
            // A saved draft overwrites whatever is in the input box, and the cursor goes to its
            // end.
            if (salesIQChat.getDraft() != null && salesIQChat.getDraft().length() > 0) {
                chatViewHolder.getMsgEditText().setText(salesIQChat.getDraft());
                chatViewHolder.getMsgEditText().setSelection(chatViewHolder.getMsgEditText().getText().length());
            }
        }
    }

    /**
     * Undoes onResume: hides the keyboard, unregisters the receiver, cancels the countdown
     * (onResume rebuilds it from the saved remaining time) and stores the draft. The live flag is
     * cleared using "temp_chid" whatever the current chat is, and any playing audio is closed.
     */
    @Override
    public void onPause() {
        super.onPause();
        LiveChatUtil.hideKeyboard(chatViewHolder.getMsgEditText());
        if(ZohoLiveChat.Admin.getChathandler() != null) {
            ZohoLiveChat.Admin.getChathandler().handleWidgetAction(false);
        }
        DeviceConfig.setChatUILive(false, "temp_chid");
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(livechatreceiver);
        if (endChatTimer != null) {
            endChatTimer.cancel();
        }
        saveMessageDraft();
        AudioPlayer.closeMediaPlayer();
    }

    /**
     * Rebuilt each time invalidateOptionsMenu runs, which refreshChatList does on every refresh.
     * It also recolours the status, navigation and action bars and refreshes the title and
     * start-chat button, so the bars follow whether the image preview is open.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        try {
            // While the image preview is visible, only the preview menu (with share_image) is
            // shown, on the fixed preview colour.
            if (chatViewHolder.getImgPreviewLayout().getVisibility() == View.VISIBLE) {
                inflater.inflate(R.menu.siq_menu_chat_imagepreview, menu);
                if (Build.VERSION.SDK_INT >= 21) {
                    getActivity().getWindow().setStatusBarColor(Color.parseColor("#99000000"));
                }
                mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
                mActionBar.setSubtitle(null);
            } else {
                // The chat menu with end chat needs a chat with a visitor id whose status is not
                // 3, 4 or 6. A status-6 chat with an attender id gets only the email-transcript
                // item instead.
                if ( salesIQChat != null  && salesIQChat.getStatus() != 4 && salesIQChat.getStatus() != 3  && salesIQChat.getStatus() != 6 && salesIQChat.getVisitorid() != null){
                   inflater.inflate(R.menu.siq_menu_chat, menu);
                } else if(salesIQChat != null && salesIQChat.getStatus() == 6 &&LiveChatUtil.getString(salesIQChat.getAttenderid()).length() > 0 ){
                    menu.add(0,MENU_EMAIL_TRANSCRIPT,0,R.string.livechat_messages_email_title);
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    getActivity().getWindow().setStatusBarColor(ResourceUtil.fetchPrimaryColorDark(getActivity()));
                    getActivity().getWindow().setNavigationBarColor(ResourceUtil.fetchNavigationBarColor(getActivity()));
                }
                mActionBar.setBackgroundDrawable(new ColorDrawable(ResourceUtil.fetchPrimaryColor(getActivity())));
                setTitle();
                handleStartChatView();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Home goes to the activity's back handling. End chat asks for confirmation only when there is
     * a chat, but the item is consumed either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        else if (item.getItemId() == R.id.share_image) {
            adapter.shareImage();
            return true;
        }
        else if (item.getItemId() == R.id.siq_end_chat) {
            if(salesIQChat != null) {
                endChatConfirmation();
            }
            return true;
        }
        else if (item.getItemId() == 1) {
            onEmailTranscriptClick();
            return true;
        }
        return false;
    }

    /**
     * Picks the action bar title in priority order: the attender's name when set, then fixed
     * titles for status 6, status 1 and embedded status 2, then the configured chat title, then
     * the default. Example: a status-1 chat with no attender gets the waiting title.
     */
    public void setTitle(){
        if(salesIQChat != null && LiveChatUtil.getString(salesIQChat.getAttender()).length() > 0){
            mActionBar.setTitle(salesIQChat.getAttender());
        }
        else if(salesIQChat != null && salesIQChat.getStatus() == 6){
            mActionBar.setTitle(R.string.livechat_conversation_missedchat);
        }
        else if(salesIQChat != null && salesIQChat.getStatus() == 1){
            mActionBar.setTitle(R.string.livechat_conversation_waiting);
        }
        else if(salesIQChat != null && salesIQChat.getStatus() == 2 && LiveChatUtil.getEmbedStatus()){
            mActionBar.setTitle(R.string.livechat_conversation_waiting);
        }
        else {
            if(ZohoLiveChat.Chat.getTitle() != null)
                mActionBar.setTitle(ZohoLiveChat.Chat.getTitle());
            else
                mActionBar.setTitle(R.string.livechat_messages_title);
        }
    }

    /**
     * Shows a full-screen overlay window asking the user to confirm a picked file. Images are
     * first written to disk so they can be previewed. The stream stays open until send or back:
     * shareFile closes it, and so does the back button.
     */
    public void shareConfirmation(final String fname, final String mimetype,final InputStream stream) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            final View previewLayout = inflater.inflate(R.layout.siq_image_preview, null);
            final ImageView imageView = (ImageView)previewLayout.findViewById(R.id.siq_imagepreview);
            ImageView back = (ImageView)previewLayout.findViewById(R.id.siq_imgpreview_back);
            FloatingActionButton send_action = (FloatingActionButton)previewLayout.findViewById(R.id.siq_imgpreview_share);
            send_action.getBackground().setColorFilter(ResourceUtil.fetchPrimaryColor(send_action.getContext()), PorterDuff.Mode.SRC_ATOP);
            send_action.setImageDrawable(LiveChatUtil.changeDrawableColor(getContext(), R.drawable.salesiq_vector_send, Color.WHITE));
            final TextView title = (TextView)previewLayout.findViewById(R.id.siq_imgpreview_title);
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
            // The size is read with available() before writeImageToFile reads from the stream.
            final long file_size = stream.available();
            final File[] imagefile = {null};
            // Image detection is by substring on the mime type: a type containing img, jpg, jpeg,
            // gif or png counts as an image. The same test is repeated on send, so both must
            // change together.
            if(mimetype.contains("img") || mimetype.contains("jpg") || mimetype.contains("jpeg") || mimetype.contains("gif") || mimetype.contains("png") )
            {
                title.setText(R.string.livechat_messages_shareimage);
                // The image is written to a file and then moved with putImageInSdcard; the
                // resulting file is both previewed here and sent by shareImage.
                imagefile[0] = ImageUtils.INSTANCE.writeImageToFile(stream, fname);
                imagefile[0] = ImageUtils.INSTANCE.putImageInSdcard(imagefile[0], fname);
                ImageLoader.getInstance().displayImage(LiveChatUtil.getFilePathForImageloader(imagefile[0]), imageView, options);
            }
            else{
                title.setText(R.string.livechat_messages_option_sharefile);
                imageView.setImageResource(R.drawable.salesiq_fileicon);
            }

            // The preview is added straight to the WindowManager at full device size, not to this
            // fragment's layout, so it has to be removed by hand; both buttons call
            // removeViewImmediate first.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.height =DeviceConfig.getDeviceHeight();
            params.width = DeviceConfig.getDeviceWidth();
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            final WindowManager windowManager = (WindowManager) getActivity().getSystemService(Activity.WINDOW_SERVICE);
            windowManager.addView(previewLayout, params);

            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    windowManager.removeViewImmediate(previewLayout);
                    try {
                        stream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Send removes the overlay first. An image goes to shareImage with the file written
            // above; any other file goes to shareFile with the still-open stream.
            send_action.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    windowManager.removeViewImmediate(previewLayout);
                    try {
                        if(mimetype.contains("img") || mimetype.contains("jpg") || mimetype.contains("jpeg") || mimetype.contains("gif") || mimetype.contains("png") ) {
                            shareImage(imagefile[0], fname, mimetype,file_size);
                        }
                        else{
                            shareFile(fname, mimetype, stream, file_size);

                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the image pager from the store. It returns early while the preview is open, so the
     * pager is not reset under the viewer, and also when there is no chat. Only type-3 messages of
     * this chat whose disk file is at least the attachment's size are listed, oldest first, and
     * the pager opens on the last one. Example: three images, one only half downloaded, give a
     * two-page pager set to page 1.
     */
    public void loadImageIds() {
        if (chatViewHolder.getImgPreviewLayout().getVisibility() == View.VISIBLE || salesIQChat == null) {
            return;
        }
        downloadedimageslist.clear();
        Cursor cursor = null;
        try {
            cursor = CursorUtility.INSTANCE.executeQuery("SIQ_MESSAGES", null, "CHATID =? AND TYPE =? ", new String[]{salesIQChat.getChid(),String.valueOf(3)}, null, null, "STIME ASC", null);
            while (cursor.moveToNext()) {
                SalesIQMessage message = new SalesIQMessage(cursor);
                SalesIQMessageAttachment attachment = message.getAttachmentInfo();
                // The disk file name is built from the attachment name and the message's stime,
                // the same getFileName naming that shareImage and shareFile use when they store a
                // sent file.
                File filename = ImageUtils.INSTANCE.getFileFromDisk(ImageUtils.INSTANCE.getFileName(attachment.getfName(),message.getStime()));
                if(filename.exists() && filename.length() >= attachment.getSize()) {
                    downloadedimageslist.add(message.getID());
                }
            }
        }catch(Exception ex){
            // Any failure, such as a message without attachment info, ends the scan early but
            // keeps the ids found so far, and the pager is still rebuilt below.
            ex.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }
        adapter.changeList(downloadedimageslist);
        // One page on each side stays alive. Paging is switched back on here because the viewer's
        // touch callbacks may have turned it off.
        chatViewHolder.getImagePager().setOffscreenPageLimit(1);
        chatViewHolder.getImagePager().setAdapter(adapter);
        chatViewHolder.getImagePager().setCurrentItem(adapter.getCount()-1);
        chatViewHolder.getImagePager().setPagingEnabled(true);
    }

    /**
     * Drops all FileDownloader listeners and stops the typing-preview loop. RecordAudioHandler's
     * queue is cleared only by stopRecordAudioTimer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FileDownloader.getInstance().removeAllListener();
        if (predictHandler != null) {
            predictHandler.removeMessages(0);
        }
    }

    /**
     * Handles the two bottom-bar buttons. The action button opens the attachment chooser when file
     * sharing is on. The send button trims the input and acts by chat status: no chat starts one,
     * 5 sends, 4 joins through JoinProActive, 3 reopens with a new question, and 1 or 2 store the
     * text as a follow-up message.
     */
    @Override
    public void onClick(View view) {
        if (view == chatViewHolder.getActionLayout()) {
            if (LiveChatUtil.isFileSharingEnabled()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                // When screenshot mode is already on, the screenshot entry is left out, so each
                // tapped position is shifted by one to keep 0 as screenshot, 1 as camera and 2 as
                // file. Example: with the flag on, tapping the first row (camera) gives 0 + 1 = 1
                // and calls takePicture.
                final int positionOffset = SystemUtil.istakescreenshot ? 1 : 0;
                AttachmentDialogAdapter attachmentDialogAdapter = new AttachmentDialogAdapter();
                if(!SystemUtil.istakescreenshot)
                    attachmentDialogAdapter.add(new SalesIQAttachmentDialog(getString(R.string.livechat_messages_option_takescreenshot), R.drawable.salesiq_vector_screenshot));
                attachmentDialogAdapter.add(new SalesIQAttachmentDialog(getString(R.string.livechat_messages_option_takephoto), R.drawable.salesiq_vector_camera));
                attachmentDialogAdapter.add(new SalesIQAttachmentDialog(getString(R.string.livechat_messages_option_sharefile), R.drawable.salesiq_vector_attach));

                RecyclerView mRecyclerView = new RecyclerView(getContext());
                mRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.setAdapter(attachmentDialogAdapter);

                builder.setView(mRecyclerView);

                attachmentDialogAdapter.setDialogClickListener(new AttachmentDialogAdapter.DialogClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        position += positionOffset;
                        if(position==0)
                        {
                            // With the flag already set, this entry turns screenshot mode off and
                            // removes its windows. Otherwise it turns the mode on, finishes this
                            // activity and relaunches the app's launcher activity in a new,
                            // cleared task; checkandshareScreenshot later sends the capture once
                            // SystemUtil.screenurl is set.
                            if(SystemUtil.istakescreenshot) {
                                ZohoLiveChat.getApplicationManager().removeAllScreenshotWindows();
                                SystemUtil.screenurl = null;
                                SystemUtil.istakescreenshot = false;
                            }
                            else{
                                SystemUtil.istakescreenshot = true;
                                getActivity().finish();
                                Intent intent =  getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }
                        else if(position==1)
                        {
                            takePicture();
                        }
                        else if(position==2)
                        {
                            // From API 23 the storage permission is checked at run time. If it was
                            // blocked before, ManifestPermissionUtil's dialog is shown, and its
                            // dismissal goes to onActivityResult with code 301, which opens the
                            // picker if access was granted meanwhile. Otherwise the system prompt
                            // is shown, and onRequestPermissionsResult handles code 301.
                            if (Build.VERSION.SDK_INT > 22 && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                if(ManifestPermissionUtil.containsBlockPermission(Manifest.permission.READ_EXTERNAL_STORAGE))
                                {
                                    ManifestPermissionUtil.getAlertDialog(getActivity(),301,getActivity().getString(R.string.livechat_permission_sendfile)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            onActivityResult(301,Activity.RESULT_CANCELED,null);
                                        }
                                    });
                                }
                                else
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},301);
                            }
                            else {
                                // Any mime type may be picked; the result comes back to
                                // onActivityResult with request code 0.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);

                                try {
                                    startActivityForResult(Intent.createChooser(intent,
                                            "Select a File to Upload"), 0);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(getActivity(), "Please install a File Manager.",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        // The chooser closes after any item, including one that only started a
                        // permission request.
                        fileShareAlertDialog.dismiss();
                    }
                });

                fileShareAlertDialog = builder.create();
                fileShareAlertDialog.show();
            }
        }
        else if (view == chatViewHolder.getSendLayout()) {
            // Clearing prmsg lets the next keystroke restart the typing-preview loop.
            prmsg = "";
            String enteredmessage = chatViewHolder.getMsgEditText().getText().toString().trim();

            // A blank or whitespace-only input does nothing.
            if ((enteredmessage.length() <= 0))
                return;
            ContentResolver resolver = getActivity().getContentResolver();
            // With no chat yet, the text becomes the question of a new temp chat with status 2. It
            // is stored together with a NOTSENT type-1 question message, and then the add-visitor
            // flow starts.
            if (salesIQChat == null) {
                chatViewHolder.getMsgEditText().setText("");
                SalesIQChat salesIQChat = new SalesIQChat("temp_chid", null, LDChatConfig.getServerTime(),2);
                salesIQChat.setQuestion(enteredmessage);
                this.salesIQChat = salesIQChat;
                CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                SalesIQMessage sendQuestion = new SalesIQMessageBuilder("temp_chid",1,LiveChatUtil.getAnnonID(),salesIQChat.getTime(),salesIQChat.getTime(),ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(salesIQChat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(salesIQChat.getTime())).createMessage();
                CursorUtility.INSTANCE.insertMessage(resolver, sendQuestion);
                refreshChatList();
                makeAddVisitorRequest(salesIQChat, sendQuestion, false);
            }
            else if (salesIQChat.getStatus() == 5) {
                // When card masking is on and the text seems to hold a card number, the user
                // chooses: OK sends the masked text, Cancel sends it unchanged. The input is
                // cleared only when a button is pressed, so dismissing the dialog keeps the text.
                if(LiveChatUtil.creditCardMaskEnabled() && LiveChatUtil.hasCreditCardNumberOccurence(enteredmessage)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.livechat_gdpr_creditcardmask);
                    builder.setPositiveButton(R.string.livechat_gdpr_creditcardmask_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            chatViewHolder.getMsgEditText().setText("");
                            sendMessage(LiveChatUtil.getMaskedMessage(enteredmessage));
                        }
                    });
                    builder.setNegativeButton(R.string.livechat_gdpr_creditcardmask_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            chatViewHolder.getMsgEditText().setText("");
                            sendMessage(enteredmessage);
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface d) {
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResourceUtil.fetchPrimaryColor(getActivity()));
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceUtil.fetchPrimaryColor(getActivity()));
                        }
                    });
                    dialog.show();
                }
                else {
                    // If the latest message is from a bot and its display card carries an input
                    // validation rule, the text must pass that rule. On failure the rule's error
                    // is shown and the text stays in the box.
                    boolean canSendMessage = true;
                    String errorStr = null;
                    SalesIQMessage lastMessage = LiveChatUtil.getLastMessage(salesIQChat.getChid());
                    if (lastMessage != null && lastMessage.isBot()) {
                        SalesIQMessageMeta meta = lastMessage.getMetaInfo();
                        if (meta != null) {
                            SalesIQMessageMeta.DisplayCard displayCard = meta.getDisplayCard();
                            if (displayCard != null) {
                                SalesIQMessageMeta.InputValidation inputValidation = displayCard.getValidate();
                                if (inputValidation != null) {
                                    canSendMessage = inputValidation.validate(enteredmessage);
                                    errorStr = inputValidation.getError();
                                }
                            }
                        }
                    }

                    if (canSendMessage) {
                        // The stored draft is cleared before sending so that onResume will not put
                        // the sent text back.
                        salesIQChat.setDraft("");
                        CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                        chatViewHolder.getMsgEditText().setText("");
                        sendMessage(enteredmessage);
                    } else {
                        Toast.makeText(getContext(), errorStr, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else if (salesIQChat.getStatus() == 4) {
                // Status 4 becomes status 2 with this text as its question, and the consent check
                // then leads to JoinProActive. No question message is inserted on this path.
                chatViewHolder.getMsgEditText().setText("");
                salesIQChat.setDraft("");
                salesIQChat.setStatus(2);
                salesIQChat.setQuestion(enteredmessage);
                CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                checkChatConsentAndCallJoinProactive(LiveChatUtil.getChatConsentConfig());
            }
            else if (salesIQChat.getStatus() == 3) {
                // Status 3 becomes status 1 with a new question. The question message is stored
                // under "temp_chid", and the add-visitor flow starts again.
                chatViewHolder.getMsgEditText().setText("");
                salesIQChat.setDraft("");
                salesIQChat.setStatus(1);
                salesIQChat.setQuestion(enteredmessage);
                CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                long time = LDChatConfig.getServerTime();
                SalesIQMessage sendQuestion = new SalesIQMessageBuilder("temp_chid", 1, LiveChatUtil.getAnnonID(), time, time, ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(salesIQChat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(time)).createMessage();
                CursorUtility.INSTANCE.insertMessage(resolver, sendQuestion);
                refreshChatList();
                makeAddVisitorRequest(salesIQChat, sendQuestion, false);
            }
            else if (salesIQChat.getStatus() == 2 || salesIQChat.getStatus() == 1 ) {
                // For status 1 or 2 the text is stored as a NOTSENT type-2 message whose msgid is
                // the server time.
                salesIQChat.setDraft("");
                CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                chatViewHolder.getMsgEditText().setText("");
                long time = LDChatConfig.getServerTime();
                SalesIQMessage sendQuestion = new SalesIQMessageBuilder(salesIQChat.getChid(),2,LiveChatUtil.getAnnonID(),time,time,ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(enteredmessage).setMsgid(""+time).setDname(LiveChatUtil.getVisitorName()).createMessage();

                CursorUtility.INSTANCE.insertMessage(resolver, sendQuestion);

                // Send the message if connected with wms and the chat has a real id
                if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED  && !salesIQChat.getChid().equalsIgnoreCase("temp_chid"))
                    new PXRSendChatMessage(salesIQChat.getChid(), salesIQChat.getVisitorid(), sendQuestion).process();
            }
        }
    }

    /**
     * Handles the system prompt for codes 301 (storage) and 302 (camera). A grant opens the picker
     * or the camera. After a denial where the system no longer offers a rationale, the permission
     * is recorded as blocked, so the next attempt shows ManifestPermissionUtil's dialog instead of
     * the system prompt. Code 305 (record audio) gets no handling here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 301) {
            // grantResults[0] is read only after permissions is known to hold at least one entry;
            // an empty result falls through to the else branch.
            if ((permissions.length >= 1  &&  permissions[0].equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE)) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                try {
                    startActivityForResult(Intent.createChooser(intent,
                            "Select a File to Upload"), 0);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "Please install a File Manager.",Toast.LENGTH_SHORT).show();
                }
            }
            else  if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                ManifestPermissionUtil.addBlockPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        else   if (requestCode == 302) {
            if ((permissions.length >= 1  &&  permissions[0].equalsIgnoreCase(Manifest.permission.CAMERA))  &&  grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            }
            else  if(!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
            {
                ManifestPermissionUtil.addBlockPermission(Manifest.permission.CAMERA);
            }
        }
    }

    /**
     * Shares a screenshot taken in screenshot mode, but only when the mode flag is on and a file
     * is waiting. The flag is cleared before sharing and the path after it, so each screenshot is
     * shared once. The file is moved with putImageInSdcard and sent as image/jpg, with its length
     * as the size.
     */
    public void checkandshareScreenshot() {
        try {
            if (SystemUtil.istakescreenshot && SystemUtil.screenurl != null) {
                SystemUtil.istakescreenshot = false;
                String fname = SystemUtil.screenurl.getName();
                File imageFile = ImageUtils.INSTANCE.putImageInSdcard(SystemUtil.screenurl, fname);
                shareImage(imageFile, fname, "image/jpg",SystemUtil.screenurl.length());
                SystemUtil.screenurl = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an empty file named from the server time and asks a camera app to write the photo
     * into it. From API 24 the file is exposed through the app's FileProvider authority; below
     * that a plain file URI is used. The URI is kept in SalesIQCache.cameraimageuri because
     * onActivityResult, code 1, needs it to find the photo.
     */
    public void takePicture() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageuri;
            File imageFile = ImageUtils.INSTANCE.getFileFromDisk("photo_" + LDChatConfig.getServerTime() + ".jpg");
            if (imageFile.exists())
                imageFile.delete();
            imageFile.createNewFile();
            if (Build.VERSION.SDK_INT >= 24) {
                takePictureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageuri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".siqfileprovider", imageFile);
            } else {
                imageuri = Uri.fromFile(imageFile);
            }
            SalesIQCache.cameraimageuri = imageuri;
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
            // The camera starts only if some activity can handle the intent; otherwise nothing
            // happens.
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(takePictureIntent, 1);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.livechat_messages_camera_notopen, Toast.LENGTH_SHORT).show();
        } catch (SecurityException e)
        {
            // A SecurityException is treated as a missing camera permission. From API 23 it takes
            // the same split as the file picker: ManifestPermissionUtil's dialog when the
            // permission is blocked, the system prompt otherwise, both with code 302.
            if (Build.VERSION.SDK_INT > 22) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ) {
                    if(ManifestPermissionUtil.containsBlockPermission(Manifest.permission.CAMERA))
                    {
                        ManifestPermissionUtil.getAlertDialog(getActivity(),302,getActivity().getString(R.string.livechat_permission_camera)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                onActivityResult(302,Activity.RESULT_CANCELED,null);
                            }
                        });
                    }
                    else
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},302);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends plain text with no card data.
     */
    private void sendMessage(String message) {
        sendMessage(message, null);
    }

    /**
     * Stores and sends one visitor message in the current chat. It returns without storing
     * anything for null text or when LiveChatAdapter is not CONNECTED. Widget card data is wrapped
     * as card_data meta holding its type and value; the message type comes from that meta, with 2
     * as the default.
     */
    private void sendMessage(String message, Hashtable cardData) {
        if (message == null || LiveChatAdapter.getStatus() != LiveChatAdapter.Status.CONNECTED) return;

        if (chatViewHolder.getChatRecyclerView() != null) {
            // Position 0 is at the bottom of the reversed list.
            chatViewHolder.getChatRecyclerView().scrollToPosition(0);
        }
        long time = LDChatConfig.getServerTime();
        int msgType = 2;
        SalesIQMessageMeta meta = null;
        if (cardData != null) {
            try {
                Hashtable metaInfo = new Hashtable();
                Hashtable cardDataInfo = new Hashtable();
                cardDataInfo.put("type", cardData.get("type"));
                // The card value arrives as a string and is parsed with HttpDataWraper.getObject.
                // If anything here throws, the message keeps type 2 and may carry no meta.
                cardDataInfo.put("value", HttpDataWraper.getObject(LiveChatUtil.getString(cardData.get("value"))));

                metaInfo.put("card_data", cardDataInfo);

                meta = new SalesIQMessageMeta(metaInfo);
                msgType = meta.getMessageType(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SalesIQMessage sendQuestion = new SalesIQMessageBuilder(salesIQChat.getChid(), msgType, LiveChatUtil.getAnnonID(), time, time, ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(message).setMsgid("" + time).setDname(LiveChatUtil.getVisitorName()).createMessage();
        if (meta != null) {
            sendQuestion.setMetaInfo(meta);
        }
        ContentResolver resolver = getActivity().getContentResolver();
        CursorUtility.INSTANCE.insertMessage(resolver, sendQuestion);

        // Send the message if connected with wms
        if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
            PXRSendChatMessage pxrSendChatMessage = new PXRSendChatMessage(salesIQChat.getChid(), salesIQChat.getVisitorid(), sendQuestion);
            // The raw card data also goes out with the request, next to the meta stored on the
            // message.
            if (cardData != null) {
                pxrSendChatMessage.setMeta(cardData);
            }
            pxrSendChatMessage.process();
        }
    }

    /**
     * Receives four request codes: 0 for a picked file, 1 for a camera photo, and 301 and 302,
     * which this class sends here itself when ManifestPermissionUtil's dialog closes, to retry
     * storage or camera access. Codes 0 and 1 act only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked file's mime type and name are resolved and a stream is opened; the
                // user then confirms in shareConfirmation, which takes over the stream.
                Uri fileuri = data.getData();
                String mimetype = getMimeType(fileuri);
                String fname = ImageUtils.INSTANCE.getFileNameFromUri(fileuri);
                InputStream fileStream = null;
                try {
                    fileStream = getStream(fileuri);
                    shareConfirmation(fname, mimetype, fileStream);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && SalesIQCache.cameraimageuri != null) {
                // The resolver is notified of the photo's URI, and then the file is found: from
                // API 24 by the name in the FileProvider URI inside the disk folder, below that
                // straight from the file URI's path.
                getActivity().getContentResolver().notifyChange(SalesIQCache.cameraimageuri, null);
                File cameraimagefile = null;
                if (Build.VERSION.SDK_INT >= 24)
                    cameraimagefile = ImageUtils.INSTANCE.getFileFromDisk(ImageUtils.INSTANCE.getFileNameFromUri(SalesIQCache.cameraimageuri));
                else
                    cameraimagefile = new File(SalesIQCache.cameraimageuri.getPath());
                // The media scan makes the photo visible to other apps; its callback does nothing.
                MediaScannerConnection.scanFile(getContext(), new String[]{cameraimagefile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
                // The upload limit defaults to 10,000,000 bytes; when an "emprops" preference is
                // stored, its allowedfsize entry replaces the default. Example: a 12,000,000-byte
                // photo under the default limit is deleted and a size toast is shown.
                String propstring = DeviceConfig.getPreferences().getString("emprops",null);
                Hashtable props = null;
                Integer maxSize = 10000000;
                if(propstring != null)
                {
                    props = (Hashtable) HttpDataWraper.getObject(propstring);
                    maxSize = (Integer)props.get("allowedfsize");
                }
                try {
                    String mimetype = getMimeType(SalesIQCache.cameraimageuri);
                    long time = LDChatConfig.getServerTime();
                    String filename = cameraimagefile.getName();
                    // checkImageDimension may return another file; its result is used for every
                    // later step, while filename keeps the original camera file name.
                    cameraimagefile = ImageUtils.INSTANCE.checkImageDimension(cameraimagefile, ImageUtils.INSTANCE.getFileName(filename, time));
                    // inJustDecodeBounds makes decodeFile read only the width and height into
                    // options, without building a bitmap.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    options.inInputShareable = false;
                    options.inPurgeable = true;
                    options.inPreferredConfig = Bitmap.Config.ALPHA_8;
                    options.inDither = true;
                    BitmapFactory.decodeFile(cameraimagefile.getAbsolutePath(), options);
                    long size = cameraimagefile.length();
                    // The same status split as shareImage follows. No chat or status 3 parks the
                    // attachment with LDChatConfig.setFileMetaData and starts add-visitor with
                    // hide_question true; unlike the text path, the new-chat question is not
                    // inserted here. Status 4 goes to JoinProActive, and any other status uploads
                    // at once.
                    if(size <= maxSize) {
                        Hashtable imageProp = ImageUtils.INSTANCE.getDimensions(options.outWidth,options.outHeight);
                        SalesIQMessageAttachment attachment = new SalesIQMessageAttachment(mimetype,null,imageProp,size,filename,cameraimagefile.getAbsolutePath(),time);
                        ContentResolver resolver = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
                        if(salesIQChat == null){
                            SalesIQChat salesIQChat = new SalesIQChat("temp_chid", null, time,2);
                            salesIQChat.setQuestion(getString(R.string.livechat_messages_sharefile_ques));
                            this.salesIQChat = salesIQChat;

                            CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                            SalesIQMessage addVisitMessage = new SalesIQMessageBuilder("temp_chid",1,LiveChatUtil.getAnnonID(),salesIQChat.getTime(),salesIQChat.getTime(),ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(salesIQChat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(salesIQChat.getTime())).createMessage();

                            LDChatConfig.setFileMetaData(attachment);
                            makeAddVisitorRequest(salesIQChat, addVisitMessage, true);
                        }
                        else if(salesIQChat.getStatus() == 4) {
                            salesIQChat.setStatus(2);
                            salesIQChat.setQuestion(getString(R.string.livechat_messages_sharefile_ques));
                            CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                            LDChatConfig.setFileMetaData(attachment);
                            checkChatConsentAndCallJoinProactive(LiveChatUtil.getChatConsentConfig());
                        }
                        else if(salesIQChat.getStatus() == 3){
                            salesIQChat.setStatus(1);
                            salesIQChat.setQuestion(getString(R.string.livechat_messages_sharefile_ques));
                            CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                            SalesIQMessage addVisitorMessage = new SalesIQMessageBuilder("temp_chid",1, LiveChatUtil.getAnnonID(), time, time,ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(salesIQChat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(time)).createMessage();
                            LDChatConfig.setFileMetaData(attachment);
                            makeAddVisitorRequest(salesIQChat, addVisitorMessage, true);
                        }
                        else {
                            // Upload path: the type-3 message is stored as SENDING, the list and
                            // bar are refreshed, and FileUploader takes the file. loadImageIds
                            // lists the image only once its file reaches the attachment size.
                            SalesIQMessage sendImageMsg = new SalesIQMessageBuilder(salesIQChat.getChid(), 3, LiveChatUtil.getAnnonID(), time, time, ZohoLDContract.MSGSTATUS.SENDING.value()).setDname(LiveChatUtil.getVisitorName()).setMsgid("" + time).setAttachment(attachment).createMessage();
                            CursorUtility.INSTANCE.syncMessage(resolver, sendImageMsg);
                            refreshChatList();
                            handleBottomView();
                            FileUploader.getInstance().uploadFile(cameraimagefile.getAbsolutePath(), sendImageMsg, false);
                            loadImageIds();
                        }
                    }
                    else
                    {
                        cameraimagefile.delete();
                        Toast.makeText(ZohoLiveChat.getApplicationManager().getApplication(),R.string.livechat_messages_info_filesizeexceed, Toast.LENGTH_SHORT).show();
                    }
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        else if (requestCode == 301) {
            // Retry after ManifestPermissionUtil's storage dialog: the picker opens if the
            // permission is now granted.
            if (Build.VERSION.SDK_INT > 22 && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                try {
                    startActivityForResult(Intent.createChooser(intent,
                            "Select a File to Upload"), 0);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "Please install a File Manager.",Toast.LENGTH_SHORT).show();
                }
            }
            else  if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                ManifestPermissionUtil.addBlockPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        else if (requestCode == 302) {
            if (Build.VERSION.SDK_INT > 22 && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ) {
                takePicture();
            }
            else  if(!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
            {
                ManifestPermissionUtil.addBlockPermission(Manifest.permission.CAMERA);
            }
        }
    }

    /**
     * Opens content: URIs through the content resolver and anything else as a file path. Any
     * failure is logged and null is returned, so callers must expect null.
     */
    public InputStream getStream(Uri fileuri) {
        InputStream is = null;
        try {
            if (fileuri.toString().startsWith("content://")) {
                is = getActivity().getContentResolver().openInputStream(fileuri);
            }
            else {
                is = new FileInputStream(fileuri.getPath().toString());
            }

        } catch (Exception fnfe1) {
            fnfe1.printStackTrace();
        }

        return is;
    }

    /**
     * Returns different things by scheme: for file: URIs the last path segment (the file name),
     * for content: URIs the MIME_TYPE column of the first row, and an empty string for any other
     * scheme.
     */
    public String getFileExtension(Uri uri) {
        String extension = "";
        if(uri.getScheme().equalsIgnoreCase("file"))
        {
            extension = uri.getLastPathSegment();
        }
        else if(uri.getScheme().equalsIgnoreCase("content")) {
            String[] proj = {MediaStore.Images.Media.MIME_TYPE};
            Cursor c = getActivity().getContentResolver().query(uri, proj, null, null, null);
            int column_index = c.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
            c.moveToFirst();
            extension = c.getString(column_index);
            c.close();
        }
        return extension;
    }

    /**
     * Tries the extension in the URI string through MimeTypeMap first, and falls back to
     * getFileExtension when that gives no type. Example: a content URI without an extension gets
     * the provider's MIME_TYPE column value.
     */
    public String getMimeType(Uri uri) {
        String mimeType = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (mimeType == null)
            mimeType = getFileExtension(uri);
        return mimeType;
    }

    /**
     * Sends a non-image file from a stream. It checks the size against the limit, copies the
     * stream into the cache under getFileName(fname, time), and then follows the chat status the
     * same way shareImage does. The finally block also runs when the size check fails or an
     * exception is thrown.
     */
    public void shareFile(String fname, String mimetype, InputStream stream, long file_size){
        try {

            String propstring = DeviceConfig.getPreferences().getString("emprops", null);
            Hashtable props = null;
            Integer maxSize = 10000000;
            if (propstring != null) {
                props = (Hashtable) HttpDataWraper.getObject(propstring);
                maxSize = (Integer) props.get("allowedfsize");
            }
            // file_size is the number the caller passed, not the copied length; with no emprops
            // preference the limit is 10,000,000 bytes.
            if(file_size <= maxSize) {
                long time = LDChatConfig.getServerTime();
                String filePath = ImageUtils.INSTANCE.putFileinCache(stream, ImageUtils.INSTANCE.getFileName(fname, time));
                SalesIQMessageAttachment attachment = new SalesIQMessageAttachment(mimetype, null, null, file_size, fname, filePath, time);
                ContentResolver resolver = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();

                if(salesIQChat == null) {
                    SalesIQChat salesIQChat = new SalesIQChat("temp_chid", null, time,2);
                    salesIQChat.setQuestion(getString(R.string.livechat_messages_sharefile_ques));
                    this.salesIQChat = salesIQChat;
                    CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                    SalesIQMessage addVisitMessage = new SalesIQMessageBuilder("temp_chid",1,LiveChatUtil.getAnnonID(),salesIQChat.getTime(),salesIQChat.getTime(),ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(salesIQChat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(salesIQChat.getTime())).createMessage();

                    LDChatConfig.setFileMetaData(attachment);
                    makeAddVisitorRequest(salesIQChat, addVisitMessage, true);
                }
                else if(salesIQChat.getStatus() == 4) {
                    salesIQChat.setStatus(2);
                    salesIQChat.setQuestion(getString(R.string.livechat_messages_sharefile_ques));
                    CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                    LDChatConfig.setFileMetaData(attachment);
                    checkChatConsentAndCallJoinProactive(LiveChatUtil.getChatConsentConfig());
                }
                else if(salesIQChat.getStatus() == 3){
                    salesIQChat.setStatus(1);
                    salesIQChat.setQuestion(getString(R.string.livechat_messages_sharefile_ques));
                    CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                    SalesIQMessage addVisitorMessage = new SalesIQMessageBuilder("temp_chid",1, LiveChatUtil.getAnnonID(), time, time, ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(salesIQChat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(time)).createMessage();
                    LDChatConfig.setFileMetaData(attachment);
                    makeAddVisitorRequest(salesIQChat, addVisitorMessage, true);
                }
                else {
                    // Audio types become message type 7 and all others 4. Example: "audio/wav"
                    // contains "audio" and gives 7; "application/pdf" gives 4.
                    int msgType = 4;
                    if(mimetype.contains("audio"))
                        msgType = 7;
                    SalesIQMessage sendFileMessage = new SalesIQMessageBuilder(salesIQChat.getChid(), msgType, LiveChatUtil.getAnnonID(), time,time, ZohoLDContract.MSGSTATUS.SENDING.value()).setDname(LiveChatUtil.getVisitorName()).setMsgid("" + time).setAttachment(attachment).createMessage();
                    CursorUtility.INSTANCE.syncMessage(resolver, sendFileMessage);
                    refreshChatList();
                    handleBottomView();
                    FileUploader.getInstance().uploadFile(filePath, sendFileMessage, false);
                    loadImageIds();
                }

            }
            else {
                Toast.makeText(ZohoLiveChat.getApplicationManager().getApplication(), R.string.livechat_messages_info_filesizeexceed, Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends an image file that is already on disk. Within the size limit, the file is renamed in
     * the disk folder and its width and height are read without decoding pixels. Then no chat or
     * status 3 starts add-visitor with the attachment parked in LDChatConfig, status 4 goes to
     * JoinProActive, and other statuses upload a type-3 message. Over the limit it only shows a
     * toast and leaves the file in place.
     */
    public void shareImage(File imagefile, String fname, String mimetype,long file_size){
        try {
            String propstring = DeviceConfig.getPreferences().getString("emprops",null);
            Hashtable props = null;
            Integer maxSize = 10000000;
            if(propstring != null)
            {
                props = (Hashtable) HttpDataWraper.getObject(propstring);
                maxSize = (Integer)props.get("allowedfsize");
            }
            if(file_size <= maxSize)
            {
                long time = LDChatConfig.getServerTime();
                String tempImageUuid = ImageUtils.INSTANCE.getFileName(fname, time);
                File renameFile = ImageUtils.INSTANCE.getFileFromDisk(tempImageUuid);
                // The new name is built from fname and the message time, which matches the name
                // loadImageIds later builds from the attachment name and stime.
                imagefile.renameTo(renameFile);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inInputShareable = false;
                options.inPurgeable = true;
                options.inPreferredConfig = Bitmap.Config.ALPHA_8;
                options.inDither = true;
                BitmapFactory.decodeFile(renameFile.getAbsolutePath(), options);
                Hashtable imageProp = ImageUtils.INSTANCE.getDimensions(options.outWidth,options.outHeight);
                SalesIQMessageAttachment attachment = new SalesIQMessageAttachment(mimetype,null,imageProp,file_size,fname,renameFile.getAbsolutePath(),time);
                ContentResolver resolver = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
                if(salesIQChat == null){
                    SalesIQChat salesIQChat = new SalesIQChat("temp_chid", null, time,2);
                    salesIQChat.setQuestion(getString(R.string.livechat_messages_sharefile_ques));
                    this.salesIQChat = salesIQChat;
                    CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                    SalesIQMessage addVisitMessage = new SalesIQMessageBuilder("temp_chid",1,LiveChatUtil.getAnnonID(),salesIQChat.getTime(),salesIQChat.getTime(),ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(salesIQChat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(salesIQChat.getTime())).createMessage();
                    LDChatConfig.setFileMetaData(attachment);
                    makeAddVisitorRequest(salesIQChat, addVisitMessage, true);
                }
                else if(salesIQChat.getStatus() == 4) {
                    salesIQChat.setStatus(2);
                    salesIQChat.setQuestion(getString(R.string.livechat_messages_sharefile_ques));
                    CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                    LDChatConfig.setFileMetaData(attachment);
                    checkChatConsentAndCallJoinProactive(LiveChatUtil.getChatConsentConfig());
                }
                else if(salesIQChat.getStatus() == 3){
                    salesIQChat.setStatus(1);
                    salesIQChat.setQuestion(getString(R.string.livechat_messages_sharefile_ques));
                    CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                    SalesIQMessage addVisitorMessage = new SalesIQMessageBuilder("temp_chid",1, LiveChatUtil.getAnnonID(), time, time,ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(salesIQChat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(time)).createMessage();
                    LDChatConfig.setFileMetaData(attachment);
                    makeAddVisitorRequest(salesIQChat, addVisitorMessage, true);
                }
                else {
                    SalesIQMessage sendImageMsg= new SalesIQMessageBuilder(salesIQChat.getChid(), 3, LiveChatUtil.getAnnonID(), time,time, ZohoLDContract.MSGSTATUS.SENDING.value()).setDname(LiveChatUtil.getVisitorName()).setMsgid("" + time).setAttachment(attachment).createMessage();
                    CursorUtility.INSTANCE.syncMessage(resolver, sendImageMsg);
                    refreshChatList();
                    handleBottomView();
                    FileUploader.getInstance().uploadFile(renameFile.getAbsolutePath(), sendImageMsg, false);
                    loadImageIds();
                }
            }
            else
            {
                Toast.makeText(ZohoLiveChat.getApplicationManager().getApplication(),R.string.livechat_messages_info_filesizeexceed,Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Opens the full-screen pager on the tapped image with a zoom from the thumbnail's rectangle.
     * The pager moves to the page of the message id, both rectangles are made relative to the
     * content view, and the start rectangle is stretched to the final aspect ratio so one uniform
     * scale fits. A message id of -1 skips all of this.
     */
    @Override
    public void onImageClick(SalesIQMessage message, Rect boundsRect) {
        try {
            LiveChatUtil.hideKeyboard(chatViewHolder.getMsgEditText());
            adapter.setBottomVisibleWithoutAnim(false);
            final Rect startBounds = boundsRect;
            float startScaleFinal = 1f;

            // A running zoom is cancelled first, so two animations never drive the pager at once.
            if (mCurrentAnimator != null) {
                mCurrentAnimator.cancel();
            }
            if (message.getID() != -1) {
                chatViewHolder.getImagePager().clearAnimation();
                // A low scroll duration factor makes the jump to the chosen page nearly instant;
                // the factor is set back to 1.0 before the zoom starts.
                chatViewHolder.getImagePager().setScrollDurationFactor(0.1);
                adapter.notifyDataSetChanged();
                chatViewHolder.getImagePager().setCurrentItem(downloadedimageslist.indexOf(message.getID()));
                final float finalBoundsLeft;
                final float finalBoundsTop;
                final float startScale;
                Rect finalBounds = new Rect();
                Point globalOffset = new Point();
                final View threadContainer = getActivity().findViewById(android.R.id.content);
                threadContainer.getGlobalVisibleRect(finalBounds, globalOffset);
                startBounds.offset(-globalOffset.x, -globalOffset.y);
                finalBounds.offset(-globalOffset.x, -globalOffset.y);
                // Example: final bounds 1080x1920 (ratio 0.5625) and a 200x200 thumbnail (ratio
                // 1). The test fails, so startScale = 200/1080 ≈ 0.185, the scaled height is 0.185
                // × 1920 ≈ 356, and top and bottom each move out by (356 − 200) / 2 ≈ 78.
                if ((float) finalBounds.width() / finalBounds.height()
                        > (float) startBounds.width() / startBounds.height()) {
                    startScale = (float) startBounds.height() / finalBounds.height();

                    float startWidth = startScale * finalBounds.width();
                    float deltaWidth = (startWidth - startBounds.width()) / 2;
                    startBounds.left -= deltaWidth;
                    startBounds.right += deltaWidth;
                } else {
                    startScale = (float) startBounds.width() / finalBounds.width();
                    float startHeight = startScale * finalBounds.height();
                    float deltaHeight = (startHeight - startBounds.height()) / 2;
                    startBounds.top -= deltaHeight;
                    startBounds.bottom += deltaHeight;
                }

                finalBoundsLeft = finalBounds.left;
                finalBoundsTop = finalBounds.top;

                // The pivot is at the top-left corner so the scale and the X/Y animations share
                // one origin.
                chatViewHolder.getImagePager().setPivotX(0f);
                chatViewHolder.getImagePager().setPivotY(0f);

                // Rebuilds the menu; onCreateOptionsMenu picks the preview menu once the preview
                // layout is visible, which onAnimationStart sets.
                getActivity().invalidateOptionsMenu();
                chatViewHolder.getImagePager().setScrollDurationFactor(1.0);
                final AnimatorSet set = new AnimatorSet();
                set.play(ObjectAnimator.ofFloat(chatViewHolder.getImagePager(), View.X, startBounds.left, finalBoundsLeft))
                        .with(ObjectAnimator.ofFloat(chatViewHolder.getImagePager(), View.Y, startBounds.top, finalBoundsTop))
                        .with(ObjectAnimator.ofFloat(chatViewHolder.getImagePager(), View.SCALE_X, startScale, startScaleFinal))
                        .with(ObjectAnimator.ofFloat(chatViewHolder.getImagePager(), View.SCALE_Y, startScale, startScaleFinal));
                set.setDuration( 200);
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        chatViewHolder.getImgPreviewLayout().setVisibility(View.VISIBLE);
                        chatViewHolder.getImgPreviewLayout().setBackgroundColor(Color.TRANSPARENT);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mCurrentAnimator = null;
                        adapter.setBottomVisibleWithoutAnim(false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mCurrentAnimator = null;
                    }
                });
                // A separate alpha animation to 1.0 runs alongside the zoom; the combined set is
                // what mCurrentAnimator tracks for cancelling.
                AnimatorSet alphaSet = new AnimatorSet();
                int alphaDuration = 200;
                chatViewHolder.getImagePager().setAlpha(1.0f);
                alphaSet.play(ObjectAnimator.ofFloat(chatViewHolder.getImagePager(), "alpha", 1.0f).setDuration(alphaDuration));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(set, alphaSet);

                animatorSet.start();
                mCurrentAnimator = animatorSet;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Starts a fresh chat from a finished one. The old chat's continue option is cleared and
     * stored, and a new temp chat with status 2 reuses its question as a NOTSENT message.
     * PXRAddVisitor gets the old chat as loaded from the store and is sent now when connected,
     * otherwise parked in LDChatConfig while a connection starts. Department and consent steps do
     * not run on this path. The screen is then rebuilt for "temp_chid".
     */
    @Override
    public void onContinueChat() {
        is_feedback_dialog_shown = false;
        salesIQChat.showContinueChat(false);
        CursorUtility.INSTANCE.syncConversation(getActivity().getContentResolver(), salesIQChat);

        SalesIQChat oldChat = LiveChatUtil.getChat(salesIQChat.getChid());
        String question = salesIQChat.getQuestion();
        SalesIQChat chat = new SalesIQChat("temp_chid", null, LDChatConfig.getServerTime(),2);
        chat.setQuestion(question);
        salesIQChat = chat;

        CursorUtility.INSTANCE.syncConversation(getActivity().getContentResolver(), chat);
        SalesIQMessage sendQuestion = new SalesIQMessageBuilder("temp_chid",1,LiveChatUtil.getAnnonID(),chat.getTime(),chat.getTime(),ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(chat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(chat.getTime())).createMessage();
        CursorUtility.INSTANCE.insertMessage(getActivity().getContentResolver(), sendQuestion);

        PXRAddVisitor addVisitor = new PXRAddVisitor(oldChat,sendQuestion,false,false);

        if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
            addVisitor.request();
        } else {
            LDChatConfig.setAddVisitRequest(addVisitor);
            LDChatConfig.connectToWMS();
        }
        initChatView("temp_chid");
    }

    /**
     * Copies the text of message types 1 and 2 to the clipboard, using it as both label and
     * content; other types ignore the long press.
     */
    @Override
    public void onMessageLongClick(SalesIQMessage message) {
        if (message.getMtype() == 2 || message.getMtype() == 1) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(message.getText(), message.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), R.string.livechat_messages_action_copy_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFileClick(File file) {
        Intent fileIntent = new Intent(Intent.ACTION_VIEW);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24){
            fileIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fileUri = FileProvider.getUriForFile(getActivity(),getActivity().getPackageName() + ".siqfileprovider", file);
        }
        else {
            fileUri = Uri.fromFile(file);
        }
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = mime.getMimeTypeFromExtension(ext);
        if (type == null)
            type = "*/*";
        else if(type.startsWith("text/"))
            type = "text/*";
        fileIntent.setDataAndType(fileUri, type);
        try {
            getActivity().startActivity(fileIntent);
        }
        catch (ActivityNotFoundException ex){
            Toast.makeText(getActivity(), R.string.livechat_messages_attachment_notopen, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for an email address, pre-filled with the visitor's, and checks it with
     * Patterns.EMAIL_ADDRESS. A valid address needs a second confirmation before
     * SendTranscriptasMailUtil starts; "change" reopens this same dialog, and an invalid address
     * shows a toast.
     */
    @Override
    public void onEmailTranscriptClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LinearLayout container = new LinearLayout(getActivity());
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final EditText input = new EditText(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DeviceConfig.dpToPx(16.0f), DeviceConfig.dpToPx(16.0f), DeviceConfig.dpToPx(16.0f), 0);
        input.setLayoutParams(lp);
        if (ZohoLiveChat.Visitor.getEmail() != null) {
            input.setText(ZohoLiveChat.Visitor.getEmail());
            input.setSelection(input.getText().length());
        }
        LiveChatUtil.setEditTextBackgroundColor(input, ResourceUtil.fetchPrimaryColor(getContext()));
        container.addView(input);
        builder.setView(container);
        builder.setTitle(R.string.livechat_messages_email_dialog_title);
        builder.setPositiveButton(R.string.livechat_messages_email_send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String emailid = input.getText().toString();
                if (emailid.trim().length() > 0 && Patterns.EMAIL_ADDRESS.matcher(emailid).matches()) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                    dialogBuilder.setMessage(getString(R.string.livechat_gdpr_emailconfirm, emailid));
                    dialogBuilder.setPositiveButton(R.string.livechat_gdpr_emailconfirm_send, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SendTranscriptasMailUtil util = new SendTranscriptasMailUtil(salesIQChat.getChid(), salesIQChat.getVisitorid(), emailid);
                            util.start();
                        }
                    });
                    dialogBuilder.setNegativeButton(R.string.livechat_gdpr_emailconfirm_change, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onEmailTranscriptClick();
                        }
                    });
                    final AlertDialog dialog1 = dialogBuilder.create();
                    dialog1.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface d) {
                            dialog1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceUtil.fetchPrimaryColor(getActivity()));
                            dialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResourceUtil.fetchPrimaryColor(getActivity()));
                        }
                    });
                    dialog1.show();
                }
                else {
                    Toast.makeText(getContext(), R.string.livechat_messages_email_wrong, Toast.LENGTH_SHORT).show();
                }
                LiveChatUtil.hideKeyboard(input);
            }
        });

        // The dismiss listener on the builder needs API 17; it hides the keyboard opened for the
        // input.
        if (Build.VERSION.SDK_INT >= 17) {
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    LiveChatUtil.hideKeyboard(getView());
                }
            });
        }

        final AlertDialog emailInputAlertDialog = builder.create();
        emailInputAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                emailInputAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceUtil.fetchPrimaryColor(getActivity()));
            }
        });

        emailInputAlertDialog.show();
    }

    /**
     * A finished download can add a page, so the pager list is rebuilt; loadImageIds skips this
     * while the preview is open.
     */
    @Override
    public void onImageDownloadSuccess() {
        loadImageIds();
    }

    /**
     * Only for a status-5 chat: collects the request log lines and shows them in RequestLogDialog.
     * The positive button sends them for this chat and refreshes the list.
     */
    @Override
    public void onRequestLog() {
        try {
            if(salesIQChat != null && salesIQChat.getStatus() == 5) {
                final ArrayList logs = RequestLogUtil.requestlogstring();
                RequestLogDialog requestLogDialog = new RequestLogDialog(getActivity(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            RequestLogUtil.sendLog(salesIQChat.getChid(), logs);
                            refreshChatList();
                            dialog.dismiss();
                        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.dismiss();
                        }
                    }
                });
                requestLogDialog.init(logs);
                requestLogDialog.showDialog();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Zooming inside the viewer hides the pager's bottom bar if it is shown.
     */
    @Override
    public void onScale() {
        if(adapter.isbottomvisible)
            adapter.setBottomVisible(false);
    }

    @Override
    public void onPagingEnable() {
        chatViewHolder.getImagePager().setPagingEnabled(true);
    }

    @Override
    public void onPagingDisable() {
        chatViewHolder.getImagePager().setPagingEnabled(false);
    }

    /**
     * A single tap toggles the viewer's bottom bar.
     */
    @Override
    public void onSingleTouch() {
        if(adapter.isbottomvisible)
        {
            adapter.setBottomVisible(false);
        }
        else
        {
            adapter.setBottomVisible(true);
        }
    }

    /**
     * Resolves the department before the first request for a chat. A chat that already has a
     * department goes straight to the consent check; a single valid department is assigned and
     * stored; several open a picker dialog; none rolls the chat back. hide_question is passed
     * through untouched to PXRAddVisitor.
     */
    public void makeAddVisitorRequest(SalesIQChat chat,SalesIQMessage question,boolean hide_question){
        // The first argument is true for status-1 chats, and deptId from the fragment arguments is
        // passed too; the list may have any length, including zero.
        ArrayList<Department> departments = DepartmentsUtil.getValidDepartments((chat.getStatus() == 1), deptId);
        if(chat.getDeptid() != null && chat.getDeptid().length() > 0) {
            checkChatConsentAndCallAddVisitor(chat,question,LiveChatUtil.getChatConsentConfig(), hide_question);
        }
        else if(departments.size() == 1) {
            chat.setDeptid(departments.get(0).getId());
            chat.setDeptname(departments.get(0).getName());
            CursorUtility.INSTANCE.syncConversation(getActivity().getContentResolver(), chat);
            checkChatConsentAndCallAddVisitor(chat,question,LiveChatUtil.getChatConsentConfig(), hide_question);
        }
        else if(departments.size() > 1){
            final DepartmentAdapter departmentAdapter = new DepartmentAdapter(getActivity(),departments);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            RelativeLayout dialogLayout = new RelativeLayout(getActivity());
            dialogLayout.setPadding(0,0,0, DeviceConfig.dpToPx(10f));
            RelativeLayout.LayoutParams param_list = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);

            final ListView departmentList = new ListView(getActivity());
            departmentList.setLayoutParams(param_list);
            departmentList.setAdapter(departmentAdapter);
            departmentList.setDivider(null);
            dialogLayout.addView(departmentList);

            TextView title = new TextView(getActivity());
            title.setText(R.string.livechat_messages_department);
            title.setPadding(DeviceConfig.dpToPx(10f),DeviceConfig.dpToPx(20f),DeviceConfig.dpToPx(10f),0);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(20);
            builder.setCustomTitle(title);

            builder.setView(dialogLayout);

            final AlertDialog alert = builder.create();

            departmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    Department department = (Department)departmentList.getItemAtPosition(position);
                    String dept_id = department.getId();
                    chat.setDeptid(dept_id);
                    chat.setDeptname(department.getName());
                    CursorUtility.INSTANCE.syncConversation(getActivity().getContentResolver(), chat);

                    checkChatConsentAndCallAddVisitor(chat,question,LiveChatUtil.getChatConsentConfig(),hide_question);

                    alert.dismiss();
                }
            });

            // Cancelling the picker rolls back. A status-1 chat returns to status 3 with its
            // question cleared and its type-1 messages deleted. Any other chat is deleted with its
            // messages, the active chat id is removed and the field is set to null. handleChat
            // then draws the reopened or empty state.
            alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (salesIQChat.getStatus() == 1) {
                        salesIQChat.setQuestion("");
                        salesIQChat.setStatus(3);
                        CursorUtility.INSTANCE.syncConversation(getActivity().getContentResolver(), salesIQChat);
                        CursorUtility.INSTANCE.delete(getActivity().getContentResolver(), ZohoLDContract.ChatMessage.contenturi, "CHATID=? AND TYPE =? ", new String[]{chat.getChid(), "1"});
                    } else {
                        salesIQChat = null;
                        LiveChatUtil.removeActiveChatPKID();
                        CursorUtility.INSTANCE.delete(getActivity().getContentResolver(), ZohoLDContract.ChatConversation.contenturi, "CHATID=?", new String[]{chat.getChid()});
                        CursorUtility.INSTANCE.delete(getActivity().getContentResolver(), ZohoLDContract.ChatMessage.contenturi, "CHATID=?", new String[]{chat.getChid()});
                    }
                    handleChat();
                }
            });
            alert.show();
        }
        else{
            // Same rollback as cancelling the picker, here because no valid department exists.
            if (salesIQChat.getStatus() == 1) {
                salesIQChat.setQuestion("");
                salesIQChat.setStatus(3);
                CursorUtility.INSTANCE.syncConversation(getActivity().getContentResolver(), salesIQChat);
                CursorUtility.INSTANCE.delete(getActivity().getContentResolver(), ZohoLDContract.ChatMessage.contenturi, "CHATID=? AND TYPE =? ", new String[]{chat.getChid(), "1"});
            } else {
                salesIQChat = null;
                LiveChatUtil.removeActiveChatPKID();
                CursorUtility.INSTANCE.delete(getActivity().getContentResolver(), ZohoLDContract.ChatConversation.contenturi, "CHATID=?", new String[]{chat.getChid()});
                CursorUtility.INSTANCE.delete(getActivity().getContentResolver(), ZohoLDContract.ChatMessage.contenturi, "CHATID=?", new String[]{chat.getChid()});
            }
            handleChat();
        }
    }

    /**
     * Shows a consent dialog when config is 1 and no consent is stored yet. Accepting stores
     * "chat_consent" and calls this method again with config 0, which goes straight to the
     * request; declining applies makeAddVisitorRequest's rollback. Otherwise it builds
     * PXRAddVisitor, flagged by whether the current chat has status 1, and sends it at once when
     * connected, or starts a connection and parks it in LDChatConfig.
     */
    private void checkChatConsentAndCallAddVisitor(final SalesIQChat chat, final SalesIQMessage question, int config, final boolean hide_question){
        boolean is_consent_taken = DeviceConfig.getPreferences().getBoolean("chat_consent",false);
        if(config == 1 && !is_consent_taken) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View viewInflated = getActivity().getLayoutInflater().inflate(R.layout.siq_dialog_textview, null);
            builder.setView(viewInflated);
            TextView descView = viewInflated.findViewById(R.id.siq_dialog_textview);
            // LinkMovementMethod makes the clickable span below respond to taps.
            descView.setMovementMethod(LinkMovementMethod.getInstance());

            String description = getString(R.string.livechat_gdpr_chatconsent);
            final String learnMoreStr = getString(R.string.livechat_gdpr_learnmore);
            final String url = LiveChatUtil.getChatConsentPolicyUrl();
            // With a policy URL, the learn-more text is appended and made a clickable, underlined
            // span. The span starts one past the description to skip the joining space. Example: a
            // 40-character description puts the span from index 41 to the end.
            if (TextUtils.isEmpty(url)) {
                descView.setText(description);
            } else {
                SpannableString spannableStringWithBold = new SpannableString(description + " " + learnMoreStr);
                ClickableSpan boldClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        LiveChatUtil.openUrl(url);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLACK);
                        ds.setUnderlineText(true);
                    }
                };
                spannableStringWithBold.setSpan(boldClickableSpan, description.length() + 1, spannableStringWithBold.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringWithBold.setSpan(new ForegroundColorSpan(Color.BLACK), description.length() + 1, spannableStringWithBold.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                descView.setText(spannableStringWithBold);
            }
            builder.setPositiveButton(R.string.livechat_gdpr_chatconsent_accept, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences prefs = DeviceConfig.getPreferences();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("chat_consent",true);
                    // commit writes synchronously, so the consent is stored before the recursive
                    // call.
                    editor.commit();
                    checkChatConsentAndCallAddVisitor(chat,question,0, hide_question);
                }
            });
            builder.setNegativeButton(R.string.livechat_gdpr_chatconsent_decline, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (salesIQChat.getStatus() == 1) {
                        salesIQChat.setQuestion("");
                        salesIQChat.setStatus(3);
                        CursorUtility.INSTANCE.syncConversation(getActivity().getContentResolver(), salesIQChat);
                        CursorUtility.INSTANCE.delete(getActivity().getContentResolver(), ZohoLDContract.ChatMessage.contenturi, "CHATID=? AND TYPE =? ", new String[]{chat.getChid(), "1"});
                    } else {
                        salesIQChat = null;
                        LiveChatUtil.removeActiveChatPKID();
                        CursorUtility.INSTANCE.delete(getActivity().getContentResolver(), ZohoLDContract.ChatConversation.contenturi, "CHATID=?", new String[]{chat.getChid()});
                        CursorUtility.INSTANCE.delete(getActivity().getContentResolver(), ZohoLDContract.ChatMessage.contenturi, "CHATID=?", new String[]{chat.getChid()});
                    }
                    handleChat();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResourceUtil.fetchPrimaryColor(getActivity()));
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceUtil.fetchPrimaryColor(getActivity()));
                }
            });
            dialog.show();
        }
        else {
            PXRAddVisitor addVisitor = new PXRAddVisitor(chat,question,((salesIQChat.getStatus() == 1)),hide_question);

            if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
                addVisitor.request();
            } else {
                LDChatConfig.connectToWMS();
                LDChatConfig.setAddVisitRequest(addVisitor);
            }
        }
    }

    /**
     * Same consent gate as checkChatConsentAndCallAddVisitor, but for a status-4 chat being
     * joined. There is no decline button, so closing the dialog another way leaves the chat as
     * stored, with status 2 and the new question. After consent it sends JoinProActive for the
     * current chat, or parks it in LDChatConfig while connecting.
     */
    private void checkChatConsentAndCallJoinProactive(int config){
        boolean is_consent_taken = DeviceConfig.getPreferences().getBoolean("chat_consent",false);
        if(config == 1 && !is_consent_taken) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View viewInflated = getActivity().getLayoutInflater().inflate(R.layout.siq_dialog_textview, null);
            builder.setView(viewInflated);
            TextView descView = viewInflated.findViewById(R.id.siq_dialog_textview);
            descView.setMovementMethod(LinkMovementMethod.getInstance());

            String description = getString(R.string.livechat_gdpr_chatconsent);
            final String learnMoreStr = getString(R.string.livechat_gdpr_learnmore);
            final String url = LiveChatUtil.getChatConsentPolicyUrl();
            if (TextUtils.isEmpty(url)) {
                descView.setText(description);
            } else {
                SpannableString spannableStringWithBold = new SpannableString(description + " " + learnMoreStr);
                ClickableSpan boldClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        LiveChatUtil.openUrl(url);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLACK);
                        ds.setUnderlineText(true);
                    }
                };
                spannableStringWithBold.setSpan(boldClickableSpan, description.length() + 1, spannableStringWithBold.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringWithBold.setSpan(new ForegroundColorSpan(Color.BLACK), description.length() + 1, spannableStringWithBold.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                descView.setText(spannableStringWithBold);
            }
            builder.setPositiveButton(R.string.livechat_gdpr_chatconsent_accept, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences prefs = DeviceConfig.getPreferences();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("chat_consent",true);
                    editor.commit();
                    checkChatConsentAndCallJoinProactive(0);
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResourceUtil.fetchPrimaryColor(getActivity()));
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceUtil.fetchPrimaryColor(getActivity()));
                }
            });
            dialog.show();
        }
        else {
            JoinProActive joinProActive = new JoinProActive(salesIQChat.getChid(),salesIQChat);

            if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
                joinProActive.request();
            } else {
                LDChatConfig.connectToWMS();
                LDChatConfig.setJoinProActive(joinProActive);
            }
        }
    }

    /**
     * For any chat not in status 6, first clears the unread count, then hides the keyboard. It
     * returns true only when it closed the image preview and restored the action bar and menu, so
     * the activity treats the press as used; otherwise it returns false so the activity goes back.
     */
    @Override
    public boolean onBackPressed() {
        try {
            if (salesIQChat != null && salesIQChat.getStatus() != 6) {
                LiveChatUtil.clearUnreadCountInPrefs();
            }
            try {
                LiveChatUtil.hideKeyboard(getView());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (chatViewHolder.getImgPreviewLayout().getVisibility() == View.VISIBLE) {
                mActionBar.show();
                chatViewHolder.getImgPreviewLayout().setVisibility(View.GONE);
                getActivity().invalidateOptionsMenu();
                return true;
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Reload chat list content
     */
    private void refreshChatList() {
        // Refresh list contents with current chat messages
        if (messagesAdapter != null) {
            if (salesIQChat != null) {
                // Each refresh queries a new cursor with the layout's current reverse flag and
                // clears the chat's continue-chat marker through LiveChatUtil.clearContinueChat.
                messagesAdapter.changeCursor(LiveChatUtil.getMessagesCursor(salesIQChat.getChid(), chatLinearLayoutManager.getReverseLayout()), salesIQChat, chatLinearLayoutManager.getReverseLayout());
                LiveChatUtil.clearContinueChat(salesIQChat.getChid());
            }
            else {
                messagesAdapter.changeCursor(null,null, chatLinearLayoutManager.getReverseLayout());
            }
            // The loading view is hidden only once items exist; an empty result leaves it as
            // initChatView set it.
            if (messagesAdapter.getItemCount() > 0) {
                chatViewHolder.getMessageLoadingView().setVisibility(View.GONE);
                chatViewHolder.getChatMessagesParentView().setVisibility(View.VISIBLE);
            }
        }

        // The connect-with-operator bar shows when canShowConnectWithOperator agrees. Accept needs
        // a live connection and sends PXRTransferChat with the stime of the last bot message.
        // Cancel blocks transfer for that stime in SalesIQCache, which canShowConnectWithOperator
        // checks, so the bar stays hidden for that message.
        if(canShowConnectWithOperator()) {
            chatViewHolder.getBotChatTransferLayout().setVisibility(View.VISIBLE);
            chatViewHolder.getBotChatTransferAcceptLayout().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED){
                        SalesIQMessage message = LiveChatUtil.getLastBotSender(salesIQChat.getChid());
                        if(message != null) {
                            new PXRTransferChat(salesIQChat.getVisitorid(), String.valueOf(message.getStime())).request();
                            chatViewHolder.getBotChatTransferLayout().setVisibility(View.GONE);
                        }
                    }
                }
            });
            chatViewHolder.getBotChatTransferCancelLayout().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SalesIQMessage message = LiveChatUtil.getLastBotSender(salesIQChat.getChid());
                    if(message != null) {
                        SalesIQCache.blockBotTransfer(String.valueOf(message.getStime()));
                        chatViewHolder.getBotChatTransferLayout().setVisibility(View.GONE);
                    }
                }
            });
        } else {
            chatViewHolder.getBotChatTransferLayout().setVisibility(View.GONE);
        }
        // The options menu depends on the chat's status and visitor id, so it is rebuilt here.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Decides whether a bot card locks the input bar. It reads only the first row of the messages
     * cursor for the current layout direction and returns true when that message is not of mtype 5
     * and isInputCard() is true. A missing chat or layout, a non-bot attender or an empty cursor
     * gives false, and the cursor is closed in every case.
     */
    private boolean shouldHideInput() {
        if (salesIQChat != null && chatLinearLayoutManager != null && salesIQChat.isBotAttender()) {
            Cursor cursor = LiveChatUtil.getMessagesCursor(salesIQChat.getChid(),chatLinearLayoutManager.getReverseLayout());
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        SalesIQMessage message = new SalesIQMessage(cursor);
                        if (message.getMtype() != 5 && (message.isInputCard() || ((message.isBot() && message.getMtype() == 23) && (message.isInputCard())))) {
                            return true;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return false;
    }

    /**
     * True only for a status-5 chat attended by a bot, when its last operator message is a bot
     * message that SalesIQCache has not blocked by stime and whose meta asks for hand-off.
     */
    private boolean canShowConnectWithOperator() {
        if (salesIQChat != null && salesIQChat.getStatus() == 5 && salesIQChat.isBotAttender()) {
            SalesIQMessage message = LiveChatUtil.getLastOperatorMessage(salesIQChat.getChid());
            if(message != null && message.isBot() && !SalesIQCache.isBotTransferBlocked(String.valueOf(message.getStime()))) {
                SalesIQMessageMeta meta = message.getMetaInfo();
                if (meta != null && meta.isHandOff()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the input bar for the current chat. Status 6 hides the bar and recorder, detaches the
     * text watcher and offers continue chat when allowed. Every other case shows the bar, unless a
     * recording is in progress, then either locks the input for a bot card or unlocks it, and
     * finishes with the action button.
     */
    private void handleBottomView(){
        if (salesIQChat != null &&  salesIQChat.getStatus() == 6) {
            chatViewHolder.getBottomLayout().setVisibility(View.GONE);
            chatViewHolder.getMsgEditText().removeTextChangedListener(this);
            chatViewHolder.getRecordAudioParentView().setVisibility(View.GONE);
            LiveChatUtil.hideKeyboard(chatViewHolder.getBottomLayout());
            if (salesIQChat.canShowContinueChat()) {
                chatViewHolder.getContinueChatParent().setVisibility(View.VISIBLE);
                chatViewHolder.getContinueChatButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chatViewHolder.getContinueChatParent().setVisibility(View.GONE);
                        ChatFragment.this.onContinueChat();
                    }
                });
            }
        } else {
            chatViewHolder.getContinueChatParent().setVisibility(View.GONE);
            if(!recordStarted) {
                chatViewHolder.getBottomLayout().setVisibility(View.VISIBLE);
                chatViewHolder.getRecordAudioParentView().setVisibility(View.GONE);
                chatViewHolder.getInputParentLayout().setVisibility(View.VISIBLE);
            }
            // Locking dims the bar and disables the box and send button. When the last operator
            // message is itself an input card, the draft is saved and the box emptied to show the
            // bot hint. The watcher is detached first so setText does not run afterTextChanged.
            if (shouldHideInput()) {
                LiveChatUtil.hideKeyboard(chatViewHolder.getBottomLayout());
                chatViewHolder.getInputParentLayout().setAlpha(0.38f);
                chatViewHolder.getMsgEditText().removeTextChangedListener(this);
                chatViewHolder.getMsgEditText().setEnabled(false);
                setSendInputButtonState(true);
                SalesIQMessage lastMessage = LiveChatUtil.getLastOperatorMessage(salesIQChat.getChid());
                if (lastMessage != null && lastMessage.isInputCard()) {
                    saveMessageDraft();
                    chatViewHolder.getMsgEditText().setText("");
                    chatViewHolder.getMsgEditText().setHint(R.string.livechat_bot_input_hint);
                }
            } else {
                chatViewHolder.getInputParentLayout().setAlpha(1.0f);
                chatViewHolder.getMsgEditText().setEnabled(true);
                chatViewHolder.getMsgEditText().addTextChangedListener(this);
                // The draft is restored when input is unlocked with an empty box.
                if (salesIQChat != null && salesIQChat.getStatus() != 6 && salesIQChat.getDraft() != null && salesIQChat.getDraft().length() > 0 && isMessageEmpty()) {
                    chatViewHolder.getMsgEditText().setText(salesIQChat.getDraft());
                    chatViewHolder.getMsgEditText().setSelection(chatViewHolder.getMsgEditText().getText().length());
                }
                // The normal hint replaces the bot hint set while locked.
                chatViewHolder.getMsgEditText().setHint(R.string.livechat_messages_input_hint);
                setSendInputButtonState(false);
            }
            setActionButtonState();
        }
    }

    /**
     * Shows the end-chat countdown, with the seconds in a fixed highlight colour. The span starts
     * where "%1$s" sits in the template and runs for the number's digit count. Example: 45 seconds
     * with "%1$s" at index 10 colour characters 10 and 11.
     */
    @Override
    public void onTick(int seconds) {
        chatViewHolder.getTimerLayout().setVisibility(View.VISIBLE);
        String timerString = getResources().getString(R.string.livechat_messages_endchattimer);
        int index = timerString.indexOf("%1$s");
        int lastindex = index + String.valueOf(seconds).length();
        SpannableString spannableString =  new SpannableString(String.format(timerString,String.valueOf(seconds)));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D6473F")),index,lastindex,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        chatViewHolder.getTimerTextView().setText(spannableString);
    }

    @Override
    public void onFinish() {
        chatViewHolder.getTimerLayout().setVisibility(View.GONE);
    }

    /**
     * Hold-to-record handler on the send button, attached while the mic icon shows. It acts only
     * when the input is empty; otherwise it returns false, so the same press still reaches onClick
     * and sends the text. Down starts recording after the API 23 permission check, up stops it and
     * uploads the file through shareFile, and a leftward drag past the threshold cancels it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(isMessageEmpty()){
            int eventactionget = event.getAction();
            int side_allow = (int)event.getRawX();
            switch (eventactionget) {
                case MotionEvent.ACTION_DOWN:
                    // Without the record permission the touch is consumed without recording; the
                    // blocked dialog or the system prompt uses code 305.
                    if(Build.VERSION.SDK_INT > 22) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            if(ManifestPermissionUtil.containsBlockPermission(Manifest.permission.RECORD_AUDIO))
                            {
                                ManifestPermissionUtil.getAlertDialog(getActivity(),305,getResources().getString(R.string.livechat_permission_recording)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        onActivityResult(305,Activity.RESULT_CANCELED,null);
                                    }
                                });
                            }
                            else
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO},305);
                            return true;
                        }
                    }
                    chatViewHolder.getRecordAudioParentView().setVisibility(View.VISIBLE);
                    chatViewHolder.getInputParentLayout().setVisibility(View.INVISIBLE);
                    audioRecordTouchStartX = (int)event.getRawX();
                    // Example: a button at x 880 with width 120 gives a threshold of (880 + 120) /
                    // 4 = 250 pixels of leftward drag.
                    audioRecordThresholdX = (int)((v.getX()+v.getWidth())/4f);
                    startRecording();
                    break;
                case MotionEvent.ACTION_UP:
                    // recordStarted is read before stopRecording clears it. A release counts only
                    // if recording was on and at least 10 ticks (about one second) passed; shorter
                    // presses and the synthetic release sent on cancel only reset the view.
                    boolean stopRecording = recordStarted;
                    stopRecording();
                    if(!(stopRecording && getRecordAudioTimerCount() >= 1))
                    {
                        resetRecordAudioTimer();
                        resetRecordAudioView();
                        return true;
                    }

                    // A chat in status 6 never uploads the recording.
                    if(salesIQChat != null && salesIQChat.getStatus() == 6) {
                        resetRecordAudioView();
                        resetRecordAudioTimer();
                        return true;
                    }

                    File imagefile = new File(recordAudioUri.getPath());
                    MediaScannerConnection.scanFile(getActivity(), new String[]{imagefile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                    String mimetype = getMimeType(recordAudioUri);
                    String fname = ImageUtils.INSTANCE.getFileNameFromUri(recordAudioUri);
                    try {
                        // If getStream returns null, available() throws and the catch logs it; the
                        // timer and view are reset either way.
                        InputStream stream = getStream(recordAudioUri);
                        shareFile(fname,mimetype,stream,stream.available());
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                    resetRecordAudioTimer();
                    resetRecordAudioView();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(wavAudioRecorder != null) {
                        if (event.getRawX() - side_allow > 0.5) {
                            wavAudioRecorder.setAnimate(false);
                        } else {
                            wavAudioRecorder.setAnimate(true);
                        }
                    }

                    // diff is how far left the finger has moved. Example: threshold 250 and diff
                    // 100 give alpha (250 − 100) / 250 = 0.6, and the cancel strip fades. At diff
                    // 250 alpha is 0, so the phone vibrates, recording stops, and an ACTION_UP
                    // sent to the send button lands in the short-press branch, discarding the
                    // file. For a status-6 chat any leftward move goes straight to that cancel.
                    int diff = (int)(audioRecordTouchStartX - event.getRawX());
                    if(diff > 0) {
                        chatViewHolder.getRecordCancelLayout().setX(-diff);
                        float alpha = (float)(audioRecordThresholdX-diff)/audioRecordThresholdX;
                        if(alpha>0) {
                            if (salesIQChat == null || salesIQChat.getStatus() != 6) {
                                chatViewHolder.getRecordCancelLayout().setAlpha(alpha);
                                break;
                            }
                        }

                        if(!recordStarted){
                            break;
                        }

                        try {
                            if (Build.VERSION.SDK_INT >= 26) {
                                ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, 10));
                            } else {
                                Vibrator v1 = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                                v1.vibrate(150);
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        stopRecording();
                        resetRecordAudioTimer();

                        MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, 0, 0, 0);
                        chatViewHolder.getSendLayout().dispatchTouchEvent(up);
                        break;
                    }
                    // Moving right of the start point puts the strip back in place at full
                    // opacity.
                    chatViewHolder.getRecordCancelLayout().setX(0);
                    chatViewHolder.getRecordCancelLayout().setAlpha(1.0f);
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives replies from message widgets. Status 5 sends the text with the widget's meta as
     * card data; status 3 reopens the chat with the text as a new question, as the send button
     * does; other statuses ignore it.
     */
    @Override
    public void doSendMessage(String message, Hashtable metaInfo) {
        if(salesIQChat != null) {
            if (salesIQChat.getStatus() == 5) {
                sendMessage(message, metaInfo);
            } else if (salesIQChat.getStatus() == 3) {
                ContentResolver resolver = getActivity().getContentResolver();
                salesIQChat.setStatus(1);
                salesIQChat.setQuestion(message);
                CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                long time = LDChatConfig.getServerTime();
                SalesIQMessage sendQuestion = new SalesIQMessageBuilder("temp_chid",1,LiveChatUtil.getAnnonID(),time,time,ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(salesIQChat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(time)).createMessage();
                CursorUtility.INSTANCE.insertMessage(resolver, sendQuestion);
                refreshChatList();
                makeAddVisitorRequest(salesIQChat, sendQuestion, false);
            }
        }
    }

    /**
     * Same as doSendMessage without card data, for a tapped suggestion.
     */
    @Override
    public void onSuggestionClick(String message) {
        if(salesIQChat != null) {
            if (salesIQChat.getStatus() == 5) {
                sendMessage(message);
            } else if (salesIQChat.getStatus() == 3) {
                ContentResolver resolver = getActivity().getContentResolver();
                salesIQChat.setStatus(1);
                salesIQChat.setQuestion(message);
                CursorUtility.INSTANCE.syncConversation(resolver, salesIQChat);
                long time = LDChatConfig.getServerTime();
                SalesIQMessage sendQuestion = new SalesIQMessageBuilder("temp_chid",1,LiveChatUtil.getAnnonID(),time,time,ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(salesIQChat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(time)).createMessage();
                CursorUtility.INSTANCE.insertMessage(resolver, sendQuestion);
                refreshChatList();
                makeAddVisitorRequest(salesIQChat, sendQuestion, false);
            }
        }
    }

    /**
     * Replaces any running countdown with a new one built from the stored remaining seconds,
     * ticking once a second, with this fragment receiving onTick and onFinish. Example: 30
     * remaining seconds give a 30,000 ms timer.
     */
    private void handleEndChatStartTimer() {
        chatViewHolder.getTimerLayout().setVisibility(View.VISIBLE);
        if (this.endChatTimer != null) {
            this.endChatTimer.cancel();
        }
        this.endChatTimer = new EndChatTimer(LiveChatUtil.getEndChatTimerTimeRemaining() * 1000, 1000);
        this.endChatTimer.addListener(this);
        this.endChatTimer.start();
    }

    /**
     * Each edit re-decides between the mic and send icons and whether the button is enabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        setSendInputButtonState(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * For a status-5 chat, the first keystroke after prmsg became empty restarts PredictHandler at
     * once; later keystrokes leave the running three-second loop alone.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (salesIQChat != null && salesIQChat.getStatus() == 5 && prmsg.equals("")) {
            predictHandler.removeMessages(0);
            predictHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Chooses the send button's icon and handler. An empty box with file sharing on shows the mic,
     * and if the action button may be used and isDisabled is false, presses go to onTouch for
     * recording. Otherwise sendable text gets onClick, and anything else removes both listeners
     * and dims the button to 0.38 alpha; isDisabled true always ends in that last branch.
     */
    private void setSendInputButtonState(boolean isDisabled){
        if(canShowMic()) {
            chatViewHolder.getSendButton().setImageResource(R.drawable.salesiq_vector_mic_white);
            LiveChatUtil.applyColorToDrawable(chatViewHolder.getSendButton().getDrawable(), Color.parseColor("#252b2e"));
        } else {
            chatViewHolder.getSendButton().setImageResource(R.drawable.salesiq_vector_send);
            LiveChatUtil.applyColorToDrawable(chatViewHolder.getSendButton().getDrawable(), ResourceUtil.fetchPrimaryColor(getActivity()));
        }
        if(canShowMic() && canEnableMic() && !isDisabled) {
            chatViewHolder.getSendLayout().setOnTouchListener(this);
            LiveChatUtil.applySelectableItemBackground(chatViewHolder.getSendLayout());
            chatViewHolder.getSendButton().setAlpha(0.6f);
        }
        else if(canEnableSendButton() && !isDisabled) {
            chatViewHolder.getSendLayout().setOnClickListener(this);
            LiveChatUtil.applySelectableItemBackground(chatViewHolder.getSendLayout());
            chatViewHolder.getSendButton().setAlpha(1.0f);
        }
        else {
            chatViewHolder.getSendLayout().setOnClickListener(null);
            chatViewHolder.getSendLayout().setOnTouchListener(null);
            chatViewHolder.getSendLayout().setBackgroundResource(0);
            chatViewHolder.getSendButton().setAlpha(0.38f);
        }
    }

    /**
     * Enables the attachment button when canEnableActionButton allows and no bot card has locked
     * the input; otherwise its listener is removed and it is dimmed.
     */
    private void setActionButtonState(){
        boolean canEnable = canEnableActionButton();
        LiveChatUtil.applyColorToDrawable(chatViewHolder.getActionButton().getDrawable(),Color.parseColor("#252b2e"));
        if(canEnable && !shouldHideInput()) {
            chatViewHolder.getActionLayout().setOnClickListener(this);
            LiveChatUtil.applySelectableItemBackground(chatViewHolder.getActionLayout());
            chatViewHolder.getActionButton().setAlpha(0.6f);
        }
        else {
            chatViewHolder.getActionLayout().setOnClickListener(null);
            chatViewHolder.getActionLayout().setClickable(false);
            chatViewHolder.getActionLayout().setBackgroundResource(0);
            chatViewHolder.getActionButton().setAlpha(0.38f);
        }
    }

    /**
     * Needs non-blank text plus: for status 3, internet access; for any other chat, a CONNECTED
     * live connection; with no chat, internet access and an anonymous id. Example: a status-5 chat
     * without the live connection keeps the button dimmed even with text.
     */
    private boolean canEnableSendButton(){
        if(salesIQChat != null) {
            if (salesIQChat.getStatus() == 3) {
                return DeviceConfig.isConnectedToInternet() && chatViewHolder.getMsgEditText().getText().toString().trim().length() > 0;
            }
            return LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED && chatViewHolder.getMsgEditText().getText().toString().trim().length() > 0;
        }
        return DeviceConfig.isConnectedToInternet() && LiveChatUtil.getAnnonID() != null && chatViewHolder.getMsgEditText().getText().toString().trim().length() > 0;
    }

    /**
     * The mic follows the same rule as the attachment button.
     */
    private boolean canEnableMic(){
        return canEnableActionButton();
    }

    /**
     * True whenever file sharing as the first message is allowed and file sharing is on, even
     * without a chat. Otherwise it needs a chat not in status 3 or 4, plus internet access.
     */
    private boolean canEnableActionButton(){
        if(SalesIQCache.canAllowFileSharingAsFirstMessage() && LiveChatUtil.isFileSharingEnabled()){
            return true;
        }
        if(salesIQChat == null || salesIQChat.getStatus() == 4 || salesIQChat.getStatus() == 3 ||!DeviceConfig.isConnectedToInternet())
            return false;
        return true;
    }

    /**
     * The mic shows only with file sharing on and an empty box.
     */
    private boolean canShowMic() {
        return LiveChatUtil.isFileSharingEnabled() && isMessageEmpty();
    }

    /**
     * For a status-6 chat when conversations are not enabled, shows a start-chat button that
     * rebuilds the screen with "temp_chid"; in every other case the button is hidden.
     */
    private void handleStartChatView(){
        if(salesIQChat != null && (salesIQChat.getStatus() == 6 && !LiveChatUtil.isConversationEnabled())){
            chatViewHolder.getStartChatLayout().setVisibility(View.VISIBLE);
            chatViewHolder.getStartChatLayout().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    initChatView("temp_chid");
                }
            });
        }
        else {
            chatViewHolder.getStartChatLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Blank means empty after trimming; returns false before onCreateView has made the view
     * holder.
     */
    private boolean isMessageEmpty(){
        return (chatViewHolder != null && chatViewHolder.getMsgEditText().getText().toString().trim().length() == 0);
    }

    /**
     * Starts the timer, prepares a file in the file cache folder and starts WavAudioRecorder on
     * it, with the recorder view animating. The file is named from the server time, or, when the
     * chat has an attender, "Voice_message-" plus the date and 12-hour time with an am/pm marker.
     * An existing file of that name is reused.
     */
    private void startRecording(){
        recordStarted = true;
        startRecordAudioTimer();
        long time = LDChatConfig.getServerTime();
        String file_name = time+".mp3";
        if(salesIQChat != null && salesIQChat.getAttender() != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-hh_mm_ssaaa'.mp3'");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            file_name = "Voice_message-"+formatter.format(calendar.getTime());
        }
        File audiofile = new File(ImageUtils.INSTANCE.fileCache.getCacheDir(), file_name);
        if (!audiofile.exists()) {
            try {
                audiofile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // recordAudioUri is read on release to find and upload this file.
        recordAudioUri = Uri.fromFile(audiofile);
        wavAudioRecorder = WavAudioRecorder.getInstance(chatViewHolder.getRecordAudioAnimView(), getActivity());
        wavAudioRecorder.setOutputFile(audiofile.getAbsolutePath());
        wavAudioRecorder.prepare();
        wavAudioRecorder.setAnimate(true);
        wavAudioRecorder.start();
    }

    /**
     * Stops the timer and clears recordStarted even when no recorder exists, then stops and
     * releases the recorder and drops the reference, so a second call does nothing more.
     */
    private void stopRecording(){
        stopRecordAudioTimer();
        recordStarted = false;
        if(wavAudioRecorder != null) {
            wavAudioRecorder.stop();
            wavAudioRecorder.release();
            wavAudioRecorder = null;
        }
    }

    /**
     * Puts the bar back after recording: restores the send button state and the cancel strip's
     * place and opacity, shows the input again and snaps the animation view back to scale 1 with
     * zero-length animations.
     */
    private void resetRecordAudioView(){
        setSendInputButtonState(false);
        chatViewHolder.getRecordCancelLayout().setX(0);
        chatViewHolder.getRecordCancelLayout().setAlpha(1.0f);
        chatViewHolder.getRecordAudioParentView().setVisibility(View.GONE);
        chatViewHolder.getInputParentLayout().setVisibility(View.VISIBLE);
        chatViewHolder.getRecordAudioAnimView().animate().scaleX(1.0f).setDuration(0).start();
        chatViewHolder.getRecordAudioAnimView().animate().scaleY(1.0f).setDuration(0).start();
    }

    /**
     * Ticks every 100 ms while recording. Each tick shows the time since recordAudioStartTime as
     * "m:ss.SS" in UTC, so the difference is not shifted by the local zone, and then counts up.
     * Example: 65,000 ms shows as 1:05.00. Once the count reaches recordAudioCount, a synthetic
     * ACTION_UP to the send button ends and sends the recording through onTouch.
     */
    private class RecordAudioHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (recordAudioProgress <= recordAudioCount && recordAudioTimerStarted) {
                TimeZone tz = TimeZone.getTimeZone("UTC");
                SimpleDateFormat destFormat = new SimpleDateFormat("m:ss.SS", Locale.getDefault());
                destFormat.setTimeZone(tz);
                String result = destFormat.format(new Date(System.currentTimeMillis() - recordAudioStartTime));
                chatViewHolder.getRecordTimeView().setText(result);
                ++recordAudioProgress;
                recordAudioHandler.sendEmptyMessageDelayed(0, 100);
            }
            if (recordAudioProgress >= recordAudioCount) {
                try {
                    MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, 0, 0, 0);
                    chatViewHolder.getSendLayout().dispatchTouchEvent(up);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends typing previews every three seconds and reschedules itself on every path. With text in
     * the box it sends a preview the first time, then whenever the text length differs from the
     * last text sent; once the box is emptied it sends a user status and records the empty text.
     * Example: "hi" then "hello" send two previews, while "cat" then "car" send one. With no chat
     * it only waits.
     */
    private class PredictHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if(salesIQChat == null){
                sendEmptyMessageDelayed(0,3000);
                return;
            }
            String msgbody = chatViewHolder.getMsgEditText().getText().toString().trim();
            if (msgbody.length() > 0) {
                if (prmsg.equals("")) {
                    prmsg = msgbody;
                    new PXRSendPredictMessage().process(msgbody, salesIQChat.getChid());
                } else if (prmsg.length() != msgbody.length()) {
                    new PXRSendPredictMessage().process(msgbody, salesIQChat.getChid());
                    prmsg = msgbody;
                }
            } else {
                if (prmsg.length() != chatViewHolder.getMsgEditText().getText().toString().trim().length()) {
                    new PXRSendUserStatus().process(salesIQChat.getChid());
                    prmsg = msgbody;
                }
            }
            sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Confirms ending the chat. On confirm it leaves screenshot mode if that is on, and on the
     * live adapter's executor sends PXRCloseChat when an attender id is set, or otherwise
     * PXRMissedVisitor for the visitor; the menu is then rebuilt.
     */
    public void endChatConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.livechat_messages_endchat_confirmation);
        builder.setPositiveButton(R.string.livechat_messages_option_endchat, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (salesIQChat != null) {
                    if(SystemUtil.istakescreenshot) {
                        ZohoLiveChat.getApplicationManager().removeAllScreenshotWindows();
                        SystemUtil.screenurl = null;
                        SystemUtil.istakescreenshot = false;
                    }

                    // The request runs off the main thread; salesIQChat is read when the task
                    // runs, not when it was queued.
                    LiveChatAdapter.getMessageHandler().getExecutorService().submit(new Runnable() {
                        @Override
                        public void run() {
                            if(salesIQChat.getAttenderid() != null) {
                                new PXRCloseChat().request(salesIQChat.getChid(), salesIQChat.getVisitorid());
                            }
                            else {
                                new PXRMissedVisitor().request(salesIQChat.getVisitorid());
                            }
                        }
                    });
                }
                getActivity().invalidateOptionsMenu();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.livechat_requestlog_negative_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResourceUtil.fetchPrimaryColor(getActivity()));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceUtil.fetchPrimaryColor(getActivity()));
            }
        });
        dialog.show();
    }

    /**
     * Stores the input as the chat's draft for chats not in status 6. A blank box is not saved, so
     * an earlier draft survives; the send paths clear drafts with setDraft("").
     */
    private void saveMessageDraft() {
        if (salesIQChat != null && salesIQChat.getStatus() != 6) {
            String draft = chatViewHolder.getMsgEditText().getText().toString();
            if (draft.trim().length() > 0) {
                salesIQChat.setDraft(draft);
                CursorUtility.INSTANCE.syncConversation(getContext().getContentResolver(), salesIQChat);
            }
        }
    }

    /**
     * Whole seconds recorded, at ten 100 ms ticks per second: 25 ticks give 2.
     */
    public int getRecordAudioTimerCount(){
        return recordAudioProgress / 10;
    }

    /**
     * Clears the count and the shown time but not recordAudioTimerStarted, which
     * stopRecordAudioTimer clears.
     */
    private void resetRecordAudioTimer(){
        recordAudioStartTime = 0;
        recordAudioProgress = 0;
        chatViewHolder.getRecordTimeView().setText("");
    }

    /**
     * The start time and flag are set before the first tick is sent, since the handler needs both
     * to format the time and to continue.
     */
    private void startRecordAudioTimer(){
        recordAudioStartTime = System.currentTimeMillis();
        recordAudioProgress = 0;
        recordAudioTimerStarted = true;
        chatViewHolder.getRecordTimeView().setText("");
        recordAudioHandler.sendEmptyMessage(0);
    }

    /**
     * Queued ticks are removed, so the handler stops at once.
     */
    private void stopRecordAudioTimer(){
        recordAudioStartTime = 0;
        recordAudioTimerStarted = false;
        recordAudioHandler.removeMessages(0);
    }

    /**
     * Shows the feedback bottom sheet once. It needs the guard flag unset, a chat whose
     * canShowFeedback() is true, and feedback or rating enabled. The dialog is pinned to the
     * bottom over a transparent window background and resizes for the keyboard;
     * FeedbackDialogViewHolder fills it for the chat.
     */
    private void showFeedbackDialog() {
        if (!is_feedback_dialog_shown && salesIQChat != null && salesIQChat.canShowFeedback() && (LiveChatUtil.canShowFeedback() || LiveChatUtil.canShowRating())) {
            is_feedback_dialog_shown = true;
            Dialog dialog = new Dialog(getContext(), R.style.SalesIQ_WideDialog);
            dialog.setContentView(R.layout.siq_bottomsheet_feedback);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            FeedbackDialogViewHolder holder = new FeedbackDialogViewHolder(dialog.findViewById(R.id.siq_feedback_parent));
            holder.render(dialog, salesIQChat);
            dialog.show();
        }
    }

    /**
     * Local receiver for "receivelivechat", registered in onResume and removed in onPause. It
     * switches on the "message" extra, compared ignoring case. "refreshchat" and "refreshchatlist"
     * are handled for any chat; every later message is ignored while the chat is in status 6.
     */
    private BroadcastReceiver livechatreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            String message = intent.getStringExtra("message");

            if (message.equalsIgnoreCase("refreshchat")) {
                final String talkid = intent.getStringExtra("chid");
                if (talkid != null) {
                    // A chat without a real id takes the broadcast's chat id from the store,
                    // unless the broadcast carries a mail result. After that, only broadcasts for
                    // the shown chat go further, and that chat is reloaded from the store.
                    if ((salesIQChat == null || salesIQChat.getChid() == null || salesIQChat.getChid().equalsIgnoreCase("temp_chid")) && !intent.hasExtra("sentmail")) {
                        salesIQChat = LiveChatUtil.getChat(talkid);
                    }
                    if(salesIQChat != null && talkid.equalsIgnoreCase(salesIQChat.getChid())) {
                        salesIQChat = LiveChatUtil.getChat(talkid);
                        // An "endchat" extra stops the countdown, switches to a top-down layout
                        // manager, redraws, scrolls to the last item and offers feedback; the
                        // guard flag stops a second sheet if handleChat already showed one.
                        if (intent.hasExtra("endchat")) {
                            chatViewHolder.getTimerLayout().setVisibility(View.GONE);
                            if (endChatTimer != null) {
                                endChatTimer.cancel();
                            }
                            LiveChatUtil.hideKeyboard(chatViewHolder.getMsgEditText());
                            chatLinearLayoutManager = new LinearLayoutManager(getActivity());
                            chatViewHolder.getChatRecyclerView().setLayoutManager(chatLinearLayoutManager);
                            handleChat();
                            chatLinearLayoutManager.scrollToPosition(messagesAdapter.getItemCount() - 1);
                            showFeedbackDialog();
                        }
                        else if (intent.hasExtra("sentmail")) {
                            boolean result = intent.getBooleanExtra("sentmail", false);
                            if (result) {
                                Toast.makeText(getContext(), R.string.livechat_messages_email_success, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), R.string.livechat_messages_email_failure, Toast.LENGTH_SHORT).show();
                            }
                            refreshChatList();
                        }
                        else {
                            handleChat();
                        }

                        // The first translated message brings up a one-time notice naming the
                        // attender. The flag is stored before the dialog, so it never shows twice.
                        if (intent.getBooleanExtra("istranslated", false) && !DeviceConfig.getPreferences().getBoolean("translate_consent", false)) {
                            SharedPreferences prefs = DeviceConfig.getPreferences();
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("translate_consent", true);
                            editor.commit();

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(getString(R.string.livechat_gdpr_googletranslate, salesIQChat.getAttender()));
                            builder.setPositiveButton(R.string.livechat_common_ok, null);

                            final AlertDialog dialog = builder.create();
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface d) {
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceUtil.fetchPrimaryColor(getActivity()));
                                }
                            });
                            dialog.show();

                        }
                    }
                }
            }
            else if (message.equalsIgnoreCase("refreshchatlist")) {
                // A list refresh also redraws the bar and the image pager.
                refreshChatList();
                handleBottomView();
                loadImageIds();
            }
            else if(salesIQChat != null && salesIQChat.getStatus() == 6)
                return;
            else if (message.equalsIgnoreCase("closeui")) {
                // closeui finishes the host activity.
                try {
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (message.equalsIgnoreCase("checkandshareScreenshot")) {
                checkandshareScreenshot();
            }
            else if (message.equalsIgnoreCase("setTitle")) {
                setTitle();
            }
            else if (message.equalsIgnoreCase("chattimerstart")) {
                handleEndChatStartTimer();
            }
            else if (message.equalsIgnoreCase("endchattimer")) {
                chatViewHolder.getTimerLayout().setVisibility(View.GONE);
                if (endChatTimer != null) {
                    endChatTimer.cancel();
                }
            }
            else if (message.equalsIgnoreCase("ontyping")) {
                // The operator's typing state shows as the action bar subtitle.
                boolean isTyping = intent.getBooleanExtra("typing", false);
                if (isTyping) {
                    mActionBar.setSubtitle(R.string.livechat_messages_operator_typing);
                } else {
                    mActionBar.setSubtitle(null);
                }

            }
            else if (message.equalsIgnoreCase("onInvalidOperation")) {
                Toast.makeText(ZohoLiveChat.getApplicationManager().getApplication(), R.string.livechat_messages_info_chatreqfailure, Toast.LENGTH_SHORT).show();
            }
            else if (message.equalsIgnoreCase("wmsconnect")) {
                // On connection the send and action buttons are checked again, since both depend
                // on the connection status, and the typing subtitle is cleared.
                setSendInputButtonState(false);
                setActionButtonState();
                mActionBar.setSubtitle(null);
            }
            else if (message.equalsIgnoreCase("networkstatus")) {
                handleBottomView();
            }
        }
    };

    @Override
    public void onNetworkChange(boolean isAvailable) {

    }
}
