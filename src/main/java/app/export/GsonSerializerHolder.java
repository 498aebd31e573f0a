/*
 * Holds one more shared Gson instance, separate from GsonHolder.
 */
package app.export;

import com.google.gson.Gson;

public abstract class GsonSerializerHolder {
   public static final Gson gson = new Gson();

}
