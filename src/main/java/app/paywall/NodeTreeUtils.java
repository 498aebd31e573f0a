/*
 * Holds a suspending ancestor search over the layout node tree and a string interleaver.
 * visitAncestors climbs from a node through its own chain and then through parent layout items,
 * expanding delegating nodes along the way. When it finds an IntoViewParent, it asks that parent
 * to reveal the node's coordinates, passing the visitor wrapped in an ActionLambda.
 */
package app.paywall;

import app.checks.Checks;
import app.collections.NodeVector;
import app.dispatch4.ActionLambda;
import app.functions.Provider;
import app.layout.Delegatable;
import app.layout.DelegatingItem;
import app.layout.FocusObserver;
import app.layout.FocusedNodeRef;
import app.layout.LayoutItem;
import app.layout.TailItem;
import app.scroll.IntoViewParent;
import app.vault.dispatch.TreeNode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class NodeTreeUtils {
    public static final Object visitAncestors(Delegatable traversalNode, Provider visitor, Continuation continuationImpl) {
        TreeNode node = (TreeNode) traversalNode;
        boolean attached = node.node.attached;
        Unit unit = Unit.INSTANCE;
        // An unattached node returns Unit at once without searching.
        if (attached) {
            if (!attached) {
                Checks.fail("visitAncestors called on an unattached node");
            }
            // The first scan starts at the node's parent within its own chain; later layout items
            // are scanned from their chain tail.
            TreeNode ancestor = node.node.parent;
            LayoutItem item = FocusObserver.requireLayoutItem(traversalNode);
            TreeNode modifierNode;
            // Walk up the layout tree, looking through delegates for the nearest IntoViewParent
            search: while (true) {
                modifierNode = null;
                if (item == null) {
                    break;
                }
                // Items whose head's aggregate kind set lacks the 0x80000 bit are skipped without
                // walking their nodes.
                if ((((TreeNode) item.nodes.head).aggregateKindSet & 0x80000) != 0) {
                    for (; ancestor != null; ancestor = ancestor.parent) {
                        if ((ancestor.kindSet & 0x80000) != 0) {
                            modifierNode = ancestor;
                            NodeVector nodes = null;
                            while (modifierNode != null) {
                                if (modifierNode instanceof IntoViewParent) {
                                    break search;
                                }
                                // A delegating node is expanded into the delegates that carry the
                                // bit. Exactly one delegate replaces modifierNode and is rechecked
                                // directly, two or more go onto a NodeVector stack, and none
                                // leaves the node to the pop step.
                                if ((modifierNode.kindSet & 0x80000) != 0 && modifierNode instanceof DelegatingItem) {
                                    TreeNode child = ((DelegatingItem) modifierNode).delegate;
                                    int delegated = 0;
                                    for (; child != null; child = child.child) {
                                        if ((child.kindSet & 0x80000) != 0) {
                                            if (++delegated == 1) {
                                                modifierNode = child;
                                            } else {
                                                if (nodes == null) {
                                                    // The stack is created only when a second matching
                                                    // delegate appears, with room for 16 entries.
                                                    nodes = new NodeVector(new TreeNode[16]);
                                                }
                                                if (modifierNode != null) {
                                                    nodes.add(modifierNode);
                                                    modifierNode = null;
                                                }
                                                nodes.add(child);
                                            }
                                        }
                                    }
                                    if (delegated == 1) {
                                        continue;
                                    }
                                }
                                // The next candidate comes from the pending stack; once this
                                // yields null, the ancestor loop moves on to the next parent.
                                modifierNode = FocusObserver.pop(nodes);
                            }
                        }
                    }
                }
                item = item.parentItem();
                if (item != null) {
                    engagement.NodeChain chain = item.nodes;
                    if (chain != null) {
                        ancestor = (TailItem) chain.tail;
                        continue;
                    }
                }
                // With no parent item or no node chain, scanning for that item ends; a null item
                // then exits the search with modifierNode null.
                ancestor = null;
            }
            IntoViewParent parent = (IntoViewParent) modifierNode;
            // No IntoViewParent anywhere up the tree means the visitor is never invoked.
            if (parent == null) {
                return unit;
            }
            FocusedNodeRef focusedNodeRef = FocusObserver.requireCoordinates(traversalNode);
            Object result = parent.revealChild(focusedNodeRef, new ActionLambda(visitor, focusedNodeRef), continuationImpl);
            // Following the suspend-function convention, COROUTINE_SUSPENDED is passed up so the
            // caller suspends; any other result collapses to Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return unit;
        }
        return unit;
    }

    public static String interleave(String stringA, String stringB) {
        // Validate input lengths
        int lengthDiff = stringA.length() - stringB.length();
        // stringA must be the same length as stringB or exactly one longer; any other difference
        // throws IllegalArgumentException.
        if (lengthDiff < 0 || lengthDiff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        // StringBuilder to hold the result
        int capacity = stringA.length() + stringB.length();
        StringBuilder result = new StringBuilder(capacity);

        // Characters alternate starting with stringA, so "abc" and "xy" give "axbyc"; the length
        // check ensures only stringA's final character can lack a partner.
        for (int index = 0; index < stringA.length(); index++) {
            // Append character from stringA
            result.append(stringA.charAt(index));
            // Append corresponding character from stringB if available
            if (stringB.length() > index) {
                result.append(stringB.charAt(index));
            }
        }

        return result.toString();
    }
}
