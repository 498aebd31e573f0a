/*
 * Each instance captures the arguments of one composable call plus an int and, when invoked with a
 * composer, calls that composable again with the same arguments. The int a, fixed at construction,
 * picks the switch branch, and that branch decides how the Object slots g, r, x and y are cast.
 * The typed constructors fix a to 1, 2 or 6, while the generic one lets the caller choose. With
 * the generic constructor, the caller must therefore fill the slots in the order the chosen branch
 * casts them back.
 */
package app.core2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth.DeferredAction;

import focus.FocusLayouts;
import app.lannovo.ui.ImportDialogs;
import app.passwordpolicy.ui.PasswordPolicyUi;
import app.wrapped.BadgeViewsKt;

import android.app.Activity;

import com.zoho.sdk.vault.db.PasswordPolicy;

import kotlin.Unit;

import u0.C1_2;
import u0.x1_2;


// Restart lambdas of composable calls; a selects which call runs.
public final class c_2 implements Function2 {
    public final int a;
    public final Object g;
    public final Object r;
    public final Object x;
    public final Object y;

    public final int d;

    /**
     * Kind 1: d carries the mappedSize argument rather than changed flags, so branch 1 passes d as
     * data and builds its flags from the constant 1.
     */
    public c_2(kotlin.jvm.functions.Function0 unmapped, kotlin.jvm.functions.Function1 allUnmapped, PasswordPolicy mapped, int mappedSize, PasswordPolicy total, int i) {
        this.a = 1;
        this.g = unmapped;
        this.r = allUnmapped;
        this.x = mapped;
        this.d = mappedSize;
        this.y = total;
    }

    /**
     * Only this constructor can produce kinds 0, 3, 4 and 5, and any kind outside 0 to 5 also
     * lands in the default branch; first through fourth fill g, r, x and y in that order.
     */
    public c_2(Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.a = kind;
        this.g = first;
        this.r = second;
        this.x = third;
        this.y = fourth;
        this.d = flags;
    }

    /**
     * Kind 2: as with kind 1, d holds an int argument for DrawBadge, so branch 2 does not use it
     * when computing flags.
     */
    public c_2(String first, int flags, String second, String third, DeferredAction fourth, int i) {
        this.a = 2;
        this.g = first;
        this.d = flags;
        this.r = second;
        this.x = third;
        this.y = fourth;
    }

    /**
     * Kind 6 falls to the default branch; value goes to r and directionality to g, which is the
     * order the default branch casts them back.
     */
    public c_2(x1_2 value, h_2 directionality, C1_2 textLayoutResult, h_2 focusRequester, int flags) {
        this.a = 6;
        this.r = value;
        this.g = directionality;
        this.x = textLayoutResult;
        this.y = focusRequester;
        this.d = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only the cast uses the incoming changed value. Here bit 1, Compose's force flag,
                // is ORed after updateChangedFlags, whereas branches 3, 4, 5 and default OR it
                // into d beforehand.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d) | 1;
                ((h_2) this.g).d(this.r, this.x, this.y, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Flags come from the constant 1, not from d, because d holds mappedSize in this
                // kind.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PasswordPolicyUi.PasswordPolicyContent((kotlin.jvm.functions.Function0) this.g, (kotlin.jvm.functions.Function1) this.r, (PasswordPolicy) this.x, this.d, (PasswordPolicy) this.y, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                BadgeViewsKt.DrawBadge((String) this.g, this.d, (String) this.r, (String) this.x, (DeferredAction) this.y, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                FocusLayouts.show((kotlin.jvm.functions.Function3) this.g, (Modifier) this.r, (kotlin.jvm.functions.Function1) this.x, (kotlin.jvm.functions.Function1) this.y, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                ((ImportDialogs) this.g).showForHost((h.j) this.r, (String) this.x, (kotlin.jvm.functions.Function0) this.y, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                ((ImportDialogs) this.g).showForActivity((Activity) this.r, (String) this.x, (kotlin.jvm.functions.Function0) this.y, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                v0.h_2.a((x1_2) this.r, (h_2) this.g, (C1_2) this.x, (h_2) this.y, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
