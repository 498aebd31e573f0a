package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A language row's click (kind 22 of the merged click lambdas, the only one built): hands the row's
 * locale to the picker's selection callback.
 */
public final class LocaleSelector implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Object locale;

    public LocaleSelector(int kind, Function1 onSelect, Object locale) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.locale = locale;
    }

    @Override
    public Object invoke() {
        this.onSelect.invoke(this.locale);
        return Unit.INSTANCE;
    }
}
