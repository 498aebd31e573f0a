/*
 * Builds the pages of a ViewPager2 walkthrough from a list of labels. Each label equal to one of
 * three string resources adds one fragment of a matching type, in label order; labels that match
 * none are skipped. The stored fragments only record which type belongs at each position, and
 * createFragment asks newPage for a fresh instance of that type whenever the pager needs a page.
 */
package app.oauth;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

import java.util.ArrayList;

public final class WalkthroughPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final WalkthroughActivity activity;
    public final ArrayList<Fragment> pages;

    public WalkthroughPagerAdapter(WalkthroughActivity walkthroughActivity, String[] labels) {
        super(walkthroughActivity);
        this.activity = walkthroughActivity;
        ArrayList<Fragment> arrayList = new ArrayList<>();
        this.pages = arrayList;
        for (String label: labels) {
            // Labels are compared with the activity's localized strings, so the caller must pass
            // strings from the same resources. A label matching none adds no page, so getItemCount
            // can be smaller than labels.length.
            if (Intrinsics.areEqual(label, walkthroughActivity.getString(R.string.features))) {
                arrayList.add(new LottieLayoutFragment());
            } else if (Intrinsics.areEqual(label, walkthroughActivity.getString(R.string.otp_based_login))) {
                arrayList.add(new LottieSplashFragment());
            } else if (Intrinsics.areEqual(label, walkthroughActivity.getString(R.string.offline_access))) {
                arrayList.add(new LottieProgressFragment());
            }
        }
    }

    @Override
    public final Fragment createFragment(int i) {
        // Returns a new instance of the type built in the constructor for this position, so each
        // position always maps to the same kind of fragment.
        Fragment f = pages.get(i);
        return newPage(f);
    }

    private static Fragment newPage(Fragment f) {
        if (f.getClass() == LottieLayoutFragment.class) {
            return new LottieLayoutFragment();
        } else if (f.getClass() == LottieSplashFragment.class) {
            return new LottieSplashFragment();
        } else if (f.getClass() == LottieProgressFragment.class) {
            return new LottieProgressFragment();
        }
        return f;
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }
}
