/*
 * Sets the primary, secondary or tertiary amount of an AmountSet to Amount.ZERO, with one setter
 * call per helper.
 */
package app.paywall;

import app.values.Amount;
import app.values.AmountSet;

public abstract class ZeroFillHelpersA {
    public static void resetPrimary(AmountSet values) {
        values.setPrimary(Amount.ZERO);
    }

    public static void resetSecondary(AmountSet values) {
        values.setSecondary(Amount.ZERO);
    }

    public static void resetTertiary(AmountSet values) {
        values.setTertiary(Amount.ZERO);
    }
}
