package com.zoho.desk.richtexteditor

import com.zoho.desk.core.ZDeskSdk

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Returns the text between the last "." and the last "&amp", or "*" when there is none. For
 * example, "pic.png&amp;x=1" gives "png".
 */
internal fun getImageFormat(fileName:String): String {
    var s= fileName.lastIndexOf(".")
    var t=fileName.lastIndexOf("&amp")
    // A dot at index 0 is not treated as an extension, and "&amp" must come after the dot.
    return if(s >= 1 && t > s) fileName.substring(s+1,t) else "*"
}

internal fun getInputStream(urlStr: String):InputStream? {
    val url1 = URL(urlStr)
    val urlConnection = url1.openConnection() as HttpURLConnection
    return try {
        urlConnection.requestMethod = "GET"
        urlConnection.connectTimeout = 60000
        urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // If the SDK instance is null, the header ends in the text "null" rather than being left
        // out.
        urlConnection.setRequestProperty("Authorization", (oAuthHeaderPrefix+ZDeskSdk.INSTANCE?.getAuthToken()))
        urlConnection.doOutput = false
        urlConnection.doInput = true
        urlConnection.inputStream
    }catch (e:IOException){
        null
    }
}

internal fun convertColorToHex(intColor: Int): String {
    // Drops the first two hex digits, which hold the alpha byte of an opaque ARGB color. For
    // example, 0xFFFF0000 gives "#ff0000".
    return String.format("#%06x", intColor and 0xFFFFFF)
}

const val oAuthHeaderPrefix =  "Zoho-oauthtoken "
