/*
 * Waits three seconds, and if the view model still has no error message by then, shows a short
 * toast and passes "_no_internet" to the callback.
 */
package app.wrapped

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.delay

suspend fun NoInternetCoroutine(
    viewModel: WrapViewModel, context: Context,
    function: Function1<String, Unit>
) {
    delay(3000)
    if (viewModel.errorMessage == null) {
        val localizedContext = context
        val message = "Could not connect to server"
        Toast.makeText(localizedContext, message, Toast.LENGTH_SHORT).show()
        function("_no_internet")
    }
}
