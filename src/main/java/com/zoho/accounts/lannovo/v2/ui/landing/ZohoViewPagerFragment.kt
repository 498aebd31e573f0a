/*
 * Hosts the landing ViewPager and passes calls through to its authentication page. onCreateView
 * registers a local receiver for "launch_sync" broadcasts, and onDestroyView unregisters it.
 * onViewCreated builds the TabPagerAdapter on the child fragment manager and opens page 0. The
 * receiver and the public methods all reach the page through the lateinit tabAdapter, so they
 * depend on onViewCreated having run; before that they throw. Page selections go to the hosting
 * activity when it implements ViewPagerListener.
 */
package com.zoho.accounts.lannovo.v2.ui.landing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.ViewPagerListener

class ZohoViewPagerFragment : Fragment() {
    lateinit var rootView: View
    private var viewPagerListener: ViewPagerListener? = null
    private lateinit var broadcastReceiver: BroadcastReceiver
    private var mRegistrationBroadcastReceiver: LocalBroadcastManager? = null
    private lateinit var tabAdapter: TabPagerAdapter


    /**
     * If the activity does not implement ViewPagerListener, the cast failure is only printed and
     * viewPagerListener stays null, so page selections are dropped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            viewPagerListener =
                activity as ViewPagerListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_zoho_view_page, container, false)
        // This must run before registration, because broadcastReceiver is lateinit and unset until
        // setReceiver assigns it.
        setReceiver()
        mRegistrationBroadcastReceiver = LocalBroadcastManager.getInstance(requireContext())
        // LocalBroadcastManager delivers only broadcasts sent through it inside this process, and
        // the filter admits only the "launch_sync" action.
        mRegistrationBroadcastReceiver!!.registerReceiver(
            broadcastReceiver,
            IntentFilter("launch_sync")
        )
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    override fun onDestroyView() {
        // This pairs with the registration in onCreateView, so each view lifetime registers the
        // receiver once and releases it once.
        mRegistrationBroadcastReceiver?.unregisterReceiver(broadcastReceiver)
        super.onDestroyView()
    }


    private fun setReceiver() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "launch_sync") {
                    // If the mode_changed extra is absent, getBooleanExtra passes false to the
                    // page.
                    tabAdapter.getZohoAuthFragment().checkAndUpdateUserData(intent.getBooleanExtra("mode_changed", false))
                }
            }
        }

    }

    fun setBackupCode(){
        tabAdapter.getZohoAuthFragment().setBackupCodeLayout(false)
    }

    fun setCoachMark() {
        tabAdapter.getZohoAuthFragment().openCoachMarkFragment()
    }

    private fun setupViewPager() {


        // Using childFragmentManager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        tabAdapter = TabPagerAdapter(requireActivity(), childFragmentManager)

        rootView.findViewById<ViewPager>(R.id.viewpager).adapter = tabAdapter



        rootView.findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                // With no listener attached, the selection is ignored.
                viewPagerListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

        setDefaultPage()
    }

    private fun setDefaultPage() {
        val DEFAULT_PAGE: Int = 0
        setPage(DEFAULT_PAGE)
    }

    /**
     * The guard skips the call when no view was ever inflated; passing true animates the scroll to
     * the target page.
     */
    private fun setPage(position: Int) {
        if (this::rootView.isInitialized) {
            rootView.findViewById<ViewPager>(R.id.viewpager).setCurrentItem(position, true)
        }
    }

    fun adapterNotify() {
        // Because getItemPosition returns POSITION_NONE, this makes the pager re-instantiate every
        // page.
        tabAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Creates the fragment without an argument bundle; everything it needs comes from its host
         * activity and from broadcasts.
         */
        fun newInstance(
        ): ZohoViewPagerFragment {
            return ZohoViewPagerFragment()
        }
    }

    fun goToTPAPage(){
        tabAdapter.getZohoAuthFragment().openAuthenticatorFragment()
    }


}
