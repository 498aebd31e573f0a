/*
 * Builds the widget's column content: a padded, full-width header row on the theme background,
 * followed by either an empty state or a lazy list of the account groups. When the list is null or
 * empty, the whole area becomes a click target that launches AppLockActivity with one action
 * parameter keyed open_authen_widget. Otherwise a ListItemLambda over the list is kept as the
 * composer's remembered value and handed to lazyColumn as the function that fills its item scope.
 * Each branch opens its own replace group and closes it before returning Unit.
 */
package app.home;

import account.TPAGroupWithSecrets;

import app.util.ActionParamsFactory;
import app.util.LazyColumnLayout;

import android.content.ComponentName;
import android.content.Context;

import boxes.ContainerLayout;

import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;

import composer.ComposableScopeImpl;
import composer.ComposableScopes;
import composer.ScopeLocal;

import kotlin.Unit;

import dimens.DimenHelpers;

import dimension.ColorSource;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import layoutscope.PaddingElement;

import palette.ColorSet;

import rows.RowLayout;

import sizing.SizeModifiers;

import widgetactions.ActionEntry;
import widgetactions.ActionKey;
import widgetactions.ActionParams;
import widgetactions.ClickableElement;
import widgetactions.LaunchActivityAction;

import widgetui.BackgroundElement;
import widgetui.ModifierRoot;
import widgetui.WidgetLocals;
import widgetui.WidgetModifier;

public final class AppLockColumnContent implements Function3 {
    public final List<TPAGroupWithSecrets> items;
    public final boolean isLoggedIn;

    public AppLockColumnContent(List<TPAGroupWithSecrets> list, boolean isLoggedIn) {
        this.items = list;
        this.isLoggedIn = isLoggedIn;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the second argument, the composer, is read; the first and third are ignored.
        ComposableScopeImpl composerImpl = (ComposableScopeImpl) obj2;
        ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
        WidgetModifier widthModifier = SizeModifiers.fillWidth(modifierRoot);
        float horizontal = 16;
        float vertical = 12;
        // Full width first, then 16dp of padding left and right and 12dp top and bottom.
        WidgetModifier paddedModifier = widthModifier.then(new PaddingElement(DimenHelpers.dp(horizontal), DimenHelpers.dp(vertical), DimenHelpers.dp(horizontal), DimenHelpers.dp(vertical)));
        ScopeLocal themeLocal = WidgetLocals.THEME;
        // The header background comes from the THEME local, so it follows the widget's current
        // colours.
        ColorSource background = ((ColorSet) composerImpl.consume(themeLocal)).background;
        RowLayout.row(paddedModifier.then(new BackgroundElement(background)), 0, 1, WidgetLambdas.header, composerImpl, 3072, 2);
        List<TPAGroupWithSecrets> list = this.items;
        // A null list and an empty list take the same empty-state branch.
        if (list == null || list.isEmpty()) {
            composerImpl.startReplaceGroup(-248898875);
            WidgetModifier fillModifier = SizeModifiers.fillSize(modifierRoot);
            ComponentName componentName = new ComponentName((Context) composerImpl.consume(WidgetLocals.CONTEXT), AppLockActivity.class);
            ActionEntry[] entries = new ActionEntry[1];
            ActionKey actionKey = new ActionKey("open_authen_widget");
            entries[0] = new ActionEntry(actionKey);
            // Arrays.copyOf returns a new one-entry array holding the same ActionEntry.
            ActionParams params = ActionParamsFactory.paramsOf(Arrays.copyOf(entries, 1));
            LaunchActivityAction launchAction = new LaunchActivityAction(componentName, params);
            ContainerLayout.container(fillModifier.then(new ClickableElement(launchAction)), 1, 1, WidgetLambdas.emptyState, composerImpl, 3072, 0);
            composerImpl.endGroup(false);
        } else {
            composerImpl.startReplaceGroup(-249182060);
            boolean listChanged = composerImpl.changedObject(list);
            boolean isLoggedIn = this.isLoggedIn;
            // The non-short-circuit | makes both change checks run on every pass, even when the
            // list alone has already changed.
            boolean changed = listChanged | composerImpl.changedBoolean(isLoggedIn);
            Object objP = composerImpl.rememberedValue();
            // The lambda is rebuilt only when the list or the flag changed or nothing was
            // remembered yet; otherwise lazyColumn gets the same instance as on the last pass.
            if (changed || objP == ComposableScopes.EMPTY) {
                // Class id 0 selects the lazy-list branch of ListItemLambda.
                objP = new ListItemLambda(list, isLoggedIn, 0);
                composerImpl.updateRememberedValue(objP);
            }
            LazyColumnLayout.lazyColumn(null, (Function1) objP, composerImpl, 0);
            composerImpl.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
