/*
 * A single callback reporting completion, with a flag telling whether it was skipped.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

public interface MoveToGroupDone {
    fun onDone(skipped : Boolean)
}
