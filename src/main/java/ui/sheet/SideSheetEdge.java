/*
 * Holds side-dependent geometry for a side sheet: offsets, margins and a direction value all
 * switch on edge, with 0 and every other value as the two cases, reading the sheet's size fields
 * l, m, n and o. SheetDragCallback uses the offsets for drag bounds and release decisions, and
 * SideSheetMarginAnimator uses setEdgeMargin. A static Compose function also lives here; it emits
 * one node carrying title, listener, state and maximum width, and uses no instance state.
 */
package ui.sheet;

import androidx.compose.runtime.Composer;

import Y2.b_2;

import app.bitmap.BitmapLoaderLambda;

import composer.GroupComposer;
import composer.RestartScope;

import app.auth.flow.ComposeContentLambda;
import sheetcontent.SheetContentState;
import sheetcontent.SheetPropertyKeys;
import sheetcontent.SideSheetContent;

import widget.AppLockSwitchListener;
import widget.SheetDefaults;

import y0.r_2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;
import kotlin.jvm.internal.Intrinsics;

// Edge 0 places the sheet at the left side, any other value at the right side.
public final class SideSheetEdge {
    public final int edge;
    public final SideSheetBehavior sideSheetBehavior;

    public SideSheetEdge(SideSheetBehavior sideSheetBehavior, int edge) {
        this.edge = edge;
        this.sideSheetBehavior = sideSheetBehavior;
    }

    /**
     * Compose-style function taking the composer plus the caller's changed and defaults bitmasks;
     * it tracks per-parameter change bits, fills defaults and records how to rerun itself.
     */
    public static final void ComposeContent(String title, AppLockSwitchListener listener, SheetContentState state, int maxWidth, Composer composerHandle, int changed, int defaults) {
        GroupComposer composer = (GroupComposer) composerHandle;
        composer.startRestartGroup(-192911377);
        // Each parameter owns a bit pair: 4 for the title when the composer reports it changed, 2
        // when it did not, ORed with the caller's bits.
        int dirty = (composer.changed(title) ? 4 : 2) | changed;
        int listenerDefault = defaults & 2;
        // A defaulted listener (defaults bit 2) is marked 0x30; otherwise 32 or 16. State always
        // gets 256 or 128.
        int dirtyFlags = (listenerDefault != 0 ? dirty | 0x30 : dirty | (composer.changed(listener) ? 32 : 16)) | (composer.changed(state) ? 256 : 128);
        // A defaulted maxWidth gets 0xc00; an explicit one is checked only when the caller left
        // its pair empty.
        int maxWidthDefault = defaults & 8;
        if (maxWidthDefault != 0) {
            dirtyFlags |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirtyFlags |= composer.changedInt(maxWidth) ? 2048 : 1024;
        }
        // Mask 0x493 equals 0x492 only when title, listener, state and maxWidth all carry their
        // unchanged bit and bit 1 of changed is clear; only then, and while the composer is
        // skipping, is the body skipped.
        if ((dirtyFlags & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // With bit 1 of changed set and defaults still valid, the earlier defaults stand;
            // otherwise omitted arguments are filled in.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if (listenerDefault != 0) {
                    listener = SheetDefaults.NONE;
                }
                if (maxWidthDefault != 0) {
                    maxWidth = Integer.MAX_VALUE;
                }
            }
            composer.endDefaults();
            SideSheetContent content = SideSheetContent.DEFAULT_CONTENT;
            composer.startReplaceGroup(-1115894518);
            composer.startReplaceGroup(1886828752);
            if (!(composer.applier instanceof b_2)) {
                r_2.v();
                throw null;
            }
            composer.startNode();
            // A fresh node is built around the default content only while inserting; on
            // recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(new BitmapLoaderLambda(content));
            } else {
                composer.useNode();
            }
            r_2.F(SheetPropertyKeys.TITLE, title, composer);
            r_2.F(SheetPropertyKeys.LISTENER, listener, composer);
            r_2.F(SheetPropertyKeys.STATE, state, composer);
            SheetPropertyKeys maxWidthKey = SheetPropertyKeys.MAX_WIDTH;
            // maxWidth is applied only on insertion or when it differs from the remembered value,
            // so recomposing with the same width does not reapply it.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), maxWidth)) {
                composer.updateRememberedValue(maxWidth);
                composer.apply(maxWidthKey, maxWidth);
            }
            // Closes the node and the two replace groups, innermost first, matching the starts
            // above.
            composer.end(true);
            composer.end(false);
            composer.end(false);
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart scope gets a lambda holding the same arguments and masks, so a rerun
            // repeats this call.
            recomposeScope.updateBlock = new ComposeContentLambda(title, listener, state, maxWidth, changed, defaults);
        }
    }

    /**
     * Edge 0: n plus o; other edges: m minus l minus o; both floored at 0. Example with m 1080, l
     * 300, o 20 on the other edge: 760.
     */
    public final int getExpandedOffset() {
        switch (edge) {
            case 0:
                {
                    SideSheetBehavior behavior = this.sideSheetBehavior;
                    return Math.max(0, behavior.n + behavior.o);
                }
            default:
                {
                    SideSheetBehavior behavior = this.sideSheetBehavior;
                    return Math.max(0, behavior.m - behavior.l - behavior.o);
                }
        }
    }

    /**
     * Edge 0 gives -l - o, so l plus o lie below 0; other edges give m.
     */
    public final int getHiddenOffset() {
        switch (edge) {
            case 0:
                {
                    SideSheetBehavior behavior = this.sideSheetBehavior;
                    return -behavior.l - behavior.o;
                }
            default:
                return this.sideSheetBehavior.m;
        }
    }

    /**
     * The sheet's open-side coordinate pushed outward by o: right plus o at edge 0, left minus o
     * elsewhere.
     */
    public final int getOuterOffset(View view) {
        switch (edge) {
            case 0:
                return view.getRight() + sideSheetBehavior.o;
            default:
                return view.getLeft() - sideSheetBehavior.o;
        }
    }

    /**
     * 1 at edge 0, 0 on any other edge.
     */
    public final int getEdgeDirection() {
        switch (edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Writes i to the margin on the sheet's own side: left at edge 0, right elsewhere.
     */
    public final void setEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (edge) {
            case 0:
                marginLayoutParams.leftMargin = i;
                return;
            default:
                marginLayoutParams.rightMargin = i;
                return;
        }
    }
}
