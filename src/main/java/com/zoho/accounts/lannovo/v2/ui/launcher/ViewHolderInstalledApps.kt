/*
 * Holds the name, image and container views of one installed-app list item, resolved once at
 * construction so binding code reads fields instead of searching the view tree.
 */
package com.zoho.accounts.lannovo.v2.ui.launcher

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.accounts.lannovo.R

class ViewHolderInstalledApps(view: View) : RecyclerView.ViewHolder(view) {
    // initializes views of the installed apps
    val appName: AppCompatTextView = view.findViewById(R.id.app_name)
    val appImage: AppCompatImageView = view.findViewById(R.id.app_image)
    val layout: LinearLayout = view.findViewById(R.id.installed_layout)
}
