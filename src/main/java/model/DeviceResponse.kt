package model

import account.ErrorResponse

/**
 * Reply to the device registration; only the common status and message are read.
 */
class DeviceResponse : ErrorResponse()
