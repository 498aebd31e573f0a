/*
 * Composes the title row of a shown code: the code text, a clickable copy icon and a TotpCard.
 * Colours follow isItemAdded. The text uses the theme's primary colour when the item is added and
 * onSurface otherwise, and the icon tint uses secondary when added and primary otherwise. The copy
 * click action, a callback over the code state and a toggle over showCode are each kept as
 * remembered values. TotpCard then receives the item, the callback, the seconds left in the
 * current period and the toggle.
 */
package app.home;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import app.auth.StateSetter;
import app.auth.StateToggleAction;
import app.util.ClickableModifiers;
import app.util.ImageLayout;

import android.content.Context;

import app.dispatch.ClickLambda;

import com.zoho.accounts.lannovo.R;

import composer.ComposableScopeImpl;
import composer.ComposableScopes;
import composer.EmptyMarker;
import composer.ScopeLocal;
import composer.StateHolder;

import kotlin.Unit;

import dimens.DimenHelpers;

import dimension.ColorSource;
import dimension.ExpandDimension;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import lambdas.Lambda0;

import layoutscope.WidthElement;

import palette.ColorSet;

import texts.TextLabel;

import textstyle.AlignSpec;
import textstyle.TextStyleSpec;
import textstyle.WeightSpec;

import textunit.FontSizeValue;

import widgetui.DrawableImage;
import widgetui.ModifierRoot;
import widgetui.TintColor;
import widgetui.TintFilter;
import widgetui.WidgetLocals;
import widgetui.WidgetModifier;

public final class WidgetTitleRow implements Function3 {
    public final boolean isItemAdded;
    public final TPASecrets item;
    public final StateHolder codeText;
    public final StateHolder showCode;

    public WidgetTitleRow(boolean isItemAdded, TPASecrets item, StateHolder codeText, StateHolder showCode) {
        this.isItemAdded = isItemAdded;
        this.item = item;
        this.codeText = codeText;
        this.showCode = showCode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StateHolder codeText = this.codeText;
        // The code is read once at the start of the pass, so the text shows the state's value at
        // that moment.
        String value = (String) codeText.getValue();
        boolean isItemAdded = this.isItemAdded;
        ComposableScopeImpl composerImpl = ComposableScopeImpl.of(obj2);
        ColorSource textColor;
        if (isItemAdded) {
            composerImpl.startReplaceGroup(-1400434919);
            textColor = ((ColorSet) composerImpl.consume(WidgetLocals.THEME)).primary;
        } else {
            composerImpl.startReplaceGroup(-1400433888);
            textColor = ((ColorSet) composerImpl.consume(WidgetLocals.THEME)).onSurface;
        }
        composerImpl.endGroup(false);
        long fontSize = WidgetComposablesKt.toTextUnit(23);
        TextStyleSpec textStyle = new TextStyleSpec(textColor, new FontSizeValue(fontSize), new WeightSpec(), new AlignSpec(5), 104);
        ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
        // The text is given an expanding width, leaving the rest of the row to the copy icon.
        TextLabel.show(value, new WidthElement(ExpandDimension.INSTANCE), textStyle, 0, composerImpl, 0, 8);
        ScopeLocal contextLocal = WidgetLocals.CONTEXT;
        Context context = (Context) composerImpl.consume(contextLocal);
        DrawableImage copyIcon = new DrawableImage(R.drawable.ic_edit_copy);
        float padding = 8;
        WidgetModifier iconModifier = DimenHelpers.padding(modifierRoot, padding, 2, padding, 8);
        boolean contextChanged = composerImpl.changedObject(context);
        Object objX = composerImpl.rememberedValue();
        EmptyMarker empty = ComposableScopes.EMPTY;
        // The click action is rebuilt whenever the context changes, so it always holds the current
        // context and the same code state.
        if (contextChanged || objX == empty) {
            objX = new ClickLambda(8, context, codeText);
            composerImpl.updateRememberedValue(objX);
        }
        WidgetModifier clickableModifier = ClickableModifiers.clickable(iconModifier, Lambda0.of(objX), composerImpl);
        ColorSource tint;
        if (isItemAdded) {
            composerImpl.startReplaceGroup(-1400415525);
            tint = ((ColorSet) composerImpl.consume(WidgetLocals.THEME)).secondary;
        } else {
            composerImpl.startReplaceGroup(-1400414439);
            tint = ((ColorSet) composerImpl.consume(WidgetLocals.THEME)).primary;
        }
        composerImpl.endGroup(false);
        ImageLayout.image(copyIcon, null, clickableModifier, 0, new TintFilter(new TintColor(tint)), composerImpl, 32816, 8);
        // Unlike the click action, the callback and the toggle are remembered with no change
        // check, so they keep the codeText and showCode of the first pass; the remembered values
        // are read back in the order they were stored, so the order of these calls must stay the
        // same on every pass.
        Object objP = composerImpl.rememberedValue();
        if (objP == empty) {
            objP = new StateSetter(codeText, 5);
            composerImpl.updateRememberedValue(objP);
        }
        Function1 callback = (Function1) objP;
        TPASecrets item = this.item;
        // The int cast applies to the epoch seconds before the remainder: with a 30-second period
        // at 95 seconds, 95 % 30 = 5 gives 25 seconds left. The result runs from 1 to the period,
        // and a zero period throws ArithmeticException.
        int secondsLeft = item.getDurations() - (int) (System.currentTimeMillis() / 1000) % item.getDurations();
        Object toggle = composerImpl.rememberedValue();
        if (toggle == empty) {
            toggle = new StateToggleAction(this.showCode, 2);
            composerImpl.updateRememberedValue(toggle);
        }
        WidgetComposablesKt.TotpCard(item, callback, secondsLeft, Lambda0.of(toggle), composerImpl.composer, 3120);
        return Unit.INSTANCE;
    }
}
