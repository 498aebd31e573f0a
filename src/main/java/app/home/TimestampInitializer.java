/*
 * An edit block for preferences that stamps the last-sync time with the current time and sets the
 * sync-ready flag to true unless it already holds a value. create stores the preferences object in
 * value on a fresh instance, and invoke runs that instance at once and returns Unit. Unlike
 * TimestampSyncer, this block always overwrites the timestamp.
 */
package app.home;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import prefs.EditablePreferences;
import prefs.PreferenceKey;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TimestampInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public TimestampInitializer(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        TimestampInitializer timestampInitializer = new TimestampInitializer(2, completion);
        // invokeSuspend reads the preferences from this field, so it must be set before the body
        // runs.
        timestampInitializer.value = obj;
        return timestampInitializer;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        TimestampInitializer timestampInitializer = (TimestampInitializer) create(preferences, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        timestampInitializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EditablePreferences preferences = (EditablePreferences) this.value;
        ResultKt.throwOnFailure(obj);
        PreferenceKey lastSyncKey = ItemLambda.LAST_SYNC_KEY;
        preferences.set(lastSyncKey, Long.valueOf(System.currentTimeMillis()));
        PreferenceKey syncReadyKey = ItemLambda.IS_SYNC_READY_KEY;
        Boolean bool = (Boolean) preferences.get(syncReadyKey);
        // Example: a stored false stays false, and a missing value becomes true.
        preferences.set(syncReadyKey, bool != null ? bool.booleanValue() : true);
        return Unit.INSTANCE;
    }
}
