package com.zoho.searchsdk.util;

import android.util.Log;

import com.zoho.searchsdk.ZohoOneSearchSDK;

/**
 * Class to handle Zoho Search SDK logs
 * This class has wrapper methods for debugging purpose for
 * the features developed in Zoho Search SDK.
 * Required parameters are filtered and sent as inputs to these methods
 *
 * Log message is formatted to include Method information as well
 *
 * Note: The logged method is the first stack element outside this class,
 * whichever wrapper methods of this class delegate
 */
public final class ZOSLogger
{
    /**
     * Private default constructor for a pure utility class
     */
    private ZOSLogger()
    {
        super();
    }

    // -------------
    // CONSTANTS
    // -------------
    public static final String NULL = "null";

    public static final String DEFAULT_MESSAGE = " ZOHO ONE SEARCH DEBUG MSG";
    public static final String MESSAGE = " MESSAGE: ";
    public static final String PARAMS = " PARAMS: ";

    public static final String METHOD_ENTRY = "ENTRY: ";
    public static final String METHOD_EXIT = "EXIT: ";

    private static final String TAG = "ZOSLogger";


    /**
     * Send a {@link android.util.Log#VERBOSE} log message.
     * @param tag Used to identify the source of a log message. It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg)
    {
        v(tag, msg, null);
    }

    /**
     * Send a {@link android.util.Log#VERBOSE} log message and log the exception.
     * @param tag Used to identify the source of a log message. It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static void v(String tag, String msg, Throwable tr)
    {
        // Verbose and info are suppressed unless debug is enabled. Warn, error and wtf always log.
        if(ZohoOneSearchSDK.isDebugEnabled())
            Log.v(tag, msg, tr);
    }

    /**
     * Send an {@link android.util.Log#INFO} log message.
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg)
    {
        i(tag, msg, null);
    }

    /**
     * Send a {@link android.util.Log#INFO} log message and log the exception.
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void i(String tag, String msg, Throwable tr)
    {
        if(ZohoOneSearchSDK.isDebugEnabled())
            Log.i(tag, msg, tr);
    }

    // Debug logging for quick use
    // Will log only messages with DEBUG flag as true

    /**
     * Send a debug message to logcat
     */
    public static void d()
    {
        d(DEFAULT_MESSAGE);
    }

    /**
     * Send a debug message to logcat
     *
     * @param msg Message to be logged in the console
     * 			  of the IDE displaying logcat
     */
    public static void d(String msg)
    {
        d(TAG, msg);
    }

    /**
     * Send a debug message in logcat with a tag filter
     *
     * @param tag Tag to filter on
     * @param msg Message to be logged in the console
     * 			  of the IDE displaying logcat
     */
    public static void d(String tag, String msg)
    {
        if(ZohoOneSearchSDK.isDebugEnabled())
        {
            // getSource reports the first stack frame outside this class as the caller.
            msg = getSource() +
                    MESSAGE + msg;
            logDebugMsg(tag, msg);
        }
    }

    /**
     * Send a debug message in logcat with tag filter by viewing the stack tree
     *
     * @param tag Tag to filter on
     * @param objects Objects to be logged
     */
    public static void d(String tag, Object ... objects)
    {
        if(ZohoOneSearchSDK.isDebugEnabled())
        {
            // With a single object, only its toString is appended, with no PARAMS label.
            String msg = getSource() +
                    getObjectsString(objects);
            logDebugMsg(tag, msg);
        }
    }

    /**
     * Send a debug message in logcat with tag filter by
     * viewing the stack tree
     *
     * @param tag Tag to filter on
     * @param msg Message to be logged in the console
     * 			  of the IDE displaying logcat
     * @param objects Objects to be logged along with the message
     */
    public static void d(String tag, String msg, Object...objects)
    {
        if(ZohoOneSearchSDK.isDebugEnabled())
        {
            msg = getSource() +
                    "\n MESSAGE: " + msg +
                    getObjectsString(objects);
            logDebugMsg(tag, msg);
        }
    }

    // Debug logging for quick use ends here

