/*
 * Maps each UnlockMode, indexed by its ordinal, to a positive case number that switch statements
 * over the enum can use. Slots that are never assigned stay 0. Each assignment is wrapped in its
 * own try, so a constant missing at run time is skipped instead of failing the class load.
 */
package com.zoho.sdk.vault.providers;

public abstract class UnlockModeSwitchMap {
    public static final int[] $SwitchMap$com$zoho$sdk$vault$providers$UnlockMode;

    static {
        // The array is sized from the enum's current values, so every ordinal has a slot;
        // ManualUnlock maps to 1 and SingleVaultPinUnlock to 7.
        int[] iArr = new int[UnlockMode.values().length];
        try {
            iArr[UnlockMode.ManualUnlock.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UnlockMode.BiometricUnlock.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UnlockMode.SingleVaultBiometricUnlock.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UnlockMode.LockscreenUnlock.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UnlockMode.SingleVaultLockscreenUnlock.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UnlockMode.PinUnlock.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UnlockMode.SingleVaultPinUnlock.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zoho$sdk$vault$providers$UnlockMode = iArr;
    }
}
