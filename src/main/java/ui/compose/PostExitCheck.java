/*
 * Returns true only when the current and target enter/exit states are the same and both are
 * PostExit, exposed as a shared two-argument predicate.
 */
package ui.compose;

import androidx.compose.animation.EnterExitState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PostExitCheck extends Lambda implements Function2 {
    /**
     * The predicate holds no state, so one shared instance serves every caller.
     */
    public static final PostExitCheck INSTANCE = new PostExitCheck(2);

    public PostExitCheck(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        EnterExitState currentState = (EnterExitState) first;
        EnterExitState targetState = (EnterExitState) second;
        return Boolean.valueOf(currentState == targetState && targetState == EnterExitState.PostExit);
    }
}
