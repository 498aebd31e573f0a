package app.injection;

import java.util.HashSet;

/**
 * Pairs a component factory with two key sets that start empty.
 */
public final class ComponentScope {
    public final HashSet registeredKeys = new HashSet();
    public final HashSet visitedKeys = new HashSet();
    public final ComponentBuilderFactory component;

    public ComponentScope(ComponentBuilderFactory componentBuilderFactory) {
        this.component = componentBuilderFactory;
    }

}
