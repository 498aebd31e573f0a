/*
 * Holds one redirect_url value, and as a plain class it compares by identity.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

class RedirectURLResponse (@SerializedName("redirect_url") val redirectURL:String)
