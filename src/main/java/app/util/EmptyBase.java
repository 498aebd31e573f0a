/*
 * An abstract class with no members, which can be extended but never instantiated directly.
 */
package app.util;

public abstract class EmptyBase {
}
