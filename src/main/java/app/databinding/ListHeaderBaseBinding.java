/*
 * Declares the view fields shared by AltListHeaderBinding and ListHeaderBinding, which fill them
 * from identical slots. Passing DEFAULT_BIND_FLAGS as the observable count means no live data is
 * tracked. A field added here needs a matching cast in both subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;


public abstract class ListHeaderBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_BIND_FLAGS = 0;
    public final TextView footerText;
    public final ImageButton closeButton;
    public final TextView emptyText;
    public final ImageView iconView;
    public final TextView countText;
    public final RecyclerView listView;
    public final TextView headerText;

    /**
     * In both subclasses closeBtn comes from slot 8, countTxt from slot 9 and icon from slot 4.
     * The argument order is fixed by this signature, not by the order of the fields.
     */
    public ListHeaderBaseBinding(View rootView, ImageButton closeBtn, TextView headerTxt, TextView emptyTxt,
            RecyclerView recycler, TextView countTxt, TextView footerTxt, ImageView icon) {
        super(null, rootView, DEFAULT_BIND_FLAGS);
        this.closeButton = closeBtn;
        this.headerText = headerTxt;
        this.emptyText = emptyTxt;
        this.listView = recycler;
        this.countText = countTxt;
        this.footerText = footerTxt;
        this.iconView = icon;
    }
}
