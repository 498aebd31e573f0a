package app.binding;

import androidx.databinding.InverseBindingListener;

/**
 * The two-way binding text listener under the name its implementers use: data binding's
 * InverseBindingListener, told through onChange() when a bound input's text changes.
 */
public interface ChangeListener extends InverseBindingListener {
}
