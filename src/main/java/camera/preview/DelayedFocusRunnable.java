package camera.preview;

import app.core.PreviewRequest;

import app.database.DatabaseRoot;
import app.database.ScopeGuard;
import app.database.SharedSQLiteStatement;

import app.settings.Releaser;

import app.paywall.FutureFactory;
import app.paywall.ParcelWriter;

import app.util.PushSetup;

import app.auth.flow.AppShortcuts;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.util.ArrayMap;
import android.view.Surface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.camera.core.impl.C0_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.Y_2;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.u0_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.backpress.OnBackPressedDispatcher;
import app.backpress.PolicyIdentityAction;

import app.binding.LiveDataBinding;

import app.capture.CameraHandle;
import app.capture.CameraInfoHolder;
import app.capture.CaptureController;
import app.capture.CaptureListener;
import app.capture.CaptureListenerSet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import app.collections.MapCapacity;
import app.collections.SingletonSet;

import com.zoho.sdk.vault.util.ResultCallback;

import app.constraints.StateListener;

import app.dialogs.InputFragment;

import app.dispatch5.WorkId;

import app.fonts.TypefaceCallback;

import app.forms.InputForm;

import app.futurestate.BaseFuture;
import app.futurestate.CancelledState;
import app.futurestate.SettableResult;

import app.gate.RetryGate;

import app.handlers.ProviderHandler;

import app.inject.LazyCollection;
import app.inject.OneShotProvider;

import app.callbacks.MultiTargetListener;

import com.zoho.sdk.vault.util.ValueProvider;

import app.resolvers.SessionUpdateResolver;

import app.runtime.Intrinsics;

import app.camera.ScannerViewModel;

import app.scheduling.TokenCallback;

import app.sqlite.SqlStatement;

import app.tasks.FutureChain;
import app.tasks.PendingResult;

import app.trackers.StateTracker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardFragment;
import com.zoho.zennonix.feedback.ui.ZennonixFeedbackViewModel;
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.RecentlyUsedSecretsEntry;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.PolicyDetails;
import com.zoho.sdk.vault.providers.SecretTrashLambda;
import com.zoho.sdk.vault.providers.SecretRepository;

import app.security.ApiRetrofitHolder;
import app.security.EntryDao;
import app.security.KeysetWrapper;
import app.security.PasswordPolicyStore;
import app.security.DaoFactory2;
import app.security.EntryWriter;

import app.secretview.SecretViewKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import app.tpa.ExecutionCallback;
import app.tpa.QuirksHolder;
import app.tpa.WorkProcessor;
import app.tpa.WorkRunner;
import app.tpa.WorkToken;

/**
 * One Runnable type serves many posted tasks. kind picks the branch, and target and argument are
 * cast to the types that branch expects, so a mismatched pair throws ClassCastException only when
 * run() executes. Any kind outside 0 to 28 takes the default branch.
 */
