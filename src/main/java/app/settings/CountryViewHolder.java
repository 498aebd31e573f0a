/*
 * Despite its name, this class is a click listener: one class serves five picker-list branches and
 * one mode-summary branch. The mode given at construction chooses the branch, target holds the
 * object that the branch casts to, and position is the tapped index. In modes 0, 1 and 3 and the
 * default branch, the tapped item is stored in the adapter's selectedItem. The owning dialog is
 * found through the adapter's listener, a code is reported to the dialog's ProgressListener with a
 * fixed kind number, and the dialog is dismissed. Mode 2 does the same with a list of Strings, and
 * mode 4 starts a user sync from ModeSummaryActivity.
 */
package app.settings;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.auth.flow.TpaManager;
import app.auth2.SelectionViewModel;
import app.bridge.RetryConfig;
import app.callbacks2.ProgressListener;
import app.login.LoginHelper;
import app.model2.Country;
import app.model2.Language;
import com.zoho.accounts.lannovo.v2.model.TimeZone;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.phone.CountryListDialog;

import com.zoho.accounts.lannovo.v2.ui.zohoauth.ModeSummaryActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CountryViewHolder implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int position;

    public CountryViewHolder(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                PickerAdapter pickerAdapter = (PickerAdapter) obj;
                // For example, tapping position 2 stores items[2] here and then reports
                // onProgress(0, the ISO2 code of items[2]).
                pickerAdapter.selectedItem = (Country) pickerAdapter.items.get(position);
                Intrinsics.checkNotNull(view);
                CountryPickerDialog countryPickerDialog = (CountryPickerDialog) pickerAdapter.listener;
                ProgressListener progressListener = countryPickerDialog.viewModel;
                // A missing viewModel throws UninitializedPropertyAccessException, under the name
                // dialogListClickListener, before the dialog is dismissed. selectedItem has
                // already been updated by that point.
                if (progressListener != null) {
                    PickerAdapter listAdapter = countryPickerDialog.adapter;
                    if (listAdapter != null) {
                        // The code is read again from the dialog's own adapter field at the same
                        // position, so that field must hold a list in the same order as the one
                        // that was tapped.
                        progressListener.onProgress(0, ((Country) listAdapter.items.get(position)).getISO2_CODE());
                        countryPickerDialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogListClickListener");
                throw null;
            case 1:
                PickerAdapter pickerAdapter2 = (PickerAdapter) obj;
                pickerAdapter2.selectedItem = (Language) pickerAdapter2.items.get(position);
                Intrinsics.checkNotNull(view);
                LanguagePickerDialog languagePickerDialog = (LanguagePickerDialog) pickerAdapter2.listener;
                ProgressListener progressListener2 = languagePickerDialog.listener;
                if (progressListener2 != null) {
                    PickerAdapter listAdapter2 = languagePickerDialog.adapter;
                    if (listAdapter2 != null) {
                        // Language picks report kind 1 together with the language code.
                        progressListener2.onProgress(1, ((Language) listAdapter2.items.get(position)).getCode());
                        languagePickerDialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogListClickListener");
                throw null;
            case 2:
                PickerAdapter pickerAdapter3 = (PickerAdapter) obj;
                // The tapped String goes into selectedValue rather than selectedItem. items must
                // be an ArrayList of Strings, otherwise the casts here throw ClassCastException.
                pickerAdapter3.selectedValue = (String) ((ArrayList) pickerAdapter3.items).get(position);
                Intrinsics.checkNotNull(view);
                // in this variant the owning dialog is held in selectedItem
                SelectionDialog selectionDialog = (SelectionDialog) pickerAdapter3.selectedItem;
                ProgressListener progressListener3 = selectionDialog.listener;
                if (progressListener3 != null) {
                    PickerAdapter listAdapter3 = selectionDialog.adapter;
                    if (listAdapter3 != null) {
                        // Kind numbers do not follow branch order: country is 0, language 1, time
                        // zone 2 and this plain selection 3.
                        progressListener3.onProgress(3, (String) ((ArrayList) listAdapter3.items).get(position));
                        selectionDialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogListClickListener");
                throw null;
            case 3:
                PickerAdapter pickerAdapter4 = (PickerAdapter) obj;
                pickerAdapter4.selectedItem = (TimeZone) pickerAdapter4.items.get(position);
                Intrinsics.checkNotNull(view);
                TimeZonePickerDialog timeZonePickerDialog = (TimeZonePickerDialog) pickerAdapter4.listener;
                ProgressListener progressListener4 = timeZonePickerDialog.viewModel;
                if (progressListener4 != null) {
                    PickerAdapter listAdapter4 = timeZonePickerDialog.adapter;
                    if (listAdapter4 != null) {
                        // Time-zone picks report kind 2 with the zone ID.
                        progressListener4.onProgress(2, ((TimeZone) listAdapter4.items.get(position)).getID());
                        timeZonePickerDialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogListClickListener");
                throw null;
            case 4:
                int i2 = ModeSummaryActivity.UNSET_MODE;
                TpaManager tpaManager = new TpaManager();
                ModeSummaryActivity modeSummaryActivity = (ModeSummaryActivity) obj;
                // Without a network connection, only a toast is shown. With one, the setup_loading
                // dialog is shown first and the sync is started afterwards.
                if (tpaManager.isNetworkAvailable(modeSummaryActivity)) {
                    FragmentManager supportFragmentManager = modeSummaryActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    modeSummaryActivity.modelStore.show(supportFragmentManager, "setup_loading");
                    ZohoUser zohoUser = modeSummaryActivity.account;
                    if (zohoUser != null) {
                        SelectionViewModel selectionViewModel = (SelectionViewModel) modeSummaryActivity.viewModel.getValue();
                        int i4 = modeSummaryActivity.summaryMode;
                        // This value is 2 when the intent's is_passwordless extra is true and 1
                        // otherwise; the default of false covers a missing extra.
                        int i3 = modeSummaryActivity.getIntent().getBooleanExtra("is_passwordless", false) ? 2 : 1;
                        // In this branch, position is passed on as the third argument instead of
                        // being used as a list index.
                        new LoginHelper().syncActivityUser(modeSummaryActivity, i4, position, i3, false, new RetryConfig(selectionViewModel, 25), zohoUser);
                    }
                } else {
                    Toast.makeText(modeSummaryActivity, modeSummaryActivity.getString(2131952537), 0).show();
                }
                return;
            default:
                // Any mode outside 0 to 4 ends up here. The flow is the same as mode 0, but for
                // CountryListDialog, whose ProgressListener sits in its listener field.
                PickerAdapter pickerAdapter5 = (PickerAdapter) obj;
                pickerAdapter5.selectedItem = (Country) pickerAdapter5.items.get(position);
                Intrinsics.checkNotNull(view);
                CountryListDialog countryListDialog = (CountryListDialog) pickerAdapter5.listener;
                ProgressListener progressListener5 = countryListDialog.listener;
                if (progressListener5 != null) {
                    PickerAdapter listAdapter5 = countryListDialog.adapter;
                    if (listAdapter5 != null) {
                        progressListener5.onProgress(0, ((Country) listAdapter5.items.get(position)).getISO2_CODE());
                        countryListDialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogListClickListener");
                throw null;
        }
    }
}
