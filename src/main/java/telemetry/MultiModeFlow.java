package telemetry;

import He.h_2;
import He.i;

// Collects the upstream flow through a FlowEmitter built with this flow's tag and mode
public final class MultiModeFlow implements h_2 {
    public final int mode;
    public final h_2 upstream;
    public final String tag;

    public MultiModeFlow(h_2 source, String tag, int mode) {
        this.mode = mode;
        this.upstream = source;
        this.tag = tag;
    }

    @Override
    public Object b(i collector, kotlin.coroutines.Continuation cont) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended;
        // The four branches differ only in the mode handed to FlowEmitter; any mode other than 0,
        // 1 or 2 becomes 3.
        switch (mode) {
            case 0: {
                FlowEmitter wrapped = new FlowEmitter(collector, tag, 0);
                Object collectResult = upstream.b(wrapped, cont);
                // Suspension is passed straight up so the caller resumes later; otherwise
                // collection finished and Unit is returned.
                if (collectResult == (suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                FlowEmitter wrapped = new FlowEmitter(collector, tag, 1);
                Object collectResult = upstream.b(wrapped, cont);
                if (collectResult == (suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                FlowEmitter wrapped = new FlowEmitter(collector, tag, 2);
                Object collectResult = upstream.b(wrapped, cont);
                if (collectResult == (suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                FlowEmitter wrapped = new FlowEmitter(collector, tag, 3);
                Object collectResult = upstream.b(wrapped, cont);
                if (collectResult == (suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
