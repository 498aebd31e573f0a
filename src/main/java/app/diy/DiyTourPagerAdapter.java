/*
 * Builds the tour's page fragments up front, one for each title that equals one of four resource
 * strings, and serves them to the view pager by index. getCount uses the title count while getItem
 * indexes the fragment list, so the two line up only when every title matched. Fragments are
 * created once and reused for every later request.
 */
package app.diy;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zoho.accounts.lannovo.v2.ui.diy.DiyTourActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DiyTourPagerAdapter extends FragmentStatePagerAdapter {
    public final DiyTourActivity activity;
    public final ArrayList titles;
    /**
     * The list is filled once in the constructor, in title order. A title that matches nothing
     * adds no entry, so later fragments shift down. For example, titles [the one building an
     * AnimationFragment, unknown, the one building a SummaryFragment] give two fragments, and page
     * 1 gets the SummaryFragment.
     */
    public final ArrayList fragments = new ArrayList();

    public DiyTourPagerAdapter(DiyTourActivity diyTourActivity, FragmentManager fragmentManager, ArrayList arrayList) {
        super(fragmentManager);
        this.activity = diyTourActivity;
        this.titles = arrayList;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            String str = (String) this.titles.get(i);
            // Each iteration calls getString for every comparison, so the activity's resources
            // must be usable when the adapter is constructed.
            if (Intrinsics.areEqual(str, this.activity.getString(2131952380))) {
                this.fragments.add(new AnimationFragment());
            } else if (Intrinsics.areEqual(str, this.activity.getString(2131952738))) {
                this.fragments.add(new StartFragment());
            } else if (Intrinsics.areEqual(str, this.activity.getString(2131953024))) {
                this.fragments.add(new SummaryFragment());
            } else if (Intrinsics.areEqual(str, this.activity.getString(2131952622))) {
                this.fragments.add(new ProfileFragment());
            }
        }
    }

    /**
     * One page per title; a title that built no fragment still counts, so its page index throws
     * in getItem.
     */
    @Override
    public final int getCount() {
        return this.titles.size();
    }

    public final Fragment getItem(int i) {
        Object obj = this.fragments.get(i);
        // Only non-null fragments from the constructor are stored, so this check does not fire; an
        // index past the list's end throws IndexOutOfBoundsException first.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Fragment) obj;
    }
}
