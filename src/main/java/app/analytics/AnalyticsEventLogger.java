/*
 * Validates and records custom analytics events. trackEvent checks the event and group names,
 * turns the optional properties object into either a typed data report or an error report, then
 * builds an AnalyticsEvent stamped with time, session start, current screen, network status and
 * battery status, and hands it to the shared analytics module's queue. trackEventAndGroup splits
 * one "event-group" string into the two names. Every other public method only forwards to one of
 * these two entry points. A rejected name ends the call without queuing anything.
 */
package app.analytics;

import base.AppticsModule;
import helpers.CacheHelper;
import kotlin.collections.CollectionsKt;
import android.content.SharedPreferences;
import app.di.ServiceHolder;
import app.events.AnalyticsEvent;
import app.events.EventFactory;
import app.zennonix.init.AppState;
import app.stats.AnalyticsConfig;
import engagement.StatsDataType;
import app.db.query.Strings;

import com.zoho.zennonix.analytics.AnalyticsModuleImpl;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AnalyticsEventLogger {
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /**
     * Properties do not decide whether the event is queued: once both names pass, the event is
     * enqueued whether its properties were valid or not, and customProperties then holds null when
     * there are no properties, or else the validation report built below.
     */
    public static void trackEvent(String eventName, String eventGroup, JSONObject jSONObject) {
        try {
            JSONObject validation;
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            Intrinsics.checkNotNullParameter(eventGroup, "eventGroup");
            // Names with the reserved "ap_" prefix are rejected.
            if (StringsKt.startsWith(eventName, "ap_", true) || StringsKt.startsWith(eventGroup, "ap_", true)) {
                LinkedHashSet linkedHashSet = AppticsModule.modules;
                CacheHelper.isLoggingEnabled();
                return;
            }
            // Both names must start with an ASCII letter followed by at most 99 letters, digits or
            // underscores, so 1 to 100 characters; "9lives" or "add-item" fail here and the call
            // returns.
            Pattern patternCompile = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]{0,99}$");
            Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
            if (!patternCompile.matcher(eventName).matches() || !patternCompile.matcher(eventGroup).matches()) {
                LinkedHashSet linkedHashSet2 = AppticsModule.modules;
                CacheHelper.isLoggingEnabled();
                return;
            }
            // A null or key-less object skips validation entirely, and the event is sent with null
            // properties.
            if (jSONObject == null || jSONObject.length() == 0) {
                validation = null;
            } else {
                // The codes and the key pattern used below all come from the analytics module's
                // AnalyticsConfig.
                AnalyticsConfig config = (AnalyticsConfig) AnalyticsConstants.analyticsModule.getConfig();
                config.getClass();
                // The limit applies to the whole serialized JSON text: over 7666 characters yields
                // a report holding only payloadTooLargeCode, and no single key is examined.
                if (jSONObject.toString().length() > 7666) {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("isvalid", false);
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("code", new JSONArray().put(config.payloadTooLargeCode));
                    jSONObject2.put("message", jSONObject3);
                    validation = jSONObject2;
                } else if (jSONObject.length() > 25) {
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("isvalid", false);
                    JSONObject jSONObject5 = new JSONObject();
                    jSONObject5.put("code", new JSONArray().put(config.tooManyPropertiesCode));
                    jSONObject4.put("message", jSONObject5);
                    validation = jSONObject4;
                } else {
                    // Walks every key. Accepted pairs go into jSONObject7, with their type names
                    // in jSONObject6. arrayList collects error codes, arrayList2 collects keys
                    // whose values were too long, and arrayList3 collects rejected keys.
                    JSONObject jSONObject6 = new JSONObject();
                    JSONObject jSONObject7 = new JSONObject();
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    Iterator<String> itKeys = jSONObject.keys();
                    Intrinsics.checkNotNullExpressionValue(itKeys, "customProperties.keys()");
                    while (itKeys.hasNext()) {
                        String next = itKeys.next();
                        Object obj = jSONObject.get(next);
                        Intrinsics.checkNotNullExpressionValue(next, "propertyKey");
                        String pattern = config.keyPattern;
                        Intrinsics.checkNotNullParameter(pattern, "pattern");
                        Pattern patternCompile2 = Pattern.compile(pattern);
                        Intrinsics.checkNotNullExpressionValue(patternCompile2, "compile(...)");
                        // Property keys are judged by the configured keyPattern, not by the name
                        // pattern used for the event and group.
                        if (patternCompile2.matcher(next).matches()) {
                            Intrinsics.checkNotNullExpressionValue(obj, "propertyValue");
                            StatsDataType statsDataType = obj instanceof Number ? StatsDataType.NUMBER : obj instanceof Boolean ? StatsDataType.BOOLEAN : obj instanceof String ? StatsDataType.STRING : StatsDataType.OTHER;
                            StatsDataType statsDataType2 = StatsDataType.OTHER;
                            // Values that are not numbers, booleans or strings, such as a nested
                            // JSONArray, are sent as their string form and typed STRING; for
                            // example {"tags": [1,2]} becomes "[1,2]", which at 5 characters is
                            // well under the 250 limit.
                            if (statsDataType == statsDataType2) {
                                if (obj.toString().length() > 250) {
                                    arrayList2.add(next);
                                    arrayList.add(Integer.valueOf(config.valueTooLongCode));
                                } else {
                                    jSONObject7.put(next, obj.toString());
                                    jSONObject6.put(next, StatsDataType.STRING.getDataType());
                                }
                            } else if (statsDataType == StatsDataType.STRING && obj.toString().length() > 250) {
                                arrayList.add(Integer.valueOf(config.valueTooLongCode));
                                arrayList2.add(next);
                            } else {
                                jSONObject7.put(next, obj);
                                jSONObject6.put(next, statsDataType.getDataType());
                            }
                        } else {
                            // A rejected key is reported cut to its first 50 characters, and its
                            // value is never added to data.
                            if (next.length() > 50) {
                                next = next.substring(0, 50);
                                Intrinsics.checkNotNullExpressionValue(next, "this as java.lang.String…ing(startIndex, endIndex)");
                            }
                            arrayList3.add(next);
                            Intrinsics.checkNotNullExpressionValue(obj, "propertyValue");
                            StatsDataType statsDataType3 = obj instanceof Number ? StatsDataType.NUMBER : obj instanceof Boolean ? StatsDataType.BOOLEAN : obj instanceof String ? StatsDataType.STRING : StatsDataType.OTHER;
                            // A rejected key whose string or other value exceeds 250 characters is
                            // also listed under valuekeys, and valueTooLongCode is added besides
                            // invalidKeyCode.
                            if ((statsDataType3 == StatsDataType.STRING || statsDataType3 == StatsDataType.OTHER) && obj.toString().length() > 250) {
                                if (next.length() > 50) {
                                    next = next.substring(0, 50);
                                    Intrinsics.checkNotNullExpressionValue(next, "this as java.lang.String…ing(startIndex, endIndex)");
                                }
                                arrayList2.add(next);
                                arrayList.add(Integer.valueOf(config.valueTooLongCode));
                            }
                            arrayList.add(Integer.valueOf(config.invalidKeyCode));
                        }
                    }
                    // Any error code turns the whole result into an invalid report, so even one
                    // bad key means none of the good pairs are sent.
                    if (arrayList.size() != 0) {
                        JSONObject jSONObject9 = new JSONObject();
                        jSONObject9.put("isvalid", false);
                        JSONObject jSONObject10 = new JSONObject();
                        JSONArray jSONArray = new JSONArray();
                        // Codes are deduplicated, so ten rejected keys still produce
                        // invalidKeyCode once, while the keys and valuekeys lists keep every entry
                        // in iteration order.
                        Iterator it = CollectionsKt.toSet(arrayList).iterator();
                        while (it.hasNext()) {
                            jSONArray.put(((Number) it.next()).intValue());
                        }
                        jSONObject10.put("code", jSONArray);
                        // keys and valuekeys appear only when non-empty, so an accepted key with a
                        // too-long string gives a report with valuekeys but no keys.
                        if (arrayList3.size() != 0) {
                            JSONArray jSONArray2 = new JSONArray();
                            Iterator it2 = arrayList3.iterator();
                            while (it2.hasNext()) {
                                jSONArray2.put((String) it2.next());
                            }
                            jSONObject10.put("keys", jSONArray2);
                        }
                        if (arrayList2.size() != 0) {
                            JSONArray jSONArray3 = new JSONArray();
                            Iterator it3 = arrayList2.iterator();
                            while (it3.hasNext()) {
                                jSONArray3.put((String) it3.next());
                            }
                            jSONObject10.put("valuekeys", jSONArray3);
                        }
                        jSONObject9.put("message", jSONObject10);
                        validation = jSONObject9;
                    } else {
                        // Valid report: data holds the accepted values, and datatype maps each key
                        // to the type name its StatsDataType gives.
                        JSONObject jSONObject11 = new JSONObject();
                        jSONObject11.put("data", jSONObject7);
                        jSONObject11.put("datatype", jSONObject6);
                        jSONObject11.put("isvalid", true);
                        validation = jSONObject11;
                    }
                }
                validation.toString();
                LinkedHashSet linkedHashSet3 = AppticsModule.modules;
                CacheHelper.isLoggingEnabled();
            }
            Iterator it4 = listeners.iterator();
            if (it4.hasNext()) {
                Objects.requireNonNull(it4.next());
                throw new ClassCastException();
            }
            // The event is built with the EventFactory held by ServiceHolder, whose screen tracker
            // supplies the current screen name.
            EventFactory eventFactory = (EventFactory) ServiceHolder.networkClient.getValue();
            eventFactory.getClass();
            AnalyticsEvent event = new AnalyticsEvent(eventName, eventGroup);
            event.customProperties = validation;
            SharedPreferences appSettings = AppState.INSTANCE.getSettings();
            // The timestamp is the wall-clock time of this call in milliseconds, and the session
            // start is whatever AppticsModule.lastSyncTime holds at this moment.
            event.timestamp = System.currentTimeMillis();
            LinkedHashSet linkedHashSet4 = AppticsModule.modules;
            event.sessionStartTime = AppticsModule.lastSyncTime;
            String str2 = eventFactory.screenTracker.currentScreenName;
            // A null current screen name makes this check throw, so the event is not queued.
            Intrinsics.checkNotNullParameter(str2, "<set-?>");
            event.screen = str2;
            event.networkStatus = CacheHelper.getNetworkStatus();
            event.batteryStatus = CacheHelper.getBatteryStatus();
            AnalyticsModuleImpl analyticsModuleImpl2 = AnalyticsConstants.analyticsModule;
            // Queuing is the last step, so every field above is set before the module sees the
            // event.
            AnalyticsConstants.analyticsModule.enqueueEvent(event);
            event.toString();
            CacheHelper.isLoggingEnabled();
        } catch (JSONException e) {
            // A JSONException from get or put escapes undeclared; sneakyThrow always throws, so
            // the outer throw is never reached.
            throw sneakyThrow(e);
        }
    }

    public static void trackEventAndGroup(String eventAndGroupNames, JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(eventAndGroupNames, "eventAndGroupNames");
        // Names without "-" are dropped with no event. A two-part name such as "signup-onboarding"
        // is tracked as event "signup" in group "onboarding".
        if (Strings.contains(eventAndGroupNames, "-", false)) {
            List listS = Strings.split(eventAndGroupNames, new String[]{"-"});
            // Any other number of parts is dropped too. The two halves still face trackEvent's own
            // name checks, so an empty half fails there.
            if (listS.size() == 2) {
                trackEvent((String) listS.get(0), (String) listS.get(1), jSONObject);
                return;
            }
            LinkedHashSet linkedHashSet = AppticsModule.modules;
            CacheHelper.isLoggingEnabled();
            return;
        }
        LinkedHashSet linkedHashSet2 = AppticsModule.modules;
        CacheHelper.isLoggingEnabled();
    }

    /**
     * The other names callers track an "event-group" event under; each hands on to
     * trackEventAndGroup.
     */
    public static void trackEvent(String eventAndGroupNames, JSONObject jSONObject) {
        trackEventAndGroup(eventAndGroupNames, jSONObject);
    }

    public static void logEvent(String eventAndGroupNames, JSONObject jSONObject) {
        trackEventAndGroup(eventAndGroupNames, jSONObject);
    }

    /**
     * The one-argument form sends no properties, the same as passing null to the others.
     */
    public static void logEvent(String eventAndGroupNames) {
        trackEventAndGroup(eventAndGroupNames, null);
    }

    public static void addEvent(String eventAndGroupNames, JSONObject jSONObject) {
        trackEventAndGroup(eventAndGroupNames, jSONObject);
    }

    public static void createEvent(String eventAndGroupNames, JSONObject jSONObject) {
        trackEventAndGroup(eventAndGroupNames, jSONObject);
    }

    public static void log(String eventAndGroupNames, JSONObject jSONObject) {
        trackEventAndGroup(eventAndGroupNames, jSONObject);
    }

    public static void trackEventV2(String eventAndGroupNames, JSONObject jSONObject) {
        trackEventAndGroup(eventAndGroupNames, jSONObject);
    }

    public static void logEventAndGroup(String eventAndGroupNames, JSONObject jSONObject) {
        trackEventAndGroup(eventAndGroupNames, jSONObject);
    }

    public static void onEvent(String eventAndGroupNames, JSONObject jSONObject) {
        trackEventAndGroup(eventAndGroupNames, jSONObject);
    }

    public static void sendEvent(String eventAndGroupNames, JSONObject jSONObject) {
        trackEventAndGroup(eventAndGroupNames, jSONObject);
    }

    /**
     * The other names callers track an event with its group apart under; each hands on to
     * trackEvent.
     */
    public static void addEvent(String eventName, String eventGroup, JSONObject jSONObject) {
        trackEvent(eventName, eventGroup, jSONObject);
    }

    public static void addGroupEvent(String eventName, String eventGroup, JSONObject jSONObject) {
        trackEvent(eventName, eventGroup, jSONObject);
    }

    public static void logEventWithGroup(String eventName, String eventGroup, JSONObject jSONObject) {
        trackEvent(eventName, eventGroup, jSONObject);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
