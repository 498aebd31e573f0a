/*
 * A composable that draws a full-width, solid-color rectangle of a given height, optionally pushed
 * down by top padding. DrawSurface opens a restart group and skips its body when its inputs are
 * known unchanged. It then registers a DrawSurfaceRestart, so the runtime can run it again with
 * the same arguments. A separate helper converts packed int pairs to packed float bits.
 */
package app.paywall;

import androidx.compose.runtime.Composer;
import app.vault.dispatch.UiModifier;
import app.vault.dispatch.UiModifierCompanion;
import foundation.BackgroundModifiers;
import graphics.ColorMath;
import layout.BoxHelpers;
import layout.LayoutBuilders;
import layout.SizeModifiers;
import platform.LocalConfiguration;
import runtime.GroupComposer;
import androidx.compose.runtime.ScopeUpdateScope;
import surface.DrawSurfaceRestart;
import unit.DpMath;
import unit.ScreenDensity;

public abstract class SurfaceKt {
    public static final void DrawSurface(UiModifier modifier, long color, float surfaceHeight, float topPadding, Composer composableScope, int changed) {
        GroupComposer composer = (GroupComposer) composableScope;
        composer.startRestartGroup(-1249392198);
        // Bit 1 of changed must be clear and the bits 2, 16, 128 and 1024 set; 16 comes from an
        // unchanged color, and 1024 always comes from 3072. For example, changed = 130 with an
        // unchanged color gives 3218, and 3218 & 1171 = 1170, so the body is skipped if the
        // composer is skipping.
        if (((changed | (composer.changed(color) ? 32 : 16) | 3072) & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // On this path topPadding takes its default of 0.
                topPadding = 0.0f;
            }
            composer.endDefaults();
            UiModifier modifier2 = UiModifierCompanion.INSTANCE;
            // Only a non-zero top padding adds a padding modifier.
            if (topPadding != 0.0f) {
                modifier2 = LayoutBuilders.padding(modifier2, topPadding, 0.0f, 0.0f, 0.0f, 14);
            }
            float height;
            // A zero height falls back to a line one pixel thick.
            if (DpMath.areEqual(surfaceHeight, 0.0f)) {
                // Each branch opens its own replace group with a distinct key, so the two paths
                // keep separate slots.
                composer.startReplaceGroup(-129374855);
                // One pixel in dp is 1 / density; on a density-2 screen that is 0.5.
                height = 1.0f / ((ScreenDensity) composer.consume(LocalConfiguration.localDensity)).getDensity();
                composer.end(false);
            } else {
                composer.startReplaceGroup(-129316234);
                composer.end(false);
                height = surfaceHeight;
            }
            // The caller's modifier comes first, then the padding, full width and height, and
            // finally the background fill.
            BoxHelpers.box(BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier.then(modifier2), 1.0f), height), color, ColorMath.rectangleShape), composer, 0);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        // A null scope means no restart is recorded; otherwise the lambda calls DrawSurface again
        // with these arguments.
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new DrawSurfaceRestart(modifier, color, surfaceHeight, topPadding, changed));
        }
    }

    // Turns two packed ints into the raw bits of the matching floats, packed the same way.
    public static final long normalizeFloatBits(long packed) {
        long high = Float.floatToRawIntBits((int) (packed >> 32));
        // The low half is masked so its sign bits cannot spill into the high half; a low half of 1
        // becomes 0x3F800000, the bits of 1.0f.
        return Float.floatToRawIntBits((int) (packed & 4294967295L)) & 4294967295L | high << 32;
    }
}
