/*
 * Builds the app widget's UI with Glance composables, along with the two colour palettes they draw
 * from. Class load creates lightColors from WidgetColorValues alone and darkColors from
 * WidgetColorValues plus DarkColorValues for the roles it lacks. Each composable follows the same
 * restart-group shape: open a group, fold per-argument change bits into dirty, either emit content
 * or skip to the group end, then register a restart lambda that holds the original arguments.
 * AccountList fills a column with content built from the accounts, TotpAccountItem draws one
 * clickable rounded row, and TotpCard shows a text seeded from remainingSeconds and updated by a
 * launched effect.
 */
package app.home;

import androidx.compose.runtime.Composer;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import app.auth.ComposableLambdas;
import app.auth.StateToggleAction;
import app.auth.SwitchableComposable;
import app.shared.RestartLambda;
import app.vault.session.TotpCardUpdate;

import column.Columns;

import container.Boxes;

import androidx.glance.BackgroundKt;
import androidx.glance.GlanceTheme;
import androidx.glance.GlanceModifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import material.ColorPalette;
import material.ColorSchemeFactory;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;


import androidx.compose.ui.unit.TextUnit;

import tokens.DarkColorValues;

import androidx.glance.unit.ColorProvider;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.action.ActionKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WidgetComposablesKt {
    /**
     * Built once in the static block and read by WidgetThemeKt, which pairs their roles.
     */
    public static final ColorPalette lightColors;
    public static final ColorPalette darkColors;

    static {
        long lightPrimary = WidgetColorValues.lightPrimary;
        long lightPrimaryContainer = WidgetColorValues.lightPrimaryContainer;
        long lightOnPrimaryContainer = WidgetColorValues.lightOnPrimaryContainer;
        long lightSecondary = WidgetColorValues.lightSecondary;
        long lightSecondaryContainer = WidgetColorValues.lightSecondaryContainer;
        // Only the seven WidgetColorValues light colours are passed; every other light role is
        // left to lightColorScheme.
        lightColors = ColorSchemeFactory.lightColorScheme(lightPrimary, lightPrimaryContainer, lightOnPrimaryContainer,
                WidgetColorValues.lightInversePrimary, lightSecondary, lightSecondaryContainer,
                WidgetColorValues.lightTertiary, -702);
        long darkPrimary = WidgetColorValues.darkPrimary;
        long darkPrimaryContainer = WidgetColorValues.darkPrimaryContainer;
        long darkOnPrimaryContainer = WidgetColorValues.darkOnPrimaryContainer;
        long darkSecondary = WidgetColorValues.darkSecondary;
        long darkSecondaryContainer = WidgetColorValues.darkSecondaryContainer;
        long darkInversePrimary = WidgetColorValues.darkInversePrimary;
        long darkTertiary = WidgetColorValues.darkTertiary;
        // Roles that WidgetColorValues does not define come from DarkColorValues. To change the
        // dark tone of those roles, edit DarkColorValues, not this class.
        long onPrimary = DarkColorValues.onPrimary;
        long onSecondary = DarkColorValues.onSecondary;
        long onSecondaryContainer = DarkColorValues.onSecondaryContainer;
        long onTertiary = DarkColorValues.onTertiary;
        long tertiaryContainer = DarkColorValues.tertiaryContainer;
        long onTertiaryContainer = DarkColorValues.onTertiaryContainer;
        long background = DarkColorValues.background;
        long onBackground = DarkColorValues.onBackground;
        long surface = DarkColorValues.surface;
        long onSurface = DarkColorValues.onSurface;
        long surfaceVariant = DarkColorValues.surfaceVariant;
        long onSurfaceVariant = DarkColorValues.onSurfaceVariant;
        long inverseSurface = DarkColorValues.inverseSurface;
        long inverseOnSurface = DarkColorValues.inverseOnSurface;
        long error = DarkColorValues.error;
        long onError = DarkColorValues.onError;
        long errorContainer = DarkColorValues.errorContainer;
        long onErrorContainer = DarkColorValues.onErrorContainer;
        long outline = DarkColorValues.outline;
        long outlineVariant = DarkColorValues.outlineVariant;
        long scrim = DarkColorValues.scrim;
        long surfaceBright = DarkColorValues.surfaceBright;
        long surfaceContainer = DarkColorValues.surfaceContainer;
        long surfaceContainerHigh = DarkColorValues.surfaceContainerHigh;
        long surfaceContainerHighest = DarkColorValues.surfaceContainerHighest;
        long surfaceContainerLow = DarkColorValues.surfaceContainerLow;
        long surfaceContainerLowest = DarkColorValues.surfaceContainerLowest;
        long surfaceDim = DarkColorValues.surfaceDim;
        long primaryFixed = DarkColorValues.primaryFixed;
        long primaryFixedDim = DarkColorValues.primaryFixedDim;
        long onPrimaryFixed = DarkColorValues.onPrimaryFixed;
        long onPrimaryFixedVariant = DarkColorValues.onPrimaryFixedVariant;
        long secondaryFixed = DarkColorValues.secondaryFixed;
        long secondaryFixedDim = DarkColorValues.secondaryFixedDim;
        long onSecondaryFixed = DarkColorValues.onSecondaryFixed;
        long onSecondaryFixedVariant = DarkColorValues.onSecondaryFixedVariant;
        long tertiaryFixed = DarkColorValues.tertiaryFixed;
        long tertiaryFixedDim = DarkColorValues.tertiaryFixedDim;
        long onTertiaryFixed = DarkColorValues.onTertiaryFixed;
        long onTertiaryFixedVariant = DarkColorValues.onTertiaryFixedVariant;
        // The primary color is passed twice: once as primary and once as surface tint.
        darkColors = new ColorPalette(darkPrimary, onPrimary, darkPrimaryContainer, darkOnPrimaryContainer,
                darkInversePrimary, darkSecondary, onSecondary, darkSecondaryContainer, onSecondaryContainer,
                darkTertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface,
                onSurface, surfaceVariant, onSurfaceVariant, darkPrimary, inverseSurface, inverseOnSurface, error,
                onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim,
                surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant,
                secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed,
                tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
    }

    /**
     * Draws one account row as a full-width box with corner radius 12. A click toggles a
     * remembered Boolean, and TotpItemContent builds the box's content from the secret, that
     * Boolean and showCode.
     */
    public static final void TotpAccountItem(TPASecrets tPASecrets, boolean showCode, Composer composableScope, int changed) {
        Composer composer = (Composer) composableScope;
        composer.startRestartGroup(532651349);
        // 4 or 2 records whether the secret instance changed, and 32 or 16 whether showCode
        // changed; both are ORed onto the caller's flags.
        int dirty = (composer.changedInstance(tPASecrets) ? 4 : 2) | changed | (composer.changed(showCode) ? 32 : 16);
        // The first argument is false only when both arguments compare unchanged: with changed 0
        // and nothing new, dirty is 2 | 16 = 18, and 18 & 0x13 is 18.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Remembered slots are read in call order, so this Boolean state must stay the first
            // rememberedValue in this group and the click action the second. Swapping them would
            // hand each one the other's stored object.
            Object objEval = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objEval == empty) {
                // Starts false on first composition and survives recompositions of this row.
                objEval = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objEval);
            }
            MutableState mutableIntState = (MutableState) objEval;
            GlanceModifier widthModifier = SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion);
            GlanceModifier roundedModifier = app.widget.GlanceCalls.cornerRadius(widthModifier, 12);
            Object onClick = composer.rememberedValue();
            if (onClick == empty) {
                // Created once and remembered, so the same toggle action, bound to this row's
                // state, is reused on every recomposition.
                onClick = new StateToggleAction(mutableIntState, 3);
                composer.updateRememberedValue(onClick);
            }
            // rememberComposableLambda keeps one lambda object for this call site and swaps in the
            // new TotpItemContent each time the body runs, so the box always sees the latest
            // secret and showCode.
            Boxes.box(ActionKt.clickable(roundedModifier, (Function0) onClick, composer, 0), 0, 1,
                    ComposableLambdaKt.rememberComposableLambda(1378824561, true, new TotpItemContent(tPASecrets, mutableIntState, showCode), composer, 54),
                    composer, 3072, 2);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group read state. Otherwise, the
        // registered lambda lets Compose rerun this function alone with the same arguments and the
        // caller's original flags.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SwitchableComposable(tPASecrets, showCode, changed, 2));
        }
    }

    /**
     * Fills the whole widget with a column on the theme's secondaryContainer colour; its content,
     * AccountListContent, receives the list and showCode.
     */
    public static final void AccountList(List accounts, boolean showCode, Composer composableScope, int changed) {
        Composer composer = (Composer) composableScope;
        composer.startRestartGroup(-864315266);
        // Uses the same flag scheme as TotpAccountItem. changedInstance compares the list by
        // identity, so a new list object with equal contents still counts as changed.
        int dirty = (composer.changedInstance(accounts) ? 4 : 2) | changed | (composer.changed(showCode) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            GlanceModifier sizeModifier = SizeModifiersKt.fillMaxSize(GlanceModifier.Companion);
            // The colour is read from GlanceTheme during composition, so it follows whichever
            // theme wraps this call.
            ColorProvider backgroundColor = GlanceTheme.INSTANCE.getColors(composer, 0).getSecondaryContainer();
            Columns.column(sizeModifier.then(BackgroundKt.background(GlanceModifier.Companion, backgroundColor)), 0, 0,
                    ComposableLambdaKt.rememberComposableLambda(-879301004, true, new AccountListContent(accounts, showCode), composer, 54),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SwitchableComposable(accounts, showCode, changed, 1));
        }
    }

    /**
     * Draws the same full-size secondaryContainer column as AccountList, with fixed content from
     * ComposableLambdas(3); num takes part in the change check and the restart lambda.
     */
    public static final void CountBadge(Integer num, Composer composableScope, int changed) {
        Composer composer = (Composer) composableScope;
        composer.startRestartGroup(-1800602199);
        int dirty = (composer.changed(num) ? 4 : 2) | changed;
        // With one argument the mask is 3, so the first argument is false only when num is
        // unchanged (2) and bit 1 is clear.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            GlanceModifier sizeModifier = SizeModifiersKt.fillMaxSize(GlanceModifier.Companion);
            ColorProvider backgroundColor = GlanceTheme.INSTANCE.getColors(composer, 0).getSecondaryContainer();
            Columns.column(sizeModifier.then(BackgroundKt.background(GlanceModifier.Companion, backgroundColor)), 0, 0,
                    ComposableLambdaKt.rememberComposableLambda(1717770739, true, new ComposableLambdas(3), composer, 54),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RestartLambda(num, changed, 7));
        }
    }

    /**
     * Shows a string of remainingSeconds as centred text of size 13 in the theme's tertiary
     * colour, inside a modifier of size 28. It starts OtpCountdownCoroutine with onTotpChanged,
     * the account, onTimerFinished and the text state.
     */
    public static final void TotpCard(TPASecrets account, Function1 onTotpChanged, int remainingSeconds, Function0 onTimerFinished, Composer composableScope, int changed) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(onTotpChanged, "onTotpChanged");
        Intrinsics.checkNotNullParameter(onTimerFinished, "onTimerFinished");
        Composer composer = (Composer) composableScope;
        composer.startRestartGroup(1363067587);
        // Only account (4 or 2) and remainingSeconds (256 or 128) are checked here; the two
        // callbacks rely on bits the caller already set in changed.
        int dirty = changed | (composer.changedInstance(account) ? 4 : 2) | (composer.changed(remainingSeconds) ? 256 : 128);
        // 0x493 keeps the values 1, 2, 16, 128 and 1024, and the first argument is false only at
        // 1170. For example, changed 16 | 1024 = 1040, plus 2 and 128 for an unchanged account and
        // seconds, gives 1170.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // Wrapped in an IntRef and handed to the coroutine, which can read and write it while
            // it runs.
            Ref.IntRef intRef = new Ref.IntRef();
            intRef.element = remainingSeconds;
            Object objEval = composer.rememberedValue();
            if (objEval == Composer.Companion.getEmpty()) {
                // The text state is created from remainingSeconds only on first composition. Later
                // calls with a different remainingSeconds keep the remembered string, so the text
                // changes only when that state is written.
                objEval = SnapshotStateKt.mutableStateOf(String.valueOf(intRef.element), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objEval);
            }
            MutableState mutableIntState = (MutableState) objEval;
            Ref.IntRef tickRef = new Ref.IntRef();
            tickRef.element = 11;
            String str = (String) mutableIntState.getValue();
            ColorProvider textColor = GlanceTheme.INSTANCE.getColors(composer, 0).getTertiary();
            long fontSize = toTextUnit(13);
            TextUnit textUnit = app.widget.WidgetDimens.textSize(13);
            androidx.glance.text.TextAlign textAlign = app.widget.GlanceCalls.centerAlign();
            androidx.glance.text.TextStyle textFieldStyle = app.widget.GlanceCalls.textStyle(textColor, textUnit, textAlign);
            GlanceModifier size = app.widget.GlanceCalls.size(GlanceModifier.Companion, 28);
            androidx.glance.text.TextKt.Text(str, size, textFieldStyle, 0, composer, 0, 8);
            Boolean boolValueOf = Boolean.TRUE;
            // The key is the constant TRUE, so the effect is launched once when the card enters
            // composition. It keeps running across recompositions, holding the refs, callbacks and
            // state from that first launch.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(boolValueOf, new OtpCountdownCoroutine(tickRef, intRef, onTotpChanged, account, onTimerFinished, mutableIntState), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // TotpCardUpdate carries every argument and the caller's flags, so a restart redraws
            // the card with the same inputs.
            scopeUpdate.updateScope(new TotpCardUpdate(account, onTotpChanged, remainingSeconds, onTimerFinished, changed));
        }
    }

    // Packs the value with the sp unit type.
    public static final long toTextUnit(int i) {
        return TextUnitKt.getSp(i);
    }
}
