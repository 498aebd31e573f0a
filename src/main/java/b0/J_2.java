/*
 * A continuation frame for DraggableNode.handleDragStop. It keeps the node and the stop event
 * across a suspension and resumes the call through invokeSuspend.
 */
package b0;

public final class J_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DraggableNode savedNode;
    public DragStopped savedStop;
    public Object result;
    public int label;
    public final DraggableNode owner;

    public J_2(DraggableNode node, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        owner = node;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Marks the frame as resumed, then re-enters handleDragStop with a null stop argument and
        // this frame.
        label |= 0x80000000;
        return DraggableNode.handleDragStop(owner, null, this);
    }
}
