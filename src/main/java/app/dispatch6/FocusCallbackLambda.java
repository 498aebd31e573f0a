/*
 * Runs one of many unrelated two-argument callbacks, chosen by an integer id fixed at
 * construction, inside a single invoke that switches on that id. Ids 0 to 14 take a MapWrapper and
 * a value object, and either read one field back out or build a list of keyed entries through
 * BandValue.toMap. Several of the reading ids unwrap exactly the wrapper types that the
 * list-building ids create. Ids 15 and 17 to 22 are composable bodies that take a ComposableScope
 * and a change mask, id 16 attaches a callback to a CancellationSignal, and any other id formats a
 * Locale. Calls share no state apart from the id.
 */
package app.dispatch6;

import app.paywall.CancelSignalHelper;
import app.paywall.CollectionOverflowThrower;
import app.paywall.IconProvider;
import app.paywall.StringResources;

import app.auth.flow.AppShortcuts;
import app.auth.flow.DialogManager;
import app.auth.flow.PopupType;

import app.dispatch2.MapWrapper;

import app.vault.dispatch.Alignment;
import app.vault.dispatch.LayoutModifiers;
import androidx.compose.ui.Modifier;
import app.vault.dispatch.ModifierCompanion;

import app.layout.BoxHelpers;
import androidx.compose.ui.graphics.Brush;
import app.layout.SizeModifiers;

import runtime.ComposableLambdaFactory;
import app.compose.ComposableScope;
import androidx.compose.runtime.CompositionLocalMap;

import app.compose.node.ComposeFactory;
import app.compose.node.ComposeNodeKey;
import app.compose.node.ComposeNodeSetters;

import app.compose.layout.LayoutMeasure;

import app.material.ColorLocals;
import app.material.ColorValue;
import app.material.Divider;

import app.colors.BlankColor;

import app.geometry.BottomMargin;
import column.Columns;
import app.geometry.Elevation;
import app.geometry.Margins;
import app.geometry.Opacity;
import app.geometry.Bounds;
import app.geometry.Padding;
import app.geometry.StartMargin;
import app.geometry.TopMargin;
import app.geometry.Weight;

import app.shapes.Radius;

import androidx.compose.ui.graphics.painter.Painter;

import app.locale.LocaleTag;

import app.auth.NotificationsUiKt;

import app.utils.ConstantsHolder;

import app.paywall.HashUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.os.CancellationSignal;

import java.util.Locale;

/** Two-argument function whose behaviour is chosen by {@code id}. */
public final class FocusCallbackLambda implements Function2 {
    /**
     * Selects the branch in invoke; it is final, so an instance always takes the same branch.
     */
    public final int id;

    /**
     * Any int is accepted; an id with no matching case, including a negative one, falls to the
     * default locale branch of invoke.
     */
    public FocusCallbackLambda(int i) {
        this.id = i;
    }

