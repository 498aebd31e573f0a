/*
 * A single class implements several unrelated callback interfaces, so one object can be handed to
 * fragments, activities, Retrofit calls, coroutine waiters and a logger. Each instance holds an
 * int tag and an untyped target. Callbacks with several jobs (cancel, onHide) switch on the tag;
 * the others cast the target straight to the one type they expect. The target must therefore be
 * assigned, and be of the matching type, before any callback runs. Otherwise the cast throws
 * ClassCastException or the call on a null target throws NullPointerException.
 */
package app.account;

import app.paywall.ResultKt;

import app.auth.flow.AppShortcuts;
import app.auth.flow.AccountSessionHelper;

import app.databinding.AbstractFormBinding;
import app.databinding.HeaderBinding;

import app.db.query.Strings;

import app.callbacks2.DataListener;
import app.callbacks2.PairListener;
import app.callbacks2.VoidListener;

import app.notification.ViewUtilsKt;

import app.dialogs.AutoDismissDialogFragment;

import app.tpa.TpaImportFragment;
import app.tpa.TpaFragment;
import app.tpa.GuestPassphraseFragment;
import app.tpa.EntryAdapter;
import app.tpa.SecretEntryFragment;

import app.settings.Refreshable;

import app.verification.Action;

import kotlin.jvm.internal.Intrinsics;



import com.zoho.accounts.lannovo.v2.model.response.MobileBackupCode;
import account.BackupCodeResponse;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity;
import com.zoho.accounts.lannovo.v2.ui.backupcode.BackupCodeActivity;
import com.zoho.accounts.lannovo.v2.ui.backupcode.EnableRecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.common.HandleRedirectionActivity;
import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlinx.coroutines.CancellableContinuation;
import org.koin.core.logger.Level;

/**
 * Shared callback implementation; {@code tag} selects the behaviour and {@code target} holds the object it acts on.
 */
public final class TaggedAdapter implements DataListener, PairListener, VoidListener, Callback, Refreshable, OnSuccessListener {
    /**
     * Only cancel and onHide read this selector; every other callback ignores it and relies on the
     * target's runtime type alone.
     */
    public final int tag;
    /**
     * Each callback casts this to a screen, continuation or Level, so its runtime class decides
     * which callbacks can run without a ClassCastException.
     */
    public Object target;

    /**
     * This constructor leaves target null, so it must be set before any callback that casts it
     * runs.
     */
    public TaggedAdapter(int tag, boolean flag) {
        this.tag = tag;
    }

    private final void reset() {
    }

    private final void release() {
    }

