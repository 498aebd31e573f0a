package textunit;

/** A TextUnit by its packed value (WidgetComposablesKt.toTextUnit). */
public final class FontSizeValue {
    public final long packed;

    public FontSizeValue(long packed) {
        this.packed = packed;
    }
}
