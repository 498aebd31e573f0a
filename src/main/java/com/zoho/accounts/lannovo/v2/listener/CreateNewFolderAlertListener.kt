/*
 * Returns the folder name entered in a new-folder alert.
 */
package com.zoho.accounts.lannovo.v2.listener

interface CreateNewFolderAlertListener {
    fun folderNameReceived(folder: String)
}
