/*
 * Renders one help-desk ticket: a header with number, subject, channel logo, assignee or team,
 * contact, status and due or closed time, plus a child conversation list. The ticket ids and
 * config travel as a parcelable ZDTicketDataSource under the bundle key "dataSource". onCreateView
 * copies that object into the view model, and onSaveInstanceState writes it back.
 * onActivityCreated then fills the header from the config's summary ticket, registers LiveData
 * observers and wires click listeners, in that order. Last, it either starts loadPage or renders
 * an already cached ticket detail. User actions go to whichever of the host activity or parent
 * fragment implements ZDTicketDetailInterface, with the activity checked first.
 */
package com.zoho.desk.ticket.ticketdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.desk.image.ZDCircularImageView
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.contacts.ZDContact
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.tickets.ZDLastThread
import com.zoho.desk.provider.tickets.ZDTicket
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.utils.STATUS_TYPE
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.conversation.ZDConversationConfig
import com.zoho.desk.ticket.conversation.ZDConversationView
import com.zoho.desk.ticket.conversation.ZDConversationView.Companion.ZDConversationInterface
import com.zoho.desk.ticket.conversation.composeOptions
import com.zoho.desk.ticket.conversation.actionMap
import com.zoho.desk.ticket.utils.TicketActions
import com.zoho.desk.ticket.utils.TicketChannel
import com.zoho.desk.ticket.utils.ZDActionInterface
import com.zoho.desk.ticket.utils.ZDBottomSheetItem
import com.zoho.desk.ticket.utils.ZDTicketDetailConfig
import com.zoho.desk.ticket.utils.getChannelIcon
import com.zoho.desk.ticket.utils.getFormattedDate
import com.zoho.desk.ticket.utils.getInitialChar
import com.zoho.desk.ticket.utils.isCustomChannel
import com.zoho.desk.ticket.utils.processTicketDueDate
import com.zoho.desk.ticket.utils.convertDateStringToMillis
import com.zoho.desk.ticket.utils.isDue
import com.zoho.desk.ticket.utils.triggerToast
import com.zoho.desksdkui.BaseFragment
import com.zoho.desksdkui.util.buildUrl
import com.zoho.desksdkui.util.orFalse

/**
 * Implements the conversation list callbacks, so list changes come back here and keep the ticket's
 * thread and comment counts and the reply icon current.
 */
class ZDTicketDetailFragment : BaseFragment(), ZDConversationView.Companion.ZDConversationInterface {

    /**
     * Assigned only in loadConversations, which setViewData calls. Most code paths that can run
     * earlier check isInitialized before touching it.
     */
    internal lateinit var conversationView: ZDConversationView
    /**
     * Created on first access through ViewModelProvider(this), so it is scoped to this fragment.
     * Its dataSource holds all of the screen's state: the ids, config, cached ticket, abilities,
     * current user and conversation filter.
     */
    internal val viewModel: ZDTicketDetailsViewModel by lazy {
        ViewModelProvider(this).get(ZDTicketDetailsViewModel::class.java)
    }

