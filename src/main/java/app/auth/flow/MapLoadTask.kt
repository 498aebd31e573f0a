/*
 * Passes the map to the session as a String-keyed request, with FunctionDispatcher(7) alongside.
 */
package app.auth.flow

import app.session.SdkSession
import app.dispatch2.FunctionDispatcher
import java.util.HashMap

class MapLoadTask(private val map: HashMap<String, Any?>) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        SdkSession.sendRequest(map as HashMap<String, String>, FunctionDispatcher(7))

    }
}
