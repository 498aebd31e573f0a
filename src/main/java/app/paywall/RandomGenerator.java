/*
 * Creates a worker thread pool sized to the machine, and draws a uniform random int from an
 * inclusive range.
 */
package app.paywall;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import random.DefaultRandom;
import random.RandomSource;
import ranges.IntInterval;
import work.WorkerThreadFactory;

public abstract class RandomGenerator {
    public static final ExecutorService createWorkerPool(boolean daemon) {
        WorkerThreadFactory factory = new WorkerThreadFactory(daemon);
        // The pool uses processors minus one, clamped to the range 2 to 4: 8 cores give 4 threads,
        // and 2 cores give 2.
        ExecutorService executor = Executors.newFixedThreadPool(
            Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), factory);
        Intrinsics.checkNotNullExpressionValue(executor, "newFixedThreadPool(\n    \u2026)),\n        factory\n    )");
        return executor;
    }

    public static final int nextRandomInRange(IntInterval range) {
        DefaultRandom random = RandomSource.DEFAULT;
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        int first = range.first;
        int last = range.last;
        // nextInt's upper bound is exclusive, so last + 1 is used whenever it cannot overflow.
        if (last < Integer.MAX_VALUE) {
            return RandomSource.DEFAULT.nextInt(first, last + 1);
        }
        if (first > Integer.MIN_VALUE) {
            // With last at MAX_VALUE, the range is shifted down one and 1 is added back: [5, MAX]
            // draws from [4, MAX) and then adds 1.
            return RandomSource.DEFAULT.nextInt(first - 1, last) + 1;
        }
        // Only the full int range is left, and plain nextInt() covers it.
        return RandomSource.DEFAULT.nextInt();
    }
}
