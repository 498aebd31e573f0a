/*
 * Composable bodies for a list node and its items, following the Composer's restart-group
 * protocol. Each method opens a keyed group and uses per-parameter change bits to decide whether
 * it may skip. If it cannot skip, it creates or reuses a node, pushes properties through setters
 * and runs its content lambda. It then registers a restart lambda holding the same arguments.
 * ListContent runs the caller's Action against a ListBuilder and wraps the resulting list with a
 * Spacing. ListItemContent emits one item node keyed by its long id.
 */
package app.util;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;

import androidx.compose.runtime.internal.ComposableLambda;
import app.verification.Action;
import app.translation.CompositionLambda;
import layout.Arrangement;
import layout.Spacing;
import list.ItemFactory;
import list.ListBuilder;
import list.ListSetters;
import list.NodeFactory;
import runtime.ComposableLambdaFactory;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.Modifier;
import widget.ScopeBlock;

public abstract class ListHelper {
    public static final void ListContent(Modifier modifier, Action lVar, Composer composableScope, int i) {
        Composer composerStartRestartGroup = (Composer) composableScope;
        composerStartRestartGroup.startGroup(1060451148);
        // For example, i = 0 with lVar unchanged gives 0|22|128 = 150, and 150 & 147 = 146, so the
        // group may skip; a changed lVar sets 256 instead, leaving 18.
        if (((i | 22 | (composerStartRestartGroup.changed(lVar) ? 256 : 128)) & 147) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            composerStartRestartGroup.startDefaults();
            // When bit 1 of i is clear or defaults are invalid, the caller's modifier is replaced
            // by Modifier.EMPTY.
            if ((i & 1) == 0 || composerStartRestartGroup.getDefaultsInvalid()) {
                modifier = Modifier.EMPTY;
            } else {
                composerStartRestartGroup.skipToGroupEnd();
            }
            composerStartRestartGroup.endDefaults();
            Spacing spacing = new Spacing(0, 1);
            // A new list is built on every non-skipped pass, so item changes reach the node
            // without a remembered value.
            ArrayList arrayList = new ArrayList();
            // The builder collects the items into arrayList.
            lVar.invoke(new ListBuilder(arrayList));
            CompositionLambda compositionLambda = new CompositionLambda(8, arrayList, spacing);
            ComposableLambda composableLambda = new ComposableLambda(compositionLambda, true, 1748368075);
            NodeFactory constructor = NodeFactory.CONSTRUCTOR;
            composerStartRestartGroup.startReplaceableGroup(578571862);
            composerStartRestartGroup.startReplaceableGroup(-548224868);
            if (!(composerStartRestartGroup.applier instanceof Applier)) {
                ComposableLambdaFactory.invalidApplier();
                // If invalidApplier returns, throw null still raises NullPointerException, so no
                // node is started.
                throw null;
            }
            composerStartRestartGroup.startNode();
            // On first composition at this position a node is created from the factory; later
            // passes reuse it and only the setters update it.
            if (composerStartRestartGroup.inserting) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            ComposableLambdaFactory.set(ListSetters.SET_MODIFIER, modifier, composerStartRestartGroup);
            ComposableLambdaFactory.set(ListSetters.SET_ARRANGEMENT, new Arrangement(0), composerStartRestartGroup);
            composableLambda.invoke(composerStartRestartGroup, 0);
            // Closes the node group, then the two replaceable groups, in reverse order of opening.
            composerStartRestartGroup.endGroup(true);
            composerStartRestartGroup.endGroup(false);
            composerStartRestartGroup.endGroup(false);
        }
        // Called on both the skipped and the full path; a null scope means nothing here can be
        // recomposed.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new CompositionLambda(modifier, lVar, i, 7));
        }
    }

    public static final void ListItemContent(long j, Spacing spacing, ComposableLambda composableLambda, Composer composableScope, int i) {
        Composer composerStartRestartGroup = (Composer) composableScope;
        composerStartRestartGroup.startGroup(-2015416678);
        int changedInstance;
        // Each argument has a two-bit slot: j uses 6, spacing 48 and composableLambda 384. A slot
        // already set in i is kept, and otherwise the composer sets the high bit for changed or
        // the low bit for unchanged.
        if ((i & 6) == 0) {
            changedInstance = (composerStartRestartGroup.changedLong(j) ? 4 : 2) | i;
        } else {
            changedInstance = i;
        }
        if ((i & 48) == 0) {
            changedInstance |= composerStartRestartGroup.changed(spacing) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changedInstance |= composerStartRestartGroup.changed(composableLambda) ? 256 : 128;
        }
        // Skips only when all three slots hold their low bit, e.g. 2|16|128 = 146; a changed j
        // sets 4 instead of 2 and the test fails.
        if ((changedInstance & 147) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Keying by j keeps separate state for items with different ids.
            composerStartRestartGroup.startGroupWith(1110757559, j);
            ItemFactory constructor = ItemFactory.CONSTRUCTOR;
            composerStartRestartGroup.startReplaceableGroup(578571862);
            int i2 = changedInstance & 896;
            composerStartRestartGroup.startReplaceableGroup(-548224868);
            boolean z = composerStartRestartGroup.applier instanceof Applier;
            if (z) {
                composerStartRestartGroup.startNode();
                if (composerStartRestartGroup.inserting) {
                    composerStartRestartGroup.createNode(constructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                ComposableLambdaFactory.set(ListSetters.SET_ID, Long.valueOf(j), composerStartRestartGroup);
                ComposableLambdaFactory.set(ListSetters.SET_SPACING, spacing, composerStartRestartGroup);
                // Moves the lambda's slot into the callee's first slot: 256 becomes 4, and 128
                // becomes 2.
                composableLambda.invoke(composerStartRestartGroup, ((i2 >> 6) & 14) | 0);
                // Four groups close here: the node, the two replaceable groups and the keyed
                // group.
                composerStartRestartGroup.endGroup(true);
                composerStartRestartGroup.endGroup(false);
                composerStartRestartGroup.endGroup(false);
                composerStartRestartGroup.endGroup(false);
            } else {
                ComposableLambdaFactory.invalidApplier();
                throw null;
            }
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Captures the original i, so a restart recomputes the change bits.
            scopeUpdateEndRestartGroup.updateScope(new ScopeBlock(j, spacing, composableLambda, i, 1));
        }
    }
}
