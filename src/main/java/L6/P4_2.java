package L6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Renamed name for kotlin's LazyKt; each member hands on to it. */
public final class P4_2 {
    private P4_2() {
    }

    public static <T> Lazy<T> c(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
