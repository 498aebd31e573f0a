/*
 * Builds the reorder data provider once per ViewModel from the current user's stored groups, so
 * its edits outlive configuration changes of the screen.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import androidx.lifecycle.ViewModel
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.TpaReorderDataProvider
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class TpaReorderViewModel : ViewModel() {
    val dataProvider: TpaReorderDataProvider = TpaReorderDataProviderImplementation(LannoVoDBHandler.getTPAGroupWithSecretsForZuid2(MyZohoUtil().getCurrentUserZuid()).toMutableList())
}
