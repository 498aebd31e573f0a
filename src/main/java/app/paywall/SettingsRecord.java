/*
 * Immutable snapshot of five AuditRecorder fields, each cast to its typed field. Nulls pass
 * through, but a value of the wrong type makes the constructor throw ClassCastException.
 */
package app.paywall;

import app.security.AuditRecorder;

public final class SettingsRecord {
   public final Boolean isEnabled;
   public final Boolean isHidden;
   public final Boolean isLocked;
   public final SettingsMode mode;
   public final Long timestamp;

   public SettingsRecord(AuditRecorder recorder) {
      this.timestamp = (Long)recorder.database;
      this.mode = (SettingsMode)recorder.vaultApi;
      this.isEnabled = (Boolean)recorder.session;
      this.isLocked = (Boolean)recorder.logger;
      this.isHidden = (Boolean)recorder.provider;
   }
}
