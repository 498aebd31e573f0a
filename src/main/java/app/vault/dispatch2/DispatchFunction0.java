package app.vault.dispatch2;

import androidx.compose.runtime.MutableState;
import B3.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function0;

import app.auth.DeferredAction;
import app.auth.NotificationHistoryViewModel;

import Cd.Intrinsics;

import L6.W_2;

import T0.z_2;

import V.I_2;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.DialogManager;
import app.auth.flow.LambdaDispatcher;
import app.auth2.ZohoAuthFragment;
import app.databinding.ScreenBindingBase;
import app.db.DaoHolder;
import app.passwordpolicy.ui.PasswordGeneratorDialog;
import app.passwordpolicy.ui.PasswordPolicyUi;
import app.passwordpolicy.ui.VaultViewModelFactory;
import app.passwordpolicy.ui.WebsiteListFragment;
import app.paywall.ViewUtils;
import app.secret.TpaSecretHelper;
import app.session.ArmAuditState;
import app.session.SdkSession;
import app.settings.SecuritySettingsFragment;
import app.vault.ui2.VaultPasswordFragment;
import app.wrapped.WrapViewModel;
import vault.ui.VaultPasswordListFragment;

import kotlin.Unit;


import com.zoho.accounts.arm.armLogs.db.ArmLogsDatabase_Impl;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.Secret;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Callable;

/**
 * A single Function0 whose behaviour is picked by kind. The target must be of the type that kind
 * casts it to, otherwise invoke throws ClassCastException. Any kind above 28 takes the default
 * branch.
 */
public final class DispatchFunction0 implements Function0 {

    public final int kind;
    
    public final Object target;

    /**
     * The long is ignored; this constructor always builds kind 9.
     */
    public DispatchFunction0(z_2 target, long value) {
        this.kind = 9;
        this.target = target;
    }

