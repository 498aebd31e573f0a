/*
 * Shows a walkthrough page whose title, detail text and Lottie animation start on each resume and
 * stop on pause. The animation file and image folder are loaded once per view in onCreateView.
 * Later resumes therefore only set the repeat count and start or continue playback. The pager
 * passed to newInstance is read only for isTouched, which chooses the text animation and a repeat
 * count of 10 or 1.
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

class WalkthroughPasswordlessFragment : Fragment() {


    lateinit var rootView:View
    /**
     * Only newInstance sets this. A system-recreated fragment leaves it uninitialized, so every
     * read first checks isInitialized.
     */
    lateinit var viewPager: NonSwipeableViewPager

    companion object {
        fun newInstance(viewPager: NonSwipeableViewPager): WalkthroughPasswordlessFragment {
            val fragment = WalkthroughPasswordlessFragment()
            fragment.viewPager = viewPager
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_walkthrough_passowordless, container, false)

        // The file is loaded once per created view, so setAnimation does not reload it. A view
        // created by a later onCreateView call loads it again here.
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).setAnimation(R.raw.diy_passwordless)
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).imageAssetsFolder = "lottie_images"
        return rootView
    }

    override fun onResume() {
        super.onResume()
        val isTouched = if(this::viewPager.isInitialized) viewPager.isTouched else false
        val myUtil = MyZohoUtil()
        myUtil.animateWalkthroughText(rootView.findViewById<AppCompatTextView>(R.id.walkthrough_title), rootView.findViewById<AppCompatTextView>(R.id.walkthrough_detail), isTouched)
        setAnimation()
    }

    override fun onPause() {
        super.onPause()
        rootView.findViewById<AppCompatTextView>(R.id.walkthrough_title).visibility = View.GONE
        rootView.findViewById<AppCompatTextView>(R.id.walkthrough_detail).visibility = View.GONE
        // This cancels playback instead of pausing it; the multi-account page pauses it.
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).cancelAnimation()
    }

    fun setAnimation() {
        // With repeatCount 1 an untouched page plays the animation twice in all; a touched one
        // plays it up to 11 times.
        val count = if(this::viewPager.isInitialized && viewPager.isTouched) 10 else 1
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).repeatCount =  count
        // If the view still reports it is animating, resumeAnimation continues from the current
        // frame; otherwise playAnimation starts it.
        if(rootView.findViewById<LottieAnimationView>(R.id.animation_view).isAnimating) {
            rootView.findViewById<LottieAnimationView>(R.id.animation_view).resumeAnimation()
        }else {
            rootView.findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
        }
    }

}
