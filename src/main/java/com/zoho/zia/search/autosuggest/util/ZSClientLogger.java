/*
 * Wraps android.util.Log for the SDK. Verbose, info, debug and timing calls log only when the
 * SDK's debug flag is on, while warn, error and wtf log unconditionally. Debug and timing text
 * gets a caller prefix built from the current stack, and varargs become parameter lines. The
 * result goes through logDebugMsg, which splits long text into 400-character pieces.
 */
package com.zoho.zia.search.autosuggest.util;

import android.util.Log;

import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;

import java.util.Locale;

/** Helps in logging in the search client SDK. */
public class ZSClientLogger {

  private ZSClientLogger() {}

  private static final String TAG = "ZSClientLogger";

  /**
   * These labels are joined into assembled messages, and NULL is printed in place of a null
   * parameter.
   */
  public static final String METHOD_ENTRY = "ENTRY: ";
  public static final String METHOD_EXIT = "EXIT: ";
  public static final String TIME_TAKEN = " TIME_TAKEN in ms => ";
  public static final String MESSAGE = " MESSAGE: ";
  public static final String PARAMS = " PARAMS: ";
  public static final String NULL = "null";

  public static final String DEFAULT_MESSAGE = " EXAMPLE SEARCH DEBUG MSG";

  public static void v(String tag, String msg) {
    v(tag, msg, null);
  }

  public static void v(String tag, String msg, Throwable t) {
    if (ZiaContactAutoSuggestSDK.isDebugEnabled()) {
      Log.v(tag, msg, t);
    }
  }

  public static void i(String tag, String msg) {
    i(tag, msg, null);
  }

  public static void i(String tag, String msg, Throwable t) {
    if (ZiaContactAutoSuggestSDK.isDebugEnabled()) {
      Log.i(tag, msg, t);
    }
  }

  /**
   * Message "query" with 12 gives the source prefix followed by "query: TIME_TAKEN in ms => 12".
   */
  public static void t(String tag, String msg, long timeTaken) {
    if (ZiaContactAutoSuggestSDK.isDebugEnabled()) {
      logDebugMsg(tag, getSource() + msg + ":" + TIME_TAKEN + timeTaken);
    }
  }

  /**
   * Each shorter overload fills in DEFAULT_MESSAGE or TAG and passes it on to d(tag, msg).
   */
  public static void d() {
    d(DEFAULT_MESSAGE);
  }

  public static void d(String msg) {
    d(TAG, msg);
  }

  public static void d(String tag, String msg) {
    if (ZiaContactAutoSuggestSDK.isDebugEnabled()) {
      logDebugMsg(tag, getSource() + MESSAGE + msg);
    }
  }

  public static void d(String tag, Object... params) {
    if (ZiaContactAutoSuggestSDK.isDebugEnabled()) {
      logDebugMsg(tag, getSource() + getObjectsString(params));
    }
  }

  public static void d(String tag, String msg, Object... params) {
    if (ZiaContactAutoSuggestSDK.isDebugEnabled()) {
      logDebugMsg(tag, getSource() + "\n" + MESSAGE + msg + getObjectsString(params));
    }
  }


  public static void w(String tag, String msg) {
    w(tag, msg, null);
  }

  /**
   * This is not gated by the debug flag, so warnings are logged even when debug is off.
   */
  public static void w(String tag, String msg, Throwable t) {
    Log.w(tag, msg, t);
  }

  public static void e(String tag, String msg) {
    e(tag, msg, null);
  }

  public static void e(String tag, String msg, Throwable t) {
    Log.e(tag, msg, t);
  }

  public static void wtf(String tag, String msg) {
    wtf(tag, msg, null);
  }

  public static void wtf(String tag, String msg, Throwable t) {
    Log.wtf(tag, msg, t);
  }

  /**
   * Gets the Source Method of the Logging Method which called {@code
   * ZSClientLogger.getSource()}
   *
   */
  private static String getSource() {
    StringBuilder str = new StringBuilder();
    StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
    // The fixed index 4 depends on call depth, so getSource must be called directly from the
    // public logging method for this frame to be that method's caller.
    String fileName = stackTraceElements[4].getFileName();
    String methodName = stackTraceElements[4].getMethodName();
    int lineNumber = stackTraceElements[4].getLineNumber();
    // Capitalizes the first letter, so getUser is shown as GetUser.
    methodName = methodName.substring(0, 1).toUpperCase(Locale.getDefault()) + methodName.substring(1);
    str.append("[ ");
    str.append("(").append(fileName).append(":").append(lineNumber).append(")");
    str.append(" #").append(methodName).append(" ]");
    str.append(" ");
    return str.toString();
  }


  private static final int MAX_LOG_TAG_LENGTH = 400;

  /**
   * Whole 400-character pieces go out at info level and the remainder at debug. A 900-character
   * message gives two info pieces, [0,400) and [400,800), then [800,900) at debug. With exactly
   * 800 characters, the final debug call logs an empty string.
   */
  public static void logDebugMsg(String tag, String message) {
    int loopCount = message.length()/MAX_LOG_TAG_LENGTH;
    if(loopCount > 0) {
      int start = 0;
      for (int i=0; i< loopCount; i++) {
        int end = start + MAX_LOG_TAG_LENGTH;
        Log.i(tag, message.substring(start, end));
        start = end;
      }
      Log.d(tag, message.substring(start, message.length()));
    } else {
      Log.d(tag, message);
    }
  }


  /**
   * With two or more values, each gets its own "PARAMS: [i] = value" line. With a single value,
   * its toString or "null" is returned without a label. At least one element is required, since
   * params[0] is read.
   */
  private static String getObjectsString(Object... params) {
    if (params.length > 1) {
      final StringBuilder str = new StringBuilder();
      str.append("\n");
      for (int i = 0; i < params.length; i++) {
        if (params[i] == null) {
          str.append(PARAMS);
          str.append("[").append(i).append("]");
          str.append(" = ").append(NULL);
          str.append("\n");
        } else {
          str.append(PARAMS);
          str.append("[").append(i).append("]");
          str.append(" = ").append(params[i].toString());
          str.append("\n");
        }
      }
      return str.toString();
    } else {
      if (params[0] != null) {
        return params[0].toString();
      } else {
        return NULL;
      }
    }
  }


  /**
   * Logs every frame under TAG regardless of the debug flag, including frames of the stack capture
   * and of trace itself.
   */
  public static void trace() {
    StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
    for (int i = 0; i < stackTraceElements.length; i++) {
      String fileName = stackTraceElements[i].getFileName();
      String methodName = stackTraceElements[i].getMethodName();
      int lineNumber = stackTraceElements[i].getLineNumber();
      methodName = methodName.substring(0, 1).toUpperCase(Locale.getDefault()) + methodName.substring(1);
      String msg = "[ " + "(" + fileName + ":" + lineNumber + ")" + " #" + methodName + " ]";
      Log.d(TAG, msg);
    }
  }


}
