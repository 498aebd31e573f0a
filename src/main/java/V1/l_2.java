package V1;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Renamed name of androidx.constraintlayout.widget.ConstraintSet.Layout's vertical constraints: l
 * topToTop, m topToBottom, p bottomToTop, q bottomToBottom, r baselineToBaseline (view ids, 0 the
 * parent, -1 none) and H topMargin; applyTo hands them on to the library's Layout.
 */
public final class l_2 {
    public int l = ConstraintSet.UNSET;
    public int m = ConstraintSet.UNSET;
    public int p = ConstraintSet.UNSET;
    public int q = ConstraintSet.UNSET;
    public int r = ConstraintSet.UNSET;
    public int H;

    void applyTo(ConstraintSet.Layout layout) {
        layout.topToTop = l;
        layout.topToBottom = m;
        layout.bottomToTop = p;
        layout.bottomToBottom = q;
        layout.baselineToBaseline = r;
        layout.topMargin = H;
    }
}
