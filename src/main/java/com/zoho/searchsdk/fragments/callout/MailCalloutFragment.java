/*
 * Shows one mail search result in full inside a fragment, looked up from the shared results cache
 * by the portal id and list position passed in its arguments. onCreateView binds the views, shows
 * a spinner and, when the cached mail exists, fills the header from it and starts a callout fetch
 * through the client SDK. The fetch callback then fills recipients, the body (in light or dark
 * form), attachments and the expandable details panel, or shows an error panel with a retry button
 * that repeats the same request. Menu items hand the mail to reply, reply-all, forward or
 * open-in-app listeners.
 */
package com.zoho.searchsdk.fragments.callout;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.callout.CalloutError;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.callout.CalloutRequestParams;
import com.zoho.search.android.client.callout.CalloutResponse;
import com.zoho.search.android.client.model.callout.MailAttachment;
import com.zoho.search.android.client.model.callout.MailCallout;
import com.zoho.search.android.client.util.AttachmentURLGenerator;
import com.zoho.search.android.client.util.HTMLUtils;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.actionListner.MailActionListner;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.maildetails.view.MailMessageDetailsView;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DownloadUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;

import java.util.List;

/**
 * Holds one mail's detail screen; the view fields are bound once in initView and later reused by
 * the request callback and click listeners.
 */
public class MailCalloutFragment extends Fragment {

    private MailMessageDetailsView content;
    private ZOSTextView toAddress;
    private ZOSTextView subject;
    private ZOSTextView sender_name;
    private ZOSTextView time;
    private ZOSTextView folder_name;
    protected ImageView loadingImage;
    private LinearLayout progressBarLayout;

    private ImageView image;
    private String calloutAPIURL;
    private Boolean isUnRead;
    private String content_string;
    /**
     * Unescaped comma-separated To and Cc strings from the latest callout response; both are reset
     * to empty before each fill, so a missing list splits to a single empty entry.
     */
    private String to_data, cc_data;
    private Boolean isExpanded = false;
    private ZOSTextView viewDetails, hideDetails;
    private LinearLayout moreDetailsLayout, details;
    private LinearLayout attachLayout;
    private LinearLayout attachContainer;
    private ImageView attachmentIcon;
    private ScrollView scrollView;
    private RelativeLayout staticLayout;
    private LinearLayout messageLayout;
    private Button retry;
    private ImageView messageImage;
    private ZOSTextView messageText;

    /**
     * Cached result for this mail; stays null when the cache has no entry, in which case no
     * request is sent and only the spinner is shown.
     */
    private MailResultViewModel mailResultViewModel;

