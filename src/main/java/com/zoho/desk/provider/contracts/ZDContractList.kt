/*
 * Wraps a list of ZDContract summaries read from the JSON key data.
 */
package com.zoho.desk.provider.contracts

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDContractList {

    @SerializedName("data")
    var data: ArrayList<ZDContract> = arrayListOf()

}
