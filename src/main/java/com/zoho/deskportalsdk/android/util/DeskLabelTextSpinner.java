package com.zoho.deskportalsdk.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zoho.deskportalsdk.R;

import java.util.List;

/**
 * A spinner with a label above it and an underline below it, which turns to the error colour while
 * an error is shown. Its children are, in order: the label, the spinner, the underline.
 */
public class DeskLabelTextSpinner extends LinearLayout implements AdapterView.OnItemSelectedListener {

    /**
     * Told which item was chosen, or that the choice was cleared.
     */
    public interface OnItemChosenListener {
        void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id);

        void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView);
    }

    private TextView label;
    private Spinner spinner;
    private View divider;
    private int dividerColor;
    private OnItemChosenListener onItemChosenListener;

    public DeskLabelTextSpinner(Context context) {
        this(context, null);
    }

    public DeskLabelTextSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeskLabelTextSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        spinner = new Spinner(context);
        spinner.setOnItemSelectedListener(this);
        addView(spinner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        divider = new View(context);
        dividerColor = DeskUtil.getThemeColor(context, R.attr.colorControlNormal, R.color.desk_light_theme_colorControlNormal);
        divider.setBackgroundColor(dividerColor);
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeskUtil.dpToPx(context, 1)));
    }

    public void setLabelText(CharSequence labelText) {
        label.setText(labelText);
    }

    public void setLabelColor(int color) {
        label.setTextColor(color);
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        divider.setBackgroundColor(color);
    }

    /**
     * Shows or clears the error state: the underline in the error colour, or in its own colour.
     */
    public void setErrorEnabled(boolean enabled) {
        divider.setBackgroundColor(enabled
                ? DeskUtil.getThemeColor(getContext(), R.attr.colorError, R.color.desk_widget_labelled_spinner_error)
                : dividerColor);
    }

    /**
     * The items to choose from, shown with their toString().
     */
    public void setItemsArray(List<?> items) {
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(getContext(), android.R.layout.simple_spinner_item, (List<Object>) items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public void setOnItemChosenListener(OnItemChosenListener listener) {
        onItemChosenListener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (onItemChosenListener != null) {
            onItemChosenListener.onItemChosen(this, parent, view, position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (onItemChosenListener != null) {
            onItemChosenListener.onNothingChosen(this, parent);
        }
    }
}
