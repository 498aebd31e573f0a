/*
 * Full-screen detail view for one search result. The result is found by the service name, portal
 * id and position in the launching intent's "bundle" extra. The result itself is not in the
 * intent: it is read from the shared SearchResultsHolder by those keys, so the holder must still
 * have it. A support result goes into one fragment container. Module id "1" opens the SDK ticket
 * detail fragment, and any other module opens a DeskCalloutFragment. Results of any other service
 * are paged through the whole cached list, starting at the given position. The toolbar menu is
 * offered only in the ticket case.
 */
package com.zoho.searchsdk.activities.callout;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.desk.core.ZDeskSdk;
import com.zoho.desk.ticket.ticketdetail.ZDTicketDetailFragment;
import com.zoho.desk.ticket.utils.ZDTicketDetailConfig;
import com.zoho.search.android.client.model.search.metadata.DeskMetaData;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.CalloutPagerAdapter;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.fragments.callout.DeskCalloutFragment;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.view.ZOSViewPager;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class CalloutActivity extends AppCompatActivity {
    ZOSViewPager viewPager;

    Toolbar toolbar;
    LinearLayout fragmentContainer;
    FragmentManager fm;
    FragmentTransaction ft;
    DeskResultViewModel deskResultViewModel;
    List<ResultViewModel> resultList;
    private int position;
    String serviceName, portalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first, because the service name and position it reads decide which layout
        // branch is taken below.
        getIntentDetails();
        setContentView(R.layout.searchsdk_activity_mail_callout);
        // When screen capture is disabled, FLAG_SECURE blocks screenshots and hides the content in
        // the recent-apps view.
        if (!ZohoOneSearchSDK.isScreenCaptureEnabled())
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        // Views are found only after setContentView, and initToolbar needs the toolbar found here.
        initView();
        initToolbar();
        // serviceName must not be null, since equals is called on it.
        if (serviceName.equals("support")) {
            viewPager.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);

            fm = getSupportFragmentManager();
            ft = fm.beginTransaction();

            // The cast assumes the holder stores a DeskResultViewModel for support results.
            deskResultViewModel = (DeskResultViewModel) SearchResultsHolder.getInstance().getResult("support", portalId, position);
            // Module id "1" gets the ticket detail fragment, and the same check later gates the
            // options menu and its items.
            if (deskResultViewModel.getModule_id().equals("1")) {

                DeskMetaData deskMetaData = (DeskMetaData) SearchResultsHolder.getInstance().getMetaData(serviceName, portalId);

                // The desk SDK base URL is set through getTransformedURl before the fragment is
                // created.
                ZDeskSdk.Companion.getInstance().setBaseUrl(ZohoOneSearchSDK.getTransformedURl("https://desk.zoho.com"));
                // The fragment takes the portal id, the department id from the portal's cached
                // desk metadata, and the result's entity id.
                ZDTicketDetailFragment ticketDetailFragment = ZDTicketDetailFragment.Companion.create(portalId, String.valueOf(deskMetaData.getDeptId()), deskResultViewModel.getEntityID());

                ZDTicketDetailConfig ticketDetailConfig=new ZDTicketDetailConfig.ZDBuilder().build();

                ticketDetailFragment.setConfig(ticketDetailConfig);
                ticketDetailFragment.setStyle(R.style.searchsdk_desk_ticket);
                ft.add(R.id.fragment_container, ticketDetailFragment);

            } else {


                // Other modules get DeskCalloutFragment, which receives only the portal id and
                // position as lookup keys, not the result itself.
                DeskCalloutFragment deskCalloutFragment = new DeskCalloutFragment();
                Bundle bundle = new Bundle();
                bundle.putString("portal_id", portalId);
                bundle.putInt("position", position);
                deskCalloutFragment.setArguments(bundle);

                ft.add(R.id.fragment_container, deskCalloutFragment);
            }
            // A single commit adds whichever fragment was chosen above.
            ft.commit();
        } else {
            viewPager.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);

            // If the holder has no list for this service and portal, the pager gets no adapter and
            // shows nothing.
            resultList = SearchResultsHolder.getInstance().getResultList(serviceName, portalId);

            if (resultList != null) {
                // The adapter gets only the keys and a count, so 20 cached results give 20 pages,
                // and the pager opens at page position.
                viewPager.setAdapter(new CalloutPagerAdapter(getSupportFragmentManager(), serviceName, portalId, resultList.size()));
                viewPager.setCurrentItem(position);
            }
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // A null title leaves only the up arrow on the bar.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void initView() {
        viewPager = findViewById(R.id.pager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        fragmentContainer = (LinearLayout) findViewById(R.id.fragment_container);

    }

    private void getIntentDetails() {
        // Expects a bundle extra holding position, service_name and portal_id. A missing position
        // reads as 0.
        Bundle si = getIntent().getBundleExtra("bundle");
        position = si.getInt("position");
        serviceName = si.getString("service_name");
        portalId = si.getString("portal_id");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // deskResultViewModel is set only in the support branch of onCreate, so for other services
        // it stays null. Returning false then shows no menu.
        if (serviceName.equals("support") && deskResultViewModel != null && deskResultViewModel.getModule_id().equals("1")) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.searchsdk_desk_menu, menu);
            menu.findItem(R.id.open_in_radar).setVisible(true);
            // The title becomes the open-in-parent-app text, a space, and the support service's
            // display name.
            menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_parent_app) + " "   + ServiceNameConstants.serviceNameVsDisplayName.get("support"));
            return true;
        } else {
            return false;
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (serviceName.equals("support") && deskResultViewModel != null && deskResultViewModel.getModule_id().equals("1")) {
            int id = item.getItemId();
            if (id == R.id.open_in_app) {
                // Both items call ResultCallOutListener with the Callout context and differ only
                // in the service name: "support" opens the parent app, and "radar" opens the radar
                // app.
                new ResultCallOutListener(CalloutActivity.this, deskResultViewModel, "support", portalId, ActionContext.Callout).handleRedirection(fragmentContainer);
                return true;
            } else if (id == R.id.open_in_radar) {
                new ResultCallOutListener(CalloutActivity.this, deskResultViewModel, "radar", portalId, ActionContext.Callout).handleRedirection(fragmentContainer);
                return true;
            }

            // Items this activity does not handle go to the superclass.
            return super.onOptionsItemSelected(item);
        } else
            return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and leaves this screen, rather than opening a parent activity.
        onBackPressed();
        return true;
    }

    /**
     * Sets the toolbar to GONE, which removes the space it took up.
     */
    public void hideToolBar() {
        toolbar.setVisibility(View.GONE);
    }
}
