package app.home;

import androidx.compose.runtime.Composer;
import androidx.glance.appwidget.lazy.LazyListScope;

import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.glance.GlanceModifier;

/**
 * The account list's column content (WidgetComposablesKt.AccountList): a lazy column with one
 * AccountItemLambda row, TotpAccountItem, per account, each with the same showCode flag.
 */
public final class AccountListContent implements Function3 {
    public final List accounts;
    public final boolean showCode;

    public AccountListContent(List accounts, boolean showCode) {
        this.accounts = accounts;
        this.showCode = showCode;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        // The list's header row above it, as the widget's shrunk column (AppLockColumnContent) draws it: the title with
        // its add-or-remove and refresh icons (ComposableLambdas kind 6), 16 by 12 padded on the theme's background.
        Composer composerImpl = (Composer) composer;
        androidx.glance.GlanceModifier padded = app.widget.GlanceCalls.padding(
                androidx.glance.layout.SizeModifiersKt.fillMaxWidth(androidx.glance.GlanceModifier.Companion), 16, 12, 16, 12);
        androidx.glance.unit.ColorProvider background = ((androidx.glance.color.ColorProviders) composerImpl.consume(
                androidx.glance.CompositionLocalsKt.getLocalColors())).getBackground();
        app.widget.GlanceCalls.row(androidx.glance.BackgroundKt.background(padded, background), 0, 1,
                (Function3) WidgetLambdaCache.rowLambda, composerImpl, 3072, 2);
        List accounts = this.accounts;
        AccountItemLambda itemContent = new AccountItemLambda(accounts, this.showCode);
        Function1 listContent = scope -> {
            // Item ids are left to the list (the default, no stable ids).
            app.widget.GlanceCalls.items((LazyListScope) scope, accounts.size(), itemContent);
            return Unit.INSTANCE;
        };
        app.widget.GlanceCalls.lazyColumn(GlanceModifier.Companion, 0, listContent, (Composer) composer, 0, 3);
        return Unit.INSTANCE;
    }
}
