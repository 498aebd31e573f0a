/*
 * Builds the body of a dropdown menu with two entries, both set to menuWidth, separated by a
 * padded divider, using 24 as the shared padding value. The label and icon of the first entry come
 * from DropdownItemSlot and reflect the view model's unreadOnly state. Clicking it runs a
 * ClickLambda over both callbacks. The second entry uses ready-made lambdas from
 * NotificationsUiKt, and clicking it runs a DeferredAction built from the view model, the activity
 * and the second callback. Each click handler is kept in the composer's remembered slot and
 * rebuilt only when one of its inputs changes.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.dispatch.ClickLambda;
import app.paywall.ColorProvider;
import app.paywall.MenuDivider;
import androidx.compose.ui.Modifier;
import app.vault.dispatch.ModifierCompanion;
import androidx.compose.runtime.internal.ComposableLambda;
import app.auth.ComposableLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.DropdownMenuScope;
import layout.LayoutBuilders;
import layout.PaddingSpec;
import layout.SizeModifiers;
import material.MenuItems;

import android.app.Activity;

public final class DropdownMenuContent implements Function3 {
    /**
     * Its unreadOnly state drives the first entry's look, and it is also passed into the second
     * entry's click action.
     */
    public final ActionHandler viewModel;
    public final float menuWidth;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Activity activity;

    public DropdownMenuContent(ActionHandler viewModel, float menuWidth, Function0 onFirstAction, Function0 onSecondAction, Activity activity) {
        this.viewModel = viewModel;
        this.menuWidth = menuWidth;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        DropdownMenuScope dropdownMenuScope = (DropdownMenuScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(dropdownMenuScope, "$this$DropdownMenu");
        Composer composerImpl = (Composer) composer;
        // Mask 17 tests bits 0 and 4 together. For example, changedFlags 16 passes force 0 and
        // false, and the whole menu body is skipped when shouldExecute declines.
        if (!composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // showAll is the negation of unreadOnly, so selected inside DropdownItemSlot means all
        // items are shown.
        boolean showAll = !((Boolean) this.viewModel.unreadOnly.getValue()).booleanValue();
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier modifierWidthModifier = SizeModifiers.widthModifier(modifierCompanion, this.menuWidth, 0.0f, 2);
        float menuPadding = 24;
        PaddingSpec paddingSpecPaddingValues = LayoutBuilders.paddingValues(menuPadding, menuPadding, 0.0f, menuPadding, 4);
        ComposableLambda composableLambdaComposableLambda = ComposableLambdas.composableLambda(-673773667, new DropdownItemSlot(0, showAll), composerImpl);
        boolean zChanged = composerImpl.changed(this.onFirstAction);
        final Function0 firstAction = this.onFirstAction;
        final Function0 secondAction = this.onSecondAction;
        boolean zChanged2 = zChanged | composerImpl.changed(secondAction);
        Object objRememberedValue = composerImpl.rememberedValue();
        // The empty marker is what rememberedValue returns on first composition, before anything
        // has been stored in this slot.
        Object emptyMarker = Composer.Companion.getEmpty();
        // The click handler is only rebuilt when one of its inputs changed.
        if (zChanged2 || objRememberedValue == emptyMarker) {
            // Keeping the stored instance while both callbacks are unchanged passes menuItem the
            // same click lambda on every recomposition.
            objRememberedValue = new ClickLambda(3, firstAction, secondAction);
            composerImpl.updateRememberedValue(objRememberedValue);
        }
        MenuItems.menuItem(composableLambdaComposableLambda, (Function0) objRememberedValue, modifierWidthModifier, ComposableLambdas.composableLambda(-166018912, new DropdownItemSlot(1, showAll), composerImpl), false, null, paddingSpecPaddingValues, composerImpl, 3078);
        long dividerColor = ColorProvider.color(composerImpl, 2131099943);
        // The divider sits between the two entries, uses its own color resource, and reuses the
        // same padding value of 24.
        MenuDivider.divider(LayoutBuilders.padding(modifierCompanion, menuPadding, 0.0f, 2), dividerColor, 1, 0.0f, composerImpl, 390);
        Modifier modifierWidthModifier2 = SizeModifiers.widthModifier(modifierCompanion, this.menuWidth, 0.0f, 2);
        PaddingSpec paddingSpecPaddingValues2 = LayoutBuilders.paddingValues(menuPadding, menuPadding, 0.0f, menuPadding, 4);
        ComposableLambda composableLambda = NotificationsUiKt.sortMenuLambda;
        ActionHandler actionHandler = this.viewModel;
        // Any change to the view model instance, the activity or the second callback forces a new
        // DeferredAction; otherwise the remembered one is reused.
        boolean zChanged3 = composerImpl.changedInstance(actionHandler) | composerImpl.changedInstance(this.activity) | composerImpl.changed(secondAction);
        Object objRememberedValue2 = composerImpl.rememberedValue();
        if (zChanged3 || objRememberedValue2 == emptyMarker) {
            objRememberedValue2 = new DeferredAction(actionHandler, this.activity, secondAction, 1);
            composerImpl.updateRememberedValue(objRememberedValue2);
        }
        // The label and leading slots of this entry are fixed lambdas, so unlike the first entry
        // its look does not depend on unreadOnly.
        MenuItems.menuItem(composableLambda, (Function0) objRememberedValue2, modifierWidthModifier2, NotificationsUiKt.dismissSheetLambda, false, null, paddingSpecPaddingValues2, composerImpl, 3078);
        return Unit.INSTANCE;
    }
}
