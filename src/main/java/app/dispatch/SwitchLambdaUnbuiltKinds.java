/*
 * Collects branches of a kind-keyed switch, each of which casts obj (the value it works on) and
 * the captured object to the types its kind expects, then acts on them. Several kinds hand an
 * event to an executor taken from the captured object, throwing when that executor was never set.
 * Others show an about screen's update button, bind a secret icon or apply an optional map value.
 * The later branches bind numbered SQL arguments by type, render a type projection with its
 * variance, percent-encode URL bytes into a shared StringBuilder and remove the fragment shown in
 * a container. Each branch returns Unit or its computed value; an unmatched kind returns null.
 */
package app.dispatch;

import app.migration.ResetPassphraseFragment;
import kotlin.jvm.functions.Function1;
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
    /**
     * The object each kind closes over; every branch casts it to its own type, so a captured value
     * of the wrong type for the kind being invoked throws ClassCastException.
     */
    Object captured;

    /**
     * Picks the branch by kind; kinds with no case fall out of the switch and get null.
     */
    Object invoke(int kind) {
        Object obj = null;
        // Returned by kind 21 when no map value is held, so that branch answers true by default.
        boolean defaultResult = true;
        switch (kind) {
            case 0:
                // checkNotNullParameter throws before any hand-off when the event is null, so the
                // executor never receives a task for a null event.
                ClickListener event = (ClickListener) obj;
                Intrinsics.checkNotNullParameter(event, "e");
                ActivityAction activityAction = (ActivityAction) this.captured;
                // The event is not handled here: it is wrapped, with the action and the tag 2, in
                // a FrameThread run on the action's executor, so this call returns before the
                // event is processed.
                activityAction.executor().execute(new FrameThread(activityAction, event, 2));
                return Unit.INSTANCE;
            case 6:
                FocusChangeHandler sinkEvent = (FocusChangeHandler) obj;
                Intrinsics.checkNotNullParameter(sinkEvent, "e");
                EventDispatcher eventDispatcher = (EventDispatcher) this.captured;
                // executor is a late-set field. While it is still null, the branch reports it by
                // name through throwUninitializedPropertyAccessException, which always throws; the
                // throw null after it only satisfies the compiler.
                Executor executor = eventDispatcher.executor;
                if (executor != null) {
                    // The sink event is wrapped with the dispatcher and tag 0, so the executor's
                    // thread delivers it rather than the caller's.
                    executor.execute(new eventsink.ClickHandler(eventDispatcher, sinkEvent, 0));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("executor");
                throw null;
            case 12:
                FocusChangeHandler sourceEvent = (FocusChangeHandler) obj;
                Intrinsics.checkNotNullParameter(sourceEvent, "e");
                eventsource.ActivityAction sourceAction = (eventsource.ActivityAction) this.captured;
                // Same null check as kind 6, here on the event source's executor.
                Executor sourceExecutor = sourceAction.executor;
                if (sourceExecutor != null) {
                    // DispatchTask here is the eventsource type imported above, not the Cancelable
                    // of the same name in this package.
                    sourceExecutor.execute(new DispatchTask(sourceAction, sourceEvent, 0));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("executor");
                throw null;
            case 14:
                appupdate.ClickHandler updateInfo = (appupdate.ClickHandler) obj;
                int aboutDefault = AboutActivity.defaultValue;
                // Only an availability of 2 leads to the button being shown; any other value
                // leaves the screen as it is and returns Unit.
                if (updateInfo.updateAvailability == 2) {
                    // Analytics failures are caught so they cannot stop the button from being
                    // shown: the exception is reported as a non-fatal, printed and sent as an
                    // event carrying its message.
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
                    // Passing TRUE makes the update button visible; checkNotNullExpressionValue
                    // above throws first if the binding holds no such view.
                    SecretViewKt.applyVisibility(updateButton, Boolean.TRUE);
                    // Update type 1 is checked before type 0, so when both are allowed only the
                    // listener is stored and currentStep is left alone. Only the type-0 path
                    // resets currentStep to 0, and when neither type is allowed the button shows
                    // but no listener is stored.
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
                // checkNotNull throws when no icon is given, so bind never receives null; the
                // fragment's iconStyle decides how the icon is drawn.
                Intrinsics.checkNotNull(secretIcon);
                secretIconView.bind(secretIcon, passwordlessFragment.iconStyle);
                return Unit.INSTANCE;
            case 21:
                app.dispatch2.MapValue mapValue = ((app.dispatch2.MapEntryHolder) this.captured).mapValue;
                // Applies the held map value to obj when there is one; otherwise returns the
                // default true.
                return mapValue != null ? mapValue.apply(obj) : defaultResult;
        }
        // Reached only for kinds not listed in the switch.
        return null;
    }
}

/*
 * More first-commit lines that were taken out of SwitchLambda with nothing in their place (kinds 1, 2, 3, 4,
 * 5, 7, 8, 9, 10, 13, 22, 26 and 27 among them, with the members and imports that went with them). No build
 * needs them: they stand here unchanged, in their order, each under the first-commit line range it came from.
 */
// SwitchLambda.java, first-commit lines 3-14
import httpclient.DrawableCompat;
import httpclient.InstallScope;

import unlock.SyncDataConverter;
import unlock.UnlockAttempt;
import unlock.BindingUtils;

import persistence.DatabaseConfiguration;
import persistence.DatabaseRoot;
import persistence.DriverWrapper;
import persistence.ScopeType;
import persistence.QueryStatement;
// SwitchLambda.java, first-commit line 20
import runtime.TypeRenderer;
// SwitchLambda.java, first-commit lines 25-26
import coroutines.CompletableJobBase;
import coroutines.CompletableJobImpl;
// SwitchLambda.java, first-commit line 45
import app.auth.flow.LambdaDispatcher;
// SwitchLambda.java, first-commit lines 63-66
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
// SwitchLambda.java, first-commit line 71
import com.google.crypto.tink.shaded.protobuf.W_2;
import kotlin.jvm.internal.Intrinsics;
// SwitchLambda.java, first-commit lines 159-162
        // Set in case 13 only when the projected type is itself a TypeRenderer; otherwise it stays
        // null and String.valueOf is used.
        TypeRenderer typeRenderer = null;
        /**
         * Stays null unless kind 27 finds a fragment in the container, which also keeps the
         * removal from running when the manager is null.
         */
        Fragment fragment = null;
// SwitchLambda.java, first-commit lines 174-207
            case 1:
                /**
                 * The install scope is only checked for null, then passed to the captured
                 * dispatcher's invoke.
                 */
                InstallScope install = (InstallScope) obj;
                Intrinsics.checkNotNullParameter(install, "$this$install");
                ((LambdaDispatcher) this.captured).invoke(install);
                return Unit.INSTANCE;
            case 2:
                /**
                 * The cause is ignored: the captured job completes whether or not the watched work
                 * failed.
                 */
                Throwable cause = (Throwable) obj;
                ((CompletableJobBase) this.captured).complete();
                return Unit.INSTANCE;
            case 3:
                Throwable engineCause = (Throwable) obj;
                PluginKey logger = DrawableCompat.logger;
                CompletableJobImpl job = (CompletableJobImpl) this.captured;
                /**
                 * A failed engine job cancels the request's job with the cause attached, while a
                 * normal completion just completes it; each outcome is logged at trace level
                 * first.
                 */
                if (engineCause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: " + engineCause);
                    CoroutineBuilders.cancel(job, "Engine failed", engineCause);
                } else {
                    logger.trace("Cancelling request because engine Job completed");
                    job.complete();
                }
                return Unit.INSTANCE;
            case 4:
                /**
                 * The cause is ignored, and the captured handle is disposed on any completion.
                 */
                Throwable handleCause = (Throwable) obj;
                ((Disposable) this.captured).dispose();
                return Unit.INSTANCE;
            case 5:
                UnlockAttempt request = (UnlockAttempt) obj;
                SyncDataConverter lazyPriority = request.priority;
                /**
                 * Builds a copy of the request with its first field set to null, keeping priority,
                 * style, flags and cache key. The lookup runs on that copy, and getValue on its
                 * result is what this branch returns.
                 */
                UnlockAttempt unlockAttempt = new UnlockAttempt(null, lazyPriority, request.style, request.flags, request.cacheKey);
                return ((BindingUtils) this.captured).lookup(unlockAttempt).getValue();
// SwitchLambda.java, first-commit lines 222-291
            case 7:
                sqldb.ClickHandler db = (sqldb.ClickHandler) obj;
                Intrinsics.checkNotNullParameter(db, "db");
                ((ScopeType) this.captured).database = db;
                return Unit.INSTANCE;
            case 8:
                DatabaseConfiguration config = (DatabaseConfiguration) obj;
                Intrinsics.checkNotNullParameter(config, "config");
                /**
                 * Returns whatever the captured root opens for this configuration.
                 */
                return ((DatabaseRoot) this.captured).openDatabase(config);
            case 9:
                DbStatement statement = (DbStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "it");
                /**
                 * Wraps the statement in a DriverWrapper and hands that, not the raw statement, to
                 * the captured SwitchLambda.
                 */
                DriverWrapper driverWrapper = new DriverWrapper(statement);
                ((SwitchLambda) this.captured).invoke(driverWrapper);
                return Unit.INSTANCE;
            case 10:
                DbStatement boundStatement = (DbStatement) obj;
                Intrinsics.checkNotNullParameter(boundStatement, "it");
                QueryStatement queryStatement = (QueryStatement) this.captured;
                /**
                 * argCount is the highest binding index, so the arrays are read at 1 through
                 * argCount and slot 0 is never read; with argCount 0 nothing is bound.
                 */
                int count = queryStatement.argCount;
                // Binding types: 1 null, 2 long, 3 double, 4 text, 5 blob; indices start at 1.
                if (1 <= count) {
                    int index = 1;
                    while (true) {
                        // Each index is bound by its recorded type. For example, with argCount 2
                        // and types 2 at index 1 and 4 at index 2, index 1 binds longBindings[1]
                        // and index 2 binds stringBindings[2]. A type outside 1 to 5 leaves that
                        // index unbound.
                        int type = queryStatement.bindingTypes[index];
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    if (type != 4) {
                                        if (type == 5) {
                                            byte[] blob = queryStatement.blobBindings[index];
                                            // A blob or text slot that holds null throws
                                            // IllegalArgumentException rather than binding SQL
                                            // NULL; a null is bound only for type 1.
                                            if (blob == null) {
                                                throw new IllegalArgumentException("Required value was null.");
                                            }
                                            boundStatement.bindBlob(blob, index);
                                        }
                                    } else {
                                        String text = queryStatement.stringBindings[index];
                                        if (text == null) {
                                            throw new IllegalArgumentException("Required value was null.");
                                        }
                                        boundStatement.bindText(index, text);
                                    }
                                } else {
                                    boundStatement.bindDouble(index, queryStatement.doubleBindings[index]);
                                }
                            } else {
                                boundStatement.bindLong(index, queryStatement.longBindings[index]);
                            }
                        } else {
                            boundStatement.bindNull(index);
                        }
                        // The loop stops after binding index count, so the last argument is
                        // included.
                        if (index == count) {
                            break;
                        }
                        index++;
                    }
                }
                return Unit.INSTANCE;
