/*
 * Acts as a Play Tasks completion or failure listener and as a vault error or boolean-result
 * handler. In each method the int kind picks a branch, which casts target and payload to the
 * objects it needs. onResult either forwards a result at most once through an AtomicBoolean gate,
 * or audits a true flag and relays the result on the main dispatcher. onComplete handles either
 * the Wear OS sync-off task or a review-info request. onError resets a secret field or closes a
 * dialog and reports the message, and onFailure cancels a scope and a job.
 */
package app.core;

import app.settings.ErrorToastCoroutine;
import app.settings.SimpleMessageSuspend;
import app.settings.WearSyncViewModel;

import app.paywall.ReviewPromptHelper;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.core2.MultiTransformHandler;
import kotlinx.coroutines.Job;
import app.db.query.Strings;
import app.dialogs.AutoDismissDialogFragment;
import errors.VaultError;
import app.notification.ViewUtilsKt;
import app.passwordpolicy.ui.WebsiteSelectionScreen;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import kotlinx.coroutines.CoroutineScope;
import app.vault.fields.SecretViewHolder;
import app.secretview.SecretViewKt;
import app.security.AuditRecorder;
import app.vault.BooleanResultHandler;
import app.vault.ErrorHandler;
import app.vault.session.VaultSession;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.db.Website;
import com.zoho.sdk.vault.model.AuditType;
import com.zoho.sdk.vault.providers.ApplyFlagContinuation;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import androidx.lifecycle.ViewModelKt;

/**
 * Shared implementation of many small callbacks; {@code kind} selects which one an instance acts as.
 */
