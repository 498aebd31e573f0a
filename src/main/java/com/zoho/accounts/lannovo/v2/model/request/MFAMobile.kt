/*
 * Holds a mobile number and its country code as two strings.
 */
package com.zoho.accounts.lannovo.v2.model.request

data class MFAMobile(val mobile:String,val countrycode:String)
