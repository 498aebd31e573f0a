/*
 * Shows one walkthrough page: a title, a detail text and a Lottie animation that restart each time
 * the page resumes and stop when it pauses. The pager passed to newInstance is read only for its
 * isTouched flag. That flag decides how the texts animate and how often the animation repeats.
 * onCreateView must run before onResume, onPause or setAnimation, because all of them look up
 * views on rootView.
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

class WalkthroughMultiAccountFragment : Fragment() {


    lateinit var rootView:View
    /**
     * Only newInstance sets this. A fragment the system recreates through its no-argument
     * constructor leaves it uninitialized, so every read first checks isInitialized.
     */
    lateinit var viewPager: NonSwipeableViewPager

    companion object {
        fun newInstance(viewPager: NonSwipeableViewPager): WalkthroughMultiAccountFragment {
            val fragment = WalkthroughMultiAccountFragment()
            fragment.viewPager = viewPager
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_walkthrough_multi_account, container, false)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Without a pager the page behaves as untouched.
        val isTouched = if(this::viewPager.isInitialized) viewPager.isTouched else false
        val myUtil = MyZohoUtil()
        myUtil.animateWalkthroughText(rootView.findViewById<AppCompatTextView>(R.id.walkthrough_title), rootView.findViewById<AppCompatTextView>(R.id.walkthrough_detail), isTouched)
        setAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Both texts are left gone here, so the next onResume starts animating them from a hidden
        // state.
        rootView.findViewById<AppCompatTextView>(R.id.walkthrough_title).visibility = View.GONE
        rootView.findViewById<AppCompatTextView>(R.id.walkthrough_detail).visibility = View.GONE
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).pauseAnimation()
    }

    fun setAnimation() {
        // The animation file and image folder are set again on every resume, before the repeat
        // count and playback are applied.
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).setAnimation(R.raw.diy_sso)
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).imageAssetsFolder = "lottie_images"
        // Like onResume this guards viewPager, so a recreated fragment without a pager plays the
        // untouched animation. A touched pager loops the animation up to 10 repeats, otherwise it plays once
        // more after the first run.
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).repeatCount = if(this::viewPager.isInitialized && viewPager.isTouched) 10 else 1
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
    }

}
