/*
 * Read side of a property delegate: returns the value for a receiver and property.
 */
package Fd;

import kotlin.reflect.KProperty;

public interface ReadOnlyProperty {
    Object getValue(Object thisRef, KProperty property);
}
