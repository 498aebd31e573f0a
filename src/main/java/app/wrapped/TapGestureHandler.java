package app.wrapped;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.auth.HistoryComposeLambda;

import P3.JsonDescriptorHelper;

import app.vault.callbacks.D0_2;
import app.vault.callbacks.E_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


/**
 * Pointer input handler that installs a drag detector, which updates the offset through the view
 * model and density.
 */
public final class TapGestureHandler implements PointerInputEventHandler {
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
    public final Object invoke(g1.x_2 change, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // The drag detector is only installed while the handler is not enabled.
        if (!this.enabled) {
            JsonDescriptorHelper descriptor = new JsonDescriptorHelper(23);
            MutableState offset = this.offsetState;
            WrapViewModel viewModel = this.handler;
            MutableFloatState density = this.density;
            HistoryComposeLambda lambda = new HistoryComposeLambda(viewModel, density, offset, 2);
            float value = E_2.a;
            b0.d_2 start = b0.d_2.g;
            b0.z_2 zd = b0.z_2.d;
            app.vault.callbacks.A_2 stateA = new app.vault.callbacks.A_2(start, 0);
            app.vault.callbacks.B_2 stateB = new app.vault.callbacks.B_2(0, descriptor);
            b0.z_2 zg = b0.z_2.g;
            Cd.x_2 ref = new Cd.x_2();
            Object o = D0_2.c(change, new app.vault.callbacks.C_2(zg, ref, null, stateA, lambda, zd, stateB, null), continuation);
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (o != suspended) {
                o = unit;
            }
            // This repeats the check above and has no further effect; only a suspension marker
            // reaches the return below.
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