public final class DelayedFocusRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DelayedFocusRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // Stays null unless case 19 finds an InputMethodManager.
        InputMethodManager inputMethodManager = null;
        switch (this.kind) {
            case 0:
                TextureViewImpl textureViewImpl = (TextureViewImpl)this.target;
                PreviewRequest surfaceRequest = textureViewImpl.surfaceRequest;
                // Clears the state only if this request is still the current one, so a late
                // cancellation of an older request cannot wipe a newer request.
                if (surfaceRequest != null && surfaceRequest == (PreviewRequest)this.argument) {
                    textureViewImpl.surfaceRequest = null;
                    textureViewImpl.surfaceReleaseFuture = null;
                }
                // The releaser is cleared after use, so running this task again does not release
                // twice.
                Releaser releaser = textureViewImpl.releaseListener;
                if (releaser != null) {
                    releaser.release();
                    textureViewImpl.releaseListener = null;
                    return;
                }
                return;
            case 1:
                int i = IZAFeedbackActivity.classInit;
                IZAFeedbackActivity iZAFeedbackActivity = (IZAFeedbackActivity)this.target;
                Intrinsics.e(iZAFeedbackActivity, "this$0");
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner)this.argument;
                Intrinsics.e(appCompatSpinner, "$mailLayout");
                ZennonixFeedbackViewModel zennonixFeedbackViewModel = iZAFeedbackActivity.viewModel;
                if (zennonixFeedbackViewModel != null) {
                    // Selects the second-to-last option. For example, 5 options give index 3.
                    zennonixFeedbackViewModel.setSelectedIndex(zennonixFeedbackViewModel.options.size() - 2);
                    ZennonixFeedbackViewModel zennonixFeedbackViewModel2 = iZAFeedbackActivity.viewModel;
                    if (zennonixFeedbackViewModel2 != null) {
                        appCompatSpinner.setSelection(zennonixFeedbackViewModel2.getSelectedIndex());
                        return;
                    }
                    // A missing viewModel never returns normally; each such path ends in a throw.
                    Intrinsics.k("viewModel");
                    throw null;
                }
                Intrinsics.k("viewModel");
                throw null;
            case 2:
                int i2 = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService)this.target).jobFinished((JobParameters)this.argument, false);
                return;
            case 3:
                ScannerViewModel scannerViewModel = (ScannerViewModel)this.target;
                PendingResult pendingResult = (PendingResult)this.argument;
                // If the pending result failed or the wait was interrupted, nothing is posted and
                // the live data keeps its previous value.
                try {
                    LiveData liveData = scannerViewModel.result;
                    Intrinsics.b(liveData);
                    liveData.setValue(pendingResult.get());
                    return;
                }
                catch (ExecutionException | InterruptedException unused) {
                    return;
                }
            case 4:
                LannoVoApplication lannoVoApplication = (LannoVoApplication)this.target;
                ExecutorService executorService = (ExecutorService)this.argument;
                Context context = LannoVoApplication.appContext;
                try {
                    PushSetup.init(lannoVoApplication, new MultiTargetListener(executorService, 27));
                    return;
                }
                catch (Exception ex) {
                    // Falls back to the exception class name when the exception has no message, so
                    // something is always logged.
                    String message = ex.getMessage();
                    if (message == null) {
                        message = "exception in Push notication setup : " + ex.getClass().getName();
                    }
                    AppShortcuts.log(message);
                    // Shuts down the executor that was handed to push setup, since setup did not
                    // complete.
                    executorService.shutdown();
                    return;
                }
            case 5:
                ((MutableLiveData)((LiveDataBinding)this.target).liveData).j((X_2)this.argument);
                return;
            case 6:
                final X_2 observer = (X_2)this.target;
                // The update is delivered only while the observer's flag is set; updates already
                // posted are dropped once it is cleared.
                if (observer.a.get()) {
                    Y_2 update = (Y_2)this.argument;
                    update.getClass();
                    observer.b.a(update.a);
                    return;
                }
                return;
            case 7:
                OnBackPressedDispatcher._access$addObserverForBackInvoker((OnBackPressedDispatcher)this.target, (PolicyIdentityAction)this.argument);
                return;
            case 8:
                final Typeface typeface = (Typeface)this.argument;
                ((TypefaceCallback)this.target).onLoaded(typeface);
                return;
            case 9:
                // The gate is checked when the task runs, not when it was posted, so work queued
                // before closing is skipped.
                if (!((RetryGate)this.target).closed.get()) {
                    ((Runnable)this.argument).run();
                    return;
                }
                return;
            case 10:
                ScorecardFragment.onTabsReady((ScorecardFragment)this.target, (List)this.argument);
                return;
            case 11:
                ApiRetrofitHolder apiRetrofitHolder = (ApiRetrofitHolder)this.target;
                Intrinsics.e(apiRetrofitHolder, "this$0");
                PolicyDetails policyDetails = (PolicyDetails)this.argument;
                Intrinsics.e(policyDetails, "$detail");
                // Runs the shared statement, then inserts the new policies, in two separate
                // transactions. A failure between them leaves the first step committed without the
                // second.
                VaultDatabase vaultDatabase = (VaultDatabase)apiRetrofitHolder.database;
                PasswordPolicyStore holder = vaultDatabase.getDao21();
                DatabaseRoot vaultDatabase_Impl = (VaultDatabase_Impl)holder.database;
                vaultDatabase_Impl.assertNotSuspendingTransaction();
                SharedSQLiteStatement daoFactory2 = (DaoFactory2)holder.executor;
                final SqlStatement roomSQLiteStatement = daoFactory2.a();
                try {
                    vaultDatabase_Impl.beginTransaction();
                    try {
                        roomSQLiteStatement.executeUpdate();
                        vaultDatabase_Impl.setTransactionSuccessful();
                    }
                    finally {
                        vaultDatabase_Impl.endTransaction();
                    }
                }
                finally {
                    // The statement is handed back through u even when the update throws.
                    daoFactory2.u(roomSQLiteStatement);
                }
                final List<PasswordPolicy> policies = policyDetails.getPolicies();
                for (final PasswordPolicy passwordPolicy : policies) {
                    final String charactersNotAllowed = passwordPolicy.getCharactersNotAllowed();
                    Intrinsics.e(charactersNotAllowed, "<this>");
                    final int length = charactersNotAllowed.length();
                    // distinct characters, in their first order of appearance
                    Collection characters;
                    // Each value is rewritten before insertion so it holds no repeated characters.
                    // For example, "%%&%$" becomes "%&$". An empty string stays empty, and a
                    // single character is kept as is. The set's initial capacity is sized for at
                    // most 128 characters.
                    if (length != 0) {
                        if (length != 1) {
                            characters = new LinkedHashSet(MapCapacity.forSize(Math.min(charactersNotAllowed.length(), 128)));
                            for (int i3 = 0; i3 < charactersNotAllowed.length(); ++i3) {
                                characters.add(charactersNotAllowed.charAt(i3));
                            }
                        }
                        else {
                            characters = SingletonSet.of(charactersNotAllowed.charAt(0));
                        }
                    }
                    else {
                        characters = EmptySet.INSTANCE;
                    }
                    passwordPolicy.setCharactersNotAllowed(CollectionsKt.joinToString(CollectionsKt.toList((Iterable)characters), "", "", "", -1, "...", null));
                }
                PasswordPolicyStore dao21 = vaultDatabase.getDao21();
                final DatabaseRoot vaultDatabase_Impl2 = (VaultDatabase_Impl)dao21.database;
                vaultDatabase_Impl2.assertNotSuspendingTransaction();
                // setTransactionSuccessful is reached only if insertAll returns, so a throw rolls
                // back the whole batch.
                vaultDatabase_Impl2.beginTransaction();
                try {
                    ((EntryDao)dao21.policyDao).insertAll(policies);
                    vaultDatabase_Impl2.setTransactionSuccessful();
                }
                finally {
                    vaultDatabase_Impl2.endTransaction();
                }
                return;
            case 12:
                ArrayList secrets = (ArrayList)this.target;
                SecretRepository secretRepository = (SecretRepository)this.argument;
                Intrinsics.e(secretRepository, "this$0");
                SecretViewKt.process(secrets, new SecretTrashLambda(secretRepository, 0));
                return;
            case 13:
                KeysetWrapper keysetWrapper = (KeysetWrapper)this.target;
                RecentlyUsedSecretsEntry recentlyUsedSecretsEntry = (RecentlyUsedSecretsEntry)this.argument;
                DatabaseRoot vaultDatabase_Impl3 = (VaultDatabase_Impl)keysetWrapper.database;
                vaultDatabase_Impl3.assertNotSuspendingTransaction();
                vaultDatabase_Impl3.beginTransaction();
                long rowId;
                try {
                    // The insert and the fallback update run in separate transactions.
                    rowId = ((EntryDao)keysetWrapper.entryDao).insert(recentlyUsedSecretsEntry);
                    vaultDatabase_Impl3.setTransactionSuccessful();
                }
                finally {
                    vaultDatabase_Impl3.endTransaction();
                }
                // the insert was ignored, so the existing entry is updated instead
                if (rowId == -1L) {
                    vaultDatabase_Impl3.assertNotSuspendingTransaction();
                    vaultDatabase_Impl3.beginTransaction();
                    try {
                        ((EntryWriter)keysetWrapper.entryWriter).update(recentlyUsedSecretsEntry);
                        vaultDatabase_Impl3.setTransactionSuccessful();
                    }
                    finally {
                        vaultDatabase_Impl3.endTransaction();
                    }
                }
                return;
            case 14:
                final Runnable runnable = (Runnable)this.argument;
                ScopeGuard scopeGuard = (ScopeGuard)this.target;
                scopeGuard.getClass();
                // runNext sits in finally so the guard advances even when the runnable throws.
                try {
                    runnable.run();
                }
                finally {
                    scopeGuard.runNext();
                }
                return;
            case 15: {
                final WorkProcessor processor = (WorkProcessor)this.target;
                final WorkId workId = (WorkId)this.argument;
                // Every listener is notified while holding the processor lock, and always with
                // false.
                synchronized (processor.lock) {
                    for (final ExecutionCallback callback : (ArrayList<ExecutionCallback>)processor.listeners) {
                        callback.onExecuted(workId, false);
                    }
                }
                return;
            }
            case 16: {
                final WorkRunner runner = (WorkRunner)this.target;
                final BaseFuture result = (SettableResult)this.argument;
                // Cancellation of the runner's result future is passed on to the argument future,
                // with interruption. Otherwise nothing happens.
                if (runner.resultFuture.value instanceof CancelledState) {
                    result.cancel(true);
                    return;
                }
                return;
            }
            case 17: {
                final TokenCallback tokenCallback = (TokenCallback)this.target;
                Intrinsics.e(tokenCallback, "this$0");
                final WorkToken token = (WorkToken)this.argument;
                Intrinsics.e(token, "$token");
                ((QuirksHolder)tokenCallback.launcher).stop(token, 3);
                return;
            }
            case 18: {
                final Fragment fragment = (InputFragment)this.target;
                // requireContext throws once the fragment is detached, so the isAdded check must
                // come first. The flag 1 is SHOW_IMPLICIT.
                if (fragment.isAdded()) {
                    final InputMethodManager inputMethodManager2 = (InputMethodManager)fragment.requireContext().getSystemService("input_method");
                    if (inputMethodManager2 != null) {
                        inputMethodManager2.showSoftInput((EditText)this.argument, 1);
                        return;
                    }
                    return;
                }
                return;
            }
            case 19: {
                final Context context2 = ((InputForm)this.target).getContext();
                Object systemService;
                // A null context or a service that is not an InputMethodManager makes this a
                // no-op.
                if (context2 != null) {
                    systemService = context2.getSystemService("input_method");
                }
                else {
                    systemService = null;
                }
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager)systemService;
                }
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput((TextInputEditText)this.argument, 1);
                    return;
                }
                return;
            }
            case 20: {
                final CaptureDispatcher dispatcher = ((CaptureController)this.target).sessionCallback;
                final HashSet callbacks = (HashSet)dispatcher.callbacks;
                final androidx.camera.core.impl.j callback = (androidx.camera.core.impl.j)this.argument;
                // The callback is removed from both the set and the executor map so that neither
                // keeps a stale entry.
                callbacks.remove(callback);
                ((ArrayMap)dispatcher.executors).remove(callback);
                return;
            }
            case 21: {
                final CaptureController captureController = (CaptureController)this.target;
                // nextUpdate() is read once and passed to the resolver. The resulting future's
                // outcome is forwarded to the argument callback.
                final long t = captureController.nextUpdate();
                FutureChain.propagate(true, FutureFactory.getFuture(new SessionUpdateResolver(captureController, t)), (ResultCallback)this.argument, ParcelWriter.executor());
                return;
            }
            case 22: {
                final CaptureListenerSet captureListenerSet = (CaptureListenerSet)this.target;
                // Listeners that return true are collected first and removed after the loop,
                // because removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                final HashSet set2 = new HashSet();
                final HashSet set3 = (HashSet)captureListenerSet.listeners;
                for (final CaptureListener captureListener : (HashSet<CaptureListener>)set3) {
                    if (captureListener.onCaptureResult((TotalCaptureResult)this.argument)) {
                        set2.add(captureListener);
                    }
                }
                if (!set2.isEmpty()) {
                    set3.removeAll(set2);
                    return;
                }
                return;
            }
            case 23: {
                ((Surface)this.target).release();
                ((SurfaceTexture)this.argument).release();
                return;
            }
            case 24: {
                final CameraHandle cameraHandle = (CameraHandle)this.target;
                final CameraInfoHolder infoHolder = cameraHandle.sessionInfo;
                final ResultCallback resultCallback = (ResultCallback)this.argument;
                // Without session info the answer is always false.
                if (infoHolder == null) {
                    resultCallback.set(Boolean.FALSE);
                    return;
                }
                resultCallback.set(cameraHandle.attachState.isAttached(CameraHandle.useCaseId(infoHolder)));
                return;
            }
            case 25: {
                final CameraHandle cameraHandle = (CameraHandle)this.target;
                cameraHandle.getClass();
                final String s = (String)this.argument;
                cameraHandle.log("Use case " + s + " INACTIVE");
                final LinkedHashMap entries = (LinkedHashMap)cameraHandle.attachState.entries;
                // Clears only this flag. The entry is dropped only when its other flag e is also
                // false, and updateState runs in every case.
                if (entries.containsKey(s)) {
                    final C0_2 obj = (C0_2)entries.get(s);
                    obj.f = false;
                    if (!obj.e) {
                        entries.remove(s);
                    }
                }
                cameraHandle.updateState();
                return;
            }
            case 26: {
                s0_2 surfaceNeedsReset = s0_2.SESSION_ERROR_SURFACE_NEEDS_RESET;
                ((androidx.camera.core.impl.r0)this.target).a((u0_2)this.argument, surfaceNeedsReset);
                return;
            }
            case 27: {
                final Iterable list = (List)this.target;
                Intrinsics.e(list, "$listenersList");
                final StateTracker tracker = (StateTracker)this.argument;
                Intrinsics.e(tracker, "this$0");
                for (final StateListener listener : (Iterable<StateListener>)list) {
                    // Each listener receives the tracker's state at run time, not at the time of
                    // posting.
                    listener.onChanged(tracker.currentState);
                }
                return;
            }
            case 28: {
                final OneShotProvider provider = (OneShotProvider)this.target;
                final ValueProvider valueProvider = (ValueProvider)this.argument;
                // A second call throws because delegate no longer equals EMPTY.
                if (provider.delegate != OneShotProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler handler;
                // The handler is taken and cleared together with setting the delegate. A null
                // handler then throws NullPointerException after the delegate is already set.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = valueProvider;
                }
                handler.getClass();
                return;
            }
            default: {
                final LazyCollection lazyCollection = (LazyCollection)this.target;
                final ValueProvider valueProvider = (ValueProvider)this.argument;
                synchronized (lazyCollection) {
                    // Until values exist, providers wait in pending. After that, each one is
                    // resolved at once with get() under the same lock.
                    if (lazyCollection.values == null) {
                        lazyCollection.pending.add(valueProvider);
                    }
                    else {
                        lazyCollection.values.add(valueProvider.get());
                    }
                }
                return;
            }
        }
    }
}
