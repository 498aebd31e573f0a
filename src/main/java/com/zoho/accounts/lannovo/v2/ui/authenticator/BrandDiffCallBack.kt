package com.zoho.accounts.lannovo.v2.ui.authenticator

import androidx.recyclerview.widget.DiffUtil

/**
 * Brand names are their own identity: two rows are the same brand, with the same content, when
 * the names are equal.
 */
class BrandDiffCallBack : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
