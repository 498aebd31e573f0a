/*
 * Shows the passwordless page of the DIY pager from fragment_diy_passowordless. The page plays a
 * Lottie animation as soon as its view is created. Its close and minimize icons are wired to
 * MyZohoUtil's closeDIY and minimizeDIY, passing the host activity.
 */
package com.zoho.accounts.lannovo.v2.ui.diy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class DIYPasswordlessFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments; DiyTabPagerAdapter creates one instance for a tab whose title
         * matches diy_passwordless.
         */
        fun newInstance(): DIYPasswordlessFragment = DIYPasswordlessFragment()
    }

    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)

        // The view is inflated without attaching it to the container; the fragment manager
        // attaches the returned view, and requireView later returns it.
        rootView = inflater.inflate(R.layout.fragment_diy_passowordless, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The composition and the assets folder for its images must both be set before
        // playAnimation, so that the first frames can find their images; each line looks up the
        // same view again.
        requireView().findViewById<LottieAnimationView>(R.id.animation_view).setAnimation(R.raw.diy_passwordless)
        requireView().findViewById<LottieAnimationView>(R.id.animation_view).setImageAssetsFolder("lottie_images")
        requireView().findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()

        // The activity is read when the icon is tapped, not when the listener is set.
        requireView().findViewById<ImageView>(R.id.close_icon).setOnClickListener {
            MyZohoUtil().closeDIY(activity)
        }

        requireView().findViewById<ImageView>(R.id.minimize_icon).setOnClickListener {
            MyZohoUtil().minimizeDIY(activity)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    fun setAnimation() {

    }

}
