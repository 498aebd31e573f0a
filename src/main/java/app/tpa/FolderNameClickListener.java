/*
 * Handles the three click actions on a folder row of the reorder screen. Delete asks for
 * confirmation in a custom dialog. Edit swaps the name label for a focused text editor with the
 * keyboard up. Confirm validates and stores a changed name, then swaps the label back.
 * GroupReorderAdapter creates one instance per button on each bind and passes in the row's item
 * and holder; the action code picks the branch. Each branch first logs an analytics event, and a
 * failure there is recorded as a non-fatal rather than stopping the click.
 */
package app.tpa;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.DialogActionListener;
import app.core.DialogController;
import app.databinding.MultiLayoutBinding;
import app.migration.DispatchingClickListener;
import app.model.TaggedWrapper;
import app.resources.VariantHolder;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.ColorDrawable;

public final class FolderNameClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 builds the delete dialog, 1 opens the editor, and any other
     * value confirms the edit; the adapter passes 2 for that.
     */
    public final int action;
    public final GroupReorderAdapter adapter;
    public final TPAGroupWithSecrets folderItem;
    public final FolderViewHolder2 holder;

    /**
     * Used for the delete button, so the action is fixed at 0.
     */
    public FolderNameClickListener(TPAGroupWithSecrets folderItem, FolderViewHolder2 holder, GroupReorderAdapter adapter) {
        this.action = 0;
        this.adapter = adapter;
        this.folderItem = folderItem;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        GroupReorderAdapter adapter = this.adapter;
        TPAGroupWithSecrets folderItem = this.folderItem;
        FolderViewHolder2 holder = this.holder;
        InputMethodManager inputMethodManager;
        switch (this.action) {
            case 0: {
                // Analytics failures are caught and reported as non-fatals, so the dialog is still
                // built.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("DELETE_ICON_IN_EDIT_FOLDER_NAME_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.shared.logEventProtocol("DELETE_ICON_IN_EDIT_FOLDER_NAME_CLICKED-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.recordNonFatal(e, null);
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // The position is read at click time rather than when the row was bound.
                int groupPosition = holder.getBindingAdapterPosition();
                TaggedWrapper taggedWrapper = adapter.host;
                // A new controller is made on each click; it later holds the dialog, and both
                // button listeners receive it along with variantHolder.
                DialogController dialogController = new DialogController('\0', 26);
                GroupReorderFragment groupReorderFragment = (GroupReorderFragment) taggedWrapper.target;
                FragmentActivity activity = groupReorderFragment.requireActivity();
                // The title and both button labels are read from the fragment's resources before
                // the activity check.
                String title = groupReorderFragment.getString(2131952666);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String groupName = folderItem.group.getGroupName();
                String positiveLabel = groupReorderFragment.getString(2131951750);
                Intrinsics.checkNotNullExpressionValue(positiveLabel, "getString(...)");
                String negativeLabel = groupReorderFragment.getString(2131951718);
                Intrinsics.checkNotNullExpressionValue(negativeLabel, "getString(...)");
                // Packs the fragment, the item and its position for the button listeners.
                VariantHolder variantHolder = new VariantHolder(groupReorderFragment, folderItem, groupPosition, 18);
                boolean isEmpty = folderItem.secrets.isEmpty();
                Intrinsics.checkNotNullParameter(groupName, "folderName");
                // A finishing activity returns without a dialog; a null activity makes the
                // checkNotNull call throw.
                Boolean isFinishing = activity != null ? Boolean.valueOf(activity.isFinishing()) : null;
                Intrinsics.checkNotNull(isFinishing);
                if (!isFinishing.booleanValue()) {
                    if (dialogController.isDialogShowing()) {
                        dialogController.dismissDialog();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View dialogView = activity.getLayoutInflater().inflate(2131558871, null);
                    View titleRef = dialogView.findViewById(2131362410);
                    Intrinsics.checkNotNullExpressionValue(titleRef, "findViewById(...)");
                    TextView tvTitle = (TextView) titleRef;
                    View messageRef = dialogView.findViewById(2131362403);
                    Intrinsics.checkNotNullExpressionValue(messageRef, "findViewById(...)");
                    TextView tvMessage = (TextView) messageRef;
                    View positiveRef = dialogView.findViewById(2131362408);
                    Intrinsics.checkNotNullExpressionValue(positiveRef, "findViewById(...)");
                    AppCompatButton btnPositive = (AppCompatButton) positiveRef;
                    View negativeRef = dialogView.findViewById(2131362405);
                    Intrinsics.checkNotNullExpressionValue(negativeRef, "findViewById(...)");
                    AppCompatButton btnNegative = (AppCompatButton) negativeRef;
                    tvTitle.setText(title);
                    // Both spans start where the name starts, because length and nameStart are
                    // read before the name is appended. With a prefix plus space of 10 characters
                    // and the name "Work", the colour and bold spans both cover 10 to 14, leaving
                    // the prefix and " ? " plain.
                    SpannableStringBuilder message = new SpannableStringBuilder().append(activity.getString(2131952665) + " ");
                    Intrinsics.checkNotNullExpressionValue(message, "append(...)");
                    StyleSpan styleSpan = new StyleSpan(1);
                    int length = message.length();
                    Resources resources = activity.getResources();
                    int color = resources.getColor(2131100096);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                    int nameStart = message.length();
                    message.append(groupName);
                    message.setSpan(foregroundColorSpan, nameStart, message.length(), 17);
                    message.setSpan(styleSpan, length, message.length(), 17);
                    SpannableStringBuilder fullMessage = message.append(" ? ");
                    // The extra sentence is added only when the folder still holds secrets.
                    if (!isEmpty) {
                        fullMessage.append(activity.getString(2131952664));
                    }
                    tvMessage.setText(fullMessage);
                    btnPositive.setText(positiveLabel);
                    btnNegative.setText(negativeLabel);
                    btnPositive.setOnClickListener(new DispatchingClickListener(16, dialogController, variantHolder));
                    btnNegative.setOnClickListener(new DialogActionListener(dialogController, variantHolder, 4));
                    // The dialog can be dismissed with back or an outside touch.
                    builder.setCancelable(true);
                    builder.setView(dialogView);
                    final AlertDialog alertDialog = builder.create();
                    // The dialog is stored in the controller before it is shown, and it is shown
                    // through that reference.
                    dialogController.host = alertDialog;
                    Window window;
                    if (alertDialog != null && (window = alertDialog.getWindow()) != null) {
                        // Colour 0 is fully transparent, so only the inflated layout's own
                        // background appears.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    final AlertDialog alertDialog2 = (AlertDialog) dialogController.host;
                    if (alertDialog2 != null) {
                        alertDialog2.show();
                    }
                    break;
                } else {
                    return;
                }
            }

            // Edit action: view is the edit button that was clicked, and it is hidden so that only
            // the confirm button and the editor remain.
            case 1: {
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("EDIT_FOLDER_NAME_ICON_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.shared.logEventProtocol("EDIT_FOLDER_NAME_ICON_CLICKED-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.recordNonFatal(e, null);
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                view.setVisibility(8);
                holder.nameView.setVisibility(8);
                holder.confirmButton.setVisibility(0);
                TPAGroup group = folderItem.group;
                String folderName = group.getGroupName();
                EditText folderNameEditText = holder.nameEditor;
                // The editor starts from the stored name, not from text left over from an earlier
                // edit.
                folderNameEditText.setText(folderName);
                folderNameEditText.setVisibility(0);
                adapter.getClass();
                folderNameEditText.requestFocus();
                // Shows the keyboard for the focused editor only when the input service is
                // available.
                inputMethodManager = (InputMethodManager) adapter.context.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(folderNameEditText, 1);
                    break;
                }
                break;
            }

            // Confirm action, wired to the confirm button; view is that button.
            default: {
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("TICK_ICON_IN_EDIT_FOLDER_NAME_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.shared.logEventProtocol("TICK_ICON_IN_EDIT_FOLDER_NAME_CLICKED-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.recordNonFatal(e, null);
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                CharSequence text = holder.nameEditor.getText();
                String fName = text.toString();
                TPAGroup group = folderItem.group;
                // Validation and the write run only when the text differs from the stored name, so
                // confirming an unchanged name just closes the editor.
                boolean nameChanged = !Intrinsics.areEqual(group.getGroupName(), fName);
                EditText folderNameEditText = holder.nameEditor;
                TextView folderNameTextView = holder.nameView;
                if (nameChanged) {
                    // A failed check returns at once, leaving the editor open for correction.
                    if (!adapter.validateFolderName(fName, folderNameEditText)) {
                        return;
                    }
                    MultiLayoutBinding multiLayoutBinding = ((GroupReorderFragment) adapter.host.target).binding;
                    // A binding that has not been set throws the Kotlin uninitialized-property
                    // error.
                    if (multiLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatButton) multiLayoutBinding.secondView).setVisibility(0);
                    // The item is changed in place. The fragment's secondView button is shown and
                    // the item's selected flag is set.
                    group.setGroupName(fName);
                    folderItem.selected = true;
                    folderNameTextView.setText(fName);
                }
                // Runs on both paths: hides the confirm button and the editor, brings back the
                // label and the edit button, then hides the keyboard.
                view.setVisibility(8);
                folderNameEditText.setVisibility(8);
                folderNameTextView.setVisibility(0);
                holder.editButton.setVisibility(0);
                inputMethodManager = (InputMethodManager) adapter.context.getSystemService("input_method");
                Intrinsics.checkNotNull(inputMethodManager);
                inputMethodManager.hideSoftInputFromWindow(folderNameEditText.getWindowToken(), 0);
                break;
            }
        }
    }

    /**
     * Used for the edit and confirm buttons, each with its own action code.
     */
    public FolderNameClickListener(FolderViewHolder2 holder, TPAGroupWithSecrets folderItem, GroupReorderAdapter adapter, int action) {
        this.action = action;
        this.holder = holder;
        this.folderItem = folderItem;
        this.adapter = adapter;
    }
}
