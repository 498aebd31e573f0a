package app.dispatch5;

import app.core.DialogController;
import kotlin.jvm.internal.Ref.IntRef;
import runtime.Intrinsics;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import android.app.AlertDialog;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.LifecycleCoroutineScope;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.login.MigrationV2Activity;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.util.VaultHelper;
import app.security.ChallengeDialogHandler;
import security.OptionsPanelBindingBase;
import app.callbacks2.MessageListener;
import app.callbacks2.TaskListener;
import com.zoho.accounts.lannovo.v2.model.LoginTokenResponse;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import account.ErrorResponse;
import account.RestrictSigninResponse;
import account.TPAResponse;
import com.zoho.accounts.lannovo.v2.scoreapp.ActionListener;
import app.notification.ViewUtilsKt;
import app.dialogs.AutoDismissDialogFragment;
import app.migration.MigrationFragment;
import app.migration.SecretSyncCoroutine;
import app.oauth.ActivityCallback;
import app.prefs.PrefsHelper;
import app.secret.TpaSecretHelper;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import app.login.LoginHelper;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodec;
import app.resources.VariantHolder;
import kotlin.text.Charsets;
import app.sync.SvgDecoder;
import app.session2.SessionHandler;
import kotlin.jvm.functions.Function0;
import app.dispatch.ClickLambda;
import vault.ui.VaultCallback;
import locations.ServiceHandle;
import app.lannovo.ui.ImportDialogs;
import host.ActivityHost;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Parts of ResponseHandler that no code in the app builds: kind 9, a location-service handle with an options panel
 * binding (locations.ServiceHandle, security.OptionsPanelBindingBase), classes the commit lacks; and the kind-5
 * Retrofit branches, the TOTP-groups answer of the TPA sync, which only the (ActivityHost, String, ChallengeDialogHandler)
 * constructor builds, called from TpaSyncCoroutine alone, which nothing calls (its callback, with showToast and the
 * migration fragment, counter, list and loader it carries, is a class the commit lacks). They stay out of the build
 * (README).
 */
final class ResponseHandlerUnbuiltKinds {
    Object primary;
    Object secondary;
    Object tertiary;

    void onFailure(Call call, Throwable th) {
        int kind = 5;
        if (kind == 5) {
            ActivityHost mCurrentContext1 = (ActivityHost) this.primary;
            String string2 = mCurrentContext1.getString(2131951797);
            ChallengeDialogHandler showToastCallback = (ChallengeDialogHandler) this.tertiary;
            showToastCallback.showToast(string2);
            return;
        }
    }

    void onResponse(Call call, Response response) {
        int kind = 5;
        if (kind == 5) {
            TPAResponse tPAResponse = (TPAResponse) response.body();
            String str = null;
            AccountSessionHelper sessionHelper = new AccountSessionHelper();
            ActivityHost activityHost = (ActivityHost) this.primary;

            boolean isFetched = sessionHelper.checkResponse(activityHost, "GET", tPAResponse, (String) this.secondary);
            ChallengeDialogHandler showToastCallback = (ChallengeDialogHandler) this.tertiary;
            if (isFetched) {

                List list = null;
                if (tPAResponse != null) {
                    list = tPAResponse.getSecrets();
                }

                MigrationFragment migrationFragment = (MigrationFragment) showToastCallback.owner;
                LifecycleCoroutineScope scope = j0_2.g(migrationFragment);
                CoroutineBuilders.launch(scope, Dispatchers.getIO(), null, new SecretSyncCoroutine(migrationFragment, list, (IntRef) showToastCallback.context, (ArrayList) showToastCallback.callback, (AutoDismissDialogFragment) showToastCallback.listener, null), 2);

                return;
            }

            AppShortcuts.appendFeedbackLog("TPA => Sync => Secret fetch failed");

            if (tPAResponse != null) {
                str = tPAResponse.getMessage();
            }

            String errorMsg = str;
            if (errorMsg == null || errorMsg.length() == 0) {
                errorMsg = activityHost.getString(2131951797);
            }
            showToastCallback.showToast(errorMsg);
            return;
        }
    }

    /** The constructor of ResponseHandler that built kind 9; nothing calls it. */
    static final class ResponseHandler {
        int kind;
        Object primary;
        Object secondary;
        Object tertiary;

    public ResponseHandler(ServiceHandle serviceHandle, OptionsPanelBindingBase optionsPanelBinding) {
        this.kind = 9;
        this.primary = new AtomicBoolean();
        this.secondary = serviceHandle;
        this.tertiary = optionsPanelBinding;
    }
    }
}
