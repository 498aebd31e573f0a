/*
 * Returns features as a raw HashSet, so the element type is unchecked.
 */
package app.vault;

import java.util.HashSet;

public interface FeatureProvider {
    HashSet getZvFeatures();
}
