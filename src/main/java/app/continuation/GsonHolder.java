package app.continuation;

/**
 * Shared Gson instance so callers don't build their own.
 */
public abstract class GsonHolder {
    public static final com.google.gson.d_2 gson = new com.google.gson.d_2();
}
