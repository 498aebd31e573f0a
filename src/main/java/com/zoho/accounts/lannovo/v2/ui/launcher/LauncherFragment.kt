/*
 * Splits the apps stored in LannoVoDBHandler into those installed on the device and those that are
 * not, showing the latter in a two-column grid and the former in a four-column grid inside a
 * bottom sheet. setLauncherAdapter and installedAppsBottomSheet create the two adapters over the
 * launcherApps and installedApps lists. fetchLauncher later rebuilds both lists from the database
 * and pushes them back into those adapters, so the adapters must exist before a fetch completes.
 * Scrolling the main grid slides the bottom sheet in or out, and tapping a grid item opens
 * LauncherAppDetailActivity with a shared-element transition on the app icon.
 */
package com.zoho.accounts.lannovo.v2.ui.launcher

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.ListClickListener
import com.zoho.accounts.lannovo.v2.listener.RefreshListener
import com.zoho.accounts.lannovo.v2.model.ZohoApps
import com.zoho.accounts.lannovo.v2.utils.Constants
import com.zoho.accounts.lannovo.v2.utils.MyRecyclerScroll
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil

/**
 * Hosts the launcher grid of apps not yet installed and a bottom sheet of installed ones. The
 * refreshListener is set through newInstance; without it, a successful fetchLauncher skips the
 * refresh callback.
 */
class LauncherFragment : Fragment(), View.OnClickListener, ListClickListener {
    lateinit var rootView: View
    lateinit var loader: RelativeLayout
    lateinit var refreshListener: RefreshListener
    lateinit var instance: LauncherFragment
    lateinit var swipeToRefresh: SwipeRefreshLayout
    lateinit var launcherAdapter: LauncherAdapter
    /**
     * Apps found in the database but not installed. sortLauncherApps clears and refills this same
     * list instance, and it is the list handed to LauncherAdapter.
     */
    var launcherApps: ArrayList<ZohoApps> = ArrayList()
    lateinit var installedAppsAdapter: LauncherInstalledAppsAdapter
    /**
     * Installed apps, in the order the bottom sheet shows them. The bottom-sheet click handler
     * reads packageName from this list by adapter position, so it must stay in step with
     * installedAppsAdapter.
     */
    var installedApps: ArrayList<ZohoApps> = ArrayList()
    /**
     * Stays null until installedAppsBottomSheet runs, and the sheet callback dereferences it with
     * !!.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<RelativeLayout>? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_launcher, container, false)
        // Fetched here so fetchLauncher's callbacks can show and stop the loader; loader is
        // lateinit and would throw if read before onCreateView.
        loader = rootView.findViewById(R.id.loading)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun clearCache() {
        // Deletes the whole cache directory tree, and does nothing when the fragment has no
        // context.
        if (context != null) context?.cacheDir?.deleteRecursively()
    }

    private fun fetchLauncher() {
        // The loader is shown only on a first load with an empty database; when apps are already
        // stored, the current grid stays visible while the fetch runs.
        if (LannoVoDBHandler.getZohoApps().isEmpty()) MyZohoUtil().setLoader(loader)
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // call must happen while it is attached.
        NetworkUtil().fetchLaunchApps(
                requireActivity(),
                object : CommonListener {
                    override fun onSuccess() {
                        MyZohoUtil().stopLoader(loader)
                        // Lists are rebuilt from the database on every successful fetch.
                        sortLauncherApps()
                        populateLauncherData()
                        // Both adapters are lateinit, so setLauncherAdapter and
                        // installedAppsBottomSheet must already have run before a success callback
                        // arrives.
                        if (this@LauncherFragment::swipeToRefresh.isInitialized) swipeToRefresh.isRefreshing = false
                        if (this@LauncherFragment::refreshListener.isInitialized)
                            refreshListener.refresh(Constants.FragmentName.launcher)
                    }

                    // On failure both lists and adapters are left unchanged, so the previous grid
                    // stays on screen.
                    override fun onFailure(message: String) {
                        MyZohoUtil().stopLoader(loader)
                        if (this@LauncherFragment::swipeToRefresh.isInitialized) swipeToRefresh.isRefreshing = false
                        // The callback can arrive after the fragment is detached; in that case
                        // context is null and no toast is shown.
                        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                    }
                }
        )
    }

    /**
     * Hands the current lists to both adapters and redraws them in full. When no app is installed
     * the bottom sheet is hidden, and only showBottomSheetAnimation makes it visible again.
     */
    private fun populateLauncherData() {
        launcherAdapter.setData(launcherApps)
        launcherAdapter.notifyDataSetChanged()
        installedAppsAdapter.setInstalledApps(installedApps)
        installedAppsAdapter.notifyDataSetChanged()
        if (installedApps.isEmpty())
            rootView.findViewById<CoordinatorLayout>(R.id.bottom_sheet_launcher).visibility =
                    View.GONE
    }

