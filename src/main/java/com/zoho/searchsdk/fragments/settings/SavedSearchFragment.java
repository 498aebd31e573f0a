/*
 * Builds a plain vertical list in code and fills it once, when the view is created, with every
 * saved search the SDK returns. The list is read only at that moment, so searches saved while the
 * page is open appear after the view is created again.
 */
package com.zoho.searchsdk.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.SettingsSavedSearchAdapter;
import com.zoho.searchsdk.data.model.SavedSearchObject;

import java.util.List;

/**
 * Lists all saved searches of the current user, the latest first. Tapping one reopens the search
 * through {@link SettingsSavedSearchAdapter}.
 */
public class SavedSearchFragment extends Fragment {

    private RecyclerView recyclerView;
    private SettingsSavedSearchAdapter savedSearchAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A limit of -1 reads every saved search.
        List<SavedSearchObject> savedSearchList = ZohoOneSearchSDK.getSavedSearches(-1);
        // The adapter gets the list as read here; opening a search on tap is its work.
        savedSearchAdapter = new SettingsSavedSearchAdapter(getContext(), savedSearchList);
        recyclerView.setAdapter(savedSearchAdapter);
        return recyclerView;
    }
}
