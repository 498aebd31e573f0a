/*
 * Maps each PolicyUsage ordinal to a 1-based case number (DEFAULT 1, ENFORCE_DEFAULT 2,
 * LET_CHOOSE_AND_ENFORCE 3) for switch statements. Any other constant maps to 0.
 */
package app.vault2;

import com.zoho.sdk.vault.model.PolicyUsage;

public abstract class PolicyUsageSwitchMap {
    public static final int[] $SwitchMap$com$zoho$sdk$vault$model$PolicyUsage;

    static {
        int[] is = new int[PolicyUsage.values().length];
        try {
            is[PolicyUsage.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PolicyUsage.ENFORCE_DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PolicyUsage.LET_CHOOSE_AND_ENFORCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zoho$sdk$vault$model$PolicyUsage = is;
    }
}
