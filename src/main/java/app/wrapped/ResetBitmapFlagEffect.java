/*
 * Effect that clears a loading flag once a bitmap is present. When bitmapState holds a non-null
 * Bitmap, loadingState is set to false; a null bitmap leaves the flag as it is. It finishes
 * without suspending.
 */
package app.wrapped;

import androidx.compose.ui.text.font.FontFamily;
import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;



public final class ResetBitmapFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState bitmapState;
    public final MutableState loadingState;

    public ResetBitmapFlagEffect(MutableState mutableState, MutableState mutableState1, Continuation continuation) {
        super(2, continuation);
        bitmapState = mutableState;
        loadingState = mutableState1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance over the same two states.
        return new ResetBitmapFlagEffect(bitmapState, loadingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ResetBitmapFlagEffect) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reads a static of BadgeViewsKt (the file this effect is launched from) before the check;
        // the value itself is not used.
        FontFamily fontFamily = BadgeViewsKt.getTitleStyle();
        // Only the null check matters here; the cast just reflects the type the state holds.
        if (((Bitmap) bitmapState.getValue()) != null) {
            loadingState.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
