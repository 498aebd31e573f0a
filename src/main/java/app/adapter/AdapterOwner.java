package app.adapter;

/**
 * Empty interface for objects that own an adapter.
 */
public interface AdapterOwner {
}
