/*
 * Abstract holder for closeButton, actionButton, recyclerView and contentLayout, which a subclass
 * passes in after mapping the views. It tracks no observable fields and has no inflate method of
 * its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;


public abstract class BaseListBinding extends ViewDataBinding {
    public BaseListBinding(View root, ImageButton closeButton, AppCompatButton actionButton, RecyclerView recyclerView, ConstraintLayout contentLayout) {
        // Null component and zero local fields, so nothing is observed.
        super(null, root, 0);

        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }

    public final ImageButton closeButton;
    public final AppCompatButton actionButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;


    public static final int DEFAULT_ID = 0;

}
