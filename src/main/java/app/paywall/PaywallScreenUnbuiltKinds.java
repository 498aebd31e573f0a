package app.paywall;

/*
 * First-commit lines that were taken out of PaywallScreen with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PaywallScreen.java, first-commit line 8
import L6.B5_2;
// PaywallScreen.java, first-commit line 11
import app.core.HashCombiner;
// PaywallScreen.java, first-commit line 24
import java.util.List;
// PaywallScreen.java, first-commit lines 312-376
        }
    }

    // Reports each visible node that has a scroll action and a positive axis range, then descends into it.
    public static final void collectScrollableNodes(u1.p_2 root, int depth, CandidateCollector action) {
        // Explicit stack, starting with capacity 16, used instead of recursion for siblings; only
        // scrollable nodes recurse.
        A0.e_2 mutableVector = new A0.e_2(new u1.p_2[16]);
        List childList0 = root.i(false, false);

        while (true) {
            // Children are appended and then popped from the end, so the last child is visited
            // first.
            mutableVector.e(mutableVector.g, childList0);

            while (true) {
                int size = mutableVector.g;
                if (size == 0) {
                    return;
                }
                size--;
                u1.p_2 node = (u1.p_2) mutableVector.l(size);
                if (!u1.s_2.e(node)) {
                    u1.x_2 styleProp = u1.t_2.i;
                    u1.m_2 config = node.d;
                    V.H_2 properties = config.a;
                    // Nodes carrying this property are skipped, together with their whole subtree.
                    if (properties.c(styleProp)) {
                        continue;
                    }
                    m1.k0_2 nodeCoordinator = node.d();

                    if (nodeCoordinator == null) {
                        // A visible semantics node must be attached to layout. A missing
                        // coordinator is a broken state, not a node to skip.
                        throw HashCombiner.illegalState("Expected semantics node to have a coordinator.");
                    }

                    K1.k_2 bounds1 = B5_2.b(k1.z_2.f(nodeCoordinator, true));
                    // Zero-area bounds, where left >= right or top >= bottom, cause the node and
                    // its subtree to be skipped.
                    if (bounds1.a < bounds1.c && bounds1.b < bounds1.d) {
                        Object scrollAccess = config.a.g(u1.l_2.e);
                        Bd.n_2 scrollHandler = (Bd.n_2) scrollAccess;

                        Object progressAccess = properties.g(u1.t_2.v);
                        u1.j progress = (u1.j) progressAccess;

                        // Scrollable means a scroll action exists and the axis range maximum is
                        // greater than 0. Each match is reported at depth + 1, and then its own
                        // children are searched.
                        if (scrollHandler != null && progress != null
                                && ((Number) ((Bd.a_2) progress.b).invoke()).floatValue() > 0.0F) {
                            int layer1 = 1 + depth;
                            action.invoke(new t1.j(node, layer1, bounds1, nodeCoordinator));
                            collectScrollableNodes(node, layer1, action);
                            continue;
                        }
                        // Non-scrollable visible nodes do not recurse. Their children are pushed
                        // and the outer loop continues.
                        childList0 = node.i(false, false);
                        break;
                    }
                }
            }
