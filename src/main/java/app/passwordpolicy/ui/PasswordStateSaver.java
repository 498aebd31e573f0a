/*
 * Snapshots the six password-generator settings into a list when invoked: length,
 * start-with-alphabet, mixed case, numeric, special-character count and excluded characters, in
 * that order. The order is fixed, so any reader of the list must index it the same way.
 */
package app.passwordpolicy.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.paywall.CollectionOverflowThrower;

import kotlin.jvm.functions.Function0;

public final class PasswordStateSaver implements Function0 {
    public final int mode;

    public final Object startState;

    public final Object values;

    public final Object source;

    public final Object excludedChars;

    public final Object numericState;

    public final Object mixedCaseState;

    public PasswordStateSaver(final MutableFloatState source, final MutableState startState, final MutableState mixedCaseState,
                              final MutableState numericState, final MutableIntState values, final MutableState excludedChars) {
        // The only constructor sets mode 0, so invoke never reaches the exception branch for
        // instances made here.
        mode = 0;
        this.source = source;
        this.startState = startState;
        this.mixedCaseState = mixedCaseState;
        this.numericState = numericState;
        this.values = values;
        this.excludedChars = excludedChars;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                final Object[] keys = new Object[6];
                keys[0] = ((MutableFloatState) source).getFloatValue();
                keys[1] = ((MutableState) startState).getValue();
                ((Boolean) keys[1]).booleanValue();
                keys[2] = ((MutableState) mixedCaseState).getValue();
                ((Boolean) keys[2]).booleanValue();
                keys[3] = ((MutableState) numericState).getValue();
                ((Boolean) keys[3]).booleanValue();
                keys[4] = ((MutableIntState) values).getIntValue();
                // The excluded characters are cast to String, so a non-String value throws
                // ClassCastException, while null passes through into the list.
                keys[5] = (String) ((MutableState) excludedChars).getValue();
                return CollectionOverflowThrower.listOf(keys);
            }
            default:
                throw new IllegalArgumentException("mode " + mode);
        }
    }
}
