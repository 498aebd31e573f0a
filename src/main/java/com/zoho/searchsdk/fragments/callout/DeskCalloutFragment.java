/*
 * Shows the detail callout for one Desk search result. onCreateView binds the layout's widgets and
 * looks up the result in SearchResultsHolder by portal id and position. If a result is found,
 * createCalloutView fills the header, shows a spinner and fetches the callout through ZSClientSDK.
 * The callback then replaces the spinner with the rendered content or an error message. A refresh
 * button repeats the same request. injectCSS and DeskWebClient add a stylesheet to a WebView page
 * and hand link taps to other apps.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.callout.CalloutError;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.callout.CalloutRequestParams;
import com.zoho.search.android.client.callout.CalloutResponse;
import com.zoho.search.android.client.model.callout.DeskCallout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.maildetails.view.MailMessageDetailsView;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;

import java.io.InputStream;

public class DeskCalloutFragment extends Fragment {

    private static final String LOG_TAG = DeskCalloutFragment.class.getSimpleName();
    protected Button refresh;
    /**
     * Set only in onCreateView. It stays null when there are no arguments or the holder has no
     * entry, and in that case no request is made and the widgets keep their layout defaults.
     */
    private DeskResultViewModel supportResult;

    protected LinearLayout messageLayout, progressBarLayout, commentsLayout, commentsContainer, attachLayout, attachContainer;
    protected ZOSTextView heading, title1Key, title2Key, title1, title2, status, time, messageText;
    protected ScrollView scrollView;
    protected ImageView attachmentIcon, image, messageImage;
    protected ImageView loadingImage;
    protected MailMessageDetailsView content;
    protected String portalId;
    /**
     * Read from the "position" argument, and also sent as the click position in the callout
     * request.
     */
    protected int position;
    /**
     * Holds the content of the last response; it is written and read only inside the success
     * callback.
     */
    private String content_string;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the container to the fragment manager.
        View view = inflater.inflate(R.layout.searchsdk_desk_callout, container, false);
        // This must run before createCalloutView, because that method and the callbacks use the
        // widget fields set here.
        initView(view);
        setHasOptionsMenu(true);
        if(getArguments()!=null){
            // Bundle.getInt returns 0 when the key is absent, so a missing position looks up index
            // 0.
            position = getArguments().getInt("position");
            portalId = getArguments().getString("portal_id");
            supportResult = (DeskResultViewModel) SearchResultsHolder.getInstance().getResult("support", portalId, position);
            if(supportResult!=null){
                createCalloutView();
            }
        }
        return view;
    }
    /**
     * Looks up each widget by id in the inflated layout. An id the layout lacks leaves its field
     * null, and the first setter call on that field then throws.
     */
    protected void initView(View view) {
        content = view.findViewById(R.id.content);
        image = view.findViewById(R.id.callout_image);
        heading = view.findViewById(R.id.title);
        title1 = view.findViewById(R.id.title1);
        title1Key = view.findViewById(R.id.title1key);
        title2Key = view.findViewById(R.id.title2key);
        title2 = view.findViewById(R.id.title2);
        status = view.findViewById(R.id.status);
        time = view.findViewById(R.id.time);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        loadingImage = view.findViewById(R.id.loading_image);
        commentsLayout = view.findViewById(R.id.comments_layout);
        commentsContainer = view.findViewById(R.id.comments_container);
        attachLayout = view.findViewById(R.id.attach_layout);
        attachContainer = view.findViewById(R.id.attach_container);
        attachmentIcon = view.findViewById(R.id.attachemnt_icon);
        scrollView =  view.findViewById(R.id.scroll_view);
        messageLayout = view.findViewById(R.id.message_layout);
        messageImage = view.findViewById(R.id.image);
        messageText = view.findViewById(R.id.message);
        refresh = view.findViewById(R.id.button);
    }
    /**
     * The rotation animation is loaded again on every call, so each refresh restarts it on
     * loadingImage.
     */
    public void showLoadingView(){
        content.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(rotation);
    }
    /**
     * When offline it hides refresh, since retrying cannot succeed. Otherwise it shows refresh
     * with a generic message.
     */
    public void showErrorView(){
        progressBarLayout.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        if(!NetworkUtil.isInternetAvailable(getContext())){
            messageText.setText(R.string.searchsdk_error_no_internet_available);
            messageImage.setImageResource(R.drawable.searchsdk_no_internet);
            refresh.setVisibility(View.GONE);
        }
        else{
            messageImage.setImageResource(R.drawable.searchsdk_unkown_error);
            messageText.setText(R.string.searchsdk_error_unable_to_process);
            refresh.setVisibility(View.VISIBLE);
        }
    }
    private void createCalloutView(){
        // The spinner goes up first, so it covers the header fill and the whole time the request
        // is in flight.
        showLoadingView();
        time.setText(supportResult.getDetailedTime());
        status.setText(supportResult.getSubtitle2());
        heading.setText(supportResult.getTitle());
        String module_id = supportResult.getModule_id();
        // Module "2" gets the "created by" and "in" labels, and title2 comes from the result's
        // subtitle1. Module "1" sets only the assigned-to label. For both, title1 and the
        // remaining value arrive with the response. Any other id leaves the labels as the layout
        // defines them.
        if(module_id.equals("2")){
            title1Key.setText("created by ");
            title2Key.setText("in ");
            title2.setText(supportResult.getSubtitle1());
        }
        else if(module_id.equals("1")){
            title2Key.setText(R.string.searchsdk_callout_desk_assigned_to);
        }
        // The org id is turned into a string to serve as the Desk portal id, and the other fields
        // are copied from the result unchanged.
        CalloutRequestParams calloutRequestParams = new CalloutRequestParams.DeskCalloutRequestParamsBuilder()
                .setDeskPortalId(String.valueOf(supportResult.getOrgID()))
                .setDeskId(supportResult.getEntityID())
                .setDeskModule(supportResult.getModule_id())
                .setDeskMode(supportResult.getMode())
                .setClickPostion(position)
                .build();
        ZSClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams, createRequestCallBack());
        // The listener reuses the same built params, so each tap repeats the same request, each
        // time with a new callback.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageLayout.setVisibility(View.GONE);
                showLoadingView();
                ZSClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams, createRequestCallBack());
            }
        });
    }
    private CalloutRequestCallback createRequestCallBack(){
        return new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                // The response is asynchronous, so the fragment may have been detached by then. In
                // that case the callback does nothing instead of touching views and resources.
                if(getActivity() != null){
                    progressBarLayout.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    messageLayout.setVisibility(View.GONE);
                    if(getActivity() != null){
                        // The cast expects the response for a Desk request to carry DeskCallout
                        // data; any other type would throw ClassCastException here.
                        DeskCallout deskDetailsProperties = (DeskCallout) calloutResponse.getCalloutData();
                        content_string = deskDetailsProperties.getContent();
                        // Module "1": title1 comes from the cached result and title2 is the owner
                        // from the response. Module "2": title1 is the response's modified-by
                        // value. Other modules fill neither.
                        if(supportResult.getModule_id().equals("1")){
                            title1.setText(supportResult.getSubtitle1());
                            title2.setText(deskDetailsProperties.getOwner());
                        }
                        else if(supportResult.getModule_id().equals("2")) {
                            title1.setText(deskDetailsProperties.getModifiedBy());
                        }
                        // In night mode the content is rendered on a dark background
                        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                            content.setMessageContent(content_string);
                        } else {
                            // The literal carries a full alpha byte, so the colour is opaque.
                            content.setBackgroundColor(0xFF0F0F0F);
                            content.setMessageContentForDark(content_string);
                        }
                        content.setImageDisplayOption("display");
                    }
                }
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                // Unlike the success path, this also checks isAdded, so nothing is updated once
                // the fragment is removed.
                if(getActivity() != null && DeskCalloutFragment.this.isAdded()){
                    progressBarLayout.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);
                    // Unlike showErrorView, this path never changes refresh's visibility. The
                    // button keeps whatever state it had.
                    if(!NetworkUtil.isInternetAvailable(getContext())){
                        messageImage.setImageResource(R.drawable.searchsdk_no_internet);
                        messageText.setText(R.string.searchsdk_error_no_internet_available);
                    }
                    else{
                        messageImage.setImageResource(R.drawable.searchsdk_unkown_error);
                        messageText.setText(R.string.searchsdk_error_server_not_reachable);
                    }
                }
            }

            // Nothing needs to happen at this stage; only completion and error change the UI.
            @Override
            public void onCallOutRequestReady() {
            }
        };
    }

    /**
     * This must run once the page has a head element, because getElementsByTagName('head').item(0)
     * is null before then and the script would fail inside the page.
     */
    private void injectCSS(WebView webView) {
        try {
            InputStream inputStream = ZohoOneSearchSDK.getApplicationContext().getAssets().open("desk-style.css");
            // The buffer size is taken from available(), and a single read call fills it. The code
            // relies on the asset stream reporting its whole length at once.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // NO_WRAP produces one line with no quotes or newlines, so the CSS can sit inside the
            // single-quoted JavaScript literal. window.atob then decodes it back in the page.
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            webView.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    "style.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(style)" +
                    "})()");
        } catch (Exception e) {
            // Any failure, such as a missing asset, is only recorded and logged. The WebView is
            // left without the extra style.
            EventTracker.failedToInjectCSSInCallout("support");
            ZOSLogger.e(LOG_TAG, "Failed to inject CSS while loading Desk callout", e);
        }
    }

    /**
     * Uses the enclosing fragment's startActivity, so it works only while the fragment is attached
     * to an activity.
     */
    class DeskWebClient extends WebViewClient {
        Context context;
        public DeskWebClient(Context context){ this.context = context; }
        @Override
        public void onPageFinished(WebView view, String url) { super.onPageFinished(view, url); }
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest url) {
            // On API 21 and up, each tapped link goes to an external app through ACTION_VIEW.
            // Below API 21 the tap is consumed and nothing opens.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url.getUrl())));
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e){
                    // If no installed app can handle the URL, the tap is only logged.
                    ZOSLogger.e(LOG_TAG, "shouldOverrideUrlLoading - ", e);
                }
            }
            // Returning true in every case means the WebView itself never navigates away from the
            // callout content.
            return true;
        }
    }
}
