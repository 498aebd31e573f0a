/*
 * Base binding for one authenticator-group row. It holds the row's icon, list and status
 * containers, nested RecyclerView and title. It also holds three variables (a group with its
 * secrets, a tagged state and an item position), which subclasses store through the abstract
 * setters and turn into view updates when bindings run. ImageListBinding is the subclass shown
 * here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import app.model.TaggedWrapper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractListBinding extends ViewDataBinding {
    public static final int NOT_SET = 0;
    public final ImageView imageIcon;
    public final ConstraintLayout layoutList;
    public final ConstraintLayout layoutStatus;
    /**
     * Written by the subclass setters and read during its binding pass; until set they stay null,
     * or zero for the position.
     */
    public TPAGroupWithSecrets mViewModel;
    public TaggedWrapper mState;
    public int mShimmerdataposition;
    public final RecyclerView recyclerMain;
    public final TextView titleText;

    public abstract void setState(TaggedWrapper state);

    public abstract void setShimmerdataposition(int itemPosition);

    public abstract void setViewModel(TPAGroupWithSecrets model);

    /** The item's position under the name some layouts' bindings use; it is the shimmer data position. */
    public void setPosition(int position) {
        // Delegating keeps a single stored value, so whichever name is used, the next binding pass
        // sees the same position.
        setShimmerdataposition(position);
    }

    public AbstractListBinding(View root, ImageView imageIcon2, ConstraintLayout layoutList2, ConstraintLayout layoutStatus2, RecyclerView recyclerMain2, TextView titleText2) {
        super(null, root, 0);
        this.imageIcon = imageIcon2;
        this.layoutList = layoutList2;
        this.layoutStatus = layoutStatus2;
        this.recyclerMain = recyclerMain2;
        this.titleText = titleText2;
    }

    /**
     * Inflates item_authenticator_group through the data-binding runtime, which picks the
     * subclass for the layout variant in use.
     */
    public static AbstractListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_authenticator_group, parent, attachToParent);
    }
}
