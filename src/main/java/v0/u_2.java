package v0;

import androidx.compose.material3.SheetState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Renamed name of material3's sheet-hiding coroutine body ({@code scope.launch { sheetState.hide() }}):
 * launched as a suspend block, it hands on to SheetState.hide. The second constructor argument is
 * the completion the compiled lambda took, unused here (launch passes its own).
 */
public final class u_2 implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    private final SheetState sheetState;

    public u_2(SheetState sheetState, Continuation<?> completion) {
        this.sheetState = sheetState;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return sheetState.hide(continuation);
    }
}
