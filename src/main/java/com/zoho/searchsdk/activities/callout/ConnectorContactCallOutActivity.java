/*
 * Shows a connector contact or department result in the shared profile callout layout. bindData
 * overrides the base hook: it reads the connector view model in resultViewModel and fills the
 * inherited profile fields. It groups the details into a contact-info section and an
 * additional-info section, then calls setDataInView to render them. onResume hides the chat
 * button, and the options menu hides the Cliq and open-in-app actions.
 */
package com.zoho.searchsdk.activities.callout;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.viewmodel.search.ConnectorResultViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConnectorContactCallOutActivity extends ProfileCalloutActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    void bindData() {
        ConnectorResultViewModel connectorResultViewModel = (ConnectorResultViewModel) resultViewModel;

        // The result title serves as both the toolbar title and the contact name.
        toolbarTitle = contactName = connectorResultViewModel.getTitle();

        mobileNum = connectorResultViewModel.getContactPhoneNumber();
        mailId = connectorResultViewModel.getContactEmailID();

        if (connectorResultViewModel.getConnectorType() == ConnectorResultViewModel.CONNECTOR_TYPE.DEPARTMENT) {
            imageResourceId = R.drawable.searchsdk_department;
            mailId = connectorResultViewModel.getDeptMailID();
        }

        secondRowTitle = mailId;
        thirdRowTitle = connectorResultViewModel.getContactDepartment();

        viewType = 10;

        // LinkedHashMap keeps insertion order, so sections and their rows iterate in the order
        // they are put here.
        sectionalMap = new LinkedHashMap<>();

        Map<String, String> contactInfoMap = new LinkedHashMap<>();
        contactInfoMap.put(getString(R.string.searchsdk_callout_people_email_id), mailId);
        contactInfoMap.put(getString(R.string.searchsdk_callout_people_extension), connectorResultViewModel.getContactExtension());
        contactInfoMap.put(getString(R.string.searchsdk_callout_phone_number), mobileNum);
        contactInfoMap.put(getString(R.string.searchsdk_callout_connecotor_tel_num), connectorResultViewModel.getTelephoneNum());
        contactInfoMap.put(getString(R.string.searchsdk_callout_connecotor_location), connectorResultViewModel.getLocation());
        contactInfoMap.put(getString(R.string.searchsdk_callout_connecotor_cliq_channnel), connectorResultViewModel.getDeptCliqChannelURL());
        contactInfoMap.put(getString(R.string.searchsdk_callout_connecotor_support_email), connectorResultViewModel.getDeptSupportMail());
        contactInfoMap.put(getString(R.string.searchsdk_callout_connecotor_support_extn), connectorResultViewModel.getDeptSupportExtn());

        sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_contact_info), contactInfoMap);

        Map<String, String> additionInfoMap = new LinkedHashMap<>();
        additionInfoMap.put(getString(R.string.searchsdk_callout_connecotor_description), connectorResultViewModel.getSummary());

        sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_additional_info), additionInfoMap);
        // Called only after sectionalMap is fully built, since rendering reads it.
        setDataInView();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Runs after super.onResume, so within this call the chat button ends up hidden whatever
        // the base did.
        startChat.setVisibility(View.GONE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The base builds the menu first. findItem returns null if that menu lacks an id, and the
        // setVisible call would then throw. Returning true keeps the menu displayed.
        super.onCreateOptionsMenu(menu);
        MenuItem copy = menu.findItem(R.id.open_in_cliq);
        copy.setVisible(false);

        copy = menu.findItem(R.id.open_in_app);
        copy.setVisible(false);
        return true;
    }
}
