package T0;

/**
 * Renamed name of ui-graphics' TransformOrigin as the Java callers box it for a State: its packed
 * value ([a], as TransformOrigin(pivotFractionX, pivotFractionY) packs it; see z_2.h), as T0.s_2
 * boxes a Color.
 */
public final class O_2 {
    public final long a;

    public O_2(long a) {
        this.a = a;
    }
}
