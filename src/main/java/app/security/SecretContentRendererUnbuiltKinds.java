/*
 * Holds lines kept outside the build. The one method decides, from bit masks of which arguments
 * changed, whether to redo its work or skip it. It stores four values across runs, each rebuilt
 * only when its inputs changed or nothing is stored yet: an item provider, a semantic state, a
 * scope and a measure policy. It then passes them, with a chain of modifiers, to h0.l_2.a. At the
 * end it leaves a g0.a_2 holding every argument, so the same call can be run again.
 */
package app.security;

/*
 * First-commit lines that were taken out of SecretContentRenderer with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SecretContentRenderer.java, first-commit lines 3-4
import y0.P0_2;
import y0.X0_2;
// SecretContentRenderer.java, first-commit lines 8-188
    public static final void renderContent(int changed, int changed1, Bd.k_2 content, M0.g_2 horizontalAlignment,
            M0.r_2 modifier, Z.n_2 overscrollEffect, b0.m_2 flingBehavior, e0.f_2 verticalArrangement,
            e0.Y_2 contentPadding, g0.t_2 state, y0.m_2 composer, boolean userScrollEnabled) {
        // changed packs three bits per parameter, with bit 0 kept apart. dirty starts from changed
        // and fills in each parameter slot that changed leaves at zero.
        y0.q_2 composerImpl = (y0.q_2) composer;
        composerImpl.e0(924924659);
        // Record which parameters changed since the previous composition
        int dirty;
        if ((changed & 6) == 0) {
            // When changed leaves the modifier slot at zero, it becomes 4 if
            // composerImpl.f(modifier) returns true and 2 otherwise; any nonzero slot in changed
            // is kept as passed.
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(contentPadding) ? 256 : 128;
        }
        // 1024 is the slot value used when composerImpl.h(content) returns false.
        int unchangedBit = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(true) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.f(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.g(userScrollEnabled) ? 1048576 : 524288;
        }
        // The slot at 0x6000000 is forced to both bits set, whatever changed holds.
        int dirtyPartial = ((changed & 0xc00000) == 0
                ? dirty | (composerImpl.f(overscrollEffect) ? 8388608 : 4194304) : dirty) | 0x6000000;
        int dirtyFull = (changed & 0x30000000) == 0
                ? dirtyPartial | (composerImpl.f(horizontalAlignment) ? 536870912 : 268435456) : dirtyPartial;
        // dirty1 does the same for changed1. Its 0x1b0 term forces two slots to both bits set.
        int dirty1 = ((changed1 & 6) == 0 ? changed1 | (composerImpl.f(verticalArrangement) ? 4 : 2) : changed1) | 0x1b0;
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.h(content) ? 2048 : unchangedBit;
        }
        // Skip the body when nothing relevant changed
        if (composerImpl.S(dirtyFull & 1, (dirtyFull & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            // The body runs when bit 0 of dirtyFull is set, or when any slot checked by 0x12492493
            // or 0x493 is not exactly 2. For example, dirtyFull equal to 0x12492492 with dirty1
            // equal to 0x492 is the one case that goes to the skip branch. stateBits moves the
            // state slot down to bits 1 to 3.
            int stateBits = dirtyFull >> 3 & 0xe;
            int providerBits = dirty1 >> 6 & 0x70 | stateBits;
            y0.Y_2 latestContent = y0.r_2.C(content, composerImpl);
            // A state slot of 4 gives (4 & 6) == 4, so the value is invalid. A slot of 2 gives 2 ^
            // 6 = 4, which is not above 4, so it is valid. A slot of 0 gives 6, so
            // composerImpl.f(state) decides.
            int providerInvalid = (providerBits & 0xe ^ 6) > 4 && composerImpl.f(state) || (providerBits & 6) == 4 ? 1 : 0;
            Object providerValue = composerImpl.P();
            y0.g_2 empty = y0.l_2.a;
            // The provider is rebuilt when its inputs are invalid or when the stored value equals
            // y0.l_2.a. Otherwise the stored one is reused.
            if (providerInvalid != 0 || providerValue == empty) {
                g0.b_2 rangeHolder = new g0.b_2();
                // Both holders start at Integer.MAX_VALUE.
                rangeHolder.a = new y0.e0_2(Integer.MAX_VALUE);
                rangeHolder.b = new y0.e0_2(Integer.MAX_VALUE);
                y0.g_2 equalityPolicy = y0.g_2.x;
                g0.g_2 contentLambda = new g0.g_2(latestContent, 0);
                Bc.c_2 ignored = P0_2.a;
                Class<X0_2> ownerClass = X0_2.class;
                y0.F_2 contentState = new y0.F_2(contentLambda, equalityPolicy);
                Ue.q_2 providerFactory = new Ue.q_2(contentState, state, rangeHolder, 11);
                y0.F_2 providerState = new y0.F_2(providerFactory, equalityPolicy);
                // The stored value is built from providerState with the property name "value" and
                // the JVM signature of getValue.
                providerValue = new Je.i(0, 1, ownerClass, providerState, "value", "getValue()Ljava/lang/Object;");
                composerImpl.n0(providerValue);
            }
            Jd.s_2 providerReference = (Jd.s_2) providerValue;
            int shiftedDirty = dirtyFull >> 9;
            int semanticsBits = shiftedDirty & 0x70 | stateBits;
            // The same slot test as the provider's, here over bits shifted from dirtyFull >> 9.
            int stateInvalid = (semanticsBits & 0xe ^ 6) > 4 && composerImpl.f(state) || (semanticsBits & 6) == 4 ? 1 : 0;
            // The semantic state is also rebuilt when the slot at 0x30 reads 2 after masking, or
            // reads 0 and composerImpl.g(true) returns true.
            int semanticsInvalid = ((semanticsBits & 0x70 ^ 0x30) > 32 && composerImpl.g(true)
                    || (semanticsBits & 0x30) == 32 ? 1 : 0) | stateInvalid;
            Object semanticsValue = composerImpl.P();
            if (semanticsInvalid != 0 || semanticsValue == empty) {
                semanticsValue = new g0.c_2(state);
                composerImpl.n0(semanticsValue);
            }
            g0.c_2 semanticState = (g0.c_2) semanticsValue;
            Object scopeValue = composerImpl.P();
            // The scope is built once and kept; no changed bit rebuilds it.
            if (scopeValue == empty) {
                scopeValue = y0.r_2.o(composerImpl);
                composerImpl.n0(scopeValue);
            }
            Ee.B_2 coroutineScope = (Ee.B_2) scopeValue;
            T0.x_2 graphicsContext = (T0.x_2) composerImpl.j(n1.i0_2.g);
            h0.g_2 prefetchStrategy;
            // When the boolean read from n1.i0_2.v is false, h0.c0_2.a is used; otherwise
            // prefetchStrategy stays null.
            if (!(Boolean) composerImpl.j(n1.i0_2.v)) {
                prefetchStrategy = h0.c0_2.a;
            } else {
                prefetchStrategy = null;
            }
            int shiftedDirty1 = dirty1 << 18;
            // Slots from dirtyFull, shiftedDirty and dirty1 are moved into one mask so each
            // argument of g0.j has its own slot.
            int policyBits = dirtyFull & 0xfff0 | shiftedDirty & 0x70000 | shiftedDirty & 0x380000
                    | shiftedDirty1 & 0x1c00000 | shiftedDirty1 & 0xe000000 | dirty1 << 27 & 0x70000000;
            // For a slot at 0x30, a masked value of 32 means changed. A value of 0 falls back to
            // composerImpl.f(state).
            boolean stateChanged = (policyBits & 0x70 ^ 0x30) > 32 && composerImpl.f(state) || (policyBits & 0x30) == 32;
            // graphicsContext and prefetchStrategy are always compared, with no slot to skip the
            // check.
            boolean policyInvalid = ((policyBits & 0x380 ^ 0x180) > 256 && composerImpl.f(contentPadding)
                    || (policyBits & 0x180) == 256) | stateChanged
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composerImpl.g(false) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composerImpl.g(true) || (policyBits & 0x6000) == 16384)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composerImpl.f(horizontalAlignment)
                            || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composerImpl.f(null))
                    | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composerImpl.f(null))
                    | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composerImpl.f(verticalArrangement)
                            || (policyBits & 0x30000000) == 536870912)
                    | composerImpl.f(graphicsContext) | composerImpl.f(prefetchStrategy);
            Object policyValue = composerImpl.P();
            Jd.s_2 itemProvider;
            // Both branches set itemProvider to providerReference, so it is the same object
            // whether the policy is rebuilt or reused.
            if (!policyInvalid && policyValue != empty) {
                itemProvider = providerReference;
            } else {
                g0.j measurePolicy = new g0.j(state, contentPadding, itemProvider = providerReference, verticalArrangement,
                        coroutineScope, graphicsContext, prefetchStrategy, horizontalAlignment);
                composerImpl.n0(measurePolicy);
                policyValue = measurePolicy;
            }
            Bd.n_2 measurePolicyLambda = (Bd.n_2) policyValue;
            b0.q0_2 orientation = b0.q0_2.Vertical;
            // Extra modifier applied only while user scrolling is enabled
            M0.r_2 enabledModifier;
            // Each branch calls c0 with its own key and then p(false), so both paths make the same
            // pair of calls.
            if (userScrollEnabled) {
                composerImpl.c0(-1513147781);
                int enabledBits = dirtyFull >> 21 & 0x70 | stateBits;
                // Rebuilt on a state change, or when the 0x30 slot reads 0 and composerImpl.d(0)
                // returns true.
                int enabledInvalid = ((enabledBits & 0xe ^ 6) > 4 && composerImpl.f(state) || (enabledBits & 6) == 4 ? 1 : 0)
                        | ((enabledBits & 0x70 ^ 0x30) > 32 && composerImpl.d(0) ? 1 : 0);
                Object enabledValue = composerImpl.P();
                if (enabledInvalid != 0 || enabledValue == empty) {
                    enabledValue = new g0.d_2(state);
                    composerImpl.n0(enabledValue);
                }
                enabledModifier = h0.l_2.g((g0.d_2) enabledValue, state.n, orientation);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1512720880);
                composerImpl.p(false);
                // With scrolling off, M0.o_2.a takes the place of the extra modifier.
                enabledModifier = M0.o_2.a;
            }
            // The modifier chain goes in order: the caller's modifier, state.k, state.l, then
            // h0.l_2.h, enabledModifier and state.m.i, then Z.s_2.o.
            h0.l_2.a(itemProvider,
                    Z.s_2.o(h0.l_2.h(modifier.f(state.k).f(state.l), itemProvider, semanticState, orientation,
                            userScrollEnabled).f(enabledModifier).f(state.m.i), state, orientation, userScrollEnabled,
                            flingBehavior, state.f, false, overscrollEffect),
                    state.o, measurePolicyLambda, composerImpl, 0);
        } else {
            // The skip branch calls composerImpl.V() instead of building anything.
            composerImpl.V();
        }
        y0.p0_2 restartScope = composerImpl.t();
        // Only a non-null result of composerImpl.t() receives the g0.a_2 with both changed masks.
        if (restartScope != null) {
            restartScope.d = new g0.a_2(modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect,
                    horizontalAlignment, verticalArrangement, content, changed, changed1);
        }
    }
