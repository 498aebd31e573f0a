/*
 * Shows a bottom-sheet dialog whose body switches between four SessionTabListFragment lists, one
 * per tab, and tells the listener given to the constructor when the sheet is dismissed. onCreate
 * sets the sheet style and onCreateView inflates its layout. onViewCreated then builds the four
 * lists, shows the first one and wires tab selection to setFragment. setFragment makes each switch
 * through the child fragment manager, keyed by one string tag per tab, into the
 * listOfActiveSession container.
 */
package com.zoho.accounts.lannovo.v2.ui.session

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.ActiveSessionListChangeListener

class ActiveSessionListBottomSheetFragment(private val activeSessionListChangeListener: ActiveSessionListChangeListener) : BottomSheetDialogFragment() {

    private lateinit var fragmentView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the dialog to take it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ActiveSessionCategoryBottomSheet)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentView = inflater.inflate(R.layout.bottom_sheet_fragment_active_session_list, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here and not in onCreateView because setupViewPager calls requireView(), which
        // throws until onCreateView has returned the view.
        setupViewPager()
    }

    private fun setupViewPager() {
        // The four lists are made once per view, so the tab listener below always swaps in these
        // same instances; each list gets a different number from newInstance.
        val allSessionFragment=SessionTabListFragment.newInstance(-1)
        val zAppsSessionFragment=SessionTabListFragment.newInstance(0)
        val webAppsSessionFragment=SessionTabListFragment.newInstance(2)
        val tpAppsSessionFragment=SessionTabListFragment.newInstance(1)

        // Shows the first list up front, since the listener only reacts to selections made after
        // it is added.
        setFragment(allSessionFragment, "AllApps")

        requireView().findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab order is not creation order: position 1 shows the list made with 2 and
                // position 2 the one made with 0. Any position outside 0 to 3 changes nothing.
                when (tab.position) {
                    0 -> setFragment(allSessionFragment, "AllApps")
                    1 -> setFragment(webAppsSessionFragment, "WebApps")
                    2 -> setFragment(zAppsSessionFragment, "ZApps")
                    3 -> setFragment(tpAppsSessionFragment, "TPApps")
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })
    }


    /**
     * Puts selectedFragment in the container in place of the shown list when no fragment is held
     * under its tag; otherwise the fragment already held under the tag is put back.
     */
    private fun setFragment(selectedFragment: Fragment, tag: String) {
        val transaction = childFragmentManager.beginTransaction()

        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment == null)
            transaction.replace(R.id.listOfActiveSession, selectedFragment, tag)
        else
            transaction.replace(R.id.listOfActiveSession, fragment)
        // commit() schedules the swap rather than running it at once.
        transaction.commit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whatever closed the sheet.
        activeSessionListChangeListener.onListChanged()
    }
}
