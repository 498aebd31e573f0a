/*
 * FieldNode subclass that passes its flags straight to the superclass constructor.
 */
package app.pendingflags;

import app.security.FieldNode;

public final class NamedFieldNode extends FieldNode {
    public NamedFieldNode(int flags) {
        super(flags);
    }
}
