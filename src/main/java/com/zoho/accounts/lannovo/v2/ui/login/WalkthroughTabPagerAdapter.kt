/*
 * Builds the walkthrough pages for a NonSwipeableViewPager from an array of titles. Each title
 * that equals one of three string resources becomes a fragment sharing the same pager. The
 * fragments are created once in init and kept in a list, and getItem, getFragment and getPageTitle
 * all index by the same position. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible
 * page, so only that page runs its onResume text and animation.
 */
package com.zoho.accounts.lannovo.v2.ui.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.views.NonSwipeableViewPager

class WalkthroughTabPagerAdapter(
    val activity: FragmentActivity, childFragmentManager: FragmentManager,
    private val titles: Array<String>, viewPager: NonSwipeableViewPager
) : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Positions here match titles only if every title matches one of the three strings. An
     * unmatched title adds nothing and shifts every later page down by one.
     */
    private val mFragmentList: ArrayList<Fragment> = ArrayList()

    init {
        for(title in titles) {
            when(title) {
                // Titles are compared with strings read from the activity's resources, so the
                // caller's array must use the same strings. A repeated title creates a separate
                // fragment.
                activity.getString(R.string.walkthrough_passwordless) -> mFragmentList.add(WalkthroughPasswordlessFragment.newInstance(viewPager))
                activity.getString(R.string.walkthrough_authenticator) -> mFragmentList.add(WalkthroughAuthenticatorFragment.newInstance(viewPager))
                activity.getString(R.string.walkthrough_multi_account) -> mFragmentList.add(WalkthroughMultiAccountFragment.newInstance(viewPager))
            }
        }
    }

    /**
     * Returns the instance held in the list directly, without going through the FragmentManager.
     */
    fun getFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        // Always report items as changed so the pager rebuilds them on refresh
        return POSITION_NONE
    }

}
