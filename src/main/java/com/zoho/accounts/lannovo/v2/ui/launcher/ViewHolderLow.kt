/*
 * Holds the views of one small launcher item, resolved once at construction. It shares the
 * big_layout and illustration ids with the large item, and differs from it by reading
 * app_description and small_app_image.
 */
package com.zoho.accounts.lannovo.v2.ui.launcher

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.accounts.lannovo.R

class ViewHolderLow(view: View) : RecyclerView.ViewHolder(view) {

    // initializes views of the small app item
    val appName: AppCompatTextView = view.findViewById(R.id.app_name)
    val appDesc: AppCompatTextView = view.findViewById(R.id.app_description)
    val appLayout: RelativeLayout = view.findViewById(R.id.big_layout)
    val appImage: AppCompatImageView = view.findViewById(R.id.illustration)
    /**
     * This is the same view as appLayout, since both look up big_layout.
     */
    val layout: RelativeLayout = view.findViewById(R.id.big_layout)
    val appIcon: AppCompatImageView = view.findViewById(R.id.small_app_image)

}
