package composer;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function1;

/** mutableStateOf under the shrunk build's name; the state is the runtime's own, seen as a StateHolder. */
public final class StateFactory {
    private StateFactory() {
    }

    public static StateHolder mutableOf(Object value) {
        return of(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** A runtime state seen as a StateHolder; reads and writes go to the state itself. */
    public static StateHolder of(MutableState state) {
        return state instanceof StateHolder ? (StateHolder) state : new Held(state);
    }

    private static final class Held implements StateHolder {
        private final MutableState state;

        Held(MutableState state) {
            this.state = state;
        }

        @Override
        public Object getValue() {
            return state.getValue();
        }

        @Override
        public void setValue(Object value) {
            state.setValue(value);
        }

        @Override
        public Object component1() {
            return state.component1();
        }

        @Override
        public Function1 component2() {
            return state.component2();
        }
    }
}
