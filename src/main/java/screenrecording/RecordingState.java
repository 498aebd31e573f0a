/*
 * Holds one MutableSharedFlow with no replay and no buffer, so emit suspends until every
 * subscriber has received the value; flowAlias is the same instance.
 */
package screenrecording;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class RecordingState {

    public final MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public final MutableSharedFlow<Object> flowAlias = flow;
}
