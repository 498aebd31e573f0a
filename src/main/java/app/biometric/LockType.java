package app.biometric;

import app.paywall.EntryLists;

import entries.EntryList;

/**
 * Ordinals index $SwitchMap$app$biometric$LockType; reordering constants changes which case each
 * lock type selects.
 */
public enum  LockType {
  BIOMETRIC_PIN,
  BIOMETRIC_PIN_WITH_COOLDOWN,
  APPLOCK,
  APPLOCK_WITH_COOLDOWN,
  CONFIRM_PASSPHRASE,
  SENSITIVE_AUTH,
  NOT_APPLICABLE,
  OPERATION_NOT_SUPPORTED;

  private static final EntryList $ENTRIES = EntryLists.of(values());

  public static EntryList getEntries() {
    return $ENTRIES;
  }
}
