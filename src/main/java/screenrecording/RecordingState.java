package screenrecording;

import app.wrapped.flow.FlowUtils;
import app.wrapped.flow.FlowFactory;

public final class RecordingState {

    public final FlowUtils flow = FlowFactory.create(6, null);

    /**
     * Refers to the same object as flow; no second flow is created.
     */
    public final FlowUtils flowAlias = flow;
}
