/*
 * Stores two countries, opens the recovery number dialog in a bare activity, opens its country
 * code picker by clicking the code, and then recreates the activity. After recreation it finds the
 * restored dialog by tag and the picker in that dialog's child fragment manager, lays the picker's
 * list out so its rows exist, and clicks the second row.
 */
package com.zoho.accounts.lannovo.v2.ui.backupcode;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;

import java.util.Arrays;

import app.model2.Country;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The recovery number dialog's country code picker (DialCountryCodeDropdownDialogFragment) when the screen is recreated
 * with the picker open: it comes back with its countries, and a pick still sets the number's country code.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryCodePickerRecreateTest {

    @Test
    public void thePickerComesBackAndItsPickSetsTheCountryCode() {
        // India goes in first and the United States second; the label reads "(" + ISO code + ") +"
        // + dial code, so India gives "(IN) +91" and picker position 1 gives "(US) +1".
        LannoVoDBHandler.INSTANCE.insertCountries(Arrays.asList(
                new Country("India", "IN", 91, "IND"), new Country("United States", "US", 1, "USA")));
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new BackupMobileNumberDialogFragment().show(screen.get().getSupportFragmentManager(), "number");
        ShadowLooper.idleMainLooper();
        BackupMobileNumberDialogFragment number =
                (BackupMobileNumberDialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("number");
        number.requireView().findViewById(R.id.country_code).performClick();
        ShadowLooper.idleMainLooper();
        // The screen turns with the picker open: the system recreates the number dialog and its picker.
        AppCompatActivity again = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        // References taken before recreate point at destroyed instances, so the dialog is looked
        // up again in the new activity.
        number = (BackupMobileNumberDialogFragment) again.getSupportFragmentManager().findFragmentByTag("number");
        TextView countryCode = number.requireView().findViewById(R.id.country_code);
        assertEquals("(IN) +91", countryCode.getText().toString());
        DialCountryCodeDropdownDialogFragment picker =
                (DialCountryCodeDropdownDialogFragment) number.getChildFragmentManager().findFragmentByTag("country");
        RecyclerView list = picker.requireView().findViewById(R.id.dialog_list);
        list.scrollToPosition(1);
        // Scrolling to position 1 and laying out at an exact 1000 by 2000 makes row 1 a laid-out
        // child; findViewHolderForAdapterPosition returns null for a row that is not.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // countryCode belongs to the restored dialog, so the pick must reach that instance and
        // change its label from India's to "(US) +1".
        assertEquals("(US) +1", countryCode.getText().toString());
    }
}
