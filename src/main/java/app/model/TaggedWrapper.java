/*
 * Serves several listener roles, with its behaviour picked by the target it holds and, for auth
 * taps, by type. Vault errors resume a suspended continuation with a failure, and image-load
 * failures become a photo-fetch error on a PhotoCallback. Group toggles start a coroutine on a
 * TpaFragment's lifecycle scope. Auth taps and long presses treat the target as a Fragment and use
 * the search-page path for type 28 and the TPA-page path otherwise. Each method casts target to
 * the type it needs, so an instance should only be wired into the listener role that matches its
 * target, or the cast throws ClassCastException.
 */
package app.model;

import kotlin.ResultKt;
import app.vault.ErrorHandler;
import app.tpa.TpaFragment;
import app.tpa.ProcessInputCoroutine;
import app.photo.PhotoError;
import app.photo.PhotoCallback;
import kotlin.coroutines.SafeContinuation;
import errors.VaultError;
import coil.request.ErrorResult;
import coil.request.ImageRequest;


import java.util.HashMap;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.listener.AuthClickListener;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.notification.ViewUtilsKt;
import app.tpa.SecretActionClickListener;
import app.tpa.TpaActionListener;
import app.tpa.VaultListFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public class TaggedWrapper implements ErrorHandler, ImageRequest.Listener, AuthClickListener {
    /**
     * Only 28 is tested here; any other value takes the TPA page path, e.g. 27.
     */
    public final int type;
    /**
     * Kept as Object and cast on each call, so one class can wrap a continuation, a photo callback
     * or a fragment.
     */
    public final Object target;

    public TaggedWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds the default target, a plain HashMap.
     */
    public TaggedWrapper(int type) {
        this.type = type;
        // Each wrapper built this way gets its own new map.
        target = new HashMap();
    }

    @Override
    public void onError(VaultError errorType) {
        Intrinsics.checkNotNullParameter(errorType, "it");
        // createFailure wraps the error so that resumeWith makes the suspended caller throw it
        // rather than receive a value.
        Object result = ResultKt.createFailure(errorType);
        ((SafeContinuation) target).resumeWith(result);
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(result, "result");
        // The same static value is handed out on every failure, so setTrace replaces the trace
        // that any earlier holder of it sees.
        PhotoError error = PhotoError.PHOTO_FETCH_FAILED;
        error.setTrace(result.getThrowable());
        ((PhotoCallback) target).onError(error);
    }

    public void launchGroupUpdate(String groupId, boolean groupStatus) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed; default start schedules it at once.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(((TpaFragment) target)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProcessInputCoroutine(groupId, groupStatus, null));
    }

    /**
     * A tap on a TOTP entry copies its code, spaces taken out. Type 27 is the TPA page (the copy
     * is counted as an analytics event); type 28 its search page, which first hides the keyboard.
     */
    @Override
    public void onAuthClick(TPASecrets tpaSecrets, String totpCode) {
        Intrinsics.checkNotNullParameter(tpaSecrets, "tpaSecrets");
        Intrinsics.checkNotNullParameter(totpCode, "totpCode");
        // Both the TPA page and its search page are fragments, so this cast holds for either type.
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
        if (type == 28) {
            ViewUtilsKt.hideKeyboard(fragment.requireActivity());
        } else {
            // An analytics failure is logged as a non-fatal and swallowed, so the code is still
            // copied.
            try {
                AnalyticsEventLogger.trackEventAndGroup("CODE_COPIED-V3_TPA_PAGE", null);
                AnalyticsLogger.shared.logEventProtocol("CODE_COPIED-V3_TPA_PAGE");
            } catch (Exception exception) {
                ZennonixNonFatals.a(exception, null);
            }
        }
        Context context = fragment.requireContext();
        // Spaces are removed before trimming, so "123 456" is copied as "123456"; the third
        // argument is a string read from resources.
        ViewUtilsKt.copyTextToClipboard(totpCode.replace(" ", "").trim(), context, fragment.getString(2131952265));
    }

    /**
     * A long press opens the entry's sheet with edit and delete. On the TPA page (type 27) they
     * act on the entry at tpaPosition in the folder at groupPosition; on the search page (type
     * 28) they go back to the TPA page as its "search_action" result.
     */
    @Override
    public void onAuthLongPressed(TPASecrets tpaSecrets, int tpaPosition, int groupPosition) {
        Intrinsics.checkNotNullParameter(tpaSecrets, "tpaSecrets");
        // The keyboard is hidden first on the search page so it does not cover the sheet.
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
        if (type == 28) {
            ViewUtilsKt.hideKeyboard(fragment.requireActivity());
        }
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireActivity(), R.style.AppBottomSheetDialogTheme);
        View sheetView = fragment.getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_authenticator, null);
        dialog.setContentView(sheetView);
        LinearLayout edit = sheetView.findViewById(R.id.edit_tpa);
        LinearLayout delete = sheetView.findViewById(R.id.delete_tpa);
        // The search page titles the sheet with the entry label and gives the dialog to its
        // listeners, with 0 for edit and 1 for delete.
        if (type == 28) {
            ((AppCompatTextView) sheetView.findViewById(R.id.title_auth)).setText(tpaSecrets.getLabel());
            VaultListFragment searchPage = (VaultListFragment) target;
            edit.setOnClickListener(new TpaActionListener(tpaSecrets, searchPage, dialog, 0));
            delete.setOnClickListener(new TpaActionListener(tpaSecrets, searchPage, dialog, 1));
        } else {
            ((AppCompatTextView) sheetView.findViewById(R.id.title_auth)).setText(tpaSecrets.getAppName());
            TpaFragment tpaFragment = (TpaFragment) target;
            // On the TPA page the fragment keeps the open sheet itself, and its listeners carry
            // both positions instead of the dialog.
            tpaFragment.mBottomSheetDialog = dialog;
            edit.setOnClickListener(new SecretActionClickListener(tpaFragment, tpaSecrets, tpaPosition, groupPosition, 0));
            delete.setOnClickListener(new SecretActionClickListener(tpaFragment, tpaSecrets, tpaPosition, groupPosition, 1));
        }
        // The sheet is built but not shown while the activity is finishing, since it would be
        // closed along with it.
        if (!fragment.requireActivity().isFinishing()) {
            dialog.show();
        }
    }

    /** A folder of the TPA page opened or closed: its state is saved through launchGroupUpdate. */
    @Override
    public void onGroupCollapsed(String groupId, boolean isExpanded) {
        // isExpanded is passed as the group status unchanged.
        launchGroupUpdate(groupId, isExpanded);
    }
}
