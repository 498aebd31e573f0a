/*
 * Lookup tables that map enum ordinals to small case numbers, filled once when the class
 * initializes.
 */
package vault.ui;

import com.zoho.sdk.vault.model.SecretFilter;

import vault.state.OperationStatus;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$vault$state$OperationStatus;
    public static final int[] $SwitchMap$com$zoho$sdk$vault$model$SecretFilter;

    static {
        // The slot at each listed constant's ordinal gets its 1-based case number, and unlisted
        // constants keep 0. A missing constant throws NoSuchFieldError, which is caught so the
        // other entries still fill in.
        int[] is = new int[OperationStatus.values().length];
        try {
            is[OperationStatus.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OperationStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OperationStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$vault$state$OperationStatus = is;
        int[] is1 = new int[SecretFilter.values().length];
        try {
            is1[SecretFilter.FAVOURITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SecretFilter.TRASHED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zoho$sdk$vault$model$SecretFilter = is1;
    }
}
