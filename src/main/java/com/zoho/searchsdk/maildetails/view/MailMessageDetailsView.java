/*
 * Renders a mail message body inside a WebView and links the page's JavaScript to native
 * listeners. setup applies the web settings, installs the web and chrome clients and registers the
 * "AndroidJSInterface" bridge. setMessageContent loads an HTML template, and when the page
 * finishes loading, ZMWebClient pushes the base URL, the stored content and an image show or hide
 * command into it through loadScript. content, imageIdArr, imageSrcArr and imageDisplayOption are
 * read at page-finish time, so their setters take effect only if called before then. HTTPS image
 * requests to trusted URLs are fetched natively with an OAuth header.
 */
package com.zoho.searchsdk.maildetails.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zoho.searchsdk.imageviewer.ImageViewerSDK;
import com.zoho.searchsdk.imageviewer.view.ImageViewer;
import com.zoho.searchsdk.maildetails.MailDetailsSDK;
import com.zoho.searchsdk.maildetails.R;
import com.zoho.searchsdk.maildetails.util.MailDetailsUtil;
import com.zoho.searchsdk.maildetails.util.URLValidator;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailMessageDetailsView extends ZOSWebView {
  private Context context;
  /**
   * Image id list, already converted by MailDetailsUtil, that is passed quoted to the page's
   * hideImage or showImage.
   */
  private String imageIdArr = "";
  private String imageSrcArr = "";
  private String content;
  private String messageContent;
  private OnContentUpdateListener contentUpdateListener;
  private OnDetailsLoadedListener detailsLoadedListener;
  private PrintListener printListener = null;
  /**
   * Set by the page bridge. Once true, the two-argument setMessageContent only refreshes
   * messageContent and pushes no script.
   */
  private boolean isContentSet = false;
  /**
   * "both" sends hideImage, the listed display values send showImage, and any other value sends
   * neither.
   */
  private String imageDisplayOption = "display";
  /**
   * Connect timeout in milliseconds for natively fetched images. setup replaces this default with
   * a resource value.
   */
  private int webResourseReqTimeout = 30000;

  public MailMessageDetailsView(Context context) {
    super(context);
    setup(context);
  }

  public MailMessageDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup(context);
  }

  public MailMessageDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setup(context);
  }

  /**
   * Methods here are called from page JavaScript on a WebView background thread, so the listeners
   * they forward to run off the UI thread.
   */
  private class MessageDetailsScriptHandler {
    @JavascriptInterface
    public void sendToAndroid(String val, boolean complete) {
      // Only all-digit strings mark the content as set. For example, "12.5" fails the check
      // because of the dot, so the flag stays false.
      if (TextUtils.isDigitsOnly(val)) {
        Float.parseFloat(val);
        if (!isContentSet) {
          isContentSet = true;
        }
      }
    }

    @JavascriptInterface
    public void setMoreHeight() {

    }

    @JavascriptInterface
    public void contentSet() {
      if (contentUpdateListener != null) {
        contentUpdateListener.onContentUpdated();
      }
    }

    @JavascriptInterface
    public void getHTML(String html) {
      if (printListener != null) {
        printListener.onPrintContentGot(html);
      }
    }

    @JavascriptInterface
    public void finishedRendering() {
      if (detailsLoadedListener != null) {
        detailsLoadedListener.onFinishedRendering();
      }
    }

    /**
     * Opens the image viewer activity, passing the page's image list string as "images" and the
     * clicked URL as "url".
     */
    @JavascriptInterface
    public void showToast(String toast, String url) {
      final Intent intent = new Intent(context, ImageViewer.class);
      JSONArray imageJSONArray = new JSONArray();
      try {
        JSONObject object = new JSONObject();
        object.put("fileId", url);
        object.put("contentType", "image/jpg");
        imageJSONArray.put(object);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      // The viewer is given its auth implementation class name before the activity starts.
      ImageViewerSDK.getInstance(context).initialize("com.zoho.searchsdk.maildetails.auth.ImageViewerAuthImpl");
      intent.putExtra("images", toast);
      intent.putExtra("url", url);
      context.startActivity(intent);

    }


    @JavascriptInterface
    public void showImage(String base64) {
      byte[] jsonByte1 = Base64.decode(base64, android.util.Base64.DEFAULT);
      BitmapFactory.decodeByteArray(jsonByte1, 0, jsonByte1.length);

    }
  }

  /**
   * setup calls this before any page load, so the template's scripts can reach the bridge under
   * this name.
   */
  public void setUpJavaScriptInterface() {
    addJavascriptInterface(new MessageDetailsScriptHandler(), "AndroidJSInterface");
  }
  private void setup(final Context context) {
    this.context = context;
    // When copying is disabled, long presses are consumed, so no text selection starts.
    if (!MailDetailsSDK.isTextCopyEnabled()) {
      setOnLongClickListener(new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          return true;
        }
      });
      setLongClickable(false);
    }
    MailDetailsUtil.enableWebContentDebugging();
    setWebChromeClient(new ZMChromeClient());
    setWebViewClient(new ZMWebClient(context));
    setVerticalScrollBarEnabled(false);
    setHorizontalScrollBarEnabled(false);
    WebSettings settings = getSettings();
    settings.setLoadsImagesAutomatically(true);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    // The smallest initial scale, together with overview mode and a wide viewport, opens the page
    // zoomed out to fit the view width.
    setInitialScale(1);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    settings.setDefaultTextEncodingName("UTF-8");
    settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    settings.setJavaScriptEnabled(true);
    setUpJavaScriptInterface();
    // The resource must hold a plain integer string, or Integer.parseInt throws here.
    webResourseReqTimeout = Integer.parseInt(context.getResources().getString(R.string.md_webresourse_req_timeout));
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    // Keep the view pinned vertically; only horizontal scrolling is allowed
    scrollTo(l, 0);
    requestLayout();
  }

  /**
   * Only the template is loaded here. The stored content reaches the page later, in
   * ZMWebClient.onPageFinished. A null argument leaves messageContent at its previous value.
   */
  public void setMessageContent(String content) {
    if (content != null) {
      messageContent = MailDetailsUtil.replaceImageDisplay(content, "");
    }
    this.content = content;
    loadDataWithBaseURL(null, MailDetailsUtil.getDetailHtml("Roboto-Regular.ttf"), "text/html", "UTF-8", null); //No I18N
  }

  /**
   * Same flow as setMessageContent, but it loads the dark template.
   */
  public void setMessageContentForDark(String content) {
    if (content != null) {
      messageContent = MailDetailsUtil.replaceImageDisplay(content, "");
    }
    this.content = content;
    loadDataWithBaseURL(null, MailDetailsUtil.getDetailHtmlForDark("Roboto-Regular.ttf"), "text/html", "UTF-8", null); //No I18N
  }

  /**
   * Assumes the template is already loaded and pushes content straight into it, for example as
   * javascript:setContent("<p>hi</p>","dark",0,false).
   */
  public void setMessageContent(String content, String theme) {
    if (content != null) {
      messageContent = MailDetailsUtil.replaceImageDisplay(content, "");
    }
    if (isContentSet) {
      return;
    }
    loadScript(getScriptCmd("setContent", JSONObject.quote(messageContent), JSONObject.quote(theme), 0, false));
    // Unlike the page-finish path, "Display Images below" also selects showImage here.
    if ("both".equals(imageDisplayOption)) {
      loadScript(getScriptCmd("hideImage", JSONObject.quote(imageIdArr)));
    } else if ("display".equals(imageDisplayOption) || "Display Images below".equals(imageDisplayOption) || "remove".equals(imageDisplayOption) || "none".equals(imageDisplayOption)) {
      loadScript(getScriptCmd("showImage", JSONObject.quote(imageIdArr), JSONObject.quote(imageSrcArr)));
    }
  }

  public void setContentUpdateListener(OnContentUpdateListener contentUpdateListener) {
    this.contentUpdateListener = contentUpdateListener;
  }

  public void setImageDisplayOption(String imageDisplayOption) {
    this.imageDisplayOption = imageDisplayOption;
  }

  /**
   * The list is normalised by MailDetailsUtil before it is stored.
   */
  public void setImageIdArr(String imageIdArr) {
    this.imageIdArr = MailDetailsUtil.convertImgArraytoString(imageIdArr);
  }

  public void setImageSrcArr(String imageSrcArr) {
    this.imageSrcArr = MailDetailsUtil.convertImgArraytoString(imageSrcArr);
  }

  public void setPrintListerner(PrintListener printListener) {
    this.printListener = printListener;
  }

  public void removePritnListerner() {
    this.printListener = null;
  }

  /**
   * clampedY is always passed as false, so the superclass is never told that vertical scrolling
   * hit an edge.
   */
  @Override
  protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    super.onOverScrolled(scrollX, scrollY, clampedX, false);
  }

  public class ZMWebClient extends WebViewClient {
    Context context;

    public ZMWebClient(Context c) {
      context = c;
    }

    /**
     * The order matters: the base URL is set first so relative links in the content resolve, then
     * the content at the measured width, then the image command.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      loadScript(getScriptCmd("setBaseURL", JSONObject.quote(context.getResources().getString(R.string.md_mail_server_url))));
      if (content != null) {
        // The field is overwritten with the processed text, so later reads see the replaced
        // version.
        content = MailDetailsUtil.replaceImageDisplay(content, "");
      }
      // For example, a width of 1080 produces javascript:setContent(1080,"<p>hi</p>").
      loadScript(getScriptCmd("setContent", getMeasuredWidth(), JSONObject.quote(content)));
      if ("both".equals(imageDisplayOption)) {
        loadScript(getScriptCmd("hideImage", JSONObject.quote(imageIdArr)));
      } else if ("display".equals(imageDisplayOption) || "remove".equals(imageDisplayOption) || "none".equals(imageDisplayOption)) {
        loadScript(getScriptCmd("showImage", JSONObject.quote(imageIdArr), JSONObject.quote(imageSrcArr)));
      }
    }

    /**
     * Every navigation is handed to MailDetailsUtil and cancelled inside the WebView by returning
     * true.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      MailDetailsUtil.overrideUrlLoading(context, url);
      return true;
    }

    /**
     * Intercepts only HTTPS, trusted, mail image URLs that are not already in imageSrcArr, and
     * fetches them natively with the OAuth header. Any exception falls back to default loading.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      try {

        if ("https".equalsIgnoreCase(request.getUrl().getScheme()) && URLValidator.isTrustedURL(request.getUrl().toString())) {
          if ((request.getUrl().toString().contains("ImageDisplayForMobile") || request.getUrl().toString().contains("ImageSignatureForAPI")) && (imageSrcArr == null || !imageSrcArr.contains(request.getUrl().toString()))) {
            String url = removeAuthToken(request.getUrl().toString());
            InputStream inputStream = getUrlInputStream(url, true);
            return new WebResourceResponse("image/*", null, inputStream);

          }
        }
        return super.shouldInterceptRequest(view, request);
      } catch (Exception e) {
        return super.shouldInterceptRequest(view, request);
      }
    }

    /**
     * Removes the first "authtoken" parameter up to and including its "&". For example,
     * "?a=1&authtoken=X&b=2" becomes "?a=1&b=2". When it is the last parameter, "?a=1&authtoken=X"
     * becomes "?a=1&".
     */
    private String removeAuthToken(String url) {
      int startAuthTokenIndex = 0;
      int endAuthTokenIndex = 0;
      if (url.contains("authtoken")) {
        startAuthTokenIndex = url.indexOf("authtoken");
        endAuthTokenIndex = url.indexOf("&", startAuthTokenIndex + 1);
        String beforeAuthToken = url.substring(0, startAuthTokenIndex);
        String afterAuthToken = endAuthTokenIndex == -1 ? "" : url.substring(endAuthTokenIndex + 1);
        url = beforeAuthToken + afterAuthToken;
      }
      return url;
    }

    /**
     * Returning true marks the renderer loss as handled, so the app process is not killed. The
     * view is destroyed and cannot be reused.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      if (view != null) {
        view.destroy();
      }
      return true;
    }
  }

  public static class ZMChromeClient extends WebChromeClient {

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      return super.onJsAlert(view, url, message, result);
    }

    /**
     * Returning false leaves console messages to the WebView's default handling.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      return false;
    }
  }

  /**
   * Posted so the 650 ms fade-in starts after attachment completes. setFillAfter keeps the view
   * fully opaque afterwards.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    post(new Runnable() {
      @Override
      public void run() {
        final AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
        alpha.setDuration(650);
        alpha.setFillAfter(true);
        startAnimation(alpha);
      }
    });
  }

  public void setDetailsLoadedListener(OnDetailsLoadedListener detailsLoadedListener) {
    this.detailsLoadedListener = detailsLoadedListener;
  }

  /**
   * Receives the page HTML that the script sends through the bridge's getHTML.
   */
  public interface PrintListener {
    void onPrintContentGot(String html);
  }

  /**
   * The stylesheet is Base64-encoded so its quotes and newlines cannot break the JavaScript string
   * literal, and the page decodes it with atob.
   */
  private void injectCSS(WebView view) {
    try {
      InputStream inputStream = MailDetailsSDK.getApplicationContext().getAssets().open("mail-style.css");
      byte[] buffer = new byte[inputStream.available()];
      inputStream.read(buffer);
      inputStream.close();
      String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
      view.loadUrl("javascript:(function() {"
          + "var parent = document.getElementsByTagName('head').item(0);"
          + "var style = document.createElement('style');"
          + "style.type = 'text/css';"
          + "style.innerHTML = window.atob('" + encoded + "');"
          + "parent.appendChild(style)"
          + "})()");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns null when the connection fails with an IOException. Only the connect timeout is set.
   * The returned stream is handed to the WebResourceResponse.
   */
  private InputStream getUrlInputStream(String inurl, boolean includeAuth) {
    HttpURLConnection connection = null;
    InputStream input = null;
    URL urlOfImage = null;
    try {
      urlOfImage = new URL(inurl);
      connection = (HttpURLConnection) urlOfImage.openConnection();
      connection.setRequestMethod("GET");
      connection.setConnectTimeout(webResourseReqTimeout);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      connection.setRequestProperty("Content-Language", "en-US");
      if (includeAuth)
        connection.addRequestProperty("Authorization", "Zoho-oauthtoken " + MailDetailsSDK.getToken());
      input = connection.getInputStream();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return input;
  }
}
