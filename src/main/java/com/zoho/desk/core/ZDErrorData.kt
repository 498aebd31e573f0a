/*
 * Pairs an error message with its numeric code, as passed to ZDTypeCallBack.onFailed.
 */
package com.zoho.desk.core

data class ZDErrorData(var message:String,var errorCode:Int)
