package app.core;

import androidx.viewpager2.widget.ViewPager2;

import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

/**
 * A task posted to a screen's main-thread handler; kind tells the screen and what one run does.
 * Kind 8 is the walkthrough slideshow: each run turns the pager one page on, from the last page
 * back to the first.
 */
public final class PostedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object data;

    public PostedRunnable(int kind, WalkthroughActivity activity, String[] pages) {
        this.kind = kind;
        this.owner = activity;
        this.data = pages;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8: {
                WalkthroughActivity activity = (WalkthroughActivity) this.owner;
                String[] pages = (String[]) this.data;
                ViewPager2 pager = activity.getBinding().pager;
                int next = pager.getCurrentItem() + 1;
                pager.setCurrentItem(next < pages.length ? next : 0);
                return;
            }
            default:
                return;
        }
    }
}
