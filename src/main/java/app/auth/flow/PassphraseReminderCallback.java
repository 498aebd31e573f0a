/*
 * Acts on a boolean result. On true, it may first log a trigger event, then fetch
 * "reminder_push_day" from remote config. The fetched value passes through two ChainedCallback
 * wrappers into a mode-1 ReminderCheckLambda. That lambda ends in a TaggedLambda built from the
 * same helper and zuid. On false it does nothing and returns Unit. ReminderCheckLambda's mode-0
 * constructor takes an instance of this class as the receiver of its reminder decision.
 */
package app.auth.flow;

import app.analytics.AnalyticsEventLogger;
import com.zoho.zennonix.remoteconfig.ZennonixRemoteConfig;
import kotlin.Unit;
import app.dispatch.TaggedLambda;
import kotlin.jvm.functions.Function1;
import com.zoho.zennonix.crash.ZennonixNonFatals;

public final class PassphraseReminderCallback implements Function1 {
    /**
     * When this is true, a true input is also recorded under the
     * TRIGGRED_FROM_LOCAL-PASSPHRASE_REMINDER event name before the fetch.
     */
    public final boolean logTrigger;

    public final ReminderPushHelper reminderPushHelper;
    public final String zuid;
    /**
     * This flag is handed to the mode-1 lambda, where true makes it pass the received value on
     * unchanged and skip the stored-time reconciliation.
     */
    public final boolean force;

    public PassphraseReminderCallback(boolean logTrigger, ReminderPushHelper reminderPushHelper, String zuid, boolean force) {
        this.logTrigger = logTrigger;
        this.reminderPushHelper = reminderPushHelper;
        this.zuid = zuid;
        this.force = force;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is unboxed here, so a null input throws NullPointerException.
        if ((Boolean) obj) {
            if (this.logTrigger) {
                // Any exception from either logging call is caught here, so a logging failure
                // never stops the remote-config fetch below.
                try {
                    AnalyticsEventLogger.trackEvent("TRIGGRED_FROM_LOCAL-PASSPHRASE_REMINDER", null);
                    AnalyticsLogger.shared.logEventProtocol("TRIGGRED_FROM_LOCAL-PASSPHRASE_REMINDER");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
            }
            ReminderPushHelper reminderPushHelper = this.reminderPushHelper;
            String zuid = this.zuid;
            TaggedLambda taggedLambda = new TaggedLambda(14, reminderPushHelper, zuid);
            // The constructor whose first parameter is a boolean sets mode 1. That mode casts
            // whatever reaches it to Integer.
            ReminderCheckLambda reminderCheckLambda = new ReminderCheckLambda(this.force, taggedLambda, reminderPushHelper, zuid);
            ChainedCallback chainedCallback = new ChainedCallback(reminderCheckLambda, 0);
            // The inner ChainedCallback is wrapped in a second one, the outer with tag 1 and the
            // inner with tag 0, before it is given to fetchValue.
            ZennonixRemoteConfig.fetchValue("reminder_push_day", new ChainedCallback(chainedCallback, 1));
        }
        return Unit.INSTANCE;
    }
}
