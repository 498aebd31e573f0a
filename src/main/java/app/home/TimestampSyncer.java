/*
 * An edit block for preferences that keeps an existing last-sync timestamp and writes the current
 * time only when none is stored. It always sets the sync-ready flag to the value given to the
 * constructor. create copies that flag onto a fresh instance and stores the preferences object in
 * value, and invoke runs the instance at once and returns Unit.
 */
package app.home;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import prefs.EditablePreferences;
import prefs.PreferenceKey;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TimestampSyncer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final boolean isSyncReady;

    public TimestampSyncer(boolean isSyncReady, Continuation completion) {
        super(2, completion);
        this.isSyncReady = isSyncReady;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        TimestampSyncer timestampSyncer = new TimestampSyncer(this.isSyncReady, completion);
        timestampSyncer.value = obj;
        return timestampSyncer;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        TimestampSyncer timestampSyncer = (TimestampSyncer) create(preferences, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        timestampSyncer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EditablePreferences preferences = (EditablePreferences) this.value;
        // A failure result is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        PreferenceKey lastSyncKey = ItemLambda.LAST_SYNC_KEY;
        Long num = (Long) preferences.get(lastSyncKey);
        // An existing timestamp is kept; otherwise the current time is used.
        long lastSync = num != null ? num.longValue() : System.currentTimeMillis();
        preferences.put(lastSyncKey, Long.valueOf(lastSync));
        // Unlike the timestamp, the ready flag is overwritten whatever it held, so passing false
        // clears an earlier true.
        preferences.set(ItemLambda.IS_SYNC_READY_KEY, this.isSyncReady);
        return Unit.INSTANCE;
    }
}
