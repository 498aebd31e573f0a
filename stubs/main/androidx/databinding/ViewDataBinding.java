/*
 * Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: the base of
 * the generated bindings. It finds the bound views of an inflated layout (by the "layout/..._N" and
 * "binding_N" tags and the ids the binding maps), re-runs executeBindings when a registered
 * LiveData or Observable changes, and hands the binding back from its root view.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    /**
     * The view tag key that holds a root's binding: the id the app pins for the runtime's
     * R.id.dataBinding (0x7f0a0225), which the app's mapper also tags with.
     */
    private static final int BINDING_TAG = 0x7f0a0225;

    /** Which views of a layout come from included layouts; the bindings here include none. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    protected final Object mBindingComponent;
    private final View mRoot;
    private final Map<Integer, Object> registrations = new HashMap<>();
    private final Map<Integer, Runnable> unregisters = new HashMap<>();
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean rebindScheduled;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    /** A registered field changed; true asks for a rebind. Forwards to the other argument order. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        for (Map.Entry<Integer, Object> entry : new HashMap<>(registrations).entrySet()) {
            register(entry.getKey(), entry.getValue());
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Runs the pending bindings now, on this thread. */
    public void executePendingBindings() {
        pendingRebind = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Asks for executeBindings on the root's next frame (a root that is not attached yet runs it
     * once attached, as View.post queues it). Public, as the app's mapper calls it on the bindings
     * it builds.
     */
    public void requestRebind() {
        pendingRebind = true;
        if (mRoot == null) {
            return;
        }
        if (!rebindScheduled) {
            rebindScheduled = true;
            mRoot.post(() -> {
                rebindScheduled = false;
                if (pendingRebind) {
                    executePendingBindings();
                }
            });
        }
    }

    /** Watches a LiveData or an Observable at a field slot; a change calls onFieldChange. */
    protected boolean updateRegistration(int localFieldId, Object observable) {
        if (registrations.get(localFieldId) == observable) {
            return false;
        }
        Runnable unregister = unregisters.remove(localFieldId);
        if (unregister != null) {
            unregister.run();
        }
        if (observable == null) {
            registrations.remove(localFieldId);
            return true;
        }
        registrations.put(localFieldId, observable);
        register(localFieldId, observable);
        return true;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        return updateRegistration(localFieldId, liveData);
    }

    private void register(int localFieldId, Object observable) {
        Runnable old = unregisters.remove(localFieldId);
        if (old != null) {
            old.run();
        }
        if (observable instanceof LiveData) {
            LiveData<Object> liveData = (LiveData<Object>) observable;
            if (lifecycleOwner == null) {
                return;
            }
            Observer<Object> observer = value -> fieldChanged(localFieldId, liveData, 0);
            liveData.observe(lifecycleOwner, observer);
            unregisters.put(localFieldId, () -> liveData.removeObserver(observer));
        } else if (observable instanceof Observable) {
            Observable target = (Observable) observable;
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    fieldChanged(localFieldId, sender, propertyId);
                }
            };
            target.addOnPropertyChangedCallback(callback);
            unregisters.put(localFieldId, () -> target.removeOnPropertyChangedCallback(callback));
        }
    }

    private void fieldChanged(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(BINDING_TAG, this);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T getBinding(View view) {
        return view == null ? null : (T) view.getTag(BINDING_TAG);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return i(root, numBindings, viewsWithIds);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            map(root, bindings, viewsWithIds);
        }
        return bindings;
    }

    /** The views of an inflated layout, each at its slot: from its tag, else from its id. */
    public static Object[] i(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(root, bindings, viewsWithIds);
        if (numBindings > 0 && bindings[0] == null) {
            bindings[0] = root;
        }
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (text.startsWith("layout") && text.lastIndexOf('_') > 0) {
                index = parseIndex(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = parseIndex(text.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    private static int parseIndex(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
