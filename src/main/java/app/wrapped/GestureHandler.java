/*
 * One PointerInputEventHandler class serves two gesture setups, chosen by the constructor that
 * built it. In mode 0 it runs x1_2.d with a HoldOnScreenHandler and an AuthPluginHandler; the
 * HoldOnScreenHandler sets pressedState to true and logs an event numbered by offsetState, and the
 * AuthPluginHandler is given the ObjectRef and the three states. Any other mode builds a press
 * callback from the scope, pressedState and interaction source, plus a tap callback from
 * offsetState, and runs them through E_2.l. In both modes a COROUTINE_SUSPENDED result is passed
 * through and anything else becomes Unit.
 */
package app.wrapped;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import Ee.E_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.vault.callbacks.Q0_2;
import app.vault.callbacks.g1_2;
import app.vault.callbacks.x1_2;

import kotlin.jvm.internal.Ref.ObjectRef;

import l0.u0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.interaction.MutableInteractionSource;


public final class GestureHandler implements PointerInputEventHandler {
    // Selects which gesture detector this handler installs (0 or 1).
    public final int mode;
    /**
     * Holds a CoroutineScope in mode 1 and a MutableState in mode 0; the cast in invoke must match the
     * constructor that was used.
     */
    public final Object scope;
    public final MutableState pressedState;
    /**
     * Holds a MutableInteractionSource in mode 1 and an ObjectRef in mode 0.
     */
    public final Object clickModifier;
    public final MutableState offsetState;

    public GestureHandler(CoroutineScope scope, MutableState pressedState, MutableInteractionSource clickModifier, MutableState offsetState) {
        this.mode = 1;
        this.scope = scope;
        this.pressedState = pressedState;
        this.clickModifier = clickModifier;
        this.offsetState = offsetState;
    }

    /**
     * The parameter order differs from the mode-1 constructor: the ObjectRef comes third, and the
     * MutableState stored as scope comes last.
     */
    public GestureHandler(MutableState pressedState, MutableState offsetState, ObjectRef clickModifier, MutableState scope) {
        this.mode = 0;
        this.pressedState = pressedState;
        this.offsetState = offsetState;
        this.clickModifier = clickModifier;
        this.scope = scope;
    }

    @Override
    public final Object invoke(g1.x_2 change, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        Object clickModifier = this.clickModifier;
        Object scope = this.scope;
        switch (this.mode) {
            case 0:
                MutableState pressed;
                MutableState offset;
                // offsetState must hold a Number here, because HoldOnScreenHandler reads it as the
                // counter in its event name.
                Object o = x1_2.d(change, new HoldOnScreenHandler(pressed = this.pressedState, offset = this.offsetState, 0), new app.auth.AuthPluginHandler((ObjectRef) clickModifier, pressed, offset, (MutableState) scope, null), null, continuation, 9);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            default:
                // These casts rely on the mode-1 constructor; only that constructor sets a mode
                // other than 0, so a mode-0 instance never reaches this branch.
                u0_2 onPress = new u0_2((CoroutineScope) scope, this.pressedState, (MutableInteractionSource) clickModifier, null);
                Q0_2 onTap = new Q0_2(this.offsetState, 3);
                U4.w_2 defaultGesture = x1_2.a;
                b0.u0_2 pressScope = new b0.u0_2(change);
                Object barrierResult = E_2.l(new g1_2(change, onPress, onTap, pressScope, null), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Taken together, these checks pass COROUTINE_SUSPENDED through and return Unit
                // for any completed result.
                if (barrierResult != suspended) {
                    barrierResult = unit;
                }
                return barrierResult == suspended ? barrierResult : unit;
        }
    }
}