// SwitchLambda.java, first-commit lines 315-344
            case 13:
                typeinfo.SyncDataConverter projection = (typeinfo.SyncDataConverter) obj;
                Intrinsics.checkNotNullParameter(projection, "it");
                ((TypeRenderer) this.captured).getClass();
                typeinfo.Variance variance = projection.variance;
                /**
                 * A projection with no variance is a star projection and renders as *.
                 */
                if (variance == null) {
                    return "*";
                }
                TrackingState trackingState = projection.type;
                if (trackingState instanceof TypeRenderer) {
                    typeRenderer = (TypeRenderer) trackingState;
                }
                String rendered;
                /**
                 * Falls back to String.valueOf when the type is not a TypeRenderer or its
                 * asString(true) gives null.
                 */
                if (typeRenderer == null || (rendered = typeRenderer.asString(true)) == null) {
                    rendered = String.valueOf(trackingState);
                }
                /**
                 * Ordinal 0 renders the type alone, 1 prefixes in and 2 prefixes out, so a
                 * rendered String with ordinal 2 gives out String; any other ordinal throws
                 * UnknownEnumException.
                 */
                int ordinal = variance.ordinal();
                if (ordinal == 0) {
                    return rendered;
                }
                if (ordinal == 1) {
                    return "in " + rendered;
                }
                if (ordinal == 2) {
                    return "out " + rendered;
                }
                throw new UnknownEnumException();
