/*
 * Builds a full-screen vertical panel in code, with a one-line place field, an OK button and a
 * suggestion list, and hands the chosen place to the LocationWidgetPicker set through
 * setLocationWidgetPicker. The button and a suggestion tap both go through pick, which wraps the
 * text in a component table and then pops the fragment back stack to close the panel. A pick made
 * while no picker is set still closes the panel but delivers nothing.
 */
package com.zoho.livechat.android.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.LocationSuggestion;
import com.zoho.livechat.android.ui.adapters.LocationSuggestionAdapter;
import com.zoho.livechat.android.ui.listener.LocationWidgetPicker;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Full screen picker of a location widget ("data" holds the widget's meta): the visitor types a
 * place or picks a suggestion, and the pick goes to the picker as its text and a "location"
 * component.
 */
public class WidgetLocationDialogFragment extends Fragment {

    private LocationWidgetPicker locationWidgetPicker;

    public void setLocationWidgetPicker(LocationWidgetPicker picker) {
        this.locationWidgetPicker = picker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A clickable root consumes taps on its empty areas, so they do not fall through to views
        // behind this panel.
        root.setClickable(true);
        int padding = DeviceConfig.dpToPx(16);
        root.setPadding(padding, padding, padding, padding);

        final EditText placeView = new EditText(inflater.getContext());
        placeView.setSingleLine(true);
        root.addView(placeView);
        Button pickButton = new Button(inflater.getContext());
        pickButton.setText(android.R.string.ok);
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String place = placeView.getText().toString().trim();
                // Input is trimmed first, so "   " becomes empty and is ignored, and the panel
                // stays open.
                if (place.length() > 0) {
                    pick(place);
                }
            }
        });
        root.addView(pickButton);

        RecyclerView suggestions = new RecyclerView(inflater.getContext());
        suggestions.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter starts with an empty list, so no suggestion rows show until that list gets
        // entries.
        LocationSuggestionAdapter adapter = new LocationSuggestionAdapter(new ArrayList<LocationSuggestion>());
        adapter.setSuggestionClickListener(new LocationSuggestionAdapter.LocationSuggestionClickListener() {
            @Override
            public void OnSuggestionClick(LocationSuggestion locationSuggestion) {
                pick(locationSuggestion.getName());
            }
        });
        suggestions.setAdapter(adapter);
        // MATCH_PARENT height lets the list take the space left below the field and button.
        root.addView(suggestions, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Delivers the place before closing. For "Paris" the picker gets the text "Paris" and the
     * table {type: "location", value: "Paris"}. The back stack is popped whether or not a picker
     * was set.
     */
    private void pick(String place) {
        if (locationWidgetPicker != null) {
            Hashtable component = new Hashtable();
            component.put("type", "location");
            component.put("value", place);
            locationWidgetPicker.onLocationPicked(place, component);
        }
        // The fragment manager is null once the fragment is detached; the guard skips the pop
        // instead of throwing.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
