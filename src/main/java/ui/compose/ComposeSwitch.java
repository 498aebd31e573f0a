/*
 * Packs eight behaviours behind one three-argument lambda class, chosen by kind. Kinds 0 and 4 are
 * measure policies that size a child. Kinds 1, 2, 3, 5 and the default branch are composable
 * modifier factories that remember handlers, text-layout caches and drag callbacks across
 * recompositions, and kind 6 sets a text field's selection. Kind 5 builds a LayoutCache and wraps
 * a new kind 4 instance around it, so that measure pass reads the cache's key each time it runs.
 * The composable branches each open and close one group and read remembered slots in a fixed
 * order, which the Composer needs in order to return the same values on the next composition.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import animation.FolderContentAdapter;
import animation.MotionSpec;
import app.zennonix.stats.SuspendDataSource;
import app.dispatch4.ActionLambda;
import app.flow.DensityCallback;
import app.flow.SelectionSpecs;
import app.flow.TextInputController;
import app.paywall.SizeBounds;
import app.ui.callbacks.PlacementBlock;
import app.vault.dispatch.LayoutModifiers;
import androidx.compose.ui.Modifier;
import collections.NoAlignmentLines;
import editing.TextFieldManager;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.font.FontFamily;
import font.FontLoader;
import font.FontResolver;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import gestures.LayoutBlock;
import input.LayoutCache;
import input.LayoutKeys;
import input.SelectionCallback;
import androidx.compose.foundation.text.selection.SelectionMode;
import app.security.ActionHandler;
import interaction.ActionSource;
import interaction.ClickHandler;
import interaction.ClickSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.DiffCallback;
import layout.LayoutFactory;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import platform.LocalConfiguration;
import runtime.ComposableLambdaFactory;
import androidx.compose.runtime.MutableIntState;
import app.util.MutableStateRef;
import typography.AnnotatedText;
import typography.SelectionConstants;
import typography.StyleSpec;
import typography.TextStyleSpec;
import typography.TextStyles;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.geometry.Offset;

/**
 * What the three invoke arguments mean depends on kind: (MeasureScope, Measurable, Constraints)
 * for 0 and 4, (Modifier or DrawScope, Composer, changed int) for the composable branches, and
 * (start, end, transformed) for 6.
 */
public final class ComposeSwitch extends Lambda implements Function3 {
    public final int kind;
    /**
     * One object whose type is fixed by kind, ranging from a FolderContentAdapter for kind 0 to a
     * TextInputController for the default branch; a wrong pairing fails at the cast.
     */
    public final Object captured;

