/*
 * Callback for the passphrase-confirmation step of the migration, where kind selects one of two
 * behaviours: 0, or any other value. For kind 0, success calls runMigration, and failure forwards
 * a string resource to the held callback and pops the migration screen. For other kinds, success
 * logs and calls migrateFromV2. Failure falls back to offline migration when the message has text,
 * and for a blank message switches the host fragment's view to a retry state. The actual work is
 * delegated to methods on the host MigrationFragment.
 */
package app.migration;

import app.auth.flow.AppShortcuts;
import app.callbacks2.ResponseCallback;
import app.databinding.ProgressRowBinding;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import android.content.Context;
import android.content.res.AssetManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PassphraseConfirmCallback implements ResponseCallback {

  /**
   * Selects the branch in both onFailure and onSuccess: 0 takes the first case, and any other
   * value takes the default case.
   */
  public final int kind;
  public final ResponseCallback callback;
  public final androidx.appcompat.app.AppCompatActivity context;
  public final MigrationFragment host;
  public final ZohoUser user;

  public PassphraseConfirmCallback(
          MigrationFragment host,
          androidx.appcompat.app.AppCompatActivity context,
          ResponseCallback responseCallback,
          ZohoUser user,
          int kind) {
    this.kind = kind;
    this.host = host;
    this.context = context;
    this.callback = responseCallback;
    this.user = user;
  }

  @Override
  public final void onFailure(String message) {
    switch (this.kind) {
      case 0: {
        // The message is only null-checked here; the callback receives the resource text instead.
        Intrinsics.checkNotNullParameter(message, "message");
        MigrationFragment migrationFragment = host;
        String string = migrationFragment.getString(2131952148);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ResponseCallback responseCallback = this.callback;
        responseCallback.onFailure(string);
        migrationFragment.popMigrationScreen();
        break;
      }

      default: {
        Intrinsics.checkNotNullParameter(message, "message");
        // Blank means empty or whitespace-only. Such a message leads to the retry UI, and any
        // other text leads to the offline fallback.
        boolean showRetry = StringsKt.isBlank(message);
        Context hostContext = this.context;
        MigrationFragment migrationFragment = host;
        if (!showRetry) {
          String format = "MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => GET GCM PASSPHRASE FAIL : " + message + " => confirm passphrase => fail";
          AppShortcuts.appendFeedbackLog(format);
          String zuid = user.getZuid();
          AssetManager assetManager = hostContext.getAssets();
          Intrinsics.checkNotNullExpressionValue(assetManager, "getAssets(...)");
          // The last argument is null here, whereas the kind 0 success path in TpaMigrationHandler
          // passes the activity to migrateOffline.
          migrationFragment.migrateOffline(zuid, callback, assetManager, null);
        } else {
          // binding is read again before each view change. If it was never set,
          // throwUninitializedPropertyAccessException throws, so the throw null after it is not
          // reached.
          ProgressRowBinding binding = migrationFragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // 4 is View.INVISIBLE and the 0 used below is View.VISIBLE: the progress bar is hidden,
          // and the action and retry buttons are shown.
          binding.progressBar.setVisibility(4);

          binding = migrationFragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          String string = hostContext.getString(2131952582);
          binding.titleView.setText(string);

          binding = migrationFragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          binding.actionButton.setVisibility(0);

          binding = migrationFragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          binding.retryButton.setVisibility(0);
        }
        break;
      }
    }
  }

  @Override
  public final void onSuccess() {
    switch (this.kind) {
      case 0: {
        MigrationFragment migrationFragment = host;
        // Kind 0 passes true as the last flag to runMigration; the default branch below calls
        // migrateFromV2 with false.
        migrationFragment.runMigration(context, callback, user, true);
        break;
      }

      default:
        String format = "MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => GET GCM PASSPHRASE FAIL => confirm passphrase => success";
        AppShortcuts.appendFeedbackLog(format);
        MigrationFragment migrationFragment = host;
        migrationFragment.migrateFromV2(context, callback, user, false);
    }
  }
}
