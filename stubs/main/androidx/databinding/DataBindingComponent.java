/*
 * Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: the binding
 * component the generated bindings pass around. It carries no adapters of its own.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
