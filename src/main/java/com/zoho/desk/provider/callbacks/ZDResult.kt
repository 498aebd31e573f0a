/*
 * Pairs parsed response data with the Retrofit response it came from.
 */
package com.zoho.desk.provider.callbacks

import retrofit2.Response

class ZDResult<T>(val data: T,var response: Response<*>?)
