package app.home;

import androidx.compose.runtime.MutableState;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import composer.ComposableScopeImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import rows.RowLayout;

import sizing.SizeModifiers;

import widgetui.ModifierRoot;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The content of one account's tappable box on the widget (WidgetComposablesKt.TotpAccountItem): a
 * full-width row, vertically centred, holding the account's icon and its code or the hidden-code
 * placeholder (WidgetRowContent).
 */
public final class TotpItemContent implements Function2 {
    public final TPASecrets item;
    public final MutableState showCode;
    public final boolean isItemAdded;

    public TotpItemContent(TPASecrets item, MutableState showCode, boolean isItemAdded) {
        this.item = item;
        this.showCode = showCode;
        this.isItemAdded = isItemAdded;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposableScopeImpl composerImpl = ComposableScopeImpl.of(composer);
        RowLayout.row(SizeModifiers.fillWidth(ModifierRoot.INSTANCE), 0, 1,
                ComposableLambdaKt.rememberComposableLambda(-1716449542, true, new WidgetRowContent(item, showCode, isItemAdded), composerImpl.composer, 54),
                composerImpl, 3072, 2);
        return Unit.INSTANCE;
    }
}
