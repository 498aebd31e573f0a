/*
 * Consumer that ignores the value it receives and triggers the wrapped Cancelable instead; both
 * kinds do the same.
 */
package app.secretview;

import app.vault.Cancelable;
import app.vault.ValueConsumer;

public final class UnitCallbackAdapter implements ValueConsumer {
    public final Cancelable action;
    public final int kind;

    public UnitCallbackAdapter(Cancelable cancelable, int kind) {
        this.kind = kind;
        this.action = cancelable;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                String newval = (String) obj;
                action.cancel();
                return;
            }
            default: {
                String it = (String) obj;
                action.cancel();
                return;
            }
        }
    }
}
