package session

import android.content.Context
import app.auth.flow.AccountSessionHelper
import com.google.gson.Gson
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper

/**
 * Hands out the security score the app keeps for the signed-in account: the scorecard stored for
 * the current zuid, as JSON.
 */
class SecurityScoreProvider(val context: Context, val sessionHelper: AccountSessionHelper) {

    /**
     * Null with no signed-in account, no database yet, or no scorecard stored for the account.
     */
    fun getData(): String? {
        val zuid = AccountSessionHelper.getCurrentZuid().toLongOrNull() ?: return null
        val scorecard = LannoVoDbHelper.database?.scorecardDao()?.getScorecard(zuid) ?: return null
        return Gson().toJson(scorecard)
    }
}
