/*
 * Adapts an ImportDialogs composable to the Function2 shape that Compose calls with a Composer and
 * an Integer. Mode 0 renders showNumberLabel and any other mode renders showNumberButton. Each
 * gets the stored title, subtitle, click handler and a value computed by y0.r_2.I.
 */
package app.auth.flow;

import androidx.compose.runtime.Composer;
import app.lannovo.ui.ImportDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final ImportDialogs component;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int flags;

    public final int mode;

    public ComposeContentLambda(ImportDialogs component, String title, String subtitle, Function0 onClick, int changed, int i) {
        this.mode = i;
        this.component = component;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composableScope = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed and discarded. The value passed on comes from
                // flags with its lowest bit forced on.
                int changed = y0.r_2.I(this.flags | 1);
                this.component.showNumberLabel(this.title, this.subtitle, this.onClick, composableScope, changed);
                return Unit.INSTANCE;
            default:
                composableScope = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = y0.r_2.I(this.flags | 1);
                this.component.showNumberButton(this.title, this.subtitle, this.onClick, composableScope, changed);
                return Unit.INSTANCE;
        }
    }
}
