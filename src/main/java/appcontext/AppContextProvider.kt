package appcontext

import android.content.Context
import com.zoho.accounts.lannovo.LannoVoApplication

/**
 * The application context for code that has none at hand, e.g. the vault screens reading the
 * signed-in user's preferences or colours. Throws while the application's onCreate has not set it.
 */
object AppContextProvider {

    @JvmStatic
    fun getContext(): Context = LannoVoApplication.getAppContext()
}
