/*
 * Shows a wiki page search result as a callout. onCreateView lets the parent build the views and
 * reads position and portal id from the arguments. It then takes the cached "wiki" result for that
 * slot and fills the header with page name, author, time and author photo. For most page types it
 * shows a loading view and asks ZSClientSDK for the page body, while type "1" gets a fixed
 * placeholder instead. The success callback adds the workspace row, cleans the HTML, applies light
 * or dark CSS and loads it into the content WebView, whose client sends every link to an outside
 * app. The error callback shows a no-network message or a request-failed status, and a refresh tap
 * sends the same request again.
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
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.callout.CalloutError;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.callout.CalloutRequestParams;
import com.zoho.search.android.client.callout.CalloutResponse;
import com.zoho.search.android.client.model.callout.WikiCallout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.CalloutCSSUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.WikiContentUtil;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.viewmodel.search.WikiResultViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WikiCalloutFragment extends CalloutFragment{

    /**
     * Tag passed to ZOSLogger for every error logged here.
     */
    private static final String LOG_TAG = "WikiCalloutFragment";

    WikiResultViewModel wikisResult;
    String calloutAPIURL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent runs first because it inflates the view and sets the inherited fields
        // (heading, title1, content, refresh and others) that createCallOutView uses.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            portalId = getArguments().getString("portal_id");
        }
        // The result is looked up by service "wiki", portal and position. If none is found, the
        // header is not filled and no request is sent.
        wikisResult = (WikiResultViewModel) SearchResultsHolder.getInstance().getResult("wiki", portalId, position);
        calloutAPIURL = URLGenerators.getCalloutApiUrl();

        if(wikisResult != null){
            createCallOutView();
        }
        return view;
    }

    private void createCallOutView(){
        String page = wikisResult.getPage();
        String time = wikisResult.getTime();
        String authorDisplayName = wikisResult.getAuthorDisplayName();
        // The first title row is relabelled with the "created by" string for the author. The
        // second row stays hidden until a callback supplies a workspace name.
        title1Key.setText(R.string.searchsdk_callout_desk_created_by);
        title2Key.setVisibility(View.GONE);
        title2.setVisibility(View.GONE);
        heading.setText(page);
        title1.setText(authorDisplayName);
        // this.time names the inherited view, not the local String of the same name.
        this.time.setText(time);
        status.setVisibility(View.GONE);
        // The empty-string concatenation turns the author ZUID into text, whatever its type, for
        // the contacts image URL.
        GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL("" + wikisResult.getAuthorZUID()), image, getContext());

        // Results whose type equals "1" get a static placeholder and no network request, and any
        // other type goes on to fetch the page.
        if(wikisResult.getType().equals("1")){
            content.loadData("Preview not available", "text/html", "UTF-8");
        }else{
            // The loading view stays up until one of the callbacks hides it.
            showLoadingView();
            // The params are built once, and the refresh listener captures them, so each retry
            // asks for exactly the same page and click position.
            CalloutRequestParams calloutRequestParams = new CalloutRequestParams.WikiCalloutRequestParamsBuilder()
                    .setWikiId(wikisResult.getWiki_id())
                    .setWikiDocID(wikisResult.getPage_id())
                    .setWikiCategoryID(wikisResult.getWiki_category_id())
                    .setWikiType(wikisResult.getType())
                    .setClickPostion(position)
                    .build();

            ZSClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams,createRequestCallBack());
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A retry shows the loader again and hides any earlier error message before it
                    // re-sends.
                    showLoadingView();
                    messageLayout.setVisibility(View.GONE);
                    ZSClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams,createRequestCallBack());
                }
            });
        }
    }

    /**
     * Builds a new callback for each fetch, both the first one and each refresh.
     */
    private CalloutRequestCallback createRequestCallBack(){
        return new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestCompleted(CalloutResponse response) {
                // The response can arrive after the fragment has left its activity; in that case
                // the UI work is skipped.
                if(getActivity() != null) {
                    WikiCallout wikiCallout = (WikiCallout) response.getCalloutData();
                    String content = wikiCallout.getContent();
                    String workspaceName = wikiCallout.getWorkSpaceName();
                    // The workspace row is only revealed for a non-empty name; otherwise it stays
                    // hidden as createCallOutView left it.
                    if(workspaceName != null && !workspaceName.isEmpty()){
                        title2Key.setText(R.string.searchsdk_callout_wiki_created_in);
                        title2.setText(workspaceName);
                        title2Key.setVisibility(View.VISIBLE);
                        title2.setVisibility(View.VISIBLE);
                    }
                    progressBarLayout.setVisibility(View.GONE);
                    WikiCalloutFragment.this.content.setVisibility(View.VISIBLE);
                    messageLayout.setVisibility(View.GONE);
                    // getFinalHTMLContent runs first, so returnValidImgSrc works on the finished
                    // document.
                    final String parsedContent = WikiContentUtil.returnValidImgSrc(WikiContentUtil.getFinalHTMLContent(content));
                    WikiCalloutFragment.this.content.setVerticalScrollBarEnabled(false);
                    WikiCalloutFragment.this.content.setHorizontalScrollBarEnabled(false);
                    WebSettings webSettings = WikiCalloutFragment.this.content.getSettings();
                    webSettings.setLoadsImagesAutomatically(true);
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                    // Zoom is enabled with built-in gestures, but setDisplayZoomControls(false)
                    // hides the on-screen buttons, so users pinch without overlay controls.
                    webSettings.setSupportZoom(true);
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setDisplayZoomControls(false);
                    WikiCalloutFragment.this.content.setWebViewClient(new WikiWebClient(getContext()));

                    // Night mode is read from the current configuration's UI mode bits, so the
                    // stylesheet follows the system theme at load time.
                    boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                            == Configuration.UI_MODE_NIGHT_YES;
                    String htmlData;
                    if (!isNightMode) {
                        htmlData = CalloutCSSUtil.applyCSSToWikiCallOut(parsedContent);
                    } else {
                        // An opaque dark background sits behind the dark mode CSS.
                        WikiCalloutFragment.this.content.setBackgroundColor(0xFF0F0F0F);
                        htmlData = CalloutCSSUtil.applyDarkModeCSSToWikiCallout(parsedContent);
                    }
                    // Unlike loadData, this call takes raw HTML without percent-encoding, and the
                    // null base URL gives relative links no origin.
                    WikiCalloutFragment.this.content.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
                }
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                // isAdded is also checked because getString and getContext need an attached
                // fragment.
                if(getActivity() != null && isAdded()){
                    progressBarLayout.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);
                    // When offline, the message layout shows the no-network text. When online,
                    // that layout is hidden again and a dismissible request-failed status is shown
                    // instead.
                    if (!NetworkUtil.isInternetAvailable(getContext())) {
                        NetworkUtil.showNoNetworkMsg(heading);
                    } else {
                        messageLayout.setVisibility(View.GONE);
                        StatusBarUtils.displayStatusWithDismiss(content, getString(R.string.searchsdk_error_request_failed), 0);
                    }
                }
            }

            @Override
            public void onCallOutRequestReady() {

            }
        };
    }

    /**
     * It is an inner class so it can call the fragment's startActivity for link taps.
     */
    class WikiWebClient extends WebViewClient {
        Context context;
        public WikiWebClient(Context context){
            this.context = context;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based callback is called from API 24, the app's minimum SDK; every URL
            // is kept out of the WebView and handed to an outside app instead.
            if (Build.VERSION.SDK_INT >= 21) {
                try{
                    // ACTION_VIEW hands the link to whatever app handles it. If none does, the
                    // ActivityNotFoundException is logged and the tap does nothing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(request.getUrl())));
                    startActivity(intent);
                }catch (ActivityNotFoundException e){
                    ZOSLogger.e(LOG_TAG, "shouldOverrideUrlLoading", e);
                }
            }
            // Returning true stops the WebView from opening the URL itself, even when no outside
            // app took it.
            return true;
        }
    }

    /**
     * Returns null if the URL is malformed or the connection fails, after counting and logging the
     * failure, so any caller must check for null.
     */
    private InputStream getUrlInputStream(String url){
        InputStream inputStream = null;
        try{
            URL wikiLogoURL = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) wikiLogoURL.openConnection();
            inputStream = connection.getInputStream();
        }catch (IOException e) {
            EventTracker.trackNetworkRequestFailed();
            ZOSLogger.e(LOG_TAG,"Failed to open url connection", e);
        }
        return inputStream;
    }

    private void injectCSS(WebView view){
        try {
            InputStream inputStream = ZohoOneSearchSDK.getApplicationContext().getAssets().open("wiki-style.css");
            // The buffer is sized from available() and filled by a single read of the asset
            // stream.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // Base64 lets the stylesheet sit inside a single-quoted JavaScript string without
            // escaping quotes or newlines, and window.atob decodes it in the page.
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            view.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    "style.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(style)" +
                    "})()");
        } catch (Exception e) {
            // Any failure, including a missing asset, is tracked and logged, and the page is left
            // without the extra style.
            EventTracker.failedToInjectCSSInCallout("wiki");
            ZOSLogger.e(LOG_TAG,"Failed to inject CSS while loading wiki callout", e);
        }
    }
}
