/*
 * Adds a setter to the read-only delegate contract, taking receiver, property and new value.
 */
package Fd;

import kotlin.reflect.KProperty;

public interface ReadWriteProperty extends ReadOnlyProperty {
    void setValue(Object thisRef, KProperty property, Object value);
}
