/*
 * Builds a check box from an inflated layout: a text label, a ZOSImageView mark whose background
 * stroke follows the state, and a clickable area that toggles it. check holds the state;
 * setCheckBox redraws from it without notifying anyone, while a tap toggles, redraws and then
 * calls the ZOSCheckBoxChangeListener if one is set.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.ZOSCheckBoxChangeListener;

public class ZOSCheckBox extends RelativeLayout {

    ZOSTextView textView;
    ZOSImageView checkBox;
    RelativeLayout layout_2;
    boolean check;
    ZOSCheckBoxChangeListener zosCheckBoxChangeListener;

    public ZOSCheckBox(Context context) {
        super(context);
        init();
    }

    public ZOSCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZOSCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.searchsdk_check_box, this);
        check = false;
        textView = (ZOSTextView) findViewById(R.id.text);
        checkBox = (ZOSImageView) findViewById(R.id.check_box);
        layout_2 = (RelativeLayout) findViewById(R.id.clickable_layout);
        // Clicks are enabled by default; taps before a listener is set toggle without notifying.
        setCheckBoxEnabled();
    }

    public void setCheckBoxDisabled() {
        // Removing the click listener stops taps from toggling, but setCheckBox still changes the
        // state from code.
        layout_2.setOnClickListener(null);
    }

    public void setCheckBoxEnabled() {
        layout_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored state first so both the redraw and the callback see the new
                // value.
                check = !check;
                setCheckBox(check);
                if (zosCheckBoxChangeListener != null) {
                    zosCheckBoxChangeListener.onCheckedChanged(check);
                }
            }
        });
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setCheckBox(boolean isCheck) {
        this.check = isCheck;
        // The mark's background must be a GradientDrawable, since its stroke is changed in place.
        GradientDrawable drawable = (GradientDrawable) checkBox.getBackground();
        if (isCheck) {
            checkBox.setImageResource(R.drawable.searchsdk_service_selection);
            // setColor takes a color resource id, which ZOSImageView resolves to a color.
            checkBox.setColor(R.color.searchsdk_clickable_text_color);
            // Checked draws a 3 px stroke in the clickable color; unchecked draws a 2 px stroke in
            // the medium text color with no image.
            drawable.setStroke(3, getResources().getColor(R.color.searchsdk_clickable_text_color));
        } else {
            checkBox.setImageDrawable(null);
            drawable.setStroke(2, getResources().getColor(R.color.searchsdk_text_medium_color));
        }
    }

    public boolean isChecked() {
        return check;
    }

    public void setOnCheckChangedListener(ZOSCheckBoxChangeListener zosCheckBoxChangeListener) {
        this.zosCheckBoxChangeListener = zosCheckBoxChangeListener;
    }
}
