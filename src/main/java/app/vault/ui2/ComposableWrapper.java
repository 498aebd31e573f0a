/*
 * Adapts two stored ints into Compose content. invoke casts its first argument to Composer and
 * ignores the second. It passes both ints, with the value y0.r_2.I(55) returns, to
 * SettingsScreens.drawEmptyState and returns Unit. The constructor's third argument is not kept.
 */
package app.vault.ui2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ComposableWrapper implements Function2 {
    public final int firstValue;
    public final int secondValue;

    public ComposableWrapper(int firstValue, int secondValue, int i) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = y0.r_2.I(55);
        SettingsScreens.drawEmptyState(this.firstValue, this.secondValue, composer, changed);
        return Unit.INSTANCE;
    }
}
