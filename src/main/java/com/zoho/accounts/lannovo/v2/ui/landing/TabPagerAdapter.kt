/*
 * Supplies the landing screen's pages by reading tab titles from a string array resource and
 * building one fragment for each recognised title, in array order. The pager gets the page count,
 * pages and titles from the overrides. Callers reach the built fragments through the typed getters
 * instead, which cast by fixed index and so depend on the array order.
 */
package com.zoho.accounts.lannovo.v2.ui.landing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.ui.authenticator.AuthenticatorFragment
import com.zoho.accounts.lannovo.v2.ui.zohoauth.ZohoAuthFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state, while
 * other pages stop at started.
 */
class TabPagerAdapter(
    val activity: FragmentActivity,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(
    fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * The titles decide both the page labels and which fragments exist, so reordering the array
     * reorders the pages.
     */
    private var titles: Array<String> = activity.getResources().getStringArray(R.array.tab_array)


    /**
     * A title matching neither string adds no fragment, so mFragmentList can be shorter than
     * titles and later indexes shift.
     */
    init {
        for (title in titles) {
            when (title) {
                activity.getString(R.string.tab_title_zoho_authentication) -> {
                    mFragmentList.add(ZohoAuthFragment())
                }
                activity.getString(R.string.tab_title_zoho_auth) -> {
                    mFragmentList.add(AuthenticatorFragment())
                }
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getCount(): Int {
        // Reporting one page means the pager only asks getItem and getPageTitle for position 0.
        return 1
    }

    fun getZohoAuthFragment(): ZohoAuthFragment{
        // The cast works only when the first title matched the authentication title; otherwise it
        // throws ClassCastException.
        return mFragmentList[0] as ZohoAuthFragment
    }

    fun getAuthenticatorFragment(): AuthenticatorFragment{
        return mFragmentList[1] as AuthenticatorFragment
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged treat every page as gone, so the pager drops
        // each page and instantiates it again.
        return POSITION_NONE
    }
}
