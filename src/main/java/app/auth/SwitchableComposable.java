/*
 * Calls one of three composables again with a stored target and flag. Variant 0 calls
 * filterButton, 1 calls AccountList, and any other value calls TotpAccountItem.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import app.home.WidgetComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class SwitchableComposable implements Function2 {
    public final int variant;
    /**
     * invoke casts this to Function0, List or TPASecrets according to variant, so a target of the
     * wrong type throws ClassCastException.
     */
    public final Object target;
    public final boolean flag;

    public SwitchableComposable(Object target, boolean flag, int changedFlags, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                // Every branch passes updateChangedFlags(1), setting the force bit no matter what
                // flags the constructor was given.
                NotificationsUiKt.filterButton((Function0) this.target, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                WidgetComposablesKt.AccountList((List) this.target, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                WidgetComposablesKt.TotpAccountItem((TPASecrets) this.target, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
