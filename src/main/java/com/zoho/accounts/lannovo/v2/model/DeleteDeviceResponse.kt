package com.zoho.accounts.lannovo.v2.model

import com.zoho.accounts.lannovo.v2.model.response.CommonResponse

/**
 * Reply to a device deletion; the status code and messages are the common ones.
 */
class DeleteDeviceResponse : CommonResponse()
