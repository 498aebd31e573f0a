/*
 * Implements a three-argument function whose caseIndex, fixed at construction, picks one of eleven
 * composable bodies inside invoke. Each body casts the receiver to its scope type and the second
 * argument to the Composer, and it unboxes the third argument as the changed flags. Cases 0, 1, 2,
 * 8, 9 and the default branch are Compose UI bodies that may skip themselves through shouldExecute
 * and skipToGroupEnd. Cases 3 to 7 build Glance widget content and run in full on every call.
 * Cases 3 and 6 start AppLockActivity with an action parameter, and case 3 nests the header and
 * footer lambdas cached in WidgetLambdaCache.
 */
package app.auth;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import L6.z6_2;


import android.content.ComponentName;
import android.content.Context;

import app.auth.flow.AppFonts;
import app.handlers.WidgetHandlers;
import app.widget.WidgetDimens;
import app.home.WidgetLambdaCache;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;

import java.util.Arrays;
import java.util.Locale;

import material.Texts;

import u0.r1_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;


public final class ComposableLambdas implements kotlin.jvm.functions.Function3 {
    /**
     * Set once by the constructor. Values 0 to 9 select their own case, and every other value,
     * negative ones included, falls to the default branch, which renders an upper-cased button
     * label.
     */
    public final int caseIndex;

