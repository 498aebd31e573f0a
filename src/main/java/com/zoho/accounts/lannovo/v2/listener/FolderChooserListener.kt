/*
 * Reports the TPAGroup chosen in a folder picker.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.response.TPAGroup

interface FolderChooserListener {
    fun onClicked(group: TPAGroup)
}
