/*
 * Builds the account chooser's rows from the users that AccountSessionHelper returns, followed by
 * one extra row. The item count and each view type come from users.size and the deleteable flag,
 * so positions below users.size are accounts and the position just after them is the add row.
 * setDeleteable switches between manage mode and normal mode and rebinds every row. Account row
 * actions go to clickListener, and the extra row's click goes to actionListener as code 0.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.flow.AccountSessionHelper
import com.zoho.accounts.lannovo.databinding.ItemBottomSheetAccountListBinding
import com.zoho.accounts.lannovo.databinding.ItemBottomSheetAddAccountBinding
import com.zoho.accounts.lannovo.v2.listener.CommonActionListener
import com.zoho.accounts.lannovo.v2.listener.ManageAccountListClickListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

/**
 * The accounts of the account chooser sheet, the current one marked, then an "add account" row.
 * In manage mode (deleteable) each account shows its delete icon and the add row is left out.
 */
class SettingsAccountListAdapter(
    private val context: Context,
    private val clickListener: ManageAccountListClickListener,
    private var deleteable: Boolean,
    private val actionListener: CommonActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is fetched once, when the adapter is built, and this adapter never fetches it
     * again.
     */
    private val users: List<ZohoUser> = AccountSessionHelper().allUsers

    class AccountViewHolder(val binding: ItemBottomSheetAccountListBinding) : RecyclerView.ViewHolder(binding.root)

    class AddAccountViewHolder(val binding: ItemBottomSheetAddAccountBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A full refresh is needed because the row count changes by one and every account row's delete
     * and continue icons depend on the mode.
     */
    fun setDeleteable(deleteable: Boolean) {
        this.deleteable = deleteable
        notifyDataSetChanged()
    }

    /**
     * With 3 users there are 3 rows in manage mode and 4 otherwise, the fourth being the add row.
     */
    override fun getItemCount(): Int = if (deleteable) users.size else users.size + 1

    /**
     * In manage mode no position reaches users.size, so type 1 is never asked for.
     */
    override fun getItemViewType(position: Int): Int = if (position < users.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            AccountViewHolder(ItemBottomSheetAccountListBinding.inflate(inflater, parent, false))
        } else {
            AddAccountViewHolder(ItemBottomSheetAddAccountBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add row has no user to bind, only its click.
        if (holder is AddAccountViewHolder) {
            holder.binding.root.setOnClickListener { actionListener.doAction(0) }
            return
        }
        val user = users[position]
        val binding = (holder as AccountViewHolder).binding
        // Decides whether the selected or the unselected image shows.
        val isCurrentUser = user.zuid == AccountSessionHelper.getCurrentZuid()
        binding.userName.text = user.displayName
        binding.userEmail.text = user.emailId
        binding.mfaMode.text = AccountSessionHelper.getSecondaryMessage(context, user.preferredMode, user.bioType)
        MyZohoUtil().loadProfilePic(context, binding.userImage, user.zuid)
        binding.selectedUserImageLayout.visibility = if (isCurrentUser) View.VISIBLE else View.GONE
        binding.unselectedUserImage.visibility = if (isCurrentUser) View.GONE else View.VISIBLE
        binding.deleteAccountIcon.visibility = if (deleteable) View.VISIBLE else View.GONE
        // An account whose session must be signed in again is continued rather than chosen.
        binding.continueAccount.visibility = if (user.isReauth && !deleteable) View.VISIBLE else View.GONE
        // The listeners are set again on every bind, so a recycled holder always reports the user
        // now at its position.
        binding.deleteAccountIcon.setOnClickListener { clickListener.onDeleteClicked(user) }
        binding.continueAccount.setOnClickListener { clickListener.onContinueClicked(user) }
        binding.userInfoLayout.setOnClickListener { clickListener.onClicked(user) }
    }
}
