/*
 * Binds one RecyclerView list in one of four modes, fixed by which constructor runs and kept in
 * viewType: session rows for an activity (0), session rows with a time range for a
 * SessionListFragment (1), account rows read from the database helper for a PasswordlessFragment
 * (2), and device rows for a DeviceChooserDialog (3). onCreateViewHolder inflates the layout and
 * holder for the mode, and onBindViewHolder casts to that same holder class, so the two must
 * change together. The untyped listener and selected fields hold different types per mode, and
 * each bind branch casts selected to the type its mode expects. Clicks go to listener objects
 * built from this adapter, the row item and an action number. bindUserProfile and showRevokeDialog
 * serve the account mode.
 */
package app.sessions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.auth.flow.ImageLoadCallback
import app.auth2.ZohoAuthFragment as PasswordlessFragment
import app.core.DialogController
import app.handlers.DialogItemHolder
import app.oauth.ClickActionListener as SessionItemClickListener
import app.migration.DispatchingClickListener
import com.zoho.accounts.lannovo.v2.model.Session
import com.zoho.accounts.lannovo.v2.model.Device
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.settings.ShapeOutlineProvider
import app.tpa.ActionClickListener as TpaActionClickListener
import app.ui2.ActionClickListener
import auth.signin.SignInManager
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity
import app.ui2.ItemViewHolder
import app.devicelist.DeviceChooserDialog
import app.devicelist.DeviceItemViewHolder
import java.util.Locale

class SessionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by the constructor to 0, 1, 2 or 3. getItemCount, onCreateViewHolder and
     * onBindViewHolder all branch on this field rather than on RecyclerView's per-row view type,
     * so one adapter instance never mixes row kinds.
     */
    val viewType: Int
    /**
     * Row data: Session objects in modes 0 and 1, account objects in mode 2, Device objects in
     * mode 3. Binding casts each element to its mode's type and force-unwraps it, so a null entry
     * throws during bind.
     */
    val items: List<Any?>
    /**
     * Serves as the Context for inflation and every getString call; onBindViewHolder reads it
     * under the local name actionClickListener.
     */
    val host: FragmentActivity?
    @JvmField
    val listener: Any?
    @JvmField
    var selected: Any? = null

    /**
     * Mode 0: Session rows that show the login time only.
     */
    constructor(items: List<Any?>, host: ActiveSessionsActivity?, listener: ActiveSessionsActivity?, selected: ActiveSessionsActivity?) : super() {
        this.viewType = 0
        this.items = items
        this.host = host
        this.listener = listener
        this.selected = selected
    }

    /**
     * Mode 1: the same Session rows, but the detail line shows logout and login times.
     */
    constructor(items: List<Any?>, host: FragmentActivity?, listener: SessionListFragment?, selected: SessionListFragment?) : super() {
        this.viewType = 1
        this.items = items
        this.host = host
        this.listener = listener
        this.selected = selected
    }

    /**
     * Mode 3: selected is not set and stays null, so no device shows the check marker until a
     * caller assigns it.
     */
    constructor(items: List<Any?>, host: FragmentActivity?, mListener: DeviceChooserDialog?) {
        this.viewType = 3
        this.items = items
        this.host = host
        this.listener = mListener
    }

    /**
     * Mode 2: instead of taking a list, it reads the other users from the database helper once, at
     * construction.
     */
    constructor(host: FragmentActivity?, mListener: PasswordlessFragment, selected: String?) {
        this.viewType = 2
        this.host = host
        this.listener = mListener
        this.selected = selected
        this.items = LannoVoDbHelper.getOtherUsersForCurrentUser()
    }

    /**
     * Every mode returns items.size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        when (viewType) {
            0 -> return items.size
            1 -> return items.size
            2 -> return items.size
            else -> return items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // host is the Context for every getString below. The !! means a null host throws as soon
        // as a row needs a string lookup.
        val actionClickListener = host

        // Mode 0: the holder must be the BrandItemViewHolder that onCreateViewHolder makes for
        // this mode.
        if (viewType == 0) {
            val viewHolder = holder as BrandItemViewHolder
            val session = items[position] as Session?
            var title = session!!.title
            // Each null or empty field falls back to the localized unknown string, so no part of
            // the row is blank. For example, ipAddress A with a null os gives the subtitle "A,
            // <unknown>".
            if (title == null || title.isEmpty()) {
                title = actionClickListener!!.getString(R.string.unknown)
            }
            var ipAddress = session.ipAddress
            if (ipAddress == null || ipAddress.isEmpty()) {
                ipAddress = actionClickListener!!.getString(R.string.unknown)
            }
            var os = session.os
            if (os == null || os.isEmpty()) {
                os = actionClickListener!!.getString(R.string.unknown)
            }
            var loginTime = session.loginTime
            if (loginTime == null || loginTime.isEmpty()) {
                loginTime = actionClickListener!!.getString(R.string.unknown)
            }
            val timestamp = loginTime
            val fullDetail = "$ipAddress, $os"
            viewHolder.subtitleView!!.text = fullDetail
            viewHolder.detailView!!.text = timestamp
            // The row-wide ClickHandler captures the position at bind time, together with the
            // session and action 0.
            val clickListener = ClickHandler(this, session, position, 0)
            viewHolder.actionView!!.setOnClickListener(clickListener)
            val iconClickListener = DispatchingClickListener(1, this, session)
            viewHolder.iconView!!.setOnClickListener(iconClickListener)
            // isCurrent is force-unwrapped, so a Session whose isCurrent is null makes binding
            // throw.
            val isCurrent = session.isCurrent!!
            if (isCurrent) {
                // Suffixes are appended in order. A title "Laptop" on a session that is both
                // current and primary becomes "Laptop (<me>) <primary text>", using the localized
                // strings.
                title = "$title (${actionClickListener!!.getString(R.string.me)})"
            }
            val isPrimary = session.isPrimary
            if (isPrimary) {
                title = "$title ${actionClickListener!!.getString(R.string.primary_device_text)}"
            }
            // The icon carries the DispatchingClickListener, so hiding it for the current or
            // primary session keeps that handler out of reach for those rows. Both visibilities
            // are set on every bind, so a recycled holder does not keep a stale state.
            if (isCurrent || isPrimary) {
                viewHolder.iconView!!.visibility = View.GONE
            } else {
                viewHolder.iconView!!.visibility = View.VISIBLE
            }
            viewHolder.titleView!!.text = title
        } else if (viewType == 1) {
            // Mode 1 repeats the mode 0 fallbacks and title suffixes; only the holder class, the
            // click listeners and the time line differ.
            val viewHolder = holder as LogoItemViewHolder
            val session = items[position] as Session?
            var title = session!!.title
            if (title == null || title.isEmpty()) {
                title = actionClickListener!!.getString(R.string.unknown)
            }
            var ipAddress = session.ipAddress
            if (ipAddress == null || ipAddress.isEmpty()) {
                ipAddress = actionClickListener!!.getString(R.string.unknown)
            }
            var os = session.os
            if (os == null || os.isEmpty()) {
                os = actionClickListener!!.getString(R.string.unknown)
            }
            var loginTime = session.loginTime
            if (loginTime == null || loginTime.isEmpty()) {
                loginTime = actionClickListener!!.getString(R.string.unknown)
            }
            var logoutTime = session.logoutTime
            if (logoutTime == null || logoutTime.isEmpty()) {
                logoutTime = actionClickListener!!.getString(R.string.unknown)
            }
            val fullDetail = "$ipAddress, $os"
            viewHolder.subtitleView!!.text = fullDetail
            // Logout time comes first, for example "T2 - T1" where T2 is logoutTime; a missing
            // side shows the unknown string.
            var timestamp = "$logoutTime - $loginTime"
            viewHolder.detailView!!.text = timestamp
            // The row click uses SessionItemClickListener with the session and bound position,
            // rather than ClickHandler as in mode 0.
            val clickListener = SessionItemClickListener(this, session, position)
            viewHolder.actionView!!.setOnClickListener(clickListener)
            val isCurrent = session.isCurrent!!
            if (isCurrent) {
                title = "$title (${actionClickListener!!.getString(R.string.me)})"
            }
            val isPrimary = session.isPrimary
            if (isPrimary) {
                title = "$title ${actionClickListener!!.getString(R.string.primary_device_text)}"
            }
            if (isCurrent || isPrimary) {
                viewHolder.iconView!!.visibility = View.GONE
            } else {
                viewHolder.iconView!!.visibility = View.VISIBLE
            }
            // Unlike mode 0, the icon listener is built with action 2, and it is attached even
            // when the icon is hidden.
            viewHolder.iconView!!.setOnClickListener(DispatchingClickListener(2, this, session))
            viewHolder.titleView!!.text = title
        } else if (viewType == 2) {

            // Mode 2 binds one account into a single layout that holds several alternative
            // sections. Each of the four branches below makes exactly one of topBar, separator,
            // dividerBottom and chevron visible and hides the others, which matters because
            // holders are reused across rows.
            val viewHolder = holder as ItemViewHolder
            val section = viewHolder.rootView
            // Only the first row gets extra top and start margins. The values are raw pixels, not
            // dp; other positions reset them to zero.
            if (position == 0) {
                val params = section!!.layoutParams
                val p = params as RecyclerView.LayoutParams
                p.setMargins(62, 202, 0, 0)
            } else {
                (section!!.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, 0)
            }
            val setupCompleted: Boolean
            // In this mode, selected must be a zuid String or null; any other type makes this cast
            // throw.
            val selectedUserId = selected as String?

            val dividerTop: View?
            val user = items[position] as ZohoUser?
            setupCompleted = user!!.setupCompleted
            val topBar = viewHolder.topBar
            val divider1 = viewHolder.dividerBottom
            val badgeIcon = viewHolder.badge
            val chevron = viewHolder.chevron
            dividerTop = viewHolder.separator

            // With setup completed, a non-primary account gets the topBar section and a primary
            // account gets the separator section with the badge.
            if (setupCompleted) {
                val isPrimary = user.isPrimary
                if (!isPrimary) {
                    val primaryBar = topBar
                    bindUserProfile(
                        user,
                        viewHolder.avatar,
                        viewHolder.name,
                        viewHolder.email
                    )
                    primaryBar!!.visibility = View.VISIBLE
                    dividerTop!!.visibility = View.GONE
                    chevron!!.visibility = View.GONE
                    divider1.visibility = View.GONE
                    badgeIcon!!.visibility = View.GONE
                    val arrow = viewHolder.arrow
                    arrow!!.visibility = View.VISIBLE
                    // Two localized strings in the shape "P (M)", where P is the primary string
                    // and M the mobile string.
                    val arrowLabel =
                        "${actionClickListener!!.getString(R.string.primary)} (${actionClickListener!!.getString(R.string.mobile)})"
                    viewHolder.caption!!.text = arrowLabel
                    // This section's controls carry distinct action numbers: 0 for the arrow, 8
                    // for the change-mode button and 1 for the footer.
                    val arrowClick: View.OnClickListener? = ActionClickListener(this, user, 0)
                    arrow.setOnClickListener(arrowClick)
                    val primaryMode = user.isPassPhraseMode
                    val buttonIconView = viewHolder.buttonIcon
                    val buttonLabelView = viewHolder.buttonLabel
                    // isPassPhraseMode picks both the label and the icon, the locked icon for
                    // passphrase-only and the biometric icon otherwise.
                    if (primaryMode) {
                        buttonLabelView!!.text = actionClickListener!!.getString(R.string.passphrase_only_mode)
                        buttonIconView!!.setImageResource(R.drawable.ic_lannovo_locked_thin)
                    } else {
                        buttonLabelView!!.text = actionClickListener!!.getString(R.string.biometric_only_mode)
                        buttonIconView!!.setImageResource(R.drawable.ic_lannovo_biometric)
                    }
                    val biometricType = user.bioType
                    val biometricIconView = viewHolder.menuIcon
                    val biometricLabelView = viewHolder.menuLabel
                    if (biometricType == 0) {
                        viewHolder.menuSubtitle!!.visibility = View.VISIBLE
                        biometricLabelView!!.text = actionClickListener!!.getString(R.string.biometric_not_available)
                        biometricIconView!!.setImageResource(R.drawable.info_18)
                    } else {
                        biometricLabelView!!.text = actionClickListener!!.getString(R.string.biometric_not_available)
                        biometricIconView!!.setImageResource(R.drawable.info_18)
                    }
                    val mode = user.preferredMode
                    val modeIconView = viewHolder.infoIcon
                    val modeLabelView = viewHolder.infoText
                    // Only preferredMode 1 makes secondaryButton visible and wires it. Values
                    // outside 0..2 match no case and set neither the label nor the icon.
                    when (mode) {
                        0 -> {
                            modeLabelView!!.text = actionClickListener!!.getString(R.string.auto_connection_title)
                            modeIconView!!.setImageResource(R.drawable.ic_lannovo_switch2)
                        }

                        1 -> {
                            modeLabelView!!.text = actionClickListener!!.getString(R.string.scan_a_code)
                            modeIconView!!.setImageResource(R.drawable.ic_lannovo_qr)
                            val primaryBtn = viewHolder.secondaryButton
                            primaryBtn!!.visibility = View.VISIBLE
                            primaryBtn.text = actionClickListener!!.getString(R.string.change_mode)
                            primaryBtn.setOnClickListener(ActionClickListener(this, user, 8))
                        }

                        2 -> {
                            modeLabelView!!.text = actionClickListener!!.getString(R.string.enter_passphrase)
                            modeIconView!!.setImageResource(R.drawable.info_circled)
                        }
                    }
                    // badgeIconTwo shows only on the row whose zuid equals selected, and every
                    // other row shows iconCenter. With selected null, the equality holds only for
                    // a null zuid.
                    val isSelected = selectedUserId == user.zuid
                    val modeMarker = viewHolder.iconCenter
                    val markerTwo = viewHolder.badgeIconTwo
                    if (isSelected) {
                        markerTwo!!.visibility = View.VISIBLE
                        modeMarker!!.visibility = View.GONE
                    } else {
                        markerTwo!!.visibility = View.GONE
                        modeMarker!!.visibility = View.VISIBLE
                    }
                    val dismissClick: View.OnClickListener = ActionClickListener(this, user, 1)
                    viewHolder.footerView!!.setOnClickListener(dismissClick)
                } else {
                    // Primary account with completed setup: the same passphrase, biometric and
                    // preferred-mode binding as the branch above, but into the second set of
                    // views. It uses actions 7, 2 and 3, with badgeIconOne and iconEnd as the
                    // selection markers.
                    bindUserProfile(
                        user,
                        viewHolder.avatarTwo,
                        viewHolder.nameTwo,
                        viewHolder.emailTwo
                    )
                    dividerTop!!.visibility = View.VISIBLE
                    topBar!!.visibility = View.GONE
                    chevron!!.visibility = View.GONE
                    divider1.visibility = View.GONE
                    badgeIcon!!.visibility = View.VISIBLE
                    val primaryMode = user.isPassPhraseMode
                    val shieldIcon = viewHolder.passphraseIcon
                    val shieldLabel = viewHolder.passphraseLabel
                    if (primaryMode) {
                        shieldLabel!!.text = actionClickListener!!.getString(R.string.passphrase_only_mode)
                        shieldIcon!!.setImageResource(R.drawable.ic_lannovo_locked_thin)
                    } else {
                        shieldLabel!!.text = actionClickListener!!.getString(R.string.biometric_only_mode)
                        shieldIcon!!.setImageResource(R.drawable.ic_lannovo_biometric)
                    }
                    val biometricType = user.bioType
                    val biometricIconView = viewHolder.biometricIcon
                    val biometricLabelView = viewHolder.biometricLabel
                    if (biometricType == 0) {
                        viewHolder.tertiaryText!!.visibility = View.VISIBLE
                        biometricLabelView!!.text = actionClickListener!!.getString(R.string.biometric_not_available)
                        biometricIconView!!.setImageResource(R.drawable.info_18)
                    } else {
                        biometricLabelView!!.text = actionClickListener!!.getString(R.string.biometric_not_available)
                        biometricIconView!!.setImageResource(R.drawable.info_18)
                    }
                    val mode = user.preferredMode
                    val modeIconView = viewHolder.iconBottom
                    val modeLabelView = viewHolder.helperText
                    when (mode) {
                        0 -> {
                            modeLabelView!!.text = actionClickListener!!.getString(R.string.auto_connection_title)
                            modeIconView!!.setImageResource(R.drawable.ic_lannovo_switch2)
                        }

                        1 -> {
                            modeLabelView!!.text = actionClickListener!!.getString(R.string.scan_a_code)
                            modeIconView!!.setImageResource(R.drawable.ic_lannovo_qr)
                            val primaryBtn = viewHolder.primaryButton
                            primaryBtn!!.visibility = View.VISIBLE
                            primaryBtn.text = actionClickListener!!.getString(R.string.change_mode)
                            primaryBtn.setOnClickListener(ActionClickListener(this, user, 7))
                        }

                        2 -> {
                            modeLabelView!!.text = actionClickListener!!.getString(R.string.enter_passphrase)
                            modeIconView!!.setImageResource(R.drawable.info_circled)
                        }
                    }
                    val userLabel = "${actionClickListener!!.getString(R.string.primary)} (${actionClickListener!!.getString(2131952367)})"
                    // The status line has the same "P (X)" shape as the caption in the non-primary
                    // branch.
                    viewHolder.status!!.text = userLabel
                    val topBarClick: View.OnClickListener? = ActionClickListener(this, user, 2)
                    // The badge is made visible in this branch and receives action 2; the
                    // separator receives action 3 further down.
                    badgeIcon.setOnClickListener(topBarClick)
                    val isSelected = selectedUserId == user.zuid
                    val modeMarker = viewHolder.iconEnd
                    val markerOne = viewHolder.badgeIconOne
                    if (isSelected) {
                        markerOne!!.visibility = View.VISIBLE
                        modeMarker!!.visibility = View.GONE
                    } else {
                        markerOne!!.visibility = View.GONE
                        modeMarker!!.visibility = View.VISIBLE
                    }
                    val dividerClick: View.OnClickListener? = ActionClickListener(this, user, 3)
                    dividerTop.setOnClickListener(dividerClick)
                }
            } else if (setupCompleted.not()) {
                // Setup not completed: the stored record for this zuid decides the section. A
                // record whose mode is not 0 gets the summary section; no record, or mode 0, gets
                // the chevron section.
                val zuid = user.zuid
                val pref = LannoVoDbHelper.findUserByZuid(zuid)
                if (pref != null && pref.mode != 0) {
                    bindUserProfile(
                        user,
                        viewHolder.thumbnail,
                        viewHolder.thumbnailTitle,
                        viewHolder.thumbnailSubtitle
                    )
                    dividerTop!!.visibility = View.GONE
                    topBar!!.visibility = View.GONE
                    chevron!!.visibility = View.GONE
                    divider1.visibility = View.VISIBLE
                    badgeIcon!!.visibility = View.GONE
                    val primaryMode = user.isPassPhraseMode
                    val shieldIcon = viewHolder.shieldIcon
                    // Here the three facts are joined into one text instead of three labels, so
                    // texts X, Y and Z give "X, Y, Z". A preferredMode outside 0..2 leaves only
                    // the first two parts.
                    var label: String
                    if (primaryMode) {
                        label = actionClickListener!!.getString(R.string.passphrase_only_mode)
                        shieldIcon!!.setImageResource(R.drawable.ic_lannovo_locked_thin)
                    } else {
                        label = actionClickListener!!.getString(R.string.biometric_only_mode)
                        shieldIcon!!.setImageResource(R.drawable.ic_lannovo_biometric)
                    }
                    val biometricType = user.bioType
                    val biometricIconView = viewHolder.lockIcon
                    if (biometricType == 0) {
                        label = (label + ", "
                            + actionClickListener!!.getString(2131951701))
                        biometricIconView!!.setImageResource(R.drawable.info_18)
                    } else {
                        label = (label + ", "
                            + actionClickListener!!.getString(R.string.biometric_not_available))
                        biometricIconView!!.setImageResource(R.drawable.info_18)
                    }
                    val mode = user.preferredMode
                    val modeIconView = viewHolder.checkIcon
                    when (mode) {
                        0 -> {
                            label += (", "
                                + actionClickListener!!.getString(R.string.auto_connection_title))
                            modeIconView!!.setImageResource(R.drawable.ic_lannovo_switch2)
                        }

                        1 -> {
                            label += (", "
                                + actionClickListener!!.getString(R.string.scan_a_code))
                            modeIconView!!.setImageResource(R.drawable.ic_lannovo_qr)
                        }

                        2 -> {
                            label += (", "
                                + actionClickListener!!.getString(R.string.enter_passphrase))
                            modeIconView!!.setImageResource(R.drawable.info_circled)
                        }
                    }
                    viewHolder.trailingText!!.text = label
                    // footerDivider receives action 4 and dividerBottom receives action 5, along
                    // with the user.
                    val clickListener: View.OnClickListener? = ActionClickListener(this, user, 4)
                    viewHolder.footerDivider!!.setOnClickListener(clickListener)
                    val isSelected = selectedUserId == user.zuid
                    val modeMarker = viewHolder.iconTop
                    val markerFour = viewHolder.badgeIconFour
                    // The same pattern as the other sections, here with badgeIconFour and iconTop.
                    if (isSelected) {
                        markerFour!!.visibility = View.VISIBLE
                        modeMarker!!.visibility = View.GONE
                    } else {
                        markerFour!!.visibility = View.GONE
                        modeMarker!!.visibility = View.VISIBLE
                    }
                    val folderClick: View.OnClickListener? = ActionClickListener(this, user, 5)
                    divider1.setOnClickListener(folderClick)
                } else {
                    // Fallback section: only the profile, the chevron (action 6) and the selection
                    // markers are bound.
                    bindUserProfile(
                        user,
                        viewHolder.leadingIcon,
                        viewHolder.primaryLabel,
                        viewHolder.secondaryLabel
                    )
                    dividerTop!!.visibility = View.GONE
                    topBar!!.visibility = View.GONE
                    chevron!!.visibility = View.VISIBLE
                    divider1.visibility = View.GONE
                    badgeIcon!!.visibility = View.GONE
                    val isSelected = selectedUserId == user.zuid
                    val modeMarker = viewHolder.iconStart
                    val markerThree = viewHolder.badgeIconThree
                    if (isSelected) {
                        markerThree!!.visibility = View.VISIBLE
                        modeMarker!!.visibility = View.GONE
                    } else {
                        markerThree!!.visibility = View.GONE
                        modeMarker!!.visibility = View.VISIBLE
                    }
                    val chevronClick: View.OnClickListener? = ActionClickListener(this, user, 6)
                    chevron.setOnClickListener(chevronClick)
                }
            }
            // Runs for every mode-2 row, whatever branch was taken, and puts the same value into
            // text1 through text4. A null host throws here even when no string lookup happened
            // above.
            val locationName = user.getLocationCode(actionClickListener!!)
            section!!.findViewById<AppCompatTextView>(R.id.text1).text = locationName
            section.findViewById<AppCompatTextView>(R.id.text2).text = locationName
            section.findViewById<AppCompatTextView>(R.id.text3).text = locationName
            section.findViewById<AppCompatTextView>(R.id.text4).text = locationName
        } else {
            // Mode 3, which is any viewType other than 0, 1 or 2: device rows.
            val viewHolder = holder as DeviceItemViewHolder?
            val session = items[position] as Device?

            val deviceName = session!!.deviceName
            viewHolder!!.nameView!!.text = deviceName

            val deviceInfo = session.deviceInfo
            viewHolder.detailView!!.text = deviceInfo

            val deviceData = selected as Device?
            val marker = viewHolder.selectedMarker
            // Matching compares deviceToken, not object identity, so a Device rebuilt from fresh
            // data still counts as selected. With selected null, no row is marked.
            if (deviceData != null && deviceData.deviceToken.equals(session.deviceToken)) {
                marker!!.visibility = View.VISIBLE
            } else {
                marker!!.visibility = View.GONE
            }

            // The whole row gets TpaActionClickListener with action 3 and this device.
            val clickAction: View.OnClickListener? = TpaActionClickListener(3, this, session)
            viewHolder.rootView!!.setOnClickListener(clickAction)

            val isCurrentDevice = session.isCurrentDevice
            val currentMarker = viewHolder.currentMarker

            // currentMarker is set both ways on every bind, so a recycled holder does not keep it
            // from an earlier row.
            if (isCurrentDevice) {
                currentMarker!!.visibility = View.VISIBLE
            } else {
                currentMarker!!.visibility = View.GONE
            }
        }
    }

    /**
     * The viewType argument is ignored. getItemViewType is not overridden here, so RecyclerView
     * always passes 0, and this.viewType chooses the layout instead.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (this.viewType == 0) {
            // Mode 0 casts host to ActiveSessionsActivity before inflating; a host of another
            // FragmentActivity type would throw here.
            val inflater = LayoutInflater.from(host as ActiveSessionsActivity?)
            val item = inflater.inflate(R.layout.ac_active_session_item, group, false)
            val holder = BrandItemViewHolder(item)
            // Holders keep their views in fields filled once here, so onBindViewHolder reaches
            // them without findViewById on every bind.
            holder.titleView = item.findViewById<View>(R.id.title) as AppCompatTextView
            holder.subtitleView = item.findViewById<View>(R.id.sub_title) as AppCompatTextView
            holder.detailView = item.findViewById<View>(R.id.timestamp) as AppCompatTextView
            holder.iconView = item.findViewById<View>(R.id.icon) as View
            holder.actionView = item
            return holder
        } else if (this.viewType == 1) {
            val inflater = LayoutInflater.from(host)
            val item = inflater.inflate(R.layout.ac_active_session_item_2, group, false)
            val holder = LogoItemViewHolder(item)
            holder.titleView = item.findViewById<View>(R.id.title) as AppCompatTextView
            holder.subtitleView = item.findViewById<View>(R.id.sub_title) as AppCompatTextView
            holder.detailView = item.findViewById<View>(R.id.timestamp) as AppCompatTextView
            holder.iconView = item.findViewById<View>(R.id.icon) as View
            holder.actionView = item
            return holder
        } else if (this.viewType == 2) {
            // Mode 2 inflates from the parent's context rather than from host.
            val inflater = LayoutInflater.from(group.getContext())
            val item = inflater.inflate(R.layout.item_onboarding_mode_grid, group, false)
            return ItemViewHolder(item)
        } else {
            val inflater = LayoutInflater.from(host)
            val item = inflater.inflate(R.layout.c_devices, group, false)
            val holder = DeviceItemViewHolder(item)
            holder.nameView = item.findViewById<View>(R.id.device) as AppCompatTextView
            holder.detailView = item.findViewById<View>(R.id.p_device) as AppCompatTextView
            holder.currentMarker = item.findViewById<View>(2131363054) as ImageView
            holder.selectedMarker = item.findViewById<View>(R.id.check) as ImageView
            holder.rootView = item
            return holder
        }
    }

    /**
     * Does nothing for the account whose zuid equals selected. If selected is not a String or
     * null, the cast throws before anything is shown.
     */
    fun showRevokeDialog(user: ZohoUser) {
        if (selected as String? != user.zuid) {
            val context = host!!
            // Accounts with isAccountManagerUser only get a message dialog with a single OK
            // button, and its message is built from the emailId. Other accounts get a confirmation
            // dialog whose positive action goes through DialogItemHolder with code 29, this
            // adapter and the user.
            if (user.isAccountManagerUser) {
                val message = String.format(
                    context.getString(R.string.brand_session_over_replace_info),
                    user.emailId
                )
                DialogController('\u0000', 26).showMessageDialog(
                    context,
                    context.getString(R.string.brand_session_over_replace_title),
                    message,
                    context.getString(R.string.ok),
                    true,
                    null
                )
            } else {
                val title = context.getString(R.string.remove_account)
                val message = String.format(
                    context.getString(R.string.do_you_want_to_remove_account),
                    user.emailId
                )
                // Locale.ROOT keeps the upper-casing independent of the device locale's case
                // rules, such as the Turkish dotted i.
                val positive = context.getString(R.string.remove).uppercase(Locale.ROOT)
                val negative = context.getString(R.string.cancel)
                DialogController('\u0000', 26).showConfirmDialog(
                    context,
                    DialogItemHolder(29, this, user),
                    title,
                    message,
                    positive,
                    negative,
                    false
                )
            }
        }
    }

    /**
     * Fills one profile block: the display name, the email, a clipped avatar outline, then a
     * SignInManager.restoreSession call for the zuid. That call receives two ImageLoadCallback
     * objects on the same ImageView, told apart by 0 and 1. host is force-unwrapped, so an adapter
     * without a host throws here.
     */
    fun bindUserProfile(
        user: ZohoUser,
        img: ImageView,
        first: TextView,
        last: TextView
    ) {
        first.text = user.displayName
        last.text = user.emailId
        // Clipping needs both the outline provider and clipToOutline; without the flag, the
        // outline only shapes the shadow.
        img.outlineProvider = ShapeOutlineProvider(4)
        img.clipToOutline = true
        val ctx = host!!.applicationContext
        val z = user.zuid
        SignInManager.restoreSession(ctx, z, ImageLoadCallback(img, null, 0), ImageLoadCallback(img, null, 1))
    }
}
