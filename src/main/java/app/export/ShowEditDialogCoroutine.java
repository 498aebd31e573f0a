/*
 * Coroutine body that builds and shows a dialog on the given activity, with a text field and
 * confirm and cancel buttons. A PasswordPolicyStore collects the export body, lifecycle owner,
 * activity, ImportDialogs and the three-argument callback. Both button listeners receive that
 * store together with one DialogController, whose host field holds the built dialog. The dialog is
 * only built when the activity exists and is not finishing.
 */
package app.export;

import app.settings.DialogButtonListener;
import app.core.DialogController;
import app.lannovo.ui.ImportDialogs;
import app.migration.DispatchingClickListener;
import kotlin.ResultKt;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;

import app.security.PasswordPolicyStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ShowEditDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function3 callback;
    public final FragmentActivity activity;
    public final EncryptedJsonExportBody holder;
    public final LifecycleOwner lifecycleOwner;
    public final ImportDialogs repository;

    public ShowEditDialogCoroutine(FragmentActivity activity, EncryptedJsonExportBody holder, LifecycleOwner lifecycleOwner, ImportDialogs repository, Function3 callback, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.holder = holder;
        this.lifecycleOwner = lifecycleOwner;
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // create passes the same captured objects to the new instance, so every launch shares the
        // same activity, repository and callback.
        EncryptedJsonExportBody holder = this.holder;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        Function3 callback = this.callback;
        return new ShowEditDialogCoroutine(this.activity, holder, lifecycleOwner, this.repository, callback, (Continuation)completion);
    }

    @Override
    public final Object invoke(Object outer, Object inner) {
        return ((ShowEditDialogCoroutine)this.create((CoroutineScope)outer, (Continuation)inner)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // A new controller is made on each run, so the dialog built below is held only by this
        // controller and by the two listeners that are given it.
        DialogController controller = new DialogController((char) 0, 26);
        FragmentActivity activity = this.activity;
        PasswordPolicyStore store = new PasswordPolicyStore(this.holder, this.lifecycleOwner, activity, this.repository, this.callback);
        Boolean finishing;
        if (activity != null) {
            finishing = activity.isFinishing();
        } else {
            finishing = null;
        }

        // A null activity leaves finishing null, and this check then throws a NullPointerException
        // before any view work.
        Intrinsics.checkNotNull(finishing);
        if (!finishing) {
            // Closes any dialog the controller reports as open before a new one is built.
            if (controller.isDialogShowing()) {
                controller.dismissDialog();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View layout = activity.getLayoutInflater().inflate(2131558876, null);
            View found = layout.findViewById(2131362408);
            // The casts assume the inflated layout has views of these types under these ids. A
            // mismatch throws ClassCastException, and a missing id gives null, which fails at its
            // first use.
            AppCompatButton confirmButton = (AppCompatButton)found;
            found = layout.findViewById(2131362405);
            AppCompatButton cancelButton = (AppCompatButton)found;
            found = layout.findViewById(2131362754);
            TextInputEditText input = (TextInputEditText)found;
            // Focus is given to the input before the dialog exists, so it is the focused view when
            // the window appears.
            input.requestFocus();
            DialogButtonListener confirmListener = new DialogButtonListener(input, store, controller, activity);
            confirmButton.setOnClickListener(confirmListener);
            DispatchingClickListener cancelListener = new DispatchingClickListener(15, store, controller);
            cancelButton.setOnClickListener(cancelListener);
            builder.setCancelable(true);
            builder.setView(layout);
            // create only builds the dialog; it is shown last, once the window settings below are
            // applied. Each read of host below casts it back to AlertDialog.
            controller.host = builder.create();
            AlertDialog dialog = (AlertDialog) controller.host;
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setSoftInputMode(0);
                }
            }

            // This second call replaces the soft input mode set just above, so the window ends
            // with mode 4.
            dialog = (AlertDialog) controller.host;
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setSoftInputMode(4);
                }
            }

            dialog = (AlertDialog) controller.host;
            if (dialog != null) {
                // Showing comes last, after the view, the listeners and the window mode are all in
                // place.
                dialog.show();
            }
        }

        return Unit.INSTANCE;
    }
}