    /**
     * Send a {@link android.util.Log#WARN} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg)
    {
        w(tag, msg, null);
    }

    /**
     * Send a {@link android.util.Log#WARN} log message and log the exception.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static void w(String tag, String msg, Throwable tr)
    {
        Log.w(tag, msg, tr);
    }

    /**
     * Send an {@link android.util.Log#ERROR} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg)
    {
        e(tag, msg, null);
    }

    /**
     * Send a {@link android.util.Log#ERROR} log message and log the exception.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static void e(String tag, String msg, Throwable tr)
    {
        Log.e(tag, msg, tr);
    }

    /**
     * the {@link android.util.Log#ASSERT} logging method with error message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void wtf(String tag, String msg)
    {
        wtf(tag, msg, null);
    }

    /**
     * the {@link android.util.Log#ASSERT} logging method with error message and the exception that was thrown.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void wtf(String tag, String msg, Throwable tr)
    {
        Log.wtf(tag, msg, tr);
    }

    /**
     * Gets the details of the source file and method name of the currently executing
     * code that called this logging method
     *
     * It gives additional information regarding the context of the log
     * giving visibility to details like file name, line number and method name
     */
    private static String getSource()
    {
        // Get the name of the calling method
        StackTraceElement[] stackArray = Thread.currentThread().getStackTrace();
        // Skip getStackTrace and every frame of this class, however many d overloads delegate,
        // so the first frame outside this class is the app caller.
        String loggerClass = ZOSLogger.class.getName();
        int callerIndex = 0;
        while(!loggerClass.equals(stackArray[callerIndex].getClassName()))
            callerIndex++;
        while(loggerClass.equals(stackArray[callerIndex].getClassName()))
            callerIndex++;
        String fileName = stackArray[callerIndex].getFileName();
        String methodName = stackArray[callerIndex].getMethodName();
        int lineNumber = stackArray[callerIndex].getLineNumber();
        // Capitalises the method name; an empty name would throw here.
        methodName =  methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
        String source ="[ " + "(" + fileName + ":" + lineNumber + ") " + "#" + methodName + " ] ";
        return source;
    }

    /**
     * Helper method to split the large strings that will be logged,
     * into multiple logs
     *
     * @param tag tag
     * @param message message
     */
    public static void logDebugMsg(String tag, String message)
    {
        // Splits a message into 400-char chunks. Example: 950 chars log 400 and 400 at INFO, then
        // the last 150 at DEBUG. An exact multiple of 400 ends with an empty DEBUG line.
        final int maxLoglineLengthLimit = 400;
        int logLength = message.length();
        int beginIndex = 0;
        int endIndex;
        // Integer division counts only the full chunks; the remainder is logged after the loop.
        int iterationCount = logLength / maxLoglineLengthLimit;

        for(int index=0; index < iterationCount; index++)
        {
            endIndex = beginIndex + maxLoglineLengthLimit ;
            String logMsgPart = message.substring(beginIndex, endIndex );
            Log.i(tag, logMsgPart);
            beginIndex += maxLoglineLengthLimit;
        }
        Log.d(tag, message.substring(beginIndex, message.length()));
    }

    /**
     * Gets console friendly format of additional parameters passed to the logger
     * Includes null value handling
     *
     * @param objects Objects to be formatted
     * @return Formatted output as a string
     */
    private static String getObjectsString(Object ... objects)
    {
        String toStringOfObject = NULL;
        // Two or more objects get one indexed PARAMS line each. An empty array reaches objects[0]
        // below and throws.
        if(objects.length> 1)
        {
            StringBuilder objectDetails = new StringBuilder("\n");
            for(int index = 0; index < objects.length; index++)
            {
                Object object = objects[index];
                if(object == null)
                {
                    objectDetails.append(PARAMS);
                    objectDetails.append("[");
                    objectDetails.append(index);
                    objectDetails.append("]");
                    objectDetails.append(" = ");
                    objectDetails.append(NULL);
                    objectDetails.append("\n");
                }
                else
                {
                    objectDetails.append(PARAMS);
                    objectDetails.append("[");
                    objectDetails.append(index);
                    objectDetails.append("]");
                    objectDetails.append(" = ");
                    objectDetails.append(object.toString());
                    objectDetails.append("\n");
                }
            }
            toStringOfObject = objectDetails.toString();
        }
        else
        {
            Object object = objects[0];
            if(object == null)
            	toStringOfObject = NULL;
            else
            	toStringOfObject = object.toString();
        }
        return toStringOfObject;
    }

    /**
     * Prints the stack trace using logcat for debugging purpose
     */
    public static void trace()
    {
        StackTraceElement[] stackArray = Thread.currentThread().getStackTrace();
        for(int index=0; index<stackArray.length; index++)
        {
            String fileName = stackArray[index].getFileName();
            String methodName = stackArray[index].getMethodName();
            int lineNumber = stackArray[index].getLineNumber();
            // Includes the getStackTrace and trace frames themselves at the top of the output.
            methodName =  methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
            String source =  "[ " + "(" + fileName + ":" + lineNumber + ") " + "#" + methodName + " ]";
            Log.d(TAG, source);
        }
    }
}
