/*
 * Installs a gesture loop for one indexed item of the wrap screen. Its hold callback sets
 * visibleState to true and logs an event numbered by holdState. A PasswordlessFragment handler is
 * also given the index, the Lottie view reference and the three states. invoke builds both
 * callbacks for each pointer scope it receives, and passes the suspended marker upward so Compose
 * can resume the loop.
 */
package app.wrapped;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.vault.callbacks.x1_2;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class DragGestureHandler implements PointerInputEventHandler {
    public final MutableState visibleState;
    public final MutableState holdState;
    public final int index;
    public final ObjectRef lottieRef;
    public final MutableState shownState;

    public DragGestureHandler(MutableState visibleState, MutableState holdState, int index, ObjectRef lottieRef, MutableState shownState) {
        this.visibleState = visibleState;
        this.holdState = holdState;
        this.index = index;
        this.lottieRef = lottieRef;
        this.shownState = shownState;
    }

    @Override
    public final Object invoke(g1.x_2 change, Continuation continuation) {
        MutableState visible = this.visibleState;
        MutableState hold = this.holdState;
        HoldOnScreenHandler handler = new HoldOnScreenHandler(visible, hold, 1);
        ObjectRef lottie = this.lottieRef;
        int index = this.index;
        MutableState shown = this.shownState;
        // HoldOnScreenHandler is built in mode 1, which behaves the same as mode 0. holdState must
        // therefore hold a Number, because it supplies the number in the event name. The trailing
        // null and 9 are passed as they stand.
        Object o = x1_2.d(change, handler, new PasswordlessFragment(index, lottie, visible, hold, shown, null), null, continuation, 9);
        // COROUTINE_SUSPENDED must be returned unchanged so the caller's continuation is resumed
        // later; any other result becomes Unit.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
