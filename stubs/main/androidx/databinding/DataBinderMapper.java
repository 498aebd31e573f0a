/*
 * Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: maps a layout
 * id and its inflated root to the binding class generated for it (the shrunk build names the
 * lookups b and c).
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a root view inflated from layoutId, or null when this mapper doesn't know it. */
    public abstract ViewDataBinding b(View view, int layoutId);

    /** The binding for a merge layout's roots, or null when this mapper doesn't know it. */
    public abstract ViewDataBinding c(View[] views, int layoutId);

    /** Mappers of the libraries this one's layouts come from. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
