/*
 * Sets the auxiliary amount or the timestamp of a TimedAmountSet to Amount.ZERO.
 */
package app.paywall;

import app.values.Amount;
import app.values.TimedAmountSet;

public abstract class ZeroFillHelpersB {
    public static void resetAuxiliary(TimedAmountSet values) {
        values.setAuxiliary(Amount.ZERO);
    }

    public static void resetTimestamp(TimedAmountSet values) {
        values.setTimestamp(Amount.ZERO);
    }
}
