/*
 * Restart lambda for four DialogManager composables: it holds the arguments of one call and, when
 * invoked with a Composer, calls the same composable again with them. Kind 0 to 3 picks
 * showSignInPopup, showReAuthConfirm, showResetPasswordConfirm or showGeneralPopup. The Object
 * slots are cast back to their declared types on each call.
 */
package app.auth.flow;

import android.os.Bundle;

import app.auth.ComposableBlock;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import host.ActivityHost;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;
import app.util.MutableStateRef;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SignInSceneLambda implements Function2 {
    public final Object activity;
    public final Object callback;
    /**
     * The changed flags of the original call, reused on every restart.
     */
    public final int changedFlags;
    public final Object extras;
    /**
     * Only 0 to 3 are handled. The constructor accepts any value, and an unhandled one throws
     * IllegalArgumentException only when invoke runs.
     */
    public final int kind;
    public final Function options;
    public final Object session;
    public final Object target;


    public SignInSceneLambda(DialogManager dialogManager, ActivityHost activityHost, Bundle bundle, String str, Function2 lambda2, Function1 callback2, int changedFlags, int kind) {
        this.kind = kind;
        this.target = dialogManager;
        this.activity = activityHost;
        this.extras = bundle;
        this.session = str;
        this.callback = lambda2;
        // Stored as kotlin.Function and cast back to Function1 in every branch.
        this.options = callback2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Bit 0 of the saved flags is set before updateChangedFlags adjusts them; for
                // example, saved flags 6 become 7. The result is passed as the composable's
                // changed argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ActivityHost activityHost = (ActivityHost) this.activity;
                Bundle bundle = (Bundle) this.extras;
                String str = (String) this.session;
                Function2 lambda2 = (Function2) this.callback;
                Function1 callback2 = (Function1) this.options;
                ((DialogManager) this.target).showSignInPopup(activityHost, bundle, str, lambda2, callback2, (Composer) obj, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Same steps as kind 0; only the called composable differs.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ActivityHost activityHost = (ActivityHost) this.activity;
                Bundle bundle = (Bundle) this.extras;
                String str = (String) this.session;
                Function2 lambda2 = (Function2) this.callback;
                Function1 callback2 = (Function1) this.options;
                ((DialogManager) this.target).showReAuthConfirm(activityHost, bundle, str, lambda2, callback2, (Composer) obj, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                // Same steps as kind 0; only the called composable differs.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ActivityHost activityHost = (ActivityHost) this.activity;
                Bundle bundle = (Bundle) this.extras;
                String str = (String) this.session;
                Function2 lambda2 = (Function2) this.callback;
                Function1 callback2 = (Function1) this.options;
                ((DialogManager) this.target).showResetPasswordConfirm(activityHost, bundle, str, lambda2, callback2, (Composer) obj, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                // Same steps as kind 0; only the called composable differs.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ActivityHost activityHost = (ActivityHost) this.activity;
                Bundle bundle = (Bundle) this.extras;
                String str = (String) this.session;
                Function2 lambda2 = (Function2) this.callback;
                Function1 callback2 = (Function1) this.options;
                ((DialogManager) this.target).showGeneralPopup(activityHost, bundle, str, lambda2, callback2, (Composer) obj, updatedFlags);
                return Unit.INSTANCE;
            }
            default:
                // The message carries the offending value, for example "kind 5".
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
