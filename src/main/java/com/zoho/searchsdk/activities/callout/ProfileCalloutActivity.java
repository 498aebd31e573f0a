/*
 * Provides the shared screen for the profile callouts. onCreate wires the call, mail and chat
 * buttons, looks the result up in SearchResultsHolder, and calls the subclass's bindData only when
 * a result was found. bindData fills the protected fields and calls setDataInView, which hides
 * buttons and rows that have no usable value and builds the detail rows. The options menu acts on
 * the same fields, so whatever bindData set also drives chat, open-in-app and add-to-contacts.
 */
package com.zoho.searchsdk.activities.callout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ContactActionObject;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The base of the callouts that show a person or a department: picture, name and two lines
 * under it, buttons to call, mail and chat, and the details as rows (label and value), either
 * one list of rows or rows in titled sections. Each callout fills the fields from its result in
 * bindData and then calls setDataInView. It reads which result it shows (service, portal and
 * position) from the "bundle" extra the result's click listener puts.
 */
public abstract class ProfileCalloutActivity extends AppCompatActivity {

    /**
     * Stays null when the bundle is missing or the holder has no result at that position, and
     * bindData is then never called.
     */
    protected ResultViewModel resultViewModel;
    protected String serviceName;
    protected String portal;
    protected int position;

    protected String toolbarTitle;
    protected String contactName;
    protected String mobileNum;
    protected String mailId;
    protected String photoURL;
    protected String zuid;
    /**
     * A picture from the resources, shown when there is no photo URL.
     */
    protected int imageResourceId;
    protected String secondRowTitle;
    protected String thirdRowTitle;
    /**
     * 10 shows the rows in the sections of sectionalMap; any other value the rows of keyValuePair.
     */
    protected int viewType;
    /**
     * Rows keyed by the string resource of their label, in the order they were put.
     */
    protected Map<Integer, String> keyValuePair = new LinkedHashMap<>();
    /**
     * Maps each section title to its rows (label to value) and is read only when viewType is 10.
     * Sections and rows appear in the maps' own iteration order.
     */
    protected Map<String, Map<String, String>> sectionalMap;

    protected View startCall;
    protected View sendMail;
    protected View startChat;

    private Toolbar toolbar;
    private ImageView photo;
    private ZOSTextView name;
    private ZOSTextView secondRow;
    private ZOSTextView thirdRow;
    private LinearLayout detailsContainer;

