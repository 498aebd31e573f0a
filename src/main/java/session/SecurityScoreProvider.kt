package session

import android.content.Context
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AppStartupAction

/**
 * The score card's start-up action under the name the application makes it by: AppStartupAction's
 * (Context, AccountSessionHelper) form, kind 1, which keeps the score card config it is handed
 * (score_card_config.json) and stores whether the score card shows ("show_score_card").
 */
class SecurityScoreProvider(context: Context, sessionHelper: AccountSessionHelper) : (String?) -> Unit {
    private val action = AppStartupAction(context, sessionHelper)

    override fun invoke(config: String?) {
        action.invoke(config)
    }
}
