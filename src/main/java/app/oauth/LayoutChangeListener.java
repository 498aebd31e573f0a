/*
 * Reacts to a view's layout changes in the way chosen by the mode given at construction, acting on
 * the stored target object. Mode 0 restarts a Lottie animation from its beginning once and then
 * unregisters itself. Any mode other than 0 or 1 sizes and positions the search view's suggestion
 * drop-down so it lines up with its anchor view.
 */
package app.oauth;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Chooses the branch in onLayoutChange; the target passed with it must be of the type that
     * branch casts to, or a ClassCastException is thrown on the first layout.
     */
    public final int mode;
    public final Object target;

    public LayoutChangeListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                // Removed first so the restart happens on the first layout pass only, not on every
                // later resize.
                view.removeOnLayoutChangeListener(this);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) obj;
                lottieAnimationView.pauseAnimation();
                // Resetting progress to 0 between pause and play makes the animation run again
                // from its start instead of resuming where it stopped.
                lottieAnimationView.setProgress(0.0f);
                lottieAnimationView.playAnimation();
                return;
            case 1:
                throw null;
            default:
                SearchView searchView = (SearchView) obj;
                AutoCompleteTextView autoCompleteTextView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
                // The anchor is found by the id the text view reports as its drop-down anchor,
                // searched inside the search view's own tree.
                View view2 = searchView.findViewById(autoCompleteTextView.getDropDownAnchor());
                // A width of 0 or 1 is treated as not yet measured, so nothing changes and a later
                // layout pass does the work.
                if (view2.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.findViewById(androidx.appcompat.R.id.search_plate).getPaddingLeft();
                    Rect rect = new Rect();
                    // Layout direction 1 is right-to-left.
                    boolean z2 = searchView.getLayoutDirection() == 1;
                    // Extra inset applies only when iconified by default: the sum of both
                    // dimensions, otherwise 0.
                    int dimensionPixelSize = searchView.isIconfiedByDefault() ? resources.getDimensionPixelSize(2131165225) + resources.getDimensionPixelSize(2131165226) : 0;
                    // Fills rect with the drop-down background's padding so the offset and width
                    // below can make up for it.
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // Align the drop-down with the query field, mirrored for right-to-left layouts.
                    autoCompleteTextView.setDropDownHorizontalOffset(z2 ? -rect.left : paddingLeft - (rect.left + dimensionPixelSize));
                    // Example: anchor width 300, background padding 8 left and 8 right, no extra
                    // inset, plate padding 16 gives 300 + 8 + 8 + 0 - 16 = 300, and the
                    // left-to-right offset is 16 - (8 + 0) = 8.
                    autoCompleteTextView.setDropDownWidth((view2.getWidth() + rect.left + rect.right + dimensionPixelSize) - paddingLeft);
                    return;
                }
                return;
        }
    }
}
