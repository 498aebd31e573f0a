package app.auth;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The value-change callback the composables remember for one state: it writes the new value
 * (a toggle's checked flag, a text field's text, the search query, the shown code) into the state
 * it was built with. kind names the composable that built it: 1 start-with-alphabet, 2 mixed case,
 * 3 numeric, 4 characters not allowed (password policy), 5 the widget's code, 9 the language search.
 */
public final class StateSetter implements Function1<Object, Unit> {
    public final MutableState state;
    public final int kind;

    public StateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
