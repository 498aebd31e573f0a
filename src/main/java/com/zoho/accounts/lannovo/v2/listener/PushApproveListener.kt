/*
 * Push approval outcome: an approval carries an integer status, and a rejection carries nothing.
 */
package com.zoho.accounts.lannovo.v2.listener

interface PushApproveListener {

    fun approved(status: Int)

    fun rejected()

}
