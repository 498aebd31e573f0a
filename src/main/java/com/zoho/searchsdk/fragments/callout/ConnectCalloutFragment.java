/*
 * Shows a detailed callout for one "connect" search result. It reads the cached view model and
 * metadata by portal and position, fills the header at once, and asks the client SDK callout API
 * for the full post. When the response arrives, the post HTML is rewritten, styled for day or
 * night mode and loaded into a WebView, followed by comment and attachment rows built from
 * inflated layouts. A nested WebViewClient sends link taps to external activities and loads
 * matching image requests with an OAuth header. networkId is set from metadata in
 * createCalloutView and then feeds both the callout request and the attachment download URLs.
 */
package com.zoho.searchsdk.fragments.callout;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.callout.CalloutError;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.callout.CalloutRequestParams;
import com.zoho.search.android.client.callout.CalloutResponse;
import com.zoho.search.android.client.model.callout.ConnectAttachment;
import com.zoho.search.android.client.model.callout.ConnectCallout;
import com.zoho.search.android.client.model.callout.ConnectComment;
import com.zoho.search.android.client.model.callout.ConnectForumCategory;
import com.zoho.search.android.client.model.search.metadata.ConnectMetaData;
import com.zoho.search.android.client.model.search.results.ConnectResult;
import com.zoho.search.android.client.util.HTMLUtils;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.CalloutCSSUtil;
import com.zoho.searchsdk.util.DownloadUtil;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.URLValidator;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ConnectCalloutFragment extends CalloutFragment {

    /**
     * Post returned by the latest completed callout request; null until the first response
     * arrives.
     */
    private ConnectCallout callout;
    /**
     * Result looked up from SearchResultsHolder by service key, portal and position; when it is
     * null, createCalloutView is never called and the body stays unfilled.
     */
    private ConnectResultViewModel connectResultViewModel;
    /**
     * String form of the metadata network id, used as the request's network id and as the download
     * URL's scopeID; stays null when no metadata is cached for the portal.
     */
    private String networkId;
    private static final String LOG_TAG = "ConnectCalloutFragment";
    /**
     * HTML of the post body; each response rewrites and styles it before it is loaded.
     */
    private String content_string;

    /**
     * Position and portal id are read from the arguments before the holder lookup, because the
     * holder is keyed by both; without arguments the fields keep whatever values they already
     * hold.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            portalId = getArguments().getString("portal_id");
        }
        status.setVisibility(View.GONE);
        connectResultViewModel = (ConnectResultViewModel) SearchResultsHolder.getInstance().getResult("connect", portalId, position);
        // Tapping the attachment icon scrolls the view so the top of the attachment section lines
        // up with the top of the scroll view.
        attachmentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollView.scrollTo(0, attachLayout.getTop());
            }
        });
        if (connectResultViewModel != null) {
            createCalloutView();
        }
        return view;
    }

    /**
     * Shows the loading state and fills the header from the cached view model, so time, title,
     * author and avatar are visible while the body loads; the fetch then runs asynchronously and
     * its callback swaps in content or an error view.
     */
    private void createCalloutView() {
        showLoadingView();
        ConnectMetaData metaData = (ConnectMetaData) SearchResultsHolder.getInstance().getMetaData("connect", portalId);
        if (metaData != null) {
            networkId = String.valueOf(metaData.getNetworkId());
        }
        time.setText(connectResultViewModel.getTime());
        heading.setText(connectResultViewModel.getTitle());

        // A zuid of -1 means there is no author id, so no avatar is requested and the image keeps
        // its layout default.
        if (connectResultViewModel.getZuid() != -1) {
            GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL((String.valueOf(connectResultViewModel.getZuid()))),
                    image, getContext());
        }

        title1Key.setText(R.string.searchsdk_callout_connect_posted_by);
        title2Key.setText(R.string.searchsdk_callout_connect_posted_in);
        title1.setText(connectResultViewModel.getAuthor());

        if (connectResultViewModel.getHasAttachment()) {
            attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            attachmentIcon.setVisibility(View.GONE);
        }

        // Built once and captured by the refresh listener, so each retry repeats the same stream
        // id, network id, post type and click position.
        CalloutRequestParams calloutRequestParams = new CalloutRequestParams.ConnectCalloutRequestParamsBuilder()
                .setConnectStreamId(connectResultViewModel.getEntityID())
                .setConnectNetworkId(networkId)
                .setConnectType(getConnectType())
                .setClickPostion(position)
                .build();

        ZSClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams, createRequestCallBack());

        // Retry hides the error message, shows loading again and passes a fresh callback from
        // createRequestCallBack.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                messageLayout.setVisibility(View.GONE);
                ZSClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams,createRequestCallBack());
            }
        });
    }

    /**
     * Any post type other than FORUMS, null included, maps to "FEEDS".
     */
    private String getConnectType() {
        return connectResultViewModel.getConnectType() == ConnectResult.PostType.FORUMS ? "FORUMS" : "FEEDS";
    }

    /**
     * Each call returns a new anonymous callback; a completed response is applied only while
     * getActivity is non-null, so a response that arrives after the fragment is detached is
     * dropped.
     */
    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {
            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                if (getActivity() != null) {
                    progressBarLayout.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    messageLayout.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        // The cast relies on a connect request yielding ConnectCallout data.
                        callout = (ConnectCallout) calloutResponse.getCalloutData();

                        content_string = callout.getContent();
                        // replaceAll takes a regular expression, so each dot also matches any
                        // character; the rewritten path ends in "/viewFileApi.do", which
                        // shouldInterceptRequest recognises and loads with the token.
                        content_string = content_string.replaceAll("connect/viewFile.do", "pulse/viewFileApi.do");
                        content.setVerticalScrollBarEnabled(false);
                        content.setHorizontalScrollBarEnabled(false);

                        // Pinch zoom is on while the on-screen zoom buttons stay hidden; the
                        // single-column layout wraps wide content to the view width.
                        WebSettings webSettings = content.getSettings();
                        webSettings.setLoadsImagesAutomatically(true);
                        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                        webSettings.setSupportZoom(true);
                        webSettings.setBuiltInZoomControls(true);
                        webSettings.setDisplayZoomControls(false);
                        content.setWebViewClient(new ConnectWebClient(getContext()));
                        // Relative paths in the post resolve against the server URL plus a
                        // trailing slash, e.g. "pulse/viewFileApi.do?x" becomes server +
                        // "/pulse/viewFileApi.do?x".
                        String base_url = URLGenerators.getConnectServerURL() + "/";
                        // Masking uiMode keeps only the night bits; any value other than
                        // UI_MODE_NIGHT_YES, undefined included, takes the light stylesheet.
                        int nightModeFlags =
                                getResources().getConfiguration().uiMode &
                                        Configuration.UI_MODE_NIGHT_MASK;
                        if(nightModeFlags != Configuration.UI_MODE_NIGHT_YES) {
                            content_string = CalloutCSSUtil.applyCSSToConnectCallout(content_string);
                        }else{
                            // In dark mode the WebView background is set to an opaque dark color
                            // before loading, to match the dark stylesheet.
                            content.setBackgroundColor(0xFF0F0F0F);
                            content_string = CalloutCSSUtil.applyDarkModeCSSToConnectCallout(content_string);
                        }
                        content.loadDataWithBaseURL(base_url, content_string, "text/html",
                                "UTF-8", null);

                        // The comments section is shown only for a non-null, non-empty list;
                        // otherwise it keeps its layout visibility.
                        if (callout.getComments() != null && callout.getComments().size() > 0) {
                            addComments(callout.getComments());
                        }

                        // The "posted in" value prefers the result's pname, then the joined
                        // category names, and otherwise hides both label and value; e.g.
                        // categories "A &amp; B" and "C" give "A &amp; B, C", unescaped to "A & B,
                        // C".
                        if (connectResultViewModel.getPname() != null && !connectResultViewModel.getPname().isEmpty()) {
                            title2.setText(connectResultViewModel.getPname());
                        } else if (callout.getCategories() != null && callout.getCategories().size() > 0) {
                            List<ConnectForumCategory> categories = callout.getCategories();
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < categories.size(); i++) {
                                ConnectForumCategory category = categories.get(i);
                                if (i > 0) {
                                    builder.append(", ");
                                }
                                builder.append(category.getDisplayName());
                            }
                            // Since the list is non-empty, the text can be empty only for a single
                            // category with an empty display name; with two or more, the ", "
                            // separator keeps it non-empty.
                            if (builder.toString().isEmpty()) {
                                title2.setVisibility(View.GONE);
                                title2Key.setVisibility(View.GONE);
                            } else {
                                title2.setText(HTMLUtils.htmlUnescape(builder.toString()));
                            }
                        } else {
                            title2.setVisibility(View.GONE);
                            title2Key.setVisibility(View.GONE);
                        }


                        // Attachment rows need both the search result's attachment flag and a
                        // non-empty list from the callout.
                        if (connectResultViewModel.getHasAttachment() && callout.getAttachments() != null && callout.getAttachments().size() > 0) {
                            showAttachmentDetails(callout.getAttachments());
                        }
                    }
                }
            }

            // isAdded is checked as well as the activity, so the error view is touched only while
            // the fragment is attached.
            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                if(getActivity() != null && isAdded()) {
                    showErrorView();
                }
            }
        };
    }

    /**
     * Clears the container first, so a refresh does not duplicate rows; each attachment gets one
     * inflated row with its name, size text and an icon chosen from the file-name extension.
     */
    private void showAttachmentDetails(List<ConnectAttachment> attachments) {
        attachLayout.setVisibility(View.VISIBLE);
        attachContainer.removeAllViews();
        for (int i = 0; i < attachments.size(); i++) {
            ConnectAttachment attachment = attachments.get(i);
            final String name = attachment.getName();
            final String extension = DownloadUtil.getFileExtension(name);
            final String size = attachment.getSizeDisplayString();
            View attachView = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_attachment, null);
            ((ZOSTextView) attachView.findViewById(R.id.title)).setText(name);
            ((ZOSTextView) attachView.findViewById(R.id.size)).setText(size);
            ((ImageView) attachView.findViewById(R.id.image)).setImageResource(DownloadUtil.getImageForExtension(extension));
            // On API 22 and below the download starts at once; from API 23 the write-storage
            // permission is checked first and requested when missing, and only a granted download
            // records the analytics event. Any exception is printed and swallowed.
            attachView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (Build.VERSION.SDK_INT <= 22) {
                            DownloadUtil.downloadFile(createDownloadURL(attachment.getFileID() + ""), name);
                        } else {
                            int grantResult = getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                                DownloadUtil.downloadFile(createDownloadURL(attachment.getFileID() + ""), name);
                                EventTracker.downloadAttachment("connect");
                            } else {
                                checkAndAskPermission();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            attachContainer.addView(attachView);
        }
    }


    /**
     * Requests write-storage permission with request code 0; any exception from the request is
     * swallowed.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void checkAndAskPermission() {
        try {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } catch (Exception e) {

        }

    }


    private Uri createDownloadURL(String fileID) {
        String host = DownloadUtil.getHostName(connectResultViewModel.getUrl());
        String url;
        String extraParams;
        extraParams = "&scopeID=" + networkId;
        url = "https://" + host +
                "/pulse/nativeapi/downloadFile?fileId="
                + fileID + extraParams + "&size=original";
        return Uri.parse(url);
    }

    /**
     * Clears earlier rows, then builds one row per comment, each with author name, time, circular
     * avatar and its own WebView that uses ConnectWebClient for links and images.
     */
    private void addComments(List<ConnectComment> comments) {
        commentsLayout.setVisibility(View.VISIBLE);
        commentsContainer.removeAllViews();
        for (int i = 0; i < comments.size(); i++) {
            ConnectComment comment = comments.get(i);
            final String name = comment.getAuthorDisplayName();
            final String time = comment.getDisplayTime();
            View commentView = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_comments, null);
            ((ZOSTextView) commentView.findViewById(R.id.title)).setText(name);
            ((ZOSTextView) commentView.findViewById(R.id.time)).setText(time);
            ImageView image = commentView.findViewById(R.id.image);
            GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(comment.getAuthorZUID() + ""), image, getContext());
            ScrollableWebView webView = commentView.findViewById(R.id.content);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setWebViewClient(new ConnectWebClient(getContext()));
            String content_string;
            // The callout background color is the light default; the dark branch below overrides
            // it.
            webView.setBackgroundColor(getResources().getColor(R.color.searchsdk_callout_background_color));
            String commentText = comment.getCommentText();
            // The same transformed server URL is used to make image sources absolute and as the
            // WebView base URL, so relative links in a comment resolve to that server.
            String baseURL = ZohoOneSearchSDK.getTransformedURl(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_connect_server_url));
            // Only src attributes that begin with the relative view path are rewritten, e.g.
            // src="/connect/viewFile.do?id=1" becomes src="<baseURL>/pulse/viewFileApi.do?id=1",
            // which the client then loads with the token.
            commentText = commentText.replaceAll("src=\"/connect/viewFile.do", "src=\"" + baseURL + "/pulse/viewFileApi.do");
            int nightModeFlags =
                    getResources().getConfiguration().uiMode &
                            Configuration.UI_MODE_NIGHT_MASK;
            if(nightModeFlags != Configuration.UI_MODE_NIGHT_YES) {
                content_string = CalloutCSSUtil.applyCSSToConnectCallout(commentText);
            }else{
                webView.setBackgroundColor(0xFF323232);
                content_string = CalloutCSSUtil.applyDarkModeCSSToConnectCallout(commentText);
            }
            webView.loadDataWithBaseURL(baseURL + "/", content_string, "text/html", "UTF-8", null);
            commentsContainer.addView(commentView);
        }
    }

    /**
     * Reuses the desk menu, retitles its open item with the display name mapped to "connect", and
     * shows copy and share before the superclass adds its items.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.searchsdk_desk_menu, menu);
        MenuItem viewInApp = menu.findItem(R.id.open_in_app);
        String openInAppTitle = getString(R.string.searchsdk_quick_actions_open_parent_app)
                + " " + ServiceNameConstants.serviceNameVsDisplayName.get("connect");
        viewInApp.setTitle(openInAppTitle);
        MenuItem copyLink = menu.findItem(R.id.copy);
        copyLink.setVisible(true);
        MenuItem share = menu.findItem(R.id.share);
        share.setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Each item handled here returns true to consume the event; open-in-app hands the result to
     * ResultCallOutListener with the content view as its view argument.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.open_in_app) {
            new ResultCallOutListener(getContext(), connectResultViewModel, "connect", portalId, ActionContext.Callout).handleRedirection(content);
            return true;
        } else if (itemId == R.id.copy) {
            // Copies the result URL as a plain-text clip with an empty label and confirms with a
            // short snackbar anchored on the content view.
            ClipboardManager clipboard =
                    (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", connectResultViewModel.getUrl());
            clipboard.setPrimaryClip(clip);
            Snackbar bar = Snackbar
                    .make(content, R.string.searchsdk_link_copy_msg, Snackbar.LENGTH_SHORT);
            bar.show();
            return true;
        } else if (itemId == R.id.share) {
            // Shares the result URL through a system chooser with no title.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, connectResultViewModel.getUrl());
            sendIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivity(shareIntent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Opens a connection carrying the OAuth token header and returns its stream for the caller to
     * consume. On IOException it records the failure, logs it and returns null, and
     * shouldInterceptRequest passes that null on as the response body.
     */
    private InputStream getUrlInputStream(String url) {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("Authorization", "Zoho-oauthtoken " + ZohoOneSearchSDK.getToken());
            return connection.getInputStream();
        } catch (IOException e) {
            EventTracker.trackNetworkRequestFailed();
            ZOSLogger.e(LOG_TAG, "Failed to open url connection", e);
        }
        return null;
    }

    /**
     * Reads the whole connect-style.css asset and encodes it as Base64 without line breaks, so it
     * fits in one JavaScript string literal. A script run through loadUrl appends a style element
     * to the page head. Any failure is recorded and logged, and the page is left unstyled.
     */
    private void injectCSS(WebView mWebView) {
        try {
            InputStream inputStream = ZohoOneSearchSDK.getApplicationContext().getAssets().open("connect-style.css");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            mWebView.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    // The browser decodes the base64 CSS into the style element
                    "style.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(style)" +
                    "})()");
        } catch (Exception e) {
            EventTracker.failedToInjectCSSInCallout("connect");
            ZOSLogger.e(LOG_TAG, "Failed to inject CSS while loading Connect callout", e);
        }
    }

    /**
     * One instance is created per WebView, for the post body and for each comment; it forwards
     * links to other apps and supplies authenticated image responses.
     */
    class ConnectWebClient extends WebViewClient {
        Context context;

        ConnectWebClient(Context context) {
            this.context = context;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Returns true for every navigation, so the WebView never leaves the loaded HTML; the link
         * is instead opened with ACTION_VIEW, and a missing handler is only logged.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    String url = String.valueOf(request.getUrl());
                    Intent viewLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(request.getUrl())));
                    startActivity(viewLinkIntent);
                } catch (ActivityNotFoundException e) {
                    ZOSLogger.e(LOG_TAG, "shouldOverrideUrlLoading", e);
                }
            }
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            try {
                String url = request.getUrl().toString();
                // Only https URLs that pass URLValidator.isTrustedURL are ever fetched with the token
                // attached; any other URL falls through to the default WebView loading, so the
                // token is not sent to other hosts or in cleartext.
                if ("https".equalsIgnoreCase(request.getUrl().getScheme()) && URLValidator.isTrustedURL(url)) {
                    // Image requests from trusted hosts are loaded with the OAuth token
                    if (url.contains("/previewFile")
                            || url.contains("/viewFileApi.do")
                            || url.contains("/blogImageApi.do")
                            || url.contains("/ImageApi.do")
                            || url.contains("nativeapi/userImage")
                            || url.contains("/pulse/nativeapi/viewImage")) {
                        // The stream is opened inside this callback, which WebView calls off the
                        // main thread, so the blocking network read does not stall the UI.
                        InputStream inputStream = getUrlInputStream(url);
                        return new WebResourceResponse("image/*", null, inputStream);
                    }
                    return super.shouldInterceptRequest(view, request);
                }
                return super.shouldInterceptRequest(view, request);
            } catch (Exception e) {
                return super.shouldInterceptRequest(view, request);
            }

        }
    }
}
