package app.dispatch5;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;
import app.analytics.AnalyticsEventLogger;
import app.auth2.ZohoAuthFragment;
import app.biometric.BaseBiometricActivity;
import broadcast.BroadcastManager;
import app.callbacks2.ActivityResultListener;
import app.callbacks2.PairListener;
import app.callbacks2.ResponseCallback;
import app.callbacks2.TaskListener;
import app.callbacks2.VoidListener;
import app.security.PassphraseComponent;
import app.security.TaskAdapter;
import counters.Counter;
import databinding.PhoneVerifyDialogBinding;
import app.dialogs.AutoDismissDialogFragment;
import fileio.FileDeleter;
import files.ThreadHelper;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.account.AccountActionHandler;
import app.account.CallbackHandler;
import vault.security.MasterKeyStore;
import listener.CallbackListener;
import com.zoho.accounts.lannovo.v2.model.DeleteDeviceResponse;
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile;
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;
import com.zoho.accounts.lannovo.v2.model.Session;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.auth.NotificationHistoryViewModel;
import app.auth.UnreadNotifications;
import app.oauth.OAuthAction;
import app.migration.ConfirmPassphraseCallback;
import app.callbacks2.ResponseCallback;
import app.phone.PhoneVerifyDialog;
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse;
import account.GetRecoveryNumberResponse;
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallenge;
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallengeResponse;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import runtime.Intrinsics;
import app.sessions.SessionListFragment;
import app.vault.session.VaultSession;
import app.secret.TpaSecretHelper;
import app.cache.sync.UserInfoDao;
import vault.access.EmptyVaultState;
import account.ProvisionResolverVariant;
import app.autolock.AppContextHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.AccountStorage;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Constructors of MultiHandler that no code in the app calls: kind 9 (a TaskAdapter with a fresh VaultSession, checked
 * to be on the main thread through files.ThreadHelper) and the one-int form (an atomic reference with a counters.Counter),
 * whose classes the commit lacks. They stay out of the build (README).
 */
final class MultiHandlerUnbuiltKinds {

    /** The constructors of MultiHandler that built kind 9 and the atomic-reference kinds; nothing calls them. */
    static final class MultiHandler {
        int kind;
        Object first;
        Object second;

    public MultiHandler(TaskAdapter taskAdapter) {
        this.kind = 9;
        this.second = new VaultSession();
        this.first = taskAdapter;
        // Must be built on the main thread.
        ThreadHelper.checkMainThread();
    }

    public MultiHandler(int kind) {
        this.kind = kind;
        // Holds an atomic reference with a counter starting at 0.
        this.first = new AtomicReference<>();
        this.second = new Counter(0);
    }
    }
}
