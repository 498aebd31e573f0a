/*
 * Captures the generic type Map<String, ZoholicsCountryConfig> so Gson can deserialize it.
 */
package app.auth.flow

import com.google.gson.reflect.TypeToken
import com.zoho.accounts.lannovo.v2.scoreapp.ZoholicsCountryConfig

class CountryConfigTypeToken : TypeToken<Map<String, ZoholicsCountryConfig>>()
