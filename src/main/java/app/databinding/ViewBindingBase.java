/*
 * Abstract binding base that passes its three constructor arguments straight to K2.i.
 */
package app.databinding;

import android.view.View;

public abstract class ViewBindingBase extends K2.i {
    public ViewBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
