/*
 * Stores one value for a property delegate: getValue returns the field, and setValue overwrites it
 * unless writes are locked. Before assigning, setValue casts the instance to the vetoable
 * renderer-options subclass and checks isLocked() on that subclass's b field, throwing
 * IllegalStateException when it reports true.
 */
package Fd;


import kotlin.reflect.KProperty;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl$property$$inlined$vetoable$1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ObservableProperty implements ReadWriteProperty {
    public Object value;

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // Only the property argument is null-checked; both accessors ignore thisRef.
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Writing requires this object to be that vetoable subclass; any other subclass fails here
        // with ClassCastException before the lock check.
        DescriptorRendererOptionsImpl$property$$inlined$vetoable$1 descriptorRendererOptionsImpl$property$$inlined$vetoable$1 = (DescriptorRendererOptionsImpl$property$$inlined$vetoable$1) this;
        if (descriptorRendererOptionsImpl$property$$inlined$vetoable$1.b.isLocked()) {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
        this.value = value;
    }

    public String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
