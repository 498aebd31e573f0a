/*
 * Shows a bottom sheet whose TabLayout swaps the child fragment in R.id.content among four
 * fragments built by TabFactory, starting with the one for the first tab. onCreate sets the sheet
 * style, onCreateView inflates the layout, onViewCreated builds the four fragments and wires tab
 * selection to showTab, and onStart forces the sheet fully expanded. showTab reuses a fragment
 * already registered under the same tag instead of adding the one passed in. When the sheet is
 * dismissed, the optional listener receives the list returned by
 * ActiveSessionsActivity.getSessions().
 */
package app.sessions

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callbacks2.SessionsListener
import app.paywall.TabFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import org.json.JSONException

class SessionFilterDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onViewCreated; because it is lateinit, reading it before the view exists throws.
     */
    lateinit var tabs: TabLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it creates its dialog, so it has to be set here,
        // before onCreateDialog runs.
        setStyle(STYLE_NORMAL, R.style.BottomSheetTheme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_session_filter, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whatever closed the sheet; with no listener set, nothing is
        // reported.
        if (listener != null) {
            listener?.showSessions(ActiveSessionsActivity.getSessions())
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // The cast only succeeds for a BottomSheetDialog; any exception here is caught, so a
            // failure leaves the sheet in its default state instead of crashing onStart.
            val dialog = dialog as BottomSheetDialog
            val bottomSheet = dialog.behavior
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED)
        } catch (e: Exception) {
            // Only a JSONException thrown by this call is handled; any other exception escapes
            // onStart.
            try {
                ZennonixNonFatals.a(Throwable(e), null)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    var listener: SessionsListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabs = view.findViewById(R.id.tabs)

        // Built once per view, so switching back to a tab can reuse its fragment. The factory
        // argument does not follow tab order: position 2 shows the fragment built with 1, and
        // position 3 the one built with 2.
        val allTabsFragment = TabFactory.newInstance(-1)
        val mobileTabsFragment = TabFactory.newInstance(0)
        val otherTabsFragment = TabFactory.newInstance(2)
        val webTabsFragment = TabFactory.newInstance(1)

        // Fills the content area up front, because the listener is only added afterwards and
        // reacts to later selection changes.
        showTab(allTabsFragment, "AllApps")

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions outside 0..3 match no case and leave the current content in place.
                when (tab.position) {
                    0 -> {
                        showTab(allTabsFragment, "AllApps")
                    }

                    1 -> {
                        showTab(mobileTabsFragment, "MobileApps")
                    }

                    2 -> {
                        showTab(webTabsFragment, "WebApps")
                    }

                    3 -> {
                        showTab(otherTabsFragment, "OtherApps")
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * The tag is the lookup key: while a fragment is registered under it, that instance is put
     * back and the fragment argument is ignored. replace removes whatever sits in R.id.content
     * first. commit only schedules the change, and calling it after the host state is saved throws
     * IllegalStateException.
     */
    fun showTab(fragment: Fragment, tag: String) {
        val transaction = childFragmentManager.beginTransaction()
        val existing = childFragmentManager.findFragmentByTag(tag)
        if (existing == null) {
            transaction.replace(R.id.content, fragment, tag)
        } else {
            transaction.replace(R.id.content, existing)
        }
        transaction.commit()
    }
}
