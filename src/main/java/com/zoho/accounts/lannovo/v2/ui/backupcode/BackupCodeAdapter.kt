/*
 * Shows a list of backup code strings in a RecyclerView, one row per code inflated from
 * item_backup_code, with each code broken into spaced groups by splitBackupCode before it is bound
 * to the row's text view.
 */
package com.zoho.accounts.lannovo.v2.ui.backupcode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R

class BackupCodeAdapter(val mContext: Context, val backupCodeList : List<String>)
    : RecyclerView.Adapter<BackupCodeAdapter.ViewHolder>()  {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var backupCode : AppCompatTextView = itemView.findViewById(R.id.backup_code)
        var item : View = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
        val view=inflater.inflate(R.layout.item_backup_code, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return backupCodeList.size
    }

    override fun onBindViewHolder(itemHolder: ViewHolder, position: Int) {
        // The position indexes straight into backupCodeList, whose size getItemCount reports, so
        // the list must not change without notifying the adapter.
        val code = splitBackupCode(backupCodeList[position])
        itemHolder.backupCode.text = code
    }

    // Inserts a space before the 5th and 9th characters for readability
    private fun splitBackupCode(backupCode: String): String {
        // For a twelve-character code ABCDEFGHIJKL the result is ABCD EFGH IJKL; a code of four
        // characters or fewer comes back unchanged, and characters past the ninth get no further
        // spaces.
        val stringBuilder = StringBuilder()
        for (i in backupCode.indices) {
            if(i == 4 || i == 8){
                stringBuilder.append(' ')
                stringBuilder.append(backupCode[i])
            }else{
                stringBuilder.append(backupCode[i])
            }
        }
        return stringBuilder.toString()
    }
}
