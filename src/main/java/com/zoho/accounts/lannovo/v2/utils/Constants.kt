package com.zoho.accounts.lannovo.v2.utils

object Constants {

    /**
     * The screen that asks a RefreshListener to refresh: the launcher, the authenticator list, or
     * the add-authenticator dialog.
     */
    enum class FragmentName {
        launcher,
        authenticator,
        AddFragment
    }
}
