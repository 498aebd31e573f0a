/*
 * One Function2 class serves four unrelated closures, chosen by kind, each carrying up to three
 * captured values. Kinds 0 and 1 re-invoke a composable with their captured arguments. Kind 2
 * handles a vertical drag by growing a progress value and setting a flag once past a threshold.
 * Any other kind emits a column holding a logo and a one-item account detail list. The invoke
 * arguments also change by kind: either a composer with changed flags, or a pointer change with an
 * offset.
 */
package app.auth;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.paywall.PaywallScreen;
import kotlin.Unit;

import android.app.Activity;

import app.auth.flow.DialogManager;
import app.auth.flow.InfoItem;
import app.wrapped.WrapViewModel;
import auth.dto.DeviceRevAuthResponseBody;

import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. Each branch casts first, second and third to different types,
     * so the constructor arguments must match the kind.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public HistoryComposeLambda(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0: restart call of labelButton with the captured text, interaction source and
            // click action. The incoming changed int is only type-checked, and fixed flags are
            // passed instead.
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                NotificationsUiKt.labelButton((String) this.first, (androidx.compose.foundation.interaction.MutableInteractionSource) this.second, (kotlin.jvm.functions.Function0) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            // Kind 1: the same pattern for PaywallContent, with a view model, a one-argument
            // callback and an activity.
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PaywallScreen.PaywallContent((WrapViewModel) this.first, (kotlin.jvm.functions.Function1) this.second, (Activity) this.third, composer2, flags2);
                return Unit.INSTANCE;
            }
            // Kind 2: drag callback that receives a pointer change and a drag offset instead of a
            // composer.
            case 2: {
                androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj2;
                Intrinsics.checkNotNullParameter(change, "change");
                // Consuming the change stops other pointer handlers from acting on this drag.
                change.consume();
                long packedOffset = offset.getPackedValue();
                // The low 32 bits of the packed offset hold the y component as float bits, so only
                // vertical movement is added. Example: a drag of (3, 12.5) adds 12.5 to the
                // progress value.
                float intBitsToFloat = Float.intBitsToFloat((int) (packedOffset & 4294967295L));
                MutableFloatState progress = ((WrapViewModel) this.first).progressValue;
                progress.setFloatValue(progress.getFloatValue() + intBitsToFloat);
                // The threshold is read from the second float state, which need not be the
                // progress just changed. Once it exceeds 600, the third state becomes true, and
                // nothing here sets it back.
                if (((MutableFloatState) this.second).getFloatValue() > 600.0f) {
                    ((MutableState) this.third).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            // Any other kind: a composable column with a centered image and a one-item list built
            // from the response body's email id.
            default: {
                Composer composer4 = (Composer) obj;
                int intValue = (Integer) obj2;
                Composer composerImpl = (Composer) composer4;
                // Skips the body when the changed flags mark the arguments as unchanged and the
                // composer allows skipping.
                if (!composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    DialogManager dialogManager = (DialogManager) this.first;
                    // The list holds one item, pairing an icon resource with the email id taken
                    // from the third argument.
                    List items = CollectionsKt.listOf(new InfoItem(2131231182, ((DeviceRevAuthResponseBody) this.third).getEmailId()));
                    Modifier.Companion modifier = Modifier.Companion;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    // The layout node is created when this group is first inserted and reused on
                    // later recompositions.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composerImpl);
                    y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composerImpl);
                    kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only on insert or when the remembered
                    // value differs, which avoids redundant node updates.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                        Q9.a_2.z(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composerImpl);
                    e0.b_2.d(e0.h0_2.d(modifier, 24), composerImpl);
                    Z.s_2.b(PainterResources_androidKt.painterResource(2131231196, composerImpl, 6), "service logo", androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(modifier, Alignment.Companion.getCenterHorizontally()), null, null, 0.0f, null, composerImpl, 56, 120);
                    e0.b_2.d(e0.h0_2.d(modifier, 20), composerImpl);
                    // The item list is rendered with the activity held in the second argument.
                    dialogManager.renderItemList((Activity) this.second, items, 0, false, null, composerImpl, 3072, 52);
                    // Closes the node opened by startReusableNode. Both the create and reuse paths
                    // reach this.
                    composerImpl.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Same as the main constructor; the extra int is ignored.
     */
    public HistoryComposeLambda(Object obj, Object obj2, Object obj3, int ignored, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
