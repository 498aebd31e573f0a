package crop.view;

/**
 * The entries must keep this order, since HighlightView reads them by position 0 to 3.
 */
public abstract class CropAttributes {
  // Styleable attributes read by HighlightView: overlay color, circle flag, guides mode, thirds flag.
  public static final int[] cropViewAttrs = new int[] {
      2130969224,
      2130969724,
      2130969727,
      2130969733
  };
}
