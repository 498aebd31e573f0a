/*
 * Shows a ticket's conversations (threads, comments, or both) in a paged list inside a fragment,
 * and passes user actions on them to a host. The fragment keeps its org, ticket, config, filter
 * type and last list in a parcelable data source. The view model holds that data source, and it is
 * also written to the saved-state bundle, so a rebuilt fragment can restore its list without
 * fetching it again. Pages arrive through the view model's conversationList LiveData and single
 * changes through conversationAction, and both are observed into the adapter. A bottom sheet of
 * per-item options leads to confirmation dialogs or view-model calls, and each outcome is reported
 * to the host activity or parent fragment if it implements ZDConversationInterface.
 */
package com.zoho.desk.ticket.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDConversationsList
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.bottomsheet.ZDBottomSheetAdapter
import com.zoho.desk.ticket.ticketdetail.confirmationDialog
import com.zoho.desk.ticket.ticketdetail.getBottomSheet
import com.zoho.desk.ticket.utils.ZDBottomSheetItem
import com.zoho.desk.ticket.utils.triggerToast
import com.zoho.desksdkui.BaseFragment

class ZDConversationView: BaseFragment() {
    /**
     * Created on first access. The scroll listener and the list observer share its isLoading and
     * showLoader flags to decide when the next page may be requested.
     */
    internal val mAdapter: ZDConversationListAdapter by lazy(ZDConversationViewMAdapterClosure2(this))

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so its data source and
     * LiveData survive configuration changes while the view is rebuilt.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this).get(ZDConversationViewModel::class.java)
    }


    companion object {
        private val layoutId = R.layout.fragment_zdconversation

        /**
         * Callbacks the fragment sends to its host. Each call first checks whether the activity
         * implements this interface, then the parent fragment; if neither does, the callback is
         * silently skipped.
         */
        interface ZDConversationInterface{
            fun onAction(action: String, conversation: ZDConversation);
            fun onListItemModified(conversationType: String , action: String , status: String)
            fun onFailed(exception: ZDBaseException)
            fun onSuccess()
            fun onEmptyList()
            fun onItemChanged()
        }
        interface ZDActionInterface{
            fun scrollToPosition(position: Int)
            fun onListItemModified(conversationType: String , action: String, status: String)
            fun onAction(conversation: ZDConversation , position: Int )
        }
        /**
         * The data source is stored under the key "dataSource", which is the same key
         * loadDataSource and setConfig read. Callers should use this factory rather than the
         * constructor, or the fragment starts with an empty data source.
         */
        fun create(orgId:String ,ticketId:String): ZDConversationView{
            val conversationView = ZDConversationView()
            val dataSource = ZDConversationDataSource()
            dataSource.orgId = orgId
            dataSource.ticketId = ticketId
            val bundle = Bundle();
            bundle.putParcelable("dataSource",dataSource);
            conversationView.arguments = bundle
            return conversationView
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Saved state wins over arguments, so a recreated fragment restores the list and filter it
        // had, not the setup it was created with.
        if(savedInstanceState!=null){
            loadDataSource(savedInstanceState)
        } else {
            loadDataSource(arguments)
        }
        return onCreateView(layoutId, inflater, container)
    }


    private fun loadDataSource(bundle: Bundle?){
        // A missing bundle or key falls back to a fresh data source instead of failing.
        viewModel.dataSource = bundle?.getParcelable("dataSource") ?: ZDConversationDataSource()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val dataSource = viewModel.dataSource
        // Copies the adapter's current items into the data source. After restore, getConversation
        // then finds a non-empty list and skips the first fetch.
        dataSource.conversationList = mAdapter.conversationList
        // Clearing the LiveData means a newly attached observer receives null, which the observer
        // ignores. Without this, the last page would be replayed on top of the restored list.
        viewModel.conversationList.value = null
        outState.putParcelable("dataSource",dataSource)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // loadConversationList reads the view with view!!, so it must run after onCreateView. It
        // starts the first fetch before the observer is attached; LiveData still delivers the
        // latest value once observe is called.
        loadConversationList()
        setObserver()
    }

    /**
     * Only has an effect before the view is created, because onCreateView reads the data source
     * from arguments once. The arguments bundle is replaced by one that holds only the updated
     * data source. Example: create(org, ticket) followed by setConfig(config).
     */
    fun setConfig(config: ZDConversationConfig){
        if(arguments!=null){
            val dataSource: ZDConversationDataSource = (arguments!!.getParcelable("dataSource") ?: ZDConversationDataSource()) as ZDConversationDataSource
            dataSource.config = config
            val bundle = Bundle();
            bundle.putParcelable("dataSource",dataSource);
            arguments = bundle
        }
    }

    /**
     * Builds a new dialog on each call. The option list is based on the conversation and the
     * ticket abilities from the config.
     */
    internal fun showBottomSheet(conversation: ZDConversation, position: Int){
        val dialog = BottomSheetDialog(requireContext())

        onCreateView(R.layout.bottomsheet, layoutInflaterWithTheme, null)?.let { view ->
            view.findViewById<RecyclerView>(R.id.scroll_view)?.let { recyclerView ->

                val options = composeOptions(conversation, viewModel.dataSource.config.ticketAbility, { id -> getString(id) })

                val adapter = ZDBottomSheetAdapter(
                    options,
                    callback = object : com.zoho.desk.ticket.utils.ZDActionInterface {
                        override fun onItemClick(item: ZDBottomSheetItem) {
                            // A thread without recipients cannot be sent or resent as it is
                            val isEmptySend = if (conversation is ZDThreadDetail) {
                                val emptyRecipient = conversation.to.isNullOrEmpty()
                                conversation.status
                                emptyRecipient
                            } else false
                            // Example: a draft thread with no recipients and "send draft" chosen
                            // is routed as an edit, so the host opens the editor instead of
                            // sending.
                            if(isEmptySend && item.id == R.string.zd_send_draft){
                                onClickAction(R.string.zd_edit_draft, position, conversation)
                            } else if (isEmptySend && item.id == R.string.zd_resend_thread) {
                                triggerToast(
                                    requireContext(),
                                    getString(R.string.zd_something_went_wrong)
                                )
                            } else {
                                onClickAction(item.id, position, conversation)
                            }
                            // Runs on every branch, so the sheet closes whether the action went
                            // ahead, was redirected or produced a toast.
                            dialog.dismiss()
                        }
                    }
                )

                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                adapter.notifyDataSetChanged()
            }

            dialog.setContentView(view)
            dialog.setOnShowListener(ZDConversationViewShowBottomSheetClosure1x2)
            dialog.show()
        }
    }

    private fun getBottomSheet(): BottomSheetDialog{
        return BottomSheetDialog(requireContext())
    }



    /**
     * Dispatches on the chosen option's string resource id. Delete and discard first show a
     * confirmation dialog, and the host is told only from its confirm lambda. Send and resend
     * notify the host and send immediately. Every other id only notifies the host.
     */
    private fun onClickAction(stringId: Int, position: Int, conversation: ZDConversation){
        if(stringId == R.string.zd_delete_thread){
            val bottomSheetDialog = getBottomSheet()

            confirmationDialog(
                bottomSheetDialog,
                viewModel.onDiscardDraft(
                    getString(R.string.zd_cancel),
                    getString(R.string.zd_delete),
                    getString(R.string.zd_delete_thread_confirmation_info),
                    {
                        val communicator: ZDConversationInterface? = when {
                            requireActivity() is ZDConversationInterface -> activity as ZDConversationInterface
                            parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                            else -> {
                                null
                            }
                        }
                        // The action type comes from actionMap for this string id, and an empty
                        // string is sent if the id has no entry.
                        communicator?.onAction(actionMap[stringId]?.type ?: "", conversation)
                    },
                    ZDConversationViewOnClickActionClosure2(bottomSheetDialog),
                    ZDConversationViewOnClickActionClosure3(conversation)
                ), ZDConversationViewOnClickActionClosure4
            )
        } else if (stringId == R.string.zd_discard_draft){
            val bottomSheetDialog = getBottomSheet()

            // Discard uses the same confirmation flow as delete thread and shares its info text;
            // only the confirm label differs.
            confirmationDialog(
                bottomSheetDialog,
                viewModel.onDiscardDraft(
                    getString(R.string.zd_cancel),
                    getString(R.string.zd_discard),
                    getString(R.string.zd_delete_thread_confirmation_info),
                    {
                        val communicator: ZDConversationInterface? = when {
                            requireActivity() is ZDConversationInterface -> activity as ZDConversationInterface
                            parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                            else -> {
                                 null
                            }
                        }
                        communicator?.onAction(actionMap[stringId]?.type ?: "", conversation)
                    },
                    ZDConversationViewOnClickActionClosure6(bottomSheetDialog),
                    ZDConversationViewOnClickActionClosure7(conversation)
                ), ZDConversationViewOnClickActionClosure8
            )

        } else if (stringId == R.string.zd_resend_thread || stringId == R.string.zd_send_draft){

            val communicator: ZDConversationInterface? = when {
                requireActivity() is ZDConversationInterface -> activity as ZDConversationInterface
                parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                else -> {
                    null
                }
            }
            communicator?.onAction(actionMap[stringId]?.type ?: "", conversation)
            // Sends through the first action on the thread whose method is "POST".
            val action = (conversation as ZDThreadDetail).actions.filter { it.method == "POST" }.first()
            viewModel.sendDraft(conversation, action)

        } else if (stringId == R.string.zd_delete){
            val bottomSheetDialog = getBottomSheet()
            // The view model builds the dialog content for a single conversation; the lambda
            // notifies the host when the user confirms.
            val deleteDialog = viewModel.onDeleteComment(
                { id -> getString(id) },
                conversation,
                {
                    val communicator: ZDConversationInterface? = when {
                        requireActivity() is ZDConversationInterface -> activity as ZDConversationInterface
                        parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                        else -> {
                            null
                        }
                    }
                    communicator?.onAction(actionMap[stringId]?.type ?: "", conversation)
                },
                ZDConversationViewOnClickActionClosure11(bottomSheetDialog)
            )

            confirmationDialog(
                bottomSheetDialog,
                deleteDialog,
                ZDConversationViewOnClickActionClosure12
            )
        } else if (stringId == R.string.zd_edit){
            val communicator: ZDConversationInterface? = when {
                requireActivity() is ZDConversationInterface -> activity as ZDConversationInterface
                parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                else -> {
                     null
                }
            }
            communicator?.onAction(actionMap[stringId]?.type ?: "", conversation)
        } else {
            val communicator: ZDConversationInterface? = when {
                requireActivity() is ZDConversationInterface -> activity as ZDConversationInterface
                parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                else -> {
                    null
                }
            }
            communicator?.onAction(actionMap[stringId]?.type ?: "", conversation)
        }
    }

    fun addOrUpdateList(conversation: ZDConversation){
        addOrUpdate(conversation)
    }

    /**
     * Removes the item from the adapter and shows a toast. Type "thread" gets the thread discard
     * message, and any other type gets the comment delete message.
     */
    fun deleteConversation(conversation: ZDConversation){
        mAdapter.deleteConversation(conversation)
        triggerToast(
            requireContext(),
            getString(
                when(conversation.type){
                    "thread" -> R.string.zd_ticket_thread_discard
                    else -> R.string.zd_ticket_comment_delete
                }
            )
        )

    }
    private fun setObserver(){
        // A value with data is a loaded page; a value with only an exception is a failure. A null
        // value, or one with neither data nor an exception, is ignored.
        viewModel.conversationList.observe(viewLifecycleOwner, Observer { conversation ->
            if(conversation?.result?.data != null){
                val list = conversation.result.data as ZDConversationsList
                val communicator: ZDConversationInterface? = when {
                    requireActivity() is ZDConversationInterface -> activity as ZDConversationInterface
                    parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                    else -> {
                        null
                    }
                }
                communicator?.onSuccess()

                // Clearing the flag lets the scroll listener request the next page again.
                mAdapter.isLoading = false

                // A full page means more items may follow
                mAdapter.showLoader = list.data.size == 20

                // A page that starts at 1 replaces the list and scrolls to the top, as after a
                // filter change. Later pages are appended.
                if(conversation.from == 1){
                    mAdapter.loadConversation(list.data)
                    view!!.findViewById<RecyclerView>(R.id.conversation_list).smoothScrollToPosition(0)
                } else {
                    mAdapter.updateConversationList(list.data)
                }

                // Checked after merging, so the host is told the list is empty only when nothing
                // at all is shown, not when a later page came back empty.
                if(mAdapter.conversationList.isEmpty()){
                    val communicator: ZDConversationInterface? = when {
                        requireActivity() is ZDConversationInterface -> activity as ZDConversationInterface
                        parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                        else -> {
                            null
                        }
                    }
                    communicator?.onEmptyList()
                }
            } else{
                if (conversation?.result?.exception != null){
                    val communicator: ZDConversationInterface? = when {
                        requireActivity() is ZDConversationInterface -> activity as ZDConversationInterface
                        parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                        else -> {
                            null
                        }
                    }
                    communicator?.onFailed(conversation.result.exception!!)
                }

            }
        })

        viewModel.conversationAction.observe(viewLifecycleOwner, Observer {
            if(it != null){
                // Only "DELETE" and "POST" change the list; other actions leave it as it is.
                when(it.action){
                    "DELETE" -> deleteConversation(it.conversation)
                    "POST" -> addOrUpdate(it.conversation)
                }

                // Any change to a thread is reported with onItemChanged, whatever the action was.
                if(it.conversation.type == "thread") {
                    val communicator: ZDConversationInterface? = when {
                        requireActivity() is ZDConversationInterface -> activity as ZDConversationInterface
                        parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                        else -> {
                            null
                        }
                    }
                    communicator?.onItemChanged()
                }

            }
        })
    }

    /**
     * A change is shown only if it fits the current filter: CONVERSATION accepts both types,
     * THREAD and COMMENT accept only their own. Example: with the filter on THREAD, a new comment
     * only updates counts through countUpdate.
     */
    private fun addOrUpdate(conversation: ZDConversation){
        val conversationType = when(conversation.type){
            "thread" -> CONVERSATION.THREAD
            else -> CONVERSATION.COMMENT
        }
        if(viewModel.dataSource.currentType == CONVERSATION.CONVERSATION || viewModel.dataSource.currentType == conversationType ){
            // Matching by id decides between editing the existing row in place and adding a new
            // one.
            if(mAdapter.conversationList.any { it.id == conversation.id }){
                mAdapter.updateConversation(conversation)
                triggerToast(
                    requireContext(),
                    getString(
                        when (conversation.type) {
                            "thread" -> R.string.zd_ticket_thread_update
                            else -> R.string.zd_ticket_comment_update
                        }
                    )
                )
            } else {
                // New items are added at the top, so the list scrolls to position 0 to show them.
                view!!.findViewById<RecyclerView>(R.id.conversation_list).smoothScrollToPosition(0)
                mAdapter.addConversation(conversation)
                triggerToast(
                    requireContext(),
                    getString(
                        when (conversation.type) {
                            "thread" -> R.string.zd_ticket_thread_add
                            else -> R.string.zd_ticket_comment_add
                        }
                    )
                )
            }
        } else {
            mAdapter.countUpdate(conversation)
        }
    }

    private fun loadConversationList(){
        view!!.findViewById<RecyclerView>(R.id.conversation_list)?.let {
            it.isNestedScrollingEnabled = true
            it.layoutManager = LinearLayoutManager(it.context)
            it.setHasFixedSize(true)
            it.setItemViewCacheSize(500)
            it.isDrawingCacheEnabled = true
            it.adapter = mAdapter
        }
        // Shows the saved list straight away; on a first start this list is empty.
        mAdapter.loadConversation(viewModel.dataSource.conversationList)
        onScroll()
        // Fetches the first page for the saved filter, or only reports success if the list is
        // already loaded.
        getConversation(viewModel.dataSource.currentType)
    }

    /**
     * Fetches only when nothing is loaded yet or the filter has changed. Every fetch starts at 1,
     * so the observer replaces the list. Asking for the type already shown with items present just
     * calls onSuccess.
     */
    fun getConversation(type: CONVERSATION){
        if(viewModel.dataSource.conversationList.isEmpty() || viewModel.dataSource.currentType != type){
            viewModel.dataSource.currentType = type
            when(type){
                CONVERSATION.CONVERSATION -> viewModel.getConversation(1, LIMIT)
                CONVERSATION.THREAD -> viewModel.getThreadList(1, LIMIT)
                CONVERSATION.COMMENT -> viewModel.getComment(1, LIMIT)
            }
        } else {
            val communicator: ZDConversationInterface? = when {
                requireActivity() is ZDConversationInterface -> activity as ZDConversationInterface
                parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                else -> {
                     null
                }
            }
            communicator?.onSuccess()
        }

    }

    fun isConversationEmpty() = mAdapter.conversationList.isEmpty()

    /**
     * Filter for the list. CONVERSATION shows threads and comments together, while THREAD and
     * COMMENT show one type each.
     */
    enum class CONVERSATION{
        CONVERSATION,
        THREAD,
        COMMENT
    }
    private fun onScroll(){
        view!!.findViewById<RecyclerView>(R.id.conversation_list).addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling up while a page is loading needs no checks.
                if (dy < 0 && mAdapter.isLoading) {
                    return
                }
                val visibleItemCount = recyclerView.childCount
                // Item count minus one. The next request starts at totalItemCount + 1, which
                // equals the adapter's full item count.
                val totalItemCount = (recyclerView.layoutManager?.itemCount ?: 0) - 1
                val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()


                // Loads when the first visible position comes within six of the end. Example: 21
                // items gives total 20; with 8 children and first visible 7, 20 − 8 = 12 ≤ 13, so
                // items are requested starting at 21. Nothing is requested while a page is loading
                // or after a short page turned showLoader off.
                if (totalItemCount- visibleItemCount <= lastVisibleItem + 6 && !mAdapter.isLoading && mAdapter.showLoader) {
                    // Set before the request, so further scroll events cannot start a second load
                    // for the same page.
                    mAdapter.isLoading = true
                    mAdapter.notifyDataSetChanged()
                    when(viewModel.dataSource.currentType){
                        CONVERSATION.CONVERSATION -> viewModel.getConversation(totalItemCount + 1,
                            LIMIT
                        )
                        CONVERSATION.THREAD -> viewModel.getThreadList(totalItemCount + 1, LIMIT)
                        CONVERSATION.COMMENT -> viewModel.getComment(totalItemCount + 1, LIMIT)
                    }
                }
            }

        })
    }

}
