/*
 * Carries processStats' state across a suspension: two spilled locals, the resumed result and
 * label. invokeSuspend stores the result, sets label's sign bit and re-enters
 * StatsRepository.processStats with itself and a null second argument.
 */
package app.zennonix.stats;

import java.util.ArrayList;

public final class StatsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object spilledObject;
    public ArrayList spilledList;
    public Object result;
    public int label;
    public final StatsRepository repository;

    public StatsContinuation(StatsRepository statsRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = statsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StatsRepository.processStats(this.repository, null, this);
    }
}
