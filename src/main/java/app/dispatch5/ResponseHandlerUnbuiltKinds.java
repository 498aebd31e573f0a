package app.dispatch5;

import app.core.DialogController;
import kotlin.jvm.internal.Ref.IntRef;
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
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(migrationFragment);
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

/*
 * More first-commit lines that were taken out of ResponseHandler with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from.
 */
// ResponseHandler.java, first-commit lines 4-5
import core.FrameInfo;
import core.FrameProxy;
// ResponseHandler.java, first-commit line 10
import app.settings.WearSyncViewModel;
// ResponseHandler.java, first-commit lines 21-24
import model.WearableListenerStub;
import model.WearableService;
import app.model.WearableServiceProxy;
import app.model.WeakMapResultCallback;
// ResponseHandler.java, first-commit line 30
import android.content.IntentFilter;
// ResponseHandler.java, first-commit lines 32-35
import android.os.Parcel;
import android.os.RemoteException;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;
// ResponseHandler.java, first-commit lines 42-43
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.MapView;
// ResponseHandler.java, first-commit lines 54-56
import app.security.EntryDao;
import security.OptionsPanelBindingBase;
import app.security.SecretQueryStatement;
// ResponseHandler.java, first-commit lines 61-64
import app.model2.TokenResponse;
import app.model2.ZohoUser;

import java.io.IOException;
// ResponseHandler.java, first-commit lines 66-69
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.ArrayDeque;
// ResponseHandler.java, first-commit lines 102-103
import scheduling.DefaultScheduler;
import scheduling.IoScheduler;
// ResponseHandler.java, first-commit line 118
import checks.Preconditions;
import androidx.lifecycle.LifecycleOwnerKt;
// ResponseHandler.java, first-commit lines 164-169
    public ResponseHandler(MapView mapView, MapDelegate mapDelegate) {
        this.kind = 7;
        this.secondary = mapDelegate;
        Preconditions.checkNotNull(mapView);
        this.primary = mapView;
    }
// ResponseHandler.java, first-commit lines 178-184
    public ResponseHandler(WorkDatabase_Impl workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        new EntryDao(workDatabase, 25);
        this.secondary = new SecretQueryStatement(workDatabase, 7);
        this.tertiary = new SecretQueryStatement(workDatabase, 8);
    }
// ResponseHandler.java, first-commit line 252
    @Override
// ResponseHandler.java, first-commit line 262
    @Override
// ResponseHandler.java, first-commit line 290
    @Override
// ResponseHandler.java, first-commit lines 295-344
    public MasterKey buildEncryptedKey() throws IOException, GeneralSecurityException {
        KeyScheme keyScheme = (KeyScheme) this.tertiary;
        if (keyScheme == null && (KeyGenParameterSpec) this.secondary == null) {
            throw new IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.");
        }
        if (keyScheme == KeyScheme.AES256_GCM) {
            this.secondary = new KeyGenParameterSpec.Builder((String) this.primary, 3).setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding").setKeySize(256).build();
        }
        KeyGenParameterSpec keyGenParameterSpec = (KeyGenParameterSpec) this.secondary;
        if (keyGenParameterSpec == null) {
            throw new NullPointerException("KeyGenParameterSpec was null after build() check");
        }

        Object lock = MasterKeys.LOCK;

        if (keyGenParameterSpec.getKeySize() != 256) {
            throw new IllegalArgumentException("invalid key size, want 256 bits got " + keyGenParameterSpec.getKeySize() + " bits");
        }
        if (!Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[]{"GCM"})) {
            throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(keyGenParameterSpec.getBlockModes()));
        }
        if (keyGenParameterSpec.getPurposes() != 3) {
            throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.getPurposes());
        }
        if (!Arrays.equals(keyGenParameterSpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
            throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
        }
        if (keyGenParameterSpec.isUserAuthenticationRequired() && keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1) {
            throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
        }
        Object masterKeyAlias = MasterKeys.LOCK;
        synchronized (masterKeyAlias) {
            String masterKeyAliasValue = keyGenParameterSpec.getKeystoreAlias();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            boolean aliasExists = keyStore.containsAlias(masterKeyAliasValue);
            // The AES key is generated inside the Android keystore only when the alias is missing.
            if (!aliasExists) {
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGenerator.init(keyGenParameterSpec);
                    keyGenerator.generateKey();
                } catch (ProviderException e) {
                    throw new GeneralSecurityException(e.getMessage(), e);
                }
            }
        }
        return new MasterKey(keyGenParameterSpec.getKeystoreAlias(), keyGenParameterSpec);
    }
// ResponseHandler.java, first-commit lines 350-398
    public final void onCaptureResult(final FrameProxy frame) {
        try {
            FrameInfo frameInfo = frame.getFrameInfo();
            Object evicted = null;
            androidx.camera.core.impl.q_2 captureResult;
            if (frameInfo instanceof CaptureImageInfo) {
                captureResult = ((CaptureImageInfo) frameInfo).captureResult;
            } else {
                captureResult = null;
            }
            // Only frames with settled focus, exposure and white balance are buffered; at most three are kept.
            if (captureResult.g() != androidx.camera.core.impl.o_2.LOCKED_FOCUSED
                    && captureResult.g() != androidx.camera.core.impl.o_2.PASSIVE_FOCUSED
                    || captureResult.e() != androidx.camera.core.impl.n_2.CONVERGED
                    || captureResult.c() != androidx.camera.core.impl.p_2.CONVERGED) {
                ((ContextProvider) this.tertiary).getClass();
                frame.close();
                return;
            }
            synchronized (this.secondary) {
                if (((ArrayDeque) this.primary).size() >= 3) {
                    evicted = this.takeLast();
                }
                ((ArrayDeque) this.primary).addFirst(frame);
            }
            if ((ContextProvider) this.tertiary != null && evicted != null) {
                ((FrameProxy) evicted).close();
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public final void unregisterListener(Listener gmsListener) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            MapDelegate mapDelegate = (MapDelegate) this.secondary;
            MapListenerStub mapListenerStub = new MapListenerStub(gmsListener);
            Parcel parcel = mapDelegate.obtainData();
            InterfaceWriter.writeInterface(parcel, mapListenerStub);
            mapDelegate.transactOneway(parcel, 9);
        } catch (RemoteException e) {
            throw new UnknownEnumException(e);
        }
    }

    @Override
// ResponseHandler.java, first-commit lines 403-417
    public final void setKeyScheme(KeyScheme keyScheme) {
        if (keyScheme.ordinal() != 0) {
            throw new IllegalArgumentException("Unsupported scheme: " + keyScheme);
        }
        if ((KeyGenParameterSpec) this.secondary != null) {
            throw new IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec");
        }
        this.tertiary = keyScheme;
    }

    public final Object takeLast() {
        synchronized (this.secondary) {
            return ((ArrayDeque) this.primary).removeLast();
        }
    }
// ResponseHandler.java, first-commit lines 533-534
        if (kind == 5) {
            TPAResponse tPAResponse = (TPAResponse) com.google.crypto.tink.shaded.protobuf.W_2.f(call, "call", response, "response");
// ResponseHandler.java, first-commit lines 549-551
                z_2 scope = LifecycleOwnerKt.getLifecycleScope(migrationFragment);
                DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(scope, IoScheduler.INSTANCE, null, new SecretSyncCoroutine(migrationFragment, list, (IntRef) showToastCallback.context, (ArrayList) showToastCallback.callback, (AutoDismissDialogFragment) showToastCallback.listener, null), 2);
