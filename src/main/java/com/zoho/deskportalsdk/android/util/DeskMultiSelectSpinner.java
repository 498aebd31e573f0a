package com.zoho.deskportalsdk.android.util;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A field that opens a list of check boxes, titled with the field's name, and shows the chosen
 * items separated by commas; the listener is told which items are chosen when the list closes.
 */
public class DeskMultiSelectSpinner extends AppCompatTextView implements View.OnClickListener {

    /**
     * Told, for every item of the adapter, whether it is chosen.
     */
    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }

    private final String title;
    private ArrayAdapter<String> adapter;
    private boolean[] selected;
    private MultiSpinnerListener listener;

    public DeskMultiSelectSpinner(Context context, AttributeSet attrs, String title) {
        super(context, attrs);
        this.title = title;
        setOnClickListener(this);
    }

    /**
     * The items to choose from; with allSelected every item starts chosen.
     */
    public void setAdapter(ArrayAdapter<String> adapter, boolean allSelected, MultiSpinnerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        selected = new boolean[adapter.getCount()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = allSelected;
        }
        refreshText();
    }

    public ArrayAdapter<String> getAdapter() {
        return adapter;
    }

    /**
     * Chooses the items marked true, in the adapter's order.
     */
    public void setSelected(boolean[] selectedItems) {
        if (selected == null || selectedItems.length != selected.length) {
            return;
        }
        System.arraycopy(selectedItems, 0, selected, 0, selectedItems.length);
        refreshText();
    }

    @Override
    public void onClick(View view) {
        if (adapter == null) {
            return;
        }
        CharSequence[] items = new CharSequence[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = adapter.getItem(i);
        }
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMultiChoiceItems(items, selected, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        selected[which] = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        refreshText();
                        if (listener != null) {
                            listener.onItemsSelected(selected);
                        }
                    }
                })
                .show();
    }

    private void refreshText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(adapter.getItem(i));
            }
        }
        setText(text.toString());
    }
}
