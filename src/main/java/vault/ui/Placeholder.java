/*
 * Declares an empty final class with no fields or methods.
 */
package vault.ui;

public final class Placeholder {}
