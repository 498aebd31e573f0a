/*
 * A LinearLayoutManager that always reports it cannot scroll vertically, so its RecyclerView never
 * scrolls vertically by itself.
 */
package com.zoho.accounts.lannovo.v2.ui.vault.addpassword

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollableLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
