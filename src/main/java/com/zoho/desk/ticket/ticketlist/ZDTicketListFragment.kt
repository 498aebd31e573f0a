/*
 * Shows a paged list of tickets in a RecyclerView with pull-to-refresh, keeping its state in a
 * view model data source that is read from saved state or arguments under the "dataSource" key.
 * onCreateView loads that data source first, and onActivityCreated then sets up the views, scroll
 * listener and observers before fetching. Each page the view model emits either replaces the list,
 * when refreshing or when it starts at config.from, or is reported to the adapter as inserted
 * rows. The host activity or parent fragment implementing ZDTicketListInterface is told the
 * outcome of every load.
 */
package com.zoho.desk.ticket.ticketlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zoho.desk.provider.tickets.ZDTicket
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.utils.ZDTicketListConfig
import com.zoho.desksdkui.BaseFragment

class ZDTicketListFragment : BaseFragment() {

    /**
     * Scoped to this fragment and created on first access, so the data source survives
     * configuration changes along with it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ZDTicketListViewModel::class.java)
    }

    /**
     * Built lazily, so it reads the data source only after loadDataSource has set it; the listener
     * is null when neither host implements the interface.
     */
    private val listAdapter by lazy {
        val requiredScope = activity as? ZDTicketListInterface ?: parentFragment as? ZDTicketListInterface
        ZDTicketListAdapter(viewModel.dataSource.orgId, viewModel.dataSource.ticketList, requiredScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Saved state wins over arguments, so a recreated fragment keeps its loaded tickets
        // instead of starting from its initial arguments.
        if (savedInstanceState != null) {
            loadDataSource(savedInstanceState)
        } else {
            loadDataSource(arguments)
        }
        return onCreateView(layout, inflater, container)
    }

    private fun loadDataSource(bundle: Bundle?) {
        // A missing bundle or key falls back to a default data source.
        viewModel.dataSource = bundle?.getParcelable("dataSource") ?: ZDTicketListDataSource()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("dataSource", viewModel.dataSource)
    }

    fun setConfig(config: ZDTicketListConfig) {
        // The arguments copy is changed; while added, the view model's data source is updated
        // too, so the reset reads the new config.
        val dataSource: ZDTicketListDataSource = arguments?.getParcelable("dataSource") ?: ZDTicketListDataSource()
        dataSource.config = config
        // With null arguments nothing is stored here, and the config reaches the view model only
        // if the fragment is added.
        arguments?.putParcelable("dataSource", dataSource)

        if (isAdded) {
            viewModel.dataSource.config = config
            resetList()
        }
    }

    /**
     * Views must be attached before the scroll listener and observers look them up through
     * requireView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadViews()
        addScrollListener()
        setObserver()
        // A restored non-empty list is reused without a request; only an empty one starts loading
        // from config.from.
        if (viewModel.dataSource.ticketList.isEmpty()) {
            viewModel.getTicketList(viewModel.dataSource.config.from)
        }
    }

    /**
     * Loading again from config.from makes the observer treat the result as a replacement of the
     * whole list.
     */
    private fun resetList() {
        if (this@ZDTicketListFragment.isAdded) {
            viewModel.getTicketList(viewModel.dataSource.config.from)
        }
    }

    fun updateTicket(ticket: ZDTicket) {
        if (isAdded) {
            listAdapter.updateTicketItem(ticket)
        }
    }

    fun deleteTicket(ticket: ZDTicket) {
        if (isAdded) {
            listAdapter.deleteTicketItem(ticket)
        }
    }

    private fun loadViews() {
        with(requireView().findViewById<RecyclerView>(R.id.ticket_list)) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }

        // The refreshing flag the widget sets is what makes the observer replace the list rather
        // than append to it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            resetList()
        }
    }

    private fun setObserver() {
        viewModel.ticketList.observe(viewLifecycleOwner, Observer {
            it?.let {
                listAdapter.isLoading = false
                // A full page means more may exist: with maxLimit 20, a page of 20 keeps paging
                // on, while a page of 12 stops it.
                listAdapter.showLoader = (it.list.size >= viewModel.maxLimit)
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing
                        || it.from == viewModel.dataSource.config.from) {

                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                    viewModel.dataSource.ticketList.clear()
                    viewModel.dataSource.ticketList.addAll(it.list)
                    listAdapter.notifyDataSetChanged()
                    requireView().findViewById<RecyclerView>(R.id.ticket_list).smoothScrollToPosition(0)
                } else {
                    // Later pages only notify the adapter of rows inserted at it.from; the list is
                    // not touched here.
                    listAdapter.notifyItemRangeInserted(it.from, it.list.size)
                }

                requireView().findViewById<TextView>(R.id.info).run {
                    // The empty message appears only when the first page is empty, and a later
                    // empty page hides it.
                    if (it.list.isEmpty() && (it.from == viewModel.dataSource.config.from)) {
                        text = getString(R.string.zd_on_ticket_available)
                        visibility = View.VISIBLE
                    }
                    else {
                        visibility = View.GONE
                    }
                }
                // The first case is checked first, so an empty first page still reports
                // "loadInitial".
                val action = when {
                    it.from == viewModel.dataSource.config.from -> "loadInitial"
                    it.list.isEmpty() -> "emptyList"
                    else -> "loadAfter"
                }
                (activity as? ZDTicketListInterface ?: parentFragment as? ZDTicketListInterface)?.run {
                    onAction(action)
                } ?: run {
                    // Without a host listener, this only stops the refresh indicator.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                }
            } ?: run {
                // A null emission just stops the refresh indicator.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            }
        })
        viewModel.onListFailure.observe(viewLifecycleOwner, Observer {
            // Clearing isLoading lets scrolling request the same page again after a failure.
            listAdapter.isLoading = false
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            Toast.makeText(context, it?.message ?: getString(R.string.zd_something_went_wrong), Toast.LENGTH_SHORT).show()
            (activity as? ZDTicketListInterface ?: parentFragment as? ZDTicketListInterface)?.run {
                onAction("failed")
            }
        })
    }

    private fun addScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.ticket_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling up while a page is loading is ignored.
                if (dy < 0 && listAdapter.isLoading)
                    return

                // This is the number of attached child views, used as the count of visible rows
                // rather than as a position.
                val lastVisibleItem = recyclerView.childCount
                val totalItemCount = recyclerView.adapter?.itemCount ?: 0
                val layoutManager = requireView().findViewById<RecyclerView>(R.id.ticket_list).layoutManager as LinearLayoutManager
                // Request the next page once the list is scrolled close to its end
                if (totalItemCount - lastVisibleItem <= layoutManager.findFirstVisibleItemPosition() + 6) {
                    // For example, with 40 items, 8 attached rows and first visible position 27,
                    // 40 - 8 = 32 ≤ 33, so a page is requested; isLoading blocks repeat requests
                    // until the observer or the failure handler clears it.
                    if (!listAdapter.isLoading && listAdapter.showLoader) {
                        listAdapter.isLoading = true
                        listAdapter.notifyDataSetChanged()
                        // The next page starts at the current item count.
                        viewModel.getTicketList(totalItemCount)
                    }
                }
            }
        })
    }

    companion object {
        private val layout = R.layout.fragment_ticket_list

        /**
         * Only the org id is set, so the default config applies until setConfig replaces it.
         */
        fun create(orgId: String): ZDTicketListFragment {
            val fragment = ZDTicketListFragment()
            val dataSource = ZDTicketListDataSource()
            dataSource.orgId = orgId
            val bundle = Bundle()
            bundle.putParcelable("dataSource", dataSource)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * This fragment sends onAction one of "loadInitial", "loadAfter", "emptyList" or "failed".
         */
        interface ZDTicketListInterface {
            fun onAction(status: String)
            fun onClick(ticket: ZDTicket)
            fun onListItemUpdated(ticket: ZDTicket)
            fun onListItemDeleted(ticket: ZDTicket)
        }
    }
}
