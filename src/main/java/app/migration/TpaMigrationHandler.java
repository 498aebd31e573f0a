/*
 * Callback that drives the V2-to-V3 migration of third-party secrets once the fetch step answers,
 * with kind choosing one of two success paths. Any failure, whatever the kind, falls back to
 * migrateOffline on the host fragment. On success, kind 0 clears the per-user migration_needed
 * preference and then restarts provider migration, finishes at once, starts
 * TpaSecretMigrationCoroutine or migrates offline, depending on forceReset and what the database
 * holds. Other kinds first apply three DAO queues to the stored secrets (type 2 legacy entries,
 * type 3 external adds or updates, type 4 external deletes), chaining them through nextId and
 * index, and then hand on to provider migration or MigrationCheckCoroutine.
 */
package app.migration;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.callbacks2.ResponseCallback;
import app.model2.AuthenticatorExternal;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.model.db.TPAModified;
import app.secret.TpaSecretHelper;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import app.paywall.RoomQueryHelper;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class TpaMigrationHandler implements ResponseCallback {

  /**
   * 0 selects the first case in onSuccess, and any other value runs the queue-processing default
   * case; onFailure acts the same for every value.
   */
  public final int kind;

  public final ZohoUser user;
  /**
   * When true, both success paths hand control to startProviderMigration instead of their normal
   * follow-up.
   */
  public final boolean forceReset;
  public final ResponseCallback callback;
  public final androidx.appcompat.app.AppCompatActivity context;
  public final MigrationFragment host;

  public TpaMigrationHandler(
    ZohoUser user,
    boolean forceReset,
    MigrationFragment host,
    androidx.appcompat.app.AppCompatActivity context,
    ResponseCallback responseCallback,
    int kind
  ) {
    this.kind = kind;
    this.user = user;
    this.forceReset = forceReset;
    this.host = host;
    this.context = context;
    this.callback = responseCallback;
  }

  @Override
  public final void onFailure(String message) {
    // Both cases are identical: the failure message is only null-checked, and offline migration
    // runs with a null activity argument.
    switch (this.kind) {
      case 0: {
        Intrinsics.checkNotNullParameter(message, "message");
        MigrationFragment migrationFragment = host;
        String zuid = user.getZuid();
        AssetManager assetManager = context.getAssets();
        Intrinsics.checkNotNullExpressionValue(assetManager, "getAssets(...)");
        ResponseCallback responseCallback = this.callback;
        migrationFragment.migrateOffline(zuid, responseCallback, assetManager, null);
        break;
      }
      default: {
        Intrinsics.checkNotNullParameter(message, "message");
        MigrationFragment migrationFragment = host;
        String zuid = user.getZuid();
        AssetManager assetManager = context.getAssets();
        Intrinsics.checkNotNullExpressionValue(assetManager, "getAssets(...)");
        ResponseCallback responseCallback = this.callback;
        migrationFragment.migrateOffline(zuid, responseCallback, assetManager, null);
        break;
      }
    }
  }

  @Override
  public final void onSuccess() {
    MigrationFragment migrationFragment = this.host;
    boolean forceReset = this.forceReset;

    switch (this.kind) {

      case 0: {

        AppShortcuts.appendFeedbackLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL");

        ZohoUser zuser = this.user;

        // Kind 0 clears migration_needed plus the zuid before branching, while the default case
        // clears it only after its follow-up has been dispatched.
        TpaSecretHelper.getLannoVoApplication().setBooleanPref("migration_needed" + zuser.getZuid(), false);

        ResponseCallback responseCallback = this.callback;
        androidx.appcompat.app.AppCompatActivity activityHost = this.context;

        if (forceReset) {
          migrationFragment.startProviderMigration(activityHost, responseCallback, true);
        } else {
          // Copies defaultHomeScreen (2 when unset) from the private preferences file into the
          // user's flag before the secrets are checked.
          SharedPreferences prefs = activityHost.getSharedPreferences("com.zoho.myzoho.prefs", 0);
          Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");

          int defaultFlag = prefs.getInt("defaultHomeScreen", 2);
          LannoVoDbHelper.updateUserFlag(defaultFlag, zuser.getZuid());

          String zuid = zuser.getZuid();

          // A false result ends the migration here: analytics are recorded, the callback succeeds
          // and the screen is popped, and the return skips the break below.
          boolean hasSecrets = LannoVoDbHelper.hasTpaMigrated(zuid);

          if (!hasSecrets) {
            try {
              AnalyticsEventLogger.trackEventAndGroup("MIGRATION_SUCCESS-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null);
              AnalyticsLogger.shared.logEventProtocol("MIGRATION_SUCCESS-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW");

            } catch (Exception e) {
              ZennonixNonFatals.INSTANCE.getClass();
              ZennonixNonFatals.a(e, null);
              AnalyticsLogger shared = AnalyticsLogger.shared;
              e.printStackTrace();
              AnalyticsLogger.sendEvent(shared, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
            responseCallback.onSuccess();
            migrationFragment.popMigrationScreen();
            return;
          }

          TPASecrets byZuid = LannoVoDbHelper.findTpaSecretByZuid(zuid);
          // If a stored secret exists for this zuid, TpaSecretMigrationCoroutine is passed to
          // Ee.E_2.z together with the fragment's lifecycle scope and the IO dispatcher. Otherwise
          // offline migration runs, this time with the activity as its last argument.
          if (byZuid != null) {
            String zuidNew = zuser.getZuid();
            Intrinsics.checkNotNullParameter(zuidNew, "zuid");
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(migrationFragment);
            Ee.E_2.z(lifecycleScope, kotlinx.coroutines.Dispatchers.getIO(), null, new TpaSecretMigrationCoroutine(zuidNew, migrationFragment, null), 2);
          } else {
            String zuidNew = zuser.getZuid();
            Intrinsics.checkNotNullParameter(zuidNew, "zuid");
            AssetManager assetManager = activityHost.getAssets();
            Intrinsics.checkNotNullExpressionValue(assetManager, "getAssets(...)");
            migrationFragment.migrateOffline(zuidNew, responseCallback, assetManager, activityHost);
          }
        }
        break;
      }

      default: {
        AppShortcuts.appendFeedbackLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL");
        String zuid = this.user.getZuid();
        // lastTpaSecret starts as the secret stored for this zuid, possibly null, and moves to
        // each new record written below, so every new record links to the one before it.
        TPASecrets lastTpaSecret = LannoVoDbHelper.findTpaSecretByZuid(zuid);
        // One timestamp is taken for all legacy entries, so their add records share the same time.
        long currentMillis = System.currentTimeMillis();
        String zuid1 = this.user.getZuid();
        Intrinsics.checkNotNullParameter(zuid1, "zuid");
        AppDatabase database = LannoVoDbHelper.database;
        // checkNotNull throws NullPointerException if the shared database has not been set, which
        // stops this path before any secret is written.
        Intrinsics.checkNotNull(database);
        List tpaSecrets = database.dao().queryByTypeAndZuid(2, zuid1);
        // Queue type 2 legacy entries are turned into secrets by mapLegacyProviders before they
        // are saved.
        Iterator iterator = RoomQueryHelper.mapLegacyProviders(this.user.getZuid(), tpaSecrets).iterator();
        while (iterator.hasNext()) {
          // nextId is the previous record's appId, or "-1" when there is no previous record or its
          // appId is null. index counts down from the previous record, or starts at 100. Example:
          // with no stored secret, entries P and Q get (-1, 100) and (P's appId, 99).
          String nextId = "-1";
          TPASecrets next = (TPASecrets) iterator.next();
          if (lastTpaSecret != null) {
            String lastAppId = lastTpaSecret.getAppId();
            if (lastAppId != null) {
              nextId = lastAppId;
            }
          }
          next.setNextId(nextId);
          next.setIndex(lastTpaSecret != null ? lastTpaSecret.getIndex() - 1 : 100);
          LannoVoDbHelper.saveTpaSecret(next);

          String tpaAppId = next.getAppId();
          String groupId = next.getGroupId();
          String userId = this.user.getZuid();

          // Each saved legacy entry is recorded as an add, with currentMillis in the first
          // timestamp slot and zero in the others.
          LannoVoDbHelper.insertTpaModified(new TPAModified(tpaAppId, "add", groupId, currentMillis, 0L, 0L, 0L, 0L, 0L, userId));
          lastTpaSecret = next;
        }

        // Queue type 3: external secrets to update or add
        String zuid2 = this.user.getZuid();
        Intrinsics.checkNotNullParameter(zuid2, "zuid");
        AppDatabase database2 = LannoVoDbHelper.database;
        Intrinsics.checkNotNull(database2);
        List authenticatorExternalQueueList = database2.dao().queryByTypeAndZuid(3, zuid2);
        Iterator externalIterator = authenticatorExternalQueueList.iterator();
        // Starts at 0, so the first new id in this loop is just the current time.
        long lastNewAppIdMillis = 0L;
        while (externalIterator.hasNext()) {
          AuthenticatorExternal authenticatorExternal = (AuthenticatorExternal) externalIterator.next();
          long updatedTime = System.currentTimeMillis();
          // An external entry is matched to a stored secret by its secret value. A match is
          // updated in place; otherwise a new secret is created.
          TPASecrets existingSecret = LannoVoDbHelper.findTpaSecretBySecret(authenticatorExternal.getSecret());
          String email = authenticatorExternal.getEmail();
          String issuer = authenticatorExternal.getIssuer();

          if (existingSecret == null) {
            // The appId is the current time in milliseconds, moved past the previous new id when
            // two inserts fall within the same millisecond.
            long newAppIdMillis = Math.max(System.currentTimeMillis(), lastNewAppIdMillis + 1);
            lastNewAppIdMillis = newAppIdMillis;
            String newAppId = String.valueOf(newAppIdMillis);
            String nextId;
            // New secrets continue the same chain as the legacy entries: nextId and index come
            // from lastTpaSecret, which then moves to the new secret.
            if (lastTpaSecret == null || (nextId = lastTpaSecret.getAppId()) == null) {
              nextId = "-1";
            }
            TPASecrets newSecret = new TPASecrets(newAppId, nextId);
            newSecret.setGroupId(this.user.getZuid() + "100001");
            newSecret.setAppName(issuer);
            newSecret.setLabel(email);
            newSecret.setAppSecret(authenticatorExternal.getSecret());
            newSecret.setCloudSync(1);
            String zuid3 = this.user.getZuid();
            Intrinsics.checkNotNullParameter(zuid3, "<set-?>");
            newSecret.setZuid(zuid3);
            newSecret.setIndex(lastTpaSecret != null ? lastTpaSecret.getIndex() - 1 : 100);
            LannoVoDbHelper.saveTpaSecret(newSecret);

            String newTpaAppId = newSecret.getAppId();
            String newGroupId = newSecret.getGroupId();
            String zuid4 = this.user.getZuid();

            // New secrets are logged as an edit with the update time in the first timestamp slot,
            // whereas updated ones below put it in the second and third slots.
            LannoVoDbHelper.insertTpaModified(new TPAModified(newTpaAppId, "edit", newGroupId, updatedTime, 0L, 0L, 0L, 0L, 0L, zuid4));
            lastTpaSecret = newSecret;
          } else {
            // Updated secrets keep their appId, nextId and index, and do not move lastTpaSecret.
            existingSecret.setAppName(issuer);
            existingSecret.setLabel(email);
            existingSecret.setCloudSync(3);
            LannoVoDbHelper.saveTpaSecret(existingSecret);

            String existingTpaAppId = existingSecret.getAppId();
            String existingGroupId = existingSecret.getGroupId();
            String zuid5 = this.user.getZuid();

            LannoVoDbHelper.insertTpaModified(new TPAModified(existingTpaAppId, "edit", existingGroupId, 0L, updatedTime, updatedTime, 0L, 0L, 0L, zuid5));
          }
        }

        // Queue type 4: external secrets to delete
        String zuid6 = this.user.getZuid();
        Intrinsics.checkNotNullParameter(zuid6, "zuid");
        AppDatabase database3 = LannoVoDbHelper.database;
        Intrinsics.checkNotNull(database3);
        List<AuthenticatorExternal> authenticatorExternalQueueList2 = database3.dao().queryByTypeAndZuid(4, zuid6);
        Iterator deleteIterator = authenticatorExternalQueueList2.iterator();
        // Queue type 4 entries with no matching stored secret are skipped; matches are removed
        // through TpaSecretHelper.deleteSecret.
        while (deleteIterator.hasNext()) {
          String secret = ((AuthenticatorExternal) deleteIterator.next()).getSecret();
          TPASecrets deletedSecret = LannoVoDbHelper.findTpaSecretBySecret(secret);
          if (deletedSecret != null) {
            TpaSecretHelper.deleteSecret(deletedSecret);
          }
        }
        androidx.appcompat.app.AppCompatActivity activityHost2 = this.context;
        ResponseCallback responseCallback2 = this.callback;
        if (forceReset) {
          migrationFragment.startProviderMigration(activityHost2, responseCallback2, true);
        } else {
          ZohoUser zohoUser2 = this.user;
          // The lifecycle scope here comes from the activity, whereas kind 0 uses the fragment's
          // scope.
          LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activityHost2);
          Ee.E_2.z(lifecycleScope, kotlinx.coroutines.Dispatchers.getIO(), null, new MigrationCheckCoroutine(activityHost2, zohoUser2, responseCallback2, migrationFragment, null), 2);
        }
        ZohoUser zohoUser3 = this.user;
        // Cleared only after either follow-up has been dispatched.
        TpaSecretHelper.getLannoVoApplication().setBooleanPref("migration_needed" + zohoUser3.getZuid(), false);
        break;
      }
    }
  }
}
