package transport;

/** A backend created by a backend factory for a given name. */
public interface Backend {}
