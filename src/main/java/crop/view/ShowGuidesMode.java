package crop.view;

/**
 * Read by ordinal from a style integer, so the declaration order must not change.
 */
public enum ShowGuidesMode {
        Changing,
        Always,
        Never
}
