/*
 * Pairs an IamNotification with an email address under the JSON keys notification and email.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class NotificationForWatch (
    @c_2("notification")
    val notification: IamNotification,
    @c_2("email")
    val email: String
)
