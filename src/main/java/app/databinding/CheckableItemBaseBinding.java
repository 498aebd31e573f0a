/*
 * Holds the views of a checkable list item as final fields, filled once from the slot array a
 * subclass constructor maps. inflate asks the data-binding runtime to build the concrete binding
 * for layout id 2131558904 and casts the result to this type. DEFAULT_BIND_FLAGS, 0, goes to
 * ViewDataBinding as its count of observable slots, so nothing can be registered for change
 * tracking.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;


public abstract class CheckableItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_BIND_FLAGS = 0;
    public final ImageButton actionButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView statusText;
    public final TextView subtitleText;
    public final AppCompatButton primaryButton;
    public final ConstraintLayout itemLayout;
    public final TextView titleText;
    public final CheckBox checkBox;
    public final TextView detailText;

    /**
     * Parameter order differs from field order: btn comes before subtitleTxt and innerLayout is
     * sixth. CheckableItemBinding passes its slots in exactly this order, so any reordering here
     * must be matched there.
     */
    public CheckableItemBaseBinding(View rootView, ConstraintLayout layout, ImageButton actionBtn,
            TextView statusTxt, AppCompatButton btn, TextView subtitleTxt, ConstraintLayout innerLayout,
            RecyclerView recycler, CheckBox checkbox, TextView detailTxt, TextView titleTxt) {
        super(null, rootView, DEFAULT_BIND_FLAGS);
        this.rootLayout = layout;
        this.actionButton = actionBtn;
        this.statusText = statusTxt;
        this.subtitleText = subtitleTxt;
        this.primaryButton = btn;
        this.itemLayout = innerLayout;
        this.recyclerView = recycler;
        this.checkBox = checkbox;
        this.detailText = detailTxt;
        this.titleText = titleTxt;
    }

    /**
     * Inflates fragment_new_folder_move_tpas, whose binding is CheckableItemBinding.
     */
    public static CheckableItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the new views are added to parent. The cast throws
        // ClassCastException if the runtime returns a binding that is not a subclass of this type.
        return (CheckableItemBaseBinding) inflateInternal(inflater, 2131558904, parent, attachToParent, null);
    }
}
