/*
 * Shows the authenticator page of the DIY pager from fragment_diy_authenticator. It wires the
 * page's close and minimize icons to MyZohoUtil's closeDIY and minimizeDIY, passing the host
 * activity.
 */
package com.zoho.accounts.lannovo.v2.ui.diy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class DIYAuthenticatorFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments; DiyTabPagerAdapter creates one instance for a tab whose title
         * matches diy_authenticator.
         */
        fun newInstance(): DIYAuthenticatorFragment = DIYAuthenticatorFragment()
    }

    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)

        // The view is inflated without attaching it to the container; the fragment manager
        // attaches the returned view, and requireView later returns it.
        rootView = inflater.inflate(R.layout.fragment_diy_authenticator, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView is safe here because onCreateView has already returned a view. The activity
        // is read when the icon is tapped, not when the listener is set.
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
