package databinding;

import android.view.View;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

/**
 * The data-binding runtime's ViewDataBinding under the name the bindings of this package extend;
 * each member hands on to it.
 */
public abstract class ActivityBindingInflater extends ViewDataBinding {
    protected ActivityBindingInflater(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected static Object[] mapViews(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }
}
