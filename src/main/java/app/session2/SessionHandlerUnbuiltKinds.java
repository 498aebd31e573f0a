package app.session2;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.database.UserDao;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.sdk.vault.preference.VaultInfoPref;
import com.zoho.sdk.vault.providers.VaultSessionProvider;
import app.auth.CallbackLambda;
import app.auth.flow.AccountSessionHelper;
import app.migration.ResultCallback;
import app.model2.UserDetails;
import app.paywall.RoomQueryHelper;
import app.scheduling.PendingTasks;
import app.source.SourceModel;
import app.source.SourceRequest;
import app.options.SourceOptions;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import vault.access.LockedVaultState;
import vault.access.OpenVaultState;
import vault.access.VaultState;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Roles of SessionHandler that no code in the app builds (only kind 7, the org-score schedule
 * reply, and kind 16, the landing page's account removal, are built): the vault state holder over
 * a vault session provider (kind 11, which keys.KeyManager is now), the image source request
 * (kind 12, of a library the app does not use), the Play services Rpc's pending-task cancel (an
 * OnCompleteListener over Rpc's private task map) and the user details reply (kind 6, over a
 * UserDetails body and a cache DAO the commit lacks). They stay out of the build (README).
 */
final class SessionHandlerUnbuiltKinds {
    public int classId;
    public Object instance;
    public Object definition;
    public Object callback;

    public SessionHandlerUnbuiltKinds(VaultInfoPref persistence, VaultSessionProvider provider) {
        this.classId = 11;
        Intrinsics.checkNotNullParameter(persistence, "persistence");
        this.instance = persistence;
        VaultState vaultState = persistence.fromPersistence();
        // A persisted open state without an active session is turned into a locked one and written
        // back. After the process is killed, the vault therefore starts locked instead of
        // appearing open.
        if (vaultState instanceof OpenVaultState && !provider.session.isActive()) {
            LockedVaultState lockedVaultState = new LockedVaultState("Vault is locked, probably due to process kill or app kill from recents", 0L, null, 0L);
            persistence.persist(lockedVaultState);
            vaultState = lockedVaultState;
        }
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(vaultState);
        this.definition = mutableState;
        this.callback = FlowKt.asStateFlow(mutableState);
    }

    public SessionHandlerUnbuiltKinds(SourceModel model, SourceOptions options, SourceRequest request) {
        this.classId = 12;
        this.callback = model;
        this.definition = options;
        this.instance = request;
    }

    public void cancelPendingTask(Task task) {
        PendingTasks pendingTasks = (PendingTasks) this.instance;
        String key = (String) this.definition;
        Future future = (ScheduledFuture) this.callback;
        // The key is removed under the tasks lock before cancelling. cancel(false) lets a task
        // that is already running finish.
        synchronized (pendingTasks.tasks) {
            pendingTasks.tasks.remove(key);
        }
        future.cancel(false);
    }

    public void onResponse(Call call, Response response) {
        switch (this.classId) {
            case 6: {
                UserDetails userDetailsBody = (UserDetails) response.body();
                AccountSessionHelper accountSessionHelper = new AccountSessionHelper();
                ZohoUser zohoUser2 = (ZohoUser) this.definition;
                String currentZuid = zohoUser2.zuid;
                // The user is updated only when handleAuthError returns true. zuid, email, display
                // name and first name must be present or checkNotNull throws. A missing last name
                // is stored as an empty string.
                if (accountSessionHelper.handleAuthError((Context) this.instance, userDetailsBody, currentZuid)) {
                    Intrinsics.checkNotNull(userDetailsBody);
                    String zuid = userDetailsBody.getZuid();
                    Intrinsics.checkNotNull(zuid);
                    zohoUser2.zuid = zuid;
                    String email = userDetailsBody.getEmail();
                    Intrinsics.checkNotNull(email);
                    zohoUser2.emailId = email;
                    String displayName = userDetailsBody.getDisplayName();
                    Intrinsics.checkNotNull(displayName);
                    zohoUser2.displayName = displayName;
                    String firstName = userDetailsBody.getFirstName();
                    Intrinsics.checkNotNull(firstName);
                    zohoUser2.firstName = firstName;
                    String lastName = userDetailsBody.getLastName();
                    String lastNameValue = zohoUser2.lastName = lastName == null ? "" : lastName;
                    LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
                    String userFirstName = zohoUser2.firstName;
                    String userDisplayName = zohoUser2.displayName;
                    String userEmail = zohoUser2.emailId;
                    String userId = zohoUser2.zuid;
                    Intrinsics.checkNotNullParameter(userFirstName, "userFirstName");
                    Intrinsics.checkNotNullParameter(userDisplayName, "userDisplayName");
                    Intrinsics.checkNotNullParameter(userEmail, "userEmail");
                    Intrinsics.checkNotNullParameter(userId, "zuid");
                    AppDatabase appDatabase = LannoVoDbHelper.database;
                    Intrinsics.checkNotNull(appDatabase);
                    UserDao cacheDao = appDatabase.getCacheDao();
                    cacheDao.getClass();
                    CallbackLambda updateUser = new CallbackLambda(userFirstName, lastNameValue, userDisplayName, userEmail, userId, 1);
                    RoomQueryHelper.execute(cacheDao.database, false, true, updateUser);
                    ((ResultCallback) this.callback).onSuccess();
                }
                return;
            }
        }
    }
}
