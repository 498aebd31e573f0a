package com.zoho.accounts.lannovo.v2.scoreapp

/**
 * Listener for receiving scorecard data.
 */
interface ScoreListener {
    /**
     * Called when the scorecard data is successfully received.
     *
     * @param scorecardResponse The ResponseData object containing the score details.
     */
    fun onSuccess(scorecardResponse: ResponseData)
    /**
     * Called when fetching the scorecard data fails.
     *
     * @param message A string describing the error that occurred.
     */
    fun onFailure(message: String)
}
