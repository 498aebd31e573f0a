/*
 * Adapter that lists recovery mobile numbers in a RecyclerView, one row per entry. RecyclerView
 * asks getItemCount for the row count, creates holders through onCreateViewHolder, then fills each
 * one in onBindViewHolder. Each row shows the number with a leading "+", a primary label, and a
 * delete icon whose click passes the row's item and view to the listener.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.DeleteRecoveryMobileNumberClickListener
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile

class RecoveryMobileNumberListAdapter(
    private var recovery_mobile_list:List<RecoveryMobile>,
    val mContext:Context,
    val listener:DeleteRecoveryMobileNumberClickListener
):RecyclerView.Adapter<RecoveryMobileNumberListAdapter.RecoveryMobileNumberListItemHolder>(){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecoveryMobileNumberListItemHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_recovery_mobile_number_list, parent, false)
        return RecoveryMobileNumberListItemHolder(view)
    }

    override fun getItemCount(): Int{
        return recovery_mobile_list.size
    }

    /**
     * Swaps only the backing list and does not notify the RecyclerView.
     */
    fun updateList(updated_recovery_mobile_list: List<RecoveryMobile>){
        recovery_mobile_list = updated_recovery_mobile_list
    }

    override fun onBindViewHolder(
        deviceItemHolder: RecoveryMobileNumberListItemHolder,
        position: Int
    ) {
        val mobile = recovery_mobile_list[position]
        // For example, a recoveryMobile of "15550100" displays as "+15550100".
        deviceItemHolder.recoveryMobileName.text = "+"+mobile.recoveryMobile

        // Any non-null isPrimary shows the label, whatever its value.
        if(mobile.isPrimary!=null){
            deviceItemHolder.primaryNumberIndicator.visibility = View.VISIBLE
        }
        else{
            deviceItemHolder.primaryNumberIndicator.visibility = View.GONE
        }
        // Set on every bind, so a recycled holder reports its current row.
        deviceItemHolder.deleteRecoveryMobile.setOnClickListener{
            listener.onClick(mobile,it)
        }
    }

    inner class RecoveryMobileNumberListItemHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var item:View
        var recoveryMobileName: AppCompatTextView
        var primaryNumberIndicator: AppCompatTextView
        var deleteRecoveryMobile: ImageView
        /**
         * Looks up the row's views once per holder, so binds don't repeat the searches.
         */
        init {
            item = itemView
            recoveryMobileName = itemView.findViewById(R.id.recovery_mobile)
            primaryNumberIndicator = itemView.findViewById(R.id.primary_number_indicator)
            deleteRecoveryMobile = itemView.findViewById(R.id.delete_recovery_mobile)
        }
    }
}
