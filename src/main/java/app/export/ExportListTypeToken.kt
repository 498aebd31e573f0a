/*
 * Captures the generic type List<AuthenticatorExports> so Gson can deserialize a whole export list
 * despite erasure.
 */
package app.export

import account.AuthenticatorExports
import com.google.gson.reflect.TypeToken

class ExportListTypeToken : TypeToken<List<AuthenticatorExports>>()
