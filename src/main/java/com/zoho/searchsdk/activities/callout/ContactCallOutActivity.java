/*
 * Shows a contacts search result in the shared profile callout layout. bindData copies the mobile
 * number, email, full name, photo and zuid from the ContactsResultViewModel into inherited fields,
 * adds mobile and email rows to keyValuePair and renders them. The options menu shows Cliq only
 * for a zuid that ZOSUtil accepts, hides open-in-app and shows add-to-contacts.
 */
package com.zoho.searchsdk.activities.callout;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.ContactsResultViewModel;

public class ContactCallOutActivity extends ProfileCalloutActivity {

    ContactsResultViewModel contactsResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    void bindData() {
        contactsResult = (ContactsResultViewModel) resultViewModel;
        mobileNum = contactsResult.getMobile();
        mailId = contactsResult.getEmail();
        contactName = contactsResult.getFullname();
        toolbarTitle = contactName;
        photoURL = contactsResult.getPhoto();
        zuid = contactsResult.getZuid();

        // Row labels are keyed by string resource id rather than by text.
        keyValuePair.put(R.string.searchsdk_callout_people_mobile_number, mobileNum);
        keyValuePair.put(R.string.searchsdk_callout_people_email_id, mailId);

        setDataInView();

    }

    @Override
    protected void onResume() {

        super.onResume();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        // The zuid copied in bindData decides the Cliq action: shown when ZOSUtil accepts it,
        // hidden otherwise.
        if(ZOSUtil.isValidZUIDForCliqAction(zuid)) {
            MenuItem copy = menu.findItem(R.id.open_in_cliq);
            copy.setVisible(true);
        } else {
            MenuItem copy = menu.findItem(R.id.open_in_cliq);
            copy.setVisible(false);
        }

        MenuItem copy = menu.findItem(R.id.open_in_app);
        copy.setVisible(false);
        copy = menu.findItem(R.id.add_to_contacts);
        copy.setVisible(true);
        return true;
    }
}
