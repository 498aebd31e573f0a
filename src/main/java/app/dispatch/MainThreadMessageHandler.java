package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The task handed to VaultUtils.runOnSerialQueue, which runs it on the main thread: it runs the
 * wrapped action there. kind only tells apart the places that build one.
 */
public final class MainThreadMessageHandler extends Lambda implements Function0 {
    public final int kind;
    public final Function0 action;

    public MainThreadMessageHandler(int kind, Function0 action) {
        super(0);
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
