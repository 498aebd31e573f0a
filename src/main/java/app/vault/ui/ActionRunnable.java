/*
 * Wraps a Kotlin no-argument function so it can be handed to APIs that take a Runnable, such as
 * View.post in SecretIconLoadListener.
 */
package app.vault.ui;

/** Runnable that invokes the given callback; the kind only tells call sites apart. */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * Both values are stored as given; a null function only fails later, with a
     * NullPointerException when run() calls it.
     */
    public ActionRunnable(int runnableKind, kotlin.jvm.functions.Function0 function0) {
        this.kind = runnableKind;
        this.action = function0;
    }

    @Override
    public final void run() {
        // Every branch calls action.invoke(), so run() behaves the same for any kind value.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
