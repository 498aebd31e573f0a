package app.auth.flow;

import app.material.StateHolder;
import app.material.ViewModelOwner;

/** Kinds of ReminderCheckLambda that no code in the app builds: Compose Material internals (app.material StateHolder/ViewModelOwner, a library class's lambda). They stay
 * out of the build (README). */
final class ReminderCheckLambdaUnbuiltKinds {
    Object invoke(int kind) {
        switch (kind) {
            default: {
                StateHolder stateHolder = (StateHolder) obj;
                Function0 second = (Function0) callback;
                Function1 callback2 = (Function1) target;
                boolean enabled = this.flag;
                Function0 first = (Function0) value;
                return new ViewModelOwner(enabled, first, second, stateHolder, callback2);
            }
        } // end of switch
        return null;
    }
}