    public DispatchFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            Object result = null;
            switch (this.kind) {
                case 0:
                    return this.target;
                case 1:
                    ((Runnable) this.target).run();
                    return Unit.INSTANCE;
                case 2:
                    return ((Callable) this.target).call();
                case 3:
                    return ((RoomDatabase) (((SharedSQLiteStatement) this.target).database)).e(((SharedSQLiteStatement) this.target).createQuery());
                case 4:
                    ((NotificationHistoryViewModel) this.target).booleanState.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                case 5:
                    // ":memory:" is SQLite's name for a database held only in memory, not in a
                    // file.
                    return ((n0.q_2) this.target).o(":memory:");
                case 6:
                    AboutActivity aboutActivity = (AboutActivity) this.target;
                    int defaultValue = AboutActivity.defaultValue;
                    return ViewUtils.getSharedClient(aboutActivity);
                case 7:
                    RecoveryActivity recoveryActivity = (RecoveryActivity) this.target;
                    int recoveryStableFlag = RecoveryActivity.stableFlag;
                    AccountSessionHelper.checkMigrationAndRoute$default(new AccountSessionHelper(), recoveryActivity, recoveryActivity, null, null, 60);
                    return Unit.INSTANCE;
                case 8:
                    ((SecuritySettingsFragment) this.target).updateAccountCountText();
                    return Unit.INSTANCE;
                case 9:
                    return ((T0.p_2) (z_2) this.target).h;
                case 10:
                    HashSet<FileInfo> filesInfo = ((Secret) this.target).getFilesInfo();
                    // A secret with no file info yields a new empty set, so callers never get
                    // null.
                    return filesInfo == null ? new HashSet<>() : filesInfo;
                case 11:
                    ((PasswordGeneratorDialog) this.target).dismiss();
                    return Unit.INSTANCE;
                case 12:
                    return y0.r_2.x(PasswordPolicyUi.generatePassword((PasswordPolicy) this.target));
                case 13:
                    WebsiteListFragment websiteListFragment = (WebsiteListFragment) this.target;
                    return new VaultViewModelFactory(websiteListFragment, 0);
                case 14:
                    I1.b_2 positionHolder = (I1.b_2) this.target;
                    // 0x7FC000007FC00000 packs two NaN floats
                    if (((S0.d_2) positionHolder.c.getValue()).a != 9205357640488583168L) {
                        MutableState offsetState = positionHolder.c;
                        if (!S0.d_2.e(((S0.d_2) offsetState.getValue()).a)) {
                            long packedOffset = ((S0.d_2) offsetState.getValue()).a;
                            result = positionHolder.a.h;
                        }
                    }
                    return result;
                case 15:
                    J0.j saver = ((J0.a_2) this.target).a;
                    Object savedValue = ((J0.a_2) this.target).r;
                    // Saving fails fast with IllegalArgumentException rather than passing null to
                    // the saver.
                    if (savedValue == null) {
                        throw new IllegalArgumentException("Value should be initialized");
                    }
                    return saver.b((J0.a_2) this.target, savedValue);
                case 16:
                    J3.f_2 stateController = ((J0.i) this.target).g;
                    if (stateController != null) {
                        Bundle bundle = W_2.a(Arrays.copyOf(new kotlin.Pair[0], 0));
                        stateController.b(bundle);
                        // This returns null both when there is no controller and when it wrote
                        // nothing into the bundle.
                        return !bundle.isEmpty() ? bundle : null;
                    }
                    return null;
                case 17:
                    LifecycleOwner owner = (J3.g_2) this.target;
                    owner.getLifecycle().a(new J3.b_2(owner, 0));
                    return Unit.INSTANCE;
                case 18:
                    VaultPasswordListFragment vaultPasswordListFragment = (VaultPasswordListFragment) this.target;
                    return new VaultViewModelFactory(vaultPasswordListFragment, 3);
                case 19:
                    K0.v_2 observer = (K0.v_2) this.target;
                    do {
                        // All of this runs under the observer.g lock. Flag c blocks a nested pass
                        // from re-entering.
                        synchronized (observer.g) {
                            if (!observer.c) {
                                observer.c = true;
                                try {
                                    A0.e_2 scopeMaps = observer.f;
                                    Object[] items = scopeMaps.a;
                                    int size = scopeMaps.g;
                                    for (int index = 0; index < size; index++) {
                                        K0.u_2 scopeMap = (K0.u_2) items[index];
                                        I_2 invalidated = scopeMap.g;
                                        Object[] elements = invalidated.b;
                                        long[] metadata = invalidated.a;
                                        // Each metadata long holds one control byte per slot,
                                        // eight slots per group.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long slot = metadata[group];
                                                // The mask and the constant are the same bit
                                                // pattern, 0x8080808080808080. Groups where the test
                                                // gives exactly that pattern are skipped without
                                                // reading any slot.
                                                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // This is 8 for every group before lastGroup and 7
                                                    // for lastGroup. For example, group 2 with lastGroup
                                                    // 3 gives 8, and group 3 gives 7.
                                                    int bitCount = 8 - ((~(group - lastGroup)) >>> 31);
                                                    for (int bit = 0; bit < bitCount; bit++) {
                                                        // A control byte with its high bit clear marks a
                                                        // filled slot. Its element sits at index group * 8 +
                                                        // bit.
                                                        if ((slot & 0xffL) < 128L) {
                                                            scopeMap.a.invoke(elements[(group << 3) + bit]);
                                                        }
                                                        slot >>= 8;
                                                    }
                                                    if (bitCount != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // The invalidated set is cleared only after every scope in
                                        // it has been passed to the callback.
                                        invalidated.b();
                                    }
                                } finally {
                                    // This is reset in finally, so a throwing callback does not
                                    // leave the observer locked out of later passes.
                                    observer.c = false;
                                }
                            }
                        }
                    } while (observer.b());
                    return Unit.INSTANCE;
                case 20:
                    VaultPasswordFragment vaultPasswordFragment = (VaultPasswordFragment) this.target;
                    return new VaultViewModelFactory(vaultPasswordFragment, 4);
                case 21:
                    int signUpStableFlag = VaultSignUpActivity.stableFlag;
                    VaultSignUpActivity vaultSignUpActivity = (VaultSignUpActivity) this.target;
                    return new VaultViewModelFactory(vaultSignUpActivity, 5);
                case 22:
                    // A failure in analytics is reported and swallowed, so the deferred action
                    // below still runs.
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("CLICK_REPLY_WRAP-OA_WRAP_2024", null);
                        AnalyticsLogger.shared.logEventProtocol("CLICK_REPLY_WRAP-OA_WRAP_2024");
                    } catch (Exception exception) {
                        ZennonixNonFatals.a(exception, null);
                        exception.printStackTrace();
                        AnalyticsLogger.sendEvent$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", exception.getMessage(), 3);
                    }
                    ((DeferredAction) this.target).invoke();
                    return Unit.INSTANCE;
                case 23:
                    Context context = LannoVoApplication.appContext;
                    Context appContextV2 = TpaSecretHelper.getAppContext();
                    ZohoAuthFragment zohoAuthFragment = (ZohoAuthFragment) this.target;
                    WrapViewModel wrapViewModel = zohoAuthFragment.wrappedViewModel;
                    // This throws if the view model was never set. The same check repeats before
                    // its second use.
                    if (wrapViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wrappedViewModel");
                        throw null;
                    }
                    String userZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                    // The preferences file name is the category followed by the current user id. A
                    // null id adds nothing.
                    SharedPreferences sharedPreferences = appContextV2.getSharedPreferences(wrapViewModel.category + (userZuid != null ? userZuid : ""), 0);
                    WrapViewModel wrapViewModel2 = zohoAuthFragment.wrappedViewModel;
                    if (wrapViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wrappedViewModel");
                        throw null;
                    }
                    wrapViewModel2.bannerVisible.l(Boolean.FALSE);
                    // The banner is hidden in three places: the live state, the stored flag, and
                    // the compose host, which is set to View.GONE (8).
                    sharedPreferences.edit().putBoolean("wrap_banner_2025", false).apply();
                    ScreenBindingBase screenBindingBase = zohoAuthFragment.fragmentZohoAuthBinding;
                    if (screenBindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentZohoAuthBinding");
                        throw null;
                    }
                    View view = screenBindingBase.composeHost;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    return Unit.INSTANCE;
                case 24:
                    String armUrl = ((ArmAuditState) this.target).armUrl;
                    ArmAuditState sessionState = SdkSession.initKoin;
                    String clientId;
                    // A missing session or a missing client id both become "", so the list never
                    // holds a null client id.
                    if (sessionState == null || (clientId = sessionState.clientId) == null) {
                        clientId = "";
                    }
                    ArrayList values = kotlin.collections.CollectionsKt.arrayListOf(new Object[]{armUrl, clientId});
                    return new wf.a_2(values, 2);
                case 25:
                    ((DialogManager) this.target).dismiss();
                    return Unit.INSTANCE;
                case 26:
                    P3.i helperConfig = (P3.i) this.target;
                    // The no-backup files directory is used only when a name is given and flag r
                    // is set. Otherwise the name is passed through as it is.
                    SQLiteOpenHelper helper = helperConfig.d != null && helperConfig.r ? new P3.h_2(helperConfig.a, new File(helperConfig.a.getNoBackupFilesDir(), helperConfig.d).getAbsolutePath(), new A6.i(28), helperConfig.g, helperConfig.x) : new P3.h_2(helperConfig.a, helperConfig.d, new A6.i(28), helperConfig.g, helperConfig.x);
                    // Write-ahead logging is set from H on every helper built here.
                    helper.setWriteAheadLoggingEnabled(helperConfig.H);
                    return helper;
                case 27:
                    return new DaoHolder((ArmLogsDatabase_Impl) this.target);
                case 28:
                    Ze.d_2 serializer = (Ze.d_2) this.target;
                    return new bf.b_2(M6.Q3_2.c("kotlinx.serialization.Polymorphic", bf.c_2.b, new bf.g_2[0], new LambdaDispatcher(serializer, 5)), serializer.a);
                default:
                    ((androidx.lifecycle.j) this.target).m = null;
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrows checked exceptions from Callable without wrapping them
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked, so the throwable passes through unchanged. The return type only
     * lets callers write "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
