/*
 * Abstract BinderStub base implementing ExpandFlag, constructed with 0; a static block sets FLAGS
 * to 0.
 */
package app.paywall;

import app.binder.BinderStub;

public abstract class BaseDetectorStub extends BinderStub implements ExpandFlag {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    protected BaseDetectorStub() {
        super(0);
    }
}
