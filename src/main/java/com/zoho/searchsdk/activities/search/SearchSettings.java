/*
 * Hosts the search settings pages as fragments in one container under a toolbar with an up button.
 * On first creation it places the root SettingsFragment. If the "settings_fragment" extra names a
 * known page, it then opens that page on top of the root or starts SearchHistoryActivity. Back
 * navigation pops the fragment back stack, but first asks for confirmation when a
 * ServiceSettingsFragment reports unsaved changes. Service order updates from
 * PortalReorderFragment are forwarded to the fragment tagged "service_settings".
 */
package com.zoho.searchsdk.activities.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.fragments.settings.AppSettingsFragment;
import com.zoho.searchsdk.fragments.settings.PortalReorderFragment;
import com.zoho.searchsdk.fragments.settings.SavedSearchFragment;
import com.zoho.searchsdk.fragments.settings.ServiceSettingsFragment;
import com.zoho.searchsdk.fragments.settings.SettingsFragment;
import com.zoho.searchsdk.view.ZOSDialogBuilder;

import java.util.List;

/**
 * {@code SearchSettings} container activity for the fragments corresponding to the settings items such as
 * {@link SettingsFragment}, {@link SavedSearchFragment}, {@link AppSettingsFragment}, {@link ServiceSettingsFragment}.
 */
public class SearchSettings extends AppCompatActivity implements PortalReorderFragment.OrderUpdateListener {

    Toolbar toolbar;
    LinearLayout container;
    /**
     * The page to open at start, taken from the "settings_fragment" extra; it stays null when the
     * extra is absent.
     */
    String fragmentName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchsdk_search_settings);
        if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        Intent intent=getIntent();
        if(intent.hasExtra("settings_fragment")){
            fragmentName = intent.getStringExtra("settings_fragment");
        }
        initView();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The root SettingsFragment is added on first creation without a back stack entry, so a page added
        // after it returns to the root list on back.
        if (savedInstanceState == null)
            setSettingsFragment();
        // Limited to first creation, because after recreation the fragment manager restores the
        // pages itself. An unknown name opens nothing beyond the root list.
        if(savedInstanceState == null && fragmentName!=null){
            switch (fragmentName){
                case "app_settings":
                    setAppSettingsFragment();
                    break;
                case "saved_search":
                    setSavedSearchFragment();
                    break;
                // Search history is a separate activity, not a fragment, so it starts over this
                // screen and back returns to the root list.
                case "search_history":
                    openSearchHistoryActivity();
                    break;
            }
        }
    }


    /**
     * Both overloads use the action bar set from the toolbar in onCreate, so they must not be
     * called before setSupportActionBar runs.
     */
    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setToolbarTitle(int title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up button behaves exactly like back, including the unsaved-changes check.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // An empty back stack means the root list is showing, so back leaves the activity.
        if (this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            // Each attached fragment is checked. A ServiceSettingsFragment with pending changes
            // holds the pop behind a non-cancelable dialog.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ServiceSettingsFragment) {
                    ServiceSettingsFragment serviceSettingsFragment = (ServiceSettingsFragment) fragment;
                    if(serviceSettingsFragment.isDidAnyChange()){
                        new ZOSDialogBuilder(this)
                                .setMessage(R.string.searchsdk_settings_exit_alert_dialog_msg)
                                .setTitle(R.string.searchsdk_settings_exit_alert_dialog_title)
                                .setCancelable(false)
                                .setPositiveButton(R.string.searchsdk_settings_exit_alert_dialog_positive_button_text, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The flag is cleared before onBackPressed is called
                                        // again, so the second pass pops the page without asking.
                                        serviceSettingsFragment.setDidAnyChange(false);
                                        onBackPressed();
                                    }
                                })
                                .setNegativeButton(R.string.searchsdk_settings_exit_alert_dialog_negative_button_text, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Dismissing only closes the dialog, leaving the user on
                                        // the page with the changes intact.
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }else {
                        super.onBackPressed();
                    }
                }else{
                    super.onBackPressed();
                }
            }
        }

    }

    private void setSettingsFragment() {
        setToolbarTitle(getString(R.string.searchsdk_search_settings_page_title));
        // A replace without addToBackStack makes the root list the base page, which back never
        // pops.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).commit();
    }

    private void setSavedSearchFragment() {
        Fragment fragment = new SavedSearchFragment();
        // Adding the page to the back stack lets back return to the root list, which also routes
        // it through the check in onBackPressed.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    private void setAppSettingsFragment() {
        Fragment fragment = new AppSettingsFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    private void openSearchHistoryActivity() {
        startActivity(new Intent(this,SearchHistoryActivity.class));
    }

    private void initView() {
        toolbar= findViewById(R.id.toolbar);
        container=findViewById(R.id.container);
    }

    @Override
    public void onOrderUpdate(List<String> services) {
        // The fragment is looked up by the tag "service_settings"; if no such fragment is
        // attached, the new order is dropped.
        ServiceSettingsFragment fragment = (ServiceSettingsFragment)getSupportFragmentManager().findFragmentByTag("service_settings");
        if (null != fragment) {
            fragment.onOrderUpdate(services);
        }
    }
}
