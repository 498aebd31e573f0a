/*
 * Shows the signed-in accounts in a RecyclerView and signs one out on request. The adapter
 * receives accountListActionListener and this fragment as its DeleteAccountListener, so a tapped
 * row comes back through onItemClicked. A tap opens a confirmation dialog whose arguments mark
 * primary accounts. On confirmation a loading dialog shows while NetworkUtil logs the account out.
 * On success the user is removed locally and the adapter is refreshed. newInstance must set the
 * listener before the view is created, and onDestroy notifies it when the screen closes.
 */
package com.zoho.accounts.lannovo.v2.ui.accountlist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AccountListActionListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.DeleteAccountListener
import com.zoho.accounts.lannovo.v2.listener.LogoutListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.settings.DisableMFAAndSignOutDialogFragment
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class AccountListFragment :  Fragment(),
    DeleteAccountListener {

    private lateinit var rootView : View
    private lateinit var accountListLayoutManager: LinearLayoutManager
    private lateinit var accountList: RecyclerView
    internal lateinit var accountListAdapter: AccountListAdapter
    private lateinit var accountListActionListener: AccountListActionListener
    internal val loadingDialogFragment = LoadingDialogFragment()

    companion object{
        // The listener is set on the instance rather than in arguments, so a fragment recreated by
        // the system has no listener: it then leaves the back stack in onViewCreated.
        fun newInstance(listener: AccountListActionListener): AccountListFragment{
            val accountListFragment = AccountListFragment()
            accountListFragment.accountListActionListener = listener
            return accountListFragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // rootView is kept because onViewCreated looks up the list through it.
        rootView = inflater.inflate(R.layout.fragment_account_list, container, false);

        rootView.findViewById<AppCompatImageView>(R.id.edit_mode_close_icon).setOnClickListener {
            closeFragment()
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves accountList and accountListAdapter unset.
        if (!this::accountListActionListener.isInitialized) {
            activity!!.supportFragmentManager.popBackStack()
            return
        }
        accountList = rootView.findViewById(R.id.account_list)
        accountListLayoutManager = LinearLayoutManager(activity as Context?,RecyclerView.VERTICAL,false)
        accountList.layoutManager = accountListLayoutManager

        // Passing this fragment makes adapter clicks arrive at onItemClicked; the adapter also
        // gets the current user's zuid.
        accountListAdapter = AccountListAdapter(requireActivity() as Activity, accountListActionListener,MyZohoUtil().getCurrentUserZuid(),this)
        accountList.adapter = accountListAdapter

    }

    private fun closeFragment() {
        activity!!.supportFragmentManager.popBackStack()
    }
    override fun onItemClicked(zohoUser: ZohoUser) {
        checkIsPrimary(zohoUser)
    }

    private fun checkIsPrimary(user: ZohoUser) {
        val deleteDialog = DisableMFAAndSignOutDialogFragment.newInstance(object :
            CommonListener {
            override fun onSuccess() {
                // The loading dialog is dismissed in both logout outcomes.
                // dismissAllowingStateLoss does not throw if the activity state was already saved
                // while the request ran.
                loadingDialogFragment.show(activity!!.supportFragmentManager,"")
                // The activity is captured before the asynchronous call, so the callbacks use it
                // without calling requireActivity, which throws once the fragment is detached.
                val hostActivity: Activity = requireActivity()
                NetworkUtil().logoutUser(user.zuid,hostActivity, object : LogoutListener{
                    override fun onSuccess() {
                        loadingDialogFragment.dismissAllowingStateLoss()

                        MyZohoUtil().showUserMessage(hostActivity.applicationContext,hostActivity.getString(R.string.user_successfully_sign_out))
                        // The user is removed before the adapter refresh so the refreshed list no
                        // longer contains them.
                        MyZohoUtil().removeUser(user.zuid,hostActivity)
                        accountListAdapter.updateSelectedAccount()
                    }

                    override fun onFailure(errorMessage: String) {
                        loadingDialogFragment.dismissAllowingStateLoss()
                        MyZohoUtil().showUserMessage(hostActivity.applicationContext,errorMessage)
                    }
                })

            }

            // Cancelling or failing in the dialog leaves the account untouched.
            override fun onFailure(errorMessage: String) {
            }
        },
            zohoUser = user,
            true)
        val bundle = Bundle()
        // The flag is true only for the primary account, e.g. a secondary account opens the dialog
        // with false.
        if(MyZohoUtil().isPrimary(user.zuid))
            bundle.putBoolean("is_disable_mfa_and_sign_out", true)
        else
            bundle.putBoolean("is_disable_mfa_and_sign_out", false)

        deleteDialog.arguments = bundle
        val ft = activity!!.supportFragmentManager.beginTransaction()
        deleteDialog.show(ft, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // A system-recreated instance has no listener, so it is notified only when one was set.
        if (this::accountListActionListener.isInitialized)
            accountListActionListener.onDestroyCalled()
    }
}
