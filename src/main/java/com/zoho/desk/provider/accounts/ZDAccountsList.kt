/*
 * Wraps the JSON "data" array, which Gson parses into ZDAccount objects.
 */
package com.zoho.desk.provider.accounts

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

public open class ZDAccountsList {

	@SerializedName("data")
	public var data: ArrayList<ZDAccount> = arrayListOf()

}
