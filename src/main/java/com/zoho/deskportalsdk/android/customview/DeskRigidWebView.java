/*
 * Web view that renders an HTML fragment inside a generated shell page. setContent or
 * setTicketContent stores a javascript: call that carries the JSON-quoted content, then loads the
 * shell page built by getInitialHTMLContent with the asset folder as its base. When the page
 * finishes loading, the WebViewClient hands that stored call to loadScript, which runs it after a
 * short delay. Touch handling and onScrollChanged decide whether the parent may take over a drag,
 * and they pin the view to horizontal scrolling only. When clipboard use is disabled in DeskUtil,
 * text selection is routed through WebViewActionModeCallback, and the focus listener ends the
 * action mode.
 */
package com.zoho.deskportalsdk.android.customview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import org.json.JSONObject;

/**
 * Custom Web view to be used for rendering HTML contents.
 *
 * @see WebView
 */
public class DeskRigidWebView extends WebView {
    /**
     * No-op bridge object. setContent registers it under the name DeskWebInterface.
     * setWebViewInterface can replace it, but a replacement only reaches the page if it is set
     * before setContent registers the object.
     */
    private DeskWebInterface defaultInterface = new DeskWebInterface() {
        @JavascriptInterface
        public void onContentLoaded() {
            return;
        }
    };
    /**
     * Action mode returned by startActionMode. It is finished on focus loss and set back to null
     * when the mode is destroyed.
     */
    private ActionMode actionMode;
    private String htmlContent;
    /**
     * Touch position recorded on ACTION_DOWN. Later ACTION_MOVE events measure their drag distance
     * from it.
     */
    private float initialX, initialY;
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus ends any open text-selection mode. Clearing focus is also how
            // WebViewActionModeCallback closes the mode.
            if (!hasFocus && actionMode != null) {
                actionMode.finish();
            }
        }
    };

    public DeskRigidWebView(Context context) {
        super(context);
        init();
    }

    public DeskRigidWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeskRigidWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Remote debugging of the web contents is switched on only for debuggable app builds on
        // KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isAppDebuggable()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The stored content call can only run once the shell page and its script have
                // loaded, so it is issued here. It is skipped when no content has been set.
                if (!TextUtils.isEmpty(htmlContent)) {
                    loadScript(htmlContent);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is sent to an external app through ACTION_VIEW, and true is
                // always returned, so the web view never leaves its own page. If no app can open
                // the URL, the exception is printed and the link does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        WebSettings settings = getSettings();
        // Zoom gestures are enabled but the on-screen zoom buttons are hidden. Wide viewport,
        // overview mode and an initial scale of 1 make the page start zoomed out to fit its width.
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);													/* Loads wide view starts with an overview mode*/
        setInitialScale(1);
        settings.setDefaultTextEncodingName("UTF-8");									    /* Used for encoding the page source*/
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        // File access from web content is turned off. The file URL access switches exist only from
        // Jelly Bean onward, hence the version check.
        settings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        this.setBackgroundColor(DeskUtil.getThemeColor(getContext(), R.attr.deskLayoutColor, R.color.desk_light_theme_background));/* Sets the WebView background color*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isAppDebuggable()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        setFocusable(true);
        // Focusable, so the focus-change listener can receive the loss of focus that ends text
        // selection.
        setOnFocusChangeListener(focusChangeListener);
    }

    private boolean isAppDebuggable() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Used to load the first conversation html content in the webview
     *
     * @param content content of the HTML
     * @param isTheme if currently theme is selected
     * @param baseURL The Base href if any
     */
    public void setContent(final String content, boolean isTheme, String baseURL) {
        // The bridge is attached only on this path. setTicketContent leaves whatever object was
        // registered earlier.
        addJavascriptInterface(defaultInterface, "DeskWebInterface");
        // JSONObject.quote turns the content into a quoted JavaScript string literal, escaping
        // quotes and line breaks. For example, the content a"b becomes
        // javascript:setContent("a\"b").
        htmlContent = "javascript:setContent(" + JSONObject.quote(content) + ")";
        String html = getInitialHTMLContent(isTheme, baseURL);
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    /**
     * Used to load the other conversation contents in the webview
     *
     * @param content content of the HTML
     * @param isTheme if currently theme is selected
     * @param baseURL The Base href if any
     */
    public void setTicketContent(final String content, boolean isTheme, String baseURL) {
        // Same flow as setContent, but the page function called is setTicketContent.
        htmlContent = "javascript:setTicketContent(" + JSONObject.quote(content) + ")";
        String html = getInitialHTMLContent(isTheme, baseURL);
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    /**
     * Used to load the contents in the webview
     */
    private void loadScript(final String htmlData) {
        // The script runs 100 ms after onPageFinished rather than immediately.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript exists from KitKat onward. Older versions run the javascript:
                // string through loadUrl instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    evaluateJavascript(htmlData, null);
                } else {
                    loadUrl(htmlData);
                }
            }
        }, 100);

    }

    /**
     * Fades the view in with an alpha animation.
     */
    public void callAttachedToWindow() {
        // Posted so the fade starts on the UI thread after the view is attached. The alpha goes
        // from 0 to 1 over 600 ms, fill-after keeps the final frame, and setAlpha(1) leaves the
        // view fully opaque.
        post(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation alpha_anim = new AlphaAnimation(0.0f, 1.0f);
                alpha_anim.setDuration(600);
                alpha_anim.setFillAfter(true);
                startAnimation(alpha_anim);
                setAlpha(1.0f);
            }

        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolls straight back to the same x and y 0, so the view never keeps a vertical scroll
        // offset and only horizontal scrolling remains.
        this.scrollTo(l, 0);
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float yDiff, xDiff;
        float xPos, yPos;
        int action = event.getActionMasked();
        // A gesture with two or more pointers (such as a pinch zoom) stays with the web view.
        if (event.getPointerCount() >= 2) {
            this.requestDisallowInterceptTouchEvent(true);    /* Multi-finger touches stay with the web view*/
        } else {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    initialX = event.getX();
                    initialY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    xPos = event.getX();
                    yPos = event.getY();
                    // Absolute drag distances from the ACTION_DOWN point. For example, moving from
                    // (100, 100) to (60, 120) gives xDiff 40 and yDiff 20.
                    xDiff = initialX - xPos;
                    yDiff = initialY - yPos;
                    if (xDiff < 0) xDiff *= -1;
                    if (yDiff < 0) yDiff *= -1;

                    // With xDiff 40 and yDiff 20 the drag counts as horizontal, so the web view
                    // keeps it. A drag with a larger vertical distance lets the parent intercept,
                    // for example so a scrolling container can scroll. Equal distances count as
                    // horizontal.
                    if (xDiff >= yDiff) this.requestDisallowInterceptTouchEvent(true);	 /* Horizontal drag: the parent must not intercept*/
                    else if (yDiff > xDiff)
                        this.requestDisallowInterceptTouchEvent(false);  /* Vertical drag: the parent may intercept*/
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Gets the content of empty HTML template and attaches CSS based on the mode.
     *
     * @param isTheme if currently theme is selected
     * @param baseURL The Base href if any
     * @return formed HTML source for the webview
     */
    private String getInitialHTMLContent(boolean isTheme, String baseURL) {
        // Builds the shell document. Its empty containers are filled later by the script call
        // stored in htmlContent.
        StringBuilder webview_HTMLDataBuilder = new StringBuilder(1024);
        webview_HTMLDataBuilder.append("<!DOCTYPE html>");
        webview_HTMLDataBuilder.append("<html>");
        webview_HTMLDataBuilder.append("<head>");
        webview_HTMLDataBuilder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=yes\" />");
        webview_HTMLDataBuilder.append("<meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />");
        // The base target of _blank applies to every link in the page. Link navigation is then
        // caught by shouldOverrideUrlLoading.
        webview_HTMLDataBuilder.append("<base href='");
        webview_HTMLDataBuilder.append(baseURL);
        webview_HTMLDataBuilder.append("' target=\"_blank\">");
        webview_HTMLDataBuilder.append("<script src=\"file:///android_asset/webcontent_script.js\"></script>");
        // In the non-theme mode, a remote stylesheet is linked whose path includes the version
        // from DeskFileHandler.
        if (!isTheme) {
            String themeURL = "<link rel=\"stylesheet\" type=\"text/css\" href=\"https://css.zohostatic.com/support/" + DeskFileHandler.getInstance(getContext()).getKbArticleCSSVersion() + "/css/zohohc-kb-article-theme.min.css\">";
            webview_HTMLDataBuilder.append(themeURL);
        }
        // Themed CSS from DeskUtil is appended in both modes, after the optional remote
        // stylesheet.
        webview_HTMLDataBuilder.append(DeskUtil.getInstance(getContext()).getThemedCss(getContext(), isTheme));
        webview_HTMLDataBuilder.append("</head>");
        webview_HTMLDataBuilder.append("<body style='visibility: visible; display: block; direction: ltr; position: relative; margin: 0; padding: 0;'>");    /* Making the body visible*/
        webview_HTMLDataBuilder.append("<div id=\"webContent\">");
        webview_HTMLDataBuilder.append("</div>");
        // The hidden "..." toggle calls the page's showOrHideBlockContent. It is coloured with the
        // theme's primary colour.
        webview_HTMLDataBuilder.append("<div id=\"showhideoption\"");
        // toHexString of an ARGB colour includes the alpha byte, and substring(2) drops its two
        // digits. For example, 0xFF3F51B5 gives "ff3f51b5" and then "3f51b5" for the CSS colour.
        webview_HTMLDataBuilder.append("style='color: #" + Integer.toHexString(DeskUtil.getInstance(getContext()).getThemeColor(getContext(), R.attr.colorPrimary, R.color.desk_light_theme_colorPrimary)).substring(2) + ";display:none;'");
        webview_HTMLDataBuilder.append("class=\"dotoption\" onclick=\"showOrHideBlockContent()\">...</div>");
        // Empty, hidden blockquote container that the toggle above shows or hides.
        webview_HTMLDataBuilder.append("<div id=\"blockquote\" style='display: none;'>");
        webview_HTMLDataBuilder.append("</div>");
        webview_HTMLDataBuilder.append("</body>");
        webview_HTMLDataBuilder.append("</html>");
        return webview_HTMLDataBuilder.toString();
    }

    /**
     * A null argument is ignored, so the current bridge object stays in place.
     */
    public void setWebViewInterface(DeskWebInterface deskWebInterface) {
        if (deskWebInterface != null) {
            defaultInterface = deskWebInterface;
        }
    }

    public void setWebViewZoomListener(WebViewZoomListener listener) {
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // When clipboard use is disabled, the caller's callback is swapped for
        // WebViewActionModeCallback, whose menu handles no items. The returned mode is stored so
        // focus loss can finish it.
        actionMode = super.startActionMode(DeskUtil.getInstance(getContext()).isClipboardDisabled() ? new WebViewActionModeCallback() : callback, type);
        return actionMode;
    }

    public interface WebViewZoomListener {
        void zoomingStarted();

        void zoomingStopped();
    }

    /**
     * Javascript interface exposed to the loaded page.
     *
     * @see WebView
     */
    public interface DeskWebInterface {
        /**
         * Called from the page once its content has loaded
         */
        @JavascriptInterface
        void onContentLoaded();
    }

    /**
     * Action mode callback used when clipboard use is disabled. Selection can start, but no item
     * is handled and the mode closes through focus loss.
     */
    class WebViewActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Clears focus, which makes the focus listener finish the stored action mode when one
            // is set.
            clearFocus();
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Returning false means no menu item is handled here.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Drops the reference so the focus listener stops trying to finish a mode that has
            // already ended.
            actionMode = null;
        }
    }
}
