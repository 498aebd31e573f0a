package com.zoho.accounts.lannovo.v2.ui.vault.addpassword

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollableLinearLayoutManager : LinearLayoutManager() {

    /**
     * Returning false here keeps the list from scrolling by itself, so a parent can scroll it.
     */
    override fun e(): Boolean {
        return false
    }
}
