package stubs

import app.auth.flow.AccountSessionHelper
import app.callbacks2.MapResultListener
import app.login.AccountsApi
import app.login.ApiClientFactory
import app.phone.PassphraseDialogFragment
import account.GetCountriesResponse
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * Small shared implementations of several factory and callback interfaces; some behave by [kind].
 */
class PlatformStubs(val kind: Int) : MapResultListener {

    /**
     * The incoming map is ignored; every call sends a fresh countries request in English with a
     * timestamp header built from the current time in milliseconds.
     */
    override fun onResultMap(map: HashMap<*, *>) {
        val ts = System.currentTimeMillis().toString()
        val client = ApiClientFactory.createDefault(AccountSessionHelper.buildAuthHeaders(ts))
        val service = client.create(AccountsApi::class.java)
        val params = HashMap<String, String>()
        params["language_code"] = "en"
        params["get"] = "countries"
        service.getGeoDetails(params).enqueue(object : Callback<GetCountriesResponse> {
            // The same handling as CountriesResponseCallback, over this API's reply class: the
            // stored countries are replaced when a list comes back; failures are dropped.
            override fun onResponse(call: Call<GetCountriesResponse>, response: Response<GetCountriesResponse>) {
                response.body()?.country?.let { LannoVoDBHandler.insertCountries(it) }
            }

            override fun onFailure(call: Call<GetCountriesResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Failures of the header lookup are dropped; nothing is retried or reported.
     */
    override fun onError(message: String) {}

    companion object {
        @JvmField
        var instance: PlatformStubs? = null

        @JvmStatic
        fun newFragment(zuid: String, flags: Int, isEdit: Boolean, isForgotPassphrase: Boolean): PassphraseDialogFragment {
            // Bit 4 forces forgotPassphrase off; for example, flags 12 gives forgotPassphrase
            // false and recoverFlow false.
            val finalIsForgot = if ((flags and 4) != 0) false else isForgotPassphrase
            // recoverFlow is true only while bit 8 is clear.
            val recoverFlow = (flags and 8) == 0

            val frag1 = PassphraseDialogFragment()
            val args = android.os.Bundle()
            args.putBoolean("isEdit", isEdit)
            args.putBoolean("forgotPassphrase", finalIsForgot)
            args.putBoolean("recoverFlow", recoverFlow)
            args.putString("zuid", zuid)
            frag1.setArguments(args)

            return frag1
        }
    }
}
