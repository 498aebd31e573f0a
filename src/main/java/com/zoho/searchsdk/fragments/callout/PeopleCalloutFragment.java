/*
 * Shows a person's callout card in a fragment. onCreateView inflates the layout and reads the
 * position, portal id and service name from the arguments. It then hooks the photo's taps to
 * onClick, which opens a full-size picture dialog only when photoURL is set. The private helpers
 * take the entry in list at position as a People, Contacts or Desk result. They fill the name,
 * title, phone and mail fields, load a circular photo, and pass each detail to addDetails. The
 * mobile and email helpers also put a tap listener on action that starts a call or mail intent and
 * records an analytics event.
 */
package com.zoho.searchsdk.fragments.callout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.viewmodel.search.ContactsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.PeopleResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.ArrayList;
import java.util.List;

public class PeopleCalloutFragment extends Fragment implements View.OnClickListener {
    ImageView photo;
    LinearLayout detailLayout;

    int position;
    PeopleResultViewModel peopleResult;
    ContactsResultViewModel contactsResult;
    DeskResultViewModel supportResult ;
    CoordinatorLayout layout_2;
    /**
     * Stays null until a contacts or people record supplies a URL, and onClick treats null as "no
     * photo", so no dialog opens.
     */
    String photoURL = null;
    String mailId;
    String mobileNum;
    String zuid;
    Toolbar toolbar;
    String nameString;
    ImageView action;
    /**
     * Indexed by position; each set*Layout casts the entry to its own view-model type, so an entry
     * of another type throws ClassCastException.
     */
    List<ResultViewModel> list = new ArrayList<>();
    String portalId;
    String toolbarTitle;
    String serviceName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.searchsdk_people_call_out, container, false);
        // With no arguments, position stays 0 and portalId and serviceName stay null.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            portalId = getArguments().getString("portal_id");
            serviceName = getArguments().getString("service_name");
        }
        photo = view.findViewById(R.id.image);
        detailLayout = view.findViewById(R.id.detail_layout);
        photo.setOnClickListener(this);
        toolbar = view.findViewById(R.id.toolbar);
        setLayout();
        return view;
    }


    @Override
    public void onClick(View v) {
        // Only the photo's id is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.image) {
            if (photoURL != null) {
                // A new dialog is built on each tap, and setCancelable lets the back button
                // dismiss it.
                Dialog dialog = new Dialog(getContext());
                dialog.setContentView(R.layout.searchsdk_display_pic);
                ImageView displayPic = (ImageView) dialog.findViewById(R.id.display_pic);
                GlideImageLoader.loadImage(photoURL, displayPic, getContext());
                dialog.setCancelable(true);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.show();
            }
        }
    }

    public void setLayout() {
    }

    private void setSupportLayout(){
        supportResult =(DeskResultViewModel) list.get(position);
        // The chained assignment sets both fields. When the title is null, only toolbarTitle falls
        // back to the module name, while nameString stays null.
        toolbarTitle = nameString = supportResult.getTitle();
        mobileNum = supportResult.getMobile();
        mailId = supportResult.getEmail();
        if (nameString == null)
            toolbarTitle = supportResult.getModule_name();

        addMobileNumber(mobileNum);
        addEmailId(mailId);

        String phone = supportResult.getPhone();
        // Values of length 0 or 1 are skipped, so only a phone of two or more characters is shown.
        if (phone.length() > 1) {
            addDetails("Phone Number ", phone, 0);
        }
    }

    private void setContactLayout(){

        contactsResult = (ContactsResultViewModel) list.get(position);
        mobileNum = contactsResult.getMobile();
        mailId = contactsResult.getEmail();
        toolbarTitle = nameString = contactsResult.getFullname();
        photoURL = contactsResult.getPhoto();
        // The same URL later feeds the full-size dialog in onClick, and here it is drawn cropped
        // to a circle.
        GlideImageLoader.loadCircularImage(photoURL, photo, getContext());

        addMobileNumber(mobileNum);
        addEmailId(mailId);
    }

    private void setPeopleLayout(){
        peopleResult = (PeopleResultViewModel) list.get(position);
        mobileNum = peopleResult.getMobile();
        mailId = peopleResult.getEmail();
        toolbarTitle = nameString = peopleResult.getFullName();
        photoURL = peopleResult.getPhoto();
        GlideImageLoader.loadCircularImage(photoURL, photo, getContext());

        String extn = peopleResult.getExtn();
        String gender = peopleResult.getGender();
        String empID = peopleResult.getEmpID();
        String location = peopleResult.getLocation();
        zuid = peopleResult.getZuid();
        // Each optional field is added only when longer than one character. Gender uses > 0
        // instead, so a single letter such as "M" still shows.
        if (empID.length() > 1)
            addDetails("Employee ID", empID, 0);
        if (peopleResult.getDeptNme().length() > 1)
            addDetails("Department Name", peopleResult.getDeptNme(), 0);
        if (peopleResult.getDesignation().length() > 1)
            addDetails("Designation", peopleResult.getDesignation(), 0);

        addMobileNumber(mobileNum);

        addEmailId(mailId);

        if (location.length() > 1)
            addDetails("Seat Location", location, 0);
        if (extn.length() > 1)
            addDetails("Extension ", extn, 0);
        if (gender.length() > 0)
            addDetails("Gender ", gender, 0);
    }

    private void addEmailId(final String mail) {
        // An address needs at least two characters to be shown.
        if (mail.length() > 1) {
            addDetails("Email ID", mail , R.drawable.searchsdk_mailicon);
            // The listener goes on whatever view action holds right after addDetails returns, and
            // the final parameter is captured so the tap mails this address.
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // nameString is read when the user taps, not when the listener is created.
                    IntentActionHandler.startSendMailIntent(getContext(), mail, nameString, null, null);
                    EventTracker.sendMail(ActionContext.Callout);
                }
            });

        }
    }

    private void addMobileNumber(final String number){
        // The number must be longer than four characters, so "1234" is skipped and "12345" is
        // shown with a call action.
        if (number.length() > 4) {
            addDetails("Mobile Number", number, R.drawable.searchsdk_call);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentActionHandler.startCallIntent(getContext(), getActivity(), number);
                    EventTracker.makeCall(ActionContext.Callout);
                }
            });
        }
    }

    private void addDetails(String key, String value, int actionIcon){

    }


}
