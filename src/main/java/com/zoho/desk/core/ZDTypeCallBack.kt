/*
 * Generic result callback: onSuccess carries data of type T, and onFailed carries a ZDErrorData.
 */
package com.zoho.desk.core

interface ZDTypeCallBack<T> {
    fun onSuccess(data: T)
    fun onFailed(code: ZDErrorData)
}
