/*
 * Shows the SecretField entries of one secret as RecyclerView rows and diffs them with
 * ItemDiffCallback.SECRET_FIELD_DIFF. getItemViewType maps each field to the hash of its
 * field-type code, and onCreateViewHolder uses that hash to pick a layout and holder. PASSWORD
 * fields get a SecretViewHolder, FILE fields get a SecretDetailHolder, and every other type gets a
 * PasswordFieldViewHolder. onBindViewHolder fills each holder from the field: it sets the label,
 * the secret value, the listeners, the editability and the required marker. Text watchers are
 * tracked per view in one shared map. Because views are recycled, every bind must first clear the
 * previous field's watcher before loading new text.
 */
package app.vault.fields;

import app.core.ActionCallback;
import app.core.TaskDispatcher;

import app.dispatch.ClickLambda;
import app.dispatch.SwitchLambda;

import app.oauth.ClickActionListener;

import app.callbacks3.MultiCaseLambda;

import app.dialogs.SecureTextWatcher;

import app.migration.DispatchingClickListener;

import app.databinding.EmptyStateBinding;
import app.databinding.ListRowBinding;
import app.databinding.ListSearchBinding;

import app.notification.ViewUtilsKt;

import app.passwordpolicy.ui.PasswordPolicyViewModel;

import androidx.core.content.res.ResourcesCompat;

import app.secretview.CancelDragListener;
import app.secretview.ClipboardActionModeCallback;
import app.secretview.SecretViewHelper;
import app.secretview.SecretViewKt;

import app.security.ApiRetrofitHolder;


import app.vault2.SecretEditorContract;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.accounts.lannovo.v2.ui.vault.base.TextInputLayoutWithMultipleDrawables;
import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.model.AccessLevel;
import com.zoho.sdk.vault.model.FieldType;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.providers.SecretRepository;

import vault.access.SecretIdentity;
import vault.access.SecretMode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.WeakHashMap;
import androidx.viewbinding.ViewBindings;

public final class SecretFieldAdapter extends ListAdapter {

    public final SecretRepository secretProvider;

    public final SecretMode editMode;
    public final ViewModel editor;
    public final MutableLiveData stateLiveData;
    public final MutableLiveData eventLiveData;
    public final ApiRetrofitHolder apiRetrofitHolder;
    public final Function0 fileInfoProvider;
    public final FragmentManager fragmentManager;
    public final PasswordPolicyViewModel passwordPolicyViewModel;
    /**
     * Maps each input view to the single watcher this adapter attached to it; weak keys let a
     * discarded view drop its entry.
     */
    private final WeakHashMap<TextView, SecureTextWatcher> textWatchers = new WeakHashMap<>();

    /**
     * Detaches the watcher recorded for the view, if any, then records and attaches the new one;
     * passing null only clears it. For example, if a recycled view was bound to field A and is now
     * bound to field B, A's watcher is removed before B's is added, so typing in B never reaches
     * A's SecureData.
     */
    private void swapWatcher(TextView view, SecureTextWatcher watcher) {
        SecureTextWatcher old = this.textWatchers.remove(view);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        if (watcher != null) {
            this.textWatchers.put(view, watcher);
            view.addTextChangedListener(watcher);
        }
    }

