/*
 * A toolbar that takes its title text colour and background colour from the SDK's colour resources
 * in every constructor, so instances built in code or inflated from XML look the same.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.zoho.searchsdk.R;

public class ZOSToolbar extends Toolbar {
	public ZOSToolbar(Context context) {
		super(context);
		initialize();
	}

	public ZOSToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public ZOSToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize();
	}

	private void initialize() {
		// These calls run after the super constructor, so they override any title colour or
		// background set through XML attributes.
		this.setTitleTextColor(getResources().getColor(R.color.searchsdk_toolbar_title_color));
		this.setBackgroundColor(getResources().getColor(R.color.searchsdk_toolbar_background_color));
	}
}
