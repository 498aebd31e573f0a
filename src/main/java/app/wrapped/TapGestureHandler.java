/*
 * Pointer-input handler that runs Compose's detectDragGestures when enabled is false and forwards
 * every drag to a HistoryComposeLambda, which is built from the view model, the density state, the
 * offset state and the value 2. When enabled is true it returns Unit at once and tracks no
 * gestures. A suspended result is handed back to Compose so the detector keeps running across
 * pointer events.
 */
package app.wrapped;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.auth.HistoryComposeLambda;



import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class TapGestureHandler implements PointerInputEventHandler {
    /**
     * Fixed when the handler is built; turning drag tracking on or off needs a new handler
     * instance.
     */
    public final boolean enabled;
    public final WrapViewModel handler;
    public final MutableFloatState density;
    public final MutableState offsetState;

    public TapGestureHandler(boolean enabled, WrapViewModel handler, MutableFloatState density, MutableState offsetState) {
        this.enabled = enabled;
        this.handler = handler;
        this.density = density;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope change, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // The drag detector is only installed while the handler is not enabled.
        if (!this.enabled) {
            MutableState offset = this.offsetState;
            WrapViewModel viewModel = this.handler;
            MutableFloatState density = this.density;
            HistoryComposeLambda lambda = new HistoryComposeLambda(viewModel, density, offset, 2);
            // detectDragGestures with only the drag callback given; start, end and cancel do nothing.
            Object o = androidx.compose.foundation.gestures.DragGestureDetectorKt.detectDragGestures(change, (kotlin.jvm.functions.Function1) start -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE, lambda, continuation);
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Only COROUTINE_SUSPENDED is returned upward; a completed result is replaced by Unit.
            if (o != suspended) {
                o = unit;
            }
            if (o != suspended) {
                o = unit;
            }
            if (o == suspended) {
                return o;
            }
        }
        return unit;
    }
}
