/*
 * Adapts one of two composable calls to the two-argument function shape that takes a Composer and
 * an Integer. The constructor used fixes mode: the one taking the action first sets 0, and the one
 * taking the view model first sets 1. invoke then forwards the stored action, view model and
 * changed flags, with bit 0 set, to sortButton or actionButton.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ActionHandlerLambda implements Function2 {
    // 0 draws the sort button, 1 the other action button
    public final int mode;
    public final Function0 $action;
    /**
     * Flags captured at construction; invoke reuses them instead of the Integer it receives.
     */
    public final int $changed;
    public final NotificationHistoryViewModel $viewModel;

    /**
     * Only the argument order separates this constructor from the one below, so swapping the two
     * arguments at a call site changes which button is drawn.
     */
    public ActionHandlerLambda(Function0 function0, NotificationHistoryViewModel notificationHistoryViewModel, int changed) {
        this.mode = 0;
        this.$action = function0;
        this.$viewModel = notificationHistoryViewModel;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        // p2 is cast to Integer below only as a type check, so a non-Integer throws
        // ClassCastException; its value is discarded.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (mode) {
            case 0:
                NotificationsUiKt.sortButton(this.$action, this.$viewModel, composer, y0.r_2.I(this.$changed | 1));
                return Unit.INSTANCE;
            // Any mode other than 0 lands here, and the second constructor is the one that sets 1.
            default:
                {
                    int updatedChanged = y0.r_2.I(this.$changed | 1);
                    NotificationsUiKt.actionButton(this.$action, this.$viewModel, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }

    public ActionHandlerLambda(NotificationHistoryViewModel notificationHistoryViewModel, Function0 function0, int changed) {
        this.mode = 1;
        this.$viewModel = notificationHistoryViewModel;
        this.$action = function0;
        this.$changed = changed;
    }
}
