/*
 * Tests whether a packed pointer position falls inside a node's laid-out bounds in root
 * coordinates. Also declares five abstract operations over future, waiter and listener nodes for
 * subclasses to supply.
 */
package app.paywall;

import app.futures.FutureBase;
import app.futures.ListenerNode;
import app.futures.WaiterNode;
import app.input.BoundedNode;
import app.layout.Coordinator;
import app.layout.FocusObserver;

public abstract class HitTestHelper {
    public static final boolean containsPoint(BoundedNode node, long pointerPosition) {
        // Detached nodes, or nodes whose coordinator tail is detached, never contain the point.
        if (node.node.attached) {
            Coordinator coordinates = (Coordinator) FocusObserver.requireLayoutItem(node).nodes.coordinator;
            if (coordinates.tail.attached) {
                // The top-left corner comes back packed as two float bit patterns, x high and y
                // low, while size packs width and height as ints.
                long bitsTopLeft = coordinates.toRoot(0L);
                float left = Float.intBitsToFloat((int) (bitsTopLeft >> 32));
                float top = Float.intBitsToFloat((int) (bitsTopLeft & 4294967295L));
                long size = node.size;
                float bottom = (int) (size & 4294967295L) + top;
                float xPosition = Float.intBitsToFloat((int) (pointerPosition >> 32));

                // Check if the point is within the bounds of the node
                if (left <= xPosition && xPosition <= (int) (size >> 32) + left) {
                    float yPosition = Float.intBitsToFloat((int) (pointerPosition & 4294967295L));
                    // Edges count as inside: with top-left (10, 20) and size 100x50, the point
                    // (110, 70) passes both checks.
                    if (top <= yPosition && yPosition <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public abstract boolean isEqualValue(FutureBase node, Object typeA, Object typeB);

    public abstract boolean isOverlapping(FutureBase node, WaiterNode dataA, WaiterNode dataB);

    public abstract boolean isTouching(FutureBase node, ListenerNode pairA, ListenerNode pairB);

    public abstract void setBounds(WaiterNode typeD, WaiterNode valueE);

    public abstract void onThreadSet(WaiterNode typeG, Thread threadH);
}
