/*
 * Shows the user's active sessions as a horizontal list above a map, and pins the focused
 * session's location. onCreate builds the screen, starts the MapView and asks TpaManager for the
 * user data. The map arrives later through onMapReady. Results come back through the
 * SessionsListener methods showSessions or onLoadFailed. showSessions fills the list with a
 * SessionsAdapter, which receives this activity, then calls focusSession to scroll the list and,
 * once the map is set, add a marker. A one-time coach mark for the history toggle is posted on the
 * shared main-thread handler, which onDestroy clears.
 */
package com.zoho.accounts.lannovo.v2.ui.session

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import app.auth.flow.TpaManager
import app.version.VersionHolder
import app.databinding.MultiLayoutBinding
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.v2.ui.coachmark.CoachMarkFragment
import app.biometric.BaseBiometricActivity
import app.callbacks2.SessionsListener
import app.databinding.ListSearchBinding
import app.dialogs.AutoDismissDialogFragment
import com.zoho.accounts.lannovo.v2.model.CoachMarkItems
import com.zoho.accounts.lannovo.v2.model.Session
import app.notification.showToastFromResource
import app.notification.showToastIfNotBlank
import app.prefs.PrefsHelper
import app.sessions.SessionsAdapter
import app.util.WindowInsetsHelper
import java.util.LinkedList

class ActiveSessionsActivity : BaseBiometricActivity(), SessionsListener, OnMapReadyCallback {

    private lateinit var binding: ListSearchBinding

    private lateinit var sessionMapView: MapView

    private lateinit var googleMap: GoogleMap

    lateinit var loadingDialog: AutoDismissDialogFragment

    /**
     * The delayed coach mark post and onDestroy share this main-looper handler. onDestroy drops
     * anything still pending, so the dialog is not shown on a destroyed activity.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {

        const val defaultSelection = 0
        fun getSessions() =
            LannoVoDbHelper.getSessions(-1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sessions screen bound as the merged list binding: the header, the sessions list and the history toggle.
        val root = layoutInflater.inflate(R.layout.activity_session_map, null, false) as LinearLayout
        binding = ListSearchBinding(root, MultiLayoutBinding.bindHeader(root.findViewById(R.id.title_layout)), root.findViewById<View>(R.id.session_list), root.findViewById<View>(R.id.session_menu_icon), 6)
        setContentView(binding.root)
        WindowInsetsHelper.applyEdgeToEdge(binding.root)
        with(binding) {
            ((emptyView as MultiLayoutBinding).firstView as TextView).setText(getString(R.string.no_active_sessions))
            ((emptyView as MultiLayoutBinding).secondView as View).setOnClickListener { finish() }
            loadingDialog = AutoDismissDialogFragment()
            // Each tap flips the sessions list between shown and gone.
            searchView.setOnClickListener {
                listView.visibility =
                    if (listView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        // Initializes the Maps SDK before any marker icon is built with BitmapDescriptorFactory.
        MapsInitializer.initialize(this)
        sessionMapView = findViewById(R.id.sessionMapView)
        sessionMapView.onCreate(savedInstanceState)
        // The MapView's lifecycle is forwarded by hand: onCreate and onResume here, and onPause
        // and onDestroy in onDestroy.
        sessionMapView.onResume()
        sessionMapView.getMapAsync(this)
        // An exception here is only printed and does not close the screen.
        try {
            TpaManager().fetchCurrentUserData(this, VersionHolder(this, 6))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the server for the sessions again, as onCreate does; MultiTargetListener kind 7 calls
     * it when closing a session failed.
     */
    fun refreshSessions() {
        try {
            TpaManager().fetchCurrentUserData(this, VersionHolder(this, 6))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        sessionMapView.onPause()
        sessionMapView.onDestroy()
        super.onDestroy()
    }

    override fun showSessions(sessions: List<Session>) {
        if (loadingDialog.isVisible) loadingDialog.dismiss()
        binding.searchView.visibility = View.VISIBLE
        (binding.listView as RecyclerView).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, true)
        (binding.listView as RecyclerView).adapter = SessionsAdapter(sessions, this, this, this)
        // Focuses the newest entry, the last in the list, when the list is not empty.
        if (sessions.isNotEmpty()) focusSession(sessions[sessions.size - 1], false, sessions.size - 1)
        // The coach mark is scheduled only when fragment state is not saved, the stored sessions
        // are not empty and the flag was never set. All three are checked again on every
        // showSessions call.
        if (!supportFragmentManager.isStateSaved && getSessions().isNotEmpty() && !PrefsHelper
                .getPrefs(this)
                .getBoolean("is_session_category_coach_mark_shown", false)
        ) {
            val coachMarks = LinkedList<CoachMarkItems>().apply {
                add(
                    CoachMarkItems(
                        binding.searchView,
                        R.drawable.ic_down_circle,
                        getString(R.string.title_show_history),
                        getString(R.string.desc_show_history)
                    )
                )
            }
            val dialog = CoachMarkFragment.newInstance(coachMarks, 1)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // The flag is written before the delayed show, so later showSessions calls do not
            // schedule the coach mark again, even if this delayed show is skipped.
            PrefsHelper.putBoolean(
                PrefsHelper.getPrefs(this),
                "is_session_category_coach_mark_shown",
                true,
            )
            // The dialog is shown 1500 ms later. State is checked again at that point, because
            // committing the dialog's transaction after onSaveInstanceState throws.
            handler.postDelayed(
                { if (!supportFragmentManager.isStateSaved) dialog.show(transaction, "CoachMarkFragment") },
                1500
            )
        }
    }

    /**
     * Unlike showSessions, this dismisses the loading dialog without checking its visibility, then
     * shows the failure text as a toast.
     */
    override fun onLoadFailed() {
        loadingDialog.dismiss()
        val msg = getString(R.string.changing_device_data_failed)
        showToastIfNotBlank(msg)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
    }

    /**
     * The list scrolls even before the map is ready, and only the marker waits for it. A null
     * session becomes a marker at latitude 0.0, longitude 0.0, titled with the unknown text. An
     * exception while adding the marker shows that same text as a toast.
     */
    override fun focusSession(session: Session?, animateCamera: Boolean, index: Int) {
        (binding.listView as RecyclerView).scrollToPosition(index)
        val markerId = session?.id ?: getString(R.string.unknown)
        if (!::googleMap.isInitialized) return
        try {
            addMarker(
                session?.latitude ?: 0.0,
                session?.longitude ?: 0.0, markerId, animateCamera, index
            )
        } catch (e: Exception) {
            showToastFromResource(R.string.unknown)
        }
    }

    /**
     * Each call adds a new marker and leaves earlier markers on the map. The title is the session
     * id, or the unknown text when the session is null. Its info window opens at once, so the
     * title is visible.
     */
    private fun addMarker(
        latitude: Double,
        longitude: Double,
        markerId: String,
        animateCamera: Boolean,
        index: Int
    ) {
        val latLng = LatLng(latitude, longitude)

        val pin = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_pin)

        val markerOptions = MarkerOptions()
            .position(latLng)
            .title(markerId)
            .icon(pin)
        val point = googleMap.addMarker(markerOptions)

        // The marker remembers the list position of its session
        point?.tag = index
        point?.showInfoWindow()
        if (animateCamera) googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        else googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }
}
