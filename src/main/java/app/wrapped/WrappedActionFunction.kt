/*
 * A callable whose kind picks the action. Kinds 0 to 3 read a footer link from string resources,
 * open it, and log a click event. Any other kind returns the okio Path of a preferences file in
 * the app's files directory.
 */
package app.wrapped

import android.app.Activity
import android.content.Context
import app.auth.flow.AnalyticsLogger
import okio.Path.Companion.toPath

class WrappedActionFunction(val context: Context, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val twitterUrl = context.getString(R.string.wrapped_2024_footer_twitter_url)
                // The context is cast to Activity, so kinds 0 to 3 throw ClassCastException when
                // it is not an Activity.
                openUrl(context as Activity, twitterUrl)
                AnalyticsLogger.sendEvent("twitter_clicked", "Wrapped_2024")
            }
            1 -> {
                val instagramUrl = context.getString(R.string.wrapped_2024_footer_instagram_url)
                openUrl(context as Activity, instagramUrl)
                AnalyticsLogger.sendEvent("instagram_clicked", "Wrapped_2024")
            }
            2 -> {
                val linkedinUrl = context.getString(R.string.wrapped_2024_footer_linkedin_url)
                openUrl(context as Activity, linkedinUrl)
                AnalyticsLogger.sendEvent("linkedin_clicked", "Wrapped_2024")
            }
            3 -> {
                val youtubeUrl = context.getString(R.string.wrapped_2024_footer_youtube_url)
                openUrl(context as Activity, youtubeUrl)
                AnalyticsLogger.sendEvent("youtube_clicked", "Wrapped_2024")
            }
            else -> {
                // Path of the preferences file inside the app's files directory
                val absolutePath = context.filesDir.resolve("util_sdk_prefs.preferences_pb").absolutePath
                return absolutePath.toPath()
            }
        }
        // The link kinds return Unit; only the else branch returns a Path.
        return Unit
    }
}
