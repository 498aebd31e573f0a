/*
 * Composes popup dialog bodies as a Function2 that takes a Composer and an Integer of changed
 * flags, with variant choosing the layout. Variant 0 builds an image-backed box holding a dismiss
 * icon and a column ending in a confirm button. Variant 1 forwards to
 * DialogManager.showWrappedDialog. Any other value builds a column with a header, an optional
 * Lottie animation, an action button and a footer row. Every layout node follows one order: start
 * a reusable node, create or reuse it, set the measure policy, composition locals, key hash and
 * modifier, emit the children, then end the node. Click handlers are remembered in the composer
 * and rebuilt only when the values they capture change.
 */
package app.auth.flow;

import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.layout.PaddingValues;
import e0.LayoutCalls;
import androidx.compose.foundation.layout.BoxScope;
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
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.auth.DeferredAction;
import app.compose.ComposeHelpers;
import app.paywall.ColorFactory;
import app.paywall.ColorProvider;
import app.paywall.IconProvider;
import app.paywall.StringResources;
import app.auth.flow.AppFonts;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ButtonKt;
import com.airbnb.lottie.compose.LottieAnimationKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.internal.Intrinsics;

// Composable content of the popup dialogs; the variant selects which one is drawn.
public final class PopupContent implements kotlin.jvm.functions.Function2 {

    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and every other value falls
     * through to the default layout.
     */
    public final int variant;

    /**
     * Captured by the remembered click actions, and called directly in variant 1; a change to it
     * forces those actions to be rebuilt.
     */
    public final DialogManager viewModel;

    /**
     * In variant 0 it feeds the dismiss icon's PromoClickAction and the button's DeferredAction;
     * in the default variant it backs the main button's PromoClickAction.
     */
    public final kotlin.jvm.functions.Function0 onDismiss;

    /**
     * Used by variant 0's DeferredAction and by the default variant's close icon PromoClickAction.
     */
    public final kotlin.jvm.functions.Function0 onAction;

