/*
 * Holds the views of one large launcher item, looked up once when the holder is built so binding
 * code reads these fields instead of searching the view tree again.
 */
package com.zoho.accounts.lannovo.v2.ui.launcher

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.accounts.lannovo.R

class ViewHolderHigh(view: View) : RecyclerView.ViewHolder(view) {
    // initializes the views of the large app item
    val appName: AppCompatTextView = view.findViewById(R.id.app_name)
    val appDesc: AppCompatTextView = view.findViewById(R.id.app_description_big)
    /**
     * appLayout and layout both look up big_layout, so they are the same view.
     */
    val appLayout: RelativeLayout = view.findViewById(R.id.big_layout)
    val appImage: AppCompatImageView = view.findViewById(R.id.illustration)
    val layout: RelativeLayout = view.findViewById(R.id.big_layout)
    /**
     * Reads big_app_image, where the small item reads small_app_image.
     */
    val appIcon: AppCompatImageView = view.findViewById(R.id.big_app_image)

}
