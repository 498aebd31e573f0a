package textstyle;

/** Glance's FontWeight by its value (Normal 400, Medium 500, Bold 700); without one, Medium. */
public final class WeightSpec {
    public final int value;

    public WeightSpec() {
        this(500);
    }

    public WeightSpec(int value) {
        this.value = value;
    }
}
