package V1;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Renamed name of androidx.constraintlayout.widget.ConstraintSet: c(layout) clones it, b(side) clears
 * that side (ConstraintSet.START, TOP, ...) of the views whose constraints the caller edits in c (the
 * shrunk call had the one view's id folded in), a(layout) applies it. The caller writes the views'
 * layout constraints into c (view id to k_2); a() hands them to the ConstraintSet before applying.
 */
public final class p_2 {
    private final ConstraintSet set = new ConstraintSet();
    private final ArrayList<Integer> clearedSides = new ArrayList<>();
    public final HashMap c = new HashMap();

    public void c(ConstraintLayout layout) {
        set.clone(layout);
    }

    public void b(int side) {
        clearedSides.add(side);
    }

    public void a(ConstraintLayout layout) {
        for (Object entry : c.entrySet()) {
            Map.Entry constraint = (Map.Entry) entry;
            int viewId = (Integer) constraint.getKey();
            for (int side : clearedSides) {
                set.clear(viewId, side);
            }
            ConstraintSet.Constraint viewConstraint = set.getConstraint(viewId);
            if (viewConstraint != null) {
                ((k_2) constraint.getValue()).d.applyTo(viewConstraint.layout);
            }
        }
        set.applyTo(layout);
    }
}
