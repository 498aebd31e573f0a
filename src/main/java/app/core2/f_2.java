/*
 * Each instance captures the arguments of one composable call and calls that composable again when
 * invoked. It uses three Object slots g, d and x plus the int r. Kind a chooses between calling e
 * on an h_2, e on a J0.d_2, WidgetComposablesKt.TotpCard, StringResources2.render and v0.h_2.d.
 * Here the int field is r and d is an Object, the reverse of the sibling classes, so edits must
 * keep these roles straight.
 */
package app.core2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import app.home.WidgetComposablesKt;
import app.paywall.StringResources2;
import app.wrapped.WrapViewModel;

import kotlin.Unit;

import u0.C1_2;

import unnamed.SecurityStats;


// Restart lambdas of composable calls; a selects which call runs.
public final class f_2 implements Function2 {
    public final int a;
    public final Object g;
    public final Object x;
    public final Object d;

    public final int r;

    /**
     * Only this constructor produces kinds 0 and 3; second goes to d and third to x, not in field
     * declaration order.
     */
    public f_2(Object first, Object second, Object third, int flags, int kind) {
        this.a = kind;
        this.g = first;
        this.d = second;
        this.x = third;
        this.r = flags;
    }

    /**
     * Kind 1: holder goes to x, key to d and content to g, matching the casts in branch 1.
     */
    public f_2(J0.d_2 holder, Object key, h_2 content, int flags) {
        this.a = 1;
        this.x = holder;
        this.d = key;
        this.g = content;
        this.r = flags;
    }

    /**
     * Kind 2: r holds the int passed to TotpCard as data, so branch 2 uses the constant 3121 for
     * flags instead.
     */
    public f_2(TPASecrets secrets, kotlin.jvm.functions.Function1 callback, int flags, kotlin.jvm.functions.Function0 action, int i) {
        this.a = 2;
        this.g = secrets;
        this.d = callback;
        this.r = flags;
        this.x = action;
    }

    /**
     * Kind 4 reaches the default branch; header goes to d and startEventMs to x, in the order
     * v0.h_2.d receives them.
     */
    public f_2(C1_2 header, MutableState startEventMs, h_2 text, int flags) {
        this.a = 4;
        this.d = header;
        this.x = startEventMs;
        this.g = text;
        this.r = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.a;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                changed.intValue();
                // Only this branch ORs bit 1 after updateChangedFlags. Branches 1, 3 and default
                // OR it into r first, and branch 2 uses a constant.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.r) | 1;
                ((h_2) this.g).e(this.d, this.x, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.r | 1);
                ((J0.d_2) this.x).e(this.d, (h_2) this.g, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3121);
                WidgetComposablesKt.TotpCard((TPASecrets) this.g, (kotlin.jvm.functions.Function1) this.d, this.r, (kotlin.jvm.functions.Function0) this.x, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                changed.intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.r | 1);
                StringResources2.render((SecurityStats) this.g, (WrapViewModel) this.d, (kotlin.jvm.functions.Function1) this.x, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.r | 1);
                v0.h_2.d((C1_2) this.d, (MutableState) this.x, (h_2) this.g, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
