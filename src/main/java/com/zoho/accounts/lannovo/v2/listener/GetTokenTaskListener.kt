/*
 * Hands over the token string once the fetching task concludes.
 */
package com.zoho.accounts.lannovo.v2.listener

interface GetTokenTaskListener {
    fun onPostExecuteConcluded(token: String)
}
