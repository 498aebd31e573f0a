/*
 * Each instance captures the arguments of one composable call, using slot g plus four argument
 * slots r, x, y and H, and calls that composable again when invoked. Kind 0 calls a on the h_2 in
 * g, kind 1 calls showConfirmation again, and any other kind calls MaterialTheme again with g as
 * its content.
 */
package app.core2;

import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import T0.s_2;

import app.lannovo.ui.ImportDialogs;

import kotlin.Unit;



// Restart lambdas of composable calls; a selects which call runs.
public final class e_2 implements Function2 {
    public final int a;
    public final Object g;
    public final Object r;
    public final Object x;
    public final Object y;
    public final Object H;

    public final int d;

    public e_2(Object owner, Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.a = kind;
        this.g = owner;
        this.r = first;
        this.x = second;
        this.y = third;
        this.H = fourth;
        this.d = flags;
    }

    /**
     * Kind 2 reaches the default branch. Despite the parameter names, the four values are a color
     * scheme, motion scheme, shapes and typography. They are stored in r, x, y and H in the order
     * MaterialTheme takes them, with the content in g.
     */
    public e_2(ColorScheme text, MotionScheme textDecoration, Shapes textStyle, Typography onClick, h_2 autorefresh, int flags) {
        this.a = 2;
        this.r = text;
        this.x = textDecoration;
        this.y = textStyle;
        this.H = onClick;
        this.g = autorefresh;
        this.d = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.a;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                changed.getClass();
                // Unlike the other branches, this one ORs the force bit 1 onto the result of
                // updateChangedFlags rather than into d.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d) | 1;
                // Kind 0 casts r to Float and x to s_2; y and H pass through uncast.
                Float termIndex = (Float) this.r;
                s_2 unit = (s_2) this.x;
                Object onClick = this.y;
                Object autorefresh = this.H;
                ((h_2) this.g).a(termIndex, unit, onClick, autorefresh, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Branch 1 expects g to be ImportDialogs, r and x to be strings, and y and H to be
                // Function0 values.
                changed.intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                ((ImportDialogs) this.g).showConfirmation((String) this.r, (String) this.x, (kotlin.jvm.functions.Function0) this.y, (kotlin.jvm.functions.Function0) this.H, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                // g holds the theme content, cast to h_2 and passed as MaterialTheme's content
                // argument.
                h_2 content = (h_2) this.g;
                androidx.compose.material3.MaterialThemeKt.MaterialTheme((androidx.compose.material3.ColorScheme) this.r, (androidx.compose.material3.MotionScheme) this.x, (androidx.compose.material3.Shapes) this.y, (androidx.compose.material3.Typography) this.H, content, composer, flags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
