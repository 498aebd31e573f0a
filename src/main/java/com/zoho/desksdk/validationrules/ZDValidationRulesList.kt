/*
 * Gson wrapper whose "data" array deserializes into a list of ZDValidationRule.
 */
package com.zoho.desksdk.validationrules

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDValidationRulesList
{
    @SerializedName("data")
    var data:ArrayList<ZDValidationRule> = arrayListOf()
}
