/*
 * Builds a full-screen Compose panel by emitting layout nodes directly through the Composer: an
 * outer box holds a column whose weighted middle box contains a centred column with a title and
 * three icon-and-text rows, and v7.a sits below it, receiving the action callback. drawEmptyState
 * emits one such row and is called three times from drawSettingsPanel with fixed resource ids.
 * Every node follows the same order: start a reusable node, create or reuse it, set measure
 * policy, composition locals, key hash and modifier, emit children, then end it. Each function
 * wraps its body in a restart group so it can be recomposed on its own.
 */
package app.vault.ui2;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.auth.ContentUpdateCallback;

import L6.v7;


import app.auth.flow.AppFonts;

import T0.z_2;

import Z.s_2;

import e0.h0_2;




import u0.r1_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;



public abstract class SettingsScreens {
    /**
     * Long values computed once at class load by passing fixed literals to z_2.d.
     */
    public static final long whiteColor = z_2.d(4294967295L);
    public static final long accentColor = z_2.d(4284246477L);

    /**
     * Emits one full-width row, vertically centred and starting at the left: the painter for
     * iconRes passed to s_2.b at size 24, an e0.b_2.d element sized from the same dimension
     * resource as the row padding, then the string textRes styled at 16 sp with
     * AppFonts.fontXXLarge.
     */
    public static final void drawEmptyState(int iconRes, int textRes, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-764004310);
        // Worked case: the panel passes changed = 54, and 54 & 19 = 18, so the first argument is
        // false and the body runs only if the composer is not skipping; any value whose masked
        // bits differ from 18 forces the body to run.
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            Modifier fullWidth = h0_2.b(Modifier.Companion, 1.0f);
            float horizontalPadding = PrimitiveResources_androidKt.dimensionResource(2131166124, composerImpl, 0);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl, 48);
            // The key hash identifies this node's position in the composition; it is pushed to the
            // node only on first insertion or when the remembered value differs, so an unchanged
            // node is not rewritten on every recomposition.
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, e0.b_2.p(fullWidth, horizontalPadding, 0.0f, 2));
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // On first composition createNode builds a new layout node; on recomposition useNode
            // moves to the existing one, so the setters below update it in place.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // These setters must run after the node is created or reused and before any child is
            // emitted, because they apply to the node the composer is currently positioned on.
            y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composerImpl);
            y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composerImpl);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                Q9.a_2.z(keyHash, composerImpl, keyHash, setKeyHash);
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materialized, composerImpl);
            // Children are emitted in row order, so moving these calls changes their on-screen
            // order.
            s_2.b(PainterResources_androidKt.painterResource(iconRes, composerImpl, 6), null, h0_2.i(Modifier.Companion, 24), null, null, 0.0f, null, composerImpl, 440, 120);
            e0.b_2.d(h0_2.l(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(2131166124, composerImpl, 0)), composerImpl);
            r1_2.b(StringResources_androidKt.stringResource(textRes, composerImpl, 0), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new app.ui.text.TextStyleSpec(ColorResources_androidKt.colorResource(2131100541, composerImpl, 0), TextUnitKt.getSp(16), null, AppFonts.fontXXLarge, 0L, null, 0, 0L, 16777180).toTextStyle(), composerImpl, 0, 0, 131070);
            // Closes the row opened by startReusableNode; start and end calls must stay paired, or
            // later nodes attach to the wrong parent.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read nothing that could invalidate it;
        // otherwise the scope gets a callback carrying the same icon, text and flags for a later
        // re-run.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableWrapper(iconRes, textRes, changed));
        }
    }

    /**
     * Dirty flags track onActionClick: changedInstance adds 4 in its slot when the lambda differs
     * from the previous composition, and 2 when it is the same instance.
     */
    public static final void drawSettingsPanel(kotlin.jvm.functions.Function0 onActionClick, kotlin.jvm.functions.Function0 onCloseClick, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1073871036);
        // Worked case: with changed = 0 and the same onActionClick, dirty is 2 and dirty & 3
        // equals 2, so the body may be skipped; a new instance gives dirty 4, dirty & 3 becomes 0,
        // and the body runs.
        int dirty = changed | (composerImpl.changedInstance(onActionClick) ? 4 : 2);
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The outer box's modifier is built from fillMaxSize, a colour resource and a
            // dimension resource; only this outermost node uses it, while the column below gets
            // plain fillMaxSize.
            Modifier background = e0.b_2.r(s_2.d(fillMaxSize, ColorResources_androidKt.colorResource(2131099742, composerImpl, 0), z_2.b), 0.0f, 0.0f, 0.0f, PrimitiveResources_androidKt.dimensionResource(2131165267, composerImpl, 0), 7);
            Alignment alignment = Alignment.Companion.getTopStart();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, background);
            ComposeUiNode.Companion.getClass();
            // nodeFactory is fetched once and reused for all four nodes this function creates.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy, composerImpl);
            y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composerImpl);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                Q9.a_2.z(keyHash, composerImpl, keyHash, setKeyHash);
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materialized, composerImpl);
            // The same top arrangement is shared by the filling column and the inner centred
            // column.
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composerImpl, 0);
            int keyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composerImpl);
            y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2, composerImpl);
            Function2 setKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash2)) {
                Q9.a_2.z(keyHash2, composerImpl, keyHash2, setKeyHash2);
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materialized2, composerImpl);
            // Compact layout when the low 32 bits of the packed size are below 1600
            boolean isCompact = WindowInfoCalls.containerHeight(composerImpl) < 1600;
            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes this box take all column height left after v7.a is
            // measured, which keeps v7.a at the bottom of the column.
            LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
            float rowPadding;
            // Worked case: a container height of 1200 takes the compact branch and uses the first
            // dimension resource; 1600 or more takes the other one, and the same flag later picks
            // the bottom padding.
            if (isCompact) {
                // Each branch sits in its own replace group with a distinct key, so when isCompact
                // flips, the composer replaces that group rather than mismatching the slots of the
                // other branch.
                composerImpl.startReplaceGroup(672883263);
                rowPadding = PrimitiveResources_androidKt.dimensionResource(2131166124, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(672886239);
                rowPadding = PrimitiveResources_androidKt.dimensionResource(2131166130, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            Modifier contentModifier = h0_2.b(e0.b_2.o(weight, rowPadding, 4), 1.0f);
            MeasurePolicy innerBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int keyHash3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composerImpl, contentModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), innerBoxPolicy, composerImpl);
            y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap3, composerImpl);
            Function2 setKeyHash3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash3)) {
                Q9.a_2.z(keyHash3, composerImpl, keyHash3, setKeyHash3);
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materialized3, composerImpl);
            // The content column is centred inside the weighted box through BoxScopeInstance.align
            // and then passed through s_2.q with the value returned by s_2.n.
            Modifier scrollModifier = s_2.q(BoxScopeInstance.INSTANCE.align(h0_2.b(Modifier.Companion, 1.0f), Alignment.Companion.getCenter()), s_2.n(composerImpl));
            MeasurePolicy scrollColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getCenterHorizontally(), composerImpl, 48);
            int keyHash4 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap4 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), scrollColumnPolicy, composerImpl);
            y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap4, composerImpl);
            Function2 setKeyHash4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash4)) {
                Q9.a_2.z(keyHash4, composerImpl, keyHash4, setKeyHash4);
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materialized4, composerImpl);
            // Title first, then three drawEmptyState rows separated by e0.b_2.d elements whose
            // sizes come from dimension resources, with a fixed 8 after the last row.
            r1_2.b(StringResources_androidKt.stringResource(2131953294, composerImpl, 0), e0.b_2.r(Modifier.Companion, 0.0f, 24, 0.0f, 0.0f, 13), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new app.ui.text.TextStyleSpec(ColorResources_androidKt.colorResource(2131100541, composerImpl, 0), TextUnitKt.getSp(24), null, AppFonts.fontXXLarge, 0L, null, 0, 0L, 16777180).toTextStyle(), composerImpl, 48, 0, 131068);
            e0.b_2.d(h0_2.d(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(2131166134, composerImpl, 0)), composerImpl);
            // Passing 54 marks both resource ids as static, so each row can skip whenever the
            // composer is skipping.
            drawEmptyState(2131231265, 2131953291, composerImpl, 54);
            e0.b_2.d(h0_2.d(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(2131166131, composerImpl, 0)), composerImpl);
            drawEmptyState(2131230967, 2131953292, composerImpl, 54);
            e0.b_2.d(h0_2.d(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(2131166131, composerImpl, 0)), composerImpl);
            drawEmptyState(2131231415, 2131953293, composerImpl, 54);
            e0.b_2.d(h0_2.d(Modifier.Companion, 8), composerImpl);
            // These two endNode calls close the centred column and the weighted box; v7.a must
            // come after them so it becomes a child of the outer column, not of the weighted box.
            composerImpl.endNode();
            composerImpl.endNode();
            float bottomPadding;
            if (isCompact) {
                composerImpl.startReplaceGroup(672953759);
                bottomPadding = PrimitiveResources_androidKt.dimensionResource(2131166131, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(672956021);
                bottomPadding = PrimitiveResources_androidKt.dimensionResource(2131166137, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            // dirty & 14 keeps the three flag bits of onActionClick's slot and passes them as
            // v7.a's first-parameter flags, so a change detected here carries into that call.
            v7.a(onActionClick, e0.b_2.r(Modifier.Companion, 0.0f, 0.0f, 0.0f, bottomPadding, 7), composerImpl, dirty & 14);
            // Closes the column and then the outer box, completing the four startReusableNode
            // calls in reverse order.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart callback stores the caller's original changed rather than dirty, so a re-run
        // repeats the instance check on onActionClick.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentUpdateCallback(onActionClick, onCloseClick, changed));
        }
    }
}
