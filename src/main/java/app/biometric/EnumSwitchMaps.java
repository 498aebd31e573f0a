/*
 * Holds two lookup tables that turn an enum constant's ordinal into a small case number, one for
 * AuthEventType and one for LockType, so switches over those enums can branch on plain ints. Each
 * array is sized to its enum's constant count and filled once in the static initializer. Entries
 * that are never assigned stay 0, which matches no case number.
 */
package app.biometric;

public abstract class EnumSwitchMaps {
    /**
     * AuthEventType has 22 constants but only 20 are assigned here, so UN_KNOWN and WEAR_OS keep
     * 0.
     */
    public static final int[] $SwitchMap$app$biometric$AuthEventType;
    public static final int[] $SwitchMap$app$biometric$LockType;

    static {
        // Case numbers follow the order of assignment, not declaration order. For example,
        // DEVICE_DELETE has ordinal 7 but gets 15 because it is filled after UNLOCK_VAULT.
        int[] authEventTypes = new int[AuthEventType.values().length];
        try {
            // Each assignment has its own catch. A constant missing from the enum at runtime then
            // raises NoSuchFieldError only for its own entry, which stays 0 while the others are
            // still filled.
            authEventTypes[AuthEventType.ENABLE_MFA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.EDIT_MFA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.DISABLE_MFA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.PUSH_APPROVAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.SIGNIN_OTHER_WAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.SMART_SIGNIN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.SESSION_DELETE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.RESTRICT_SIGNIN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.BACKUP_MOBILE_ADD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.BACKUP_MOBILE_DELETE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.CLOSE_ACCOUNT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.PASSPHRASE_ADD.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.FORGOT_PASSPHRASE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.UNLOCK_VAULT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.DEVICE_DELETE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.GENERATE_BACKUP_CODES.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.PASSPHRASE_EDIT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.WIDGET.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.TOTP_EXPORT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            authEventTypes[AuthEventType.App_LOCK.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        // The public field is set only after the table is complete.
        $SwitchMap$app$biometric$AuthEventType = authEventTypes;

        // All eight LockType constants are mapped to 1 through 8 in declaration order, so each
        // number equals ordinal plus one; APPLOCK, ordinal 2, maps to 3.
        int[] lockTypes = new int[LockType.values().length];
        try {
            lockTypes[LockType.BIOMETRIC_PIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            lockTypes[LockType.BIOMETRIC_PIN_WITH_COOLDOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            lockTypes[LockType.APPLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            lockTypes[LockType.APPLOCK_WITH_COOLDOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            lockTypes[LockType.CONFIRM_PASSPHRASE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            lockTypes[LockType.SENSITIVE_AUTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            lockTypes[LockType.NOT_APPLICABLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            lockTypes[LockType.OPERATION_NOT_SUPPORTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$biometric$LockType = lockTypes;
    }
}
