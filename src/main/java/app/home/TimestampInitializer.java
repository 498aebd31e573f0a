package app.home;

import app.paywall.ResultHelpers;

import core.UnitValue;

import lambdas.Lambda2;

import prefs.EditablePreferences;
import prefs.PreferenceKey;

import resume.ResumeHandle;

import suspendable.SuspendBody;

public final class TimestampInitializer extends SuspendBody implements Lambda2 {
    public Object value;

    public TimestampInitializer(int arity, ResumeHandle completion) {
        super(arity, completion);
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle completion) {
        // The arity is fixed at 2 here, whatever arity the original instance was built with.
        TimestampInitializer timestampInitializer = new TimestampInitializer(2, completion);
        timestampInitializer.value = obj;
        return timestampInitializer;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        TimestampInitializer timestampInitializer = (TimestampInitializer) create(preferences, (ResumeHandle) completion);
        UnitValue unit = UnitValue.VALUE;
        timestampInitializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The preferences object is the value captured by create.
        EditablePreferences preferences = (EditablePreferences) this.value;
        ResultHelpers.throwOnFailure(obj);
        PreferenceKey lastSyncKey = ItemLambda.LAST_SYNC_KEY;
        // The timestamp is cast to int, so the stored value wraps and is not real epoch
        // milliseconds.
        preferences.set(lastSyncKey, new Integer((int) System.currentTimeMillis()));
        PreferenceKey syncReadyKey = ItemLambda.IS_SYNC_READY_KEY;
        Boolean bool = (Boolean) preferences.get(syncReadyKey);
        // An existing ready flag is kept; it defaults to true only when none was stored.
        preferences.set(syncReadyKey, bool != null ? bool.booleanValue() : true);
        return UnitValue.VALUE;
    }
}
