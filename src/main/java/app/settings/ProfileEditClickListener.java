/*
 * Click handler for the profile edit screen, with the action number fixed per button. Action 0
 * closes the screen. Action 1 checks the first and last name fields and, if both pass, shows a
 * loader and starts fetching the current user's data. Actions 2 to 4 open country, language and
 * time-zone pickers once the activity has its lists. Every other action opens a gender selection
 * dialog. Each picker receives the activity as its callback, so the result returns to
 * ProfileEditActivity.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;

import app.auth.flow.TpaManager;
import app.callbacks.ProfileEditCallback;
import app.databinding.DualLayoutHolder;
import app.dialogs.AutoDismissDialogFragment;
import app.model2.Country;
import app.model2.Language;
import com.zoho.accounts.lannovo.v2.model.TimeZone;
import app.db.query.Strings;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.settings.ProfileEditActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProfileEditClickListener implements View.OnClickListener {
    /**
     * Picks the button behaviour: 0 to 4 have their own branches, and any other value means the
     * gender picker.
     */
    public final int action;
    public final ProfileEditActivity activity;

    public ProfileEditClickListener(ProfileEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        ProfileEditActivity pv = this.activity;
        switch (action) {
            case 0 -> {
                int i = ProfileEditActivity.defaultValue;
                pv.finish();
                return;
            }
            case 1 -> {
                // Every access to binding is guarded: a null binding throws
                // UninitializedPropertyAccessException, so the later null assignments are never
                // used as values.
                DualLayoutHolder dualLayoutHolder = pv.binding;
                DualLayoutHolder dualLayoutHolder2 = null;
                if (dualLayoutHolder != null) {
                    // inputView holds the first name; actionText, read below, holds the last name.
                    AppCompatEditText appCompatEditText = (AppCompatEditText) dualLayoutHolder.inputView;
                    String str = pv.getString(R.string.check_invalid_edit_parentheses);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    // Builds the error text by inserting the localized "first name" label into the
                    // invalid-entry template, which takes exactly one argument.
                    String invalidData = String.format(str, Arrays.copyOf(new Object[]{pv.getString(R.string.label_first_name)}, 1));

                    // A null or blank first name sets the error on that field, focuses it and
                    // stops, so the last name is not checked yet.
                    if (appCompatEditText.getText() == null || Strings.isBlank(appCompatEditText.getText())) {
                        appCompatEditText.requestFocus();
                        appCompatEditText.setError(invalidData);
                        return;
                    }

                    DualLayoutHolder dualLayoutHolder3 = pv.binding;
                    if (dualLayoutHolder3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        dualLayoutHolder3 = null;
                    }
                    AppCompatEditText appCompatEditText2 = (AppCompatEditText) dualLayoutHolder3.actionText;
                    String str2 = pv.getString(R.string.check_invalid_edit_parentheses);
                    Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                    String invalidData2 = String.format(str2, Arrays.copyOf(new Object[]{pv.getString(R.string.label_last_name)}, 1));

                    // A blank last name gets the same treatment, with the last-name label in its
                    // message.
                    if (appCompatEditText2.getText() == null || Strings.isBlank(appCompatEditText2.getText())) {
                        appCompatEditText2.requestFocus();
                        appCompatEditText2.setError(invalidData2);
                    } else {
                        DualLayoutHolder dualLayoutHolder4 = pv.binding;
                        if (dualLayoutHolder4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            dualLayoutHolder4 = null;
                        }
                        AppCompatEditText firstNameEdit = (AppCompatEditText) dualLayoutHolder4.inputView;
                        String firstNameMsg = pv.getString(R.string.label_first_name);
                        Intrinsics.checkNotNullExpressionValue(firstNameMsg, "getString(...)");
                        // After the blank checks, validateInput applies the activity's own checks
                        // to each field in turn, first name then last; a failure in the first
                        // skips the second.
                        if (pv.validateInput(firstNameEdit, firstNameMsg)) {
                            DualLayoutHolder dualLayoutHolder5 = pv.binding;
                            if (dualLayoutHolder5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                dualLayoutHolder2 = dualLayoutHolder5;
                            }
                            AppCompatEditText lastNameEdit = (AppCompatEditText) dualLayoutHolder2.actionText;
                            String lastNameMsg = pv.getString(R.string.label_last_name);
                            Intrinsics.checkNotNullExpressionValue(lastNameMsg, "getString(...)");
                            if (pv.validateInput(lastNameEdit, lastNameMsg)) {
                                AutoDismissDialogFragment loadingDialog = pv.getLoadingDialog();
                                FragmentManager fm = pv.getSupportFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
                                // The loader is shown before the request starts, under the tag
                                // "loader".
                                loadingDialog.show(fm, "loader");
                                try {
                                    // The callback is given the activity and the code 13. Its
                                    // results reach the activity through that callback.
                                    new TpaManager().fetchCurrentUserData(pv, new ProfileEditCallback(pv, 13));
                                } catch (Exception e) {
                                    // If starting the request throws, the loader is hidden and a
                                    // toast shown, so the screen never stays stuck on the loader.
                                    pv.hideLoadingAndToast();
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                return;
            }
            case 2 -> {
                List<Country> countries = pv.getCountryList();
                // A null list means the countries are not available yet, and the click does
                // nothing; an empty list still opens the dialog.
                if (countries == null) {
                    return;
                }
                // The current selection is passed in so the dialog can show it, and the activity
                // is passed as viewModel to receive the choice.
                Country country = pv.findSelectedCountry();
                CountryPickerDialog countryPickerDialog = new CountryPickerDialog();
                countryPickerDialog.countryList = countries;
                countryPickerDialog.selectedCountry = country;
                countryPickerDialog.viewModel = pv;
                countryPickerDialog.show(pv.getSupportFragmentManager(), "country");
                return;
            }
            case 3 -> {
                List<Language> languageList = pv.getLanguageList();
                // Same rule for languages: nothing happens while the list is null.
                if (languageList == null) {
                    return;
                }
                Language language = pv.findSelectedLanguage();
                LanguagePickerDialog languagePickerDialog = new LanguagePickerDialog();
                languagePickerDialog.languageList = languageList;
                languagePickerDialog.selectedLanguage = language;
                languagePickerDialog.listener = pv;
                languagePickerDialog.show(pv.getSupportFragmentManager(), "language");
                return;
            }
            case 4 -> {
                List<TimeZone> timeZoneList = pv.getTimeZoneList();
                // Same rule for time zones, and the activity again receives the selection.
                if (timeZoneList == null) {
                    return;
                }
                TimeZone timeZoneInfo = pv.findSelectedTimeZone();
                TimeZonePickerDialog timeZonePickerDialog = new TimeZonePickerDialog();
                timeZonePickerDialog.timeZoneList = timeZoneList;
                timeZonePickerDialog.selectedTimeZone = timeZoneInfo;
                timeZonePickerDialog.viewModel = pv;
                timeZonePickerDialog.show(pv.getSupportFragmentManager(), "timezone");
                return;
            }
            default -> {
                int i = ProfileEditActivity.defaultValue;
                // The four gender options are built from string resources, in this order, each
                // time the dialog opens.
                ArrayList list = new ArrayList();
                list.add(pv.getString(R.string.gender_male));
                list.add(pv.getString(R.string.gender_female));
                list.add(pv.getString(R.string.gender_unspecified));
                list.add(pv.getString(R.string.gender_prefer_not_to_mention));
                // The current gender is passed as display text, not as a position in the list.
                String gender = pv.updateGenderText();
                SelectionDialog selectionDialog = new SelectionDialog();
                selectionDialog.list = list;
                selectionDialog.selectedItem = gender;
                selectionDialog.listener = pv;
                // Shown under the tag "gender"; the activity, as listener, receives what the user
                // picks.
                selectionDialog.show(pv.getSupportFragmentManager(), "gender");
                return;
            }
        }
    }
}
