/*
 * Holds one shared Gson instance for serializing data to JSON.
 */
package app.tpa;

import com.google.gson.Gson;

public abstract class GsonHolder {
    public static final Gson gson = new Gson();
}
