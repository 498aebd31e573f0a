/*
 * Serves several buttons of FolderNameDialogFragment with one listener, picking the action by
 * mode: 0 opens name editing, 1 commits the edited folder name, 2 runs the sync-banner action, 3
 * runs it only when no edit is open, and any other mode closes the dialog. Mode 3 and the default
 * branch check isEditingName first and, while editing, show a message and reopen the editor. Mode
 * 1 writes the group back through the database helper.
 */
package app.tpa;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.notification.ViewUtilsKt;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FolderEditClickListener implements View.OnClickListener {

    public final FolderNameDialogFragment fragment;
    /**
     * Chosen by whoever creates the listener; values outside 0 to 3 all take the close-dialog
     * branch.
     */
    public final int mode;

    public FolderEditClickListener(FolderNameDialogFragment folderNameDialogFragment, int i) {
        this.mode = i;
        this.fragment = folderNameDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        final FolderNameDialogFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                fragment.showEditFolderName();
                return;
            case 1:
                // Cleared before the name check; the steps below run only when the name is
                // unchanged or passes validation.
                fragment.isEditingName = false;
                AppCompatEditText editFolderName = fragment.editFolderName;
                if (editFolderName == null) {
                    // Kotlin lateinit guard: a view read before the dialog set it throws
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("editFolderName");
                    throw null;
                }
                final String string = String.valueOf(editFolderName.getText());
                TPAGroupWithSecrets tPAGroupWithSecrets = fragment.secretGroup;
                Intrinsics.checkNotNull(tPAGroupWithSecrets);
                // An unchanged name skips validation and the label update, but the layouts still
                // swap and the group is still saved.
                if (!Intrinsics.areEqual(tPAGroupWithSecrets.group.getGroupName(), string)) {
                    AppCompatEditText textView = fragment.editFolderName;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editFolderName");
                        throw null;
                    }
                    // validateFolderName also gets the input view, and a false result stops here,
                    // leaving the layouts as they are.
                    if (!fragment.validateFolderName(string, textView)) {
                        return;
                    }
                    TextView textView2 = fragment.folderName;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("folderName");
                        throw null;
                    }
                    // The label and the in-memory group change only after validation passes.
                    textView2.setText(string);
                    TPAGroupWithSecrets tPAGroupWithSecrets2 = fragment.secretGroup;
                    Intrinsics.checkNotNull(tPAGroupWithSecrets2);
                    tPAGroupWithSecrets2.group.setGroupName(string);
                }
                View view2 = fragment.editFolderNameParentLayout;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editFolderNameParentLayout");
                    throw null;
                }
                // GONE hides the editor without keeping its space, and VISIBLE shows the plain
                // name row in its place.
                view2.setVisibility(8);
                View view3 = fragment.folderNameParentLayout;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("folderNameParentLayout");
                    throw null;
                }
                view3.setVisibility(0);
                LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
                TPAGroupWithSecrets tPAGroupWithSecrets3 = fragment.secretGroup;
                Intrinsics.checkNotNull(tPAGroupWithSecrets3);
                // Saves the group object, including any new name set just above.
                LannoVoDbHelper.saveTpaGroup(tPAGroupWithSecrets3.group);
                TextView textView3 = fragment.editFolderName;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editFolderName");
                    throw null;
                }
                // Looks up the input method service by name and hides the keyboard tied to the
                // edit field's window.
                Object systemService = fragment.requireContext().getSystemService("input_method");
                Intrinsics.checkNotNull(systemService);
                ((InputMethodManager) systemService).hideSoftInputFromWindow(textView3.getWindowToken(), 0);
                return;
            case 2:
                fragment.onSyncBannerClicked();
                return;
            case 3:
                // An open name edit blocks the sync action; the user gets a message from string
                // resources and the editor again.
                if (fragment.isEditingName) {
                    Context contextRequireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                    String string2 = fragment.getString(2131952479);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ViewUtilsKt.showToastIfNotBlank(contextRequireContext, string2);
                    fragment.showEditFolderName();
                    return;
                }
                fragment.onSyncBannerClicked();
                return;
            default:
                if (!fragment.isEditingName) {
                    // The analytics calls sit in a try so a logging failure is reported and
                    // printed but never stops the dismiss below.
                    try {
                        CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("TPA_SUCCESS_PAGE_DONE_BUTTON_CLICKED-GUEST_USER", null);
                        AnalyticsLogger.shared.logEvent("TPA_SUCCESS_PAGE_DONE_BUTTON_CLICKED-GUEST_USER");
                    } catch (Exception e) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e, null);
                        AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                        e.printStackTrace();
                        AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                    }
                    fragment.dismiss();
                    return;
                }
                // The folder name is still being edited, so point the user back to it
                Context contextRequireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                String string3 = fragment.getString(2131952479);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                ViewUtilsKt.showToastIfNotBlank(contextRequireContext2, string3);
                fragment.showEditFolderName();
                return;
        }
    }
}
