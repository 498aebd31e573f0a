package com.zoho.searchsdk.activities.callout;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;

/**
 * The callout of a desk result that is not a ticket or a solution (a contact or an account): its
 * name, mobile and phone numbers and email, with the call and mail buttons.
 */
public class DeskContactCallOutActivity extends ProfileCalloutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    void bindData() {
        DeskResultViewModel deskResultViewModel = (DeskResultViewModel) resultViewModel;
        toolbarTitle = contactName = deskResultViewModel.getTitle();
        mobileNum = deskResultViewModel.getMobileNumber();
        mailId = deskResultViewModel.getEmailID();
        secondRowTitle = mailId;

        keyValuePair.put(R.string.searchsdk_callout_people_mobile_number, deskResultViewModel.getMobile());
        keyValuePair.put(R.string.searchsdk_callout_phone_number, deskResultViewModel.getPhone());
        keyValuePair.put(R.string.searchsdk_callout_people_email_id, mailId);

        setDataInView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // A desk contact has no zuid, so chat is not offered; it opens in Desk and can be added to
        // the device's contacts.
        MenuItem item = menu.findItem(R.id.open_in_cliq);
        item.setVisible(false);
        item = menu.findItem(R.id.open_in_app);
        item.setVisible(resultViewModel != null && resultViewModel.isDeepLinkingSupported());
        item = menu.findItem(R.id.add_to_contacts);
        item.setVisible(true);
        return true;
    }
}