    public ComposableLambdas(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    // Each index selects one composable body; the arguments are receiver, composer and changed flags.
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // These four locals are shared by all cases. fallback is never reassigned, so every
        // "condition ? true : fallback" below reduces to the condition itself.
        androidx.glance.unit.Dimension.Wrap wrapDimension = androidx.glance.unit.Dimension.Wrap.INSTANCE;
        androidx.glance.GlanceModifier.Companion modifier = androidx.glance.GlanceModifier.Companion;
        boolean fallback = false;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                {
                    // The padding values arrive as the receiver and are forwarded as the second
                    // argument of notificationsHeader, with null before them and false after them.
                    androidx.compose.foundation.layout.PaddingValues paddingValues = (androidx.compose.foundation.layout.PaddingValues) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                    // When both bits under mask 6 are clear, they are filled from
                    // composerImpl.changed(paddingValues): 4 if it returns true, 2 otherwise.
                    if ((flags & 6) == 0) {
                        flags |= ((Composer) composer).changed(paddingValues) ? 4 : 2;
                    }
                    // Composition may be skipped only when the bits under 0x13 equal exactly 18,
                    // that is bit 16 set, bit 1 clear and the parameter bits reporting "unchanged"
                    // (2). Flags 18 give false, while flags 20 (parameter changed) or 19 (low bit
                    // set) give true, because 20 & 0x13 = 16 and 19 & 0x13 = 19.
                    boolean shouldCompose = (flags & 0x13) != 18 ? true : fallback;
                    int forceBit = flags & 1;
                    Composer composerImpl = (Composer) composer;
                    // When shouldExecute returns false, skipToGroupEnd keeps the previously
                    // emitted header. Otherwise the header is emitted again.
                    if (composerImpl.shouldExecute(shouldCompose, forceBit)) {
                        // The changed flags for notificationsHeader are built by moving this
                        // lambda's parameter bits (mask 6) three places left into the second
                        // argument's slot (mask 0x70) and OR-ing in 0x186. For flags 4 this gives
                        // 0x20 | 0x186 = 0x1A6.
                        NotificationsUiKt.notificationsHeader(null, paddingValues, false, composerImpl,
                                (flags << 3 & 0x70) | 0x186, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    LazyItemScope itemScope = (LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // Unlike case 0, this body never asks the composer whether its item scope
                    // changed, so only bit 16 and the low bit decide: flags 16 give false, and any
                    // value with bit 1 set gives true.
                    boolean shouldCompose = (flags & 0x11) != 16;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, flags & 1)) {
                        // The box modifier is derived from Modifier.Companion, a 1.0F value and a
                        // dimension resource read through the composer. The box centres its
                        // content with a cached measure policy whose false argument turns off
                        // propagation of minimum constraints.
                        Modifier boxModifier = e0.b_2.r(e0.h0_2.b(Modifier.Companion, 1.0F), 0.0F, 0.0F, 0.0F,
                                PrimitiveResources_androidKt.dimensionResource(2131166043, composerImpl, 0), 7);
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        // Long.hashCode folds the 64-bit composerImpl.getCompositeKeyHashCode() into the int hash that is
                        // written to the node below.
                        int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        // Composed modifier elements are resolved with the composer here, and this
                        // resolved result is what the setModifier setter writes to the node
                        // further down.
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        // Node setup must keep this order. First startReusableNode, then
                        // createNode while inserting or useNode when reusing an existing node.
                        // Next come the measure-policy, composition-locals, key-hash and modifier
                        // setters, then the child content, and last endNode to close the node.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composerImpl);
                        y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composerImpl);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on insertion or when the remembered value
                        // differs from it, so recomposing an unchanged node skips this setter.
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                            Q9.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
                        }
                        y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composerImpl);
                        // The box's only child is the vertical spacer from NotificationsUiKt,
                        // emitted between setting the modifier and closing the node.
                        NotificationsUiKt.verticalSpacer(0, composerImpl, 0);
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    RowScope buttonScope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                    // Same skip rule as case 1: only bit 16 set with bit 1 clear lets the body be
                    // skipped.
                    boolean shouldCompose = (flags & 0x11) != 16 ? true : fallback;
                    int forceBit = flags & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceBit)) {
                        // The string and colour resources are read through the composer on every
                        // run that is not skipped. The size is fixed at 17 sp and the font is
                        // AppFonts.fontXLarge.
                        String label = StringResources_androidKt.stringResource(2131953303, composerImpl, 0);
                        long fontSize = TextUnitKt.getSp(17);
                        Texts.text(label, null, ColorResources_androidKt.colorResource(2131101263, composerImpl, 0), fontSize, AppFonts.fontXLarge, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composerImpl, 1575936, 0, 130994);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    androidx.glance.layout.ColumnScope columnScope = (androidx.glance.layout.ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The changed value above is only cast and dereferenced, so a null or
                    // non-Integer argument throws there. Nothing in this body can skip, so it
                    // re-runs on every call.
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                    androidx.glance.GlanceModifier widthModifier = androidx.glance.layout.SizeModifiersKt.fillMaxWidth(modifier);
                    // The padding is 16 at start and end and 12 at top and bottom.
                    // GlanceCalls.padding takes the values in start, top, end, bottom order.
                    float horizontal = 16;
                    float vertical = 12;
                    float start = horizontal;
                    float top = vertical;
                    float end = horizontal;
                    float bottom = vertical;
                    androidx.glance.GlanceModifier paddedModifier = app.widget.GlanceCalls.padding(widthModifier, start, top, end, bottom);
                    ProvidableCompositionLocal localColors = androidx.glance.CompositionLocalsKt.getLocalColors();
                    Composer composerImpl = (Composer) composer;
                    // The header row's background is the primaryContainer colour, taken from the
                    // ColorProviders currently held in Glance's LocalColors.
                    androidx.glance.unit.ColorProvider background = ((androidx.glance.color.ColorProviders) composerImpl.consume(localColors)).getPrimaryContainer();
                    app.widget.GlanceCalls.row(androidx.glance.BackgroundKt.background(paddedModifier, background), 0, 0, (kotlin.jvm.functions.Function3) WidgetLambdaCache.headerLambda,
                            composer, 3072, 6);
                    androidx.glance.GlanceModifier footerModifier = androidx.glance.layout.SizeModifiersKt.fillMaxSize(modifier);
                    Context context = (Context) composerImpl.consume(androidx.glance.CompositionLocalsKt.getLocalContext());
                    // Tapping anywhere in the full-size footer column starts AppLockActivity with
                    // the single parameter "open_widget_settings" set to true. Arrays.copyOf hands
                    // the one-element pair array to actionParametersOf as its varargs.
                    ComponentName name = new ComponentName(context, AppLockActivity.class);
                    androidx.glance.action.ActionParameters.Pair[] parameters = new androidx.glance.action.ActionParameters.Pair[1];
                    androidx.glance.action.ActionParameters.Key key = new androidx.glance.action.ActionParameters.Key("open_widget_settings");
                    parameters[0] = new androidx.glance.action.ActionParameters.Pair(key, Boolean.TRUE);
                    androidx.glance.action.ActionParameters actionParameters = androidx.glance.action.ActionParametersKt.actionParametersOf(Arrays.copyOf(parameters, 1));
                    androidx.glance.action.StartActivityComponentAction startAction = new androidx.glance.action.StartActivityComponentAction(name, actionParameters, null);
                    app.widget.GlanceCalls.column(androidx.glance.action.ActionKt.clickable(footerModifier, startAction), 1, 1, (kotlin.jvm.functions.Function3) WidgetLambdaCache.footerLambda,
                            composerImpl, 3072, 0);
                    return unit;
                }
            case 4:
                {
                    androidx.glance.layout.RowScope rowScope = (androidx.glance.layout.RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                    ProvidableCompositionLocal localContext = androidx.glance.CompositionLocalsKt.getLocalContext();
                    Composer composerImpl = (Composer) composer;
                    // The label is read from the Context held in Glance's LocalContext, not from a
                    // Compose string resource. checkNotNullExpressionValue throws if getString
                    // returns null.
                    String string = ((Context) composerImpl.consume(localContext)).getString(2131951678);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The text wraps its width, takes the primary colour from LocalColors and its
                    // size from WidgetDimens.textSize(16), and has no alignment.
                    androidx.glance.layout.WidthModifier widthModifier = new androidx.glance.layout.WidthModifier(wrapDimension);
                    androidx.glance.unit.ColorProvider textColor = ((androidx.glance.color.ColorProviders) composerImpl.consume(androidx.glance.CompositionLocalsKt.getLocalColors())).getPrimary();
                    androidx.compose.ui.unit.TextUnit textSize = WidgetDimens.textSize(16);
                    androidx.compose.ui.unit.TextUnit fontSize = textSize;
                    androidx.glance.text.TextKt.Text(string, widthModifier, app.widget.GlanceCalls.textStyle(textColor, fontSize, null), 0, composerImpl,
                            0, 8);
                    return unit;
                }
            case 5:
                {
                    androidx.glance.layout.ColumnScope columnScope = (androidx.glance.layout.ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                    // The column shows a drawable image padded 8 at the start only, then a spacer
                    // 16 high, then centred primary-coloured text.
                    app.widget.GlanceCalls.image(new androidx.glance.AndroidResourceImageProvider(2131231678), null, app.widget.GlanceCalls.padding(modifier, 8, 0.0F, 0.0F, 0.0F), 0, null, composer, 48,
                            24);
                    androidx.glance.unit.Dimension spacerHeight = app.widget.GlanceCalls.dp(16);
                    androidx.glance.layout.SpacerKt.Spacer(new androidx.glance.layout.HeightModifier(spacerHeight), composer, 0, 0);
                    ProvidableCompositionLocal localContext = androidx.glance.CompositionLocalsKt.getLocalContext();
                    Composer composerImpl = (Composer) composer;
                    String string = ((Context) composerImpl.consume(localContext)).getString(2131952085);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    androidx.glance.unit.ColorProvider textColor = ((androidx.glance.color.ColorProviders) composerImpl.consume(androidx.glance.CompositionLocalsKt.getLocalColors())).getPrimary();
                    // The text is centred and gets no explicit size, unlike the row labels in
                    // cases 4 and 6.
                    androidx.glance.text.TextAlign textAlign = app.widget.GlanceCalls.centerAlign();
                    androidx.glance.text.TextKt.Text(string, null, app.widget.GlanceCalls.textStyle(textColor, null, textAlign), 0, composerImpl, 0, 10);
                    return unit;
                }
            case 6:
                {
                    androidx.glance.layout.RowScope rowScope = (androidx.glance.layout.RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                    ProvidableCompositionLocal localContext = androidx.glance.CompositionLocalsKt.getLocalContext();
                    Composer composerImpl = (Composer) composer;
                    // This first part repeats case 4: the same string resource, wrap width,
                    // primary colour and size-16 text.
                    String string = ((Context) composerImpl.consume(localContext)).getString(2131951678);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    androidx.glance.layout.WidthModifier widthModifier = new androidx.glance.layout.WidthModifier(wrapDimension);
                    ProvidableCompositionLocal localColors = androidx.glance.CompositionLocalsKt.getLocalColors();
                    androidx.glance.unit.ColorProvider textColor = ((androidx.glance.color.ColorProviders) composerImpl.consume(localColors)).getPrimary();
                    androidx.compose.ui.unit.TextUnit textSize = WidgetDimens.textSize(16);
                    androidx.compose.ui.unit.TextUnit fontSize = textSize;
                    androidx.glance.text.TextKt.Text(string, widthModifier, app.widget.GlanceCalls.textStyle(textColor, fontSize, null), 0, composerImpl,
                            0, 8);
                    LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                    Context appContext = LannoVoApplication.appContext;
                    // The current user id is read from shared preferences opened with mode 0. A
                    // missing key yields the default, and a null result is replaced before the
                    // lookup, so the lookup never receives null.
                    String currentZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                    // The extra icon is shown only when the database helper finds a stored record
                    // for that id. Each branch opens a replace group with its own key, so the
                    // composer can tell the two shapes apart when the lookup result changes
                    // between compositions.
                    if (LannoVoDbHelper.findTpaSecretByZuid(currentZuid != null ? currentZuid : "") != null) {
                        composerImpl.startReplaceGroup(1574235661);
                        androidx.glance.AndroidResourceImageProvider totpIcon = new androidx.glance.AndroidResourceImageProvider(2131231079);
                        Context context = (Context) composerImpl.consume(localContext);
                        ComponentName name = new ComponentName(context, AppLockActivity.class);
                        androidx.glance.action.ActionParameters.Pair[] parameters = new androidx.glance.action.ActionParameters.Pair[1];
                        // Tapping this icon launches AppLockActivity with "open_authen_widget" set
                        // to true, built the same way as the footer action in case 3. The icon
                        // gets 20 of end padding and a tint in the primary colour.
                        androidx.glance.action.ActionParameters.Key key = new androidx.glance.action.ActionParameters.Key("open_authen_widget");
                        parameters[0] = new androidx.glance.action.ActionParameters.Pair(key, Boolean.TRUE);
                        androidx.glance.action.ActionParameters actionParameters = androidx.glance.action.ActionParametersKt.actionParametersOf(Arrays.copyOf(parameters, 1));
                        androidx.glance.action.StartActivityComponentAction startAction = new androidx.glance.action.StartActivityComponentAction(name, actionParameters, null);
                        androidx.glance.GlanceModifier totpModifier = app.widget.GlanceCalls.padding(androidx.glance.action.ActionKt.clickable(androidx.glance.GlanceModifier.Companion, startAction), 0.0F, 0.0F, 20, 0.0F);
                        androidx.glance.unit.ColorProvider tint = ((androidx.glance.color.ColorProviders) composerImpl.consume(localColors)).getPrimary();
                        androidx.glance.TintColorFilterParams colorProvider = new androidx.glance.TintColorFilterParams(tint);
                        app.widget.GlanceCalls.image(totpIcon, "add or remove TOTPs", totpModifier, 0, new androidx.glance.ColorFilter(colorProvider),
                                composerImpl, 32816, 8);
                    } else {
                        composerImpl.startReplaceGroup(1567660778);
                    }
                    // endReplaceGroup closes whichever group the branch above opened, so each
                    // branch must open exactly one group.
                    composerImpl.endReplaceGroup();
                    androidx.glance.AndroidResourceImageProvider refreshIcon = new androidx.glance.AndroidResourceImageProvider(2131231451);
                    // The refresh handler is created only when the slot still holds Composer's
                    // empty marker and is then stored with updateRememberedValue. Later
                    // compositions read back the same WidgetHandlers(16) instance, so the
                    // clickable keeps one callback object.
                    Object onRefresh = composerImpl.rememberedValue();
                    if (onRefresh == Composer.Companion.getEmpty()) {
                        onRefresh = new WidgetHandlers(16);
                        composerImpl.updateRememberedValue(onRefresh);
                    }
                    // The refresh icon is always shown, whatever the lookup found. It has 8 of end
                    // padding and the same primary tint as the icon above.
                    androidx.glance.GlanceModifier refreshModifier = app.widget.GlanceCalls.padding(androidx.glance.action.ActionKt.clickable(modifier, (kotlin.jvm.functions.Function0) onRefresh, composerImpl, 0), 0.0F, 0.0F,
                            8, 0.0F);
                    androidx.glance.unit.ColorProvider tint = ((androidx.glance.color.ColorProviders) composerImpl.consume(localColors)).getPrimary();
                    androidx.glance.TintColorFilterParams colorProvider = new androidx.glance.TintColorFilterParams(tint);
                    app.widget.GlanceCalls.image(refreshIcon, "refresh", refreshModifier, 0, new androidx.glance.ColorFilter(colorProvider), composerImpl, 32816,
                            8);
                    return unit;
                }
            case 7:
                {
                    androidx.glance.layout.ColumnScope columnScope = (androidx.glance.layout.ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                    // Like case 5, but with a different drawable and string resource and no spacer
                    // between image and text.
                    app.widget.GlanceCalls.image(new androidx.glance.AndroidResourceImageProvider(2131231679), null, app.widget.GlanceCalls.padding(modifier, 8, 0.0F, 0.0F, 0.0F), 0, null, composer, 48,
                            24);
                    ProvidableCompositionLocal localContext = androidx.glance.CompositionLocalsKt.getLocalContext();
                    Composer composerImpl = (Composer) composer;
                    String string = ((Context) composerImpl.consume(localContext)).getString(2131951783);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    androidx.glance.unit.ColorProvider textColor = ((androidx.glance.color.ColorProviders) composerImpl.consume(androidx.glance.CompositionLocalsKt.getLocalColors())).getPrimary();
                    androidx.glance.text.TextAlign textAlign = app.widget.GlanceCalls.centerAlign();
                    androidx.glance.text.TextKt.Text(string, null, app.widget.GlanceCalls.textStyle(textColor, null, textAlign), 0, composerImpl, 0, 10);
                    return unit;
                }
            case 8:
                {
                    RowScope buttonScope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                    boolean shouldCompose = (flags & 0x11) != 16 ? true : fallback;
                    int forceBit = flags & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceBit)) {
                        // The label comes from a string resource and the style argument from
                        // z6_2.c(composerImpl). The other content arguments are left at zero, null
                        // or false.
                        r1_2.b(StringResources_androidKt.stringResource(2131952240, composerImpl, 0), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, z6_2.c(composerImpl), composerImpl, 0, 0, 131070);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    RowScope buttonScope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                    boolean shouldCompose = (flags & 0x11) != 16 ? true : fallback;
                    int forceBit = flags & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceBit)) {
                        String label = StringResources_androidKt.stringResource(2131953802, composerImpl, 0);
                        // Unlike case 8, the text gets a colour built by T0.z_2.d from a constant,
                        // a 17 sp size and centred alignment, along with the style value from
                        // z6_2.c.
                        TextStyle textStyle = z6_2.c(composerImpl);
                        long fontSize = TextUnitKt.getSp(17);
                        r1_2.b(label, null, T0.z_2.d(4286586037L), fontSize, null, null, 0L, null, app.ui.text.TextAligns.center(), 0L,
                                0, false, 0, 0, null, textStyle, composerImpl, 24960, 0, 130026);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    RowScope buttonScope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                    boolean shouldCompose = (flags & 0x11) != 16 ? true : fallback;
                    int forceBit = flags & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceBit)) {
                        // Locale.ROOT makes the upper-casing independent of the device locale, so
                        // letters such as "i" map the same way on every device.
                        String label = StringResources_androidKt.stringResource(2131953794, composerImpl, 0).toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(label, "toUpperCase(...)");
                        r1_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                z6_2.c(composerImpl), composerImpl, 0, 0, 131070);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
