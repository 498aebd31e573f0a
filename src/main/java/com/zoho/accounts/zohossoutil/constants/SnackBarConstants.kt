/*
 * Compile-time constants: durations in milliseconds (each name's seconds times 1000) and a default
 * float text size of 14.
 */
package com.zoho.accounts.zohossoutil.constants

object SnackBarConstants {
    const val  TIME_DURATION_ONE_SEC = 1000
    const val  TIME_DURATION_TWO_SEC = 2000
    const val  TIME_DURATION_THREE_SEC = 3000
    const val  TIME_DURATION_FOUR_SEC = 4000
    const val  TIME_DURATION_FIVE_SEC = 5000
    const val  TIME_DURATION_TEN_SEC = 10000
    const val  TEXT_SIZE = 14f
}