    companion object {
        /**
         * Layout resource handed to BaseFragment's onCreateView.
         */
        private val layout = R.layout.fragment_ticket_detail

        @JvmOverloads
        fun create(orgId: String, departmentId: String, ticketId: String, themeRes: Int? = null): ZDTicketDetailFragment {
            val fragment = ZDTicketDetailFragment()
            val zdTicketDataSource = ZDTicketDataSource()
            zdTicketDataSource.orgId = orgId
            zdTicketDataSource.ticketId = ticketId
            zdTicketDataSource.departmentId = departmentId
            zdTicketDataSource.themeRes = themeRes
            val bundle = Bundle()
            bundle.putParcelable("dataSource", zdTicketDataSource)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Contract a host activity or parent fragment implements to receive ticket-level actions
         * from this screen.
         */
        interface ZDTicketDetailInterface {
            /**
             * action is a type string such as a TicketActions type or an actionMap entry's type.
             * conversation is null for ticket-wide actions. currentAssigneeDetail is the view
             * model's current user, except for the property action, which passes null.
             */
            fun onAction(
                action: String,
                ticket: ZDTicketDetail,
                conversation: ZDConversation?,
                currentAssigneeDetail: ZDAgentDetail?
            )

            fun onChangeStatus(oldStatus: String, newStatus: String)
        }
    }

    /**
     * Null until the view model has loaded the full ticket detail, or while a restored data source
     * carries none.
     */
    fun getTicket() : ZDTicketDetail? {
        return viewModel.dataSource.ticketDetail
    }

    /**
     * Keeps the cached counts in step with the list. Any action other than "DELETED" or "UPDATED"
     * counts as an addition. For example, commentCount 3 becomes 2 on a "DELETED" comment, stays 3
     * on "UPDATED", and becomes 4 on any other action. An unknown conversationType leaves both
     * counts alone, but the spinner label and the empty state are still refreshed. Nothing happens
     * while no ticket detail is cached.
     */
    override fun onListItemModified(conversationType: String, action: String, status: String) {
        val ticket = getTicket()
        ticket?.let {
            when (conversationType){
                "comment" -> {
                    // Default step of +1, used for any action string not listed below.
                    var count = 1
                    when (action) {
                        "DELETED" -> {
                            count = -1
                        }
                        "UPDATED" -> {
                            count = 0
                        }
                    }
                    ticket.commentCount = ticket.commentCount + count
                    // Clamps the count at zero, so extra delete callbacks cannot make it negative.
                    // For example, 0 with "DELETED" gives -1, which is reset to 0.
                    if (ticket.commentCount < 0) {
                        ticket.commentCount = 0
                    }
                }
                "thread"  -> {
                    var count = 1
                    when(action){
                        "DELETED" -> {
                            count = -1
                        }
                        "UPDATED" -> {
                            count = 0
                        }
                    }
                    ticket.threadCount = ticket.threadCount + count
                    if (ticket.threadCount < 0) {
                        ticket.threadCount = 0
                    }
                    // Only thread changes can alter the latest thread. The reload's result reaches
                    // the latestThread observer, which redraws the reply icon.
                    fetchLatestThread()
                }
            }
            // Rebuilds the spinner label, for example "CONVERSATION (5)", from the counts just
            // changed.
            showConversation(ticket)
            if (conversationView.isConversationEmpty()) {
                onEmptyList()
            } else {
                onSuccess()
            }
        }
    }

    override fun onSuccess() {
        // no_content is looked up with a safe call, while the loader is assumed to exist in the
        // layout.
        requireView().findViewById<TextView>(R.id.no_content)?.visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
    }

    /**
     * Picks the empty message from the active filter: 1 shows the thread message, 2 the comment
     * message, and 0 or any other value the general one. These indices match the order built in
     * getConversationTypeList and the values routTo sets.
     */
    override fun onEmptyList() {
        requireView().findViewById<TextView>(R.id.no_content)?.let {
            when(viewModel.dataSource.conversationCurrentFilter) {
                1 -> { // Thread
                    it.text = getString(R.string.zd_no_thread_available)
                }
                2 -> { // Comment
                    it.text = getString(R.string.zd_no_comment_available)
                }
                else -> {
                    it.text = getString(R.string.zd_no_conversation_available)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.no_content)?.visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
    }

    /**
     * Relays an action picked in the conversation list to the host, adding the cached ticket and
     * current user. It does nothing if the ticket is not loaded yet or no host implements the
     * interface. requireActivity() throws if the fragment is detached.
     */
    override fun onAction(action: String, conversation: ZDConversation) {
        viewModel.dataSource.ticketDetail?.let {
            val zdTicketDetailInterface = when {
                requireActivity() is ZDTicketDetailInterface -> {
                    activity as ZDTicketDetailInterface
                }
                parentFragment is ZDTicketDetailInterface -> {
                    parentFragment as ZDTicketDetailInterface
                }
                else -> {
                    null
                }
            }
            zdTicketDetailInterface?.onAction(action, it, conversation, viewModel.dataSource.currentUser)
        }
    }

    internal fun showLoader() {
        requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
    }

    /**
     * On first creation the data source comes from the arguments that create and setConfig wrote.
     * After recreation it comes from the saved state, so the view model again holds the last known
     * data source.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState == null) {
            loadDataSource(arguments)
        } else {
            loadDataSource(savedInstanceState)
        }
        viewModel.dataSource.themeRes
        return onCreateView(layout, inflater, container)
    }

    private fun loadDataSource(bundle: Bundle?) {
        // A missing bundle or key yields a fresh ZDTicketDataSource with no ids set, rather than a
        // crash.
        val dataSource = bundle?.getParcelable<ZDTicketDataSource>("dataSource") ?: ZDTicketDataSource()
        viewModel.dataSource = dataSource
    }

    /**
     * Saves the live data source, not the original arguments, so ticket state changed after
     * creation survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val dataSource = viewModel.dataSource
        outState.putParcelable("dataSource", dataSource)
    }

    /**
     * Rebuilds the arguments with the config added to the stored data source. It has an effect
     * only if arguments exist, for example after create(), and only before onCreateView reads
     * them. The new Bundle replaces the old one, so any other keys in the old arguments are
     * dropped.
     */
    fun setConfig(config: ZDTicketDetailConfig) {
        arguments?.let {
            with(it) {
                val dataSource = it.getParcelable<ZDTicketDataSource>("dataSource") ?: ZDTicketDataSource()
                dataSource.config = config
                val bundle = Bundle().also {
                    it.putParcelable("dataSource", dataSource)
                }
                arguments =  bundle
            }
        }
    }

    /**
     * loadQuickView runs first so the header can show the config's summary ticket while loading.
     * Observers are registered before loadPage starts. A ticket already cached in the data source
     * is rendered directly instead of fetched again.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadQuickView()
        setObserver()
        clickEvent()
        viewModel.let {
            if (it.dataSource.ticketDetail == null) {
                it.loadPage()
            } else {
                it.dataSource.ticketDetail?.let {
                    setViewData(it)
                }
            }
        }
        // Fetches the latest thread only when a mail config exists and no latest thread is cached
        // yet.
        if (viewModel.dataSource.mailConfig != null && viewModel.dataSource.latestThread == null) {
            viewModel.loadLatestThread()
        }
    }

    /**
     * Most observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again with the next view. The statusMapping observer is bound to the fragment
     * itself instead.
     */
    private fun setObserver() {
        // A null emission is ignored. true shows the progress bar and false hides it.
        viewModel.loader.observe(viewLifecycleOwner, Observer {
            it?.let {
                requireView().findViewById<ProgressBar>(R.id.loader).visibility = if (it) View.VISIBLE else View.GONE
            }
        })
        // Emits a string resource id. The toast also hides the loader, since it ends the request
        // that showed it.
        viewModel.triggerToast.observe(viewLifecycleOwner, Observer {
            it?.let {
                triggerToast(requireContext(), getString(it))
                requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
            }
        })
        // Same as above, but the message arrives as ready text rather than a resource id.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                triggerToast(requireContext(), it)
                requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
            }
        })
        // Builds a ZDLastThread from the cached latestThreadForLogo. The draft check lowercases
        // both sides, so "Draft" and "DRAFT" both match. The logo is redrawn when the ticket
        // channel is exactly "Email" or the thread is not a draft. For example, a draft on a
        // "Chat" ticket leaves the logo as it was.
        viewModel.channelLogo().observe(viewLifecycleOwner, Observer {
            val latestThread = viewModel.dataSource.latestThreadForLogo
            if (latestThread != null) {
                val lastThread = ZDLastThread().apply {
                    channel = latestThread.channel
                    direction = latestThread.direction
                    isDraft = latestThread.status.lowercase() == "DRAFT".lowercase()
                    isForward = latestThread.isForward
                }
                if (viewModel.dataSource.ticketDetail?.channel == "Email" || !lastThread.isDraft) {
                    setChannelLogo(lastThread, viewModel.dataSource.ticketDetail?.channel ?: "")
                }
            }
        })
        // Fires when the full ticket has loaded. updateAbility must run before setViewData,
        // because the reply, comment, more, status-lock and conversation setup all read
        // ticketAbility. The loader is hidden even for a null emission.
        viewModel.initDownload().observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.dataSource.ticketDetail?.let {
                    viewModel.updateAbility()
                    setViewData(it)
                    setGlobalIcon(viewModel.dataSource.latestThread)
                }
            }
            requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
        })

        // "DELETE" removes the conversation from the list if the list exists and refreshes the
        // latest thread. "POST" adds or updates the entry and then notifies the host's
        // ZDConversationInterface, checking the activity before the parent fragment. Other action
        // strings are ignored.
        viewModel.conversationAction.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it.action == "DELETE") {
                    if (::conversationView.isInitialized) {
                        conversationView.deleteConversation(it.conversation)
                    }
                    fetchLatestThread()
                } else if (it.action == "POST") {
                    updateConversationList(it.conversation)
                    val zdConversationInterface: ZDConversationInterface? = when {
                        requireActivity() is ZDConversationInterface -> {
                            activity as ZDConversationInterface
                        }
                        parentFragment is ZDConversationInterface -> {
                            parentFragment as ZDConversationInterface
                        }
                        else -> {
                            null
                        }
                    }
                    zdConversationInterface?.onItemChanged()
                }
            }
        })

        viewModel.statusMapping.observe(this, ZDTicketDetailFragmentSetObserverClosure7)

        // Redraws the reply button icon whenever a new latest thread arrives. A null value is
        // allowed.
        viewModel.latestThread.observe(viewLifecycleOwner, Observer {
            setGlobalIcon(it)
        })

        // orFalse treats a null value as false. Only a true value shows the error panel. The retry
        // click in clickEvent hides it again.
        viewModel.triggerSomethingWentWrong.observe(viewLifecycleOwner, Observer {
            if (it.orFalse()) {
                requireView().findViewById<RelativeLayout>(R.id.rlSomethingWentWrong).visibility = View.VISIBLE
            }
        })
    }

    /**
     * composeOptions builds the reply options for the thread under the current abilities,
     * resolving labels through getString. The first option decides the reply button icon. For
     * example, a thread whose first option is the edit-draft string shows the draft icon. A null
     * thread is replaced by an empty ZDThreadDetail. An empty option list leaves the current icon
     * unchanged, and an unlisted first id falls back to the reply-all icon.
     */
    private fun setGlobalIcon(thread: ZDThreadDetail?) {
        val list = composeOptions(thread ?: ZDThreadDetail(), viewModel.dataSource.ticketAbility) {
            getString(it)
        }
        if (list.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.reply).setImageResource(
                when (list.first().id) {
                    R.string.zd_post_reply -> {
                        R.drawable.zd_ch_reply
                    }
                    R.string.zd_edit_draft -> {
                        R.drawable.zd_ch_draft
                    }
                    R.string.zd_reply_all -> {
                        R.drawable.zd_ch_reply_all
                    }
                    R.string.zd_forward -> {
                        R.drawable.zd_ch_forward
                    }
                    else -> {
                        R.drawable.zd_ch_reply_all
                    }

                }
            )
        }
    }

    private fun setGlobalIcon(ticketDetail: ZDTicketDetail) {
        when (ticketDetail.channel) {
            TicketChannel.FACEBOOK.channel, TicketChannel.TWITTER_DM.channel, TicketChannel.TWITTER.channel-> {
            }
            TicketChannel.FORUM.channel, TicketChannel.WEB.channel -> {
            }
            TicketChannel.EMAIL.channel -> {
            }
            TicketChannel.OFFLINE_CHAT.channel -> {
            }
        }
    }

    /**
     * Called by the conversation list after a change. The latest thread is reloaded so the reply
     * icon and channel logo follow it.
     */
    override fun onItemChanged() {
        fetchLatestThread()
    }

    /**
     * Returns a new dialog on each call, bound to the current context. Callers own it and must
     * dismiss it.
     */
    internal fun getBottomSheet(): BottomSheetDialog {
        return BottomSheetDialog(requireContext())
    }

    /**
     * Handles one item chosen from a conversation's bottom sheet. A thread with no recipients
     * turns "send draft" into an edit-draft action and shows "something went wrong" for "resend".
     * Every other item is sent to the host and then handled locally. The dialog is dismissed only
     * when a ticket detail is cached; otherwise nothing happens and the sheet stays open.
     */
    internal fun bottomSheetCallback(bottomSheetDialog: BottomSheetDialog, conversation: ZDConversation): ZDActionInterface {
        return object: ZDActionInterface{
            override fun onItemClick(item: ZDBottomSheetItem) {
                viewModel.dataSource.ticketDetail?.let {
                    if (conversation is ZDThreadDetail && conversation.to.isNullOrEmpty() && item.id == R.string.zd_send_draft) {
                        val zdTicketDetailInterface = when {
                            requireActivity() is ZDTicketDetailInterface -> {
                                activity as ZDTicketDetailInterface
                            }
                            parentFragment is ZDTicketDetailInterface -> {
                                parentFragment as ZDTicketDetailInterface
                            }
                            else -> {
                                null
                            }
                        }
                        // The host is told "edit draft" and the local handler gets the edit id, so
                        // no send request is made for a draft without recipients.
                        zdTicketDetailInterface?.onAction(actionMap[R.string.zd_edit_draft]?.type ?: "", it, conversation, viewModel.dataSource.currentUser)
                        onClickAction(R.string.zd_edit_draft, conversation)
                    }  else if (conversation is ZDThreadDetail && conversation.to.isNullOrEmpty() && item.id == R.string.zd_resend_thread) {
                        triggerToast(requireContext(), getString(R.string.zd_something_went_wrong))
                    } else {
                        val zdTicketDetailInterface = when {
                            requireActivity() is ZDTicketDetailInterface -> {
                                activity as ZDTicketDetailInterface
                            }
                            parentFragment is ZDTicketDetailInterface -> {
                                parentFragment as ZDTicketDetailInterface
                            }
                            else -> {
                                null
                            }
                        }
                        // An unmapped item id gives an empty action type. A conversation with an
                        // empty id is passed as null, so the host treats the action as
                        // ticket-wide.
                        zdTicketDetailInterface?.onAction(
                            actionMap[item.id]?.type ?: "", it, if (conversation.id.isNotEmpty()) conversation else null,
                            viewModel.dataSource.currentUser
                        )
                        onClickAction(item.id, conversation)
                    }
                    bottomSheetDialog.dismiss()
                }
            }

        }
    }

    /**
     * Delete-thread and discard-draft open a confirmation sheet, and its confirm step shows the
     * loader. Resend and send-draft need a ZDThreadDetail that has at least one "POST" action,
     * which the view model sends. Otherwise the cast or first() throws.
     */
    private fun onClickAction(stringId: Int, conversation: ZDConversation?) {
        when (stringId) {
            R.string.zd_delete_thread, R.string.zd_discard_draft -> {
                val bottomSheet = getBottomSheet()
                confirmationDialog(bottomSheet, onDiscardDraft(bottomSheet, conversation)) {
                    showLoader()
                }
            }
            R.string.zd_resend_thread, R.string.zd_send_draft -> {
                showLoader()
                (conversation as ZDThreadDetail).run {
                    viewModel.sendDraft(this, actions.filter { it.method == "POST" }.first())
                }
            }
            R.string.zd_edit -> {

            }
        }
    }

    /**
     * The config may carry a summary ZDTicket. If it does, the header is filled from it and the
     * stencil placeholder is hidden, so the screen shows data before the full detail arrives. The
     * loader stays visible until a full ticket detail is cached.
     */
    private fun loadQuickView() {
        viewModel.dataSource.config.ticket?.let {
            requireView().findViewById<RelativeLayout>(R.id.stencil).visibility = View.GONE
            setChannelLogo(it.lastThread, it.channel)
            setTicketNumber(it.ticketNumber)
            setCreatedTime(it.createdTime)
            setSubject(it.subject)
            setToolBarTitle(it.ticketNumber, it.subject)
            setAppBarLayout(requireView().findViewById<AppBarLayout>(R.id.appbar), requireView().findViewById<TextView>(R.id.toolbar_text))
            assignee(it)
            setContact(it.contact)
            setStatus(it.status)
            ticketTime(it)
        }
        if (viewModel.dataSource.ticketDetail == null) {
            requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
        }
    }



    /**
     * Built-in channels show an icon and hide the initial letter and ring. The icon follows the
     * last thread when its channel contains the ticket channel, ignoring case. For example, ticket
     * "Email" with thread "EMAIL" uses the thread's draft, forward and direction. A null ticket
     * channel becomes "", which every thread channel contains, so the thread's channel decides the
     * icon. Custom channels show the ring with the channel's initial letter instead, and a blank
     * channel leaves the letter text unchanged.
     */
    private fun setChannelLogo(lastThread: ZDLastThread?, channel: String?) {
        if (!isCustomChannel(channel)) {
            requireView().findViewById<TextView>(R.id.channel_name).background = null
            requireView().findViewById<TextView>(R.id.channel_name).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.channel_ring).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.channel_logo).visibility = View.VISIBLE
            lastThread?.let {
                if (it.channel.orEmpty().lowercase().contains(channel.orEmpty().lowercase())) {
                    requireView().findViewById<ImageView>(R.id.channel_logo).getChannelIcon(it.channel ?: "other", it.isDraft, it.isForward ?: false, it.direction)
                    // Returns early so the plain channel icon below does not overwrite the
                    // thread-specific one.
                    return
                }
            }
            requireView().findViewById<ImageView>(R.id.channel_logo).getChannelIcon(channel ?: "other", false, false, "")
        } else {
            requireView().findViewById<TextView>(R.id.channel_name).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.channel_ring).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.channel_logo).visibility = View.INVISIBLE
            if (!channel.isNullOrEmpty() && !channel.isBlank()) {
                requireView().findViewById<TextView>(R.id.channel_name).text = getInitialChar(channel)
            }
        }
    }

    /**
     * Closed and on-hold tickets show the text getFormattedTime returns in the due-date slot. All
     * other status types show the due date under its label.
     */
    private fun ticketTime(it: ZDTicket) {
        if (it.statusType == STATUS_TYPE.CLOSED.type || it.statusType == STATUS_TYPE.ONHOLD.type) {
            setTicketTime(requireView().findViewById<TextView>(R.id.due_date).getFormattedTime(it))
        } else {
            setDueDate(it.dueDate, R.string.zd_due_date)
        }
    }

    /**
     * Hides the due-date dropdown, since this time is display only.
     */
    private fun setTicketTime(closedTime: String?) {
        requireView().findViewById<TextView>(R.id.due_date_value).text = closedTime
        requireView().findViewById<ImageView>(R.id.drop_down_due_date).visibility = View.GONE
    }

    private fun setTicketNumber(ticketNumber: String?) {
        requireView().findViewById<TextView>(R.id.ticket_number).text = "#$ticketNumber"
    }

    /**
     * A null created time is passed on as an empty string.
     */
    private fun setCreatedTime(createdTime: String?) {
        val time = getFormattedDate(createdTime ?: "")
        requireView().findViewById<TextView>(R.id.created_time).text = time
    }

    private fun setSubject(subjectString: String?) {
        val subject = requireView().findViewById<TextView>(R.id.subject)
        subject.text = subjectString
        subject.setOnClickListener(ZDTicketDetailFragmentSetSubjectClosure1x1(subject))
    }

    /**
     * Gives the collapsed toolbar a "#number subject" title, for example "#102 Printer offline".
     */
    private fun setToolBarTitle(ticketNumber : String?, subjectString : String?){
        val toolbarText = requireView().findViewById<TextView>(R.id.toolbar_text)
        toolbarText.text = "#${ticketNumber} ${subjectString}"
    }
    private fun setContact(contact: ZDContact?) {
        contact?.let { zdContact ->
            with(requireView().findViewById<TextView>(R.id.contact_name)) {
                // A null first or last name becomes an empty string, and trim removes the space
                // left behind.
                text = ((zdContact.firstName ?: "") + ' ' + (zdContact.lastName ?: "")).trim()
            }
            // The account suffix is set only when both the account and its name exist. Otherwise
            // the view keeps whatever text it had.
            zdContact.account?.accountName?.let {
                with(requireView().findViewById<TextView>(R.id.account_name)) {
                    text = ".  $it"
                }
            }
        }
    }

    /**
     * The status dropdown is always hidden. The lock icon shows whenever the current abilities do
     * not allow editing the status.
     */
    private fun setStatus(currentStatus: String?) {
        requireView().findViewById<TextView>(R.id.status_value).text = currentStatus
        val onClickListener = ZDTicketDetailFragmentSetStatusStatusClickListenerClosure(this, currentStatus)
        requireView().findViewById<ImageView>(R.id.drop_down_status).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.lock_icon).visibility = if (viewModel.dataSource.ticketAbility.editStatus) View.GONE else View.VISIBLE

    }

    /**
     * A non-null due date is formatted by processTicketDueDate and colored by whether it has
     * passed. A null date shows the no-due-date text and keeps the previous color. The lock icon
     * shows for shared or spam tickets.
     */
    private fun setDueDate(dueDate: String?, stringId: Int) {
        val schedule = requireView().findViewById<TextView>(R.id.due_date)
        schedule.text = getString(stringId)
        val dueDateValue = requireView().findViewById<TextView>(R.id.due_date_value)
        if (dueDate != null) {
            dueDateValue.text = processTicketDueDate(
                requireView().findViewById<TextView>(R.id.due_date_value).context, dueDate, false
            )
            val dateTimeInMillis = convertDateStringToMillis(dueDate)
            dateColor(dueDateValue, dateTimeInMillis)
        } else {
            requireView().findViewById<TextView>(R.id.due_date_value).text = getString(R.string.zd_no_due_date)
        }
        val onClickListener = ZDTicketDetailFragmentSetDueDateInlinedApplyLambda1(dueDateValue, this, dueDate)
        requireView().findViewById<ImageView>(R.id.drop_down_due_date).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.due_date_lock_icon).visibility = if (viewModel.dataSource.ticketAbility.isSharedTicket || viewModel.dataSource.ticketAbility.isSpam) View.VISIBLE else View.GONE
    }


    /**
     * Full render after the detail loads. It hides the stencil and the whole channel group when
     * the ticket has no channel; the channel logo itself comes from the channelLogo observer.
     * showConversation must run before loadConversations, so the spinner label is set before the
     * list fragment attaches.
     */
    private fun setViewData(ticketDetail: ZDTicketDetail) {
        requireView().findViewById<RelativeLayout>(R.id.stencil).visibility = View.GONE
        if (ticketDetail.channel == null) {
            requireView().findViewById<Group>(R.id.channel_group).visibility = View.GONE
        }
        setTicketNumber(ticketDetail.ticketNumber)
        setCreatedTime(ticketDetail.createdTime)
        setSubject(ticketDetail.subject)
        setToolBarTitle(ticketDetail.ticketNumber, ticketDetail.subject)
        setAppBarLayout(requireView().findViewById<AppBarLayout>(R.id.appbar), requireView().findViewById<TextView>(R.id.toolbar_text))
        assignee(ticketDetail as ZDTicket)
        setContact(ticketDetail.contact)
        setStatus(ticketDetail.status)
        ticketTime(ticketDetail)
        replyView()
        commentView()
        moreView()
        showConversation(ticketDetail)
        loadConversations()
    }

    private fun replyView() {
        val reply = requireView().findViewById<ImageView>(R.id.reply)
        // Visible only when the abilities allow replying.
        reply.visibility = if (viewModel.dataSource.ticketAbility.canReply) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun commentView() {
        val comment = requireView().findViewById<ImageView>(R.id.comment)
        comment.visibility = if (viewModel.dataSource.ticketAbility.canComment) View.VISIBLE else View.GONE
    }

    /**
     * The more button shows only when the ability allows it and getMoreActionList yields at least
     * one action, so it never opens an empty menu.
     */
    private fun moreView() {
        val moreActionList =
            getMoreActionList(viewModel.dataSource, requireContext())
        val moreAction = requireView().findViewById<ImageView>(R.id.more_action)
        moreAction.visibility =
            if (viewModel.dataSource.ticketAbility.moreAction && moreActionList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Indexes the type list with conversationCurrentFilter, which must be 0, 1 or 2. Any other
     * value throws IndexOutOfBoundsException. The label is shown uppercased.
     */
    private fun showConversation(ticketDetail: ZDTicket) {
        requireView().findViewById<TextView>(R.id.conversation_spinner).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.conversation_icon).visibility = View.VISIBLE
        val list = getConversationTypeList(ticketDetail)
        requireView().findViewById<TextView>(R.id.conversation_spinner).text = list[viewModel.dataSource.conversationCurrentFilter].displayValue.uppercase()
        requireView().findViewById<TextView>(R.id.conversation_spinner).setOnClickListener(ZDTicketDetailFragmentShowConversationClosure(this, list))
    }

    /**
     * Declared in the same order as the filter values routTo sets: CONVERSATION 0, THREAD 1,
     * COMMENT 2.
     */
    enum class ZDTicketDetailsSubTab{
        CONVERSATION,
        THREAD,
        COMMENT
    }

    /**
     * Sets the filter index and the spinner label for the tab, then switches the list mode. Counts
     * come from the view model's ticketDetail LiveData, with a missing ticket treated as 0. For
     * example, 4 threads and 2 comments give a conversation label formatted with 6.
     */
    fun routTo(subTab: ZDTicketDetailsSubTab) {
        when(subTab) {
            ZDTicketDetailsSubTab.COMMENT -> {
                viewModel.dataSource.conversationCurrentFilter = 2
                setDefaultConversation(getString(R.string.zd_comment, (viewModel.ticketDetail.value as ZDTicketDetail?)?.commentCount ?: 0), ZDConversationView.CONVERSATION.COMMENT)
            }
            ZDTicketDetailsSubTab.THREAD-> {
                viewModel.dataSource.conversationCurrentFilter = 1
                setDefaultConversation(getString(R.string.zd_thread, (viewModel.ticketDetail.value as ZDTicketDetail?)?.threadCount ?: 0), ZDConversationView.CONVERSATION.THREAD)
            }
            ZDTicketDetailsSubTab.CONVERSATION -> {
                viewModel.dataSource.conversationCurrentFilter = 0
                setDefaultConversation(getString(R.string.zd_conversation, (((viewModel.ticketDetail.value as ZDTicketDetail?)?.threadCount ?: 0) + ((viewModel.ticketDetail.value as ZDTicketDetail?)?.commentCount ?: 0))), ZDConversationView.CONVERSATION.CONVERSATION)
            }
        }
    }

    /**
     * The label is updated at once, but the mode changes only once the conversation list exists.
     */
    internal fun setDefaultConversation(displayValue: String, type: ZDConversationView.CONVERSATION) {
        requireView().findViewById<TextView>(R.id.conversation_spinner).text = displayValue.uppercase()
        changeConversationMode(type)
    }

    /**
     * The order Conversation, Thread, Comment must match the filter indices 0, 1 and 2. The
     * conversation entry shows the sum of both counts, for example 3 threads and 1 comment give 4.
     */
    private fun getConversationTypeList(ticketDetail: ZDTicket): ArrayList<ZDBottomSheetItem> {
        val list = ArrayList<ZDBottomSheetItem>()
        val context = requireView().findViewById<TextView>(R.id.conversation_spinner).context
        list.add(ZDBottomSheetItem(
            R.string.zd_conversation,
            context.getString(
                R.string.zd_conversation,
                ticketDetail.threadCount + ticketDetail.commentCount
            )
        ))
        list.add(ZDBottomSheetItem(
            R.string.zd_thread,
            context.getString(R.string.zd_thread, ticketDetail.threadCount)
        ))
        list.add(ZDBottomSheetItem(
            R.string.zd_comment,
            context.getString(R.string.zd_comment, ticketDetail.commentCount)
        ))
        return list
    }

    /**
     * Three cases. With an assignee, the photo is loaded with an Authorization header from
     * buildUrl, and the team appears beside it if there is one. With only a team, the assignee
     * slot shows the team logo and name and the separate team view is hidden. With neither, an
     * unassigned placeholder shows.
     */
    private fun assignee(ticket: ZDTicket) {
        requireView().findViewById<ZDCircularImageView>(R.id.assignee).showNameWithImage = false
        if (ticket.assignee != null) {
            // Everything that depends on the header value runs inside this callback. Without a
            // photo URL or header, the image is cleared and the stroke shown.
            buildUrl(true) { headerUrl ->
                requireView().findViewById<ZDCircularImageView>(R.id.assignee).drawable = R.drawable.z_ch_unassigned
                val photoURL = ticket.assignee?.photoURL
                if (photoURL != null && headerUrl != null) {
                    val glideUrl: GlideUrl = if (viewModel.dataSource.orgId.isNotEmpty()) {
                        // When an org id is set, every "file" in the URL becomes "file/download",
                        // for example ".../file/123" becomes ".../file/download/123", and an orgId
                        // header is added.
                        GlideUrl(photoURL.replace("file",
                            "file/download"), LazyHeaders.Builder()
                            .addHeader("Authorization", headerUrl)
                            .addHeader("orgId", viewModel.dataSource.orgId).build())
                    } else {
                        GlideUrl(photoURL, LazyHeaders.Builder().addHeader("Authorization", headerUrl).build())
                    }
                    requireView().findViewById<ZDCircularImageView>(R.id.assignee).glideUrl = glideUrl
                    requireView().findViewById<ZDCircularImageView>(R.id.assignee).strokeVisibility = false
                } else {
                    requireView().findViewById<ZDCircularImageView>(R.id.assignee).photoUrl = null
                    requireView().findViewById<ZDCircularImageView>(R.id.assignee).glideUrl = null
                    requireView().findViewById<ZDCircularImageView>(R.id.assignee).strokeVisibility = true
                }
                // A missing first or last name is left out of the name.
                requireView().findViewById<ZDCircularImageView>(R.id.assignee).name = ((ticket.assignee?.firstName?.trim() ?: "") + ' ' + (ticket.assignee?.lastName?.trim() ?: "")).trim()
                if (ticket.team != null) {
                    requireView().findViewById<ZDCircularImageView>(R.id.team).showNameWithImage = true
                    requireView().findViewById<ZDCircularImageView>(R.id.team).visibility = View.VISIBLE
                    loadCircularView(requireView().findViewById(R.id.team),
                        R.drawable.ic_teams_logo,
                        ticket.team?.name ?: "")
                } else {
                    requireView().findViewById<ZDCircularImageView>(R.id.team).visibility = View.GONE
                }

                // Requests a new layout, since the name, image and visibility set above can change
                // the views' measured size.
                requireView().findViewById<ZDCircularImageView>(R.id.assignee).requestLayout()
                requireView().findViewById<ZDCircularImageView>(R.id.team).requestLayout()
            }

        } else if (ticket.team != null) {
            requireView().findViewById<ZDCircularImageView>(R.id.assignee).showNameWithImage = true
            assigneePhotoDetails(null,null,false,ticket.team?.name ?: "",View.GONE, R.drawable.ic_teams_logo)
        } else {
            assigneePhotoDetails(null,null,false,null,View.GONE, R.drawable.z_ch_unassigned)
        }
    }

    /**
     * Sets every assignee and team view property in one place, so the team-only and unassigned
     * cases leave no stale photo, URL or name behind.
     */
    private fun assigneePhotoDetails(
        photoUrl : String?,
        glideUrl : GlideUrl?,
        strokeVisibility : Boolean,
        name : String?,
        teamVisibility :Int,
        placeHolder :Int
    ){
        requireView().findViewById<ZDCircularImageView>(R.id.assignee).photoUrl = photoUrl
        requireView().findViewById<ZDCircularImageView>(R.id.assignee).glideUrl = glideUrl
        requireView().findViewById<ZDCircularImageView>(R.id.assignee).strokeVisibility = strokeVisibility
        requireView().findViewById<ZDCircularImageView>(R.id.assignee).name = name
        requireView().findViewById<ZDCircularImageView>(R.id.team).visibility = teamVisibility
        requireView().findViewById<ZDCircularImageView>(R.id.assignee).drawable = placeHolder
        requireView().findViewById<ZDCircularImageView>(R.id.assignee).requestLayout()
        requireView().findViewById<ZDCircularImageView>(R.id.team).requestLayout()
    }

    private fun loadCircularView(view: ZDCircularImageView, placeHolder: Int, name: String) {
        view.drawable = placeHolder
        view.name = name
    }

    /**
     * Dates that isDue reports as due get the overdue color. All others get the secondary text
     * color.
     */
    private fun dateColor(dueDate: TextView, dateTimeInMillis: Long) {
        if (!isDue(dateTimeInMillis)) {
            dueDate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.zd_text_secondary
                )
            )

        } else {
            dueDate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.zd_overdue_color
                )
            )
        }
    }

    /**
     * Does nothing before loadConversations has created or found the list fragment.
     */
    private fun changeConversationMode(conversationType: ZDConversationView.CONVERSATION) {
        if (::conversationView.isInitialized) {
            conversationView.getConversation(conversationType)
        }
    }

    /**
     * Looks up the child by the "conversation_view" tag, so repeated renders and recreated views
     * reuse one list instead of stacking copies. A new list gets the current ticket abilities and
     * is added to the back stack. An existing one is only shown. The style is copied in both
     * cases.
     */
    private fun loadConversations() {
        requireView().findViewById<RelativeLayout>(R.id.conversation_wrapper).visibility = View.VISIBLE
        if (childFragmentManager.findFragmentByTag("conversation_view") == null) {
            val transaction = childFragmentManager.beginTransaction()
            conversationView = ZDConversationView.create(
                viewModel.dataSource.orgId,
                viewModel.dataSource.ticketId
            )
            val config = ZDConversationConfig.ZDBuilder().setTicketAbility(
                viewModel.dataSource.ticketAbility
            ).build()
            conversationView.setConfig(config)
            transaction.add(R.id.conversation_wrapper, conversationView, "conversation_view")
                .addToBackStack("conversation_view")
            transaction.commit()
        } else {
            val transaction = childFragmentManager.beginTransaction()
            conversationView = childFragmentManager.findFragmentByTag("conversation_view") as ZDConversationView
            transaction.show(conversationView)
            transaction.commit()
        }
        conversationView.style = style

    }

    /**
     * Also reached from the "POST" observer. Thread changes reload the latest thread, so the reply
     * icon matches the newest thread.
     */
    fun updateConversationList(conversation: ZDConversation) {
        if (::conversationView.isInitialized) {
            conversationView.addOrUpdateList(conversation)
        }
        if (conversation.type == "thread") {
            fetchLatestThread()
        }
    }

    private fun fetchLatestThread() {
        viewModel.loadLatestThread()
    }

    /**
     * Comment and property taps go to the host as ticket-wide actions. The property action passes
     * no current user. The retry panel hides itself and restarts the full page load.
     */
    private fun clickEvent() {
        requireView().findViewById<ImageView>(R.id.reply).setOnClickListener(ZDTicketDetailFragmentClickEventClosure(this))

        requireView().findViewById<ImageView>(R.id.comment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.dataSource.ticketDetail?.let {
                    val zdTicketDetailInterface = when {
                        requireActivity() is ZDTicketDetailInterface -> {
                            activity as ZDTicketDetailInterface
                        }
                        parentFragment is ZDTicketDetailInterface -> {
                            parentFragment as ZDTicketDetailInterface
                        }
                        else -> {
                            null
                        }
                    }
                    zdTicketDetailInterface?.onAction(TicketActions.COMMENT.type, it, null, viewModel.dataSource.currentUser)
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.more_action).setOnClickListener(ZDTicketDetailFragmentClickEventClosure3(this))
        requireView().findViewById<ImageView>(R.id.property).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.dataSource.ticketDetail?.let {
                    val zdTicketDetailInterface = when {
                        requireActivity() is ZDTicketDetailInterface -> {
                            activity as ZDTicketDetailInterface
                        }
                        parentFragment is ZDTicketDetailInterface -> {
                            parentFragment as ZDTicketDetailInterface
                        }
                        else -> {
                            null
                        }
                    }
                    zdTicketDetailInterface?.onAction(TicketActions.TICKET_PROPERTY.type,it, null, null)
                }
            }
        })

        requireView().findViewById<LinearLayout>(R.id.llSomethingWentWrong).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireView().findViewById<RelativeLayout>(R.id.rlSomethingWentWrong).visibility = View.GONE
                viewModel.loadPage()
            }
        })

    }

    /**
     * Delegates to the view model, supplying a resource resolver, a step that reports
     * TICKET_DELETED with this ticket to the host, and a callback bound to the dialog.
     */
    internal fun onDeleteConfirmationCallback(
        bottomSheetDialog: BottomSheetDialog,
        ticketDetail: ZDTicketDetail
    ): ZDDeleteConfirmation {
        return viewModel.onDeleteConfirmationCallback(
            {
                getString(it)
            },
            {
                val zdTicketDetailInterface = when {
                    requireActivity() is ZDTicketDetailInterface -> {
                        activity as ZDTicketDetailInterface
                    }
                    parentFragment is ZDTicketDetailInterface -> {
                        parentFragment as ZDTicketDetailInterface
                    }
                    else -> {
                        null
                    }
                }
                zdTicketDetailInterface?.onAction(
                    TicketActions.TICKET_DELETED.type,
                    ticketDetail,
                    null,
                    viewModel.dataSource.currentUser
                )
            },
            ZDTicketDetailFragmentOnDeleteConfirmationCallbackClosure3(bottomSheetDialog)
        )
    }

    /**
     * Same pattern as the delete confirmation, but reports TICKET_CLOSED to the host.
     */
    internal fun onCloseConfirmationCallback(
        bottomSheetDialog: BottomSheetDialog,
        ticketDetail: ZDTicketDetail
    ): ZDDeleteConfirmation {
        return viewModel.onCloseConfirmationCallback(
            {
                getString(it)
            },
            {
                val zdTicketDetailInterface = when {
                    requireActivity() is ZDTicketDetailInterface -> {
                        activity as ZDTicketDetailInterface
                    }
                    parentFragment is ZDTicketDetailInterface -> {
                        parentFragment as ZDTicketDetailInterface
                    }
                    else -> {
                        null
                    }
                }
                zdTicketDetailInterface?.onAction(
                    TicketActions.TICKET_CLOSED.type,
                    ticketDetail,
                    null,
                    viewModel.dataSource.currentUser
                )
            },
            ZDTicketDetailFragmentOnCloseConfirmationCallbackClosure3(bottomSheetDialog)
        )
    }

    /**
     * Builds the discard confirmation from the view model, using the given conversation and
     * dialog. No host action is reported here.
     */
    private fun onDiscardDraft(bottomSheetDialog: BottomSheetDialog, conversation: ZDConversation?): ZDDeleteConfirmation {
        return viewModel.onDiscardDraft(
            {
                getString(it)
            },
            ZDTicketDetailFragmentOnDiscardDraftClosure2(conversation),
            ZDTicketDetailFragmentOnDiscardDraftClosure3(bottomSheetDialog))
    }

    override fun onResume() {
        super.onResume()
        // Any loader left visible from a load that finished while the fragment was paused is
        // hidden here, unless the ticket itself is still loading.
        if (viewModel.dataSource.ticketDetail != null) {
            requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
        }
    }

    /**
     * Same pattern as the delete confirmation, but reports TICKET_SPAMMED to the host.
     */
    internal fun onSpamConfirmationCallback(
        bottomSheetDialog: BottomSheetDialog,
        ticketDetail: ZDTicketDetail
    ): ZDSpamConfirmation {
        return viewModel.onSpamConfirmationCallback(
            {
                getString(it)
            },
            {
                val zdTicketDetailInterface = when {
                    requireActivity() is ZDTicketDetailInterface -> {
                        activity as ZDTicketDetailInterface
                    }
                    parentFragment is ZDTicketDetailInterface -> {
                        parentFragment as ZDTicketDetailInterface
                    }
                    else -> {
                        null
                    }
                }
                zdTicketDetailInterface?.onAction(
                    TicketActions.TICKET_SPAMMED.type,
                    ticketDetail,
                    null,
                    viewModel.dataSource.currentUser
                )
            },
            ZDTicketDetailFragmentOnSpamConfirmationCallbackClosure3(bottomSheetDialog)
        )
    }

    /**
     * Sends only the status field, with the success message resource. The loader shown here is
     * hidden again by the loader, toast or error observers when the request ends.
     */
    fun statusChange(status: String) {
        viewModel.updateTicket(hashMapOf("status" to status), R.string.zd_status_updated_info)
        requireView().findViewById<ProgressBar>(R.id.loader)?.visibility = View.VISIBLE
    }

    override fun onFailed(exception: ZDBaseException) {
    }
}
