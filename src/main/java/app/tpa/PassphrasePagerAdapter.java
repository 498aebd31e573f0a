/*
 * Supplies a ViewPager2 with two pages: page 0 is a GuestSignInOptionsFragment and page 1 a
 * GuestPassphraseFragment. getItemCount fixes the count at 2, so createFragment should only
 * receive 0 or 1, and any other position throws.
 */
package app.tpa;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import app.biometric.BaseBiometricActivity;

import java.util.List;

public final class PassphrasePagerAdapter extends FragmentStateAdapter {
    public PassphrasePagerAdapter(BaseBiometricActivity baseBiometricActivity) {
        super(baseBiometricActivity);
    }

    @Override
    public final Fragment createFragment(int position) {
        if (position != 0) {
            if (position != 1) {
                throw new IllegalStateException("Invalid position");
            }
            return new GuestPassphraseFragment();
        }
        GuestSignInOptionsFragment guestSignInOptionsFragment = new GuestSignInOptionsFragment();
        // The options page starts unselected each time the adapter creates it.
        guestSignInOptionsFragment.setSelected(false);
        return guestSignInOptionsFragment;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder fragmentHolder, int position, List list) {
        super.onBindViewHolder(fragmentHolder, position, list);
    }
}
