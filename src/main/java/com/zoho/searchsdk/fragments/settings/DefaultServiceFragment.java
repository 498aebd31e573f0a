/*
 * Shows the default-service settings screen: it lists the services returned by
 * getEnabledServiceList through ServiceSelectionAdapter. It also shows a help card that is
 * controlled by a per-user preference. Dismissing the card hides it and saves that it stays
 * hidden, while the help menu item only shows it again for the current view.
 */
package com.zoho.searchsdk.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.adapters.ServiceSelectionAdapter;
import com.zoho.searchsdk.data.ZOSPrefManager;

import java.util.List;

public class DefaultServiceFragment extends Fragment {
    private RecyclerView recyclerView;
    private ZOSPrefManager zosPrefManager;
    private TextView gotHelp;
    private CardView helpCard;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.searchsdk_activity_default_service_selection, container, false);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        ((SearchSettings) getActivity()).setToolbarTitle(getString(R.string.searchsdk_search_settings_default_service_title));
        recyclerView = view.findViewById(R.id.service_selection_recycler_view);
        gotHelp = view.findViewById(R.id.got_it);
        helpCard = view.findViewById(R.id.help_card);
        zosPrefManager = new ZOSPrefManager(getContext());
        bindData(ZohoOneSearchSDK.getEnabledServiceList());
        // A per-user flag keyed by the current zuid; once it is cleared, the card stays hidden on
        // later visits.
        boolean isHelpCardVisible = zosPrefManager.getDefaultServiceHelpCardVisibilty(ZohoOneSearchSDK.getCurrentUserZuid());
        if (isHelpCardVisible) {
            showHelpCard();
        } else {
            helpCard.setVisibility(View.GONE);
        }
        gotHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpCard.setVisibility(View.GONE);
                zosPrefManager.setDefaultServiceHelpCardVisibilty(ZohoOneSearchSDK.getCurrentUserZuid(), false);
            }
        });
        return view;
    }

    private void bindData(List<String> enabledServices) {
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        ServiceSelectionAdapter serviceSelectionAdapter = new ServiceSelectionAdapter(getContext(), enabledServices);
        recyclerView.setAdapter(serviceSelectionAdapter);
    }

    private void showHelpCard() {
        helpCard.setVisibility(View.VISIBLE);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.searchsdk_search_settings_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Shows the card again without writing the preference, so it is still hidden the next time
        // the screen opens.
        if (item.getItemId() == R.id.help) {
            showHelpCard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns true; nothing in this class calls it.
     */
    public boolean onBackPressed() {
        return true;
    }
}
