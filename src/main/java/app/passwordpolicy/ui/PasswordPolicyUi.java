/*
 * Builds a password-policy editor in Compose and generates passwords that follow a PasswordPolicy.
 * PolicyBar opens a modal bottom sheet whose content is a ComposableBlock built from both policies
 * and the two callbacks. PasswordPolicyContent keeps every setting in remembered state holders
 * seeded from the policy. It lays out the header, the generated password, the length slider, the
 * rule switches, the special-character stepper and the excluded-characters field, and hands the
 * same holders to its click callbacks and a launched effect. PolicyToggleRow and VerticalSpacer
 * are the repeated pieces of that screen. generatePassword filters four character classes, sizes
 * each class, fills and shuffles slots, then replaces characters sitting next to a close neighbour
 * of the same class; it writes the filtered classes into PasswordCharsets' static fields, which
 * keep the latest call's values.
 */
package app.passwordpolicy.ui;

import app.auth.ActionCallback;
import app.auth.ComposableBlock;
import app.callbacks.ApplyPasswordAction;
import app.auth.ComposableLambdas;
import app.auth.StateSetter;

import app.paywall.Buttons;
import app.paywall.CollectionBuilders;
import app.paywall.ColorProvider;
import app.paywall.IconCache;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import app.paywall.StringResources;
import uikit.TextUnits;

import app.auth.flow.AppFonts;

import app.ui.color.ColorValue;
import app.ui.color.Graphics;
import androidx.compose.ui.graphics.SolidColor;

import app.ui.modifier.FoundationModifiers;
import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.vector.VectorCalls;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.util.PasswordCharsets;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import app.ui.layout.LayoutBuilders;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import layout.SizeModifiers;
import androidx.compose.foundation.layout.Arrangement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;

import app.ui.material.ButtonColorSet;
import app.ui.material.ButtonSizes;
import app.ui.material.ContentColor;
import app.ui.material.Icons;
import app.ui.material.MaterialColors;
import app.ui.material.SliderColorSet;
import app.ui.material.Sliders;
import app.ui.material.SwitchColorSet;
import app.ui.material.Switches;
import app.ui.material.TextFieldColorSet;
import androidx.compose.material.TextFieldDefaults;
import app.ui.material.TextFields;
import material.Texts;
import app.ui.material.ThemeColors;

import app.ui.scaffold.BottomSheets;
import app.ui.scaffold.Dividers;
import androidx.compose.material3.SheetState;

import app.compose.state.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DerivedState;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;


import androidx.compose.ui.Alignment;
import app.vault.dispatch.LayoutModifiers;
import androidx.compose.ui.Modifier;

import app.core.GeneratorException;
import kotlin.Unit;

import app.dispatch.ClickLambda;
import app.dispatch.LambdaDispatcher;
import app.dispatch.TaggedLambda;

import app.settings.DispatchFunction2;

import app.lambdas.SpecialCharacterLimit;

import app.passwordpolicy.PolicyInitializer;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.vault.session.RecomposeBlock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import kotlin.collections.builders.ListBuilder;

import kotlin.jvm.internal.Intrinsics;


import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntRange;

import app.ui.shape.Shapes;

import androidx.compose.ui.text.font.FontFamily;
import app.ui.text.TextStyleSpec;

import androidx.compose.ui.graphics.painter.Painter;

import app.util.Preconditions;

import app.paywall.HashUtils;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

/**
 * Holds only static members and cannot be instantiated directly; the four composable lambda fields
 * are filled once in the static initializer.
 */
public abstract class PasswordPolicyUi {
    /**
     * Composable lambdas built once in the static block below and reused on every composition.
     * defaultPolicyLambda and initialPolicyLambda are the contents of the decrease and increase
     * icon buttons, dialogLambda is passed into the excluded-characters text field, and
     * toggleLambda is the Apply button's content.
     */
    public static final ComposableLambda defaultPolicyLambda;
    public static final ComposableLambda dialogLambda;
    public static final ComposableLambda initialPolicyLambda;
    public static final ComposableLambda toggleLambda;

