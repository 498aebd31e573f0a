/*
 * Wraps the JSON "data" array, which Gson parses into ZDAgent objects.
 */
package com.zoho.desk.provider.agents

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

public open class ZDAgentList {

	@SerializedName("data")
	public var data: ArrayList<ZDAgent> = arrayListOf()

}
