/*
 * Names the kinds of lock check; EnumSwitchMaps maps all eight constants by name to case numbers 1
 * through 8.
 */
package app.biometric;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum  LockType {
  BIOMETRIC_PIN,
  BIOMETRIC_PIN_WITH_COOLDOWN,
  APPLOCK,
  APPLOCK_WITH_COOLDOWN,
  CONFIRM_PASSPHRASE,
  SENSITIVE_AUTH,
  NOT_APPLICABLE,
  OPERATION_NOT_SUPPORTED;

  private static final EnumEntries<LockType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<LockType> getEntries() {
    return $ENTRIES;
  }
}