    /**
     * Taken from the arguments when they exist; otherwise the value given to setPosition is kept
     * (0 if it was never called).
     */
    private int position;
    private String portalId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The third argument is false, so the layout is not attached to the container here; the
        // fragment framework attaches the returned view.
        View view = inflater.inflate(R.layout.searchsdk_callout, container, false);
        // Without this the fragment's mail menu is never inflated or routed to
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            this.position = getArguments().getInt("position");
            this.portalId = getArguments().getString("portal_id");
        }

        // Must run before showLoadingView, which touches the bound content, message and progress
        // views.
        initView(view);
        showLoadingView();
        mailResultViewModel = (MailResultViewModel) SearchResultsHolder.getInstance().getResult("mails", portalId, position);
        calloutAPIURL = URLGenerators.getCalloutApiUrl();
        if (mailResultViewModel != null) {
            createCalloutView();
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.searchsdk_mail_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each of the three mail actions builds a fresh listener with the same portal id and
        // position and a different action string, passing the mail body view; ids not handled here
        // go to the base class.
        int id = item.getItemId();

        if (id == R.id.reply) {
            new MailActionListner(getContext(), portalId, position, "reply").handleRedirection(content);
            return true;
        } else if (id == R.id.reply_all) {
            new MailActionListner(getContext(), portalId, position, "replyall").handleRedirection(content);
            return true;
        } else if (id == R.id.forward) {
            new MailActionListner(getContext(), portalId, position, "forward").handleRedirection(content);
            return true;
        } else if (id == R.id.open_in_parent_app_menu) {
            //It will open the mail on the parent app.
            new ResultCallOutListener(getContext(), mailResultViewModel, "mails", portalId, ActionContext.Callout).handleRedirection(content);
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides both the body and the error panel so only the rotating loader is visible; used on
     * first load and again on every retry.
     */
    public void showLoadingView() {
        content.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(animation);
    }

    private void createCalloutView() {
        // Fills the header from the cached model before any network call, so subject, sender,
        // folder and time are visible while the body loads.
        String title = mailResultViewModel.getSubject();
        isUnRead = mailResultViewModel.getIs_mail_unread();
        String userZUID = mailResultViewModel.getSenderZuid();
        // The sender photo is loaded as a circle only when the sender id passes DataUtil.isValid;
        // otherwise the image view keeps its layout default.
        if (DataUtil.isValid(userZUID)) {
            String imageURL = URLGenerators.getContactsImageURL(userZUID);
            GlideImageLoader.loadCircularImage(imageURL, image, getContext());
        }
        // An empty subject is replaced by a gray placeholder string instead of a blank line.
        if (!title.isEmpty()) {
            subject.setText(title);
        } else {
            subject.setTextColor(Color.GRAY);
            subject.setText(R.string.searchsdk_search_results_mail_no_subject);
        }
        // Unread mails get a bold subject and read mails a regular one.
        if (mailResultViewModel.getIs_mail_unread()) {
            subject.applyBoldCustomFont(getContext());
        } else {
            subject.applyRegularCustomFont(getContext());
        }
        sender_name.setText(mailResultViewModel.getFromAddress());
        folder_name.setText(mailResultViewModel.getFolder_name());
        time.setText(mailResultViewModel.getTime());

        if (mailResultViewModel.getHas_attachment()) {
            attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            attachmentIcon.setVisibility(View.GONE);
        }

        // The request is built once and captured by the retry listener below, so every retry sends
        // the same account, message id and click position.
        CalloutRequestParams calloutRequestParams = new CalloutRequestParams.MailCalloutRequestParamsBuilder().setMailAccId(String.valueOf(mailResultViewModel.getAccountID())).setMailMsgID(mailResultViewModel.getEntityID()).setMailAccType("1").setClickPostion(position).build();
        ZSClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams, createRequestCallBack());
        // Each retry shows the loader again and uses a new callback object.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                ZSClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams, createRequestCallBack());
            }
        });
    }

    /**
     * Builds one row of the details panel: the label comes from the string resource topic, and
     * each value gets its own text line.
     */
    private View createAndAddMoreDetails(int topic, String[] values) {
        View moreDetailsItem = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_more_details_item, null, false);

        ZOSTextView key = moreDetailsItem.findViewById(R.id.key);
        key.setText(topic);

        LinearLayout mailDetails = moreDetailsItem.findViewById(R.id.linear_layout);
        mailDetails.removeAllViews();
        for (String addressItem : values) {
            ZOSTextView senderItem = new ZOSTextView(getContext());
            senderItem.setPadding(0, 2, 0, 2);
            addressItem = getEmailId(addressItem);
            senderItem.setText(addressItem);
            mailDetails.addView(senderItem);
        }
        return moreDetailsItem;
    }

    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {

            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse response) {

                // If the fragment has no activity, the response is dropped and no views or
                // resources are touched.
                if (getActivity() != null) {
                    progressBarLayout.setVisibility(View.GONE);
                    content.setBackgroundColor(getResources().getColor(R.color.searchsdk_callout_background_color));
                    content.setVisibility(View.VISIBLE);
                    messageLayout.setVisibility(View.GONE);

                    MailCallout data = (MailCallout) response.getCalloutData();
                    to_data = "";
                    cc_data = "";
                    if (data.getToAddresses() != null) {
                        to_data = HTMLUtils.htmlUnescape(data.getToAddresses());
                    }
                    if (data.getCcAddresses() != null) {
                        cc_data = HTMLUtils.htmlUnescape(data.getCcAddresses());
                    }
                    // Splitting an empty string gives one empty element, so arr[0] always exists;
                    // an empty first address leads to the undisclosed-recipients label.
                    String arr[] = to_data.split(",");
                    String arr_cc[] = cc_data.split(",");
                    if (getEmailId(arr[0]).isEmpty()) {
                        toAddress.setText(R.string.searchsdk_callout_mail_drafts_undisclosed);
                    } else {
                        toAddress.setText(getEmailId(arr[0]));
                    }


                    // The panel is cleared first so a retry or second response does not stack
                    // duplicate rows.
                    moreDetailsLayout.removeAllViews();
                    moreDetailsLayout.addView(createAndAddMoreDetails(R.string.searchsdk_callout_mail_more_details_layout_from, new String[]{mailResultViewModel.getFromAddress()}));
                    // The To row is added only when the first recipient has an address, matching
                    // the label choice above.
                    if (!getEmailId(arr[0]).isEmpty()) {
                        moreDetailsLayout.addView(createAndAddMoreDetails(R.string.searchsdk_callout_mail_more_details_to, arr));
                    }
                    // A Cc entry counts only when its first part is longer than three characters;
                    // an absent Cc list splits to [""] of length 0 and is skipped.
                    if (arr_cc.length > 0 && arr_cc[0].length() > 3) {
                        moreDetailsLayout.addView(createAndAddMoreDetails(R.string.searchsdk_callout_mail_more_details_cc, arr_cc));
                    }

                    // The view-details toggle appears only with more than one To entry or a Cc
                    // entry; a single recipient is already shown in the header.
                    if (arr.length > 1 || (arr_cc.length > 0 && arr_cc[0].length() > 3)) {
                        details.setVisibility(View.VISIBLE);
                    } else {
                        details.setVisibility(View.GONE);
                    }

                    // View-details and hide-details swap visibility with each other and show or
                    // hide the panel; only opening it is sent to analytics.
                    viewDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewDetails.setVisibility(View.GONE);
                            hideDetails.setVisibility(View.VISIBLE);
                            moreDetailsLayout.setVisibility(View.VISIBLE);
                            EventTracker.showMoreMetaData("mails");
                        }
                    });

                    hideDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideDetails.setVisibility(View.GONE);
                            viewDetails.setVisibility(View.VISIBLE);
                            moreDetailsLayout.setVisibility(View.GONE);
                        }
                    });

                    // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night flag, so the body
                    // is rendered with the dark variant only when night mode is on.
                    int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    content_string = data.getContent();
                    if (nightMode != Configuration.UI_MODE_NIGHT_YES) {
                        content.setMessageContent(content_string);
                    } else {
                        content.setMessageContentForDark(content_string);
                    }
                    content.setImageDisplayOption("display");
                    // External image URLs and ids are passed to the body view only when the
                    // response includes them.
                    if (data.getExternalImage() != null) {
                        content.setImageSrcArr(data.getExternalImage().getUrl());
                        content.setImageIdArr(data.getExternalImage().getImageID());
                    }

                    // The attachment list and the jump-to-attachments icon are wired only when the
                    // cached model says the mail has attachments.
                    if (mailResultViewModel.getHas_attachment()) {
                        attachmentIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Scrolls the outer scroll view down so the attachment section is
                                // at the top.
                                scrollView.scrollTo(0, attachLayout.getTop());
                            }
                        });
                        showAttachementDetails(data.getMailAttachments());
                    }

                }
            }

            @Override
            public void onCalloutRequestError(CalloutError error) {
                // isAdded is checked as well as the activity, so getContext and resources below
                // belong to an attached fragment.
                if (getActivity() != null && isAdded()) {
                    //If any fatal error occurs
                    progressBarLayout.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);
                    // With no connection the retry button is hidden and the offline message shown;
                    // otherwise a generic error is shown with retry enabled.
                    if (!NetworkUtil.isInternetAvailable(getContext())) {
                        messageText.setText(R.string.searchsdk_error_no_internet_available);
                        messageImage.setImageResource(R.drawable.searchsdk_no_internet);
                        retry.setVisibility(View.GONE);
                    } else {
                        messageImage.setImageResource(R.drawable.searchsdk_unkown_error);
                        messageText.setText(R.string.searchsdk_error_unable_to_process);
                        retry.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    /**
     * Rebuilds the attachment rows from scratch on each call: one inflated row per attachment
     * showing its name, readable size and an icon picked by file extension.
     */
    private void showAttachementDetails(List<MailAttachment> list) {
        attachLayout.setVisibility(View.VISIBLE);
        attachContainer.removeAllViews();
        // The loop index hides the position field; the click handlers use the mail view model for
        // account and message ids, not this index.
        for (int position = 0; position < list.size(); position++) {
            MailAttachment item = list.get(position);
            // Name and index are final locals so each row's click listener downloads its own
            // attachment.
            final String name = item.getFileName();
            String extension = DownloadUtil.getFileExtension(name);
            final String index = item.getFileIndex();
            String size = getFileSize(item.getFileByteSize());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_attachment, null);
            ZOSTextView title = view.findViewById(R.id.title);
            title.setText(name);
            ZOSTextView size_tx = view.findViewById(R.id.size);
            size_tx.setText(size);
            ImageView image = view.findViewById(R.id.image);
            image.setImageResource(DownloadUtil.getImageForExtension(extension));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Up to API 22 storage access is granted at install time, so the download
                        // starts directly.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            DownloadUtil.downloadFile(AttachmentURLGenerator.createDownloadURL(mailResultViewModel.getAccountID(), mailResultViewModel.getEntityID(), name, index), name);
                        } else {
                            // 0 is PackageManager.PERMISSION_GRANTED; without the permission this
                            // tap only asks for it, and the user must tap again after granting.
                            if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                                DownloadUtil.downloadFile(AttachmentURLGenerator.createDownloadURL(mailResultViewModel.getAccountID(), mailResultViewModel.getEntityID(), name, index), name);
                                EventTracker.downloadAttachment("mails");
                            } else {
                                checkAndAskPermission();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            attachContainer.addView(view);
        }

    }

    /**
     * The annotation allows the API 23 requestPermissions call, which is reached only from the
     * branch for SDK versions above API 22.
     */
    @TargetApi(Build.VERSION_CODES.M)
    void checkAndAskPermission() {
        try {
            // Request code 0; any exception from the request is ignored, so a failed request
            // leaves the screen unchanged.
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Converts a byte count string to whole MB, KB or bytes using 1024-based division that drops
     * the remainder.
     */
    public String getFileSize(String value) {
        try {
            long size = Long.parseLong(value);
            long sizeInKb = size / 1024;
            long sizeInMb = size / (1024 * 1024);
            // Both tests use "greater than 1", so exactly one unit falls through: "5000000" gives
            // 4 MB, "1500000" gives 1464 KB (1 MB is not above 1), and "1500" gives "1500B" (1 KB
            // is not above 1).
            if (sizeInMb > 1) {
                return sizeInMb + " MB";
            } else if (sizeInKb > 1) {
                return sizeInKb + " KB";
            } else {
                return value + "B";
            }
        } catch (NumberFormatException e) {
            ZOSLogger.d(MailCalloutFragment.class.getSimpleName(), e.toString());
        }
        return value;
    }

    /**
     * Keeps only the text after the last "<" and strips all angle brackets and surrounding spaces;
     * input without "<" is just trimmed and stripped.
     */
    private String getEmailId(String from) {
        if (from.lastIndexOf("<") != -1) {
            int index = from.lastIndexOf("<");
            from = from.substring(index + 1, from.length()).trim().replace("<", "").replace(">", "").trim();
        } else {
            from = from.trim().replace("<", "").replace(">", "").trim();
        }
        return from;
    }

    /**
     * Binds all view fields from the inflated layout; it must run before any other method touches
     * them.
     */
    private void initView(View view) {
        this.content = view.findViewById(R.id.content);
        this.toAddress = view.findViewById(R.id.to_address);
        this.subject = view.findViewById(R.id.title);
        this.sender_name = view.findViewById(R.id.sender);
        this.time = view.findViewById(R.id.time);
        this.folder_name = view.findViewById(R.id.folderName);
        this.progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        this.loadingImage = view.findViewById(R.id.loading_image);
        this.image = view.findViewById(R.id.callout_image);
        this.viewDetails = view.findViewById(R.id.view_details);
        this.hideDetails = view.findViewById(R.id.hide_details);
        this.moreDetailsLayout = view.findViewById(R.id.more_details_layout);
        this.attachLayout = view.findViewById(R.id.attach_layout);
        this.attachContainer = view.findViewById(R.id.attach_container);
        this.attachmentIcon = view.findViewById(R.id.attachemnt_icon);
        this.scrollView = view.findViewById(R.id.scroll_view);
        this.staticLayout = view.findViewById(R.id.static_layout);
        this.messageLayout = view.findViewById(R.id.message_layout);
        // The retry button, error image and error text belong to the message panel shown by
        // onCalloutRequestError.
        this.retry = view.findViewById(R.id.button);
        this.messageImage = view.findViewById(R.id.image);
        this.messageText = view.findViewById(R.id.message);
        this.details = view.findViewById(R.id.details);
    }

    /**
     * Only has an effect when called before onCreateView, and is overwritten there if arguments
     * are present.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
