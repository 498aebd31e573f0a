/*
 * A single RecyclerView adapter whose constructor fixes a mode, and the mode decides how the
 * untyped data, source and target fields are read. The modes are recovery mobiles (0), string
 * choices (1), TPA group headers (2), TPA groups as folders (3) and devices (4).
 * onCreateViewHolder, onBindViewHolder and getItemCount each branch on the mode and cast the
 * fields back, so the contents must match what that mode's constructor stored, or a cast fails at
 * bind or count time. Row taps go to DispatchingClickListener, ActionClickListener2 or
 * DeviceMenuClickListener, built with an integer selector and the adapter, listener or row item.
 */
package app.settings

import app.R
import app.callbacks2.DataListener
import app.callbacks2.ViewClickListener
import app.databinding.AbstractListBinding
import app.devicelist.DeviceMenuClickListener
import app.devicelist.DeviceViewHolder
import app.model.TaggedWrapper
import app.migration.DispatchingClickListener
import com.zoho.accounts.lannovo.v2.model.Device
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile
import app.tpa.AuthHeaderHolder
import app.tpa.FolderViewHolder
import account.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class SettingsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once per constructor; every callback branches on it, and any value outside 0 to 3 takes
     * the device branches.
     */
    private val mode: Int

    // What these hold depends on the mode, see the constructors; mode 2 gets them assigned from outside
    var data: Any? = null
    var source: Any? = null
    var target: Any? = null

    /**
     * Mode 2 stores nothing here: data must later hold a Context, source a TaggedWrapper and
     * target an ArrayList of TPAGroupWithSecrets before the list is laid out, or the casts below
     * throw.
     */
    constructor() : super() {
        mode = 2
    }

    /**
     * Stores the selected string in data, the choices in source and the selection callback in
     * target.
     */
    constructor(currentlySelectedItem: String, itemList: Array<String>, itemSelectedListener: (String) -> Unit) : super() {
        mode = 1
        this.data = currentlySelectedItem
        this.source = itemList
        this.target = itemSelectedListener
    }

    /**
     * Groups are read from LannoVoDbHelper only here; the adapter never reloads them, so later
     * changes need a new adapter or a new data value.
     */
    constructor(currentlySelectedFolder: String, listener: DataListener?, zuid: String) : super() {
        mode = 3
        this.source = currentlySelectedFolder
        this.target = listener
        this.data = LannoVoDbHelper.getGroupsForUser(zuid)
    }

    /**
     * Stores the devices in data, the Context in source and the listener in target; the list may
     * be null, but getItemCount casts it as a List.
     */
    constructor(listData: List<Device>?, mContext: Context, listener: ViewClickListener) : super() {
        mode = 4
        this.data = listData
        this.source = mContext
        this.target = listener
    }

    /**
     * The same RecoveryActivity is passed twice; the recovery branches read only source, as the
     * inflater Context.
     */
    constructor(listData: List<RecoveryMobile>?, mContext: RecoveryActivity, listener: RecoveryActivity) : super() {
        mode = 0
        this.data = listData
        this.source = mContext
        this.target = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                // The row views are looked up by raw numeric ids and cast; if the layout lacks
                // one, the cast fails when the holder is created.
                val itemView = LayoutInflater.from(source as RecoveryActivity).inflate(R.layout.list_main, parent, false)
                val itemHolder = ItemViewHolder(itemView)
                itemHolder.mobileText = itemView.findViewById<View>(2131363264) as AppCompatTextView
                itemHolder.tagText = itemView.findViewById<View>(2131363203) as AppCompatTextView
                itemHolder.actionIcon = itemView.findViewById<View>(2131362359) as ImageView
                return itemHolder
            }

            1 -> {
                // Modes 1 and 3 share this folder layout and holder and differ only in binding.
                val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.settings_folder_item, parent, false)
                return FolderViewHolder(itemView)
            }

            2 -> {
                // In mode 2, data is the Context and source is the TaggedWrapper given to every
                // header holder.
                val inflater = LayoutInflater.from(data as Context)
                val binding = AbstractListBinding.inflate(inflater, parent, false)
                return AuthHeaderHolder(binding, source as TaggedWrapper)

            }

            3 -> {
                val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.settings_folder_item, parent, false)
                return FolderViewHolder(itemView)
            }

            else -> {
                // Every mode outside 0 to 3 inflates the device row, using source as the Context.
                val itemView: View = LayoutInflater.from(source as Context).inflate(R.layout.device_items_z, parent, false)
                return DeviceViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val vh = holder as ItemViewHolder
                val model: RecoveryMobile = (data as List<*>)[position] as RecoveryMobile
                // A plus sign is prefixed, so a stored 919876543210 shows as +919876543210.
                val h: String = "+" + model.recoveryMobile
                vh.mobileText.text = h
                // Only null hides the tag, so any non-null isPrimary value shows it.
                if (model.isPrimary != null) {
                    vh.tagText.setVisibility(View.VISIBLE)
                } else {
                    vh.tagText.setVisibility(View.GONE)
                }
                vh.actionIcon.setOnClickListener(DispatchingClickListener(3, this, model))
            }

            1 -> {
                val holder2 = holder as FolderViewHolder
                val theFile = (source as Array<String>)[position]
                val selectedItem = data as String
                val listener = target as (String) -> Unit
                // Both icons are set on every bind: the current choice shows the tick and hides
                // the folder icon, and other rows do the reverse. Without this, recycled holders
                // would keep an earlier row's state.
                if (selectedItem == theFile) {
                    (holder2.itemView.findViewById<View>(R.id.current_item_selected) as AppCompatImageView).visibility = View.VISIBLE
                    (holder2.itemView.findViewById<View>(R.id.icon) as AppCompatImageView).visibility = View.GONE
                } else {
                    (holder2.itemView.findViewById<View>(R.id.icon) as AppCompatImageView).visibility = View.VISIBLE
                    (holder2.itemView.findViewById<View>(R.id.current_item_selected) as AppCompatImageView).visibility = View.GONE
                }
                val virtualName = holder2.itemView.findViewById<View>(R.id.virual_name) as AppCompatTextView
                virtualName.text = theFile
                // The listener is rebuilt on each bind with this row's string, so a recycled
                // holder reports its current row.
                holder2.itemView.setOnClickListener(DispatchingClickListener(24, listener, theFile))
            }

            2 -> {
                val holder: AuthHeaderHolder = holder as AuthHeaderHolder
                // In this mode the rows come from target, not data, and getItemCount counts target
                // too.
                val authDetailsPojo: TPAGroupWithSecrets = (target as ArrayList<*>)[position] as TPAGroupWithSecrets
                val binding = holder.fragment
                binding.setViewModel(authDetailsPojo)
                binding.setState(holder.authClickListener)
                binding.setShimmerdataposition(holder.bindingAdapterPosition)
                binding.executePendingBindings()
                // INVISIBLE keeps the icon's space, so headers with and without secrets stay
                // aligned.
                if (authDetailsPojo.secrets.isEmpty()) {
                    binding.imageIcon.setVisibility(View.INVISIBLE)
                } else {
                    binding.imageIcon.setVisibility(View.VISIBLE)
                }
                val context = data as Context
                // Expansion state is read from the group's additionalGroupInfo on every bind:
                // expanded shows the nested list with an up arrow, collapsed hides it with a down
                // chevron.
                if (authDetailsPojo.group.additionalGroupInfo.isExpanded) {
                    binding.recyclerMain.visibility = View.VISIBLE
                    binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))
                } else {
                    binding.recyclerMain.visibility = View.GONE
                    binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chevron_down))
                }
                // The whole header row is the tap target, and its listener gets the holder, this
                // group and this adapter.
                binding.layoutList
                    .setOnClickListener(
                        ActionClickListener2(holder,authDetailsPojo,this,6))
            }

            3 -> {
                val holder3 = holder as FolderViewHolder
                val model: TPAGroup = (data as List<*>)[position] as TPAGroup
                val selectedItem = source as String
                val listener = target as DataListener
                val tick = holder3.itemView.findViewById<View>(R.id.current_item_selected) as AppCompatImageView
                val icon = holder3.itemView.findViewById<View>(R.id.icon) as AppCompatImageView

                // Selection is matched by groupName, so two groups with the same name would both
                // show the tick.
                if (selectedItem == model.groupName) {
                    tick.visibility = View.VISIBLE
                    icon.visibility = View.GONE
                } else {
                    icon.visibility = View.VISIBLE
                    tick.visibility = View.GONE
                }
                val virtualName = holder3.itemView.findViewById<View>(R.id.virual_name) as AppCompatTextView
                virtualName.text = model.groupName

                // The click passes the TPAGroup itself, not just its name, to the DataListener
                // path.
                holder3.itemView.setOnClickListener(DispatchingClickListener(27, listener, model))
            }

            else -> {
                val viewHolder = holder as DeviceViewHolder
                val listData = data as List<*>
                val item: Device = listData[position] as Device
                viewHolder.nameText.text = item.deviceName
                viewHolder.emailText.text = item.deviceInfo
                if (item.isCurrentDevice) {
                    viewHolder.avatarImage.setVisibility(View.VISIBLE)
                } else {
                    viewHolder.avatarImage.setVisibility(View.GONE)
                }
                // Comparing with false means only an explicit false marks a device inactive.
                val isInactive: Boolean = item.isActive == false
                val rowLayout: View = viewHolder.rowLayout
                val timeText: AppCompatTextView = viewHolder.timeText
                val actionText: AppCompatTextView = viewHolder.actionText
                val context: Context = source as Context
                val statusText: View = viewHolder.statusText
                val menuImage: ImageView = viewHolder.chevronImage
                // Inactive rows show the status text and the menu icon; only the icon takes
                // clicks, with selector 1. The row click is cleared so a recycled holder drops an
                // active row's listener.
                if (isInactive) {
                    statusText.visibility = View.VISIBLE
                    menuImage.visibility = View.VISIBLE
                    timeText.visibility = View.GONE
                    actionText.visibility = View.GONE
                    menuImage.setOnClickListener(DeviceMenuClickListener(this, item, 1))
                    rowLayout.setOnClickListener(null)
                } else {
                    // The revoke label is set only for devices without a mode.
                    if (!item.hasMode()) {
                        actionText.text = context.getString(R.string.revoke)
                    }
                    DeviceListActivity.loadDeviceImage(item, context, timeText)
                    // Active rows make the whole row the click target, with selector 0, and hide
                    // the status text and menu icon.
                    rowLayout.setOnClickListener(DeviceMenuClickListener(this, item, 0))
                    statusText.visibility = View.GONE
                    menuImage.visibility = View.GONE
                    actionText.visibility = View.VISIBLE
                    timeText.visibility = View.VISIBLE
                }
                // Only the last row hides its divider; with 3 devices only position 2 has none.
                if ((listData.size - 1) == position) {
                    viewHolder.divider.visibility = View.GONE
                } else {
                    viewHolder.divider.visibility = View.VISIBLE
                }
                DeviceListActivity.bindMoreImage(item, viewHolder.moreImage, context)
            }
        }
    }

    /**
     * Each mode counts the same collection its bind reads: source in mode 1, target in mode 2 and
     * data otherwise.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (data as List<*>).size
            1 -> (source as Array<*>).size
            2 -> (target as ArrayList<*>).size
            3 -> (data as List<*>).size
            else -> (data as List<*>).size
        }
    }
}