    /**
     * This is reached from logIfEnabled only after the level check passes; Intrinsics throws if
     * either argument is null.
     */
    public static void printLog(Level logLevel, String msg) {
        Intrinsics.checkNotNullParameter(logLevel, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    @Override
    public void cancel() {
        // Tag 8 finishes an import, tag 16 restarts at the walkthrough, and any other tag may show
        // the coach mark on the guest flow screen.
        switch (this.tag) {
            case 8:
                Bundle bundle = new Bundle();
                // The result is published under the fragment's simple class name, which is the key
                // a listener must use to learn that the import completed. The fragment closes
                // itself only after the result is set.
                bundle.putString("transfer_activity_action", "lannovo_import_complete");
                TpaImportFragment tpaImportFragment = (TpaImportFragment) this.target;
                ViewUtilsKt.getContentFragmentManager(tpaImportFragment).setFragmentResult(TpaImportFragment.class.getSimpleName(), bundle);
                tpaImportFragment.closeSelf();
                return;
            case 16:
                HandleRedirectionActivity handleRedirectionActivity = (HandleRedirectionActivity) this.target;
                // The walkthrough starts with the given flags, and finish() then removes the
                // redirection screen from the back stack.
                Intent intent = new Intent(handleRedirectionActivity.getApplicationContext(), (Class<?>) WalkthroughActivity.class);
                intent.addFlags(335544320);
                handleRedirectionActivity.startActivity(intent);
                handleRedirectionActivity.finish();
                return;
            default:
                LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
                Context context = LannoVoApplication.appContext;
                // The current user id comes from shared preferences, and a null read becomes the
                // empty string before the lookup. The coach mark appears only when a secret exists
                // for that id.
                String string = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                if (LannoVoDbHelper.findTpaSecretByZuid(string == null ? "" : string) != null) {
                    int defaultMode = GuestUserFlowActivity.DEFAULT_MODE;
                    ((GuestUserFlowActivity) this.target).showTpaCoachMark();
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Void value = (Void) obj;
    }

    @Override
    public void refresh() {
        // The activity is notified first, then returns Activity.RESULT_OK (-1) to its caller and
        // closes.
        EnableRecoveryActivity enableRecoveryActivity = (EnableRecoveryActivity) this.target;
        EnableRecoveryActivity.onRecoveryEnabled(enableRecoveryActivity);
        enableRecoveryActivity.setResult(-1);
        enableRecoveryActivity.finish();
    }

    @Override
    public void onData(TPAGroup tPAGroup) {
        // The chosen group is stored, shown in the third label and written to the fragment's
        // arguments, so the fragment's state stays consistent.
        SecretEntryFragment secretEntryFragment = (SecretEntryFragment) this.target;
        secretEntryFragment.group = tPAGroup;
        AbstractFormBinding abstractFormBinding = secretEntryFragment.parentView;
        // A null binding means this ran before the view was bound, and that case is turned into an
        // uninitialized-property exception.
        if (abstractFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentView");
            throw null;
        }
        abstractFormBinding.labelThree.setText(tPAGroup.getGroupName());
        secretEntryFragment.groupName = tPAGroup.getGroupName();
        Bundle arguments = secretEntryFragment.getArguments();
        // A fragment created without arguments gets only its fields updated; no group id is
        // recorded.
        if (arguments != null) {
            TPAGroup tPAGroup2 = secretEntryFragment.group;
            // The group was assigned just above, so this check fails only when the delivered group
            // was itself null.
            if (tPAGroup2 != null) {
                arguments.putString("currentGroup", tPAGroup2.getGroupId());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("group");
                throw null;
            }
        }
    }

    /**
     * Messages go through the threshold check in logIfEnabled at DEBUG level.
     */
    public void debug(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        logIfEnabled(Level.DEBUG, str);
    }

    /**
     * The Throwable is wrapped as a failure result. The continuation resumes only while active,
     * because a cancelled or already resumed continuation must not be resumed again.
     */
    public void resumeWithResult(Object obj) {
        Throwable outcome = (Throwable) obj;
        Intrinsics.checkNotNullParameter(outcome, "");
        CancellableContinuation waiter = (CancellableContinuation) this.target;
        if (waiter.isActive()) {
            waiter.resumeWith(ResultKt.toResult(outcome));
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "");
        // A transport failure shows the generic string resource as a toast and then swaps the
        // loader back to the content.
        BackupCodeActivity backupCodeActivity = (BackupCodeActivity) this.target;
        Context applicationContext = backupCodeActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String string = applicationContext.getString(2131951797);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Intrinsics.checkNotNullParameter(backupCodeActivity, "context");
        ViewUtilsKt.showToastIfNotBlank(backupCodeActivity, string);
        BackupCodeActivity.dismissLoaderAndShowContent(backupCodeActivity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body can be null, for example on an unsuccessful HTTP status, so
        // handleResponseForActivity decides the success path before the body is dereferenced.
        BackupCodeResponse backupCodeResponse = (BackupCodeResponse) response.body();
        AccountSessionHelper accountSessionHelper = new AccountSessionHelper();
        BackupCodeActivity backupCodeActivity = (BackupCodeActivity) this.target;
        if (AccountSessionHelper.handleResponseForActivity(accountSessionHelper, backupCodeActivity, "GET", backupCodeResponse)) {
            Intrinsics.checkNotNull(backupCodeResponse);
            // Only the first backup-code entry is used, and an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            backupCodeActivity.backupCodes = ((MobileBackupCode) backupCodeResponse.getBackupCodes().get(0)).getRecoveryCode();
            AutoDismissDialogFragment autoDismissDialogFragment = backupCodeActivity.loadingDialog;
            if (autoDismissDialogFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            // The loading dialog is dismissed before the codes are shown, so it does not cover the
            // list.
            autoDismissDialogFragment.dismiss();
            String str = backupCodeActivity.backupCodes;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backupCodes");
                throw null;
            }
            // The recovery-code string is split with ":" as separator, and each piece becomes one
            // row handed to EntryAdapter.
            List split = Strings.split(str, new String[]{":"});
            HeaderBinding headerBinding = backupCodeActivity.binding;
            if (headerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) headerBinding.actionB).setVisibility(0);
            HeaderBinding headerBinding2 = backupCodeActivity.binding;
            if (headerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) headerBinding2.titleView).setVisibility(8);
            HeaderBinding headerBinding3 = backupCodeActivity.binding;
            if (headerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The header view is a RecyclerView; it gets a vertical linear layout manager and then
            // the adapter holding the split codes.
            RecyclerView recyclerView = (RecyclerView) headerBinding3.headerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(backupCodeActivity));
            EntryAdapter entryAdapter = new EntryAdapter(backupCodeActivity, split);
            HeaderBinding headerBinding4 = backupCodeActivity.binding;
            if (headerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) headerBinding4.headerView).setAdapter(entryAdapter);
            return;
        }
        Context applicationContext = backupCodeActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // A non-empty localized message from the body is preferred, and a null body or blank
        // message falls back to the generic string resource.
        String errorMessage = backupCodeResponse != null ? backupCodeResponse.getLocalizedMessage() : null;
        if (errorMessage == null || errorMessage.length() == 0) {
            String string = applicationContext.getString(2131951797);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            errorMessage = string;
        }
        ViewUtilsKt.showToastIfNotBlank(backupCodeActivity, errorMessage);
        BackupCodeActivity.dismissLoaderAndShowContent(backupCodeActivity);
    }

    /**
     * The payload is passed on unchanged, and the continuation is resumed only while active so it
     * is never resumed twice.
     */
    public void onResult(Object obj) {
        Object resultPayload = obj;
        Intrinsics.checkNotNullParameter(resultPayload, "result");
        CancellableContinuation waiter = (CancellableContinuation) this.target;
        if (waiter.isActive()) {
            waiter.resumeWith(resultPayload);
        }
    }

    @Override
    public void onShow() {
        // Only the tag is read here; showing triggers no work.
        int currentTag = this.tag;
    }

    @Override
    public void onHide() {
        // Tag 6 opens the guest sync screen from the fragment's host activity with the given
        // flags. Any other tag restarts the passphrase fragment in create mode.
        switch (this.tag) {
            case 6:
                TpaFragment tpaFragment = (TpaFragment) this.target;
                tpaFragment.getClass();
                Intent intent = new Intent(tpaFragment.requireActivity(), (Class<?>) GuestUserSync2FAActivity.class);
                intent.addFlags(805306368);
                tpaFragment.startActivity(intent);
                return;
            default:
                AppShortcuts.appendFeedbackLog("GU Set Passphrase => Forgot Passphrase flow => Go To Create Passphrase flow");
                GuestPassphraseFragment guestPassphraseFragment = (GuestPassphraseFragment) this.target;
                // Both flags are set before showFlow so the flow it renders is the
                // create-with-sync variant.
                guestPassphraseFragment.isCreateMode = true;
                guestPassphraseFragment.syncEnabled = true;
                guestPassphraseFragment.showFlow();
                return;
        }
    }

    public void logIfEnabled(Level logLevel, String str) {
        Intrinsics.checkNotNullParameter(logLevel, "");
        Intrinsics.checkNotNullParameter(str, "msg");
        // Here the target is the minimum Level, and a message prints when the threshold does not
        // exceed its level in enum order. For example, a threshold at ordinal 1 and a message at
        // ordinal 0 give a compareTo of 1, so nothing is printed.
        if (((Level) this.target).compareTo(logLevel) <= 0) {
            printLog(logLevel, str);
        }
    }

    /**
     * This is the usual constructor, supplying both the object the callbacks act on and the tag
     * that selects the branch.
     */
    public TaggedAdapter(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

}
