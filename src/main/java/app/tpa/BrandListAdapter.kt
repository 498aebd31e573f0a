/*
 * Drives a RecyclerView in one of two modes, fixed by which constructor ran. Mode 0 shows
 * TPASecrets rows. Each bind starts a PeriodicTask for its holder and stores it in lastClickTimeMs
 * under that holder, and recycling or detaching cancels it, so a holder keeps at most one live
 * task. Mode 1 shows the names in brandList with the matching SVG asset as the icon, and filter
 * narrows them by rebuilding baseItems. Mode 1 code submits through super.submitList, because the
 * overridden submitList throws in that mode.
 */
package app.tpa

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding
import com.zoho.accounts.lannovo.v2.listener.AuthClickListener
import app.sessions.ClickHandler
import app.dispatch.TaggedLambda
import app.auth.flow.LambdaDispatcher
import com.zoho.accounts.lannovo.v2.ui.authenticator.ParentAdapterPosition
import com.caverock.androidsvg.SVG
import app.messaging.DispatchRunnable
import com.bumptech.glide.Glide
import totp.PeriodicTask
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import kotlin.jvm.internal.Ref

/**
 * One adapter serves two modes chosen by constructor: mode 0 binds TPASecrets rows with
 * per-holder PeriodicTask countdowns, mode 1 binds brand names to SVG icons from assets.
 * Mode-specific lateinit fields are only initialized by their own constructor, so touching the
 * other mode's fields throws.
 */
class BrandListAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    // 0: account list with countdown timers, 1: brand icon list
    val mode: Int

    lateinit var listener: AuthClickListener
    lateinit var host: FragmentActivity
    var brandRepository: ParentAdapterPosition? = null
    lateinit var brandList: List<String>
    /**
     * Holds the query from the last submitWithQuery call. The next call compares against it to set
     * isSelected, and bound rows highlight it when it is not blank.
     */
    var searchQuery: String = ""
    lateinit var brandListener: BrandDialogFragment

    /**
     * Working list for mode 1 that filter clears and refills. Only copies of it are ever
     * submitted.
     */
    lateinit var baseItems: ArrayList<String>
    /**
     * Maps each bound holder to its running PeriodicTask in mode 0. An entry is replaced on rebind
     * and removed on recycle, and only the mode 0 constructor creates the map.
     */
    lateinit var lastClickTimeMs: LinkedHashMap<AccountViewHolder, PeriodicTask>

    /**
     * Sets up mode 0. host, brandList, baseItems and brandListener stay uninitialized, so any mode
     * 1 path would throw with this adapter.
     */
    constructor(
        listener: AuthClickListener,
        brandRepository: ParentAdapterPosition?,
        context: Context,
    ) : super(DiffCallback(0)) {
        this.mode = 0
        this.listener = listener
        this.brandRepository = brandRepository
        this.searchQuery = ""
        this.lastClickTimeMs = LinkedHashMap()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        when (mode) {
            0 -> {
                // Cancel every running task, then drop the holder references.
                lastClickTimeMs.values.forEach { it.timer?.cancel() }
                lastClickTimeMs.clear()
                super.onDetachedFromRecyclerView(recyclerView)
            }
            else -> super.onDetachedFromRecyclerView(recyclerView)
        }
    }

    companion object {
        @JvmStatic
        fun highlightMatch(view: TextView, query: String) {
            val original = view.text.toString()
            view.text = original             // reset spans
            // Colors only the first case-insensitive match. For example, text "Mail" with query
            // "ai" gives idx 1 and a span over indices 1 to 3, with the end exclusive.
            val idx = original.indexOf(query, ignoreCase = true)
            if (idx != -1) {
                val span = SpannableString(view.text)
                span.setSpan(
                    ForegroundColorSpan(0xFF1A73E8.toInt()),
                    idx, idx + query.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.setText(span, TextView.BufferType.SPANNABLE)
            }
        }
    }

    /**
     * Rebuilds the mode 1 list from brandList. Blank text restores every brand, and otherwise only
     * names containing text, ignoring case, are kept.
     */
    fun filter(text: String) {
        baseItems.clear()
        if (text.isBlank()) {
            val newList = baseItems.apply {
                clear()
                addAll(brandList)
            }
            // toList hands the differ a snapshot, so a later clear on baseItems cannot change the
            // list being diffed.
            super.submitList(newList.toList())
        } else {
            val matched = brandList.filter { it.contains(text, ignoreCase = true) }
            val newList = baseItems.apply {
                clear()
                addAll(matched)
            }
            super.submitList(newList.toList())
        }
    }

    fun submitWithQuery(searchQuery: String, authenticatorExternalList: List<TPASecrets>) {
        authenticatorExternalList.map {
            it.isSelected = this.searchQuery != searchQuery // marks items when the query changed
        }
        this.searchQuery = searchQuery

        // Passes through the overridden submitList, which forwards to super in mode 0 and throws
        // in mode 1.
        submitList(authenticatorExternalList)
    }

    private fun startTotpTimer(holder: AccountViewHolder, item: TPASecrets) {
        val timer = lastClickTimeMs
        // Holders are rebound as rows scroll, so the task left from the holder's previous item is
        // stopped before a new one starts.
        timer[holder]?.timer?.cancel()
        val binding = holder.binding
        binding.item = item
        // Applies the binding now instead of waiting for the next frame.
        binding.executePendingBindings()

        // Treats small values as seconds and large ones as milliseconds. For example, 30 becomes
        // 30000 and 30000 stays 30000, and the result sets the progress bar's max.
        val maxTicks = if (item.durations < 1000) item.durations * 1000 else item.durations
        val progressBar = binding.success
        progressBar.rotation = 90.toFloat()
        progressBar.max = maxTicks

        // The same counter object goes to the TaggedLambda and to each CountdownRunnable, so all
        // of them read and change one count.
        val tickCounter = Ref.IntRef()
        val task = PeriodicTask(
            item.durations,
            TaggedLambda(24, holder, tickCounter),
            CountdownRunnable(tickCounter, holder, maxTicks, item)
        )
        task.start()

        // Posts a separate CountdownRunnable that shares the counter and runs on the item view's
        // message queue.
        holder.itemView.post { CountdownRunnable(tickCounter, holder, maxTicks, item).invoke() }

        binding.statusText.post(DispatchRunnable(holder, 25))

        // Stored after start so that the next bind or a recycle cancels this exact task.
        timer[holder] = task

        if (!searchQuery.isBlank()) {
            highlightMatch(holder.nameView, searchQuery)
            highlightMatch(holder.emailView, searchQuery)
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> currentList.size
            else -> super.getItemCount()
        }
    }

    /**
     * Mode 1 inflates with host rather than parent.context and fills the holder's view and
     * iconView after construction.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding: ItemBinding = ItemBinding.inflate(inflater, parent, false)
                val clickHandler = ClickHandler(this, 13)
                return AccountViewHolder(binding, clickHandler, LambdaDispatcher(this, 22))
            }
            else -> {
                val view = LayoutInflater.from(host).inflate(2131559237, parent, false)
                val holder = BrandViewHolder(view)
                holder.view = view
                holder.iconView = view.findViewById<View>(2131362696) as AppCompatImageView
                return holder
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (mode) {
            0 -> {
                holder as AccountViewHolder
                super.onViewRecycled(holder)
                val timer = lastClickTimeMs
                // Cancel and remove, so the map keeps no task for a holder that may later show
                // another item.
                timer[holder]?.timer?.cancel()
                timer.remove(holder)
            }
            else -> super.onViewRecycled(holder)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val item = currentList[position] as TPASecrets
                startTotpTimer(holder as AccountViewHolder, item)
            }
            else -> {
                holder as BrandViewHolder
                // Reads currentList, the list the differ has applied, so position always matches
                // the item count the grid is binding against.
                val brand = currentList[position] as String
                // Every bind opens and parses the asset at "SVG/" plus the brand string, then
                // renders it to a Picture.
                val stream = host.assets.open("SVG/$brand")
                val document = SVG.getFromInputStream(stream)
                val drawable = PictureDrawable(document.renderToPicture())
                val iconView = holder.iconView
                Glide.with(iconView).load(drawable).into(iconView)
                // The click handler captures the position and brand as they were at bind time.
                holder.view.setOnClickListener(ClickHandler(this, position, brand))
            }
        }
    }

    /**
     * Sets up mode 1. The mode 0 listener and lastClickTimeMs stay uninitialized, so mode 0 paths
     * such as onDetachedFromRecyclerView would throw here.
     */
    constructor(host: FragmentActivity, brandList: List<String>, listener: BrandDialogFragment) : super(
        DiffCallback(1)
    ) {
        this.mode = 1
        this.host = host
        this.brandList = brandList
        this.brandListener = listener
        this.baseItems = ArrayList()
        // Calls super directly, since the overridden submitList throws in mode 1. baseItems is
        // then seeded so filter starts from the full list.
        super.submitList(brandList.toList())
        this.baseItems.addAll(brandList)
    }

    /**
     * Only mode 0 callers may use this entry point. In mode 1 it always throws
     * NullPointerException.
     */
    override fun submitList(list: List<Any>?) {
        when (mode) {
            1 -> throw NullPointerException()
            else -> super.submitList(list)
        }
    }
}
