package x0;

/**
 * Renamed name of material3-window-size-class's WindowWidthSizeClass, a value class over its int
 * (Compact 0, Medium 1, Expanded 2); a is that int.
 */
public final class c_2 {
    public final int a;

    public c_2(int a) {
        this.a = a;
    }
}
