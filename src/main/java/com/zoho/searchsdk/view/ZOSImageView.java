/*
 * Tints every image with the SDK's icon tint color from construction and lets callers switch the
 * tint later.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.searchsdk.R;

public class ZOSImageView extends AppCompatImageView {

    public ZOSImageView(final Context context) {
        super(context);
        init(context);
    }

    public ZOSImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZOSImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // SRC_IN replaces the image's colors with the tint while keeping its transparency.
        this.setColorFilter(getResources().getColor(R.color.searchsdk_icon_tint_color), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Takes a color resource id, not a color value; it is resolved through getResources before
     * being applied.
     */
    public void setColor(int color) {
        this.setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_IN);
    }
}