    /**
     * The last argument is ignored and the variant is always 1, so an instance built here only
     * forwards to viewModel.showWrappedDialog (it is that dialog's restart block).
     */
    public PopupContent(DialogManager viewModel, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onAction, int ignored) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Marker that rememberedValue returns for a slot never written; matching it means the
        // click action must be created for the first time.
        Object emptyMarker = Composer.Companion.getEmpty();
        // Gives access to align(), which places a single child at a chosen corner or edge of its
        // enclosing Box.
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        kotlin.jvm.functions.Function0 onAction = this.onAction;
        DialogManager viewModel = this.viewModel;
        switch (this.variant) {
            case 0: {
                Composer composerScope = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Only the low two bits matter. changed = 2 gives 2, so shouldCompose is false and
                // the composer may skip; changed = 0, 1 or 3 gives a value other than 2 and forces
                // composition.
                boolean shouldCompose = (changed & 3) != 2;
                Composer composer = (Composer) composerScope;
                // When this returns false the branch calls composer.skipToGroupEnd() to skip the whole subtree,
                // keeping group structure unchanged.
                if (composer.shouldExecute(shouldCompose, changed & 1)) {
                    Modifier.Companion modifier = Modifier.Companion;
                    float iconSize = 24;
                    // The outer box's modifier clips to a RoundedCornerShape built from 24, then
                    // paints the drawable centered with ContentScale.Crop at full alpha, so the
                    // image fills the clipped area and overflow is cut.
                    Modifier backgroundModifier = androidx.compose.ui.draw.PainterModifierKt.paint(ClipKt.clip(modifier, k0.e_2.a(iconSize)),
                            IconProvider.painter(2131231404, 6, composer), true, Alignment.Companion.getCenter(), ContentScale.Companion.getCrop(), 1.0F, null);
                    Alignment topStart = Alignment.Companion.getTopStart();
                    // Children without their own alignment sit at the top-start corner; false
                    // means minimum constraints are not passed on to children.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    // The key hash is read before the node starts. Below, it is written only when
                    // inserting or when the remembered hash differs, so an unchanged node skips
                    // that write.
                    int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // On first composition (inserting), a new layout node is made from
                    // nodeFactory; otherwise the node already in this slot is reused. Each
                    // startReusableNode in this branch is matched by one endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters are fetched once and reused for the inner box and the column,
                    // which repeat the same node sequence.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    y0.r_2.F(setMeasurePolicy, boxPolicy, composer);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    y0.r_2.F(setLocals, boxLocals, composer);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                        ComposeHelpers.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    y0.r_2.F(setModifier, boxMaterialized, composer);
                    // The inner box holds only the dismiss icon. The endNode below closes it
                    // before the column opens, so the inner box and the column are both children
                    // of the outer box and overlap there.
                    Modifier contentModifier = e0.b_2.r(e0.h0_2.b(modifier, 1.0F), 0.0F, 20, 0.0F, 0.0F, 13);
                    MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
                    Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    y0.r_2.F(setMeasurePolicy, contentPolicy, composer);
                    y0.r_2.F(setLocals, contentLocals, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentKeyHash)) {
                        ComposeHelpers.setCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash);
                    }
                    y0.r_2.F(setModifier, contentMaterialized, composer);
                    // Bitwise | is used instead of || so that every changed() call runs and reads
                    // its slot in order. Short-circuiting would skip reads and shift the slot
                    // layout between compositions.
                    boolean dismissChanged = composer.changed(viewModel) | composer.changed(onDismiss);
                    Object dismissAction = composer.rememberedValue();
                    // Rebuilt when viewModel or onDismiss changed, or when the slot is still empty
                    // on first composition; otherwise the remembered instance is reused, so
                    // IconButton keeps a stable callback.
                    if (dismissChanged || dismissAction == emptyMarker) {
                        dismissAction = new PromoClickAction(viewModel, onDismiss, 4);
                        composer.updateRememberedValue(dismissAction);
                    }
                    kotlin.jvm.functions.Function0 dismissCallback = (kotlin.jvm.functions.Function0) dismissAction;
                    // Placed at TopEnd of the inner box, overriding the box's TopStart default for
                    // this child only.
                    Modifier dismissModifier = boxScope.align(modifier, Alignment.Companion.getTopEnd());
                    IconButtonKt.IconButton(dismissCallback, dismissModifier, true, null, null, null, (kotlin.jvm.functions.Function2) PopupComposables.dismissIcon, composer, 0, 60);
                    composer.endNode();
                    // The column stacks the children below top-down and centers them horizontally;
                    // its modifier reuses 24, the same value as the clip radius.
                    Modifier columnModifier = e0.b_2.o(e0.h0_2.b(modifier, 1.0F), iconSize, iconSize);
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    y0.r_2.F(setMeasurePolicy, columnPolicy, composer);
                    y0.r_2.F(setLocals, columnLocals, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    y0.r_2.F(setModifier, columnMaterialized, composer);
                    float smallSpacing = 8;
                    e0.b_2.d(e0.h0_2.d(modifier, smallSpacing), composer);
                    Z.s_2.b(IconProvider.painter(2131231397, 6, composer), null, e0.b_2.r(modifier, 0.0F, smallSpacing, 0.0F, 0.0F, 13), null, null,
                            0.0F, null, composer, 440, 120);
                    e0.b_2.d(e0.h0_2.d(modifier, 6), composer);
                    // The title string is passed with a style from TextStyleSpec.withShadow (size
                    // 32, bold, AppFonts.display). The long given to T0.K_2 packs the raw bits of
                    // 0.0F in its high 32 bits and 3.0F in its low 32 bits, which gives
                    // 0x0000000040400000. The & 0xffffffffL mask stops a float with its sign bit
                    // set from sign-extending into the high half.
                    u0.r1_2.b(StringResources.string(composer, 2131953353), null, T0.z_2.d(4294248882L), 0L, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null,
                            app.ui.text.TextStyleSpec.withShadow(0L, ColorFactory.textSize(32), FontWeight.Companion.getBold(), AppFonts.display, 0L,
                            new T0.K_2(6.0F, T0.s_2.b(0.25F, T0.s_2.b),
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(3.0F) & 0xffffffffL),
                            3, 0L, 16736217), composer, 384, 0, 131066);
                    float mediumSpacing = 12;
                    e0.b_2.d(e0.h0_2.d(modifier, mediumSpacing), composer);
                    String body = StringResources.string(composer, 2131953803);
                    // This one color is used both for the body text and as the input to the button
                    // colors below, so the two stay matched.
                    long bodyColor = T0.s_2.e;
                    TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
                    u0.r1_2.b(body, null, bodyColor, 0L, null, null, 0L, null, app.ui.text.TextAligns.center(), 0L, 0, false, 0, 0, null, bodyStyle, composer,
                            384, 0, 130042);
                    e0.b_2.d(e0.h0_2.d(modifier, 32), composer);
                    // The button gets a RoundedCornerShape from 8 and zero padding on all four
                    // sides, so Button adds no inner padding around
                    // PopupComposables.confirmButtonContent.
                    Modifier buttonModifier = e0.h0_2.d(e0.h0_2.b(modifier, 1.0F), 52);
                    androidx.compose.material3.ButtonColors buttonColors = u0.i.a(bodyColor, composer);
                    RoundedCornerShape buttonShape = k0.e_2.a(smallSpacing);
                    float noPadding = 0;
                    PaddingValues buttonPadding = LayoutCalls.paddingValues(noPadding, noPadding, noPadding, noPadding);
                    // Three values are checked because DeferredAction captures onAction, viewModel
                    // and onDismiss. Reusing a remembered action after any of them changed would
                    // keep calling the old references.
                    boolean actionChanged = composer.changed(onAction) | composer.changed(viewModel) | composer.changed(onDismiss);
                    Object action = composer.rememberedValue();
                    if (actionChanged || action == emptyMarker) {
                        action = new DeferredAction(onAction, viewModel, onDismiss, 5);
                        composer.updateRememberedValue(action);
                    }
                    ButtonKt.Button((kotlin.jvm.functions.Function0) action, buttonModifier, true, buttonShape, buttonColors, null, null, buttonPadding, null, (kotlin.jvm.functions.Function3) PopupComposables.confirmButtonContent, composer, 0, 292);
                    e0.b_2.d(e0.h0_2.d(modifier, mediumSpacing), composer);
                    // The first endNode closes the column, and the second closes the outer box
                    // opened at the start of this branch.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composerScope = (Composer) composerObject;
                // changedObject is not read in this case. The flags passed on are y0.r_2.I(1),
                // whatever the caller supplied.
                viewModel.showWrappedDialog(onDismiss, onAction, composerScope, y0.r_2.I(1));
                return unit;
            }
            default: {
                Composer composerScope = (Composer) composerObject;
                int changed = (Integer) changedObject;
                boolean shouldCompose = (changed & 3) != 2;
                int skipFlag = changed & 1;
                Composer composer = (Composer) composerScope;
                if (composer.shouldExecute(shouldCompose, skipFlag)) {
                    // The animation resource is picked between two ids by the boolean Z.s_2.m
                    // returns for this composer. M6.C_2.c turns it into a holder whose getValue()
                    // may be null, and the replace groups below handle that case.
                    int animationRes = Z.s_2.m(composer) ? 2131886133 : 2131886132;
                    U4.q_2 compositionResult = M6.C_2.c(new U4.r_2(animationRes), composer);
                    Modifier.Companion modifier = Modifier.Companion;
                    float horizontalPadding = 32;
                    // The outer column holds the header box, the animation, the description, the
                    // button and the footer row, all centered horizontally.
                    Modifier columnModifier = e0.h0_2.b(e0.b_2.q(modifier, horizontalPadding, 28, horizontalPadding, 48), 1.0F);
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    y0.r_2.F(setMeasurePolicy, columnPolicy, composer);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    y0.r_2.F(setLocals, columnLocals, composer);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    y0.r_2.F(setModifier, columnMaterialized, composer);
                    Modifier headerModifier = e0.h0_2.b(modifier, 1.0F);
                    // The header box centers its children. The title stays centered while the
                    // close icon is moved to CenterEnd, so both share one box without the icon
                    // shifting the title.
                    MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    y0.r_2.F(setMeasurePolicy, headerPolicy, composer);
                    y0.r_2.F(setLocals, headerLocals, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                        ComposeHelpers.setCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
                    }
                    y0.r_2.F(setModifier, headerMaterialized, composer);
                    String title = StringResources.string(composer, 2131953797);
                    TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge();
                    // The test tags title_text, close_icon, lottie_animation and desc_text give UI
                    // tests stable handles on these nodes.
                    u0.r1_2.b(title, TestTagKt.testTag(modifier, "title_text"), 0L, 0L, null, null, 0L, null, app.ui.text.TextAligns.center(), 0L, 0, false,
                            0, 0, null, titleStyle, composer, 48, 0, 130044);
                    // Keyed on viewModel and onAction, the two values that PromoClickAction(…, 0)
                    // captures. The close icon uses onAction, while the main button below uses
                    // onDismiss.
                    boolean closeChanged = composer.changed(viewModel) | composer.changed(onAction);
                    Object closeAction = composer.rememberedValue();
                    if (closeChanged || closeAction == emptyMarker) {
                        closeAction = new PromoClickAction(viewModel, onAction, 0);
                        composer.updateRememberedValue(closeAction);
                    }
                    kotlin.jvm.functions.Function0 closeCallback = (kotlin.jvm.functions.Function0) closeAction;
                    Modifier closeModifier = TestTagKt.testTag(boxScope.align(modifier, Alignment.Companion.getCenterEnd()), "close_icon");
                    IconButtonKt.IconButton(closeCallback, closeModifier, true, null, null, null, (kotlin.jvm.functions.Function2) PopupComposables.closeIcon, composer, 0, 60);
                    composer.endNode();
                    // When the value is null, nothing is placed between the header and the
                    // spacing, and only an empty replace group is recorded.
                    com.airbnb.lottie.LottieComposition composition = compositionResult.getValue();
                    // Each branch opens a group with its own key so the null and loaded states
                    // keep separate slot layouts; composer.endReplaceGroup() closes whichever one was
                    // opened.
                    if (composition == null) {
                        composer.startReplaceGroup(-44793855);
                    } else {
                        composer.startReplaceGroup(-44793854);
                        // Width over height of the composition bounds. Bounds of 400 by 300 give
                        // 1.333…. Casting the width makes this float division, so a zero height
                        // yields Infinity or NaN rather than an exception.
                        float aspectRatio = (float) composition.getBounds().width() / composition.getBounds().height();
                        // FillHeight scales the animation to the available height while keeping
                        // its proportions, and the aspect-ratio value above sets that height from
                        // the width.
                        androidx.compose.ui.layout.ContentScale contentScale = ContentScale.Companion.getFillHeight();
                        LottieAnimationKt.LottieAnimation(composition, TestTagKt.testTag(T0.z_2.p(e0.b_2.f(e0.b_2.r(e0.h0_2.b(modifier, 1.0F), 24, 0.0F, 8, 0.0F, 10), aspectRatio),
                                2.0F, 2.0F, 0.0F, 0.0F, null, 524284), "lottie_animation"), false, false, null, 0.0F, 0, false, false, false, false, null, false, false, null, null, contentScale, false, false, null, false, null, composer, 0, 1572864, 0, 4128764);
                    }
                    composer.endReplaceGroup();
                    float spacing = 8;
                    e0.b_2.d(e0.h0_2.d(modifier, spacing), composer);
                    String description = StringResources.string(composer, 2131953796);
                    TextStyle descriptionStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
                    u0.r1_2.b(description, TestTagKt.testTag(modifier, "desc_text"), 0L, 0L, null, null, 0L, null, app.ui.text.TextAligns.center(), 0L, 0, false,
                            0, 0, null, descriptionStyle, composer, 48, 0, 130044);
                    e0.b_2.d(e0.h0_2.d(modifier, 24), composer);
                    Modifier buttonModifier = e0.h0_2.b(modifier, 1.0F);
                    float buttonDefault = u0.i.a;
                    // The button color comes from a color resource via ColorProvider, and both the
                    // padding on every side and the corner shape reuse spacing (8).
                    androidx.compose.material3.ButtonColors buttonColors = u0.i.a(ColorProvider.color(composer, 2131099821), composer);
                    PaddingValues buttonPadding = LayoutCalls.paddingValues(spacing, spacing, spacing, spacing);
                    RoundedCornerShape buttonShape = k0.e_2.a(spacing);
                    // Rebuilt when viewModel or onDismiss changes. PromoClickAction gets 1 here,
                    // while the icons use 4 and 0, so one class with different int arguments backs
                    // all three handlers.
                    boolean actionChanged = composer.changed(viewModel) | composer.changed(onDismiss);
                    Object action = composer.rememberedValue();
                    if (actionChanged || action == emptyMarker) {
                        action = new PromoClickAction(viewModel, onDismiss, 1);
                        composer.updateRememberedValue(action);
                    }
                    ButtonKt.Button((kotlin.jvm.functions.Function0) action, buttonModifier, true, buttonShape, buttonColors, null, null, buttonPadding, null, (kotlin.jvm.functions.Function3) PopupComposables.actionButtonContent, composer, 0, 292);
                    e0.b_2.d(e0.h0_2.d(modifier, 27), composer);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // The footer row lays its children out from the start edge and centers them
                    // vertically. Its modifier is plain, so it adds nothing to the row's size or
                    // placement.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    y0.r_2.F(setMeasurePolicy, rowPolicy, composer);
                    y0.r_2.F(setLocals, rowLocals, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    y0.r_2.F(setModifier, rowMaterialized, composer);
                    String footer = StringResources.string(composer, 2131953795);
                    // The footer text is sized by ColorFactory.textSize(11), colored from a
                    // ColorProvider resource and set in PopupFonts.label.
                    long footerSize = ColorFactory.textSize(11);
                    u0.r1_2.b(footer, null, ColorProvider.color(composer, 2131100541), footerSize, null, PopupFonts.label, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 12607488, 0, 261994);
                    e0.b_2.d(e0.h0_2.l(modifier, spacing), composer);
                    Z.s_2.b(IconProvider.painter(2131231658, 6, composer), StringResources.string(composer, 2131953331), null, null, null, 0.0F, null, composer, 8,
                            124);
                    // The first endNode closes the footer row and the second closes the outer
                    // column. The header box was closed earlier, so the animation, texts and
                    // button are children of the column.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * The extra byte parameter only gives this constructor a signature different from the
     * four-argument one. Here the variant comes from the caller, so passing 0 or any value other
     * than 1 selects a laid-out branch.
     */
    public PopupContent(DialogManager viewModel, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onAction, int variant, byte overload) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }
}
