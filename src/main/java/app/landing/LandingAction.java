package app.landing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The account picker's follow-up for an account-manager account, run once its dialog is
 * answered (LandingPageActivity.showAccountPicker); chosen by kind.
 */
public final class LandingAction implements Function0<Unit> {
    public final int kind;

    public LandingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 9:
                // Opened from the landing, sign-in and sessions screens: nothing there shows the
                // account list, so nothing needs refreshing once the dialog is answered.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
