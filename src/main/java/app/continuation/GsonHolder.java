/*
 * Holds one Gson instance that the whole process shares.
 */
package app.continuation;

public abstract class GsonHolder {
    public static final com.google.gson.Gson gson = new com.google.gson.Gson();
}
