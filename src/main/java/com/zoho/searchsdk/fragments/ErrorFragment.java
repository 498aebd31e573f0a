/*
 * Shows the error layout and wires its refresh button to retry the search on the hosting
 * SearchActivity once a connection check passes.
 */
package com.zoho.searchsdk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.activities.search.SearchActivity;

/**
 * UI component that is shown when there is an issue in search component
 */
public class ErrorFragment extends Fragment {

    Button refresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchsdk_fragment_error, container, false);
        refresh = view.findViewById(R.id.refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, hence the null check; the
                // cast assumes the host is a SearchActivity.
                SearchActivity searchActivity = (SearchActivity) getActivity();
                // When checkInternetConnection returns false, the click does nothing in this
                // method.
                if (searchActivity != null && searchActivity.checkInternetConnection())
                    searchActivity.searchNewQuery();
            }
        });
        return view;
    }
}