    /**
     * Composes the editing screen. policy seeds the state holders and the slider bounds,
     * minSpecialCharacters is the stepper's lower limit, and initialPolicy decides which rule
     * switches are locked. onDismiss runs from the close icon and is also captured by the Apply
     * action together with onApply. changed carries the caller's per-parameter change bits for the
     * composer.
     */
    public static final void PasswordPolicyContent(Function0 onDismiss, Function1 onApply, PasswordPolicy policy, int minSpecialCharacters, PasswordPolicy initialPolicy, Composer composableScope, int changed) {
        // Only initialPolicy is checked for null here; policy has no such check and is read at
        // once below.
        Intrinsics.checkNotNullParameter(initialPolicy, "initialPolicy");
        Composer composer = (Composer) composableScope;
        // Opens this call's restart group; it is closed by endRestartGroup at the end on both the
        // executing and the skipping path, so the two calls must stay paired.
        composer.startRestartGroup(-1340827617);
        // Each parameter gets a three-bit slot in dirty, in declaration order after bit 0. The
        // composer's test adds 4 (shifted into the slot) when the argument differs from the last
        // composition and 2 when it is the same. For example onDismiss uses the slot worth 2/4/8,
        // so it adds 4 or 2. minSpecialCharacters uses the slot worth 1024/2048/4096, so it adds
        // 2048 or 1024.
        int dirty = changed | (composer.changedInstance(onDismiss) ? 4 : 2) | (composer.changedInstance(onApply) ? 32 : 16)
                | (composer.changedInstance(policy) ? 256 : 128) | (composer.changed(minSpecialCharacters) ? 2048 : 1024)
                | (composer.changedInstance(initialPolicy) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the lowest bit of each of the five slots, and that bit is set
        // only by a 'same' result. The masked value equals 9362 (2+16+128+1024+8192) only when all
        // five arguments report 'same' and bit 0 is clear. Any changed argument clears its slot's
        // low bit and makes the first test true.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // rememberedValue returns this marker for a slot that was never written. Every
            // remember block below compares against it so that each object is created on the first
            // pass only.
            Object empty = Composer.Companion.getEmpty();
            // Raises the policy's password length to its minimum before anything reads it, and
            // writes it into the caller's PasswordPolicy object. For example, a length of 8 with a
            // minimum of 12 becomes 12, so both the slider and the length holder start at 12.
            if (policy.getPasswordLength() < policy.getMinimumLength()) {
                policy.setPasswordLength(policy.getMinimumLength());
            }
            // rememberSaveable gets no extra inputs, so a stored password is reused; the
            // initializer only supplies a value when nothing is stored yet.
            Object[] saveableInputs = new Object[0];
            boolean policyChanged = composer.changedInstance(policy);
            Object passwordInitializer = composer.rememberedValue();
            // The initializer holds the policy and is replaced whenever a different policy
            // instance arrives.
            if (policyChanged || passwordInitializer == empty) {
                passwordInitializer = new PolicyInitializer(policy, 12);
                composer.updateRememberedValue(passwordInitializer);
            }
            // The generated password shown in the rounded box. rememberSaveable keeps it across
            // recreation of the screen, and the restore, apply and effect callbacks all receive
            // this same holder.
            MutableState password = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(saveableInputs, (Function0) passwordInitializer, composer, 0);
            // This holder and the ones after it are remembered with no key. They are seeded from
            // policy on the first composition only, so a later policy passed in does not reset
            // them.
            Object rememberedLength = composer.rememberedValue();
            if (rememberedLength == empty) {
                // Kept as a float so it can drive the slider directly; the text beside the slider
                // truncates it back to an int.
                float initialLength = policy.getPasswordLength();
                MutableFloatState lengthState = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(initialLength);
                composer.updateRememberedValue(lengthState);
                rememberedLength = lengthState;
            }
            MutableFloatState passwordLength = (MutableFloatState) rememberedLength;
            Object rememberedStartWithAlphabet = composer.rememberedValue();
            if (rememberedStartWithAlphabet == empty) {
                rememberedStartWithAlphabet = Composables.mutableStateOf(policy.isEnforceStartWithAlphabet());
                composer.updateRememberedValue(rememberedStartWithAlphabet);
            }
            MutableState startWithAlphabet = (MutableState) rememberedStartWithAlphabet;
            Object rememberedMixedCase = composer.rememberedValue();
            if (rememberedMixedCase == empty) {
                rememberedMixedCase = Composables.mutableStateOf(policy.isEnforceMixedCase());
                composer.updateRememberedValue(rememberedMixedCase);
            }
            MutableState mixedCase = (MutableState) rememberedMixedCase;
            Object rememberedNumeric = composer.rememberedValue();
            if (rememberedNumeric == empty) {
                rememberedNumeric = Composables.mutableStateOf(policy.isEnforceNumeric());
                composer.updateRememberedValue(rememberedNumeric);
            }
            MutableState numeric = (MutableState) rememberedNumeric;
            Object rememberedSpecialCount = composer.rememberedValue();
            if (rememberedSpecialCount == empty) {
                int specialCount = policy.getNumberOfSpecialCharacters();
                MutableIntState specialCountState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(specialCount);
                composer.updateRememberedValue(specialCountState);
                rememberedSpecialCount = specialCountState;
            }
            MutableIntState numberOfSpecialCharacters = (MutableIntState) rememberedSpecialCount;
            Object rememberedNotAllowed = composer.rememberedValue();
            if (rememberedNotAllowed == empty) {
                // Starts as the policy's excluded-characters string, and the text field below
                // edits it.
                rememberedNotAllowed = Composables.mutableStateOf(policy.getCharactersNotAllowed());
                composer.updateRememberedValue(rememberedNotAllowed);
            }
            MutableState charactersNotAllowed = (MutableState) rememberedNotAllowed;
            Object rememberedSpecialLimit = composer.rememberedValue();
            if (rememberedSpecialLimit == empty) {
                // Derived state over start-with-alphabet, numeric, mixed-case and length. It is
                // recomputed through SpecialCharacterLimit only when one of those four holders
                // changes, and its Number value is the stepper's upper limit.
                rememberedSpecialLimit = Composables.derivedStateOf(new SpecialCharacterLimit(startWithAlphabet, numeric, mixedCase, passwordLength, 1));
                composer.updateRememberedValue(rememberedSpecialLimit);
            }
            DerivedState maxSpecialCharacters = (DerivedState) rememberedSpecialLimit;
            Modifier.Companion companion = Modifier.Companion;
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            // Outer column, top-arranged and start-aligned. It holds the scrolling content column
            // and, after it, the Apply button.
            ColumnMeasurePolicy outerPolicy = (ColumnMeasurePolicy) ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int outerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap outerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = LayoutModifiers.materialize(companion, composer);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Each layout node follows the same sequence: startNode, then createNode on first
            // insertion or useNode to reuse the existing node, then updateNode for the measure
            // policy, composition locals, key hash and modifier. Every startNode needs exactly one
            // matching endNode; this outer one is closed after the button.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Composables.updateNode(setMeasurePolicy, outerPolicy, composer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Composables.updateNode(setLocalMap, outerLocalMap, composer);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only on insertion or when the remembered hash
            // differs, so it is not rewritten on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerKeyHash)) {
                HashUtils.applyCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Composables.updateNode(setModifier, outerModifier, composer);
            // The scroll position is remembered, so it survives recompositions of this screen.
            ScrollState scrollState = FoundationModifiers.rememberScrollState(composer);
            Modifier fullWidth = SizeModifiers.fillMaxWidth(companion, 1.0F);
            // 24 serves as the outer padding, the gap between sections, the width of the length
            // text, the size of both stepper buttons and the Apply button's content padding.
            float spacing = 24;
            // Padding is applied before verticalScroll, so the 24 margin sits outside the
            // scrolling viewport on all sides.
            Modifier scrolling = FoundationModifiers.verticalScroll(LayoutBuilders.padding(fullWidth, spacing), scrollState);
            // The weight here is the constant 1.0, which passes this positive-weight check.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill false lets the scrolling column use at most the height left after
            // the unweighted Apply button is measured, so the button stays below the scrolling
            // area.
            Modifier weighted = scrolling.then(new LayoutWeightElement(1.0F, false));
            ColumnMeasurePolicy contentPolicy = (ColumnMeasurePolicy) ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentModifier = LayoutModifiers.materialize(weighted, composer);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, contentPolicy, composer);
            Composables.updateNode(setLocalMap, contentLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentKeyHash)) {
                HashUtils.applyCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, contentModifier, composer);
            Modifier headerWidth = SizeModifiers.fillMaxWidth(companion, 1.0F);
            Alignment topStart = Alignment.Companion.getTopStart();
            // The header is a box, so the title at center-start and the close icon at center-end
            // can be aligned independently within the same full-width area.
            MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = LayoutModifiers.materialize(headerWidth, composer);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, headerPolicy, composer);
            Composables.updateNode(setLocalMap, headerLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                HashUtils.applyCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, headerModifier, composer);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            String title = StringResources.stringResource(composer, 2131953310);
            FontFamily titleFont = AppFonts.titleFont;
            long titleSize = TextUnits.sp(20);
            Alignment centerStart = Alignment.Companion.getCenterStart();
            Texts.text(title, boxScope.align(companion, centerStart), ColorProvider.colorResource(composer, 2131101235), titleSize, titleFont, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1575936, 0, 130992);
            // The close icon is built once and cached
            ImageVector closeIcon = IconCache.close;
            // When IconCache.close is still null, the vector is built from a fixed 24 by 24 path
            // and stored back, so later compositions reuse the built ImageVector.
            if (closeIcon == null) {
                ImageVector.Builder iconBuilder = VectorCalls.builder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F);
                int defaultFillType = VectorKt.getDefaultFillType();
                SolidColor fill = Graphics.solidColor(ColorValue.black);
                // The path starts with a MoveTo node added straight to the builder's node list. It
                // continues with lineTo calls, is closed by appending PathNode.Close, and the
                // whole list is handed to addPath with a solid black fill.
                PathBuilder pathBuilder = new PathBuilder();
                List nodes = pathBuilder.getNodes();
                nodes.add(new PathNode.MoveTo(19.0F, 6.41F));
                pathBuilder.lineTo(17.59F, 5.0F);
                pathBuilder.lineTo(12.0F, 10.59F);
                pathBuilder.lineTo(6.41F, 5.0F);
                pathBuilder.lineTo(5.0F, 6.41F);
                pathBuilder.lineTo(10.59F, 12.0F);
                pathBuilder.lineTo(5.0F, 17.59F);
                pathBuilder.lineTo(6.41F, 19.0F);
                pathBuilder.lineTo(12.0F, 13.41F);
                pathBuilder.lineTo(17.59F, 19.0F);
                pathBuilder.lineTo(19.0F, 17.59F);
                pathBuilder.lineTo(13.41F, 12.0F);
                nodes.add(PathNode.Close.INSTANCE);
                VectorCalls.addPath(iconBuilder, nodes, fill);
                closeIcon = iconBuilder.build();
                IconCache.close = closeIcon;
            }
            String closeDescription = StringResources.stringResource(composer, 2131951734);
            Alignment centerEnd = Alignment.Companion.getCenterEnd();
            Modifier closeAligned = boxScope.align(companion, centerEnd);
            // Takes onDismiss's slot from dirty. A value of 4 means the composer saw a new
            // onDismiss, so the remembered close callback must be rebuilt to capture it. The Apply
            // action's key below reuses the same value.
            int onDismissBits = dirty & 0xe;
            boolean onDismissChanged = onDismissBits == 4;
            Object closeAction = composer.rememberedValue();
            if (onDismissChanged || closeAction == empty) {
                // Clicking the close icon goes through this ActionCallback, which wraps onDismiss.
                closeAction = new ActionCallback(10, onDismiss);
                composer.updateRememberedValue(closeAction);
            }
            Modifier closeClickable = FoundationModifiers.clickable(closeAligned, false, null, (Function0) closeAction, 7);
            // 8 serves as the close icon's padding, the gaps beside the length text and the
            // stepper divider, and the stepper background's corner radius.
            float smallSpacing = 8;
            Icons.vectorIcon(closeIcon, closeDescription, LayoutBuilders.paddingDefault(closeClickable, 0.0F, 0.0F, smallSpacing, 0.0F, 11), ColorProvider.colorResource(composer, 2131101235), composer, 0);
            composer.endNode();
            LayoutBuilders.spacer(SizeModifiers.height(companion, spacing), composer);
            // Password box: full width, filled with a color resource on a 12-radius rounded shape,
            // then padded by 36. Because padding follows background in the chain, the padding lies
            // inside the colored area.
            Modifier passwordBoxBackground = LayoutBuilders.padding(FoundationModifiers.background(SizeModifiers.fillMaxWidth(companion, 1.0F), ColorProvider.colorResource(composer, 2131101236), Shapes.rounded(12)), 36);
            MeasurePolicy passwordBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int passwordBoxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap passwordBoxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier passwordBoxModifier = LayoutModifiers.materialize(passwordBoxBackground, composer);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, passwordBoxPolicy, composer);
            Composables.updateNode(setLocalMap, passwordBoxLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), passwordBoxKeyHash)) {
                HashUtils.applyCompositeKeyHash(passwordBoxKeyHash, composer, passwordBoxKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, passwordBoxModifier, composer);
            // Reading the holder during composition subscribes this text to it, so any write to
            // password from the restore action or the effect recomposes it.
            String passwordValue = (String) password.getValue();
            long passwordSize = TextUnits.sp(20);
            FontFamily passwordFont = AppFonts.passwordFont;
            Texts.text(passwordValue, boxScope.align(companion, centerStart), ColorProvider.colorResource(composer, 2131101235), passwordSize, passwordFont, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1575936, 0, 130992);
            Painter restoreIcon = PainterResources_androidKt.painterResource(2131231656, composer, 6);
            String restoreDescription = StringResources.stringResource(composer, 2131952839);
            // A new policy instance or a different password holder rebuilds the restore callback.
            // The other holders were remembered once and keep their identity, so they need no key.
            boolean restoreChanged = composer.changedInstance(policy) | composer.changed(password);
            Object restoreAction = composer.rememberedValue();
            if (restoreChanged || restoreAction == empty) {
                // PasswordPolicyApplier receives the policy and all seven holders.
                restoreAction = new PasswordPolicyApplier(policy, passwordLength, startWithAlphabet, mixedCase, numeric, numberOfSpecialCharacters, charactersNotAllowed, password);
                composer.updateRememberedValue(restoreAction);
            }
            Icons.painterIcon(restoreIcon, restoreDescription, boxScope.align(FoundationModifiers.clickable(companion, false, null, (Function0) restoreAction, 7), centerEnd), ColorValue.unspecified, composer, 3080);
            composer.endNode();
            LayoutBuilders.spacer(SizeModifiers.height(companion, spacing), composer);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            // Length row: label, a fixed 120-wide gap, the current length in a 24-wide centered
            // text, an 8 gap, then the slider, which takes the remaining width through weight 1
            // with fill true.
            RowMeasurePolicy lengthRowPolicy = (RowMeasurePolicy) RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int lengthRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap lengthRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier lengthRowModifier = LayoutModifiers.materialize(companion, composer);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, lengthRowPolicy, composer);
            Composables.updateNode(setLocalMap, lengthRowLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), lengthRowKeyHash)) {
                HashUtils.applyCompositeKeyHash(lengthRowKeyHash, composer, lengthRowKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, lengthRowModifier, composer);
            Texts.text(StringResources.stringResource(composer, 2131953305), null, ColorProvider.colorResource(composer, 2131101235), 0L, titleFont, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1572864, 0, 131002);
            LayoutBuilders.spacer(SizeModifiers.width(companion, 120), composer);
            // Casting the float to int truncates, so a slider value of 12.7 shows as 12.
            String lengthText = String.valueOf((int) passwordLength.getFloatValue());
            Modifier lengthTextModifier = SizeModifiers.width(companion, spacing);
            FontFamily valueFont = AppFonts.valueFont;
            Texts.text(lengthText, lengthTextModifier, ColorProvider.colorResource(composer, 2131101237), 0L, valueFont, 0L, null, app.ui.text.TextAligns.center(), 0L, 0, false, 0, 0, null, composer,
                    1572912, 0, 130488);
            LayoutBuilders.spacer(SizeModifiers.width(companion, smallSpacing), composer);
            // The inclusive integer range from the policy's minimum to its maximum length; for
            // example, 8..64 covers 57 values. The change callback captures this range, while the
            // float range below bounds the slider itself.
            IntRange lengthSteps = new IntRange(policy.getMinimumLength(), policy.getMaximumLength());
            float currentLength = passwordLength.getFloatValue();
            float minimumLength = policy.getMinimumLength();
            float maximumLength = policy.getMaximumLength();
            ClosedFloatingPointRange lengthRange = RangesKt.rangeTo(minimumLength, maximumLength);
            Modifier sliderModifier = RowScopeInstance.INSTANCE.weight(companion, 1.0F, true);
            long thumbColor = ColorProvider.colorResource(composer, 2131101242);
            long activeTrackColor = ColorProvider.colorResource(composer, 2131101019);
            long inactiveTrackColor = ColorProvider.colorResource(composer, 2131100097);
            long transparent = ColorValue.transparent;
            // The constant mask 0x332 decides, color by color, whether the theme default or the
            // resource color is used. Its bits 0, 2, 3, 6 and 7 are all clear, so the thumb,
            // active track and inactive track come from the three color resources and both tick
            // colors are transparent. The disabled colors are derived with fixed alphas, mostly
            // from the theme's onSurface and surface.
            long resolvedThumbColor = (0x332 & 1) != 0 ? ((ThemeColors) composer.consume(MaterialColors.localColors)).primary() : thumbColor;
            CompositionLocal sliderThemeLocal = MaterialColors.localColors;
            long sliderOnSurface = ((ThemeColors) composer.consume(sliderThemeLocal)).onSurface();
            long sliderContentColor = ((ColorValue) composer.consume(ContentColor.localColor)).value;
            if (((ThemeColors) composer.consume(sliderThemeLocal)).isLight()) {
                Graphics.luminance(sliderContentColor);
            } else {
                Graphics.luminance(sliderContentColor);
            }
            // Disabled thumb: onSurface at 0.38 alpha composited over the theme surface.
            long disabledThumbColor = Graphics.compositeOver(ColorValue.withAlpha(0.38F, sliderOnSurface), ((ThemeColors) composer.consume(sliderThemeLocal)).surface());
            long resolvedActiveTrackColor = (0x332 & 4) != 0 ? ((ThemeColors) composer.consume(sliderThemeLocal)).primary() : activeTrackColor;
            long resolvedInactiveTrackColor = (0x332 & 8) != 0 ? ColorValue.withAlpha(0.24F, resolvedActiveTrackColor) : inactiveTrackColor;
            long disabledActiveTrackColor = ColorValue.withAlpha(0.32F, ((ThemeColors) composer.consume(sliderThemeLocal)).onSurface());
            long disabledInactiveTrackColor = ColorValue.withAlpha(0.12F, disabledActiveTrackColor);
            long activeTickColor;
            if ((0x332 & 0x40) != 0) {
                activeTickColor = ColorValue.withAlpha(0.54F, MaterialColors.contentColorFor(resolvedActiveTrackColor, composer));
            } else {
                activeTickColor = transparent;
            }
            long inactiveTickColor = (0x332 & 0x80) != 0 ? ColorValue.withAlpha(0.54F, resolvedActiveTrackColor) : transparent;
            long disabledActiveTickColor = ColorValue.withAlpha(0.12F, activeTickColor);
            long disabledInactiveTickColor = ColorValue.withAlpha(0.12F, disabledInactiveTrackColor);
            SliderColorSet sliderColors = new SliderColorSet(resolvedThumbColor, disabledThumbColor, resolvedActiveTrackColor, resolvedInactiveTrackColor, disabledActiveTrackColor, disabledInactiveTrackColor,
                    activeTickColor, inactiveTickColor, disabledActiveTickColor, disabledInactiveTickColor);
            // The change callback is rebuilt when the lengthSteps instance differs from the
            // remembered one. TaggedLambda receives the range and the float holder that the slider
            // writes to.
            boolean stepsChanged = composer.changedInstance(lengthSteps);
            Object onLengthChange = composer.rememberedValue();
            if (stepsChanged || onLengthChange == empty) {
                onLengthChange = new TaggedLambda(8, lengthSteps, passwordLength);
                composer.updateRememberedValue(onLengthChange);
            }
            // The slider shows the value read from the holder, so each write by the callback
            // recomposes both the slider and the length text.
            Sliders.slider(currentLength, (Function1) onLengthChange, sliderModifier, true, lengthRange, sliderColors, composer, 196608);
            composer.endNode();
            // Each VerticalSpacer call inserts a 16 gap, a divider and another 16 gap between
            // sections.
            VerticalSpacer(composer, 0);
            String startWithAlphabetTitle = StringResources.stringResource(composer, 2131953306);
            boolean startWithAlphabetChecked = isStartWithAlphabet(startWithAlphabet);
            // A rule that the initial policy already enforces is shown but disabled, so it cannot
            // be switched off here. The checked state comes from the holder, which can differ from
            // initialPolicy.
            boolean startWithAlphabetEnabled = !initialPolicy.isEnforceStartWithAlphabet();
            Object onStartWithAlphabetToggle = composer.rememberedValue();
            if (onStartWithAlphabetToggle == empty) {
                // StateSetter writes the switch's new value into the holder. It is created once
                // because the holder never changes identity, and each setter in this method gets
                // its own holder and a different small integer.
                onStartWithAlphabetToggle = new StateSetter(startWithAlphabet, 1);
                composer.updateRememberedValue(onStartWithAlphabetToggle);
            }
            // 3072 sets the low bits of the fourth slot, and PolicyToggleRow's skip test reads
            // that as 'same' for onToggle.
            PolicyToggleRow(startWithAlphabetTitle, startWithAlphabetChecked, startWithAlphabetEnabled, (Function1) onStartWithAlphabetToggle, composer, 3072);
            VerticalSpacer(composer, 0);
            String mixedCaseTitle = StringResources.stringResource(composer, 2131953307);
            boolean mixedCaseChecked = isMixedCase(mixedCase);
            boolean mixedCaseEnabled = !initialPolicy.isEnforceMixedCase();
            Object onMixedCaseToggle = composer.rememberedValue();
            if (onMixedCaseToggle == empty) {
                onMixedCaseToggle = new StateSetter(mixedCase, 2);
                composer.updateRememberedValue(onMixedCaseToggle);
            }
            PolicyToggleRow(mixedCaseTitle, mixedCaseChecked, mixedCaseEnabled, (Function1) onMixedCaseToggle, composer, 3072);
            VerticalSpacer(composer, 0);
            String numericTitle = StringResources.stringResource(composer, 2131953308);
            boolean numericChecked = isNumeric(numeric);
            boolean numericEnabled = !initialPolicy.isEnforceNumeric();
            Object onNumericToggle = composer.rememberedValue();
            if (onNumericToggle == empty) {
                onNumericToggle = new StateSetter(numeric, 3);
                composer.updateRememberedValue(onNumericToggle);
            }
            PolicyToggleRow(numericTitle, numericChecked, numericEnabled, (Function1) onNumericToggle, composer, 3072);
            VerticalSpacer(composer, 0);
            // Special-character row: the label takes the free width through weight 1, so the count
            // and the stepper sit at the end.
            Modifier specialRowWidth = SizeModifiers.fillMaxWidth(companion, 1.0F);
            RowMeasurePolicy specialRowPolicy = (RowMeasurePolicy) RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int specialRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap specialRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier specialRowModifier = LayoutModifiers.materialize(specialRowWidth, composer);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, specialRowPolicy, composer);
            Composables.updateNode(setLocalMap, specialRowLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), specialRowKeyHash)) {
                HashUtils.applyCompositeKeyHash(specialRowKeyHash, composer, specialRowKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, specialRowModifier, composer);
            Texts.text(StringResources.stringResource(composer, 2131953309), RowScopeInstance.INSTANCE.weight(companion, 1.0F, true), ColorProvider.colorResource(composer, 2131101235), 0L, titleFont, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 1572864, 0, 131000);
            Texts.text(String.valueOf(numberOfSpecialCharacters.getIntValue()), null, ColorProvider.colorResource(composer, 2131101237), 0L, valueFont, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1572864, 0, 131002);
            LayoutBuilders.spacer(SizeModifiers.width(companion, 16), composer);
            Modifier stepperBackground = FoundationModifiers.background(companion, ColorProvider.colorResource(composer, 2131101234), Shapes.rounded(smallSpacing));
            MeasurePolicy stepperBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int stepperBoxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap stepperBoxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier stepperBoxModifier = LayoutModifiers.materialize(stepperBackground, composer);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, stepperBoxPolicy, composer);
            Composables.updateNode(setLocalMap, stepperBoxLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), stepperBoxKeyHash)) {
                HashUtils.applyCompositeKeyHash(stepperBoxKeyHash, composer, stepperBoxKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, stepperBoxModifier, composer);
            // The stepper buttons sit in a top-aligned row with 6 padding inside the stepper's
            // background.
            Modifier stepperPadding = LayoutBuilders.padding(companion, 6);
            RowMeasurePolicy stepperRowPolicy = (RowMeasurePolicy) RowKt.rowMeasurePolicy(startArrangement, Alignment.Companion.getTop(), composer, 0);
            int stepperRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap stepperRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier stepperRowModifier = LayoutModifiers.materialize(stepperPadding, composer);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, stepperRowPolicy, composer);
            Composables.updateNode(setLocalMap, stepperRowLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), stepperRowKeyHash)) {
                HashUtils.applyCompositeKeyHash(stepperRowKeyHash, composer, stepperRowKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, stepperRowModifier, composer);
            // Decrease is enabled only while the count is above the caller's minimum. With
            // minSpecialCharacters 1, a count of 1 disables it and a count of 2 enables it.
            boolean canDecrease = numberOfSpecialCharacters.getIntValue() > minSpecialCharacters;
            Modifier decreaseModifier = SizeModifiers.size(companion, spacing);
            // (dirty & 0x1c00) == 2048 means minSpecialCharacters changed, so the decrement action
            // is rebuilt to capture the new minimum; otherwise the remembered one is reused.
            boolean minimumChanged = (dirty & 0x1c00) == 2048;
            Object onDecrease = composer.rememberedValue();
            if (minimumChanged || onDecrease == empty) {
                onDecrease = new SpecialCountDecrementAction(minSpecialCharacters, numberOfSpecialCharacters);
                composer.updateRememberedValue(onDecrease);
            }
            IconButtonKt.IconButton((Function0) onDecrease, decreaseModifier, canDecrease, null, (Function2) defaultPolicyLambda, composer, 0, 8);
            LayoutBuilders.spacer(SizeModifiers.width(companion, smallSpacing), composer);
            long stepperDividerColor = ColorProvider.colorResource(composer, 2131100054);
            // A 1-wide, 18-high vertical divider separates the two buttons, with the
            // intrinsic-min-height modifier chained after the fixed height.
            Dividers.verticalDivider(SizeModifiers.width(SizeModifiers.height(companion, 18), 1).then(IntrinsicKt.height(Modifier.Companion, IntrinsicSize.Min)), 0.0F, stepperDividerColor, composer, 0);
            LayoutBuilders.spacer(SizeModifiers.width(companion, smallSpacing), composer);
            // Increase is enabled only while the count is below the derived maximum; with a
            // maximum of 4, a count of 4 disables it. Reading the derived value here subscribes
            // the composition, so a change to the length or the three rule holders that moves the
            // maximum re-evaluates the button.
            boolean canIncrease = numberOfSpecialCharacters.getIntValue() < ((Number) maxSpecialCharacters.getValue()).intValue();
            Modifier increaseModifier = SizeModifiers.size(companion, spacing);
            Object onIncrease = composer.rememberedValue();
            if (onIncrease == empty) {
                // Gets the count holder and the derived maximum. Neither changes identity, so the
                // action is created once without keys.
                onIncrease = new ClickLambda(6, numberOfSpecialCharacters, maxSpecialCharacters);
                composer.updateRememberedValue(onIncrease);
            }
            IconButtonKt.IconButton((Function0) onIncrease, increaseModifier, canIncrease, null, (Function2) initialPolicyLambda, composer, 0, 8);
            // These three endNode calls close, in order, the stepper row, the stepper box and the
            // special-character row.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            LayoutBuilders.spacer(SizeModifiers.height(companion, spacing), composer);
            // The field's value is read from charactersNotAllowed and every edit is written back
            // through the setter below, so the holder controls the field.
            String notAllowedValue = (String) charactersNotAllowed.getValue();
            Modifier fieldModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
            TextFieldDefaults fieldStyles = TextFieldDefaults.INSTANCE;
            long focusedBorderColor = ColorProvider.colorResource(composer, 2131101234);
            long unfocusedBorderColor = ColorProvider.colorResource(composer, 2131101234);
            long disabledBorderColor = ColorProvider.colorResource(composer, 2131099943);
            long cursorColor = ColorProvider.colorResource(composer, 2131100541);
            long textColor = ColorProvider.colorResource(composer, 2131100541);
            // The constant mask 0x1fff16 has bits 0, 3, 5, 6 and 7 clear. The text, cursor,
            // focused border, unfocused border and disabled border colors therefore keep the
            // resource values assigned above, and the remaining colors come from the theme's
            // primary, onSurface and error with fixed alphas.
            if ((0x1fff16 & 1) != 0) {
                long currentContentColor = ((ColorValue) composer.consume(ContentColor.localColor)).value;
                textColor = ColorValue.withAlpha(((Number) composer.consume(ContentAlphaKt.getLocalContentAlpha())).floatValue(), currentContentColor);
            }
            CompositionLocal contentColorLocal = ContentColor.localColor;
            long fieldContentColor = ((ColorValue) composer.consume(contentColorLocal)).value;
            CompositionLocal themeLocal = MaterialColors.localColors;
            if (((ThemeColors) composer.consume(themeLocal)).isLight()) {
                Graphics.luminance(fieldContentColor);
            } else {
                Graphics.luminance(fieldContentColor);
            }
            long disabledTextColor = ColorValue.withAlpha(0.38F, textColor);
            long backgroundColor = ColorValue.transparent;
            long resolvedCursorColor = (0x1fff16 & 8) != 0 ? ((ThemeColors) composer.consume(themeLocal)).primary() : cursorColor;
            long errorCursorColor = ((ThemeColors) composer.consume(themeLocal)).error();
            if ((0x1fff16 & 0x20) != 0) {
                long primary = ((ThemeColors) composer.consume(themeLocal)).primary();
                long currentContentColor = ((ColorValue) composer.consume(contentColorLocal)).value;
                focusedBorderColor = ColorValue.withAlpha((((ThemeColors) composer.consume(themeLocal)).isLight() ? Graphics.luminance(currentContentColor) > 0.5 : Graphics.luminance(currentContentColor) < 0.5) ? 1.0F : 0.87F, primary);
            }
            if ((0x1fff16 & 0x40) != 0) {
                long onSurface = ((ThemeColors) composer.consume(themeLocal)).onSurface();
                long currentContentColor = ((ColorValue) composer.consume(contentColorLocal)).value;
                if (((ThemeColors) composer.consume(themeLocal)).isLight()) {
                    Graphics.luminance(currentContentColor);
                } else {
                    Graphics.luminance(currentContentColor);
                }
                unfocusedBorderColor = ColorValue.withAlpha(0.38F, onSurface);
            }
            if ((0x80 & 0x1fff16) != 0) {
                long currentContentColor = ((ColorValue) composer.consume(contentColorLocal)).value;
                if (((ThemeColors) composer.consume(themeLocal)).isLight()) {
                    Graphics.luminance(currentContentColor);
                } else {
                    Graphics.luminance(currentContentColor);
                }
                disabledBorderColor = ColorValue.withAlpha(0.38F, unfocusedBorderColor);
            }
            long errorBorderColor = ((ThemeColors) composer.consume(themeLocal)).error();
            long leadingIconColor = ColorValue.withAlpha(0.54F, ((ThemeColors) composer.consume(themeLocal)).onSurface());
            long leadingContentColor = ((ColorValue) composer.consume(contentColorLocal)).value;
            if (((ThemeColors) composer.consume(themeLocal)).isLight()) {
                Graphics.luminance(leadingContentColor);
            } else {
                Graphics.luminance(leadingContentColor);
            }
            long disabledLeadingIconColor = ColorValue.withAlpha(0.38F, leadingIconColor);
            long trailingIconColor = ColorValue.withAlpha(0.54F, ((ThemeColors) composer.consume(themeLocal)).onSurface());
            long trailingContentColor = ((ColorValue) composer.consume(contentColorLocal)).value;
            if (((ThemeColors) composer.consume(themeLocal)).isLight()) {
                Graphics.luminance(trailingContentColor);
            } else {
                Graphics.luminance(trailingContentColor);
            }
            long disabledTrailingIconColor = ColorValue.withAlpha(0.38F, trailingIconColor);
            long errorTrailingIconColor = ((ThemeColors) composer.consume(themeLocal)).error();
            long labelPrimary = ((ThemeColors) composer.consume(themeLocal)).primary();
            long focusedLabelContent = ((ColorValue) composer.consume(contentColorLocal)).value;
            // Focused label: primary at full alpha when the theme is light and the content color's
            // luminance is above 0.5, or when the theme is dark and it is below 0.5; otherwise at
            // 0.87. A light theme with black content (luminance 0) gives 0.87.
            long focusedLabelColor = ColorValue.withAlpha((((ThemeColors) composer.consume(themeLocal)).isLight() ? Graphics.luminance(focusedLabelContent) > 0.5 : Graphics.luminance(focusedLabelContent) < 0.5) ? 1.0F : 0.87F, labelPrimary);
            long labelOnSurface = ((ThemeColors) composer.consume(themeLocal)).onSurface();
            long unfocusedLabelContent = ((ColorValue) composer.consume(contentColorLocal)).value;
            // The unfocused label, and the placeholder below, use the same luminance test over
            // onSurface, with 0.74 and 0.6 as the two alphas.
            long unfocusedLabelColor = ColorValue.withAlpha((((ThemeColors) composer.consume(themeLocal)).isLight() ? Graphics.luminance(unfocusedLabelContent) > 0.5 : Graphics.luminance(unfocusedLabelContent) < 0.5) ? 0.74F : 0.6F, labelOnSurface);
            long disabledLabelContent = ((ColorValue) composer.consume(contentColorLocal)).value;
            if (((ThemeColors) composer.consume(themeLocal)).isLight()) {
                Graphics.luminance(disabledLabelContent);
            } else {
                Graphics.luminance(disabledLabelContent);
            }
            long disabledLabelColor = ColorValue.withAlpha(0.38F, unfocusedLabelColor);
            long errorLabelColor = ((ThemeColors) composer.consume(themeLocal)).error();
            long placeholderOnSurface = ((ThemeColors) composer.consume(themeLocal)).onSurface();
            long placeholderContent = ((ColorValue) composer.consume(contentColorLocal)).value;
            long placeholderColor = ColorValue.withAlpha((((ThemeColors) composer.consume(themeLocal)).isLight() ? Graphics.luminance(placeholderContent) > 0.5 : Graphics.luminance(placeholderContent) < 0.5) ? 0.74F : 0.6F, placeholderOnSurface);
            long disabledPlaceholderContent = ((ColorValue) composer.consume(contentColorLocal)).value;
            if (((ThemeColors) composer.consume(themeLocal)).isLight()) {
                Graphics.luminance(disabledPlaceholderContent);
            } else {
                Graphics.luminance(disabledPlaceholderContent);
            }
            long disabledPlaceholderColor = ColorValue.withAlpha(0.38F, placeholderColor);
            // leadingIconColor is passed twice in this list, and backgroundColor is transparent.
            TextFieldColorSet fieldColors = new TextFieldColorSet(textColor, disabledTextColor, resolvedCursorColor, errorCursorColor, focusedBorderColor, unfocusedBorderColor, errorBorderColor, disabledBorderColor,
                    leadingIconColor, disabledLeadingIconColor, leadingIconColor, trailingIconColor, disabledTrailingIconColor, errorTrailingIconColor, backgroundColor, focusedLabelColor, unfocusedLabelColor,
                    disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor);
            TextStyleSpec fieldTextStyle = new TextStyleSpec(0L, 0L, null, valueFont, 0L, null, 0, 0L, 16777183);
            Object onNotAllowedChange = composer.rememberedValue();
            if (onNotAllowedChange == empty) {
                onNotAllowedChange = new StateSetter(charactersNotAllowed, 4);
                composer.updateRememberedValue(onNotAllowedChange);
            }
            TextFields.textField(notAllowedValue, (Function1) onNotAllowedChange, fieldModifier, false, fieldTextStyle, (Function2) dialogLambda, null, null, null, true, 0, 0, null, fieldColors, composer, 12779952, 0);
            // Closes the scrolling content column, so the Apply button below is its sibling inside
            // the outer column rather than part of the scrolled content.
            composer.endNode();
            // The Apply action is rebuilt when onApply's slot reports a change (its bits equal
            // 32), when the password holder differs, or when onDismiss changed.
            // ApplyPasswordAction captures onApply, onDismiss and the password holder.
            boolean applyChanged = (dirty & 0x70) == 32 | composer.changed(password) | onDismissBits == 4;
            Object applyAction = composer.rememberedValue();
            if (applyChanged || applyAction == empty) {
                applyAction = new ApplyPasswordAction(onApply, onDismiss, password, 3);
                composer.updateRememberedValue(applyAction);
            }
            Function0 onApplyClick = (Function0) applyAction;
            Modifier buttonModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
            float buttonMinHeight = ButtonSizes.minHeight;
            long buttonBackground = ColorProvider.colorResource(composer, 2131101005);
            // 0xe has bit 0 clear, so the resource color stays as the button background. The
            // content color is derived from that background, and the disabled colors from the
            // theme's onSurface and surface.
            if ((0xe & 1) != 0) {
                buttonBackground = ((ThemeColors) composer.consume(MaterialColors.localColors)).primary();
            }
            long buttonContent = MaterialColors.contentColorFor(buttonBackground, composer);
            CompositionLocal buttonThemeLocal = MaterialColors.localColors;
            long disabledButtonBackground = Graphics.compositeOver(ColorValue.withAlpha(0.12F, ((ThemeColors) composer.consume(buttonThemeLocal)).onSurface()), ((ThemeColors) composer.consume(buttonThemeLocal)).surface());
            long buttonOnSurface = ((ThemeColors) composer.consume(buttonThemeLocal)).onSurface();
            long buttonContentColor = ((ColorValue) composer.consume(ContentColor.localColor)).value;
            if (((ThemeColors) composer.consume(buttonThemeLocal)).isLight()) {
                Graphics.luminance(buttonContentColor);
            } else {
                Graphics.luminance(buttonContentColor);
            }
            long disabledButtonContent = ColorValue.withAlpha(0.38F, buttonOnSurface);
            // The button takes the full width, has 24 padding on all sides and uses toggleLambda
            // as its content.
            Buttons.button(onApplyClick, buttonModifier, true, null, null, new ButtonColorSet(buttonBackground, buttonContent, disabledButtonBackground, disabledButtonContent), e0.LayoutCalls.paddingValues(spacing, spacing, spacing, spacing), (kotlin.jvm.functions.Function3) toggleLambda, composer, 905969712);
            // Closes the outer column opened at the start of the body.
            composer.endNode();
            // Unit is the effect's key, so the key never changes while this screen stays in
            // composition.
            Unit effectKey = Unit.INSTANCE;
            boolean effectChanged = composer.changedInstance(policy) | composer.changed(password);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                // PasswordPolicyCollector receives the policy, every input holder, the password
                // holder and the derived maximum. Like the restore action, it is rebuilt for a new
                // policy instance or a different password holder.
                effect = new PasswordPolicyCollector(policy, startWithAlphabet, mixedCase, numeric, charactersNotAllowed, password, passwordLength, numberOfSpecialCharacters, maxSpecialCharacters);
                composer.updateRememberedValue(effect);
            }
            Composables.launchedEffect((Function2) effect, effectKey, composer);
        } else {
            // No argument changed and no recomposition was forced, so the composer keeps the
            // previous output for this whole group.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // When a scope comes back, the RecomposeBlock lets the runtime call this method again with
        // the same arguments and the original changed bits.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeBlock(onDismiss, onApply, policy, minSpecialCharacters, initialPolicy, changed));
        }
    }

    static {
        // Each lambda gets a distinct fixed key, and the dispatcher or ComposableLambdas object
        // supplies its body.
        LambdaDispatcher dispatchFunction2 = new LambdaDispatcher(10);
        defaultPolicyLambda = new ComposableLambdaImpl(47706540, false, dispatchFunction2);
        LambdaDispatcher dispatchFunction22 = new LambdaDispatcher(11);
        initialPolicyLambda = new ComposableLambdaImpl(-1288008605, false, dispatchFunction22);
        LambdaDispatcher dispatchFunction23 = new LambdaDispatcher(12);
        dialogLambda = new ComposableLambdaImpl(748552900, false, dispatchFunction23);
        ComposableLambdas lambdas = new ComposableLambdas(2);
        toggleLambda = new ComposableLambdaImpl(312783493, false, lambdas);
    }

    /**
     * Shows the editor in a modal bottom sheet with a remembered sheet state. function0 is passed
     * as the sheet's dismiss handler and also, with callback2 and both policies, into the
     * ComposableBlock that supplies the sheet content.
     */
    public static final void PolicyBar(PasswordPolicy passwordPolicy, PasswordPolicy passwordPolicy2, Function0 function0, Function1 callback2, Composer composableScope, int i) {
        Composer composer = (Composer) composableScope;
        composer.startRestartGroup(135577294);
        int i2 = i | (composer.changedInstance(passwordPolicy) ? 4 : 2) | (composer.changedInstance(passwordPolicy2) ? 32 : 16) | (composer.changedInstance(function0) ? 256 : 128)
                | (composer.changedInstance(callback2) ? 2048 : 1024);
        if (composer.shouldExecute((i2 & 0x493) != 1170, i2 & 1)) {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The sheet state is remembered, so the sheet keeps its state across recompositions of
            // the bar.
            SheetState sheetState = BottomSheets.rememberSheetState(6, 2, composer);
            float cornerRadius = 24;
            // Corners are 24 at the two top corners and 0 at the bottom. i2 >> 6 & 0xe moves
            // function0's change bits from its third slot into the sheet's first slot; for
            // example, a changed function0 adds 256 to i2, which becomes 4.
            BottomSheets.modalBottomSheet(function0, null, sheetState, 0.0F, false, Shapes.roundedCorners(cornerRadius, cornerRadius, 0.0F, 0.0F, 12), ColorProvider.colorResource(composer, 2131101233), 0L, 8, 0L,
                    null, null, null, ComposableLambdaKt.rememberComposableLambda(2093963824, true, new ComposableBlock(function0, callback2, passwordPolicy, passwordPolicy2, 1), composer, 54), composer,
                    i2 >> 6 & 0xe | 0x6000000, 3072, 7834);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // DispatchFunction2 receives the same four arguments and i, so the bar can be composed
            // again on its own.
            endRestartGroup.updateScope(new DispatchFunction2(passwordPolicy, passwordPolicy2, function0, callback2, i, 1));
        }
    }

    /**
     * Unboxes the holder's Boolean, so a holder containing null would throw here; isMixedCase and
     * isNumeric below do the same for their holders.
     */
    public static final boolean isStartWithAlphabet(MutableState mutableValueState) {
        return (Boolean) mutableValueState.getValue();
    }

    public static final boolean isMixedCase(MutableState mutableValueState) {
        return (Boolean) mutableValueState.getValue();
    }

    public static final boolean isNumeric(MutableState mutableValueState) {
        return (Boolean) mutableValueState.getValue();
    }

    /**
     * One switch row: the title at the start and the switch at the end through space-between
     * arrangement, both vertically centered. Each switch change goes to onToggle, and checked and
     * enabled come from the caller.
     */
    public static final void PolicyToggleRow(String str, boolean checked, boolean enabled, Function1 onToggle, Composer composableScope, int i) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(onToggle, "onToggle");
        Composer composer = (Composer) composableScope;
        composer.startRestartGroup(-2142074002);
        // Only title, checked and enabled are tested for changes; onToggle's slot comes only from
        // the caller's bits in i.
        int dirty = i | (composer.changed(str) ? 4 : 2) | (composer.changed(checked) ? 32 : 16) | (composer.changed(enabled) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxWidth = SizeModifiers.fillMaxWidth(companion, 1.0F);
            RowMeasurePolicy rowPolicy = (RowMeasurePolicy) RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = LayoutModifiers.materialize(fillMaxWidth, composer);
            Function0 composeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeFactory);
            } else {
                composer.useNode();
            }
            Composables.updateNode(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
            Composables.updateNode(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
            Function2 composeNodeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                HashUtils.applyCompositeKeyHash(hashCode, composer, hashCode, composeNodeKey);
            }
            Composables.updateNode(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
            FontFamily titleFont = AppFonts.titleFont;
            Texts.text(str, null, ColorProvider.colorResource(composer, 2131101235), 0L, titleFont, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x180000, 0, 131002);
            long checkedThumbColor = ColorProvider.colorResource(composer, 2131101242);
            long checkedTrackColor = ColorProvider.colorResource(composer, 2131101031);
            // 0x3f8 has its low three bits clear, so the checked thumb and track keep their color
            // resources and the checked-track alpha f is 1.0. Unchecked colors come from the
            // theme's surface and onSurface, and each disabled color is its enabled color at 0.38
            // alpha composited over surface.
            if ((0x3f8 & 1) != 0) {
                checkedThumbColor = ((ColorValue) ((ThemeColors) composer.consume(MaterialColors.localColors)).secondaryVariantState.getValue()).value;
            }
            if ((0x3f8 & 2) != 0) {
                checkedTrackColor = checkedThumbColor;
            }
            float f;
            if ((0x3f8 & 4) != 0) {
                f = 0.54F;
            } else {
                f = 1.0F;
            }
            CompositionLocal themeLocal = MaterialColors.localColors;
            long uncheckedThumbColor = ((ThemeColors) composer.consume(themeLocal)).surface();
            long uncheckedTrackColor = ((ThemeColors) composer.consume(themeLocal)).onSurface();
            CompositionLocal contentColorLocal = ContentColor.localColor;
            long thumbContent = ((ColorValue) composer.consume(contentColorLocal)).value;
            if (((ThemeColors) composer.consume(themeLocal)).isLight()) {
                Graphics.luminance(thumbContent);
            } else {
                Graphics.luminance(thumbContent);
            }
            long disabledCheckedThumbColor = Graphics.compositeOver(ColorValue.withAlpha(0.38F, checkedThumbColor), ((ThemeColors) composer.consume(themeLocal)).surface());
            long trackContent = ((ColorValue) composer.consume(contentColorLocal)).value;
            if (((ThemeColors) composer.consume(themeLocal)).isLight()) {
                Graphics.luminance(trackContent);
            } else {
                Graphics.luminance(trackContent);
            }
            long disabledCheckedTrackColor = Graphics.compositeOver(ColorValue.withAlpha(0.38F, checkedTrackColor), ((ThemeColors) composer.consume(themeLocal)).surface());
            long uncheckedThumbContent = ((ColorValue) composer.consume(contentColorLocal)).value;
            if (((ThemeColors) composer.consume(themeLocal)).isLight()) {
                Graphics.luminance(uncheckedThumbContent);
            } else {
                Graphics.luminance(uncheckedThumbContent);
            }
            long disabledUncheckedThumbColor = Graphics.compositeOver(ColorValue.withAlpha(0.38F, uncheckedThumbColor), ((ThemeColors) composer.consume(themeLocal)).surface());
            long uncheckedTrackContent = ((ColorValue) composer.consume(contentColorLocal)).value;
            if (((ThemeColors) composer.consume(themeLocal)).isLight()) {
                Graphics.luminance(uncheckedTrackContent);
            } else {
                Graphics.luminance(uncheckedTrackContent);
            }
            long disabledUncheckedTrackColor = Graphics.compositeOver(ColorValue.withAlpha(0.38F, uncheckedTrackColor), ((ThemeColors) composer.consume(themeLocal)).surface());
            // Track alphas are set here: checked tracks at f (1.0) and unchecked tracks at 0.38.
            SwitchColorSet switchColors = new SwitchColorSet(checkedThumbColor, ColorValue.withAlpha(f, checkedTrackColor), uncheckedThumbColor, ColorValue.withAlpha(0.38F, uncheckedTrackColor), disabledCheckedThumbColor,
                    ColorValue.withAlpha(f, disabledCheckedTrackColor), disabledUncheckedThumbColor, ColorValue.withAlpha(0.38F, disabledUncheckedTrackColor));
            // graphicsLayer scales the switch by 1.2 in both directions. The flag expression moves
            // checked's bits from slot two to slot one (32 >> 3 = 4) and enabled's bits from slot
            // three to slot four (256 << 3 = 2048), matching the switch's parameter order, and
            // fills the onToggle and modifier slots with constant bits.
            Switches.toggle(checked, onToggle, Graphics.graphicsLayer(companion, 1.2F, 1.2F, 0.0F, 0.0F, null, 524284), enabled, switchColors, composer,
                    dirty >> 3 & 0xe | 0x1b0 | dirty << 3 & 0x1c00);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // PolicyApplyAction receives the same title, checked, enabled, onToggle and i, so this
            // row can be recomposed on its own.
            endRestartGroup.updateScope(new PolicyApplyAction(str, checked, enabled, onToggle, i));
        }
    }

    /**
     * Draws a 16 gap, a horizontal divider in a color resource, and another 16 gap. It has no
     * parameters, so i holds its only flags.
     */
    public static final void VerticalSpacer(Composer composableScope, int i) {
        Composer composer = (Composer) composableScope;
        composer.startRestartGroup(-504058811);
        // Every call in this class passes 0, which makes i != 0 false for them.
        if (composer.shouldExecute(i != 0, i & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            float spacing = 16;
            LayoutBuilders.spacer(SizeModifiers.height(companion, spacing), composer);
            Dividers.horizontalDivider(null, 0.0F, ColorProvider.colorResource(composer, 2131101234), composer, 0, 3);
            LayoutBuilders.spacer(SizeModifiers.height(companion, spacing), composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LambdaDispatcher(i, 13));
        }
    }

    /**
     * Builds a random password from the policy's length, numeric and special-character rules,
     * mixed case, start-with-alphabet and excluded characters. Any exception, including
     * GeneratorException when the sizes cannot be met, leaves unchanged through sneakyThrow.
     */
    public static final String generatePassword(PasswordPolicy passwordPolicy) {
        try {
            String charactersNotAllowed = passwordPolicy.getCharactersNotAllowed();
            Iterable lowercaseCharacters = StringsKt.split("abcdefghijklmnopqrstuvwxyz", new String[]{""}, false, 0);
            ArrayList allowedLowercase = new ArrayList<>();
            for (Object character : lowercaseCharacters) {
                if (!StringsKt.contains(charactersNotAllowed, (String) character, false)) {
                    allowedLowercase.add(character);
                }
            }
            // All four filtered lists are written to PasswordCharsets before any sizing or picking
            // step below reads those fields, and the fields keep these values after the call
            // returns.
            PasswordCharsets.lowercase = allowedLowercase;
            Iterable uppercaseCharacters = StringsKt.split("ABCDEFGHIJKLMNOPQRSTUVWXYZ", new String[]{""}, false, 0);
            ArrayList allowedUppercase = new ArrayList<>();
            for (Object character : uppercaseCharacters) {
                if (!StringsKt.contains(charactersNotAllowed, (String) character, false)) {
                    allowedUppercase.add(character);
                }
            }
            PasswordCharsets.uppercase = allowedUppercase;
            Iterable digitCharacters = StringsKt.split("0123456789", new String[]{""}, false, 0);
            ArrayList allowedDigits = new ArrayList<>();
            for (Object character : digitCharacters) {
                if (!StringsKt.contains(charactersNotAllowed, (String) character, false)) {
                    allowedDigits.add(character);
                }
            }
            PasswordCharsets.digits = allowedDigits;
            // Same filter over the special-character set; the backslash and double quote are
            // escaped in the literal, so each counts as one character.
            Iterable specialCharacters = StringsKt.split("~!@#$%^&*()-_+=|\\{}[];:'\",.<>/?", new String[]{""}, false, 0);
            ArrayList allowedSpecial = new ArrayList<>();
            for (Object character : specialCharacters) {
                if (!StringsKt.contains(charactersNotAllowed, (String) character, false)) {
                    allowedSpecial.add(character);
                }
            }
            PasswordCharsets.specialCharacters = allowedSpecial;
            String notAllowedCharacters = passwordPolicy.getCharactersNotAllowed();
            // Each flag is PasswordCharsets.hasAllowed applied to the exclusion string and the
            // already filtered list. A false flag leaves that class out of the sizing below.
            boolean containsDigits = PasswordCharsets.hasAllowed(notAllowedCharacters, (List) PasswordCharsets.digits);
            boolean containsSpecial = PasswordCharsets.hasAllowed(notAllowedCharacters, (List) PasswordCharsets.specialCharacters);
            boolean containsLower = PasswordCharsets.hasAllowed(notAllowedCharacters, (List) PasswordCharsets.lowercase);
            boolean containsUpper = PasswordCharsets.hasAllowed(notAllowedCharacters, (List) PasswordCharsets.uppercase);
            int numericCount;
            // Digits take 30% of the length, rounded to the nearest integer by Math.rint, but only
            // when numeric is enforced and digits are available. For example, a length of 12 gives
            // 3.6, so 4 digits.
            if (containsDigits && passwordPolicy.isEnforceNumeric()) {
                numericCount = (int) Math.rint(passwordPolicy.getPasswordLength() * 0.3);
            } else {
                numericCount = 0;
            }
            int specialCount;
            // Special characters take exactly the policy's count, and only when special characters
            // are enforced and available.
            if (containsSpecial && passwordPolicy.isEnforceSpecialCharacters()) {
                specialCount = passwordPolicy.getNumberOfSpecialCharacters();
            } else {
                specialCount = 0;
            }
            // Letters get whatever is left. With mixed case enforced and both cases available,
            // lowercase takes the ceiling of half and uppercase the rest. For example, length 12
            // with 4 digits and 2 specials leaves 6 letters, split 3 and 3; 7 letters would split
            // 4 and 3.
            int nCharacters = passwordPolicy.getPasswordLength() - numericCount - specialCount;
            int lowercaseCount;
            if (containsLower) {
                if (passwordPolicy.isEnforceMixedCase() && containsUpper) {
                    lowercaseCount = (int) Math.ceil(nCharacters / 2.0);
                } else {
                    lowercaseCount = nCharacters;
                }
            } else {
                // Without lowercase, letters go to uppercase only when mixed case is enforced;
                // otherwise they remain as the leftover n below.
                lowercaseCount = 0;
            }
            int uppercaseCount;
            if (containsUpper && passwordPolicy.isEnforceMixedCase()) {
                uppercaseCount = nCharacters - lowercaseCount;
            } else {
                uppercaseCount = 0;
            }
            // n counts positions no class has claimed. It is 0 whenever lowercase is available,
            // because lowercase and uppercase together then take all of nCharacters. It equals
            // nCharacters when lowercase is unavailable and uppercase is unavailable or mixed case
            // is off.
            int n = passwordPolicy.getPasswordLength() - (numericCount + specialCount + lowercaseCount + uppercaseCount);
            // When numericCount is nonzero, leftover positions are allowed and split below. For
            // example, length 10 with all lowercase excluded and numeric, special and mixed case
            // off gives n = 10 with no digits and no specials, so GeneratorException is thrown.
            if (n != 0 && numericCount == 0
                    && (specialCount == 0 || passwordPolicy.getNumberOfSpecialCharacters() != 0 || !containsSpecial)) {
                throw new GeneratorException("Invalid parameters passed to the password generator.");
            }
            // Split the remaining length between extra digits and extra special characters
            int extraDigits;
            // All leftover positions go to digits, except when specials are available, not
            // enforced and the policy's count is zero; then digits get 75% truncated and specials
            // the rest. For example, n = 7 gives (int) 5.25 = 5 extra digits and 2 extra specials.
            if (n != 0 || !containsSpecial || passwordPolicy.isEnforceSpecialCharacters()) {
                if (passwordPolicy.getNumberOfSpecialCharacters() != 0 || !containsSpecial || passwordPolicy.isEnforceSpecialCharacters()) {
                    extraDigits = n;
                } else {
                    extraDigits = (int) (n * 0.75);
                }
            } else {
                extraDigits = 0;
            }
            int extraSpecial = n - extraDigits;
            // Slot types: 0 lowercase, 1 uppercase, 2 digit, 3 special character
            ListBuilder slots = CollectionBuilders.createListBuilder();
            for (int index = 0; index < lowercaseCount; index++) {
                slots.add(Integer.valueOf(0));
            }
            for (int index = 0; index < uppercaseCount; index++) {
                slots.add(Integer.valueOf(1));
            }
            int digitSlots = numericCount + extraDigits;
            for (int index = 0; index < digitSlots; index++) {
                slots.add(Integer.valueOf(2));
            }
            int specialSlots = specialCount + extraSpecial;
            for (int index = 0; index < specialSlots; index++) {
                slots.add(Integer.valueOf(3));
            }
            ListBuilder slotTypes = CollectionBuilders.build(slots);
            ArrayList characters = new ArrayList<>();
            // charsets is indexed by slot type, so its order must match the 0-3 numbering; each
            // slot draws one random string from its class.
            List charsets = CollectionBuilders.listOf(new List[]{(List) PasswordCharsets.lowercase, (List) PasswordCharsets.uppercase, (List) PasswordCharsets.digits, (List) PasswordCharsets.specialCharacters});
            int slotCount = slotTypes.getSize();
            for (int index = 0; index < slotCount; index++) {
                characters.add(PasswordCharsets.pickRandom((Collection) charsets.get(((Number) slotTypes.get(index)).intValue())));
            }
            // The first drawn character stays in front and only the rest is shuffled. Slot 0 is
            // lowercase whenever lowercaseCount is at least 1, otherwise uppercase if uppercase
            // has slots, so the kept character is a letter in those cases. A zero-length draw
            // makes get(0) throw, and the catch passes that on.
            if (passwordPolicy.isEnforceStartWithAlphabet()) {
                ArrayList firstCharacter = CollectionBuilders.mutableListOf(new String[]{(String) characters.get(0)});
                ArrayList remainingCharacters = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) CollectionsKt.slice(characters, RangesKt.until(1, characters.size())));
                PasswordCharsets.shuffle(remainingCharacters);
                characters = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) CollectionsKt.plus(firstCharacter, remainingCharacters));
            } else {
                // Shuffling the whole list hides the grouped slot order in the output.
                PasswordCharsets.shuffle(characters);
            }
            // Replace a character that directly follows its neighbour from the same set
            ArrayList result = new ArrayList<>();
            int size = characters.size();
            // previous is the last character already written to result, so each comparison sees
            // any replacement made in the step before, not the character originally drawn.
            for (int index = 0; index < size; index++) {
                String character = (String) characters.get(index);
                String previous;
                if (index == 0) {
                    previous = "";
                } else {
                    previous = (String) CollectionsKt.last(result);
                }
                char firstChar = character.charAt(0);
                // A replacement happens when previous and the current character come from the same
                // class and their first chars differ by at most one code, for example "5" followed
                // by "6", or "k" followed by "k".
                if (previous.length() != 0 && PasswordCharsets.charsetOf(previous).equals(PasswordCharsets.charsetOf(String.valueOf(firstChar)))
                        && Math.abs(previous.charAt(0) - firstChar) <= 1) {
                    ArrayList candidates = PasswordCharsets.charsetOf(character);
                    List allCandidates = CollectionsKt.toList(candidates);
                    // Excludes the current character and the two chars next to it by code. For "6"
                    // that is "6", "5" and "7", leaving seven digits to draw from when all ten are
                    // allowed.
                    String[] excluded = new String[3];
                    excluded[0] = character;
                    char currentChar = character.charAt(0);
                    excluded[1] = String.valueOf((char) (currentChar - 1));
                    excluded[2] = String.valueOf((char) (currentChar + 1));
                    candidates.removeAll((Collection) ArraysKt.toList(excluded));
                    // If the exclusions empty the class (for example, only "5" and "6" allowed),
                    // the pick falls back to allCandidates, the full class copied before
                    // removeAll, so a same-class neighbour can remain.
                    if (candidates.isEmpty()) {
                        character = PasswordCharsets.pickRandom(allCandidates);
                    } else {
                        character = PasswordCharsets.pickRandom(candidates);
                    }
                }
                result.add(character);
            }
            // Joins with no separator, prefix or postfix; a limit of -1 means no truncation, so
            // the "..." marker never appears.
            return CollectionsKt.joinToString(result, "", "", "", -1, "...", null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as it is. Inferring
     * T as RuntimeException at the call site lets checked exceptions pass without a throws clause
     * on generatePassword.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
