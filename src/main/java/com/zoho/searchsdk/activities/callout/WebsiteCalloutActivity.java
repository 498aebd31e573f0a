/*
 * Shows one website search result in the inherited web view, choosing among three sources. It
 * reads the result view model and the cached website metadata from SearchResultsHolder. It then
 * either fetches a knowledge-base callout for an article id and renders its HTML answer, hands a
 * video URL to another app through an ACTION_VIEW intent and closes, or loads the page from the
 * metadata's rendering domain. When the data a branch needs is missing, or the callout request
 * fails, a centered "Preview not available" page is rendered instead.
 */
package com.zoho.searchsdk.activities.callout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.callout.CalloutError;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.callout.CalloutRequestParams;
import com.zoho.search.android.client.callout.CalloutResponse;
import com.zoho.search.android.client.model.callout.WebsiteKBCallout;
import com.zoho.search.android.client.model.search.metadata.WebsiteMetaData;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel;

public class WebsiteCalloutActivity extends SdkWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is looked up under the "website" key with the inherited portal and position
        // values. The metadata lookup uses the constant "website" for both arguments, so every
        // website result reads the same metadata entry.
        websiteResultViewModel = (WebsiteResultViewModel) SearchResultsHolder.getInstance().getResult("website",
                portal, position);
        websiteMetaData = (WebsiteMetaData) SearchResultsHolder.getInstance().getMetaData("website",
                "website");
        setToolbarTitle(websiteResultViewModel.getTitle());
        String articleId = websiteResultViewModel.getArticleID();
        // Article ids take precedence over video URLs when website metadata is cached; a result
        // with both then only ever shows the callout answer.
        if (articleId != null && !articleId.isEmpty() && websiteMetaData != null) {
            // The portal id comes from the metadata, not from the result, which is why this branch
            // requires websiteMetaData to be non-null.
            CalloutRequestParams params = new CalloutRequestParams.WebsiteCalloutRequestParamsBuilder()
                    .setArticleId(articleId)
                    .setPortalId(websiteMetaData.getPortalID())
                    .build();
            // On this branch nothing is loaded from onCreate itself; the web view gets content
            // only from the callback methods below.
            ZSClientSDK.getCalloutAPI().fetchCalloutData(params, new CalloutRequestCallback() {
                @Override
                public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                    // Response data that is not a WebsiteKBCallout leaves the web view as it is,
                    // with no fallback page.
                    if (calloutResponse.getCalloutData() instanceof WebsiteKBCallout) {
                        WebsiteKBCallout obj = (WebsiteKBCallout) calloutResponse.getCalloutData();
                        if (obj.getAnswer() != null) {
                            // With a null base URL, WebView uses about:blank as the page's base,
                            // so the answer HTML is rendered without a site origin.
                            content.loadDataWithBaseURL(null, obj.getAnswer(), "text/html", "UTF-8", null);
                        } else {
                            content.loadData("<html>\n  <body style=\"height: 100%;\n  width: 100%;\">\n    <div style=\"align-items: center;\n  display: flex;\n  justify-content: center;\n  height: 100%;\n  width: 100%;\">\n      <div class=\"content\">\n       Preview not available\n      </div>\n    </div>\n  </body>\n</html>",
                                    "text/html", "UTF-8");
                        }
                    }
                }
                @Override
                public void onCalloutRequestError(CalloutError calloutError) {
                    content.loadData("<html>\n  <body style=\"height: 100%;\n  width: 100%;\">\n    <div style=\"align-items: center;\n  display: flex;\n  justify-content: center;\n  height: 100%;\n  width: 100%;\">\n      <div class=\"content\">\n       Preview not available\n      </div>\n    </div>\n  </body>\n</html>",
                            "text/html", "UTF-8");
                }
                @Override
                public void onCallOutRequestReady() {
                }
            });
        }else if (DataUtil.isValid(websiteResultViewModel.getVideoURL())) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(websiteResultViewModel.getVideoURL()));
            // The activity finishes right after handing the URL to the viewer, so back from the
            // viewer does not land on this empty screen.
            startActivity(i);
            this.finish();
        } else {
            if (websiteMetaData != null) {
                content.loadUrl("https://" + websiteMetaData.getRenderingDomain() + websiteResultViewModel.getPath() + "?zgs=1");
            }else{
                // Without metadata there is no domain to build a URL from, so the placeholder page
                // is shown.
                content.loadData("<html>\n  <body style=\"height: 100%;\n  width: 100%;\">\n    <div style=\"align-items: center;\n  display: flex;\n  justify-content: center;\n  height: 100%;\n  width: 100%;\">\n      <div class=\"content\">\n       Preview not available\n      </div>\n    </div>\n  </body>\n</html>",
                        "text/html", "UTF-8");
            }
        }
    }
}
