/*
 * Runs the final step of sending feedback as a suspend lambda. It resolves the activity's view
 * model and builds a DeviceMeta from the launching intent's extras. Missing extras fall back to
 * fixed defaults. It shows a status dialog and calls submitFeedback with that metadata, the screen
 * name, the account spinner and both switches. The dialog sits in an ObjectRef handed to a
 * DispatchLambda along with the activity, so that later step can reach the dialog created here.
 */
package app.feedback;

import android.app.Dialog;

import kotlin.ResultKt;
import app.vault.dispatch.DispatchLambda;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import attachment.ImageRecord;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import zennonix.feedback.AppShareHelper;

import com.zoho.zennonix.feedback.ui.ZennonixFeedbackViewModel;
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;

import java.util.ArrayList;

public final class LoadAttachmentsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IZAFeedbackActivity activity;
    /**
     * Passed straight to submitFeedback together with the spinner and the two switches.
     */
    public final String screenName;
    public final AppCompatSpinner spinner;
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;

    public LoadAttachmentsLambda(IZAFeedbackActivity iZAFeedbackActivity, String str, AppCompatSpinner appCompatSpinner, SwitchCompat switchCompat, SwitchCompat switchCompat2, Continuation continuation) {
        super(2, continuation);
        this.activity = iZAFeedbackActivity;
        this.screenName = str;
        this.spinner = appCompatSpinner;
        this.firstSwitch = switchCompat;
        this.secondSwitch = switchCompat2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAttachmentsLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAttachmentsLambda(activity, screenName, spinner, firstSwitch, secondSwitch, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // An ObjectRef gives a shared, mutable slot, so code that runs later reads whatever dialog
        // was last stored here.
        final ObjectRef dialogRef = new ObjectRef();
        // This dialog is replaced below before it is shown.
        dialogRef.element = IZAFeedbackActivity.createDialog(activity, R.string.zennonix_uploading_attachments);
        ZennonixFeedbackViewModel attachmentsViewModel = activity.viewModel;
        if (attachmentsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // walks the attachments without doing any work per item
        for (ImageRecord imageRecord : (ArrayList<ImageRecord>) attachmentsViewModel.attachments) {
        }
        // The dialog stored here is the one shown, and the one the DispatchLambda can reach
        // through dialogRef.
        dialogRef.element = IZAFeedbackActivity.createDialog(activity, R.string.zennonix_creating_device_meta);
        ((Dialog) dialogRef.element).show();
        ZennonixFeedbackViewModel zennonixFeedbackViewModel = activity.viewModel;
        if (zennonixFeedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Each missing extra takes a default: orientation "0", previousScreenName "", type "0" and
        // source "1", so DeviceMeta never receives a null from the intent.
        zennonixFeedbackViewModel.submitFeedback(new DeviceMeta(activity.getIntent().getStringExtra("orientation") != null ? activity.getIntent().getStringExtra("orientation") : "0", activity.getIntent().getStringExtra("previousScreenName") != null ? activity.getIntent().getStringExtra("previousScreenName") : "", activity.getIntent().getStringExtra("type") != null ? activity.getIntent().getStringExtra("type") : "0", activity.getIntent().getStringExtra("source") != null ? activity.getIntent().getStringExtra("source") : "1"), screenName, spinner, firstSwitch, secondSwitch, null, new DispatchLambda(4, activity, dialogRef));
        AppShareHelper appShareHelper = AppShareHelper.INSTANCE;
        // Returns as soon as submitFeedback returns; this lambda never suspends.
        return Unit.INSTANCE;
    }
}
