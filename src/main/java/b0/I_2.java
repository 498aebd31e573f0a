/*
 * Holds the suspended state of DraggableNode.handleDragStart, saving the node, the start and the
 * drag event so the call can continue after a suspension.
 */
package b0;

public final class I_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DraggableNode savedNode;
    public DragStarted savedStart;
    public tracking.DragEvent savedEvent;
    public Object result;
    public int label;
    public final DraggableNode owner;

    public I_2(DraggableNode node, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        owner = node;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The high bit of label flags a resume. handleDragStart is then re-entered with a null
        // start argument and this frame.
        label |= 0x80000000;
        return DraggableNode.handleDragStart(owner, null, this);
    }
}
