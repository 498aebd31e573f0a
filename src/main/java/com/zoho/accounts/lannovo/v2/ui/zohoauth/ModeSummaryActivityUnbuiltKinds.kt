package com.zoho.accounts.lannovo.v2.ui.zohoauth

/*
 * First-commit lines that were taken out of ModeSummaryActivity with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ModeSummaryActivity.kt, first-commit lines 173-192
    private fun authenticateAccount(bioType: Int) {
        callBiometric(bioType, ::observerValues)
    }

    /**
     * Either result closes this screen. Only a successful authentication also opens mode
     * selection, carrying the summaryMode chosen in onPostCreate.
     */
    private fun observerValues(bundle: Bundle)  {
        val authenticated: Boolean = bundle.getBoolean(BundleKey.STATUS)
        if(authenticated) {
            finish()
            startModeSelectActivity(summaryMode, getString(R.string.auth_mode_summary),
                Intents.Auth.INTENT_ACTION_MODE_SUMMARY_TO_SELECT, isTablet)
        }
        else {
            finish()
        }

    }
