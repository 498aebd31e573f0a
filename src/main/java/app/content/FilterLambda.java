package app.content;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.settings.ComposableItemLambda;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * LazyColumn content of the language picker (kind 4): one language row per locale of the search
 * results, the current locale checked; a row's click hands its locale to onSelect. The search
 * text state decides the first row's divider.
 */
public final class FilterLambda implements Function1 {
    public final List locales;
    public final MutableState searchState;
    public final Function1 onSelect;
    public final Locale currentLocale;
    public final int kind;

    public FilterLambda(List locales, MutableState searchState, Function1 onSelect, Locale currentLocale, int kind) {
        this.locales = locales;
        this.searchState = searchState;
        this.onSelect = onSelect;
        this.currentLocale = currentLocale;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        List list = this.locales;
        // One item per locale, with no key and no content type.
        scope.items(list.size(), null, index -> null, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-1402137785, true, new ComposableItemLambda(list, this.onSelect, this.currentLocale, this.searchState)));
        return Unit.INSTANCE;
    }
}
