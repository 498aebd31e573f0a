/*
 * Draws a clickable surface through SurfaceRenderer.render, choosing container and content colors
 * from colors by the enabled flag and animating an elevation level toward a value picked from the
 * latest collected interaction. animatedSurface first resolves elevation and shape, either from
 * the caller or from defaults. It then remembers one MutableInteractionSource that both the
 * elevation logic and the renderer use, so the interactions that drive elevation come from the
 * drawn surface. Remembered values live in the composer's slots, so every startReplaceGroup and
 * endReplaceGroup pair must stay balanced in each branch. toIntRect is a separate rounding helper.
 */
package app.paywall;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;

public abstract class ColorTransitionComposables {
    public static final void animatedSurface(kotlin.jvm.functions.Function0 action, Modifier modifier, boolean enabled, app.anchored.J_2 elevation,
            RoundedCornerShape shape, app.anchored.F_2 colors, PaddingValues padding, Composer composableScope, int flags) {
        Composer composer = (Composer) composableScope;
        // Opens the restart group that endRestartGroup closes at the end; the pair lets the
        // runtime run only this call again, and every path must reach that close.
        composer.startRestartGroup(-2116133464);
        // dirty adds change bits for action and colors to the caller's flags. The mask test below
        // reads it to decide whether this pass can be skipped, and only its lowest bits go on to
        // SurfaceRenderer.render.
        int dirty = flags | (composer.changedInstance(action) ? 4 : 2) | 0x192d80 | (composer.changed(colors) ? 8388608 : 4194304);
        app.anchored.J_2 resolvedElevation;
        RoundedCornerShape resolvedShape;
        // Skips the body when none of the inputs changed since the last pass.
        if ((0x12492493 & dirty) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // A skipped pass still needs elevation and shape for the rerun lambda registered at
            // the end, so the caller's values are kept.
            resolvedElevation = elevation;
            resolvedShape = shape;
        } else {
            // startDefaults and endDefaults bracket the default resolution, which is what lets
            // getDefaultsInvalid report whether the defaults must be computed again.
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            int resolvedDirty;
            // With bit 1 of flags set and composer.getDefaultsInvalid() false, the caller's elevation and shape are
            // kept. Otherwise defaults replace them and enabled becomes true.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedDirty = dirty & ~0x7e000;
                resolvedElevation = elevation;
                resolvedShape = shape;
            } else {
                float themeDefault = q0.v_2.a;
                // Default levels go to J_2 in the order a, b, c, d, e as 2, 8, 0, 4, 4, with
                // hoverLevel used for both d and e. Traced through the selection below, these give
                // 2 with no interaction, 8 after a c0.l_2 and 4 after a c0.g_2 or c0.d_2; c would
                // give 0 when enabled is false.
                float defaultLevel = 2;
                float pressedLevel = 8;
                float disabledLevel = 0;
                float hoverLevel = 4;
                // The changed checks key the remembered J_2 on its levels, so it is rebuilt only
                // when a level differs from the last pass, or on the first pass when the slot is
                // empty.
                boolean levelsChanged = composer.changed(defaultLevel) | composer.changed(pressedLevel) | composer.changed(disabledLevel)
                        | composer.changed(hoverLevel) | composer.changed(hoverLevel);
                Object o = composer.rememberedValue();
                if (levelsChanged || o == empty) {
                    app.anchored.J_2 defaults = new app.anchored.J_2(defaultLevel, pressedLevel, disabledLevel, hoverLevel, hoverLevel);
                    composer.updateRememberedValue(defaults);
                    o = defaults;
                }
                resolvedElevation = (app.anchored.J_2) o;
                // The default shape is field a of the value read from the composition local
                // q0.z0_2.a, so it follows whatever that local provides at this point in the tree.
                resolvedShape = ((q0.y0_2) composer.consume(q0.z0_2.a)).a;
                // The default path also forces enabled to true, and that value then decides the
                // colors and the elevation target below.
                enabled = true;
                resolvedDirty = dirty & ~0x7e000;
            }
            composer.endDefaults();
            composer.startReplaceGroup(1050577827);
            Object o2 = composer.rememberedValue();
            // Created only when the slot is empty, so the same source survives recomposition and
            // keeps the interactions it has already collected.
            if (o2 == empty) {
                o2 = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(o2);
            }
            final MutableInteractionSource interactions = (MutableInteractionSource) o2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2133647540);
            // Content color is colors.b when enabled and colors.d otherwise; the container color
            // below is colors.a or colors.c by the same rule.
            State contentColorState = y0.r_2.C(new T0.s_2(enabled ? colors.b : colors.d), composer);
            composer.endReplaceGroup();
            Modifier buttonModifier = u1.n_2.a(modifier, false, q0.w_2.d);
            composer.startReplaceGroup(-655254499);
            State containerColorState = y0.r_2.C(new T0.s_2(enabled ? colors.a : colors.c), composer);
            composer.endReplaceGroup();
            final long containerColor = ((T0.s_2) containerColorState.getValue()).a;
            final long contentColor = T0.s_2.b(1.0f, ((T0.s_2) contentColorState.getValue()).a);
            // levelState stays null when resolvedElevation is null, and the renderer then gets an
            // elevation of 0.
            Y.n_2 levelState = null;
            if (resolvedElevation == null) {
                // This empty group keeps the slot layout of this branch distinct from the other
                // branch.
                composer.startReplaceGroup(1050984484);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-243191939);
                composer.startReplaceGroup(-1588756907);
                Object o3 = composer.rememberedValue();
                // The list is created once. The H_2 effect, rebuilt only when the interaction
                // source instance changes, gets both the source and the list and is launched
                // through y0.r_2.e keyed on interactions.
                if (o3 == empty) {
                    o3 = new K0.r_2();
                    composer.updateRememberedValue(o3);
                }
                K0.r_2 interactionList = (K0.r_2) o3;
                boolean interactionsChanged = composer.changed(interactions);
                Object o4 = composer.rememberedValue();
                if (interactionsChanged || o4 == empty) {
                    o4 = new app.anchored.H_2(interactions, interactionList, null);
                    composer.updateRememberedValue(o4);
                }
                y0.r_2.e((kotlin.jvm.functions.Function2) o4, interactions, composer);
                float target = resolvedElevation.a;
                // Only the most recent entry counts; on an empty list lastOrNull gives null and
                // the target stays at level a.
                final c0.i interaction = (c0.i) CollectionsKt.lastOrNull(interactionList);
                float pressedTarget = resolvedElevation.b;
                // When disabled, c wins whatever the interactions. When enabled, the type of the
                // last interaction picks b, d or e, and any other type keeps a.
                if (enabled) {
                    if (interaction instanceof c0.l_2) {
                        target = pressedTarget;
                    } else if (interaction instanceof c0.g_2) {
                        target = resolvedElevation.d;
                    } else if (interaction instanceof c0.d_2) {
                        target = resolvedElevation.e;
                    }
                } else {
                    target = resolvedElevation.c;
                }
                Object o5 = composer.rememberedValue();
                // The Animatable is built once from the first target. Later targets go to the I_2
                // effect instead of rebuilding it, so its current value is kept between passes.
                if (o5 == empty) {
                    o5 = new Y.d_2(new K1.f_2(target), Y.u0_2.c, null, 12);
                    composer.updateRememberedValue(o5);
                }
                final Y.d_2 animatable = (Y.d_2) o5;
                K1.f_2 targetDp = new K1.f_2(target);
                // Any change in the target, the elevation levels, the last interaction or the
                // Animatable instance gives a new I_2, which also receives enabled.
                boolean targetChanged = composer.changedInstance(animatable) | composer.changed(target) | composer.changed(resolvedElevation)
                        | composer.changedInstance(interaction);
                Object o6 = composer.rememberedValue();
                if (targetChanged || o6 == empty) {
                    o6 = new app.anchored.I_2(animatable, target, enabled, resolvedElevation, interaction, null);
                    composer.updateRememberedValue(o6);
                }
                // Keyed on targetDp, so the effect is launched again each time the chosen level
                // changes.
                y0.r_2.e((kotlin.jvm.functions.Function2) o6, targetDp, composer);
                levelState = animatable.c;
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            // The renderer receives the shared interaction source, the resolved colors and the
            // current animated level read from levelState.d. The content lambda O0.f_2 captures
            // contentColorState and padding and is remembered under a fixed key.
            SurfaceRenderer.render(action, buttonModifier, enabled, resolvedShape, containerColor, contentColor,
                    levelState != null ? ((K1.f_2) levelState.d.getValue()).a : 0, interactions,
                    ComposableLambdaKt.rememberComposableLambda(7524271, true, new O0.f_2(20, contentColorState, padding), composer, 54), composer,
                    resolvedDirty & 0xe | 0x30180180);
        }
        // Lets the runtime run this call again with the same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        // scope is null when the runtime needs no rerun. The rerun lambda gets the resolved
        // elevation and shape and the possibly forced enabled, together with the original flags.
        if (scope != null) {
            scope.updateScope(new q0.y(action, modifier, enabled, resolvedElevation, resolvedShape, colors, padding, flags));
        }
    }

    /**
     * Rounds each edge on its own with Math.round. For left 1.5 and right 10.4 the result spans 2
     * to 10, a width of 8 where the float width was 8.9.
     */
    public static final IntRect toIntRect(Rect rect) {
        return new IntRect(Math.round(rect.getLeft()), Math.round(rect.getTop()), Math.round(rect.getRight()), Math.round(rect.getBottom()));
    }
}
