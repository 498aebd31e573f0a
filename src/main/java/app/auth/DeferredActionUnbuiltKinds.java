package app.auth;

/*
 * First-commit lines that were taken out of DeferredAction with nothing in their place (kinds 7, 9, 10, 11 and
 * 12 among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// DeferredAction.java, first-commit line 17
import java.util.List;
// DeferredAction.java, first-commit lines 19-20
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.collections.CollectionsKt;
// DeferredAction.java, first-commit lines 44-51
    public DeferredAction(y0.q_2 composer, z0.a_2 changeList, F0_2 savedState, y0.X_2 state) {
        // Kind 9 saves and swaps composer state around a body that always throws; the state
        // argument is not stored.
        this.kind = 9;
        this.first = composer;
        this.second = changeList;
        this.third = savedState;
    }
// DeferredAction.java, first-commit lines 130-136
            case 7:
                // Always returns true; the collapse is launched only when the state accepts the
                // Expanded value.
                if ((Boolean) ((k1_2) first).d.d.invoke(l1_2.Expanded)) {
                    Ee.E_2.z((Ee.B_2) second, null, null, new x0_2((k1_2) third, null), 3);
                }
                return Boolean.TRUE;
// DeferredAction.java, first-commit lines 147-208
            }
            case 9: {
                final y0.q_2 composer = (y0.q_2) first;
                final z0.a_2 changeList = (z0.a_2) second;
                final F0_2 savedState = (F0_2) third;
                z0.b_2 changeListHolder = composer.M;
                z0.a_2 previousChangeList = changeListHolder.b;
                // The body always throws; the finally blocks restore the composer state.
                try {
                    // Each field is restored in reverse order by nested finally blocks, so the
                    // composer is unchanged even though the body throws.
                    changeListHolder.b = changeList;
                    F0_2 previousState = composer.G;
                    int[] previousIds = composer.o;
                    V.x_2 previousScopes = composer.v;
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = savedState;
                        boolean previousFlag = changeListHolder.e;
                        try {
                            changeListHolder.e = false;
                            throw null;
                        } finally {
                            changeListHolder.e = previousFlag;
                        }
                    } finally {
                        composer.G = previousState;
                        composer.o = previousIds;
                        composer.v = previousScopes;
                    }
                } finally {
                    changeListHolder.b = previousChangeList;
                }
            }
            case 10:
                ((Executor) first).execute(new w8.a_2(5, (s2.h_2) second, third));
                return nd.C_2.a;
            case 11:
                ((Executor) first).execute(new w8.a_2(6, (s2.h_2) second, (s2.q_2) third));
                return nd.C_2.a;
            case 12:
                ((Executor) first).execute(new y2.c_2((s2.h_2) second, (t2.j) third, 0));
                return nd.C_2.a;
            default: {
                final J0_2 listState = (J0_2) second;
                final y0.a_2 scrollAnchor = (y0.a_2) first;
                if (scrollAnchor != null) {
                    // Scrolls by the anchor's offset relative to the current position before
                    // reading the visible entries.
                    listState.a(listState.c(scrollAnchor) - listState.t);
                }
                List entries = Y5_2.a(listState, null, listState.t, null);
                L0.c_2 firstEntry = (L0.c_2) CollectionsKt.lastOrNull(entries);
                final Integer keyValue = firstEntry != null ? firstEntry.b : null;
                List list = ((z0.I_2) third).e(keyValue);
                // When a key exists and history is non-empty, the last history entry is replaced
                // with one carrying that key, then the visible entries are appended.
                if (keyValue != null && !list.isEmpty()) {
                    list = CollectionsKt.plus(CollectionsKt.listOf(new L0.c_2(((L0.c_2) CollectionsKt.first(list)).a, null, keyValue)), CollectionsKt.drop(list, 1));
                }
                return new L0.a_2(CollectionsKt.plus(entries, list));
