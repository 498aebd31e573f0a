/*
 * Shows one category of active sessions read from the local database, or an empty-state message
 * naming that category when there are none, and lets the user end a session. The category number
 * comes from the arguments built by newInstance and is read in onViewCreated. setAdapter uses it
 * on every onResume, so the list matches the database each time the fragment returns. Tapping an
 * item opens a confirmation dialog. Confirming shows the loading dialog and sends the close
 * request over the network; success deletes that session from the database and rebuilds the list,
 * while failure only dismisses the loader and shows a retry message.
 */
package com.zoho.accounts.lannovo.v2.ui.session

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.SessionListItemClickListener
import com.zoho.accounts.lannovo.v2.listener.SessionLogoutClickListener
import com.zoho.accounts.lannovo.v2.listener.SessionResponseListener
import com.zoho.accounts.lannovo.v2.model.ActiveSessions
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class SessionTabListFragment : Fragment(), SessionListItemClickListener,
    SessionLogoutClickListener {

    private lateinit var sessionAdapter: ActiveSessionsCategoriesListAdapter
    /**
     * Category passed to the database query, and -1 until onViewCreated reads it from the
     * arguments. The empty-state text maps 2, 0, 1 and -1 to the web, mobile, connected apps and
     * all labels.
     */
    private var sessionType: Int = -1
    /**
     * One loader instance is shared: the confirm handler shows it, and the success and failure
     * callbacks dismiss it.
     */
    private lateinit var loadingDialog: LoadingDialogFragment

    companion object {
        /**
         * Stores the type under the "SessionType" key that onViewCreated reads back; a fragment
         * created without this factory has null arguments, and that read throws.
         */
        fun newInstance(type: Int): SessionTabListFragment {
            val frag = SessionTabListFragment()

            val args = Bundle()
            args.putInt("SessionType", type)
            frag.arguments = args

            return frag
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_session_list, container, false)
    }

    /**
     * Rebuilding here rather than once means rows deleted while the fragment was paused are gone
     * when it is shown again.
     */
    override fun onResume() {
        super.onResume()
        setAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialogFragment()
        // Must run before setAdapter; onResume follows onViewCreated in the fragment lifecycle, so
        // the query sees the real type rather than -1.
        sessionType = arguments!!.getInt("SessionType")
    }


    @SuppressLint("StringFormatMatches")
    private fun setAdapter() {
        // A null or empty result switches to the empty layout; anything else rebuilds the adapter
        // from a second, fresh query with null entries dropped.
        if (LannoVoDBHandler.getActiveSessions(sessionType).isNullOrEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.session_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.session_empty_layout).visibility =
                View.VISIBLE

            // Example: type 0 fills the empty_sessions_found format with the mobile label. A type
            // other than 2, 0, 1 or -1 matches no branch and leaves the text unchanged.
            when (sessionType) {
                2 -> {
                    requireView().findViewById<AppCompatTextView>(R.id.no_session_found_text)
                        .text = String.format(
                        getString(R.string.empty_sessions_found),
                        getString(R.string.web)
                    )
                }
                0 -> {
                    requireView().findViewById<AppCompatTextView>(R.id.no_session_found_text)
                        .text = String.format(
                        getString(R.string.empty_sessions_found),
                        getString(R.string.mobile)
                    )
                }
                1 -> {
                    requireView().findViewById<AppCompatTextView>(R.id.no_session_found_text)
                        .text = String.format(
                        getString(R.string.empty_sessions_found),
                        getString(R.string.connected_apps)
                    )
                }
                -1 -> {
                    requireView().findViewById<AppCompatTextView>(R.id.no_session_found_text)
                        .text = String.format(
                        getString(R.string.empty_sessions_found),
                        getString(R.string.all)
                    )
                }
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.session_layout).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.session_empty_layout).visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.session_list).run {
                layoutManager = LinearLayoutManager(requireActivity().applicationContext)
                // A new adapter is built on each call, so after a delete the list shows the
                // database contents re-read from the handler.
                sessionAdapter = ActiveSessionsCategoriesListAdapter(
                    LannoVoDBHandler.getActiveSessions(sessionType).filterNotNull(),
                    requireActivity(),
                    this@SessionTabListFragment,
                    this@SessionTabListFragment
                )
                requireView().findViewById<RecyclerView>(R.id.session_list).run {
                    adapter = sessionAdapter
                }
            }
        }
    }

    /**
     * Item taps from the adapter land here, and the session is only closed after the user
     * confirms.
     */
    override fun onClick(session: ActiveSessions) {
        showLogoutConformationDialog(session)
    }

    private fun showLogoutConformationDialog(session: ActiveSessions) {
        // The session's app name is the dialog title, or an empty string when it is null;
        // cancelling does nothing.
        AlertDialogHelper().showAlertWithPositiveAndNegativeButton(
            requireActivity(), object : AlertPositiveNegativeListener {
                override fun onPositiveClicked() {
                    // The loader appears before the request starts and stays up until one of the
                    // response callbacks dismisses it.
                    loadingDialog.show(
                        requireActivity().supportFragmentManager,
                        "loader"
                    )
                    closeParticularWebSession(session)
                }

                override fun onNegativeClicked() {}
            }, session.appName.orEmpty(),
            getString(R.string.close_session_cnfrm_msg),
            getString(R.string.ok),
            getString(R.string.cancel), true
        )
    }

    /**
     * The network result alone decides whether the local row is removed: success deletes it and
     * refreshes, while failure leaves the database and the list as they were.
     */
    private fun closeParticularWebSession(session: ActiveSessions) {
        NetworkUtil().closeParticularWebSession(
            requireActivity(), session,
            object : SessionResponseListener {
                override fun onSuccess(message: String) {
                    loadingDialog.dismiss()

                    MyZohoUtil().showUserMessage(
                        requireActivity(),
                        getString(R.string.session_terminate_success_msg)
                    )

                    // Deletion runs only after the server reports success, so the local list never
                    // drops a session the server still holds.
                    deleteActiveSessions(session)
                }

                override fun onFailure(message: String) {
                    showTryAgainView()
                }
            })
    }

    private fun showTryAgainView() {
        loadingDialog.dismiss()
        MyZohoUtil().showUserMessage(requireActivity(), getString(R.string.please_try_again))
    }

    private fun deleteActiveSessions(session: ActiveSessions) {
        // Removes the row by session id, then setAdapter queries again; if that was the last
        // session of this type, the empty layout appears.
        LannoVoDBHandler.deleteParticularActiveSession(session.sessionId)
        setAdapter()
    }

    override fun onClick(session: ActiveSessions, isClicked: Boolean, position: Int) {
    }

}