    /**
     * Read-only setup: the editor, the state and event LiveData, the API holder and the
     * password-policy model are all null, so the rows cannot edit anything.
     */
    public SecretFieldAdapter(SecretRepository secretRepository, Function0 function0, FragmentManager m0_2Var) {
        this(secretRepository, SecretMode.READ_ONLY, null, null, null, null, function0, m0_2Var, null);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Every holder kind binds from the field at this position of the list currently submitted
        // to the adapter.
        SecretField secretField = (SecretField) getCurrentList().get(i);
        if (holder instanceof SecretDetailHolder) {
            Object found = null;
            // Invokes the provider on every bind and scans its files in order; the first FileInfo
            // whose field name equals this field's name is used.
            for (Object item : (Iterable) this.fileInfoProvider.invoke()) {
                if (Intrinsics.areEqual(((FileInfo) item).getFieldName(), secretField.getFieldName())) {
                    found = item;
                    break;
                }
            }
            FileInfo fileInfo = (FileInfo) found;
            // When no file matches, the row is hidden.
            if (fileInfo != null) {
                SecretDetailHolder secretDetailHolder = (SecretDetailHolder) holder;
                // One click action is shared by the file name, the row root and the input layout;
                // the three listeners differ only by their index argument.
                ClickLambda clickLambda = new ClickLambda(5, secretDetailHolder, fileInfo);
                ListSearchBinding listSearchBinding = secretDetailHolder.binding;
                LinearLayout linearLayout = (LinearLayout) listSearchBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                // The row is shown again explicitly, because a recycled view may have been hidden
                // by an earlier bind that found no file.
                SecretViewKt.applyVisibility(linearLayout, Boolean.TRUE);
                TextView labelView = (AppCompatTextView) listSearchBinding.searchView;
                labelView.setText(secretField.getLabel());
                TextInputEditText fileNameText = (TextInputEditText) listSearchBinding.listView;
                fileNameText.setText(fileInfo.getFileName());
                // The file name is display-only in every mode; changes go through the click action
                // instead of typing.
                ViewUtilsKt.setEditable(fileNameText, false);
                fileNameText.setOnClickListener(new FileClickListener(clickLambda, 0));
                ((LinearLayout) listSearchBinding.getRoot()).setOnClickListener(new FileClickListener(clickLambda, 1));
                ((TextInputLayout) listSearchBinding.emptyView).setOnClickListener(new FileClickListener(clickLambda, 2));
                // The label text was just reset, so the required marker is appended once per bind
                // rather than stacking on reuse.
                if (secretDetailHolder.editMode.isEditable() && secretField.isMandatory()) {
                    ViewUtilsKt.appendRequiredMarker(labelView);
                    return;
                }
            } else {
                // Hiding rather than removing keeps the list positions aligned with the submitted
                // fields.
                SecretViewKt.applyVisibility((LinearLayout) ((SecretDetailHolder) holder).binding.getRoot(), Boolean.FALSE);
            }
            return;
        }
        if (holder instanceof SecretViewHolder) {
            SecretViewHolder secretViewHolder = (SecretViewHolder) holder;
            EmptyStateBinding emptyStateBinding = secretViewHolder.binding;
            View editView = (ImageView) emptyStateBinding.editView;
            SecretMode secretMode = secretViewHolder.editMode;
            // The edit button appears only in editable modes.
            SecretViewKt.applyVisibility(editView, secretMode.isEditable());
            PasswordPolicyViewModel passwordPolicyViewModel = secretViewHolder.callbacks;
            // Pushes the current value of the holder's policy LiveData, or null when the holder
            // has none, into the shared policy model.
            if (passwordPolicyViewModel != null) {
                LiveData passwordPolicy = secretViewHolder.savedStateOwner;
                PasswordPolicy policy = passwordPolicy != null ? (PasswordPolicy) passwordPolicy.getValue() : null;
                passwordPolicyViewModel.policy.setValue(policy);
            }
            if (passwordPolicyViewModel != null) {
                ((MutableLiveData) passwordPolicyViewModel.generated).setValue(new SwitchLambda(secretViewHolder, 17));
            }
            editView.setOnClickListener(new ClickActionListener(secretViewHolder, 8));
            TextView labelView = (AppCompatTextView) emptyStateBinding.iconView;
            labelView.setText(secretField.getLabel());
            TextInputLayout textInputLayout = (TextInputLayoutWithMultipleDrawables) emptyStateBinding.rootView;
            textInputLayout.setEndIconDrawable(2131231289);
            // The label was set freshly just above, so appending the marker here cannot double it
            // across rebinds.
            if (secretMode.isEditable() && secretField.isMandatory()) {
                ViewUtilsKt.appendRequiredMarker(labelView);
            }
            textInputLayout.setEndIconOnClickListener(new FieldClickListener(secretViewHolder, secretField, 0));
            TextInputEditText inputView = (TextInputEditText) emptyStateBinding.inputView;
            // The old watcher must go before the secret text is loaded below; otherwise loading
            // the text would fire the previous field's watcher and overwrite its data.
            swapWatcher(inputView, null);
            ViewUtilsKt.setEditable(inputView, secretMode.isEditable());
            inputView.setOnDragListener(new CancelDragListener(inputView));
            // Drop the secret input filter if it was installed on this reused view
            SecretViewHelper secretViewHelper = SecretViewKt.getSecretInputFilter();
            InputFilter[] filters = inputView.getFilters();
            Intrinsics.checkNotNullExpressionValue(filters, "getFilters(...)");
            ArrayList arrayListN = (ArrayList) ArraysKt.toMutableList(filters);
            // Filters are replaced only when the secret filter is present, so other filters and
            // the untouched case keep the view's existing array.
            if (arrayListN.contains(secretViewHelper)) {
                arrayListN.remove(secretViewHelper);
                inputView.setFilters((InputFilter[]) arrayListN.toArray(new InputFilter[0]));
            }
            // One callback instance serves both the insertion and the selection menus of this
            // input.
            ClipboardActionModeCallback clipboardActionModeCallback = new ClipboardActionModeCallback();
            inputView.setCustomInsertionActionModeCallback(clipboardActionModeCallback);
            inputView.setCustomSelectionActionModeCallback(clipboardActionModeCallback);
            SecureData secureData = secretField.getSecureData();
            TaskDispatcher taskDispatcher = new TaskDispatcher(8, inputView, secretViewHolder);
            // Loads the field's secure value into the input without auditing; the dispatcher built
            // just above, from this input and holder, is passed as the callback.
            SecretViewKt.showSecretTextNoAudit(inputView, secureData, secretViewHolder.secretProvider, null, taskDispatcher);
            // Masking applies to PASSWORD fields, and also to non-file PII fields in read-only
            // mode, unless the secure data is null or its access level is ONE_CLICK. For example,
            // a read-only PII text field with another access level is masked, while the same field
            // with ONE_CLICK is not.
            if (secretField.getFieldType() == FieldType.PASSWORD || (secretMode.isReadOnly() && SecretViewKt.isNotFile(secretField) && secretField.isPii())) {
                SecureData secureData2 = secretField.getSecureData();
                if (secureData2 != null && ((SecretIdentity) secureData2.requireSecretProps$library_release()).accessLevel != AccessLevel.ONE_CLICK) {
                    SecretViewKt.applyMode(inputView, secretMode);
                }
            }
            // A watcher is attached only when the input is enabled and focusable in touch mode;
            // checkNotNull then throws if the field has no secure data.
            if (inputView.isEnabled() && inputView.isFocusableInTouchMode()) {
                SecureData secureData3 = secretField.getSecureData();
                Intrinsics.checkNotNull(secureData3);
                swapWatcher(inputView, new SecureTextWatcher(secureData3, new MultiCaseLambda(inputView, secretViewHolder, secretField, 2)));
            }
            // The hint is a formatted string resource that takes the field name as its argument.
            inputView.setHint(inputView.getContext().getString(2131953262, secretField.getFieldName()));
            inputView.setTypeface(ResourcesCompat.getFont(emptyStateBinding.container.getContext(), 2131296266));
            ((ImageView) emptyStateBinding.extraView).setOnClickListener(new FieldClickListener(secretViewHolder, secretField, 1));
            View view = (AppCompatImageView) emptyStateBinding.imageView;
            SecretViewKt.applyVisibility(view, !secretMode.isEditable());
            // The visible-only-when-read-only image view gets a listener built from the field and
            // the holder.
            view.setOnClickListener(new FieldClickListener(secretField, secretViewHolder));
            return;
        }
        if (holder instanceof PasswordFieldViewHolder) {
            PasswordFieldViewHolder passwordFieldViewHolder = (PasswordFieldViewHolder) holder;
            ListRowBinding listRowBinding = passwordFieldViewHolder.binding;
            ((AppCompatTextView) listRowBinding.footerView).setText(secretField.getLabel());
            TextInputEditText valueText = (TextInputEditText) listRowBinding.valueText;
            // Cleared before the value is loaded, for the same reason as in the password row: text
            // loading must not reach the previous field's watcher.
            swapWatcher(valueText, null);
            SecretMode secretMode2 = passwordFieldViewHolder.editMode;
            ViewUtilsKt.setEditable(valueText, secretMode2.isEditable());
            // This value may be null when passed to the loader; the watcher setup below instead
            // requires it to be non-null.
            SecureData secureData4 = secretField.getSecureData();
            ActionCallback actionCallback = new ActionCallback(passwordFieldViewHolder, 15);
            SecretRepository secretRepository = passwordFieldViewHolder.secretProvider;
            SecretViewKt.showSecretTextNoAudit(valueText, secureData4, secretRepository, null, actionCallback);
            SecureData secureData5 = secretField.getSecureData();
            Intrinsics.checkNotNull(secureData5);
            MultiCaseLambda multiCaseLambda = new MultiCaseLambda(valueText, passwordFieldViewHolder, secretField, 3);
            // The watcher is always attached here, in every mode, unlike the PASSWORD row, which
            // checks that the input is enabled and focusable.
            swapWatcher(valueText, new SecureTextWatcher(secureData5, multiCaseLambda));
            valueText.setHint(valueText.getContext().getString(2131953262, secretField.getFieldName()));
            View headerView = (AppCompatImageView) listRowBinding.headerView;
            // The header image is shown only when the row is not editable.
            SecretViewKt.applyVisibility(headerView, !secretMode2.isEditable());
            headerView.setOnClickListener(new DispatchingClickListener(8, secretField, passwordFieldViewHolder));
            // The footer label was reset at the start of this bind, so one marker is added per
            // bind.
            if (secretMode2.isEditable() && secretField.isMandatory()) {
                ViewUtilsKt.appendRequiredMarker((AppCompatTextView) listRowBinding.footerView);
            }
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Two fields whose type codes are equal strings share a view type; onCreateViewHolder
        // compares against the same hashes.
        return ((SecretField) getCurrentList().get(i)).getFieldType().getCode().hashCode();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // A PASSWORD type builds an EmptyStateBinding row backed by a SecretViewHolder, which
        // carries every dependency this adapter holds.
        if (i == FieldType.PASSWORD.getCode().hashCode()) {
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Inflated without attaching, because the RecyclerView attaches the item view itself.
            View viewInflate = SecretViewKt.getLayoutInflater(context).inflate(2131559924, viewGroup, false);
            // Tracks the id currently being looked up, so that the exception below names the first
            // child that is missing.
            int i2 = 2131362295;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362295);
            if (appCompatImageView != null) {
                i2 = 2131362564;
                TextInputLayoutWithMultipleDrawables textInputLayoutWithMultipleDrawables = (TextInputLayoutWithMultipleDrawables) ViewBindings.findChildViewById(viewInflate, 2131362564);
                if (textInputLayoutWithMultipleDrawables != null) {
                    i2 = 2131362565;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(viewInflate, 2131362565);
                    if (textInputEditText != null) {
                        i2 = 2131362623;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362623);
                        if (imageView != null) {
                            i2 = 2131362789;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131362789);
                            if (appCompatTextView != null) {
                                i2 = 2131362875;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362875);
                                if (imageView2 != null) {
                                    return new SecretViewHolder(new EmptyStateBinding((LinearLayout) viewInflate, appCompatImageView, textInputLayoutWithMultipleDrawables, textInputEditText, imageView, appCompatTextView, imageView2), this.secretProvider, this.editMode, (SecretEditorContract) this.editor, this.apiRetrofitHolder, this.fragmentManager, this.stateLiveData, this.eventLiveData, this.passwordPolicyViewModel);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null; the message carries the resource
            // name of that id.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        }
        // Every type other than PASSWORD and FILE falls into this branch and gets the list-row
        // layout.
        if (i != FieldType.FILE.getCode().hashCode()) {
            Context context2 = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            View viewInflate2 = SecretViewKt.getLayoutInflater(context2).inflate(2131559925, viewGroup, false);
            // As in the PASSWORD branch, this variable records the id being looked up, for the
            // error message.
            int i3 = 2131362295;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate2, 2131362295);
            if (appCompatImageView2 != null) {
                i3 = 2131362564;
                TextInputLayoutWithMultipleDrawables textInputLayoutWithMultipleDrawables2 = (TextInputLayoutWithMultipleDrawables) ViewBindings.findChildViewById(viewInflate2, 2131362564);
                if (textInputLayoutWithMultipleDrawables2 != null) {
                    i3 = 2131362565;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(viewInflate2, 2131362565);
                    if (textInputEditText2 != null) {
                        i3 = 2131362789;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate2, 2131362789);
                        if (appCompatTextView2 != null) {
                            i3 = 2131362875;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate2, 2131362875);
                            if (imageView3 != null) {
                                LinearLayout linearLayout = (LinearLayout) viewInflate2;
                                // The last image view is only checked for presence; it is not
                                // passed into the binding.
                                return new PasswordFieldViewHolder(new ListRowBinding(linearLayout, appCompatImageView2, textInputLayoutWithMultipleDrawables2, textInputEditText2, appCompatTextView2, 3), this.secretProvider, this.stateLiveData, this.editMode, (SecretEditorContract) this.editor, this.eventLiveData);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i3)));
        }
        // Only a FILE type reaches this point and gets the file-row layout.
        Context context3 = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        View viewInflate3 = SecretViewKt.getLayoutInflater(context3).inflate(2131559923, viewGroup, false);
        // Records the id being looked up, so the exception below names the missing child.
        int i4 = 2131362295;
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate3, 2131362295);
        if (appCompatImageView3 != null) {
            i4 = 2131362564;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(viewInflate3, 2131362564);
            if (textInputLayout != null) {
                i4 = 2131362567;
                TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(viewInflate3, 2131362567);
                if (textInputEditText3 != null) {
                    i4 = 2131362623;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate3, 2131362623);
                    if (imageView4 != null) {
                        i4 = 2131362789;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate3, 2131362789);
                        if (appCompatTextView3 != null) {
                            i4 = 2131362875;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(viewInflate3, 2131362875);
                            if (imageView5 != null) {
                                // Only the edit mode is passed on; file data comes later, at bind
                                // time, from the file-info provider.
                                return new SecretDetailHolder(new ListSearchBinding((LinearLayout) viewInflate3, textInputLayout, textInputEditText3, appCompatTextView3, 6), this.editMode);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(i4)));
    }

    public SecretFieldAdapter(SecretRepository secretRepository, SecretMode secretMode, SecretEditorContract secretEditorContract, MutableLiveData stateLiveData, MutableLiveData eventLiveData, ApiRetrofitHolder apiRetrofitHolder, Function0 function0, FragmentManager m0_2Var, PasswordPolicyViewModel passwordPolicyViewModel) {
        // Rows are matched by field name and rebound when SecretField.equals fails.
        super(ItemDiffCallback.SECRET_FIELD_DIFF);
        this.secretProvider = secretRepository;
        this.editMode = secretMode;
        // A null editor passes the cast unchanged, which is what the read-only constructor relies
        // on.
        this.editor = (ViewModel) secretEditorContract;
        this.stateLiveData = stateLiveData;
        this.eventLiveData = eventLiveData;
        this.apiRetrofitHolder = apiRetrofitHolder;
        this.fileInfoProvider = function0;
        this.fragmentManager = m0_2Var;
        this.passwordPolicyViewModel = passwordPolicyViewModel;
    }
}
