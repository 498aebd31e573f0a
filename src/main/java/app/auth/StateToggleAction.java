/*
 * Wraps a MutableState in a no-argument action whose effect depends on value: it sets the state to
 * true, sets it to false, flips a boolean, or returns the current text field value.
 */
package app.auth;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StateToggleAction implements Function0 {
    public final MutableState state;
    /**
     * 0 sets true, 1 and 2 set false, 3 and 4 flip, and any other value returns the state's
     * TextFieldValue without changing it.
     */
    public final int value;

    public StateToggleAction(MutableState state, int value) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (value) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                MutableState toggleState = this.state;
                // The state must hold a non-null Boolean here; a null or any other type fails at
                // the cast or at unboxing.
                toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                MutableState toggleState2 = this.state;
                toggleState2.setValue(Boolean.valueOf(!((Boolean) toggleState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                // Reads the current value instead of changing it.
                return (TextFieldValue) this.state.getValue();
        }
    }
}
