/*
 * Reads a serialized widget meta from the "data" argument and turns its input card's date slots
 * into a list of WidgetDateTimeSlots, sorted by day key. The list is shown above an OK button. On
 * OK, the adapter's current selection goes to the CalendarWidgetPicker set through
 * setCalendarWidgetPicker, tagged with type "timeslots", and the fragment pops itself off the back
 * stack. A missing or non-table argument leaves the list empty, and an empty selection keeps the
 * panel open.
 */
package com.zoho.livechat.android.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.models.WidgetDateTimeSlots;
import com.zoho.livechat.android.ui.adapters.DateTimeSlotsAdapter;
import com.zoho.livechat.android.ui.listener.CalendarWidgetPicker;
import com.zoho.wms.common.HttpDataWraper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Full screen picker of a date-and-time-slots widget ("data" holds the widget's meta): the days
 * with their free times; the chosen slot goes to the picker as its text and a "timeslots" value.
 */
public class WidgetTimeSlotDialogFragement extends Fragment {

    private CalendarWidgetPicker calendarWidgetPicker;

    public void setCalendarWidgetPicker(CalendarWidgetPicker picker) {
        this.calendarWidgetPicker = picker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        int padding = DeviceConfig.dpToPx(16);
        root.setPadding(padding, padding, padding, padding);

        ArrayList<WidgetDateTimeSlots> slots = new ArrayList<>();
        // With no arguments, or no "data" string, nothing is parsed and the slot list stays empty.
        String data = getArguments() != null ? getArguments().getString("data") : null;
        Object meta = data != null ? HttpDataWraper.getObject(data) : null;
        // Only a Hashtable result is read; any other parse result, including null, leaves the list
        // empty.
        if (meta instanceof Hashtable) {
            SalesIQMessageMeta messageMeta = new SalesIQMessageMeta((Hashtable) meta);
            if (messageMeta.getInputCard() != null && messageMeta.getInputCard().getDateSlots() != null) {
                // Copying into a TreeMap orders the rows by the natural order of the keys, so keys
                // "b" and "a" show "a" first. The keys must be mutually comparable, or the TreeMap
                // throws ClassCastException.
                for (Object entry : new TreeMap(messageMeta.getInputCard().getDateSlots()).entrySet()) {
                    Map.Entry day = (Map.Entry) entry;
                    // The key is turned into text with String.valueOf. A day whose value is not an
                    // ArrayList still gets a row, with an empty list of times.
                    slots.add(new WidgetDateTimeSlots(String.valueOf(day.getKey()), day.getValue() instanceof ArrayList ? (ArrayList) day.getValue() : new ArrayList()));
                }
            }
        }
        final DateTimeSlotsAdapter adapter = new DateTimeSlotsAdapter(slots);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // Zero height with weight 1 makes the list fill only the space the button leaves, so the
        // button stays visible at the bottom.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button pickButton = new Button(inflater.getContext());
        pickButton.setText(android.R.string.ok);
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selection = adapter.getSelection();
                // A null or empty selection does nothing: the picker is not called and the panel
                // stays open.
                if (selection != null && selection.length() > 0) {
                    if (calendarWidgetPicker != null) {
                        Hashtable queryparams = new Hashtable();
                        queryparams.put("type", "timeslots");
                        queryparams.put("value", selection);
                        // The selection is passed both as the first argument and as the table's
                        // "value".
                        calendarWidgetPicker.onCalendarInfoPicked(selection, queryparams);
                    }
                    if (getFragmentManager() != null) {
                        getFragmentManager().popBackStack();
                    }
                }
            }
        });
        root.addView(pickButton);
        return root;
    }
}
