/*
 * Queues analytics events. Every entry point funnels into sendEvent$default, which uses a bit mask
 * to null out fields and turns a missing location or message into "". It then wraps the four
 * values in an ArmEventsConfig and launches a SendEventTask on a background coroutine scope, so
 * callers return before anything is sent. Events given as one "status-name" string go through
 * logEventProtocol, which splits them first, and the many aliases add nothing but a name. shared
 * and INSTANCE are one object, and the instance argument of sendEvent$default is never read.
 */
package app.auth.flow;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import app.db.query.Strings;
import app.session.ArmEventsConfig;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import org.json.JSONObject;

public final class AnalyticsLogger {
    public static final AnalyticsLogger shared;
    /**
     * The name some callers read shared under.
     */
    public static final AnalyticsLogger INSTANCE;
    public static final Mutex mutex;
    public static final CoroutineScope scope;

    public static boolean enabled;

    static {
        shared = new AnalyticsLogger();
        INSTANCE = shared;
        enabled = true;
        mutex = MutexKt.Mutex(false);
        // The default dispatcher runs each send on the shared background pool rather than on the
        // caller's thread.
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(kotlinx.coroutines.JobKt.Job(null)));
    }

    /**
     * Each mask bit clears one argument before use: 1 status, 2 eventName, 4 location, 8 message.
     * For example, mask 12 keeps status and name and clears location and message, while mask 3
     * keeps only location and message.
     */
    public static void sendEvent$default(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        if ((mask & 1) != 0) {
            status = null;
        }
        if ((mask & 2) != 0) {
            eventName = null;
        }
        if ((mask & 4) != 0) {
            location = null;
        }
        if ((mask & 8) != 0) {
            message = null;
        }

        // A cleared or null location or message becomes "", so ArmEventsConfig gets no null for
        // those two; status and eventName may still be null.
        String eventProtocol = location == null ? "" : location;
        try {
            String exceptionTrace = message == null ? "" : message;
            ArmEventsConfig armEventsModal = new ArmEventsConfig(status, eventName, eventProtocol, exceptionTrace);
            // launch returns at once, and any exception thrown while building the config or
            // launching is dropped by the empty catch, so such a failure leaves no trace here.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendEventTask(armEventsModal, null));
        } catch (Exception exd) {
        }
    }

    /**
     * Sends an error event with no status or name: the stack trace text goes in the location slot
     * and the message in the message slot, as logEventProtocol does for its own failures.
     */
    public static void logError(String stackTrace, String message) {
        sendEvent$default(shared, null, null, stackTrace, message, 3);
    }

    public static void logEventProtocol(String eventProtocol) {
        try {
            // Only the first two parts are used: "TRUE-ENHANCE_TOKEN" gives status "TRUE" and name
            // "ENHANCE_TOKEN". A string with no "-" yields one part and sends nothing, and any
            // parts after the second are dropped.
            List parts = Strings.split(eventProtocol, new String[]{"-"});
            if (parts.size() > 1) {
                // Mask 12 clears location and message, so both reach ArmEventsConfig as "".
                sendEvent$default(shared, (String) parts.get(0), (String) parts.get(1), null, null, 12);
            }
        } catch (Exception exd) {
            ZennonixNonFatals.a(exd, null);
            exd.printStackTrace();
            StringWriter trace = new StringWriter();
            exd.printStackTrace(new PrintWriter(trace));
            // The failure itself goes out as an event: mask 3 clears status and name, leaving the
            // printed stack trace as location and the exception message as message.
            sendEvent$default(shared, null, null, trace.toString(), exd.getMessage(), 3);
        }
    }

    /**
     * An event given as status and name apart, e.g. ("youtube_clicked", "Wrapped_2024").
     */
    public static void sendEvent(String status, String eventName) {
        // Mask 12 sends status and name with location and message left blank.
        sendEvent$default(shared, status, eventName, null, null, 12);
    }

    /**
     * An event given as status and name apart, with the stack trace of the failure it reports.
     */
    public static void sendEvent(String status, String eventName, String location) {
        // Mask 8 clears only message, so location arrives unchanged and message arrives as "".
        sendEvent$default(shared, status, eventName, location, null, 8);
    }

    /**
     * The other names callers log an event under; each hands on to logEventProtocol.
     */
    public static void logEvent(String eventProtocol) {
        logEventProtocol(eventProtocol);
    }

    public static void trackEvent(String eventProtocol) {
        logEventProtocol(eventProtocol);
    }

    public static void recordEvent(String eventProtocol) {
        logEventProtocol(eventProtocol);
    }

    public static void log(String eventProtocol) {
        logEventProtocol(eventProtocol);
    }

    public static void logFlow(String eventProtocol) {
        logEventProtocol(eventProtocol);
    }

    /**
     * These events carry no custom properties, so properties is not sent.
     */
    public static void addEvent(String eventProtocol, JSONObject properties) {
        logEventProtocol(eventProtocol);
    }

    /**
     * The other names callers send an event under with a mask; each hands on to sendEvent$default.
     */
    public static void sendEvent(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        // Every overload and alias from here down forwards all six arguments untouched, so the
        // mask keeps the bit meanings described at sendEvent$default.
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }

    public static void logError(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }

    public static void logError$default(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }

    public static void logException(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }

    public static void LogException$default(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }

    public static void logErrorWithDefaults(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }

    public static void logErrorDefault(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }

    public static void logWithDefaults(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }

    public static void reportException(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }

    public static void traceException(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }

    public static void tracebackEvent(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }

    public static void sendError(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }

    /**
     * Like the aliases above, logDefault adds no behaviour of its own.
     */
    public static void logDefault(AnalyticsLogger analyticsLogger, String status, String eventName, String location, String message, int mask) {
        sendEvent$default(analyticsLogger, status, eventName, location, message, mask);
    }
}
