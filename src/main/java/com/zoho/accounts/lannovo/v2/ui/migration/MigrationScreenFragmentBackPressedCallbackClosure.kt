package com.zoho.accounts.lannovo.v2.ui.migration

import androidx.activity.OnBackPressedCallback

/**
 * Constructed enabled, so every system back press during migration is consumed here instead of
 * reaching the activity.
 */
class MigrationScreenFragmentBackPressedCallbackClosure internal constructor() : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Do nothing
        // So users cannot go back on clicking system back button
    }

}
