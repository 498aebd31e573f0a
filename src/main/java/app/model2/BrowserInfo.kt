/*
 * Holds a browser's name, image and version, read from the browser_name, browser_image and version
 * JSON keys.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class BrowserInfo(
    @c_2("browser_name")
    var browserName: String,
    @c_2("browser_image")
    var browserImage: String,
    @c_2("version")
    var BrowserVersion: String
)
