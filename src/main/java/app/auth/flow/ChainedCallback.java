package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One link of the passphrase reminder's chain (PassphraseReminderCallback): kind 1 takes the
 * remote-config value of "reminder_push_day" (text, or null when the parameter is unset) and hands
 * the number of days on, handing nothing on when the value is no number; kind 0 hands the days on
 * to the receive-time check.
 */
public final class ChainedCallback implements Function1 {
    public final Function1 next;
    public final int kind;

    public ChainedCallback(Function1 next, int kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (this.kind == 1) {
            Integer days = value != null ? kotlin.text.StringsKt.toIntOrNull(value.toString().trim()) : null;
            if (days != null) {
                this.next.invoke(days);
            }
        } else {
            this.next.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
