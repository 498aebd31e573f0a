/*
 * Lists the kinds of actions that can ask for authentication, and EnumSwitchMaps gives each
 * constant a case number by name.
 */
package app.biometric;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthEventType {
  ENABLE_MFA,
  EDIT_MFA,
  DISABLE_MFA,
  PUSH_APPROVAL,
  SIGNIN_OTHER_WAY,
  SMART_SIGNIN,
  SESSION_DELETE,
  DEVICE_DELETE,
  RESTRICT_SIGNIN,
  BACKUP_MOBILE_ADD,
  BACKUP_MOBILE_DELETE,
  GENERATE_BACKUP_CODES,
  CLOSE_ACCOUNT,
  PASSPHRASE_ADD,
  PASSPHRASE_EDIT,
  FORGOT_PASSPHRASE,
  UN_KNOWN,
  App_LOCK,
  TOTP_EXPORT,
  UNLOCK_VAULT,
  WIDGET,
  WEAR_OS;

  /**
   * Built once from values() and returned by getEntries, so every caller gets the same list.
   */
  private static final EnumEntries<AuthEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<AuthEventType> getEntries() {
    return $ENTRIES;
  }
}
