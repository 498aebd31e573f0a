/*
 * A single-method contract for objects that can reload their content on request.
 */
package app.settings;

public interface Refreshable {
    void refresh();
}
