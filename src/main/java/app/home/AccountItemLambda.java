/*
 * Draws one entry of a lazy account list in the app widget. Invoked with an item scope, a
 * position, the composer and the caller's change flags, it reads the TPASecrets at that position
 * from the captured list and passes it, with the captured showCode flag, to
 * WidgetComposablesKt.TotpAccountItem inside a replace group.
 */
package app.home;

import androidx.compose.runtime.Composer;
import java.util.List;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import androidx.glance.appwidget.lazy.LazyItemScope;


public final class AccountItemLambda extends Lambda implements Function4 {
    public final List accounts;
    public final boolean showCode;

    public AccountItemLambda(List list, boolean z) {
        super(4);
        this.accounts = list;
        this.showCode = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composableScope = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            int instanceFlag = changed & 8;
            dirty = (((Composer) composableScope).changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        Composer composer;
        // The row is skipped only when the masked flags equal 146: 2 and 16 mean the scope and the
        // index compare unchanged, 128 must already be set in changed, and bit 1 must be clear.
        // With changed 0 and nothing new the result is 18, so the row is redrawn.
        if ((((changed & 0x30) == 0 ? dirty | (((Composer) composableScope).changed(index) ? 32 : 16) : dirty) & 0x93) == 146
                && (composer = (Composer) composableScope).getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TPASecrets tPASecrets = (TPASecrets) this.accounts.get(index);
            Composer composer2 = (Composer) composableScope;
            composer2.startReplaceGroup(-1558761855);
            WidgetComposablesKt.TotpAccountItem(tPASecrets, this.showCode, composer2, 0);
            composer2.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
