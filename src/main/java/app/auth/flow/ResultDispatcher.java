/*
 * Composable callback that renders the rating dialog by calling DialogManager.showRatingDialog
 * with the composer and the value from y0.r_2.I(1). Both branches do the same thing, so the
 * variant does not change the result.
 */
package app.auth.flow;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultDispatcher implements Function2 {
        public final int variant;
        public final DialogManager owner;

        /**
         * The middle int argument is ignored; only the last one sets the variant.
         */
        public ResultDispatcher(DialogManager dialogManager, int i, int i2) {
            this.variant = i2;
            this.owner = dialogManager;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            int variant = this.variant;
            // The second argument is never read.
            Composer composer = (Composer) obj;
            switch (variant) {
                case 0: {
                    int intValue = y0.r_2.I(1);
                    this.owner.showRatingDialog(composer, intValue);
                    return Unit.INSTANCE;
                }
                default: {
                    int intValue2 = y0.r_2.I(1);
                    this.owner.showRatingDialog(composer, intValue2);
                    return Unit.INSTANCE;
                }
            }
        }
    }
