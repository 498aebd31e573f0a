/*
 * Once auth headers arrive, builds the profile-photo URL by filling the zuid into the format
 * string, passes it through the SDK's URL transform, and hands it with the Authorization header to
 * ImageLoadingLibrary to draw into the ImageView. If the headers cannot be got, the view just
 * shows the default avatar.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.content.Context
import android.widget.ImageView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohossoutil.coillib.HeaderData
import com.zoho.accounts.zohossoutil.coillib.ImageData
import com.zoho.accounts.zohossoutil.coillib.ImageLoadingLibrary

class MyZohoUtilLoadProfilePicClosure constructor(
    private val context: Context,
    private val zuid: String,
    private val imageView: ImageView
) :
    LannoVoHeaderCallback {

    override fun headerSuccess(headers: HashMap<String, String>?) {
        val resource = context.resources
        val placeHolderDrawable = resource.getDrawable(R.drawable.profile_avatar)
        val sdkInstance = IAMOAuth2SDK.getInstance(context.applicationContext)
        val urlProfilePhotoWithFormat = context.getString(R.string.url_profile_photo)
        val finalUrl = String.format(urlProfilePhotoWithFormat,zuid)
        val apiUrl  = sdkInstance.getTransformedUrl(finalUrl)
        // A null headers map throws here. A map with no Authorization key gives the text "null",
        // which is then sent as the header value.
        val authorization = headers!!["Authorization"].toString()
        val imageDownloadModel = ImageData(apiUrl.toString(),imageView,placeHolderDrawable,placeHolderDrawable)
        val headerData =  HeaderData("Authorization",authorization)
        ImageLoadingLibrary().loadNormalImage(imageDownloadModel,headerData)
    }

    /**
     * This is the same avatar drawable passed to ImageData on the success path, and no request is
     * made here.
     */
    override fun headerFailure(message: String?) {
        imageView.setImageDrawable(context.resources.getDrawable(R.drawable.profile_avatar))
    }

}
