package compose;

import androidx.compose.runtime.Composer;

import app.auth.NotificationsUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The landing screen's fixed composable contents (app.landing.ComposableSingletons), kind picks
 * which one: the notifications tab's badge (sectionEightCompose) when LandingPageObserver has no
 * count to print, and the tablet footer's content while the footer is hidden.
 * 18: the count is "-1" (the notifications screen is open) and a tab is remembered to go back to
 * (adCounter above 0): the critical-notification dot.
 * 17, 19, 20, 21: no badge (17: ComposableSingletons.lambda1, which nothing shows; 19: "-1" with no
 * tab remembered; 20: the count is "0"; 21: the footer's content while it is hidden).
 */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    public final int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        int changed = changedArg;
        // Low two bits equal to 2 mean nothing changed, so the content can be skipped when the
        // composer allows it.
        boolean shouldRun = (changed & 3) != 2;
        if (!composer.shouldExecute(shouldRun, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 18:
                NotificationsUiKt.criticalBadge(composer, 0);
                break;
            case 17:
            case 19:
            case 20:
            case 21:
                break;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
