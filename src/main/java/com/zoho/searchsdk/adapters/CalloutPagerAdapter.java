/*
 * Supplies the pages of a callout pager for one service. Each page is a new fragment chosen by
 * service name and given the portal ID, its page position and the service name as arguments, and
 * the page count is fixed by the constructor.
 */
package com.zoho.searchsdk.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zoho.searchsdk.fragments.callout.ConnectCalloutFragment;
import com.zoho.searchsdk.fragments.callout.MailCalloutFragment;
import com.zoho.searchsdk.fragments.callout.PeopleCalloutFragment;
import com.zoho.searchsdk.fragments.callout.WikiCalloutFragment;

public class CalloutPagerAdapter extends FragmentPagerAdapter {
    private int size;
    private String portalId;

    private String serviceName;

    public CalloutPagerAdapter(FragmentManager fm, String serviceName, String portalId, int size) {
        super(fm);
        this.size = size;
        this.serviceName = serviceName;
        this.portalId = portalId;
    }


    /**
     * Only people, connect, wiki and mails have a callout fragment, and any other service name
     * returns null. Every page gets the same portal and service, differing only by position.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        bundle.putString("portal_id", portalId);
        bundle.putInt("position", position);
        bundle.putString("service_name",serviceName);
        switch (serviceName)
        {
            case "people":
                fragment = new PeopleCalloutFragment();
                fragment.setArguments(bundle);
                return fragment;
            case "connect":
            {
                fragment = new ConnectCalloutFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case "wiki":
            {
                fragment = new WikiCalloutFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case "mails":
            {
                fragment = new MailCalloutFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // Returns the size given to the constructor, which nothing here changes afterwards.
        return size;
    }
}
