/*
 * Returns a holder to its start state by writing Initial.INSTANCE into its value.
 */
package app.util;

import state.Initial;
import state.StateHolder;

public abstract class ResetStateHelper {

    public static final void resetState(StateHolder stateHolder) {
        Initial obj = Initial.INSTANCE;
        stateHolder.value.setValue(obj);
    }
}
