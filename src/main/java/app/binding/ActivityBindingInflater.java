package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.os.Build;

import androidx.databinding.ViewDataBinding;

/**
 * The data-binding runtime's ViewDataBinding under the name the bindings of this package extend;
 * each member hands on to it.
 */
public abstract class ActivityBindingInflater extends ViewDataBinding {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    protected ActivityBindingInflater(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
