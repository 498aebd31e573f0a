package brandui;

/**
 * Set on the brand dialog by the screen that opened it; the brand grid's click handler hands the
 * chosen brand to fragment (the secret entry form, kind 26).
 */
public final class BrandClickListener {
    public final Object fragment;
    public final int kind;

    public BrandClickListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
