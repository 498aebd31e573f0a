/*
 * A continuation frame for DraggableNode.runDragLoop. It keeps the node and label across a
 * suspension, and on resume it re-enters runDragLoop with itself.
 */
package b0;

public final class H_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DraggableNode savedNode;
    public Object result;
    public int label;
    public final DraggableNode owner;

    public H_2(DraggableNode node, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        owner = node;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the high bit of label marks the frame as resumed, following the Kotlin
        // continuation convention.
        label |= 0x80000000;
        return DraggableNode.runDragLoop(owner, this);
    }
}
