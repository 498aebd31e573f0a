package app.authtoken;

import app.dispatch2.FunctionDispatcher;
import app.lazy.LazyValue;
import app.paywall.LazyFactory;

public abstract class AppSerializers {
    /**
     * Created lazily through FunctionDispatcher selector 11.
     */
    public static final LazyValue lazyInstance = LazyFactory.create(new FunctionDispatcher(11));
}
