/*
 * Shows one walkthrough page. Each time it resumes, it animates its title and detail text through
 * MyZohoUtil and plays a Lottie animation; on pause, it hides both texts and pauses the animation.
 * The pager's isTouched flag is passed to the text animation and decides whether the Lottie
 * animation loops. The pager is set by newInstance or, failing that, taken from the container in
 * onCreateView, and it must be set before onResume or the lateinit read throws.
 */
package com.zoho.accounts.lannovo.v2.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.views.NonSwipeableViewPager

class WalkthroughZiaSearchFragment : Fragment() {
    lateinit var rootView: View
    lateinit var viewPager: NonSwipeableViewPager

    companion object {
        /**
         * Sets the pager that onResume and setAnimation read; a fragment the framework recreates
         * takes it from the pager it is placed in (onCreateView).
         */
        fun newInstance(viewPager: NonSwipeableViewPager): WalkthroughZiaSearchFragment {
            val fragment = WalkthroughZiaSearchFragment()
            fragment.viewPager = viewPager
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_walkthrough_zia_search, container, false)
        // A NonSwipeableViewPager container is taken only when newInstance has not already set the
        // pager, so an explicitly supplied pager is never replaced.
        if (!::viewPager.isInitialized && container is NonSwipeableViewPager) {
            viewPager = container
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        val myZohoUtil = MyZohoUtil()

        myZohoUtil.animateWalkthroughText(rootView.findViewById(R.id.walkthrough_title), rootView.findViewById(R.id.walkthrough_detail), viewPager.isTouched)
        setAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Both texts stay hidden while the page is paused; onResume runs the text animation again
        // and restarts playback.
        rootView.findViewById<AppCompatTextView>(R.id.walkthrough_title).visibility = View.GONE
        rootView.findViewById<AppCompatTextView>(R.id.walkthrough_detail).visibility = View.GONE
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).pauseAnimation()
    }

    /**
     * Reloads the raw composition on every call, reads its images from the lottie_images assets
     * folder, and loops it only while viewPager.isTouched is true.
     */
    fun setAnimation() {
        rootView.findViewById<LottieAnimationView>(R.id.animation_view)
            .setAnimation(R.raw.diy_zia)
        rootView.findViewById<LottieAnimationView>(R.id.animation_view)
            .imageAssetsFolder = "lottie_images"
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).loop(
            viewPager.isTouched
        )
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
    }
}
