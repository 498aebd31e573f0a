package app.dispatch;

import app.migration.ResetPassphraseFragment;
import kotlin.jvm.functions.Function1;
import runtime.Intrinsics;
import app.settings.SecuritySettingsFragment;
import coroutines.CoroutineBuilders;
import kotlin.NoWhenBranchMatchedException;
import app.secretedit.PasswordlessFragment;
import app.passwordpolicy.ui.PasswordPolicyViewModel;
import app.wrapped.SecretDraftSource;
import app.auth.flow.ReminderCheckLambda;
import app.auth.flow.AppShortcuts;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AccountSessionHelper;
import app.databinding.BaseSettingsBinding2;
import auth.signin.DeviceUtils;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.config.WebViewActivity;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.DynamicAuthenticationCooldownPreferenceActivity;
import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetActivity;
import com.zoho.accounts.lannovo.v2.ui.wrapped.WrappedActivity;
import com.zoho.accounts.lannovo.v2.ui.zohoauth.ModeSummaryActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.model.SecretIcon;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.util.VaultComponents;
import app.secretview.SecretViewKt;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import vault.access.CheckAndLogOutVaultState;
import vault.access.LockOutUserVaultState;
import vault.access.LockedVaultState;
import vault.access.LockingInProgressVaultState;
import vault.access.LogOutVaultState;
import vault.access.OpenVaultState;
import vault.access.SignUpVaultState;
import vault.access.EmptyVaultState;
import vault.access.VaultState;
import java.util.concurrent.Executor;
import kotlin.Unit;
import app.security.ClickListener;
import app.tpa.FocusChangeHandler;
import app.prefs.PrefsHelper;
import androidx.core.content.ContextCompat;
import app.setup.ActivityTransitionCompat;
import androidx.core.util.Pair;
import eventsink.EventDispatcher;
import eventsource.DispatchTask;
import unnamed.StatsHolder;

/**
 * Kinds of SwitchLambda that no code in the app builds: library event-listener internals (0, 6, 12: an executor
 * hand-off of ClickListener/FocusChangeHandler events through ActivityAction/EventDispatcher/eventsource types),
 * and kinds whose classes the commit lacks (14: the in-app update info appupdate.ClickHandler; 18: PasswordlessFragment;
 * 21: app.dispatch2.MapValue/MapEntryHolder). They stay out of the build (README).
 */
final class SwitchLambdaUnbuiltKinds {
    Object captured;

    Object invoke(int kind) {
        Object obj = null;
        boolean defaultResult = true;
        switch (kind) {
            case 0:
                ClickListener event = (ClickListener) obj;
                Intrinsics.checkNotNullParameter(event, "e");
                ActivityAction activityAction = (ActivityAction) this.captured;
                // The event is handed to the captured action's executor rather than handled on the
                // calling thread.
                activityAction.executor().execute(new FrameThread(activityAction, event, 2));
                return Unit.INSTANCE;
            case 6:
                FocusChangeHandler sinkEvent = (FocusChangeHandler) obj;
                Intrinsics.checkNotNullParameter(sinkEvent, "e");
                EventDispatcher eventDispatcher = (EventDispatcher) this.captured;
                Executor executor = eventDispatcher.executor;
                // A null executor means the property was never set; this throws the Kotlin
                // uninitialized-property exception instead of a plain NullPointerException.
                if (executor != null) {
                    executor.execute(new eventsink.ClickHandler(eventDispatcher, sinkEvent, 0));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("executor");
                // Never reached; the preceding call always throws.
                throw null;
            case 12:
                FocusChangeHandler sourceEvent = (FocusChangeHandler) obj;
                Intrinsics.checkNotNullParameter(sourceEvent, "e");
                eventsource.ActivityAction sourceAction = (eventsource.ActivityAction) this.captured;
                Executor sourceExecutor = sourceAction.executor;
                if (sourceExecutor != null) {
                    sourceExecutor.execute(new DispatchTask(sourceAction, sourceEvent, 0));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("executor");
                throw null;
            case 14:
                appupdate.ClickHandler updateInfo = (appupdate.ClickHandler) obj;
                int aboutDefault = AboutActivity.defaultValue;
                // Only availability 2 shows the update button; every other value leaves the screen
                // unchanged.
                if (updateInfo.updateAvailability == 2) {
                    // Analytics failures are reported and logged, but they do not stop the button
                    // from being shown.
                    try {
                        app.analytics.AnalyticsEventLogger.trackEventAndGroup("IN_APP_UPDATE_SHOWN-IN_APP_STORE_ACTIONS", null);
                        AnalyticsLogger.shared.logEventProtocol("IN_APP_UPDATE_SHOWN-IN_APP_STORE_ACTIONS");
                    } catch (Exception exception) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(exception, null);
                        AnalyticsLogger sharedLogger = AnalyticsLogger.shared;
                        exception.printStackTrace();
                        AnalyticsLogger.sendEvent(sharedLogger, null, null, "kotlin.Unit", exception.getMessage(), 3);
                    }
                    AboutActivity aboutActivity = (AboutActivity) this.captured;
                    MaterialButton updateButton = aboutActivity.getBinding().updateButton;
                    Intrinsics.checkNotNullExpressionValue(updateButton, "updateButton");
                    SecretViewKt.applyVisibility(updateButton, Boolean.TRUE);
                    // Type 1 is checked first, so when both types are allowed only the listener is
                    // set and currentStep keeps its value.
                    if (updateInfo.isUpdateTypeAllowed(1)) {
                        aboutActivity.updateListener = updateInfo;
                    } else if (updateInfo.isUpdateTypeAllowed(0)) {
                        aboutActivity.currentStep = 0;
                        aboutActivity.updateListener = updateInfo;
                    }
                }
                return Unit.INSTANCE;
            case 18:
                SecretIcon secretIcon = (SecretIcon) obj;
                PasswordlessFragment passwordlessFragment = (PasswordlessFragment) this.captured;
                SecretIconView secretIconView = passwordlessFragment.binding.secretIcon;
                // Throws if the observed icon is null rather than binding nothing.
                Intrinsics.checkNotNull(secretIcon);
                secretIconView.bind(secretIcon, passwordlessFragment.iconStyle);
                return Unit.INSTANCE;
            case 21:
                app.dispatch2.MapValue mapValue = ((app.dispatch2.MapEntryHolder) this.captured).mapValue;
                return mapValue != null ? mapValue.apply(obj) : defaultResult;
        }
        return null;
    }
}
