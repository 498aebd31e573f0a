/*
 * Ties one component to two key sets, registeredKeys and visitedKeys, which both start empty.
 */
package app.injection;

import com.google.firebase.components.Component;

import java.util.HashSet;

public final class ComponentScope {
    /**
     * Raw HashSets, so any key type fits and a duplicate is stored once.
     */
    public final HashSet registeredKeys = new HashSet();
    public final HashSet visitedKeys = new HashSet();
    public final Component component;

    public ComponentScope(Component componentBuilderFactory) {
        this.component = componentBuilderFactory;
    }

}