    /**
     * Builds the installed-apps adapter in a four-column grid and wires up the bottom sheet's
     * behavior. Because of view!!, this may only run after onCreateView has returned. A tap
     * launches the package of installedApps at the tapped position.
     */
    private fun installedAppsBottomSheet() {
        installedAppsAdapter =
                LauncherInstalledAppsAdapter(
                        context!!,
                        installedApps,
                        object : ListClickListener {
                            override fun onClicked(v: View, position: Int) {
                                MyZohoUtil()
                                        .launchApp(
                                                context!!,
                                                installedApps.get(position).packageName
                                        )
                            }

                            override fun onLongClicked(v: View, position: Int): Boolean {
                                return false
                            }
                        }
                )
        var manager = GridLayoutManager(context, 4)
        rootView.findViewById<RecyclerView>(R.id.rv_installed_apps).setLayoutManager(manager)
        rootView.findViewById<RecyclerView>(R.id.rv_installed_apps)
                .setAdapter(installedAppsAdapter)
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottom_sheet_parent is a
        // child of a CoordinatorLayout and has a BottomSheetBehavior set.
        mBottomSheetBehavior =
                BottomSheetBehavior.from(view!!.findViewById<RelativeLayout>(R.id.bottom_sheet_parent))
        mBottomSheetBehavior!!.setBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    // The state the sheet rested in before a drag: a drag toggles it.
                    var settledState = mBottomSheetBehavior!!.state

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // React to state change
                        if (newState == BottomSheetBehavior.STATE_DRAGGING && settledState == BottomSheetBehavior.STATE_EXPANDED)
                        mBottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        else if (newState == BottomSheetBehavior.STATE_DRAGGING && settledState == BottomSheetBehavior.STATE_COLLAPSED)
                        mBottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED)
                            settledState = newState
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                }
        )
    }

    /**
     * Rebuilds both lists from the database in one pass. Apps with a null description, or whose
     * description contains "???", go into neither list; the rest are split by whether their
     * package is installed. With no context the lists are left as they were, not cleared.
     */
    private fun sortLauncherApps() {
        if (context != null) {
            var apps: List<ZohoApps> = LannoVoDBHandler.getZohoApps()
            // Clearing first keeps repeated refreshes from adding the same apps twice.
            launcherApps.clear()
            installedApps.clear()
            for (app in apps) {
                if (app.description != null) {
                    if (!app.description!!.contains("???")) {
                        if (MyZohoUtil().isAppInstalled(context!!, app.packageName)) {
                            installedApps.add(app)
                        } else {
                            launcherApps.add(app)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sorts before creating the adapter so it starts with current data. It then sets up the main
     * grid with two columns, item spacing, and the scroll listener that shows or hides the bottom
     * sheet.
     */
    private fun setLauncherAdapter() {
        sortLauncherApps()
        launcherAdapter = LauncherAdapter(activity!!, launcherApps, this)
        val manager = GridLayoutManager(context, 2)
        manager.setSpanSizeLookup(
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View type 0 takes both columns as a full-width row, and view type 1
                        // takes one column, so two type-1 items share a row.
                        return when (launcherAdapter.getItemViewType(position)) {
                            0 -> 2
                            1 -> 1
                            else -> -1
                        }
                    }
                }
        )
        val itemDecoration: RecyclerView.ItemDecoration =
                ItemOffsetDecoration(LannoVoApplication.context, R.dimen.item_offset)
        // MyRecyclerScroll calls show and hide, which slide the installed-apps sheet in and out as
        // the grid scrolls.
        rootView.findViewById<RecyclerView>(R.id.filter_subtypes).addOnScrollListener(
                object : MyRecyclerScroll() {
                    override fun show() {
                        showBottomSheetAnimation()
                    }

                    override fun hide() {
                        hideBottomSheetAnimation()
                    }
                }
        )
        rootView.findViewById<RecyclerView>(R.id.filter_subtypes).addItemDecoration(itemDecoration)
        rootView.findViewById<RecyclerView>(R.id.filter_subtypes).setLayoutManager(manager)
        rootView.findViewById<RecyclerView>(R.id.filter_subtypes).setAdapter(launcherAdapter)
    }

    /**
     * Gives each grid cell equal spacing at the outer edges and between columns. With mItemOffset
     * 16 and two spans: a full-width item gets left 16 and right 16; a left cell gets left 16 and
     * right 8; a right cell gets left 8 and right 16. The gap between two cells is therefore 8 + 8
     * = 16, the same as at the edges.
     */
    inner class ItemOffsetDecoration : RecyclerView.ItemDecoration {
        private val mItemOffset: Int

        /**
         * Resolves the dimension resource to whole pixels for the current screen density.
         */
        constructor(context: Context, itemOffsetId: Int) : this(context.resources.getDimensionPixelSize(itemOffsetId))

        constructor(itemOffset: Int) : super() {
            mItemOffset = itemOffset
        }

        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            // Both casts assume a GridLayoutManager; with any other layout manager this throws
            // ClassCastException.
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val column: Int = layoutParams.spanIndex
            val spanSize = layoutParams.spanSize

            if (column == 0) outRect.left = mItemOffset
            else outRect.left = mItemOffset / 2

            // True when the cell ends at the grid's right edge, for example column 0 with span 2
            // in a two-span grid.
            if (column + spanSize == spanCount) outRect.right = mItemOffset
            else outRect.right = mItemOffset / 2

            outRect.bottom = mItemOffset
            // Only the first item in the adapter gets a top offset; each item's bottom offset
            // supplies the gap below it.
            if (parent.getChildLayoutPosition(view) == 0) outRect.top = mItemOffset
            else outRect.top = 0
        }
    }

    /**
     * Plays the slide-in animation and makes the sheet visible, which also undoes the GONE set by
     * populateLauncherData when no app is installed.
     */
    private fun showBottomSheetAnimation() {
        rootView.findViewById<CoordinatorLayout>(R.id.bottom_sheet_launcher)
                .startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom))
        rootView.findViewById<CoordinatorLayout>(R.id.bottom_sheet_launcher).visibility =
                View.VISIBLE
    }

    /**
     * Plays the slide-out animation and removes the sheet from layout with GONE.
     */
    private fun hideBottomSheetAnimation() {
        rootView.findViewById<CoordinatorLayout>(R.id.bottom_sheet_launcher)
                .startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom))
        rootView.findViewById<CoordinatorLayout>(R.id.bottom_sheet_launcher).visibility =
                View.GONE
    }

    companion object {
        fun newInstance(refreshListener: RefreshListener): LauncherFragment {
            val launcherFragment = LauncherFragment()
            // refreshListener is a plain field rather than an entry in the arguments Bundle. A
            // fragment the system recreates, after a process restart or configuration change,
            // therefore does not have it.
            launcherFragment.refreshListener = refreshListener
            return launcherFragment
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    override fun onLongClicked(v: View, position: Int): Boolean {
        return false
    }

    /**
     * Opens the detail screen for the tapped app. The tapped item's iv_app_image is shared under
     * the transition name "app_image", which the detail screen must also use for the animation to
     * match. The app name and colour are read from launcherAdapter at this position, not from
     * launcherApps.
     */
    override fun onClicked(v: View, position: Int) {
        val options: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity!!,
                        Pair(v.findViewById<View>(R.id.iv_app_image), "app_image")
                )
        ActivityCompat.startActivity(
                context!!,
                Intent(activity, LauncherAppDetailActivity::class.java)
                        .putExtra("app_name", launcherAdapter.getZohoApp(position).appName)
                        .putExtra("bg_color", launcherAdapter.getColorTypeOfView(position)),
                options.toBundle()
        )
    }
}
