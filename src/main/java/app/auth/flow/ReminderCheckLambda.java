/*
 * A single Function1 class with three behaviours, picked by the mode field that each constructor
 * sets. Mode 0 decides whether a passphrase reminder is due for a user and reports the answer to a
 * PassphraseReminderCallback. Mode 1 compares a received Integer with the per-user time stored in
 * the "com.zoho.myzoho.prefs" preferences, saves the result and passes it to a TaggedLambda. The
 * value, callback, target and flag fields hold different types in each mode, and invoke casts them
 * to match. Any mode that invoke does not handle ends in IllegalArgumentException.
 */
package app.auth.flow;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.Function;
import kotlin.Unit;
import app.dispatch.TaggedLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import app.model2.SyncUserDetails;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

public final class ReminderCheckLambda implements Function1 {
    /**
     * Set by the constructor that is used: 0, 1 or 2. It never changes afterwards.
     */
    public final int mode;

    /**
     * In modes 0 and 1 this holds the zuid string; in mode 2 it holds a Function0.
     */
    public final Object value;
    /**
     * In mode 0 this is a PassphraseReminderCallback, in mode 1 a TaggedLambda and in mode 2 a
     * Function0.
     */
    public final Function callback;
    /**
     * In modes 0 and 1 this is a ReminderPushHelper; in mode 2 it is a Function1.
     */
    public final Object target;
    /**
     * In modes 0 and 1 this holds force; in mode 2 it holds enabled.
     */
    public final boolean flag;

    /**
     * Mode-0 constructor. It checks whether a reminder is due and reports to the given callback.
     */
    public ReminderCheckLambda(String zuid, PassphraseReminderCallback passphraseReminderCallback, ReminderPushHelper reminderPushHelper, boolean force) {
        this.mode = 0;
        this.value = zuid;
        this.callback = passphraseReminderCallback;
        this.target = reminderPushHelper;
        this.flag = force;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean shouldRemind = false;
        boolean flag = this.flag;
        Object value = this.value;
        Object target = this.target;
        Function callback = this.callback;
        switch (this.mode) {
            case 0: {
                // A null argument throws NullPointerException on unboxing.
                boolean ready = (Boolean) obj;
                PassphraseReminderCallback reminderCallback = (PassphraseReminderCallback) callback;
                if (ready) {
                    String zuid = (String) value;
                    ZohoUser user = LannoVoDbHelper.findUserByZuid(zuid);
                    // When no user matches the zuid, neither branch below calls reminderCallback,
                    // so the caller gets no answer.
                    if (user != null) {
                        ReminderPushHelper reminderPushHelper = (ReminderPushHelper) target;
                        // With force set, every stored-time and passphrase check is skipped and
                        // the reminder is reported as due.
                        if (!flag) {
                            String userZuid = user.getZuid();
                            Context context = reminderPushHelper.context;
                            SharedPreferences sharedPreferences = context.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                            // If no time is stored, the default of 2592000000 ms (30 × 86400000)
                            // is used. That lies long before the current time, so a user without a
                            // stored time goes on to the passphrase checks.
                            if (sharedPreferences.getLong("reminder_push_time" + userZuid, 2592000000L)
                                    < System.currentTimeMillis()) {
                                LaunchSync syncData = user.getSyncData();
                                SyncUserDetails details;
                                String lastUpdated;
                                // lastUpdated is null when the user has no sync data or no user
                                // details. A null value counts as old enough below.
                                if (syncData != null && (details = syncData.getUserDetails()) != null) {
                                    lastUpdated = details.getPassphraseEnabledTime();
                                } else {
                                    lastUpdated = null;
                                }
                                // Remind only if the last update is at least ten days old and no passphrase is set yet.
                                if ((lastUpdated == null || System.currentTimeMillis() - Long.parseLong(lastUpdated) >= 864000000L)
                                        && (LannoVoDbHelper.findSyncRecord(user.getZuid()) != null && !user.hasPassphrase()
                                        || user.isSyncEnabled() && !user.hasPassphrase())) {
                                    // Because && binds tighter than ||, this runs when lastUpdated
                                    // is null or at least 864000000 ms (10 × 86400000) in the
                                    // past, and the user has no passphrase while either a sync
                                    // record exists or sync is enabled. A lastUpdated that is not
                                    // a number makes Long.parseLong throw NumberFormatException.
                                    shouldRemind = true;
                                }
                            }
                        } else {
                            shouldRemind = true;
                        }
                        // Reports false whenever the stored time has not yet passed or any of the
                        // conditions above fails.
                        reminderCallback.invoke(shouldRemind);
                    }
                } else {
                    reminderCallback.invoke(Boolean.FALSE);
                }
                return unit;
            }
            case 1: {
                // In mode 1 the input must be an Integer; a null input throws on unboxing.
                Integer integer = (Integer) obj;
                int intValue = integer;
                TaggedLambda taggedLambda = (TaggedLambda) callback;
                // With force set, the received value is passed on as it is and nothing is saved.
                if (flag) {
                    taggedLambda.invoke(integer);
                } else {
                    ReminderPushHelper reminderPushHelper = (ReminderPushHelper) target;
                    Context context = reminderPushHelper.context;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                    String zuid = (String) value;
                    // An unset key reads as 0. The same key is read again just below from a second
                    // handle to the same preferences file, which gives the same value.
                    int storedTime = sharedPreferences.getInt("reminder_push_receive_time" + zuid, 0);
                    SharedPreferences sharedPreferences1 = context.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                    // The stored value wins by being kept low. For example, with 5 stored and 3
                    // received, 3 is saved and passed on.
                    if (sharedPreferences1.getInt("reminder_push_receive_time" + zuid, 0) >= intValue) {
                        reminderPushHelper.saveReceiveTime(intValue, zuid);
                    } else {
                        // With 5 stored and 8 received, 5 + 10 = 15 is saved and passed on. With
                        // nothing stored and 8 received, 0 + 10 = 10 is saved and passed on.
                        intValue = storedTime + 10;
                        reminderPushHelper.saveReceiveTime(intValue, zuid);
                    }
                    taggedLambda.invoke(intValue);
                }
                return unit;
            }
            default:
                // Reached by mode 2 and by any other mode value.
                throw new IllegalArgumentException("mode " + this.mode);
        }
    }

    /**
     * Mode-1 constructor, which PassphraseReminderCallback builds for the fetched remote-config
     * value.
     */
    public ReminderCheckLambda(boolean force, TaggedLambda taggedLambda, ReminderPushHelper reminderPushHelper, String zuid) {
        this.mode = 1;
        this.flag = force;
        this.callback = taggedLambda;
        this.target = reminderPushHelper;
        this.value = zuid;
    }

    /**
     * Mode-2 constructor. It fills the shared fields with the three functions and the enabled
     * flag.
     */
    public ReminderCheckLambda(boolean enabled, Function0 function0, Function0 function02, Function1 callback2) {
        this.mode = 2;
        this.flag = enabled;
        this.value = function0;
        this.callback = function02;
        this.target = callback2;
    }
}
