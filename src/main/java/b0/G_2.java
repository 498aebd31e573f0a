/*
 * A zero-argument callback bound to a DraggableNode. Id 0 sends a cancel event, and any other id
 * reports whether the node is not blocked.
 */
package b0;

public final class G_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final DraggableNode node;

    public G_2(DraggableNode owner, int kind) {
        id = kind;
        node = owner;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    channels.SendChannel channel = node.events;
                    // When there is no channel, the cancel is dropped; trySend never suspends.
                    if (channel != null) {
                        channel.trySend(DragCancelled.INSTANCE);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                return !node.isBlocked();
        }
    }
}
