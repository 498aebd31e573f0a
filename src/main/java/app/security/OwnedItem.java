/*
 * Declares accessors for an item's owner id and shareable flag.
 */
package app.security;

public interface OwnedItem {

    long getOwnerId();

    boolean isShareable();
}
