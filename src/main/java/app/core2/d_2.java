/*
 * Each instance captures the arguments of one composable call and calls that composable again when
 * invoked. Kind a chooses the target, which receives g, r and the stored int d. The slot that
 * holds each argument depends on the constructor, so callers must pair a constructor with the kind
 * whose branch casts those slots.
 */
package app.core2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.lannovo.ui.ImportDialogs;

import kotlin.Unit;

import app.paywall.Card;


// Restart lambdas of composable calls; a selects which call runs.
public final class d_2 implements Function2 {
    public final int a;
    public final Object g;
    public final Object r;

    public final int d;

    public d_2(Object owner, Object value, int flags, int kind) {
        this.a = kind;
        this.g = owner;
        this.r = value;
        this.d = flags;
    }

    /**
     * Kind 1: d becomes the first argument to showMessage, not changed flags, so branch 1 uses a
     * constant for flags instead.
     */
    public d_2(ImportDialogs owner, int flags, String value, int i) {
        this.a = 1;
        this.g = owner;
        this.d = flags;
        this.r = value;
    }

    /**
     * The kind comes from i; values go to r and focusRequester to g, which are the slots the
     * default branch reads as an n.p_2 array and an h_2.
     */
    public d_2(Object values, h_2 focusRequester, int flags, int i) {
        this.a = i;
        this.r = values;
        this.g = focusRequester;
        this.d = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.a;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                // Only unboxing uses changed; it throws on null, and the value itself is
                // discarded.
                changed.intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d) | 1;
                ((h_2) this.g).j(this.r, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.getClass();
                // The fixed flag value 49 replaces the stored int, since d is passed as data in
                // this kind.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                String title = (String) this.r;
                ((ImportDialogs) this.g).showMessage(this.d, title, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                Card.render((kotlin.jvm.functions.Function0) this.g, (Modifier) this.r, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                changed.getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                // In this kind the generic constructor's owner slot carries the content passed to
                // ProvideTextStyle, and its value slot carries the TextStyle.
                h_2 content = (h_2) this.g;
                TextStyle textStyle = (TextStyle) this.r;
                androidx.compose.material3.TextKt.ProvideTextStyle(textStyle, content, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                changed.intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                // r must be a Function2 here; with the generic constructor, that is the value
                // argument.
                y0.r_2.a((n.p_2) this.g, (Function2) this.r, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                y0.r_2.b((n.p_2[]) this.r, (h_2) this.g, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
