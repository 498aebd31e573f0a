package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import databinding.ActivityBindingInflater;

/**
 * Base for panel layouts; cardBinding may be null when the header view is absent from the layout.
 */
public abstract class AbstractPanelBinding extends ActivityBindingInflater {
    public static final int NOT_SET = 0;
    public final MultiLayoutBinding cardBinding;
    public final LinearLayout layoutFooter;
    public final LinearLayout layoutTop;

    public AbstractPanelBinding(View root, LinearLayout layoutFooter2, LinearLayout layoutTop2, MultiLayoutBinding cardBinding2) {
        super(null, root, 0);
        this.layoutFooter = layoutFooter2;
        this.layoutTop = layoutTop2;
        this.cardBinding = cardBinding2;
    }
}
