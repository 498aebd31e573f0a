/*
 * Builds two list footer views in code: a spinning loading image and an end-of-results message.
 * Both carry LinearLayout layout params.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.util.UnitUtils;

public class CustomViewCreator {

    public static View createProgressBar(Context context) {
        ImageView view = new ImageView(context);
        // A fixed id lets this view be found by id after it is added to a parent.
        view.setId(R.id.searchsdk_loading_more_progress_bar);
        // Height is UnitUtils.getInt(60, context), and the padding below uses 12 of the same unit
        // on each side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.getInt(60, context));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(layoutParams);
        int padding = UnitUtils.getInt(12,context);
        view.setPadding(padding, padding, padding, padding);
        view.setImageResource(R.drawable.searchsdk_loading);
        // The rotation starts as soon as the view is created, before it is attached.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.searchsdk_rotation));
        return view;
    }

    public static View createEndView(Context context) {
        TextView endView = new TextView(context);
        endView.setText(R.string.searchsdk_end_of_result_message);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        int padding = UnitUtils.getInt(16, context);
        // The horizontal margins of 8 are raw pixels passed without UnitUtils, while the top and
        // bottom margins use the converted 16.
        layoutParams.setMargins(8, padding, 8, padding);
        endView.setLayoutParams(layoutParams);
        endView.setGravity(Gravity.CENTER);
        return endView;
    }
}