// SwitchLambda.java, first-commit lines 507-531
            case 21:
                app.dispatch2.MapValue mapValue = ((app.dispatch2.MapEntryHolder) this.captured).mapValue;
                return mapValue != null ? mapValue.apply(obj) : defaultResult;
            case 22:
                StateObserver stateObserver = (StateObserver) this.captured;
                stateObserver.getClass();
                /**
                 * Reads are recorded while holding the scopeMaps lock, so concurrent observers
                 * cannot change currentMap while it is in use.
                 */
                synchronized (stateObserver.scopeMaps) {
                    // The current map, its scope and its token must already be set before a read
                    // arrives; checkNotNull throws if they are not.
                    OptionsPanelBindingBase scopeMap = stateObserver.currentMap;
                    Intrinsics.checkNotNull(scopeMap);
                    Object scope = scopeMap.currentScope;
                    Intrinsics.checkNotNull(scope);
                    int token = scopeMap.currentToken;
                    ObjectIntMap scopeReads = scopeMap.scopeReads;
                    // The scope's read map is created on first use and stored both as the current
                    // one and under the scope in scopeToValues, so later reads in the same scope
                    // reuse it.
                    if (scopeReads == null) {
                        scopeReads = new ObjectIntMap();
                        scopeMap.scopeReads = scopeReads;
                        scopeMap.scopeToValues.set(scope, scopeReads);
                    }
                    // obj, the value that was read, is recorded against the current token and
                    // scope.
                    scopeMap.recordRead(obj, token, scope, scopeReads);
                }
                return Unit.INSTANCE;
