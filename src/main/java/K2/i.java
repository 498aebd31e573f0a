package K2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The shrunk build's name for the data-binding runtime's ViewDataBinding, which the app's binding
 * classes extend; it only hands the constructor on.
 */
public abstract class i extends ViewDataBinding {

    protected i(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
