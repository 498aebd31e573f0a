/*
 * Recomposition entry for sortBottomSheet. It stores the sheet's arguments and changed flags, and
 * when invoked with a Composer it calls sortBottomSheet again with them. Both branches of invoke
 * make the same call, so the mode value does not change what is rendered.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ScreenWrapperLambda implements Function2 {
    public final int mode;
    public final boolean $openSortDialog;
    public final Function0 $onDismiss;
    public final Function0 $onConfirm;
    public final NotificationHistoryViewModel $viewModel;
    /**
     * Flags captured from the original call; each invoke reuses them instead of the Integer
     * argument.
     */
    public final int $$changed;

    /**
     * mode is stored as given; 0 and every other value reach identical calls in invoke.
     */
    public ScreenWrapperLambda(boolean openSortDialog, Function0 function0, Function0 function02, NotificationHistoryViewModel notificationHistoryViewModel, int changed, int mode) {
        this.mode = mode;
        this.$openSortDialog = openSortDialog;
        this.$onDismiss = function0;
        this.$onConfirm = function02;
        this.$viewModel = notificationHistoryViewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // Bit 0 is set on the stored flags before they pass through y0.r_2.I, and the
                    // Integer from p2 above is cast only to check its type.
                    int updatedChanged = y0.r_2.I(this.$$changed | 1);
                    NotificationsUiKt.sortBottomSheet(this.$openSortDialog, this.$onDismiss, this.$onConfirm, this.$viewModel, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    int updatedChanged = y0.r_2.I(this.$$changed | 1);
                    // Same arguments as the mode 0 branch, in the same order.
                    NotificationsUiKt.sortBottomSheet(this.$openSortDialog, this.$onDismiss, this.$onConfirm, this.$viewModel, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
