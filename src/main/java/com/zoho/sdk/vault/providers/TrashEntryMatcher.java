package com.zoho.sdk.vault.providers;

import anchoring.Alignment;
import anchoring.Anchored;
import anchoring.TrackingState;
import com.zoho.sdk.vault.model.TrashEntry;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import app.maps.Listener;
import androidx.compose.ui.graphics.Path;
import helpers.PaywallHelper;
import java.util.Iterator;
import java.util.List;
import painting.DrawCommand;
import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import styling.IndexTracker;
import styling.StyleProperty;
import text.Edge;
import timing.Timer;

/**
 * Bundles several one-argument lambdas; {@code mode} selects which one runs.
 */
public final class TrashEntryMatcher extends Lambda implements Function1 {
    /**
     * The value of mode picks the branch below. Values outside 0 to 3 run the default branch.
     */
    public final int mode;
    /**
     * The meaning depends on mode: a secret id in modes 0 and 1, a duration in mode 2, and a value
     * passed on in modes 3 and up.
     */
    public final long secretId;

    public TrashEntryMatcher(int i, long j) {
        super(1);
        this.mode = i;
        this.secretId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            // True only when the first entry with a matching id is marked trashed. When no entry
            // matches, the result is false.
            case 0:
                Object next = null;
                List list = (List) obj;
                long j = this.secretId;
                Intrinsics.checkNotNull(list);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next2 = it.next();
                    if (((TrashEntry) next2).getSecretId() == j) {
                        next = next2;
                        break;
                    }
                }
                TrashEntry trashEntry = (TrashEntry) next;
                return Boolean.valueOf(trashEntry != null && trashEntry.isTrashed());
            // True only when a matching entry exists and is not trashed. A missing entry also
            // gives false, so modes 0 and 1 are not simple opposites.
            case 1:
                List list2 = (List) obj;
                long j2 = this.secretId;
                Intrinsics.checkNotNull(list2);
                Iterator it2 = list2.iterator();
                Object trashEntry2 = null;
                while (it2.hasNext()) {
                    Object next3 = it2.next();
                    if (((TrashEntry) next3).getSecretId() == j2) {
                        trashEntry2 = next3;
                        break;
                    }
                }
                TrashEntry trashEntry3 = (TrashEntry) trashEntry2;
                return Boolean.valueOf((trashEntry3 == null || trashEntry3.isTrashed()) ? false : true);
            case 2:
                Long l = (Long) obj;
                // A null start value means the timer was never started.
                if (l == null) {
                    throw new IllegalStateException("Start the timer with startTimer before calling addTime");
                }
                int i = Timer.rate;
                long j3 = this.secretId;
                // Zero is rejected as well as negative values, even though the message mentions
                // only negative durations.
                if (j3 > 0) {
                    long jLongValue = l.longValue();
                    return Long.valueOf(Timer.toTicks(j3) + jLongValue);
                }
                throw new IllegalArgumentException("Cannot call addTime with a negative duration");
            case 3:
                DrawScope drawScope = (DrawScope) obj;
                long jPacked = drawScope.params.getSize();
                // The upper 32 bits of the packed size hold a float, which is halved here.
                float fIntBitsToFloat = Float.intBitsToFloat((int) (jPacked >> 32)) / 2.0f;
                Path pathCreatePath = PaywallHelper.createPath(drawScope, fIntBitsToFloat);
                Listener listener = new Listener(5, this.secretId);
                return drawScope.draw(new DrawCommand(fIntBitsToFloat, pathCreatePath, listener, 2));
            default:
                IndexTracker newTarget = (IndexTracker) obj;
                StyleProperty styleProperty = TrackingState.DEFAULT;
                long j4 = this.secretId;
                newTarget.set(styleProperty, new Anchored(Edge.Cursor, j4, Alignment.Middle, true));
                return Unit.INSTANCE;
        }
    }
}
