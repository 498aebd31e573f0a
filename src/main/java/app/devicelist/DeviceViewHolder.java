/*
 * Holds the views of one device row. Each child is looked up by resource id once, in the
 * constructor, and cast to its widget type, so binding never has to search the view tree again.
 */
package app.devicelist;


import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * The view holder associated with each item in the [RecyclerView]: holds the views of one device
 * row, looked up once when the holder is created so binding does not repeat findViewById.
 */
public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView actionText;
    public final ImageView avatarImage;
    public final ImageView chevronImage;
    public final AppCompatTextView emailText;
    /**
     * The row's root view, which the adapter makes clickable for an active device.
     */
    public final View rowLayout;
    /**
     * Kept as a plain View, so no cast is needed.
     */
    public final View divider;
    public final ImageView moreImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView timeText;
    /**
     * These five fields are not set by the constructor and stay null until assigned elsewhere.
     */
    public AppCompatTextView primaryText;
    public ImageView primaryIcon;
    public ImageView secondaryIcon;
    public AppCompatTextView secondaryText;
    public View separator;

    public DeviceViewHolder(View view) {
        super(view);
        // Every lookup is checked for null, so a row layout missing any of these ids fails at
        // creation rather than during binding. A view of the wrong widget type fails the cast with
        // ClassCastException.
        View findViewById = view.findViewById(2131362386);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.nameText = (AppCompatTextView) findViewById;
        View findViewById2 = view.findViewById(2131362383);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.emailText = (AppCompatTextView) findViewById2;
        View findViewById3 = view.findViewById(2131362381);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.timeText = (AppCompatTextView) findViewById3;
        View findViewById4 = view.findViewById(2131363259);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.actionText = (AppCompatTextView) findViewById4;
        View findViewById5 = view.findViewById(2131363054);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.avatarImage = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(2131362382);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.moreImage = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(2131362769);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.divider = findViewById7;
        View findViewById8 = view.findViewById(2131362387);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.statusText = (AppCompatTextView) findViewById8;
        View findViewById9 = view.findViewById(2131362355);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.chevronImage = (ImageView) findViewById9;
        // This is the root view passed in, not a lookup, so it is never null.
        this.rowLayout = view;
    }
}
