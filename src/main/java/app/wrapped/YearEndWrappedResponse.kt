package app.wrapped

import account.ErrorResponse

/**
 * Reply to the year-end summary request; only the common status and error fields are read.
 */
class YearEndWrappedResponse : ErrorResponse()