    public ComposeSwitch(Object captured, int kind) {
        super(3);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        NoAlignmentLines noAlignmentLines = NoAlignmentLines.INSTANCE;
        boolean result = true;
        long packedSize = 0L;
        // The Composer returns this sentinel for a slot that has never been written, and every
        // remember block below compares against it.
        Object empty = Composer.Companion.getEmpty();
        final Object captured = this.captured;
        switch (this.kind) {
            case 0:
                MeasureScope measureScope = (MeasureScope) first;
                // The child is measured once with the incoming constraints, and both lookahead and
                // normal passes reuse this placeable.
                DiffCallback placeable = ((Measurable) second).measure(((Constraints) third).value);
                // width goes into the high 32 bits, height into the low 32 bits
                if (measureScope.isLookingAhead()) {
                    // In a lookahead pass the size is reported only while the captured state is
                    // true; otherwise packedSize stays 0 and the layout is 0 by 0.
                    if (((Boolean) ((FolderContentAdapter) captured).state.getValue()).booleanValue()) {
                        // Masking the height with 0xFFFFFFFF stops sign extension from overwriting
                        // the width bits. For example, width 120 and height 40 pack to (120 << 32)
                        // | 40, and the layout call unpacks them back to 120 and 40.
                        packedSize = (placeable.height & 4294967295L) | (((long) placeable.width) << 32);
                    }
                } else {
                    packedSize = (placeable.height & 4294967295L) | (((long) placeable.width) << 32);
                }
                return measureScope.layout((int) (packedSize >> 32), (int) (packedSize & 4294967295L), noAlignmentLines, new PlacementBlock(placeable, 3));
            case 1:
                DrawScope drawScope = (DrawScope) first;
                Composer specScope = (Composer) second;
                ((Number) third).intValue();
                Composer specComposer = (Composer) specScope;
                // Opens and closes an empty group, so the branch still records one group in the
                // composition, then returns the captured source unchanged.
                specComposer.startGroup(438406499);
                specComposer.endGroup(false);
                return (SuspendDataSource) captured;
            case 2:
                Modifier actionModifier = (Modifier) first;
                Composer actionScope = (Composer) second;
                ((Number) third).intValue();
                Composer actionComposer = (Composer) actionScope;
                actionComposer.startGroup(788931215);
                ActionSource actionSource = (ActionSource) captured;
                // The handler is rebuilt only when the ActionSource differs from the last
                // composition's or the slot is still empty, so repeated compositions with the same
                // source keep one ActionHandler.
                boolean actionChanged = actionComposer.changed(actionSource);
                Object actionRemembered = actionComposer.rememberedValue();
                if (actionChanged || actionRemembered == empty) {
                    actionRemembered = new ActionHandler(actionSource);
                    actionComposer.updateRememberedValue(actionRemembered);
                }
                ActionHandler actionHandler = (ActionHandler) actionRemembered;
                actionComposer.endGroup(false);
                return actionHandler;
            case 3:
                Modifier clickModifier = (Modifier) first;
                Composer clickScope = (Composer) second;
                ((Number) third).intValue();
                Composer clickComposer = (Composer) clickScope;
                clickComposer.startGroup(-1415685722);
                ClickSource clickSource = (ClickSource) captured;
                // Uses the same remember pattern as kind 2, keyed on the ClickSource and producing
                // a ClickHandler.
                boolean clickChanged = clickComposer.changed(clickSource);
                Object clickRemembered = clickComposer.rememberedValue();
                if (clickChanged || clickRemembered == empty) {
                    clickRemembered = new ClickHandler(clickSource);
                    clickComposer.updateRememberedValue(clickRemembered);
                }
                ClickHandler clickHandler = (ClickHandler) clickRemembered;
                clickComposer.endGroup(false);
                return clickHandler;
            case 4:
                MeasureScope boundedScope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                long constraints = ((Constraints) third).value;
                // The cache key packs a width in its high 32 bits and a height in its low 32 bits.
                // It is read at measure time, so updates that kind 5 makes to the same LayoutCache
                // take effect without rebuilding this lambda.
                long cachedKey = ((LayoutCache) captured).key;
                // SizeBounds.resolve combines each half of the key with the incoming max and min
                // for its axis, and the results go into a copy of the incoming constraints before
                // measuring.
                DiffCallback boundedPlaceable = measurable.measure(Constraints.copy(constraints, SizeBounds.resolve((int) (cachedKey >> 32), Constraints.maxWidth(constraints), Constraints.minWidth(constraints)), 0, SizeBounds.resolve((int) (4294967295L & cachedKey), Constraints.maxHeight(constraints), Constraints.minHeight(constraints)), 0, 10));
                // Unlike kind 0, the layout takes the placeable's own size directly, with no
                // lookahead check.
                return boundedScope.layout(boundedPlaceable.width, boundedPlaceable.height, noAlignmentLines, new PlacementBlock(boundedPlaceable, 13));
            case 5:
                Modifier modifier = (Modifier) first;
                Composer textScope = (Composer) second;
                ((Number) third).intValue();
                Composer textComposer = (Composer) textScope;
                textComposer.startGroup(1582736677);
                // Density, font resolver and layout direction come from composition locals, so a
                // change in any of them reaches the checks below.
                Density density = (Density) textComposer.consume(LocalConfiguration.DENSITY);
                FontResolver fontResolver = (FontResolver) textComposer.consume(LocalConfiguration.FONT_RESOLVER);
                LayoutDirection layoutDirection = (LayoutDirection) textComposer.consume(LocalConfiguration.LAYOUT_DIRECTION);
                TextStyleSpec textStyleSpec = (TextStyleSpec) captured;
                // The non-short-circuit | makes both changed calls run every time, which keeps the
                // Composer's recorded inputs aligned from one composition to the next.
                boolean styleChanged = textComposer.changed(textStyleSpec) | textComposer.changed(layoutDirection);
                Object rememberedStyle = textComposer.rememberedValue();
                if (styleChanged || rememberedStyle == empty) {
                    // The spec is resolved for the current direction and remembered until either
                    // the spec or the direction changes.
                    rememberedStyle = TextStyles.resolve(textStyleSpec, layoutDirection);
                    textComposer.updateRememberedValue(rememberedStyle);
                }
                final TextStyleSpec resolvedStyle = (TextStyleSpec) rememberedStyle;
                boolean fontChanged = textComposer.changed(fontResolver) | textComposer.changed(resolvedStyle);
                Object rememberedFont = textComposer.rememberedValue();
                if (fontChanged || rememberedFont == empty) {
                    StyleSpec styleSpec = resolvedStyle.spec;
                    FontFamily fontFamily = styleSpec.fontFamily;
                    FontWeight fontWeight = styleSpec.fontWeight;
                    // A missing weight falls back to FontWeight.DEFAULT, and a missing style or
                    // synthesis falls back to a fixed value before resolution.
                    if (fontWeight == null) {
                        fontWeight = FontWeight.DEFAULT;
                    }
                    FontStyle fontStyle = styleSpec.fontStyle;
                    int styleValue = fontStyle != null ? fontStyle.value : 0;
                    FontSynthesis fontSynthesis = styleSpec.fontSynthesis;
                    // The resolver returns a state holder, and the cache below compares the
                    // holder's current value rather than the holder itself.
                    rememberedFont = ((FontLoader) fontResolver).resolve(fontFamily, fontWeight, styleValue, fontSynthesis != null ? fontSynthesis.value : 65535);
                    textComposer.updateRememberedValue(rememberedFont);
                }
                final MutableStateRef fontState = (MutableStateRef) rememberedFont;
                Object rememberedCache = textComposer.rememberedValue();
                // The LayoutCache is created only once for this slot; later changes update its
                // fields in place instead of replacing it.
                if (rememberedCache == empty) {
                    final Object value = fontState.getValue();
                    rememberedCache = new LayoutCache();
                    ((LayoutCache) rememberedCache).layoutDirection = layoutDirection;
                    ((LayoutCache) rememberedCache).density = density;
                    ((LayoutCache) rememberedCache).fontResolver = fontResolver;
                    ((LayoutCache) rememberedCache).textStyle = textStyleSpec;
                    ((LayoutCache) rememberedCache).value = value;
                    ((LayoutCache) rememberedCache).key = LayoutKeys.createKey(textStyleSpec, density, fontResolver);
                    textComposer.updateRememberedValue(rememberedCache);
                }
                final LayoutCache layoutCache = (LayoutCache) rememberedCache;
                final Object currentValue = fontState.getValue();
                // Any difference in direction, density, resolver, resolved style or font value
                // refreshes every field and recomputes the key. The cache was seeded with the
                // unresolved spec, so if resolving produced an unequal style, the first pass
                // already refreshes it here.
                if (layoutDirection != layoutCache.layoutDirection || !Intrinsics.areEqual(density, layoutCache.density) || !Intrinsics.areEqual(fontResolver, layoutCache.fontResolver) || !Intrinsics.areEqual(resolvedStyle, layoutCache.textStyle) || !Intrinsics.areEqual(currentValue, layoutCache.value)) {
                    layoutCache.layoutDirection = layoutDirection;
                    layoutCache.density = density;
                    layoutCache.fontResolver = fontResolver;
                    layoutCache.textStyle = resolvedStyle;
                    layoutCache.value = currentValue;
                    layoutCache.key = LayoutKeys.createKey(resolvedStyle, density, fontResolver);
                }
                // Because the cache instance normally stays the same, the kind 4 measure lambda is
                // built once and keeps reading the updated key through its captured reference.
                boolean cacheChanged = textComposer.changedInstance(layoutCache);
                Object rememberedMeasure = textComposer.rememberedValue();
                if (cacheChanged || rememberedMeasure == empty) {
                    rememberedMeasure = new ComposeSwitch(layoutCache, 4);
                    textComposer.updateRememberedValue(rememberedMeasure);
                }
                // The remembered kind 4 function becomes the returned Modifier.
                Modifier measuredModifier = LayoutFactory.create((Function3) rememberedMeasure);
                textComposer.endGroup(false);
                return measuredModifier;
            case 6:
                // Offsets arrive as boxed numbers; when transformed is false they are first mapped
                // through the field's offset mapping.
                int start = ((Number) first).intValue();
                int end = ((Number) second).intValue();
                boolean transformed = ((Boolean) third).booleanValue();
                TextFieldManager textFieldManager = (TextFieldManager) captured;
                if (!transformed) {
                    start = textFieldManager.offsetMapping.transformOffset(start);
                }
                if (!transformed) {
                    end = textFieldManager.offsetMapping.transformOffset(end);
                }
                // A field that is not editable never accepts a selection and reports false.
                if (!textFieldManager.editable) {
                    result = false;
                } else {
                    long selection = textFieldManager.textLayout.selection;
                    int noSelection = SelectionConstants.NONE;
                    // The current selection holds the start in its high 32 bits and the end in its
                    // low 32 bits; an identical range is a no-op that returns false.
                    if (start != ((int) (selection >> 32)) || end != ((int) (4294967295L & selection))) {
                        // A range outside the text hides the controller and is rejected. With text
                        // length 5, start 2 and end 7 give a max of 7, which is greater than 5, so
                        // false is returned.
                        if (Math.min(start, end) < 0 || Math.max(start, end) > textFieldManager.textLayout.annotatedText.text.length()) {
                            TextInputController textInputController = textFieldManager.inputController;
                            textInputController.setVisible(false);
                            textInputController.setMode(SelectionMode.None);
                            result = false;
                        } else {
                            // A collapsed range or an already-transformed request hides the
                            // controller, while a real span given in raw offsets gives it focus
                            // instead.
                            if (transformed || start == end) {
                                TextInputController hiddenController = textFieldManager.inputController;
                                hiddenController.setVisible(false);
                                hiddenController.setMode(SelectionMode.None);
                            } else {
                                textFieldManager.inputController.setFocus(true);
                            }
                            SelectionCallback selectionCallback = textFieldManager.callbacks.onSelectionChange;
                            AnnotatedText annotatedText = textFieldManager.textLayout.annotatedText;
                            long range = TextStyles.selectionRange(start, end);
                            // The new selection is reported as a TextFieldValue carrying the
                            // current text and the packed range, and result stays true.
                            selectionCallback.invoke(new TextFieldValue(annotatedText, range, null));
                        }
                    } else {
                        result = false;
                    }
                }
                return result;
            default:
                Modifier dragModifier = (Modifier) first;
                Composer dragScope = (Composer) second;
                ((Number) third).intValue();
                Composer dragComposer = (Composer) dragScope;
                // The default branch serves any kind above 6 and builds a drag modifier whose
                // action and density callback share one remembered int state.
                dragComposer.startGroup(1980580247);
                Density dragDensity = (Density) dragComposer.consume(LocalConfiguration.DENSITY);
                Object rememberedOffset = dragComposer.rememberedValue();
                // The offset state is created once, starting from Offset(0), so both callbacks
                // below receive the same instance.
                if (rememberedOffset == empty) {
                    rememberedOffset = ComposableLambdaFactory.mutableIntStateOf(new Offset(0L));
                    dragComposer.updateRememberedValue(rememberedOffset);
                }
                MutableIntState mutableIntState = (MutableIntState) rememberedOffset;
                TextInputController inputController = (TextInputController) captured;
                boolean controllerChanged = dragComposer.changedInstance(inputController);
                Object rememberedAction = dragComposer.rememberedValue();
                // The action is rebuilt when the controller is a different instance, and the
                // density callback below is rebuilt when the density changes.
                if (controllerChanged || rememberedAction == empty) {
                    rememberedAction = new ActionLambda(8, inputController, mutableIntState);
                    dragComposer.updateRememberedValue(rememberedAction);
                }
                Function0 action = (Function0) rememberedAction;
                boolean densityChanged = dragComposer.changed(dragDensity);
                Object rememberedCallback = dragComposer.rememberedValue();
                if (densityChanged || rememberedCallback == empty) {
                    rememberedCallback = new DensityCallback(dragDensity, mutableIntState, 1);
                    dragComposer.updateRememberedValue(rememberedCallback);
                }
                Function1 densityCallback = (Function1) rememberedCallback;
                MotionSpec motionSpec = SelectionSpecs.DEFAULT_SPEC;
                // The action and the density callback are wrapped in a LayoutBlock and applied to
                // the incoming modifier.
                Modifier draggedModifier = LayoutModifiers.apply(dragModifier, new LayoutBlock(5, action, densityCallback));
                dragComposer.endGroup(false);
                return draggedModifier;
        }
    }
}
