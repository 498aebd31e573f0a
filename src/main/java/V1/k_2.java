package V1;

/**
 * Renamed name of androidx.constraintlayout.widget.ConstraintSet.Constraint: d is its layout part.
 */
public final class k_2 {
    public final l_2 d = new l_2();
}
