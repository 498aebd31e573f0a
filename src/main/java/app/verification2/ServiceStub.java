/*
 * Abstract binder-side base for ServiceApi that passes 0 to BaseStub.
 */
package app.verification2;

import app.binder.BaseStub;

public abstract class ServiceStub extends BaseStub implements ServiceApi {
    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
    }

    protected ServiceStub() {
        super(0);
    }
}
