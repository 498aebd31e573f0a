/*
 * Captures ArrayList<SecureData> with its element type, so Gson deserializes typed lists.
 */
package app.security

import com.zoho.sdk.vault.model.SecureData
import java.util.ArrayList

class SecureDataListToken : com.google.gson.reflect.TypeToken<ArrayList<SecureData>>()
