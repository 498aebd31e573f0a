/*
 * Emits a view node that holds a RemoteViews and a ViewModifier inside a composition.
 * RemoteViewsContent computes change bits for its two arguments and skips when neither changed.
 * Otherwise it calls RemoteViewsContentInternal with a remapped mask. The internal method creates
 * or reuses a ViewNode, sets the views, a block value of -1 and the modifier, then runs
 * Theme.defaultContent. Each method registers its own restart lambda.
 */
package app.util;

import androidx.compose.runtime.Composer;
import android.widget.RemoteViews;
import app.ui.callbacks.ComposableWrapper;
import androidx.compose.runtime.internal.ComposableLambda;
import app.translation.CompositionLambda;
import kotlin.jvm.internal.Intrinsics;
import runtime.ComposableLambdaFactory;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Applier;
import ui.ViewModifier;
import widget.Theme;
import widget.ViewNode;
import widget.ViewSetters;

public abstract class RemoteViewsHelper {
    public static final void RemoteViewsContent(RemoteViews remoteViews, ViewModifier viewModifier, Composer composableScope, int i) {
        Composer composerStartRestartGroup = (Composer) composableScope;
        composerStartRestartGroup.startGroup(-647353345);
        // remoteViews takes slot 6 (4 changed, 2 unchanged), and viewModifier takes slot 48 (32 or
        // 16).
        int changed = i | (composerStartRestartGroup.changed(remoteViews) ? 4 : 2) | (composerStartRestartGroup.changed(viewModifier) ? 32 : 16);
        // Mask 19 covers bit 1 plus both unchanged bits, so i = 0 with nothing changed gives 18
        // and skips.
        if ((changed & 19) == 18 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            ComposableLambda composableLambda = Theme.defaultContent;
            // viewModifier's bits shift left 3 into slot 384, and 3120 fills slots 48 and 3072, so
            // the callee skips comparing its int and lambda. For example, a changed remoteViews
            // with an unchanged modifier turns 20 into 4|3120|128 = 3252.
            RemoteViewsContentInternal(remoteViews, viewModifier, composerStartRestartGroup, (changed & 14) | 3120 | ((changed << 3) & 896));
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new CompositionLambda(remoteViews, viewModifier, i, 5));
        }
    }

    public static final void RemoteViewsContentInternal(final RemoteViews remoteViews, final ViewModifier viewModifier, Composer composableScope, int i) {
        ComposableLambda composableLambda = Theme.defaultContent;
        Composer composerStartRestartGroup = (Composer) composableScope;
        composerStartRestartGroup.startGroup(-1388408952);
        // Change flags per parameter; the restart block gets the original mask.
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(remoteViews) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            // The int compared is the constant -1, the same value later stored as the block.
            dirty |= composerStartRestartGroup.changedInt(-1) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(viewModifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composerStartRestartGroup.changed(composableLambda) ? 2048 : 1024;
        }
        // 1171 checks bit 1 and each slot's low bit. The outer call's 3252 & 1171 = 1168, not
        // 1170, because remoteViews changed.
        if ((dirty & 1171) == 1170 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            ViewNode constructor = ViewNode.CONSTRUCTOR;
            composerStartRestartGroup.startReplaceableGroup(578571862);
            // Shifts the lambda slot from 1024/2048 down to 128/256.
            int i2 = (dirty >> 3) & 896;
            composerStartRestartGroup.startReplaceableGroup(-548224868);
            boolean z = composerStartRestartGroup.applier instanceof Applier;
            if (z) {
                composerStartRestartGroup.startNode();
                if (composerStartRestartGroup.inserting) {
                    composerStartRestartGroup.createNode(constructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                ComposableLambdaFactory.set(ViewSetters.SET_VIEWS, remoteViews, composerStartRestartGroup);
                // Writes -1 only on insertion or when the remembered value differs, so
                // SET_BLOCK_WITH_APPLIER is not reapplied on every pass.
                if (composerStartRestartGroup.inserting || !Intrinsics.areEqual(composerStartRestartGroup.rememberedValue(), -1)) {
                    composerStartRestartGroup.updateRemembered(-1);
                    composerStartRestartGroup.updateValue(ViewSetters.SET_BLOCK_WITH_APPLIER, -1);
                }
                ComposableLambdaFactory.set(ViewSetters.SET_MODIFIER, viewModifier, composerStartRestartGroup);
                // The content lambda receives 2 or 4 as its change flags.
                composableLambda.invoke(composerStartRestartGroup, ((i2 >> 6) & 14) | 0);
                // Closes the node group and then the two replaceable groups.
                composerStartRestartGroup.endGroup(true);
                composerStartRestartGroup.endGroup(false);
                composerStartRestartGroup.endGroup(false);
            } else {
                ComposableLambdaFactory.invalidApplier();
                throw null;
            }
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // ComposableWrapper keeps the unmodified i, so a restart recomputes the change bits.
            scopeUpdateEndRestartGroup.updateScope(new ComposableWrapper(remoteViews, viewModifier, i));
        }
    }
}
