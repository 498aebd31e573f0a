/*
 * Adapts a zero-argument function to the one-argument Function1 shape, with kind choosing how the
 * argument is checked and what comes back. Kinds 0 to 2 return the wrapped function's result,
 * kinds 3 and 4 discard it and return Unit, and any other kind requires a non-null Float argument
 * and returns the result as a float.
 */
package app.vault.dispatch2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchFunction1 implements Function1 {

    public final int kind;
    
    /**
     * Called once per invoke; its result is never cached.
     */
    public final Function0 function;

    public DispatchFunction1(int kind, Function0 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 reject a null argument. Kind 1 also requires it to be androidx.sqlite.SQLiteConnection.
                Intrinsics.checkNotNullParameter(obj, "it");
                return this.function.invoke();
            case 1:
                Intrinsics.checkNotNullParameter((androidx.sqlite.SQLiteConnection) obj, "it");
                return this.function.invoke();
            case 2:
                // Kind 2 ignores the argument completely, so null is accepted.
                return this.function.invoke();
            case 3:
                this.function.invoke();
                return Unit.INSTANCE;
            case 4:
                this.function.invoke();
                return Unit.INSTANCE;
            default:
                ((Float) obj).floatValue();
                // The wrapped function must return a Number, and its float value is boxed back as
                // the result.
                return ((Number) this.function.invoke()).floatValue();
        }
    }
}
