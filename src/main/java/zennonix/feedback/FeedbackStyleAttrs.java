/*
 * Seven attribute ids in a fixed order; an attribute array obtained with this list is indexed by
 * these positions.
 */
package zennonix.feedback;

/**
 * Styleable attribute ids.
 */
public abstract class FeedbackStyleAttrs {
    public static final int[] themeAttrs = {
            2130968642,
            2130968653,
            2130968655,
            2130969668,
            2130969669,
            2130969687,
            2130969688
    };
}
