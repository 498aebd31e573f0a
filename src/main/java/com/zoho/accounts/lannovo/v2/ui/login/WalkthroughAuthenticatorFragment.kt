/*
 * Plays a looping Lottie animation with animated title and description text for one walkthrough
 * page. Both restart each time the page resumes and are hidden or paused when it pauses.
 * onCreateView inflates the layout and fills viewPager when needed. onResume reads the pager's
 * isTouched value for the text animation, then reloads and plays the animation. onPause hides the
 * texts and pauses playback. rootView must be inflated before onResume or onPause, and the
 * fragment lifecycle ensures this order.
 */
package com.zoho.accounts.lannovo.v2.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.views.NonSwipeableViewPager

/**
 * A walkthrough page that takes the pager from newInstance, or from the container it is placed
 * in when the framework recreates it.
 */
class WalkthroughAuthenticatorFragment() : Fragment() {
    lateinit var viewPager: NonSwipeableViewPager
    lateinit var rootView : View
    companion object {
        fun newInstance(viewPager: NonSwipeableViewPager): WalkthroughAuthenticatorFragment {
            val fragment = WalkthroughAuthenticatorFragment()
            fragment.viewPager = viewPager
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        // Inflate the layout for this fragment
         rootView = inflater.inflate(R.layout.fragment_walkthrough_authenticator, container, false)
        // onResume reads viewPager, so either newInstance must have set it or the container must
        // be a NonSwipeableViewPager.
        if (!this::viewPager.isInitialized) {
            (container as? NonSwipeableViewPager)?.let { viewPager = it }
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        val myZohoUtil = MyZohoUtil()
        val title: AppCompatTextView = rootView.findViewById(R.id.walkthrough_title)
        val description: AppCompatTextView =
            rootView.findViewById(R.id.walkthrough_detail)
        // The pager's isTouched is read fresh on every resume, not cached.
        myZohoUtil.animateWalkthroughText(title, description, viewPager.isTouched)
        setAnimation()
    }

    override fun onPause() {
        super.onPause()
        // The texts are hidden on pause; the next onResume hands them back to
        // animateWalkthroughText.
        rootView.findViewById<AppCompatTextView>(R.id.walkthrough_title).visibility= View.GONE
        rootView.findViewById<AppCompatTextView>(R.id.walkthrough_detail).visibility= View.GONE
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).pauseAnimation()
    }

    fun setAnimation() {
        // The raw resource is set again on every resume instead of continuing the paused playback,
        // so the animation starts over.
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).setAnimation(R.raw.diy_tpa)
        // Images that the animation refers to are loaded from the lottie_images folder in assets.
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).setImageAssetsFolder("lottie_images")
        // With INFINITE the animation loops until onPause pauses it.
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).repeatCount = LottieDrawable.INFINITE
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
    }
}
