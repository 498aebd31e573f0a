/*
 * Supplies one search-result page per enabled service to a ViewPager, in the order of the SDK's
 * enabled service list read at construction. getItem picks the fragment type from the service name
 * and the filter stored for that service in SearchFiltersHolder, and passes the service name and a
 * portal id in a Bundle. instantiateItem and destroyItem keep a position-to-fragment map, so
 * getFragment can reach pages that are live. getItemPosition makes every data change rebuild all
 * pages.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.fragments.search.AllPortalSearchResultFragment;
import com.zoho.searchsdk.fragments.search.AllServiceSearchResultFragment;
import com.zoho.searchsdk.fragments.search.SinglePortalSearchResultFragment;
import com.zoho.searchsdk.model.filter.AbstractFilter;

import java.util.List;

public class ServiceViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds only fragments that are currently attached: filled in instantiateItem and cleared in
     * destroyItem, so getFragment returns null for a page the pager has dropped.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
    private List<String> serviceList;

    public ServiceViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // Every page index in this adapter, for fragments, titles and service lookups, is an index
        // into this list.
        serviceList = ZohoOneSearchSDK.getEnabledServiceList();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    public int getPosition(String serviceName) {
        // Returns -1 when the service is not in the enabled list.
        return serviceList.indexOf(serviceName);
    }

    @Override
    public Fragment getItem(int position) {
        String serviceName = serviceList.get(position);


        Bundle bundle = new Bundle();
        bundle.putString("ServiceName", serviceName);
        AbstractFilter mainFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);

        // A multi-portal filter takes priority over the service name: any service, including
        // "all", gets the all-portal fragment and no portal id.
        if (mainFilter != null && (mainFilter.isMultiPortalSearch())) {
            Fragment fragment = new AllPortalSearchResultFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else if (mainFilter != null) {
            bundle.putString("portal_id", String.valueOf(mainFilter.getPortalId()));
        }

        switch (serviceName) {
            case "all":
                Fragment fragment1 = new AllServiceSearchResultFragment();
                fragment1.setArguments(bundle);
                return fragment1;

            default:
                Fragment fragment2 = new SinglePortalSearchResultFragment();
                bundle.putString("portal_id", serviceName);
                fragment2.setArguments(bundle);
                return fragment2;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return serviceList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ServiceNameConstants.serviceNameVsDisplayName.get(serviceList.get(position));
    }

    public String getPageService(int position) {
        return serviceList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages
        // through getItem, so each page is rebuilt from the current filters.
        return POSITION_NONE;
    }

    public Fragment getFragment(int position) {
        return registeredFragments.get(position);
    }
}
