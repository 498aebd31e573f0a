/*
 * Runs a release on the held node, and the type decides whether a null node is tolerated: type 1
 * skips a null target, while every other type calls release directly and throws
 * NullPointerException on null.
 */
package app.core2;

import app.core.ReleasableNode;

public final class RunnableAction implements Runnable {

    public final int type;

    public final ReleasableNode target;

    public RunnableAction(ReleasableNode node, int type) {
        this.type = type;
        this.target = node;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.target.release();
                return;
            case 1:
                ReleasableNode node = this.target;
                if (node != null) {
                    node.release();
                    return;
                }
                return;
            default:
                this.target.release();
                return;
        }
    }
}
