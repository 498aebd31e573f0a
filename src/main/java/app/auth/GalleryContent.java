/*
 * Builds the screen body a scaffold calls with its inner padding, as a Compose function of
 * padding, composer and change flags. An outer box comes first and, while the loading flag is set,
 * starts a retry coroutine and shows a bottom sheet. A second box follows with a lazy column whose
 * rows come from ItemLambda2, a scrollbar or plain background chosen by scrollbarVisible, and an
 * indicator. A header may follow that box, and the last step copies the fetching flag of
 * expandState into visibleState. All of these read the snapshot states handed to the constructor.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.dispatch.ClickLambda;
import app.db.query.Strings;
import app.paywall.ColorProvider;
import app.paywall.DimenResources;
import app.vault.dispatch.Alignment;
import app.vault.dispatch.LayoutModifiers;
import androidx.compose.ui.Modifier;
import app.vault.dispatch.ModifierCompanion;
import app.paywall.HashUtils;

import android.app.Activity;

import animation.AnimateFloatState;
import animation.AnimationSpecs;
import kotlinx.coroutines.CoroutineScope;
import focus.FocusEventNode;
import foundation.BackgroundModifiers;
import kotlin.jvm.functions.Function3;
import app.paywall.ColorFactory;
import layout.BoxHelpers;
import androidx.compose.foundation.layout.BoxScopeInstance;
import layout.LayoutBuilders;
import layout.PaddingSpec;
import androidx.compose.foundation.layout.PaddingValues;
import layout.SizeModifiers;
import androidx.compose.foundation.lazy.LazyListState;
import material.Surface2;
import app.ui.material.ThemeColors;
import node.ComposeFactory;
import node.ComposeLayout;
import node.ComposeNodeKey;
import node.ComposeNodeSetters;
import draw.ScrollbarModifier;
import runtime.ComposableLambdaFactory;
import androidx.compose.runtime.MutableIntState;
import runtime.SnapshotString;
import scroll.LazyListScrollHandleState;

import java.util.HashMap;
import java.util.List;

import model.ViewModelOwner;

import app.util.MutableStateRef;
import androidx.compose.foundation.lazy.LazyDslKt;

// Content taking the scaffold padding: list with optional scrollbar, refresh indicator and empty-state header.
public final class GalleryContent implements Function3 {

    public final LazyListState listState;
    public final boolean scrollbarVisible;
    /**
     * Launches the retry coroutine and is captured by ClickLambda and ItemLambda.
     */
    public final CoroutineScope scope;
    public final ViewModelOwner viewModel;
    public final NotificationHistoryViewModel onAction;
    public final List items;
    public final SnapshotString selectedFilterLabel;
    public final Activity activity;
    /**
     * Only passed through to the bottom sheet.
     */
    public final HashMap cache;
    public final SnapshotString loadingState;
    /**
     * Holds a FetchingState; its fetching flag sets the scrollbar config value and is copied into
     * visibleState at the end of each executed pass.
     */
    public final MutableIntState expandState;
    public final String title;
    public final MutableIntState itemsState;
    public final MutableIntState searchState;
    public final ThemeColors colors;
    public final FocusEventNode navController;
    /**
     * Read as a Boolean for the indicator, then overwritten with the fetching flag, so the
     * indicator shows the value stored by the previous pass.
     */
    public final MutableIntState visibleState;

    /**
     * Stores all seventeen references as given; nothing is read until invoke runs.
     */
    public GalleryContent(LazyListState listState, boolean scrollbarVisible, CoroutineScope scope,
                   ViewModelOwner viewModel, NotificationHistoryViewModel onAction, List items,
                   SnapshotString selectedFilterLabel, Activity activity, HashMap cache,
                   SnapshotString loadingState, MutableIntState expandState, String title,
                   MutableIntState itemsState, MutableIntState searchState, ThemeColors colors,
                   FocusEventNode navController, MutableIntState visibleState) {
        this.listState = listState;
        this.scrollbarVisible = scrollbarVisible;
        this.scope = scope;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.items = items;
        this.selectedFilterLabel = selectedFilterLabel;
        this.activity = activity;
        this.cache = cache;
        this.loadingState = loadingState;
        this.expandState = expandState;
        this.title = title;
        this.itemsState = itemsState;
        this.searchState = searchState;
        this.colors = colors;
        this.navController = navController;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        PaddingValues paddingValues = (PaddingValues) o;
        Composer composableScope = (Composer) o2;
        // Compose change-flag bitmask for the padding parameter, updated below before deciding
        // whether to skip.
        int iIntValue = (Integer) o3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // Zero in the bits masked by 6 means the caller did not know if the padding changed, so
        // the composer is asked: 4 marks it changed, 2 marks it the same.
        if ((iIntValue & 6) == 0) {
            iIntValue |= ((Composer) composableScope).changed(paddingValues) ? 4 : 2;
        }
        // The second argument is false only when the flags masked by 19 equal 18; for example
        // flags 18 give 18 and allow skipping, while flags 4 give 4 and force the body to run.
        if (!((Composer) composableScope).shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
            ((Composer) composableScope).skipToGroupEnd();
        } else {
            Modifier modifierB = SizeModifiers.fillFraction(ModifierCompanion.INSTANCE, 1.0f);
            measure.LayoutMeasure layoutMeasureD = BoxHelpers.measurePolicy(Alignment.outerBox, false);
            // Key hash of this composition position; it is written to the node only when inserting
            // or when the remembered value differs, so a reused node is not rewritten on every
            // pass.
            int iHashCode = Long.hashCode(((Composer) composableScope).compoundKeyHash);
            runtime.CompositionLocalMap compositionLocalMapL = ((Composer) composableScope).currentCompositionLocalMap();
            Modifier modifierC = LayoutModifiers.materialize(modifierB, (Composer) composableScope);
            ComposeLayout.Companion.getClass();
            ComposeFactory composeFactory = ComposeNodeSetters.factory;
            ((Composer) composableScope).startReusableNode();
            // On first composition a node is created from the shared factory, otherwise the
            // existing node is reused; the second box repeats this pattern.
            if (((Composer) composableScope).inserting) {
                ((Composer) composableScope).createNode(composeFactory);
            } else {
                ((Composer) composableScope).useNode();
            }
            // Measure policy and local map are set before the key hash and modifier, matching the
            // order the second box uses.
            ComposableLambdaFactory.update(ComposeNodeSetters.setMeasurePolicy, layoutMeasureD, (Composer) composableScope);
            ComposableLambdaFactory.update(ComposeNodeSetters.setLocalMap, compositionLocalMapL, (Composer) composableScope);
            ComposeNodeKey composeNodeKey = ComposeNodeSetters.setKeyHash;
            if (((Composer) composableScope).inserting || !kotlin.jvm.internal.Intrinsics.areEqual(((Composer) composableScope).rememberedValue(), Integer.valueOf(iHashCode))) {
                HashUtils.applyKeyHash(iHashCode, (Composer) composableScope, iHashCode, composeNodeKey);
            }
            ComposableLambdaFactory.update(ComposeNodeSetters.setModifier, modifierC, (Composer) composableScope);
            // The loading value is cast to Boolean; when false, an empty replace group is started
            // instead so the group count stays balanced.
            if (((Boolean) this.loadingState.getValue()).booleanValue()) {
                ((Composer) composableScope).startReplaceGroup(-1240491910);
                boolean zF = ((Composer) composableScope).changed(this.viewModel);
                Object objP = ((Composer) composableScope).rememberedValue();
                // True on first composition, when the remembered slot is empty, or when viewModel
                // changed; it both replaces the stored RetryContinuation and gates the launch
                // below.
                boolean zStart = zF || objP == Composer.Companion.getEmpty();
                if (zStart) {
                    objP = new RetryContinuation(this.viewModel, null);
                    ((Composer) composableScope).updateRememberedValue(objP);
                }
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) objP;
                CoroutineScope coroutineScope = this.scope;
                // This launch runs only when a new RetryContinuation was stored, that is on
                // entering the loading state or when viewModel changed.
                if (zStart) {
                    // Null, null and the mask 3 leave the first two launch parameters at their
                    // defaults, so only the scope and the remembered block are supplied.
                    coroutines.CoroutineBuilders.launch(coroutineScope, null, null, function2, 3);
                }
                // Uses | rather than || so every changed check runs on each pass and records its
                // value, keeping the remembered slots aligned.
                boolean zH = ((Composer) composableScope).changedInstance(coroutineScope) | ((Composer) composableScope).changedInstance(this.onAction);
                Object objP2 = ((Composer) composableScope).rememberedValue();
                if (zH || objP2 == Composer.Companion.getEmpty()) {
                    objP2 = new ClickLambda(1, coroutineScope, this.onAction);
                    ((Composer) composableScope).updateRememberedValue(objP2);
                }
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) objP2;
                // ItemLambda is rebuilt when the filter label, scope, action handler, activity or
                // list state changes.
                boolean zF2 = ((Composer) composableScope).changed(this.selectedFilterLabel) | ((Composer) composableScope).changedInstance(this.scope) | ((Composer) composableScope).changedInstance(this.onAction) | ((Composer) composableScope).changedInstance(this.activity) | ((Composer) composableScope).changed(this.listState);
                Object objP3 = ((Composer) composableScope).rememberedValue();
                if (zF2 || objP3 == Composer.Companion.getEmpty()) {
                    objP3 = new ItemLambda(this.scope, this.selectedFilterLabel, this.onAction, this.activity, this.listState, 0);
                    ((Composer) composableScope).updateRememberedValue(objP3);
                }
                // The sheet receives the ClickLambda as its no-argument callback and ItemLambda as
                // its one-argument callback, with the items, cache and scrollbar flag.
                NotificationsUiKt.notificationsBottomSheet(function0, this.viewModel, this.items, (kotlin.jvm.functions.Function1) objP3, this.cache, this.onAction, this.scrollbarVisible, (Composer) composableScope, 0);
            } else {
                ((Composer) composableScope).startReplaceGroup(-1255105155);
            }
            ((Composer) composableScope).end(false);
            ((Composer) composableScope).end(true);
            float f = 0;
            // Example: while fetching, f2 is 0.2 and both first ScrollbarConfig values get 0.2;
            // otherwise they get 0, the same as f.
            float f2 = ((FetchingState) this.expandState.getValue()).fetching ? (float) 0.2d : f;
            if (unit.Dp.compare(f2, f) > 0) {
                unit.Dp.compare(f2, f);
            }
            // The scaffold padding is applied before the layer and the later drawing or
            // backgrounds.
            Modifier modifierN = ColorFactory.withLayer(LayoutBuilders.padding(SizeModifiers.fillAll, paddingValues), new draw.ScrollbarConfig(f2, f2, f, true));
            // A non-null value selects the scrollbar path below; it is FALSE when scrollbarVisible
            // is true and null otherwise.
            Boolean boolValueOf = this.scrollbarVisible ? Boolean.FALSE : null;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifierN, "$this$scrollbar");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.listState, "state");
            ((Composer) composableScope).startReplaceGroup(1690564752);
            // Scrollbar color, used only by the indicator lambda on the scrollbar path.
            long colorA = ColorProvider.colorResource((Composer) composableScope, R.color.baseContent80);
            graphics.ShapeValue shapeValue = ColorFactory.defaultShape;
            // A scrollbar is drawn only when requested; otherwise the list just gets a plain background.
            if (boolValueOf != null) {
                ((Composer) composableScope).startReplaceGroup(828744112);
                // With f still 0 these constant checks pass: 6 is greater than 0 and neither 4 nor
                // 2 is less than 0, so no exception is thrown for these values.
                if (unit.Dp.compare(6, f) > 0) {
                    float f4 = 6;
                    if (unit.Dp.compare(4, f) < 0) {
                        throw new IllegalStateException("Check failed.");
                    }
                    if (unit.Dp.compare(2, f) < 0) {
                        throw new IllegalStateException("Check failed.");
                    }
                    LazyListScrollHandleState lazyListScrollHandleState = this.listState.scrollHandle;
                    // Animates toward 1 while the scroll handle is active and toward 0 otherwise;
                    // the first two tween arguments are 150 and 0 while active, 500 and 1000 when
                    // inactive.
                    MutableStateRef mutableStateRefA = AnimateFloatState.animate(lazyListScrollHandleState.isActive() ? 1.0f : 0.0f, AnimationSpecs.tween(lazyListScrollHandleState.isActive() ? 150 : 500, lazyListScrollHandleState.isActive() ? 0 : 1000, null, 4), (Composer) composableScope, 0, 28);
                    // The draw lambda is rebuilt if any input to it changes, including the
                    // animated state, the sizes and both colors.
                    boolean zF3 = ((Composer) composableScope).changed(this.listState) | ((Composer) composableScope).changed(mutableStateRefA) | ((Composer) composableScope).changed(boolValueOf) | ((Composer) composableScope).changedFloat(f) | ((Composer) composableScope).changed(null) | ((Composer) composableScope).changedBoolean(true) | ((Composer) composableScope).changedFloat(f4) | ((Composer) composableScope).changedFloat(2) | ((Composer) composableScope).changedLong(graphics.BlankColor.blank) | ((Composer) composableScope).changedFloat(4) | ((Composer) composableScope).changedLong(colorA);
                    Object objP4 = ((Composer) composableScope).rememberedValue();
                    if (zF3 || objP4 == Composer.Companion.getEmpty()) {
                        objP4 = new DrawIndicatorLambda(this.listState, boolValueOf, f, f4, 2, graphics.BlankColor.blank, 4, colorA, mutableStateRefA);
                        ((Composer) composableScope).updateRememberedValue(objP4);
                    }
                    // The drawn modifier replaces modifierN, then the two ends close the inner and
                    // outer replace groups of this path.
                    Modifier modifierF = ScrollbarModifier.drawWith(modifierN, (kotlin.jvm.functions.Function1) objP4);
                    ((Composer) composableScope).end(false);
                    modifierN = modifierF;
                    ((Composer) composableScope).end(false);
                } else {
                    throw new IllegalStateException("Check failed.");
                }
            } else {
                ((Composer) composableScope).startReplaceGroup(833123327);
                // Without a scrollbar the list still gets a background, with the blank color and
                // the default shape, and the same two groups are closed.
                modifierN = BackgroundModifiers.background(modifierN, graphics.BlankColor.blank, shapeValue);
                ((Composer) composableScope).end(false);
                ((Composer) composableScope).end(false);
            }
            // A second background using the h05 color is added on either path, on top of the
            // scrollbar or blank background.
            Modifier modifierD = BackgroundModifiers.background(modifierN, ColorProvider.colorResource((Composer) composableScope, R.color.h05), shapeValue);
            measure.LayoutMeasure layoutMeasureA = BoxHelpers.measurePolicy(Alignment.innerBox, false);
            int iHashCode2 = Long.hashCode(((Composer) composableScope).compoundKeyHash);
            runtime.CompositionLocalMap compositionLocalMapL2 = ((Composer) composableScope).currentCompositionLocalMap();
            Modifier modifierC2 = LayoutModifiers.materialize(modifierD, (Composer) composableScope);
            ((Composer) composableScope).startReusableNode();
            if (((Composer) composableScope).inserting) {
                ((Composer) composableScope).createNode(composeFactory);
            } else {
                ((Composer) composableScope).useNode();
            }
            ComposableLambdaFactory.update(ComposeNodeSetters.setMeasurePolicy, layoutMeasureA, (Composer) composableScope);
            ComposableLambdaFactory.update(ComposeNodeSetters.setLocalMap, compositionLocalMapL2, (Composer) composableScope);
            if (((Composer) composableScope).inserting || !kotlin.jvm.internal.Intrinsics.areEqual(((Composer) composableScope).rememberedValue(), Integer.valueOf(iHashCode2))) {
                HashUtils.applyKeyHash(iHashCode2, (Composer) composableScope, iHashCode2, composeNodeKey);
            }
            ComposableLambdaFactory.update(ComposeNodeSetters.setModifier, modifierC2, (Composer) composableScope);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // f is reused here, so any later use sees the dimension and not 0; for example, with
            // the scrollbar visible, f and f5 are both the _8 dimension, otherwise both are _16.
            if (this.scrollbarVisible) {
                ((Composer) composableScope).startReplaceGroup(-443684905);
                f = DimenResources.dimensionResource((Composer) composableScope, R.dimen._8);
            } else {
                ((Composer) composableScope).startReplaceGroup(-443683357);
                f = DimenResources.dimensionResource((Composer) composableScope, R.dimen._16);
            }
            ((Composer) composableScope).end(false);
            float f5;
            if (this.scrollbarVisible) {
                ((Composer) composableScope).startReplaceGroup(-443679433);
                f5 = DimenResources.dimensionResource((Composer) composableScope, R.dimen._8);
            } else {
                ((Composer) composableScope).startReplaceGroup(-443677885);
                f5 = DimenResources.dimensionResource((Composer) composableScope, R.dimen._16);
            }
            ((Composer) composableScope).end(false);
            // Start and end insets come from f and f5 with 16 as the second value; 0 and the mask
            // 8 are passed for the rest.
            PaddingSpec paddingSpecC = LayoutBuilders.paddingSpec(f, 16, f5, 0.0f, 8);
            // The row lambda is rebuilt when the filter label, title, action handler, activity,
            // item state, scrollbar flag, search state or navController changes.
            boolean zF4 = ((Composer) composableScope).changed(this.selectedFilterLabel) | ((Composer) composableScope).changed(this.title) | ((Composer) composableScope).changedInstance(this.onAction) | ((Composer) composableScope).changedInstance(this.activity) | ((Composer) composableScope).changed(this.itemsState) | ((Composer) composableScope).changedBoolean(this.scrollbarVisible) | ((Composer) composableScope).changed(this.searchState) | ((Composer) composableScope).changedInstance(this.navController);
            Object objP5 = ((Composer) composableScope).rememberedValue();
            if (zF4 || objP5 == Composer.Companion.getEmpty()) {
                // The rows lambda captures the title, filter label, navController, action handler,
                // activity, item state, scrollbar flag and search state.
                objP5 = new ItemLambda2(this.title, this.selectedFilterLabel, this.navController, this.onAction, this.activity, this.itemsState, this.scrollbarVisible, this.searchState);
                ((Composer) composableScope).updateRememberedValue(objP5);
            }
            // The column fills the box, scrolls with the shared listState and uses the insets
            // above, so the scrollbar drawing reads the same scroll position.
            LazyDslKt.LazyColumn(SizeModifiers.fillAll, this.listState, paddingSpecC, false, null, null, null, true, null, null, (kotlin.jvm.functions.Function1) objP5, (Composer) composableScope, 6, 0, 504 | 512);
            MutableIntState mutableIntState = this.visibleState;
            boolean zBooleanValue = ((Boolean) mutableIntState.getValue()).booleanValue();
            // The indicator is aligned inside the box through BoxScopeInstance and takes its
            // visibility from the flag read just above.
            Surface2.indicator(zBooleanValue, this.colors, boxScopeInstance.align(ModifierCompanion.INSTANCE, Alignment.indicator), 0L, 0L, (Composer) composableScope, 64);
            ((Composer) composableScope).end(true);
            if (((List) this.itemsState.getValue()).isEmpty()) {
                ((Composer) composableScope).startReplaceGroup(968225774);
                // Example: a label other than "All", such as "Unread", is passed to the header; a
                // label that textEquals matches with "All" gives null. The shift by 3 with mask
                // 112 moves the padding change bits into the slot of the second parameter, so 4
                // becomes 32.
                NotificationsUiKt.notificationsHeader(Strings.textEquals((String) this.selectedFilterLabel.getValue(), "All", true) ? null : (String) this.selectedFilterLabel.getValue(), paddingValues, false, (Composer) composableScope, (iIntValue << 3) & 112, 4);
            } else {
                ((Composer) composableScope).startReplaceGroup(944381783);
            }
            ((Composer) composableScope).end(false);
            // Written last, after the indicator has read the old value.
            mutableIntState.setValue(Boolean.valueOf(((FetchingState) this.expandState.getValue()).fetching));
        }
        return kotlin.Unit.INSTANCE;
    }
}
