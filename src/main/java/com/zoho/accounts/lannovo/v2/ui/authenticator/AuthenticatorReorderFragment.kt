/*
 * Lets the current user reorder authenticator groups and their secrets, then returns the result to
 * a listener. onViewCreated builds the layout manager and a tab adapter, then loads the user's
 * groups from the database. It creates affectedGroups with one entry per group, which the row
 * adapters lower as items move. Done sends the tab adapter's groups and affectedGroups to
 * refreshListener when one was given, and then pops the back stack. Close pops without sending.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.zennonix.analytics.ZAEvents

import kotlin.ranges.IntProgression

class AuthenticatorReorderFragment : Fragment() {
    private var rootView: View? = null
    private lateinit var authenticatorList: RecyclerView
    private lateinit var authenticatorListLayoutManager: LinearLayoutManager
    /**
     * Has one entry per loaded group; each row adapter updates only the entry at its own
     * groupIndex.
     */
    lateinit var affectedGroups: MutableList<Int>
    private lateinit var authenticatorListAdapter: AuthenticatorReorderTabAdapter
    private lateinit var refreshListener: UpdateAuthenticatorList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_authenticator_reorder, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        authenticatorList = view.findViewById(R.id.rearrange_recycler)
        authenticatorListLayoutManager =
            LinearLayoutManager(this.activity as Context?, LinearLayoutManager.VERTICAL, false)
        authenticatorList.layoutManager = authenticatorListLayoutManager
        // The layout manager and adapter must exist before initializeRecyclerView, which uses
        // them.
        authenticatorListAdapter = AuthenticatorReorderTabAdapter(requireContext(), this)
        initializeRecyclerView()
    }

    private fun initializeRecyclerView() {
        // Skips loading when the view is gone or the fragment has no context.
        if (rootView == null || context == null) return
        setAuthenticator()

    }

    private fun setAuthenticator() {
        val mUserZuid = MyZohoUtil().getCurrentUserZuid()
        val groups = LannoVoDBHandler
            .getTPAGroupWithSecretsForZuid2(mUserZuid)
        // Every entry starts at 1000, so the first position a row adapter reports below that
        // replaces it.
        affectedGroups = MutableList(groups.size) { 1000 }
        // The adapter is attached and refreshed even with no groups; group data goes in only when
        // at least one group exists.
        authenticatorList.adapter = authenticatorListAdapter
        authenticatorListAdapter.notifyDataSetChanged()
        if (groups.isNotEmpty()) {
            authenticatorList.adapter = authenticatorListAdapter
            authenticatorListAdapter.updateAuthenticatorExternalList(groups)
        }

        // The Done button and the top area receive drag events through the same listener type the
        // rows use.
        rootView?.findViewById<AppCompatButton>(R.id.done_button)
            ?.setOnDragListener(
                object : DragListener() {}
            )
        rootView?.findViewById<AppCompatButton>(R.id.done_button)?.setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.DONE_CLICKED_IN_REORDER_ACCOUNTS)
            if (::refreshListener.isInitialized) {
                // Sends every group held by the tab adapter along with the lowest changed position
                // recorded per group.
                refreshListener.updateAuthList(
                    authenticatorListAdapter.groups,
                    affectedGroups
                )
            }
            // Done leaves the screen whether or not anything was sent.
            parentFragmentManager.popBackStack()
        }


        rootView?.findViewById<ConstraintLayout>(R.id.top_of_screen)
            ?.setOnDragListener(
                object : DragListener() {}
            )
        rootView?.findViewById<ImageButton>(R.id.close_button)
            ?.setOnClickListener {
                parentFragmentManager.popBackStack()
            }


    }

    companion object {

        /**
         * refreshListener is set only here, so building the fragment another way leaves it
         * uninitialized and Done then leaves without sending.
         */
        fun newInstance(refreshListener: UpdateAuthenticatorList): AuthenticatorReorderFragment {
            val fragment = AuthenticatorReorderFragment()
            fragment.refreshListener = refreshListener
            return fragment
        }
    }

    interface OnDoneCallBack {
        fun onDone()
    }

    private fun Int.toward(to: Int): IntProgression {
        // Builds an inclusive progression toward the target: 5.toward(2) steps by -1 to give 5, 4,
        // 3, 2, and 2.toward(2) gives just 2.
        val step = if (this > to) -1 else 1
        return IntProgression.fromClosedRange(this, to, step)
    }
}
