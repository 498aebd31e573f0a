package app.authtoken;

import app.dispatch2.FunctionDispatcher;
import kotlin.Lazy;
import kotlinx.serialization.json.Json;
import kotlin.LazyKt;

public abstract class AppSerializers {
    /**
     * Created lazily through FunctionDispatcher selector 11.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(new FunctionDispatcher(11));

    /** The instance, for callers that read it as a field. */
    public static final Json json = (Json) lazyInstance.getValue();
}