    abstract void bindData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchsdk_activity_profile_callout);
        // With screen capture disabled in the SDK, FLAG_SECURE keeps the window out of screenshots
        // and recordings.
        if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar so setDataInView can set its title and the up arrow
        // maps to android.R.id.home, which finishes the activity.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        photo = findViewById(R.id.photo);
        name = findViewById(R.id.name);
        secondRow = findViewById(R.id.second_row);
        thirdRow = findViewById(R.id.third_row);
        detailsContainer = findViewById(R.id.details_container);
        startCall = findViewById(R.id.start_call);
        sendMail = findViewById(R.id.send_mail);
        startChat = findViewById(R.id.start_chat);

        // The listeners read the fields when clicked, not now, so they act on the values bindData
        // sets later in onCreate.
        startCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentActionHandler.checkPermissionAndStartCall(ProfileCalloutActivity.this, mobileNum);
            }
        });
        sendMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentActionHandler.startSendMailIntent(ProfileCalloutActivity.this, mailId, contactName, null, null);
            }
        });
        startChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeepLinkingUtil.openChatForZUID(ProfileCalloutActivity.this, zuid);
            }
        });

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // A missing position reads as 0, the Bundle default.
            position = bundle.getInt("position");
            serviceName = bundle.getString("service_name");
            portal = bundle.getString("portal_id");
            resultViewModel = SearchResultsHolder.getInstance().getResult(serviceName, portal, position);
        }
        if (resultViewModel != null) {
            // Without a result the screen keeps the layout's default contents and buttons.
            bindData();
        }
    }

    /**
     * Shows what bindData filled in: the header, the buttons that have something to act on, and
     * the rows with a value.
     */
    protected void setDataInView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(toolbarTitle);
        }
        // A valid photo URL wins, otherwise a non-zero resource id; with neither, the layout's
        // picture stays.
        if (DataUtil.isValid(photoURL)) {
            GlideImageLoader.loadCircularImage(photoURL, photo, this);
        } else if (imageResourceId != 0) {
            photo.setImageResource(imageResourceId);
        }
        name.setText(contactName);
        setRowText(secondRow, secondRowTitle);
        setRowText(thirdRow, thirdRowTitle);
        // Each button is shown only when the field it acts on holds a valid value, so a callout
        // hides chat simply by leaving zuid unset.
        startCall.setVisibility(DataUtil.isValid(mobileNum) ? View.VISIBLE : View.GONE);
        sendMail.setVisibility(DataUtil.isValid(mailId) ? View.VISIBLE : View.GONE);
        startChat.setVisibility(DataUtil.isValid(zuid) ? View.VISIBLE : View.GONE);

        // Cleared first, so calling setDataInView again rebuilds the rows instead of appending
        // duplicates.
        detailsContainer.removeAllViews();
        if (viewType == 10 && sectionalMap != null) {
            for (Map.Entry<String, Map<String, String>> section : sectionalMap.entrySet()) {
                // A section is skipped when none of its values is valid, so no title sits over an
                // empty section. A section with an empty Phone value and a set Email value shows
                // its title and only the Email row.
                boolean hasRows = false;
                for (String value : section.getValue().values()) {
                    hasRows |= DataUtil.isValid(value);
                }
                if (!hasRows) {
                    continue;
                }
                ZOSTextView sectionTitle = (ZOSTextView) LayoutInflater.from(this).inflate(R.layout.searchsdk_profile_section_title, detailsContainer, false);
                sectionTitle.setText(section.getKey());
                detailsContainer.addView(sectionTitle);
                for (Map.Entry<String, String> row : section.getValue().entrySet()) {
                    addRow(row.getKey(), row.getValue());
                }
            }
        } else {
            for (Map.Entry<Integer, String> row : keyValuePair.entrySet()) {
                // The keys are string resource ids, resolved here to the label text.
                addRow(getString(row.getKey()), row.getValue());
            }
        }
    }

    /**
     * Empty or invalid text hides the line entirely rather than leaving a blank line.
     */
    private void setRowText(ZOSTextView row, String text) {
        if (DataUtil.isValid(text)) {
            row.setText(text);
            row.setVisibility(View.VISIBLE);
        } else {
            row.setVisibility(View.GONE);
        }
    }

    private void addRow(String label, String value) {
        // Rows without a valid value are never added, in either the sectional or the flat list.
        if (!DataUtil.isValid(value)) {
            return;
        }
        // Inflated without attaching, so the container supplies the row's layout params, then
        // added explicitly.
        View row = LayoutInflater.from(this).inflate(R.layout.searchsdk_profile_row, detailsContainer, false);
        ((ZOSTextView) row.findViewById(R.id.key)).setText(label);
        ((ZOSTextView) row.findViewById(R.id.value)).setText(value);
        detailsContainer.addView(row);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchsdk_profile_callout_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.open_in_cliq) {
            // Uses the same zuid as the chat button; subclasses may hide this item.
            DeepLinkingUtil.openChatForZUID(this, zuid);
            return true;
        } else if (itemId == R.id.open_in_app) {
            DeepLinkingUtil.handleRedirectionToParentApp(this, resultViewModel);
            return true;
        } else if (itemId == R.id.add_to_contacts) {
            // Built from the fields at the moment the item is picked, so it carries whatever
            // bindData set.
            ResultActionUtil.addContact(this, new ContactActionObject(contactName, mobileNum, mailId));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
