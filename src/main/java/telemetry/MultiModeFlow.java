/*
 * Flow decorator. Collecting it collects the upstream flow once, wrapping the downstream collector
 * in a FlowEmitter that carries this flow's tag and a mode from 0 to 3. It holds no state beyond
 * its constructor arguments, so each collection builds its own FlowEmitter.
 */
package telemetry;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the upstream flow through a FlowEmitter built with this flow's tag and mode
public final class MultiModeFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final String tag;

    public MultiModeFlow(Flow source, String tag, int mode) {
        this.mode = mode;
        this.upstream = source;
        this.tag = tag;
    }

    @Override
    public Object collect(FlowCollector collector, kotlin.coroutines.Continuation cont) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended;
        // Modes 0, 1 and 2 are passed on as given. Any other value, such as 7 or -1, is passed as
        // 3.
        switch (mode) {
            case 0: {
                FlowEmitter wrapped = new FlowEmitter(collector, tag, 0);
                // The caller's continuation is handed to upstream, so a suspension later resumes
                // the caller directly.
                Object collectResult = upstream.collect(wrapped, cont);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends too. Any other
                // result means upstream has finished, and Unit is returned.
                if (collectResult == (suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                FlowEmitter wrapped = new FlowEmitter(collector, tag, 1);
                Object collectResult = upstream.collect(wrapped, cont);
                if (collectResult == (suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                FlowEmitter wrapped = new FlowEmitter(collector, tag, 2);
                Object collectResult = upstream.collect(wrapped, cont);
                if (collectResult == (suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                FlowEmitter wrapped = new FlowEmitter(collector, tag, 3);
                Object collectResult = upstream.collect(wrapped, cont);
                if (collectResult == (suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
