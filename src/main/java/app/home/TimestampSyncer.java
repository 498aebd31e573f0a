package app.home;

import app.paywall.ResultHelpers;

import core.UnitValue;

import lambdas.Lambda2;

import prefs.EditablePreferences;
import prefs.PreferenceKey;

import resume.ResumeHandle;

import suspendable.SuspendBody;

/**
 * Writes the ready flag and makes sure a last-sync timestamp exists.
 */
public final class TimestampSyncer extends SuspendBody implements Lambda2 {
    public Object value;
    public final boolean isSyncReady;

    public TimestampSyncer(boolean isSyncReady, ResumeHandle completion) {
        super(2, completion);
        this.isSyncReady = isSyncReady;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle completion) {
        TimestampSyncer timestampSyncer = new TimestampSyncer(this.isSyncReady, completion);
        timestampSyncer.value = obj;
        return timestampSyncer;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        TimestampSyncer timestampSyncer = (TimestampSyncer) create(preferences, (ResumeHandle) completion);
        UnitValue unit = UnitValue.VALUE;
        timestampSyncer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EditablePreferences preferences = (EditablePreferences) this.value;
        ResultHelpers.throwOnFailure(obj);
        PreferenceKey lastSyncKey = ItemLambda.LAST_SYNC_KEY;
        Integer num = (Integer) preferences.get(lastSyncKey);
        // An existing timestamp is kept; otherwise the current time, cast to int, is used.
        int lastSync = num != null ? num.intValue() : (int) System.currentTimeMillis();
        preferences.put(lastSyncKey, new Integer(lastSync));
        // Unlike the initializer, this always overwrites the flag with the constructor value.
        preferences.set(ItemLambda.IS_SYNC_READY_KEY, this.isSyncReady);
        return UnitValue.VALUE;
    }
}
