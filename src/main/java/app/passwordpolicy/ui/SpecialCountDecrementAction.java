/*
 * Decrements the special-character count by one per call, but only while the count is above
 * maxCount, so this action never takes it below maxCount. For example, with maxCount 0 a count of
 * 2 goes to 1, then to 0, and then stays at 0.
 */
package app.passwordpolicy.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpecialCountDecrementAction implements Function0 {
    public final MutableIntState specialCountState;

    public final int maxCount;

    public SpecialCountDecrementAction(final int maxCount, final MutableIntState specialCountState) {
        this.maxCount = maxCount;
        this.specialCountState = specialCountState;
    }

    @Override
    public final Object invoke() {
        if (specialCountState.getIntValue() > maxCount) {
            specialCountState.setIntValue(specialCountState.getIntValue() - 1);
        }
        return Unit.INSTANCE;
    }
}
