/*
 * Runs one of several small deferred actions chosen by an integer kind. The actions are: selecting
 * the second-to-last feedback account in a spinner, publishing a camera-info future's result to
 * LiveData, and starting a push-token request. The rest are forwarding tabs to a scorecard
 * fragment, replacing stored password policies, handing secrets to chunked processing, recording a
 * recently used secret, and showing the soft keyboard for a fragment's text field. Callers build
 * an instance from the kind and its two operands and hand it to an executor or a future listener,
 * which calls run().
 */
package camera.preview;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.zoho.accounts.lannovo.v2.PushProvider;

import app.auth.flow.AppShortcuts;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;


import app.callbacks.MultiTargetListener;


import app.camera.ScannerViewModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardFragment;
import com.zoho.apptics.feedback.ui.ZennonixFeedbackViewModel;
import com.zoho.apptics.feedback.ui.ZennonixFeedbackActivity;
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable type serves many posted tasks. kind picks the branch, and target and argument are
 * cast to the types that branch expects, so a mismatched pair throws ClassCastException only when
 * run() executes. A kind without a case does nothing.
 */
public final class DelayedFocusRunnable implements Runnable {
    /**
     * Selects the branch in run(); the kinds with a case are 1, 3, 4, 10, 11, 12, 13, 18 and 19.
     */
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
        // Stays null unless case 19 finds an InputMethodManager; only that case reads it.
        InputMethodManager inputMethodManager = null;
        switch (this.kind) {
            case 1:
                ZennonixFeedbackActivity iZAFeedbackActivity = (ZennonixFeedbackActivity)this.target;
                Intrinsics.checkNotNullParameter(iZAFeedbackActivity, "this$0");
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner)this.argument;
                Intrinsics.checkNotNullParameter(appCompatSpinner, "$mailLayout");
                // A null view model becomes Kotlin's uninitialized-property exception below rather
                // than a NullPointerException.
                ZennonixFeedbackViewModel zennonixFeedbackViewModel = iZAFeedbackActivity.getViewModel();
                if (zennonixFeedbackViewModel != null) {
                    // Selects the entry two before the end of the accounts list: with 5 accounts
                    // the position becomes 3, and with 1 account it becomes -1.
                    zennonixFeedbackViewModel.setCurrentSelectedAccountPosition(zennonixFeedbackViewModel.getAccountsList().size() - 2);
                    // The view model is fetched and null-checked a second time before its stored
                    // position is applied to the spinner.
                    ZennonixFeedbackViewModel zennonixFeedbackViewModel2 = iZAFeedbackActivity.getViewModel();
                    if (zennonixFeedbackViewModel2 != null) {
                        appCompatSpinner.setSelection(zennonixFeedbackViewModel2.getCurrentSelectedAccountPosition());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 3:
                ScannerViewModel scannerViewModel = (ScannerViewModel)this.target;
                ListenableFuture pendingResult = (ListenableFuture)this.argument;
                try {
                    // get() blocks until the camera-info future finishes, and setValue is
                    // LiveData's main-thread setter, so this case must run on the main thread.
                    androidx.lifecycle.MutableLiveData liveData = scannerViewModel.getCameraInfoData();
                    Intrinsics.checkNotNull(liveData);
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
                    // The executor is passed on to the listener; it is shut down here only when
                    // starting the token request throws.
                    new PushProvider().getPushToken(lannoVoApplication, new MultiTargetListener(executorService, 27));
                    return;
                }
                catch (Exception ex) {
                    String message = ex.getMessage();
                    // Exceptions without a message are logged by their class name instead.
                    if (message == null) {
                        message = "exception in Push notication setup : " + ex.getClass().getName();
                    }
                    AppShortcuts.log(message);
                    executorService.shutdown();
                    return;
                }
            case 10:
                ScorecardFragment.onTabsReady((ScorecardFragment)this.target, (List)this.argument);
                return;
            case 11:
                ApiRetrofitHolder apiRetrofitHolder = (ApiRetrofitHolder)this.target;
                Intrinsics.checkNotNullParameter(apiRetrofitHolder, "this$0");
                PolicyDetails policyDetails = (PolicyDetails)this.argument;
                Intrinsics.checkNotNullParameter(policyDetails, "$detail");
                // The stored policies are replaced in two steps: the store's shared statement
                // clears rows, then the cleaned policies are inserted.
                VaultDatabase vaultDatabase = (VaultDatabase)apiRetrofitHolder.database;
                PasswordPolicyStore holder = vaultDatabase.getPasswordPolicyStore();
                RoomDatabase vaultDatabase_Impl = (VaultDatabase_Impl)holder.database;
                vaultDatabase_Impl.assertNotSuspendingTransaction();
                SharedSQLiteStatement daoFactory2 = (DaoFactory2)holder.executor;
                // The statement is acquired before the transaction and released in the outer
                // finally, so it returns to the shared statement even when the delete or the
                // commit throws.
                final SupportSQLiteStatement roomSQLiteStatement = daoFactory2.acquire();
                try {
                    vaultDatabase_Impl.beginTransaction();
                    try {
                        roomSQLiteStatement.executeUpdateDelete();
                        // Without setTransactionSuccessful, endTransaction rolls the delete back.
                        vaultDatabase_Impl.setTransactionSuccessful();
                    }
                    finally {
                        vaultDatabase_Impl.endTransaction();
                    }
                }
                finally {
                    daoFactory2.release(roomSQLiteStatement);
                }
                final List<PasswordPolicy> policies = policyDetails.getPolicies();
                for (final PasswordPolicy passwordPolicy : policies) {
                    final String charactersNotAllowed = passwordPolicy.getCharactersNotAllowed();
                    Intrinsics.checkNotNullParameter(charactersNotAllowed, "<this>");
                    final int length = charactersNotAllowed.length();
                    // distinct characters, in their first order of appearance
                    Collection characters;
                    // Empty and single-character strings get ready-made sets; longer strings fill
                    // a LinkedHashSet whose initial capacity is sized for at most 128 characters.
                    if (length != 0) {
                        if (length != 1) {
                            characters = new LinkedHashSet(MapsKt.mapCapacity(Math.min(charactersNotAllowed.length(), 128)));
                            for (int i3 = 0; i3 < charactersNotAllowed.length(); ++i3) {
                                characters.add(charactersNotAllowed.charAt(i3));
                            }
                        }
                        else {
                            characters = SetsKt.setOf(charactersNotAllowed.charAt(0));
                        }
                    }
                    else {
                        characters = EmptySet.INSTANCE;
                    }
                    // The set is joined with no separator, prefix or postfix and no limit (-1), so
                    // "aab!a" is stored as "ab!"; the "..." truncation text never applies.
                    passwordPolicy.setCharactersNotAllowed(CollectionsKt.joinToString(CollectionsKt.toList((Iterable)characters), "", "", "", -1, "...", null));
                }
                // The same policy objects, now modified in place, are inserted in a second
                // transaction of their own.
                PasswordPolicyStore dao21 = vaultDatabase.getPasswordPolicyStore();
                final RoomDatabase vaultDatabase_Impl2 = (VaultDatabase_Impl)dao21.database;
                vaultDatabase_Impl2.assertNotSuspendingTransaction();
                vaultDatabase_Impl2.beginTransaction();
                try {
                    ((EntryDao)dao21.keyName).insertAll(policies);
                    vaultDatabase_Impl2.setTransactionSuccessful();
                }
                finally {
                    vaultDatabase_Impl2.endTransaction();
                }
                return;
            case 12:
                // Unlike most cases, the list is the target and the repository is the argument.
                ArrayList secrets = (ArrayList)this.target;
                SecretRepository secretRepository = (SecretRepository)this.argument;
                Intrinsics.checkNotNullParameter(secretRepository, "this$0");
                // The repository is bound into a SecretTrashLambda, which processInChunks receives
                // together with the whole list.
                SecretViewKt.processInChunks(secrets, new SecretTrashLambda(secretRepository, 0));
                return;
            case 13:
                KeysetWrapper keysetWrapper = (KeysetWrapper)this.target;
                RecentlyUsedSecretsEntry recentlyUsedSecretsEntry = (RecentlyUsedSecretsEntry)this.argument;
                RoomDatabase vaultDatabase_Impl3 = (VaultDatabase_Impl)keysetWrapper.payload;
                vaultDatabase_Impl3.assertNotSuspendingTransaction();
                vaultDatabase_Impl3.beginTransaction();
                long rowId;
                try {
                    // The id is read inside the insert's transaction; the update that may follow
                    // runs in a separate transaction.
                    rowId = ((EntryDao)keysetWrapper.extra).insertAndReturnId(recentlyUsedSecretsEntry);
                    vaultDatabase_Impl3.setTransactionSuccessful();
                }
                finally {
                    vaultDatabase_Impl3.endTransaction();
                }
                // the insert was ignored, so the existing entry is updated instead
                if (rowId == -1L) {
                    // Insert-then-update stores the entry as a new row, or else overwrites the
                    // existing one.
                    vaultDatabase_Impl3.assertNotSuspendingTransaction();
                    vaultDatabase_Impl3.beginTransaction();
                    try {
                        ((EntryWriter)keysetWrapper.holder).update(recentlyUsedSecretsEntry);
                        vaultDatabase_Impl3.setTransactionSuccessful();
                    }
                    finally {
                        vaultDatabase_Impl3.endTransaction();
                    }
                }
                return;
            case 18: {
                final Fragment fragment = (Fragment)this.target;
                // requireContext throws when the fragment is not attached, so a detached fragment
                // skips the keyboard request.
                if (fragment.isAdded()) {
                    final InputMethodManager inputMethodManager2 = (InputMethodManager)fragment.requireContext().getSystemService("input_method");
                    if (inputMethodManager2 != null) {
                        // Flag 1 is SHOW_IMPLICIT, a request the system may decline.
                        inputMethodManager2.showSoftInput((EditText)this.argument, 1);
                        return;
                    }
                    return;
                }
                return;
            }
            case 19: {
                // getContext returns null once the fragment is detached; the instanceof test then
                // fails, so no keyboard is shown.
                final Context context2 = ((Fragment)this.target).getContext();
                Object systemService;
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
        }
    }
}