    /**
     * Arguments arrive untyped and each case casts them to the types it expects, so wrong argument
     * types for this id fail with ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Hoisted before the switch because the modifier companion is used by ids 19, 20 and 22,
        // and Unit is returned by ids 15 through 22.
        ModifierCompanion chainCompanion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                MapWrapper $this$negate = (MapWrapper) obj;
                LocaleTag it = (LocaleTag) obj2;
                // Returns a BCP 47 tag; a locale with language "en" and country "US" yields
                // "en-US".
                return it.locale.toLanguageTag();
            case 1:
                MapWrapper $this$negate2 = (MapWrapper) obj;
                Margins m = (Margins) obj2;
                // Splits a Margins into three keyed entries, wrapping top, bottom and start in
                // their own types in that order; ids 2, 3 and 4 read those wrapped values back.
                return CollectionOverflowThrower.listOf(BandValue.toMap(new TopMargin(m.top), BandValue.TOP_MARGIN, $this$negate2), BandValue.toMap(new BottomMargin(m.bottom), BandValue.BOTTOM_MARGIN, $this$negate2), BandValue.toMap(new StartMargin(m.start), BandValue.START_MARGIN, $this$negate2));
            case 2:
                MapWrapper $this$negate3 = (MapWrapper) obj;
                TopMargin it2 = (TopMargin) obj2;
                return it2.value;
            case 3:
                MapWrapper $this$negate4 = (MapWrapper) obj;
                BottomMargin it3 = (BottomMargin) obj2;
                return it3.value;
            case 4:
                MapWrapper $this$negate5 = (MapWrapper) obj;
                StartMargin it4 = (StartMargin) obj2;
                return it4.value;
            case 5:
                MapWrapper $this$negate6 = (MapWrapper) obj;
                ColorSample it5 = (ColorSample) obj2;
                return it5.value;
            case 6:
                MapWrapper $this$negate7 = (MapWrapper) obj;
                OptionsPanelBindingBase b = (OptionsPanelBindingBase) obj2;
                // Builds nine keyed entries from the binding: columns, padding, radius,
                // elevationLevel and weight are wrapped in their own types first, while elevation,
                // firstOption, tint and fourthOption go to toMap unwrapped.
                return CollectionOverflowThrower.listOf(BandValue.toMap(new Columns(b.columns), BandValue.COLUMNS, $this$negate7), BandValue.toMap(new Padding(b.padding), BandValue.PADDING, $this$negate7), BandValue.toMap(new Radius(b.radius), BandValue.RADIUS_KEY, $this$negate7), BandValue.toMap(b.elevation, BandValue.ELEVATION, $this$negate7), BandValue.toMap(b.firstOption, ResumeKeys.FIRST, $this$negate7), BandValue.toMap(b.tint, BandValue.TINT, $this$negate7), BandValue.toMap(new Elevation(b.elevationLevel), ResumeKeys.THIRD, $this$negate7), BandValue.toMap(new Weight(b.weight), BandValue.WEIGHT, $this$negate7), BandValue.toMap(b.fourthOption, ResumeKeys.FOURTH, $this$negate7));
            case 7:
                MapWrapper $this$negate8 = (MapWrapper) obj;
                TokenCallback it6 = (TokenCallback) obj2;
                return it6.token;
            case 8:
                MapWrapper $this$negate9 = (MapWrapper) obj;
                ControlState m2 = (ControlState) obj2;
                // The list follows the ControlState fields in order, and the clock's value is read
                // at call time through getValue. The RADIUS_KEY and BLANK_COLOR keys each appear
                // for two different fields.
                return CollectionOverflowThrower.listOf(BandValue.toMap(new BlankColor(m2.clock.getValue()), BandValue.BLANK_COLOR, $this$negate9), BandValue.toMap(new Radius(m2.cornerRadius), BandValue.RADIUS_KEY, $this$negate9), BandValue.toMap(m2.opacity, BandValue.OPACITY, $this$negate9), BandValue.toMap(m2.bounds, BandValue.BOUNDS, $this$negate9), BandValue.toMap(m2.edges, BandValue.EDGES, $this$negate9), -1, m2.constraints, BandValue.toMap(new Radius(m2.borderRadius), BandValue.RADIUS_KEY, $this$negate9), BandValue.toMap(m2.alpha, BandValue.ALPHA, $this$negate9), BandValue.toMap(m2.scale, BandValue.SCALE, $this$negate9), BandValue.toMap(m2.rotation, BandValue.ROTATION, $this$negate9), BandValue.toMap(new BlankColor(m2.duration), BandValue.BLANK_COLOR, $this$negate9), BandValue.toMap(m2.density, BandValue.DENSITY, $this$negate9), BandValue.toMap(m2.size, BandValue.SIZE, $this$negate9));
            case 9:
                MapWrapper $this$negate10 = (MapWrapper) obj;
                UnlockAttempt it7 = (UnlockAttempt) obj2;
                // All four fields are stored under the same LABEL key, so the entries differ only
                // by their position in the returned list.
                return CollectionOverflowThrower.listOf(BandValue.toMap(it7.state, BandValue.LABEL, $this$negate10), BandValue.toMap(it7.primary, BandValue.LABEL, $this$negate10), BandValue.toMap(it7.secondary, BandValue.LABEL, $this$negate10), BandValue.toMap(it7.tertiary, BandValue.LABEL, $this$negate10));
            case 10:
                MapWrapper $this$negate11 = (MapWrapper) obj;
                SecretDraftSource it8 = (SecretDraftSource) obj2;
                // The text goes into the list unwrapped; only the save flag is wrapped in a
                // SecretSaveSource and keyed with HINT, and id 11 unwraps that wrapper.
                return CollectionOverflowThrower.listOf(it8.text, BandValue.toMap(new SecretSaveSource(it8.saveFlag), ResumeKeys.HINT, $this$negate11));
            case 11:
                MapWrapper $this$negate12 = (MapWrapper) obj;
                SecretSaveSource it9 = (SecretSaveSource) obj2;
                return it9.value;
            case 12:
                MapWrapper $this$negate13 = (MapWrapper) obj;
                Elevation it10 = (Elevation) obj2;
                // Unwraps the Elevation that id 6 builds from elevationLevel.
                return it10.value;
            case 13:
                MapWrapper $this$negate14 = (MapWrapper) obj;
                Bounds it11 = (Bounds) obj2;
                // Width is wrapped as Opacity under the FIFTH key, which id 14 unwraps; the label
                // is added unwrapped.
                return CollectionOverflowThrower.listOf(BandValue.toMap(new Opacity(it11.width), ResumeKeys.FIFTH, $this$negate14), it11.label);
            case 14:
                MapWrapper $this$negate15 = (MapWrapper) obj;
                Opacity it12 = (Opacity) obj2;
                return it12.value;
            case 15:
                ComposableScope token = (ComposableScope) obj;
                int $changed = (Integer) obj2;
                // Decodes the change mask: the flag is false only when the low two bits equal 2,
                // and only the lowest bit is passed on. For $changed 2 this gives (0, false), for
                // 3 it gives (1, true), and for 6 it gives (0, false).
                boolean z2 = (3 & $changed) != 2;
                $changed = 1 & $changed;
                // Whether the body runs is left to shouldExecute; when it does not, skipToGroupEnd
                // is called instead.
                if (token.shouldExecute($changed, z2)) {
                    DialogManager sessionState = AppShortcuts.getSessionState(token);
                    // The rating popup is selected before showRatingDialog is called, so it is the
                    // dialog in place when the show runs.
                    sessionState.setDialogToShow(PopupType.RATING_DIALOG);
                    sessionState.showRatingDialog(token, 0);
                } else {
                    token.skipToGroupEnd();
                }
                return unit;
            case 16:
                CancellationSignal it13 = (CancellationSignal) obj;
                Function0 f = (Function0) obj2;
                // Throws at once for a null f, before anything is attached to the signal.
                Intrinsics.checkNotNullParameter(f, "f");
                int logTag = ConstantsHolder.LEVEL;
                // Hands the callback to CancelSignalHelper for this signal; the branch itself
                // returns only Unit.
                CancelSignalHelper.attach(it13, f);
                return unit;
            case 17:
                ComposableScope token2 = (ComposableScope) obj;
                int $changed2 = (Integer) obj2;
                boolean z3 = (3 & $changed2) != 2;
                $changed2 = 1 & $changed2;
                // Same body as id 15: it selects the rating popup on the session state and then
                // shows it.
                if (token2.shouldExecute($changed2, z3)) {
                    DialogManager sessionState2 = AppShortcuts.getSessionState(token2);
                    sessionState2.setDialogToShow(PopupType.RATING_DIALOG);
                    sessionState2.showRatingDialog(token2, 0);
                } else {
                    token2.skipToGroupEnd();
                }
                return unit;
            case 18:
                ComposableScope token3 = (ComposableScope) obj;
                int $changed3 = (Integer) obj2;
                boolean z4 = (3 & $changed3) != 2;
                $changed3 = 1 & $changed3;
                if (token3.shouldExecute($changed3, z4)) {
                    // Renders countLabel with an empty label and a mask of 6, under the same
                    // execute-or-skip gate as the other composable ids.
                    NotificationsUiKt.countLabel("", token3, 6);
                } else {
                    token3.skipToGroupEnd();
                }
                return unit;
            case 19:
                ComposableScope token4 = (ComposableScope) obj;
                int $changed4 = (Integer) obj2;
                boolean z5 = (3 & $changed4) != 2;
                $changed4 = 1 & $changed4;
                if (token4.shouldExecute($changed4, z5)) {
                    // Uses a centred box policy; the node emitted below has no children.
                    LayoutMeasure policy = BoxHelpers.boxMeasurePolicy(Alignment.CENTER, false);
                    // Folds the 64-bit key to an int by XOR of its two halves; for example,
                    // 0x100000002 gives 1 ^ 2 = 3. This int is compared against rememberedValue
                    // below.
                    int currentCompositeKeyHash = Long.hashCode(token4.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = token4.currentCompositionLocalMap();
                    Modifier composed = LayoutModifiers.layoutModifier(chainCompanion, token4);
                    ComposeFactory factory = ComposeNodeSetters.CONSTRUCTOR;
                    // The group starts before the node is created or reused, and endNode(true)
                    // closes it only after every setter has run.
                    token4.startGroup();
                    // A fresh node is built from CONSTRUCTOR only while inserting; on later passes
                    // the existing node is reused, and the setters below update it.
                    if (token4.inserting) {
                        token4.createNode(factory);
                    } else {
                        token4.useNode();
                    }
                    // The setters apply the policy, the local map, the key and the modifier in
                    // that order, once the node exists.
                    ComposableLambdaFactory.set(ComposeNodeSetters.SET_DENSITY, policy, token4);
                    ComposableLambdaFactory.set(ComposeNodeSetters.SET_LOCAL_MAP, currentCompositionLocalMap, token4);
                    ComposeNodeKey hashKey = ComposeNodeSetters.SET_KEY;
                    // The hash key is written only on insertion or when the remembered hash
                    // differs, so an unchanged key skips the update. areEqual also handles a null
                    // remembered value.
                    if (token4.inserting || !Intrinsics.areEqual(token4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        HashUtils.updateHash(currentCompositeKeyHash, token4, currentCompositeKeyHash, hashKey);
                    }
                    ComposableLambdaFactory.set(ComposeNodeSetters.SET_MODIFIER, composed, token4);
                    token4.endNode(true);
                } else {
                    token4.skipToGroupEnd();
                }
                return unit;
            case 20:
                ComposableScope token5 = (ComposableScope) obj;
                int $changed5 = (Integer) obj2;
                boolean z6 = (3 & $changed5) != 2;
                $changed5 = 1 & $changed5;
                if (token5.shouldExecute($changed5, z6)) {
                    // Repeats the node emission of id 19 with its own locals.
                    LayoutMeasure policy2 = BoxHelpers.boxMeasurePolicy(Alignment.CENTER, false);
                    int currentCompositeKeyHash2 = Long.hashCode(token5.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap2 = token5.currentCompositionLocalMap();
                    Modifier composed2 = LayoutModifiers.layoutModifier(chainCompanion, token5);
                    ComposeFactory factory2 = ComposeNodeSetters.CONSTRUCTOR;
                    token5.startGroup();
                    if (token5.inserting) {
                        token5.createNode(factory2);
                    } else {
                        token5.useNode();
                    }
                    ComposableLambdaFactory.set(ComposeNodeSetters.SET_DENSITY, policy2, token5);
                    ComposableLambdaFactory.set(ComposeNodeSetters.SET_LOCAL_MAP, currentCompositionLocalMap2, token5);
                    ComposeNodeKey hashKey2 = ComposeNodeSetters.SET_KEY;
                    if (token5.inserting || !Intrinsics.areEqual(token5.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        HashUtils.updateHash(currentCompositeKeyHash2, token5, currentCompositeKeyHash2, hashKey2);
                    }
                    ComposableLambdaFactory.set(ComposeNodeSetters.SET_MODIFIER, composed2, token5);
                    token5.endNode(true);
                } else {
                    token5.skipToGroupEnd();
                }
                return unit;
            case 21:
                ComposableScope token6 = (ComposableScope) obj;
                int $changed6 = (Integer) obj2;
                boolean z7 = (3 & $changed6) != 2;
                $changed6 = 1 & $changed6;
                if (token6.shouldExecute($changed6, z7)) {
                    // Unlike ids 19 and 20, this builds the layout modifier from
                    // SizeModifiers.SizeDefaults rather than the companion; the rest of the node
                    // emission matches.
                    Brush composed3 = SizeModifiers.SizeDefaults;
                    LayoutMeasure policy3 = BoxHelpers.boxMeasurePolicy(Alignment.CENTER, false);
                    int currentCompositeKeyHash3 = Long.hashCode(token6.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap3 = token6.currentCompositionLocalMap();
                    Modifier composed4 = LayoutModifiers.layoutModifier(composed3, token6);
                    ComposeFactory factory3 = ComposeNodeSetters.CONSTRUCTOR;
                    token6.startGroup();
                    if (token6.inserting) {
                        token6.createNode(factory3);
                    } else {
                        token6.useNode();
                    }
                    ComposableLambdaFactory.set(ComposeNodeSetters.SET_DENSITY, policy3, token6);
                    ComposableLambdaFactory.set(ComposeNodeSetters.SET_LOCAL_MAP, currentCompositionLocalMap3, token6);
                    ComposeNodeKey hashKey3 = ComposeNodeSetters.SET_KEY;
                    if (token6.inserting || !Intrinsics.areEqual(token6.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                        HashUtils.updateHash(currentCompositeKeyHash3, token6, currentCompositeKeyHash3, hashKey3);
                    }
                    ComposableLambdaFactory.set(ComposeNodeSetters.SET_MODIFIER, composed4, token6);
                    token6.endNode(true);
                } else {
                    token6.skipToGroupEnd();
                }
                return unit;
            case 22:
                ComposableScope token7 = (ComposableScope) obj;
                int $changed7 = (Integer) obj2;
                boolean z8 = (3 & $changed7) != 2;
                $changed7 = 1 & $changed7;
                if (token7.shouldExecute($changed7, z8)) {
                    // Loads an icon painter and a string resource, then reads border1 from the
                    // colour set supplied through ColorLocals.COLORS.
                    Painter resId = IconProvider.painterResource(2131231571, 6, token7);
                    String resId2 = StringResources.stringResource(token7, 2131951723);
                    long border = ((ColorValue) token7.consume(ColorLocals.COLORS)).border1;
                    // The divider gets a height of 20 built on the companion, along with the
                    // border colour read above.
                    Divider.render(resId, resId2, SizeModifiers.height(chainCompanion, 20), border, token7, 392, 0);
                } else {
                    token7.skipToGroupEnd();
                }
                return unit;
            default:
                ((Integer) obj).intValue();
                // The first argument is unboxed and its value discarded, so a null or non-Integer
                // first argument still fails at that line before the locale is read.
                Locale it14 = (Locale) obj2;
                Intrinsics.checkNotNullParameter(it14, "locale");
                // Joins the language and country codes; a US English locale passes "en" and "US".
                return HashUtils.combine(it14.getLanguage(), it14.getCountry());
        }
    }
}
