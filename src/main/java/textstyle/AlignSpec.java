package textstyle;

/** Glance's TextAlign by its value (Left 1, Right 2, Center 3, Start 4, End 5). */
public final class AlignSpec {
    public final int value;

    public AlignSpec(int value) {
        this.value = value;
    }
}