// SwitchLambda.java, first-commit lines 557-584
            case 26:
                Byte value = (Byte) obj;
                byte byteValue = value.byteValue();
                StringBuilder sb = (StringBuilder) this.captured;
                // Spaces become %20; bytes outside both allowed sets are percent-encoded.
                if (byteValue == 32) {
                    sb.append("%20");
                } else if (urlcodec.ClickHandler.urlAlphabet.contains(value) || urlcodec.ClickHandler.specialSymbols.contains(value)) {
                    sb.append((char) byteValue);
                } else {
                    sb.append(urlcodec.ClickHandler.percentEncode(byteValue));
                }
                return Unit.INSTANCE;
            case 27:
                FragmentContainerView fragmentContainerView = (FragmentContainerView) obj;
                FragmentManager fragmentManager = (FragmentManager) this.captured;
                if (fragmentManager != null) {
                    fragment = fragmentManager.findFragmentById(fragmentContainerView.getId());
                }
                /**
                 * The BackStackRecord is built only when a fragment was found and the manager's
                 * O() returns false; l is given that fragment, and j is then called on the record.
                 */
                if (fragment != null && !fragmentManager.O()) {
                    BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
                    backStackRecord.l(fragment);
                    backStackRecord.j();
                }
                return Unit.INSTANCE;
