package e0;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * Renamed name of foundation-layout's window-insets padding factories (the composed-modifier
 * lambdas behind statusBarsPadding and its siblings), as ComposedModifierKt.composed takes them. The callers
 * build kind 1 only, at the top of full-screen layouts: the status bars' padding. Hands on to the
 * library; the first constructor argument is the lambda's arity.
 */
public final class u0_2 implements Function3<Modifier, Composer, Integer, Modifier> {
    public final int arity;
    public final int kind;

    public u0_2(int arity, int kind) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Modifier invoke(Modifier modifier, Composer composer, Integer changed) {
        return WindowInsetsPadding_androidKt.statusBarsPadding(modifier);
    }
}
