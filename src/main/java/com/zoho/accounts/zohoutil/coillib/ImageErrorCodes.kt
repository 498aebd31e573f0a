/*
 * Lists failure reasons for fetching or picking a photo. Each reason has a readable description
 * and a trace that can be replaced.
 */
package com.zoho.accounts.zohoutil.coillib

enum class ImageErrorCodes(var description: String?) {

    PHOTO_FETCH_FAILED("Photo fetch failed"),
    PERMISSION_FAILED_FOR_CAMERA("Permission needed to access camera"),
    PERMISSION_FAILED_FOR_STORAGE("Permission needed to access gallery"),
    PHOTO_URL_FAILED("Required image url is null"),
    PHOTO_UNSELECTED("Photo not selected");

     /**
      * Each enum constant is one shared object, so setTrace replaces the trace for every holder of
      * that code. It starts as an exception reading "No Exception".
      */
     @JvmField
     var trace: Throwable = Exception("No Exception")

    fun setTrace(throwable: Throwable) {
        trace = throwable
    }

    fun getName(): String {
        return name
    }

}
