/*
 * Turns a list of tab titles into DIY page fragments and serves them to a ViewPager. It creates
 * every page once, up front, by comparing each title with localized strings from the activity, so
 * the order of the titles sets the order of the pages. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the page on screen reaches the resumed state. Titles also supply the page count and the
 * page labels.
 */
package com.zoho.accounts.lannovo.v2.ui.diy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zoho.accounts.lannovo.R
import java.util.ArrayList

internal class DiyTabPagerAdapter(val activity: FragmentActivity, childFragmentManager : FragmentManager, private val titles : ArrayList<String>) : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Built only in init; each position holds the same fragment instance for the life of the
     * adapter.
     */
    private val mFragmentList : ArrayList<Fragment> = ArrayList()

    init {

        // Pick the page fragment matching each tab title
        for (string in titles) {
            // A title that matches none of the four strings adds no page, and duplicate titles
            // each add a separate fragment instance.
            if (string == activity.getString(R.string.diy_passwordless))
                mFragmentList.add(DIYPasswordlessFragment.newInstance())
            else if (string == activity.getString(R.string.diy_authenticator))
                mFragmentList.add(DIYAuthenticatorFragment.newInstance())
            else if (string == activity.getString(R.string.diy_recovery))
                mFragmentList.add(DIYRecoverFragment.newInstance())
            else if (string == activity.getString(R.string.diy_multi_account))
                mFragmentList.add(DIYMultiAccountFragment.newInstance())
        }
    }

    /**
     * Returns the same instance as getItem, so callers can reach a page created in init; an index
     * outside the list throws IndexOutOfBoundsException.
     */
    fun getFragment(position: Int) : Fragment {
        return mFragmentList[position]
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        // The count comes from titles, not from mFragmentList.
        return titles.size
    }

    // Always treat pages as changed so they are rebuilt on notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The label at each index belongs to the page created for the same title.
        return titles[position]
    }
}
