/*
 * Composes the paywall as a full-size box with a pointer handler, then picks one of three contents
 * on each pass from the view model's loading state and its errorMessage LiveData. While loading
 * with no request made or no message yet, it shows a centered indicator, plus a top row with an
 * image and a close button on tablets. When the message holds non-failed, non-empty stats,
 * StringResources2.StatsContent draws them. Otherwise it shows the indicator and launches a
 * WrappedLoadTask in a remembered coroutine scope. Remembered objects are rebuilt only when the
 * dirty bits say their inputs changed.
 */
package app.paywall;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.auth.HistoryComposeLambda;
import app.wrapped.SwipeDownNotifier;
import app.wrapped.TapGestureHandler;
import app.wrapped.WrapButtonClickAction;
import app.wrapped.WrapViewModel;
import app.wrapped.WrappedLoadTask;
import auth.signin.DeviceUtils;
import shared.InitialValueLambda;
import app.paywall.HashUtils;
import unnamed.SecurityStats;
import unnamed.StatsHolder;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaywallScreen {

    // Shows a loading spinner, the stats view, or a fallback that starts the load task.
    public static final void PaywallContent(WrapViewModel wrappedViewModel,
                                            kotlin.jvm.functions.Function1 onExit,
                                            Activity activity,
                                            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(wrappedViewModel, "wrappedViewModel");
        Intrinsics.checkNotNullParameter(onExit, "onExit");
        Composer $composer = (Composer) composer;
        // The restart group opened here must be closed by endRestartGroup at the bottom on both
        // the execute and the skip path.
        $composer.startRestartGroup(-1125102812);
        // Each parameter gets a small bit field: 4 or 2 for wrappedViewModel, 32 or 16 for onExit,
        // meaning changed or same instance. With both unchanged and changed == 0, dirty is 2 | 16
        // = 18.
        int dirty = changed | ($composer.changedInstance(wrappedViewModel) ? 4 : 2) | ($composer.changedInstance(onExit) ? 32 : 16);
        // Continuing that example, 18 & 19 is 18, so the body is skipped and the previous output
        // is kept. Any changed parameter, or bit 1 set in changed, makes the mask differ from 18
        // and forces execution.
        if ($composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            MutableFloatState progress = wrappedViewModel.progressValue;
            State isLoading$delegate = y0.r_2.m(wrappedViewModel.loadingState, $composer);
            boolean isLoading = (Boolean) isLoading$delegate.getValue();
            System.out.println(isLoading);
            Object[] objArr0 = new Object[0];
            // Remember pattern: the slot holds Composer's empty marker only on first composition,
            // so the initial-value lambda is created once and then reused.
            Object rememberedValue0 = $composer.rememberedValue();
            Object emptymarker = Composer.Companion.getEmpty();
            if (rememberedValue0 == emptymarker) {
                rememberedValue0 = new InitialValueLambda(21);
                $composer.updateRememberedValue(rememberedValue0);
            }
            // rememberSaveable keeps showDialogState across activity recreation through saved
            // instance state. The initial-value lambda is only consulted when no saved value
            // exists.
            MutableState showDialogState = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(objArr0, (kotlin.jvm.functions.Function0) rememberedValue0, $composer, 48);
            I5.a_2 statusBarColor = I5.c_2.a($composer);
            long blankColor = T0.s_2.b;

            I5.a_2.a(statusBarColor, blankColor);

            ProvidableCompositionLocal localContextCompat = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();
            // Both isTablet and context read LocalContext, so a context change recomposes this
            // function.
            boolean isTablet = DeviceUtils.isTablet((Context) $composer.consume(localContextCompat));
            Context context = (Context) $composer.consume(localContextCompat);

            Boolean showDialog = (Boolean) showDialogState.getValue();

            // (dirty & 112) == 32 is true only when onExit arrived as a new instance. The notifier
            // is rebuilt in that case or when showDialogState itself changes, and kept otherwise.
            boolean $changed2 = $composer.changed(showDialogState) | (dirty & 112) == 32;
            Object rememberedValue1 = $composer.rememberedValue();
            if ($changed2 || rememberedValue1 == emptymarker) {
                rememberedValue1 = new SwipeDownNotifier(onExit, showDialogState, null);
                $composer.updateRememberedValue(rememberedValue1);
            }
            y0.r_2.e((kotlin.jvm.functions.Function2) rememberedValue1, showDialog, $composer);
            Modifier.Companion companion = Modifier.Companion;

            // This fill-max-size modifier is the base for the outer overlay and for both centered
            // indicator boxes further down.
            Modifier lightGradient = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            long blankColor1 = T0.s_2.h;
            long nonTransparent = T0.s_2.b(0.5F, blankColor1);
            Shape defaultShape = T0.z_2.b;
            Modifier modifier2 = ComposedModifierKt.composed(Z.s_2.d(lightGradient, nonTransparent, defaultShape), androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new e0.u0_2(3, 1));
            kotlin.Unit unit = kotlin.Unit.INSTANCE;

            // The tap handler captures all four values, so a change in any of them replaces the
            // remembered handler. Otherwise the same instance is passed to pointerInput on every
            // pass.
            boolean $changed3 = $composer.changed(isTablet) | $composer.changedInstance(wrappedViewModel) | $composer.changed(progress)
                    | $composer.changed(showDialogState);
            Object rememberedValue2 = $composer.rememberedValue();
            if ($changed3 || rememberedValue2 == emptymarker) {
                rememberedValue2 = new TapGestureHandler(isTablet, wrappedViewModel, progress, showDialogState);
                $composer.updateRememberedValue(rememberedValue2);
            }
            // The key passed to pointerInput is Unit, a constant.
            Modifier polyModifier = androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(modifier2, unit, (PointerInputEventHandler) rememberedValue2);

            // Emits the outer box node. Every node below follows the same order: create or reuse
            // the node, then set measure policy, composition locals, composite key hash and
            // modifier, then emit children, then endNode.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Long.hashCode folds the 64-bit key as (int)(v ^ (v >>> 32)); for v = 0x100000002 it
            // gives 1 ^ 2 = 3.
            int compKey = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier layoutModifier = ComposedModifierKt.materializeModifier($composer, polyModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // createNode runs only while inserting, on first composition or a newly entered
            // branch; on later passes useNode reattaches the existing node so its state survives.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            y0.r_2.F(setMeasurePolicy, measurePolicy, $composer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            y0.r_2.F(setLocalMap, compositionLocalMap, $composer);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids redundant node updates on ordinary recompositions.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compKey)) {
                HashUtils.applyCompositeKeyHash(compKey, $composer, compKey, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            y0.r_2.F(setModifier, layoutModifier, $composer);

            kotlin.Pair[] pairs = new kotlin.Pair[]{
                    new kotlin.Pair(0, 5), new kotlin.Pair(1, 3), new kotlin.Pair(2, 7), new kotlin.Pair(3, 2),
                    new kotlin.Pair(4, 1), new kotlin.Pair(5, 8), new kotlin.Pair(6, 12), new kotlin.Pair(7, 20),
                    new kotlin.Pair(8, 30), new kotlin.Pair(9, 25), new kotlin.Pair(10, 15), new kotlin.Pair(11, 10),
                    new kotlin.Pair(12, 35), new kotlin.Pair(13, 40), new kotlin.Pair(14, 30), new kotlin.Pair(15, 25),
                    new kotlin.Pair(16, 18), new kotlin.Pair(17, 22), new kotlin.Pair(18, 30), new kotlin.Pair(19, 50),
                    new kotlin.Pair(20, 45), new kotlin.Pair(21, 35), new kotlin.Pair(22, 25), new kotlin.Pair(23, 10)
            };
            kotlin.collections.MapsKt.mapOf(pairs);

            // The replace group lets the three-way branch below swap content cleanly. Each branch
            // opens its own group with a distinct key, so switching branches discards the old
            // branch's slots instead of misreading them.
            $composer.startReplaceGroup(142717393);
            boolean isLoadingValue = (Boolean) isLoading$delegate.getValue();
            androidx.lifecycle.LiveData errorMessage = wrappedViewModel.errorMessage;
            Alignment centerAlignment = Alignment.Companion.getCenter();
            // A request already made and a non-null message win over the loading flag. With
            // isLoading true, requested true and a message present, control falls to the stats or
            // fallback branch.
            if (isLoadingValue && (!wrappedViewModel.requested || errorMessage.getValue() == null)) {
                $composer.startReplaceGroup(142803728);
                // On tablets the indicator box uses the same base color as the overlay; on phones
                // it uses the other color.
                Modifier spinnerBackground = Z.s_2.d(lightGradient, isTablet ? blankColor1 : blankColor, defaultShape);
                MeasurePolicy spinnerMeasure = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                int spinnerKey = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap spinnerLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier spinnerModifier = ComposedModifierKt.materializeModifier($composer, spinnerBackground);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                y0.r_2.F(setMeasurePolicy, spinnerMeasure, $composer);
                y0.r_2.F(setLocalMap, spinnerLocalMap, $composer);
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), spinnerKey)) {
                    HashUtils.applyCompositeKeyHash(spinnerKey, $composer, spinnerKey, setKeyHash);
                }
                y0.r_2.F(setModifier, spinnerModifier, $composer);
                q0.u0_2.a(e0.h0_2.i(companion, 30), T0.s_2.c, 4, 0L, 0, $composer, 438);
                // The indicator box is closed before the tablet row, so the row becomes a sibling
                // inside the outer box rather than a child of the centered box.
                $composer.endNode();
                // Both sides of this if open a group, so the single endReplaceGroup after the if
                // balances either path.
                if (isTablet) {
                    $composer.startReplaceGroup(143154059);
                    Modifier fullWidth = e0.h0_2.b(companion, 1.0F);
                    float padding = 20;
                    Modifier paddedWidth = e0.b_2.n(fullWidth, padding);
                    MeasurePolicy topMeasure = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int topKey = Long.hashCode($composer.getCompositeKeyHashCode());
                    CompositionLocalMap topLocalMap = $composer.getCurrentCompositionLocalMap();
                    Modifier topModifier = ComposedModifierKt.materializeModifier($composer, paddedWidth);
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    y0.r_2.F(setMeasurePolicy, topMeasure, $composer);
                    y0.r_2.F(setLocalMap, topLocalMap, $composer);
                    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), topKey)) {
                        HashUtils.applyCompositeKeyHash(topKey, $composer, topKey, setKeyHash);
                    }
                    y0.r_2.F(setModifier, topModifier, $composer);
                    Modifier rowWidth = e0.h0_2.b(e0.b_2.o(companion, padding, 8), 1.0F);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    // SpaceBetween puts the first child at the start and the last at the end, so
                    // the image and the close button sit at opposite edges of the padded row.
                    MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, $composer, 54);
                    int rowKey = Long.hashCode($composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier($composer, rowWidth);
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    y0.r_2.F(setMeasurePolicy, rowMeasure, $composer);
                    y0.r_2.F(setLocalMap, rowLocalMap, $composer);
                    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), rowKey)) {
                        HashUtils.applyCompositeKeyHash(rowKey, $composer, rowKey, setKeyHash);
                    }
                    y0.r_2.F(setModifier, rowModifier, $composer);
                    Z.s_2.b(PainterResources_androidKt.painterResource(2131231403, $composer, 6), "", e0.h0_2.i(companion, 32), null, null, 0.0F, null,
                            $composer, 56, 120);
                    androidx.compose.ui.graphics.painter.Painter closePainter = PainterResources_androidKt.painterResource(2131231687, $composer, 6);
                    // This line only runs when isTablet is true, so the size here is always 32.
                    Modifier closeSize = e0.h0_2.i(companion, isTablet ? (float) 32 : 24);
                    Object rememberedClick = $composer.rememberedValue();
                    // The click action captures onExit, so it is rebuilt only on first use or when
                    // onExit arrives as a new instance.
                    if ((dirty & 112) == 32 || rememberedClick == emptymarker) {
                        rememberedClick = new WrapButtonClickAction(onExit, 1);
                        $composer.updateRememberedValue(rememberedClick);
                    }
                    Z.s_2.b(closePainter, "", Z.s_2.h(closeSize, false, null, (kotlin.jvm.functions.Function0) rememberedClick, 7), null,
                            null, 0.0F, null, $composer, 56, 120);
                    // The first endNode closes the row and the second closes the padded top box.
                    $composer.endNode();
                    $composer.endNode();
                } else {
                    // The phone path opens an empty group with its own key so the group depth
                    // matches the tablet path.
                    $composer.startReplaceGroup(134432984);
                }
                $composer.endReplaceGroup();
                // Closes the indicator branch's group.
                $composer.endReplaceGroup();
            } else {
                // A null holder gives a null status, which is not "fail", but the next check needs
                // a non-null holder, so null goes to the fallback. A "fail" status, null stats or
                // empty stats also go to the fallback.
                StatsHolder holder = (StatsHolder) errorMessage.getValue();
                StatsHolder statsHolder;
                SecurityStats currentStats;
                if (!Intrinsics.areEqual(holder != null ? holder.getStatus() : null, "fail")
                        && (statsHolder = (StatsHolder) errorMessage.getValue()) != null
                        && (currentStats = statsHolder.getStats()) != null && !currentStats.isEmpty()) {
                    $composer.startReplaceGroup(144416534);
                    StatsHolder latestHolder = (StatsHolder) errorMessage.getValue();
                    SecurityStats stats = latestHolder != null ? latestHolder.getStats() : null;
                    // The LiveData is read again here; checkNotNull throws if the value no longer
                    // carries stats.
                    Intrinsics.checkNotNull(stats);
                    // Shifting dirty left by 3 moves the wrappedViewModel and onExit bit fields
                    // into StatsContent's second and third parameter slots, and 1008 keeps just
                    // those six bits. For example, (4 | 32) << 3 = 288, which is 32 + 256.
                    StringResources2.StatsContent(stats, wrappedViewModel, onExit, $composer, (dirty << 3) & 1008);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(144576618);
                    Context localContext = (Context) $composer.consume(localContextCompat);

                    // The coroutine scope is remembered once, so a task launched into it is not
                    // tied to a single pass of this branch.
                    Object rememberedValue = $composer.rememberedValue();
                    if (rememberedValue == emptymarker) {
                        rememberedValue = y0.r_2.o($composer);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) rememberedValue;

                    Modifier modifier3 = Z.s_2.d(lightGradient, isTablet ? blankColor1 : blankColor, defaultShape);
                    MeasurePolicy boxMeasure0 = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                    int compKey2 = Long.hashCode($composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier($composer, modifier3);
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    y0.r_2.F(setMeasurePolicy, boxMeasure0, $composer);
                    y0.r_2.F(setLocalMap, compositionLocalMap2, $composer);
                    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compKey2)) {
                        HashUtils.applyCompositeKeyHash(compKey2, $composer, compKey2, setKeyHash);
                    }
                    y0.r_2.F(setModifier, boxModifier, $composer);
                    q0.u0_2.a(e0.h0_2.i(companion, 30), T0.s_2.c, 4, 0L, 0, $composer, 438);
                    $composer.endNode();
                    // The load task captures the view model, the context and onExit. It is
                    // rebuilt, and launched again, when either instance changes or onExit arrives
                    // as a new instance.
                    boolean $changed4 = $composer.changedInstance(wrappedViewModel) | $composer.changedInstance(localContext)
                            | (dirty & 112) == 32;
                    Object rememberedValue3 = $composer.rememberedValue();
                    if ($changed4 || rememberedValue3 == emptymarker) {
                        rememberedValue3 = new WrappedLoadTask(wrappedViewModel, localContext, onExit, null);
                        $composer.updateRememberedValue(rememberedValue3);

                        // The launch runs only when a new load task is created, not on every
                        // pass through this branch.
                        Ee.E_2.z(coroutineScope, null, null, (kotlin.jvm.functions.Function2) rememberedValue3, 3);
                    }

                    $composer.endReplaceGroup();
                }
            }
            // Closes the replace group opened before the branch, whichever branch ran.
            $composer.endReplaceGroup();
            // Closes the outer box node, so every branch's content sits inside it.
            $composer.endNode();
        } else {
            // On the skip path the previous composition's slots are kept untouched.
            $composer.skipToGroupEnd();
        }
        // A scope is returned when this function read state, such as the loading flag. The lambda
        // re-invokes it with the same arguments and the original changed bits, not dirty, so it
        // can recompose on its own.
        ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new HistoryComposeLambda(wrappedViewModel, onExit, activity, changed, 1));
        }
    }

}
