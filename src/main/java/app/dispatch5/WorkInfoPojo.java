/*
 * Holds seventeen final values, each set once by the constructor, and gives them value equality, a
 * matching hash code and a text form that lists every field. Equal instances always hash alike, so
 * an instance can key a map or sit in a set as long as the two lists it holds are not changed
 * afterwards.
 */
package app.dispatch5;


import java.util.ArrayList;


import androidx.work.BackoffPolicy;
import workstate.WorkConstraints;
import workstate.WorkData;
import workstate.WorkState;
import kotlin.jvm.internal.Intrinsics;

public final class WorkInfoPojo {
    public final String id;
    public final WorkState state;
    public final WorkData output;
    public final long initialDelay;
    public final long intervalDuration;
    public final long flexDuration;
    public final WorkConstraints constraints;
    public final int runAttemptCount;
    public final BackoffPolicy backoffPolicy;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    public final int periodCount;
    public final int generation;
    public final long nextScheduleTimeOverride;
    public final int stopReason;
    /**
     * Both lists are kept as the very references passed in, so later changes to their contents
     * change what equals and hashCode return.
     */
    public final ArrayList tags;
    public final ArrayList progress;

    /**
     * Takes the fields in declaration order and checks nothing. Hashing needs all seven object
     * arguments non-null, and equals needs output, constraints, tags and progress non-null on the
     * receiving side.
     */
    public WorkInfoPojo(String id, WorkState state, WorkData output, long initialDelay, long intervalDuration, long flexDuration, WorkConstraints constraints, int runAttemptCount, BackoffPolicy backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, int periodCount, int generation, long nextScheduleTimeOverride, int stopReason, ArrayList tags, ArrayList progress) {
        this.id = id;
        this.state = state;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof WorkInfoPojo)) return false;
        WorkInfoPojo other = (WorkInfoPojo)o;
        // Compares id null-safely, state and backoffPolicy by reference, the numbers by value, and
        // output, constraints, tags and progress through their own equals, stopping at the first
        // mismatch.
        return Intrinsics.areEqual(this.id, other.id) && this.state == other.state && this.output.equals(other.output) && this.initialDelay == other.initialDelay && this.intervalDuration == other.intervalDuration && this.flexDuration == other.flexDuration && this.constraints.equals(other.constraints) && this.runAttemptCount == other.runAttemptCount && this.backoffPolicy == other.backoffPolicy && this.backoffDelayDuration == other.backoffDelayDuration && this.lastEnqueueTime == other.lastEnqueueTime && this.periodCount == other.periodCount && this.generation == other.generation && this.nextScheduleTimeOverride == other.nextScheduleTimeOverride && this.stopReason == other.stopReason && this.tags.equals(other.tags) && this.progress.equals(other.progress);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as result * 31 + next field's hash, with int
        // overflow wrapping silently. For example, id hash 2 and state hash 1 give 1 + 2 * 31 =
        // 63, and output hash 5 then gives 5 + 63 * 31 = 1958. Long fields enter through
        // Long.hashCode, which mixes their upper and lower 32 bits.
        return this.progress.hashCode() + (this.tags.hashCode() + (((((((this.backoffPolicy.hashCode() + ((this.constraints.hashCode() + ((((this.output.hashCode() + (this.state.hashCode() + this.id.hashCode() * 0x1F) * 0x1F) * 0x1F + Long.hashCode(this.initialDelay)) * 0x1F + Long.hashCode(this.intervalDuration)) * 0x1F + Long.hashCode(this.flexDuration)) * 0x1F) * 0x1F + Integer.hashCode(this.runAttemptCount)) * 0x1F) * 0x1F + Long.hashCode(this.backoffDelayDuration)) * 0x1F + Long.hashCode(this.lastEnqueueTime)) * 0x1F + Integer.hashCode(this.periodCount)) * 0x1F + Integer.hashCode(this.generation)) * 0x1F + Long.hashCode(this.nextScheduleTimeOverride)) * 0x1F + Integer.hashCode(this.stopReason)) * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order as name=value pairs inside WorkInfoPojo(...).
        return "WorkInfoPojo(id=" + this.id + ", state=" + this.state + ", output=" + this.output + ", initialDelay=" + this.initialDelay + ", intervalDuration=" + this.intervalDuration + ", flexDuration=" + this.flexDuration + ", constraints=" + this.constraints + ", runAttemptCount=" + this.runAttemptCount + ", backoffPolicy=" + this.backoffPolicy + ", backoffDelayDuration=" + this.backoffDelayDuration + ", lastEnqueueTime=" + this.lastEnqueueTime + ", periodCount=" + this.periodCount + ", generation=" + this.generation + ", nextScheduleTimeOverride=" + this.nextScheduleTimeOverride + ", stopReason=" + this.stopReason + ", tags=" + this.tags + ", progress=" + this.progress + ')';
    }
}
