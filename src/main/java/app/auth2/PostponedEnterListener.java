/*
 * Starts a fragment's postponed enter transition on the first pre-draw of the given layout. The
 * listener removes itself first so later frames do not call it again, and it returns true so that
 * frame still draws.
 */
package app.auth2;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Starts the fragment's postponed enter transition once the layout is about to draw.
 */
public final class PostponedEnterListener implements ViewTreeObserver.OnPreDrawListener {

    public final RelativeLayout layout;
    public final ZohoAuthFragment fragment;

    public PostponedEnterListener(RelativeLayout layout, ZohoAuthFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        layout.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.startPostponedEnterTransition();
        return true;
    }
}
