/*
 * Base WebView that applies the system font size as text zoom, runs script strings through
 * evaluateJavascript with a loadUrl fallback, and builds "javascript:" call strings. It also
 * manages touch interception so multi-touch gestures stay with the web view. Each "javascript:"
 * string works on both paths: evaluateJavascript parses the prefix as a JavaScript label, and
 * loadUrl treats it as a URL scheme.
 */
package com.zoho.searchsdk.maildetails.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;

import com.zoho.searchsdk.maildetails.util.MailDetailsUtil;

public class ZOSWebView extends WebView {
  public ZOSWebView(Context context) {
    super(context);
    initialize(context);
  }

  public ZOSWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  public ZOSWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(context);
  }

  private void initialize(Context context) {
    // Text zoom is applied from the system font size.
    if (Build.VERSION.SDK_INT >= 14) {
      getSettings().setTextZoom(MailDetailsUtil.getSystemFontSize(context));
    }
    MailDetailsUtil.enableWebContentDebugging();
  }

  public void loadScript(String script) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      evaluateJavascript(script, null);
    } else {
      loadUrl(script);
    }
  }

  /**
   * On the loadUrl path the callback is never invoked.
   */
  public void loadScriptWithCallBack(String script, ValueCallback<String> callback) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      evaluateJavascript(script, callback);
    } else {
      loadUrl(script);
    }
  }

  /**
   * The first argument is the function name and the rest are appended unchanged, so callers must
   * pass arguments already quoted. For example, ("f", 3, "\"a\"") gives javascript:f(3,"a").
   */
  public String getScriptCmd(Object... name) {
    StringBuilder script = new StringBuilder();
    script.append("javascript:").append(name[0]).append("(");
    String separator = "";
    for (int i = 1; i < name.length; i++) {
      script.append(separator).append(name[i]);
      separator = ",";
    }
    script.append(")");
    return script.toString();
  }

  /**
   * If evaluateJavascript throws IllegalStateException, the same script is retried through
   * loadUrl.
   */
  @Override
  public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
    try {
      super.evaluateJavascript(script, resultCallback);
    } catch (IllegalStateException e) {
      e.printStackTrace();
      loadUrl(script);
    }
  }

  /**
   * With two or more pointers, the parent is told not to intercept, so a pinch is not taken as a
   * parent scroll. With one pointer, interception is allowed again.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (MotionEventCompat.findPointerIndex(event, 0) == -1) {
      return super.onTouchEvent(event);
    }
    int x = event.getPointerCount();
    if (x >= 2) {
      requestDisallowInterceptTouchEvent(true);
    } else {
      requestDisallowInterceptTouchEvent(false);
    }
    return super.onTouchEvent(event);
  }

  @Override
  protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    // After an overscroll, parents are still blocked from taking the gesture.
    requestDisallowInterceptTouchEvent(true);
  }

  /**
   * For example, a range of 2000 and an extent of 1080 leave a range of 920. Scrolling right is
   * reported as possible only while the offset is below 919, a one-pixel tolerance at the end.
   */
  public boolean canScrollHor(int direction) {
    final int offset = computeHorizontalScrollOffset();
    final int range = computeHorizontalScrollRange() - computeHorizontalScrollExtent();
    if (range == 0) return false;
    if (direction < 0) {
      return offset > 0;
    } else {
      return offset < range - 1;
    }
  }
}
