package app.export;

import android.widget.TextView;
import androidx.core.content.ContextCompat;
import java.text.NumberFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The per-second tick of a single code's countdown (the callback of its PeriodicTask): the label
 * in the ring shows the whole seconds left, and in the last 6 seconds the label and the code
 * alternate between two colours on each tick, as the authenticator list's rows do.
 */
public final class TextUpdateCallback implements Function1<Long, Unit> {
    public final TextView secondsView;
    public final Ref.IntRef counter;
    public final TextView codeView;
    public final int kind;

    public TextUpdateCallback(TextView secondsView, Ref.IntRef counter, TextView codeView, int kind) {
        this.secondsView = secondsView;
        this.counter = counter;
        this.codeView = codeView;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Long remainingMs) {
        long remaining = remainingMs;
        // For example, 5999 ms shows as 5.
        this.secondsView.setText(NumberFormat.getInstance().format((int) (remaining / 1000)));
        if (remaining <= 6000) {
            int color = ContextCompat.getColor(this.secondsView.getContext(), this.counter.element % 2 == 0 ? 2131101047 : 2131101036);
            this.secondsView.setTextColor(color);
            this.codeView.setTextColor(color);
            this.counter.element++;
        }
        return Unit.INSTANCE;
    }
}
