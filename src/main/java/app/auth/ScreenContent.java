/*
 * Keeps the arguments of one of two composables so the composer can call it again on
 * recomposition. Variant 0 calls NotificationsUiKt.filterRow, and variant 1 calls
 * DialogManager.renderItemList. Each constructor fixes the variant and fills the shared Object
 * fields, which invoke casts back to the types that constructor accepted.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.auth.flow.DialogManager;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.app.Activity;

import java.util.List;

public final class ScreenContent implements Function2 {
    public final int variant;
    /**
     * Like extra, data and list, this field's type depends on variant: it is a Function0 for
     * variant 0 and the DialogManager for variant 1.
     */
    public final Object content;
    /**
     * Forwarded with its low bit forced on, while changedNext is forwarded as-is.
     */
    public final int changed;
    public final int changedNext;
    public final Object data;
    public final boolean enabled;
    public final Object extra;
    public final int id;
    public final Object list;

    public ScreenContent(int id, Function0 content, Function0 extra, NotificationHistoryViewModel data, Function0 list, boolean enabled, int changed, int changedNext) {
        this.variant = 0;
        this.id = id;
        this.content = content;
        this.extra = extra;
        this.data = data;
        this.list = list;
        this.enabled = enabled;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Re-runs the wrapped composable with the captured arguments on recomposition.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // ORing 1 into changed sets the force bit before updateChangedFlags. For example,
                // a stored 6 is passed as updateChangedFlags(7).
                NotificationsUiKt.filterRow(this.id, (Function0) this.content, (Function0) this.extra, (NotificationHistoryViewModel) this.data, (Function0) this.list, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedNext);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((DialogManager) this.content).renderItemList((Activity) this.extra, (List) this.list, this.id, this.enabled, (Modifier.Companion) this.data, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedNext);
                return Unit.INSTANCE;
        }
    }

    /**
     * In this variant, extra holds the Activity and data holds the Modifier.Companion, matching
     * the casts in the default branch of invoke.
     */
    public ScreenContent(DialogManager content, Activity extra, List list, int id, boolean enabled, Modifier.Companion data, int changed, int changedNext) {
        this.variant = 1;
        this.content = content;
        this.extra = extra;
        this.list = list;
        this.id = id;
        this.enabled = enabled;
        this.data = data;
        this.changed = changed;
        this.changedNext = changedNext;
    }
}
