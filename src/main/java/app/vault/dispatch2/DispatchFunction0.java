/*
 * Implements a Kotlin zero-argument function whose behaviour is fixed at construction by an
 * integer kind and applied to one captured target object. invoke switches on kind, casts target to
 * the type that branch expects, and then does one of two things: it runs a side effect and returns
 * Unit, or it returns a built value such as a view-model factory, a set of file info, a Koin
 * ParametersHolder or a DAO holder. Kind numbers with no case fall through to Unit without
 * touching target. Any Throwable, including checked exceptions from a Callable, leaves invoke
 * unwrapped.
 */
package app.vault.dispatch2;

import kotlin.jvm.functions.Function0;

import app.auth.DeferredAction;
import app.auth.NotificationHistoryViewModel;


import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.DialogManager;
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
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchFunction0 implements Function0 {

    /**
     * Chooses the branch in invoke. A kind paired with a target of the wrong runtime type fails
     * with ClassCastException only when invoke runs, not at construction.
     */
    public final int kind;
    
    /**
     * The only captured state; its required type depends on kind, for example Runnable for 1 and
     * Callable for 2.
     */
    public final Object target;

    public DispatchFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0 acts as a constant supplier and hands back the target itself.
                    return this.target;
                case 1:
                    ((Runnable) this.target).run();
                    return Unit.INSTANCE;
                case 2:
                    return ((Callable) this.target).call();
                case 4:
                    ((NotificationHistoryViewModel) this.target).isRefreshing.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                case 6:
                    AboutActivity aboutActivity = (AboutActivity) this.target;
                    int defaultValue = AboutActivity.defaultValue;
                    return ViewUtils.getSharedClient(aboutActivity);
                case 7:
                    RecoveryActivity recoveryActivity = (RecoveryActivity) this.target;
                    int recoveryStableFlag = RecoveryActivity.$stable;
                    AccountSessionHelper.checkMigrationAndRoute$default(new AccountSessionHelper(), recoveryActivity, recoveryActivity, null, null, 60);
                    return Unit.INSTANCE;
                case 8:
                    ((SecuritySettingsFragment) this.target).updateAccountCountText();
                    return Unit.INSTANCE;
                case 10:
                    HashSet<FileInfo> filesInfo = ((Secret) this.target).getFilesInfo();
                    // A null file set becomes a new empty HashSet, so callers never see null. That
                    // set is not stored on the Secret, so anything added to it is lost.
                    return filesInfo == null ? new HashSet<>() : filesInfo;
                case 11:
                    ((PasswordGeneratorDialog) this.target).dismiss();
                    return Unit.INSTANCE;
                case 12:
                    // Each invoke generates a new password from the policy; nothing is cached
                    // between calls.
                    return y0.r_2.x(PasswordPolicyUi.generatePassword((PasswordPolicy) this.target));
                case 13:
                    WebsiteListFragment websiteListFragment = (WebsiteListFragment) this.target;
                    // Kinds 13, 18, 20 and 21 each build a new factory for their owner with a
                    // different second argument (0, 3, 4, 5); keep each number paired with its
                    // owner type.
                    return new VaultViewModelFactory(websiteListFragment, 0);
                case 18:
                    VaultPasswordListFragment vaultPasswordListFragment = (VaultPasswordListFragment) this.target;
                    return new VaultViewModelFactory(vaultPasswordListFragment, 3);
                case 20:
                    VaultPasswordFragment vaultPasswordFragment = (VaultPasswordFragment) this.target;
                    return new VaultViewModelFactory(vaultPasswordFragment, 4);
                case 21:
                    int signUpStableFlag = VaultSignUpActivity.$stable;
                    VaultSignUpActivity vaultSignUpActivity = (VaultSignUpActivity) this.target;
                    return new VaultViewModelFactory(vaultSignUpActivity, 5);
                case 22:
                    try {
                        // Logging runs before the deferred action. A failure in either logger is
                        // reported as a non-fatal and re-logged, and it does not stop the action
                        // from running.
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
                    if (wrapViewModel == null) {
                        // This is the lateinit check: if the view model was never assigned,
                        // UninitializedPropertyAccessException is thrown, so the following throw
                        // null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("wrappedViewModel");
                        throw null;
                    }
                    // The preferences file name is prefsName plus the current user id, so the
                    // banner flag is kept per user. For example, prefsName "wrap" and id "42" give
                    // file "wrap42"; a missing or null id leaves prefsName alone.
                    String userZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                    SharedPreferences sharedPreferences = appContextV2.getSharedPreferences(wrapViewModel.prefsName + (userZuid != null ? userZuid : ""), 0);
                    // The field is read and checked again here instead of reusing wrapViewModel.
                    WrapViewModel wrapViewModel2 = zohoAuthFragment.wrappedViewModel;
                    if (wrapViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wrappedViewModel");
                        throw null;
                    }
                    // postValue delivers false to observers later on the main thread, and apply
                    // writes the preference in the background, so neither is done when this method
                    // returns.
                    wrapViewModel2.lastResult.postValue(Boolean.FALSE);
                    sharedPreferences.edit().putBoolean("wrap_banner_2025", false).apply();
                    ScreenBindingBase screenBindingBase = zohoAuthFragment.fragmentZohoAuthBinding;
                    if (screenBindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentZohoAuthBinding");
                        throw null;
                    }
                    View view = screenBindingBase.composeHost;
                    if (view != null) {
                        // 8 is View.GONE, which hides the compose host and frees its layout space;
                        // a null host is skipped.
                        view.setVisibility(8);
                    }
                    return Unit.INSTANCE;
                case 24:
                    String armUrl = ((ArmAuditState) this.target).armUrl;
                    ArmAuditState sessionState = SdkSession.sessionState();
                    String clientId;
                    // With no session, or a session without a client id, clientId becomes "", so
                    // the parameter list always has two positions in the order armUrl, clientId.
                    if (sessionState == null || (clientId = sessionState.clientId) == null) {
                        clientId = "";
                    }
                    ArrayList values = kotlin.collections.CollectionsKt.arrayListOf(new Object[]{armUrl, clientId});
                    // Koin consumers read these parameters by position, so the order of the two
                    // values must be kept.
                    return new org.koin.core.parameter.ParametersHolder(values, null);
                case 25:
                    ((DialogManager) this.target).dismiss();
                    return Unit.INSTANCE;
                case 27:
                    return new DaoHolder((ArmLogsDatabase_Impl) this.target);
            }
            // Kinds with no case (for example 3, 5, 9, 14 to 17, 19, 26, or out-of-range numbers)
            // do nothing and return Unit.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrows checked exceptions from Callable without wrapping them
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so the original throwable is thrown as it is. The
     * RuntimeException return type is never produced; it only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