public final class TaskDispatcher
        implements OnCompleteListener,
        OnFailureListener,
        ErrorHandler,
        BooleanResultHandler {
    /**
     * Selects which callback role this instance plays; each interface method switches on it.
     */
    public final int kind;
    /**
     * Branch-specific object cast on each callback, such as the session, activity, view or scope.
     * Nothing is checked at construction, so a type that does not match kind fails with
     * ClassCastException only when the callback fires.
     */
    public final Object target;
    /**
     * Second branch-specific object, such as the next handler, the view model, the review manager
     * or the job to cancel.
     */
    public final Object payload;

    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onResult(VaultError error, Boolean flag) {
        Object target1 = this.target;
        Object payload1 = this.payload;
        // Kind 22 is a once-only gate shared by several callers. Say two sources both report. The
        // first compareAndSet(false, true) succeeds and forwards to the payload dispatcher. The
        // second sees true and its result is dropped.
        switch (kind) {
            case 22:
                AtomicBoolean resultSent = (AtomicBoolean) target1;
                TaskDispatcher completer = (TaskDispatcher) payload1;
                if (resultSent.compareAndSet(false, true)) completer.onResult(error, flag);
                break;
            default:
                // For any other kind, target is the vault session; its factory is cast to
                // AuditRecorder for the audit below.
                VaultSession session = (VaultSession) target1;
                // The flag is unboxed here, so a null Boolean throws NullPointerException before
                // anything is relayed. A true flag is recorded as a failed vault unlock attempt.
                if (flag.booleanValue()) {
                    ((AuditRecorder) session.factory).recordUserAudit(AuditType.FAILED_VAULT_UNLOCK_ATTEMPT);
                }
                // The result is passed on in a coroutine on the main dispatcher, not on the calling
                // thread.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyFlagContinuation((BooleanResultHandler) payload1, error, flag, null));
        }
    }

    @Override
    public final void onComplete(Task task) {
        Object payload_ = this.payload;
        Object target_ = this.target;
        // Kind 7 handles the task that turns Wear OS sync off; every other kind treats the task
        // result as review info.
        switch (kind) {
            case 7: {
                WearSyncViewModel viewModel = (WearSyncViewModel) payload_;
                if (task.isSuccessful()) {
                    // Analytics errors are caught and reported, so a logging failure cannot skip
                    // the authenticator deletion and the coroutine launch that follow.
                    try {
                        AnalyticsEventLogger.trackEventAndGroup(
                                "WearOS_sync_turned_off-V3_TPA_PAGE",
                                null
                        );

                        AnalyticsLogger.shared.logEvent("WearOS_sync_turned_off-V3_TPA_PAGE");
                    } catch (Exception _exc_) {
                        ZennonixNonFatals.a(_exc_, null);
                        _exc_.printStackTrace();
                        AnalyticsLogger.sendEvent(
                                AnalyticsLogger.shared,
                                null,
                                null,
                                "kotlin.Unit",
                                _exc_.getMessage(),
                                3
                        );
                    }

                    String zuid = (String) target_;
                    // A null zuid is replaced with an empty string, so the delete call never
                    // receives null.
                    LannoVoDbHelper.deleteAuthenticatorsByZuid(zuid == null ? "" : zuid);

                    // Follow-up work runs in the view model's scope on the main dispatcher, so it
                    // ends when that scope is closed.
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SimpleMessageSuspend(viewModel, null));
                } else {
                    try {
                        AnalyticsEventLogger.trackEventAndGroup(
                                "SYNC_WITH_WEAR_OS_FAILURE-V3_TPA_PAGE",
                                null
                        );

                        AnalyticsLogger.shared.logEvent("SYNC_WITH_WEAR_OS_FAILURE-V3_TPA_PAGE");
                    } catch (Exception _exc_) {
                        ZennonixNonFatals.a(_exc_, null);
                        _exc_.printStackTrace();
                        AnalyticsLogger.sendEvent(
                                AnalyticsLogger.shared,
                                null,
                                null,
                                "kotlin.Unit",
                                _exc_.getMessage(),
                                3
                        );
                    }

                    // The flag is cleared before the error-toast coroutine starts, so that
                    // coroutine already sees no Wear node.
                    viewModel.hasWearNode = false;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ErrorToastCoroutine(viewModel, null));
                }
                return;
            }
            default:
                Activity activity = (Activity) target_;
                if (task.isSuccessful()) {
                    Object _result_ = task.getResult();
                    ReviewInfo _reviewInfo_ = (ReviewInfo) _result_;
                    // If the review info's string form contains isNoOp=true, no review flow is
                    // launched and the prompt is finished at once.
                    if (Strings.contains(_reviewInfo_.toString(), "isNoOp=true", false)) {
                        ReviewPromptHelper.onReviewFinished(activity);
                    } else {
                        // Play's review library shows the review dialog for this activity; the payload is
                        // the manager whose request produced the ticket.
                        Task flow = ((ReviewManager) payload_).launchReviewFlow(activity, _reviewInfo_);
                        // onReviewFinished is not called on this path; completion of the launched
                        // flow goes only to the attached handler.
                        flow.addOnCompleteListener(new MultiTransformHandler(16));
                    }
                } else {
                    // An exception, when present, is wrapped in a new Throwable and passed to
                    // ZennonixNonFatals.a. With or without one, onReviewFinished then runs for the
                    // activity.
                    Exception exception = task.getException();
                    if (exception != null) {
                        Throwable wrapped = new Throwable(exception);
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            ZennonixNonFatals.a(wrapped, null);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                    ReviewPromptHelper.onReviewFinished(activity);
                }
                return;
        }
    }

    @Override
    public final void onError(VaultError error) {
        // Kind 8 resets a secret text field. It sets the view's text from a string resource ID,
        // then reapplies the holder's edit mode to the view.
        switch (kind) {
            case 8: {
                TextInputEditText view = (TextInputEditText) target;
                view.setText(2131953757);
                SecretViewKt.applyMode(view, ((SecretViewHolder) this.payload).editMode);
                return;
            }
            default: {
                ((AutoDismissDialogFragment) target).dismissAllowingStateLoss();
                String message = error.getMessage();
                WebsiteSelectionScreen component = (WebsiteSelectionScreen) this.payload;
                ViewUtilsKt.showToastIfNotBlank(component, message);
                // Even after an error, the screen still receives a selection: a Website built from
                // empty strings and nulls, passed with its ID parsed to a long.
                Website website = new Website("", "", null, null, null, "");
                component.onWebsiteSelected(website, Long.parseLong(website.getWebsiteId()));
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        Object payload_ = this.payload;
        Object target_ = this.target;
        switch (kind) {
            default:
                // The switch has only a default branch, so every kind does the same work. It
                // cancels the coroutine scope in target, then the job in payload, both without a
                // cause.
                kotlinx.coroutines.CoroutineScopeKt.cancel((CoroutineScope) target_, null);
                Job job = (Job) payload_;
                job.cancel((java.util.concurrent.CancellationException) null);
        }
    }
}
