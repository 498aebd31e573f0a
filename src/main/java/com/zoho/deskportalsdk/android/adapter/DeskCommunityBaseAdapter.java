/*
 * Shared base for community list adapters. It passes the RecyclerView and load-more listener to
 * DeskLoadmoreAdapter and keeps a context plus two theme colours. It also builds small rounded
 * badge backgrounds.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.util.DeskUtil;

public abstract class DeskCommunityBaseAdapter extends DeskLoadmoreAdapter {


    private int bgColor;
    private int accentColor;

    private Context mContext;

    public DeskCommunityBaseAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, onLoadMoreListener);
        mContext = context;

        bgColor = DeskUtil.getThemedColor(mContext, android.R.attr.textColorSecondary);
        accentColor = DeskUtil.getThemedColor(mContext, R.attr.colorAccent);
    }

    /**
     * Locked gives the secondary-text colour, otherwise the accent colour. The same colour fills
     * the shape and draws a 2-pixel stroke around a 2dp corner radius.
     */
    protected GradientDrawable getDrawable(boolean isLocked) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(isLocked ? bgColor : accentColor);
        gradientDrawable.setCornerRadius(DeskUtil.dpToPx(mContext, 2));
        gradientDrawable.setStroke(2, isLocked ? bgColor : accentColor);

        return gradientDrawable;
    }

}
