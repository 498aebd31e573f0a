/*
 * Runs as a coroutine body that dismisses a progress dialog and then opens the next passphrase
 * step for the fragment's user. A non-empty TOTP list opens a reset-passphrase fragment with the
 * list, the missing-secret flag and the zuid as arguments. An empty list shows a passphrase dialog
 * instead. Both screens get the fragment's progress listener, or a MultiTargetListener built on
 * the fragment when that is null.
 */
package app.migration;

import app.callbacks2.LifecycleListener;
import app.callbacks.MultiTargetListener;
import app.dialogs.AutoDismissDialogFragment;
import app.passphrase.PassphraseDialogFactory;
import app.phone.PassphraseDialogFragment;
import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import java.util.ArrayList;
import app.paywall.HashUtils;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSecretsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MigrationFragment2 fragment;
    public final AutoDismissDialogFragment dialog;
    public final ArrayList totpList;
    /**
     * The status value is read only when the body runs, so it reflects whatever was written before
     * then.
     */
    public final kotlin.jvm.internal.Ref.IntRef status;

    public ShowSecretsCoroutine(MigrationFragment2 fragment, AutoDismissDialogFragment dialog, ArrayList totpList, kotlin.jvm.internal.Ref.IntRef status, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.dialog = dialog;
        this.totpList = totpList;
        this.status = status;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ArrayList totpList = this.totpList;
        kotlin.jvm.internal.Ref.IntRef status = this.status;
        return new ShowSecretsCoroutine(fragment, dialog, totpList, status, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        ShowSecretsCoroutine coroutine = (ShowSecretsCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) value1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MigrationFragment2 fragment1 = fragment;
        LifecycleListener listener = fragment1.progress;
        // Falls back to a default listener when the fragment has none
        if (listener == null) {
            listener = new MultiTargetListener(fragment1, 6);
        }
        // The dialog is dismissed before either screen appears, on both branches.
        dialog.dismiss();
        ArrayList totps = totpList;
        if (!totps.isEmpty()) {
            int secretFlag = status.element;
            // checkNotNullParameter throws if the user's zuid is null, before the fragment is
            // built.
            String zuid = fragment1.getZohoUser().zuid;
            Intrinsics.checkNotNullParameter(zuid, "zuid");
            ResetPassphraseFragment resetFragment = new ResetPassphraseFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("secretMissingFlag", secretFlag);
            // The bundle gets a new ArrayList copy, so later changes to the list do not reach the
            // fragment's arguments.
            bundle.putParcelableArrayList("totpListFlag", new ArrayList<>(totps));
            bundle.putString("zuid", zuid);
            resetFragment.setArguments(bundle);
            resetFragment.migrationCallback = listener;
            FragmentManager parentFragmentManager = fragment1.getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = HashUtils.newTransaction(parentFragmentManager, parentFragmentManager);
            // The reset fragment is added to the container and put on the back stack, so back
            // returns to the migration screen.
            transaction.add(2131363117, resetFragment, null);
            transaction.addToBackStack(null);
            int id = transaction.commit();
            new Integer(id);
        } else {
            // With no TOTP entries, a passphrase dialog from the factory is used instead of the
            // reset screen.
            PassphraseDialogFragment passphraseDialog = PassphraseDialogFactory.newInstance(fragment1.getZohoUser().zuid, 8, false, true);
            FragmentManager supportFragmentManager = fragment1.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            // The listener is set before show, so the dialog already has it when it appears.
            passphraseDialog.listener = listener;
            passphraseDialog.show(supportFragmentManager, "");
        }
        return kotlin.Unit.INSTANCE;
    }
}
