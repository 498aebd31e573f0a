/*
 * Handles the two controls of the export dialog built by ViewAction, which passes mode 0 to the
 * dialog's confirm button and mode 1 to its close view. Mode 0 opens a second full-screen dialog
 * when the checkbox is ticked; otherwise it starts a plain-text export. Any other mode closes the
 * dialog and returns to the transfer page. The given dialog is dismissed on every path that
 * returns normally.
 */
package app.tpa;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.migration.CheckedChangeListener;
import app.auth.ContentUpdateCallback;
import app.tpa.SearchTextWatcher;
import app.auth2.DialogDismissListener;
import app.notification.ViewUtilsKt;
import app.prefs.PrefsHelper;
import app.databinding.ListRowBinding;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class ExportDialogClickListener implements View.OnClickListener {
    /**
     * 0 runs the export flow; any other value cancels.
     */
    public final int mode;
    public final Dialog dialog;
    public final GroupMemberPickerFragment fragment;

    public ExportDialogClickListener(Dialog dialog, GroupMemberPickerFragment groupMemberPickerFragment, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.fragment = groupMemberPickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        final GroupMemberPickerFragment groupMemberPickerFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // The first dialog's checkbox decides between the second dialog and a direct
                // export.
                boolean isChecked = ((CheckBox) dialog.findViewById(2131362119)).isChecked();
                if (isChecked) {
                    // Inflates the second dialog's layout and looks up each required child in
                    // turn. Each lookup sets missingId first, so on failure the exception names
                    // the first child that wasn't found.
                    View root = groupMemberPickerFragment.getLayoutInflater().inflate(2131559943, null, false);
                    // id reported if a required child view is missing from the inflated layout
                    int missingId = 2131362091;
                    AppCompatTextView exitView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362091);
                    if (exitView != null) {
                        missingId = 2131362123;
                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(root, 2131362123);
                        if (checkBox != null) {
                            missingId = 2131362270;
                            TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(root, 2131362270);
                            if (firstInput != null) {
                                missingId = 2131362271;
                                if ((TextInputLayout) ViewBindings.findChildViewById(root, 2131362271) != null) {
                                    missingId = 2131362372;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131362372) != null) {
                                        missingId = 2131362550;
                                        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131362550);
                                        if (actionButton != null) {
                                            missingId = 2131362702;
                                            if (ViewBindings.findChildViewById(root, 2131362702) != null) {
                                                missingId = 2131362703;
                                                if ((ImageView) ViewBindings.findChildViewById(root, 2131362703) != null) {
                                                    missingId = 2131363034;
                                                    if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131363034) != null) {
                                                        missingId = 2131363130;
                                                        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131363130) != null) {
                                                            missingId = 2131363164;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(root, 2131363164) != null) {
                                                                missingId = 2131363353;
                                                                if ((ScrollView) ViewBindings.findChildViewById(root, 2131363353) != null) {
                                                                    missingId = 2131363493;
                                                                    TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(root,
                                                                            2131363493);
                                                                    if (secondInput != null) {
                                                                        missingId = 2131363494;
                                                                        TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(root,
                                                                                2131363494);
                                                                        if (secondInputLayout != null) {
                                                                            // All required children were found; the root is cast
                                                                            // to FrameLayout, so the layout's root must be one.
                                                                            FrameLayout rootLayout = (FrameLayout) root;
                                                                            ListRowBinding binding = new ListRowBinding(rootLayout,
                                                                                    exitView, checkBox, firstInput, actionButton, secondInput,
                                                                                    secondInputLayout);
                                                                            Dialog dialog2 = new Dialog(groupMemberPickerFragment.requireContext(),
                                                                                    2132017482);
                                                                            Window window = dialog2.getWindow();
                                                                            if (window != null) {
                                                                                // Both dimensions match the parent, so the dialog
                                                                                // fills the screen.
                                                                                window.setLayout(-1, -1);
                                                                            }
                                                                            dialog2.setContentView(rootLayout);
                                                                            // The second input gets a text watcher and, through
                                                                            // FocusValidationListener, a length check when it
                                                                            // loses focus. The checkbox listener receives the
                                                                            // new dialog so it can act on it.
                                                                            secondInput.addTextChangedListener(new SearchTextWatcher(binding, 4));
                                                                            secondInput.setOnFocusChangeListener(new FocusValidationListener(binding,
                                                                                    groupMemberPickerFragment));
                                                                            checkBox.setOnCheckedChangeListener(new CheckedChangeListener(
                                                                                    groupMemberPickerFragment, binding, dialog2, 1));
                                                                            // The exit view closes only the new dialog; the
                                                                            // first dialog is dismissed below.
                                                                            exitView.setOnClickListener(new DialogDismissListener(dialog2, 6));
                                                                            // The new dialog is shown before the first is
                                                                            // dismissed.
                                                                            dialog2.show();
                                                                            dialog.dismiss();
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null; the message carries the resource
                    // name of the missing child, and neither dialog is changed.
                    String resourceName = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                Context context = groupMemberPickerFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The trigger time is stored before the launch is tried, so it is recorded even if
                // both export routes fail.
                PrefsHelper.put(PrefsHelper.getPrefs(context), "ext_trigger_time", System.currentTimeMillis());
                try {
                    androidx.activity.result.ActivityResultLauncher exportLauncher = groupMemberPickerFragment.getTextPickerLauncher();
                    Object[] objArr = new Object[3];
                    objArr[0] = "lannovo_export";
                    // File name such as lannovo_export_20240101_093000.txt; second resolution, so
                    // two exports in the same second share a name.
                    String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    objArr[1] = date;
                    objArr[2] = "txt";
                    Intrinsics.checkNotNullExpressionValue(date, "format(...)");
                    // The launcher receives the suggested file name in the form
                    // prefix_timestamp.txt.
                    exportLauncher.launch(String.format("%s_%s.%s", Arrays.copyOf(objArr, 3)));
                } catch (Exception launchException) {
                    // fall back to writing the file directly when the launcher can't be used
                    try {
                        Object[] objArr2 = new Object[3];
                        objArr2[0] = "lannovo_export";
                        String date2 = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        objArr2[1] = date2;
                        objArr2[2] = "txt";
                        Intrinsics.checkNotNullExpressionValue(date2, "format(...)");
                        String format = String.format("%s_%s.%s", Arrays.copyOf(objArr2, 3));
                        FragmentActivity requireActivity = groupMemberPickerFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        // The fallback builds its own name, taking the timestamp again, so it may
                        // differ by a second from the first attempt. The same name is passed to
                        // the callback so it can refer to the saved file.
                        ViewUtilsKt.saveTextToDownloads(requireActivity, format, new ContentUpdateCallback(4, groupMemberPickerFragment, format));
                    } catch (Exception saveException) {
                        // If both routes fail, the user sees a toast and the error is not
                        // rethrown.
                        ViewUtilsKt.showToastFromResource(groupMemberPickerFragment, 2131951770);
                    }
                }
                // Reached after the launch, the fallback or the toast, so the dialog closes
                // whichever way the export went.
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                // With flags 0, popBackStack removes the entries above transferPage and keeps that
                // entry on the stack.
                groupMemberPickerFragment.getParentFragmentManager().popBackStack("transferPage", 0);
                return;
        }
    }
}
